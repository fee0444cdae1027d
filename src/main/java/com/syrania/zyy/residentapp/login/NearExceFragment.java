package com.syrania.zyy.residentapp.login;

import android.os.Bundle;
import android.view.View;

import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;

public class NearExceFragment extends BaseRvLazyFragment {

    public static NearExceFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        NearExceFragment fragment = new NearExceFragment();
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
