package com.syrania.zyy.residentapp.login.fragment.message;

import android.os.Bundle;
import android.view.View;

import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;

public class ReBackHomeNotificationFragment extends BaseRvLazyFragment {

    public static ReBackHomeNotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        ReBackHomeNotificationFragment fragment = new ReBackHomeNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.view_general_rv;
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void initData() {
    }
}
