/*
 * Base RecyclerView adapter for lists whose rows all use one layout: rows are inflated from
 * layoutId and subclasses fill them in convert. The list is kept by reference, so callers change
 * it in place and then notify the adapter themselves.
 */
package com.syrania.zyy.residentapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表适配器：每项用 layoutId 布局，由 convert 填充
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * Called on every bind, recycled views included, so it must set every view it touches and not
     * only those that differ.
     */
    protected abstract void convert(View itemView, T t, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; false leaves attaching the
        // row to the RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count follows any in-place change once the adapter is
        // notified.
        return mDatas.size();
    }
}
