/*
 * Shows bound bags through CommonAdapter, filling each row with the bag number and bind time. Each
 * row's delete view forwards that row's bean to a DeleteData callback, which the owning screen
 * supplies with setDeleteData and which decides what deleting means.
 */
package com.syrania.zyy.residentapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.http.bean.BindPackagBean;

import java.util.List;

/**
 * 已绑定的垃圾袋，每项可取消绑定
 */
public class BindPackageAdapter extends CommonAdapter<BindPackagBean> {
    /**
     * Reached from every delete click without a null check, so it has to be set before rows can be
     * tapped.
     */
    private DeleteData deleteData;

    public interface DeleteData {
        void setDelete(BindPackagBean bean);
    }

    public BindPackageAdapter(Context context, int layoutId, List<BindPackagBean> datas) {
        super(context, layoutId, datas);
    }

    public void setDeleteData(DeleteData deleteData) {
        this.deleteData = deleteData;
    }

    @Override
    protected void convert(View itemView, final BindPackagBean bean, int position) {
        ((TextView) itemView.findViewById(R.id.bag_number)).setText("垃圾袋码：" + bean.bagNumber);
        ((TextView) itemView.findViewById(R.id.bag_time)).setText(bean.createTime);
        // A fresh listener per bind captures this row's bean, so a recycled row always hands over
        // the bag it currently shows.
        itemView.findViewById(R.id.bag_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData.setDelete(bean);
            }
        });
    }
}
