/*
 * Lists door-to-door recycling bookings that all share one status, given at construction, and
 * sends clicks to an IReBack handler. The operate view sends only the booking id, while a tap on
 * the row sends the id with this adapter's status for the detail screen. setiReBack must be called
 * before rows can be tapped, as neither listener checks for null.
 */
package com.syrania.zyy.residentapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.http.bean.ReBackBean;
import com.syrania.zyy.residentapp.inter.IReBack;

import java.util.List;

/**
 * 上门回收预约单。status "0" 进行中可取消，"2" 交易失败可删除，"1" 交易完成无操作
 */
public class ReHomeIngAdapter extends CommonAdapter<ReBackBean> {
    private String status;
    private IReBack iReBack;

    public ReHomeIngAdapter(Context context, int layoutId, List<ReBackBean> datas, String status) {
        super(context, layoutId, datas);
        this.status = status;
    }

    public void setiReBack(IReBack iReBack) {
        this.iReBack = iReBack;
    }

    @Override
    protected void convert(View itemView, final ReBackBean bean, int position) {
        ((TextView) itemView.findViewById(R.id.re_back_time)).setText("预约时间：" + bean.time);
        ((TextView) itemView.findViewById(R.id.re_back_address)).setText("回收地址：" + bean.address);
        TextView operate = (TextView) itemView.findViewById(R.id.re_back_operate);
        // Only status "1" hides the operate view; any other value, including one not listed, shows
        // it.
        operate.setVisibility("1".equals(status) ? View.GONE : View.VISIBLE);
        // Only "0" gets the cancel label; "2" and any unknown status read as delete.
        operate.setText("0".equals(status) ? "取消预约" : "删除");
        operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same call serves cancel and delete, so the handler has to tell the two apart
                // from the list it belongs to.
                iReBack.setClick(bean.id);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iReBack.setDetail(bean.id, status);
            }
        });
    }
}
