package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;

import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseNmActivity;

public class NewReBackActivity extends BaseNmActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_new_re_back;
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
