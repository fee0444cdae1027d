package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;

import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseNmActivity;

public class ReDetailFailActivity extends BaseNmActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_re_detail_fail;
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
