/*
 * Stand-in for the unserved list helper: wraps a list adapter with header views above its items
 * and a "no data" row while the list is empty after setEmptyView.
 */
package com.suning.sports.modulepublic.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HeaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private boolean empty;

    public HeaderWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    void setEmpty(boolean empty) {
        this.empty = empty;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return empty && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + (showEmpty() ? 1 : inner.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        return showEmpty() ? TYPE_EMPTY : inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            TextView text = new TextView(parent.getContext());
            text.setText("暂无数据");
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 80, 0, 80);
            view = text;
        } else if (viewType < TYPE_HEADER + headers.size()) {
            view = headers.get(viewType - TYPE_HEADER);
        } else {
            return inner.onCreateViewHolder(parent, viewType);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size() && !showEmpty()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
