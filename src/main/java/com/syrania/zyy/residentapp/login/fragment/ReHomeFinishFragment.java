/*
 * Reuses ReHomeIngFragment's whole list and only sets the "status" argument to "1", which goes
 * into both the list request and the adapter.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.os.Bundle;

/**
 * 交易完成的预约单（status "1"），只能查看详情
 */
public class ReHomeFinishFragment extends ReHomeIngFragment {

    public static ReHomeFinishFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "1");
        ReHomeFinishFragment fragment = new ReHomeFinishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
