/*
 * Stand-in for the unserved screen base class: setContentView(bindLayout()), then initView,
 * initExtra and initData; mHandler hands messages to handleMessage; taskData... sends a request and
 * hands its parsed result to resolveResultData on the main thread.
 */
package com.suning.sports.modulepublic.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.pojos.params.JParams;
import com.android.volley.pojos.result.IResult;

public abstract class BaseNmActivity extends AppCompatActivity implements Response.Listener<IResult> {

    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseNmActivity.this.handleMessage(BaseNmActivity.this, msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        initView();
        initExtra();
        initData();
    }

    protected abstract int bindLayout();

    protected void initView() {
    }

    protected abstract void initExtra();

    protected void initData() {
    }

    public abstract void handleMessage(BaseNmActivity activity, Message msg);

    public void resolveResultData(IResult result) {
    }

    @Override
    public void onResponse(IResult result) {
        if (!isDestroyed()) {
            resolveResultData(result);
        }
    }

    protected void taskData(JParams params, boolean showLoading) {
        params.send(this, this);
    }

    protected void taskDataParam(JParams params) {
        params.send(this, this);
    }

    protected void taskDataParams(JParams params) {
        params.send(this, this);
    }

    protected void taskDataParams(JParams params, boolean showLoading) {
        params.send(this, this);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
