/*
 * Fills record rows with title, time and one figure chosen by the list type fixed at construction.
 */
package com.syrania.zyy.residentapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.http.bean.ReBackBeanFra;

import java.util.List;

/**
 * 投递(0)、人工回收(1)和上门回收(2)记录
 */
public class TouDiShangMenAdapter extends CommonAdapter<ReBackBeanFra> {
    /**
     * Type 0 shows points, e.g. score 5 reads "+5积分"; any other type shows weight, e.g. "3.2"
     * reads "3.2kg".
     */
    private int type;

    public TouDiShangMenAdapter(Context context, int layoutId, List<ReBackBeanFra> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(View itemView, ReBackBeanFra bean, int position) {
        ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.title);
        ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.time);
        ((TextView) itemView.findViewById(R.id.item_score)).setText(type == 0 ? "+" + bean.score + "积分" : bean.weight + "kg");
    }
}
