/*
 * Shows the detail of one home-recycling booking. initExtra keeps the "order_id" and "Type"
 * extras, and initData requests the detail using the global InitialData id and token.
 * resolveResultData renders the status, contact, address, time and remark as one multi-line text.
 * Leaving through the back icon or the back key reopens HomeReBackActivity on the tab named by
 * "Type" instead of simply closing.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.http.bean.ReBackBean;
import com.syrania.zyy.residentapp.http.params.ReHomeDetailParams;
import com.syrania.zyy.residentapp.http.result.ReHomeDetailResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 上门回收预约单详情，返回时回到该单所在的列表页
 * */
public class ReDetailFailActivity extends BaseNmActivity {

    /**
     * Holds this activity so the toast and login helpers can take it as their context.
     */
    Context mContext;
    TextView title, detail;
    ImageView back;
    SharedPrefUtil sharedPrefUtil;
    /**
     * Kept as the string from the intent and parsed to an int only when going back.
     */
    String type;
    int order_id;

    @Override
    protected int bindLayout() {
        // The status bar is made translucent and immersive here, before the layout id is returned
        // to the base class.
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_re_detail_fail;
    }

    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {
    }

    @Override
    protected void initView() {
        mContext = this;
        title = (TextView) findViewById(R.id.title);
        title.setText("回收详情");
        back = (ImageView) findViewById(R.id.capture_imageview_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back icon through the same path as the system back key, so
                // both reopen the list.
                onBackPressedSupport();
            }
        });
        detail = (TextView) findViewById(R.id.detail);
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
    }

    @Override
    protected void initExtra() {
        // A missing order_id becomes 0.
        order_id = getIntent().getIntExtra("order_id", 0);
        type = getIntent().getStringExtra("Type");
    }

    @Override
    protected void initData() {
        // Unlike the pages that read shared preferences, this request takes the customer id and
        // token from InitialData.
        taskData(new ReHomeDetailParams(InitialData.Id, order_id, InitialData.token), true);
    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        if (result instanceof ReHomeDetailResult) {
            ReHomeDetailResult detailResult = (ReHomeDetailResult) result;
            if (detailResult.errcode == 0) {
                ReBackBean data = detailResult.data;
                // status is a numeric string used as an array index: "0" gives 进行中, "1" gives 交易完成
                // and "2" gives 交易失败. The remaining fields are appended one per line.
                detail.setText(new String[]{"进行中", "交易完成", "交易失败"}[Integer.valueOf(data.status)] + "\n联系人：" + data.nick + "  " + data.mobile
                        + "\n回收地址：" + data.address + "\n预约时间：" + data.time + "\n备注：" + data.remark);
            } else if (detailResult.errcode == -100) {
                // errcode -100 sends the user to log in. Any other error shows the server message.
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                ToastU.showShort(mContext, detailResult.errmsg);
            }
        }
    }

    /**
     * 列表页已关闭，返回时重新打开它并停在该单的状态页
     */
    @Override
    public void onBackPressedSupport() {
        // The "Type" string is parsed into the "tab" extra, so "1" reopens tab 1. finish() then
        // removes this detail page, so it is not left under the list.
        Intent intent = new Intent(this, HomeReBackActivity.class);
        intent.putExtra("tab", Integer.valueOf(type));
        startActivity(intent);
        finish();
    }
}
