package com.syrania.zyy.residentapp.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;

public class ReHomeIngFragment extends BaseRvLazyFragment {

    public static ReHomeIngFragment newInstance() {
        Bundle bundle = new Bundle();
        ReHomeIngFragment fragment = new ReHomeIngFragment();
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
