/*
 * Logs in with a mobile number and an SMS code. Both buttons share one click handler, which first
 * checks that the number is non-empty and passes IsMobileNum. It then either asks for a code or,
 * if a code has been typed, sends the login with the device id from LoginNumberFragment.macId. A
 * SendPhoneCodeResult shows the server message. Login replies go to LoginNumberFragment.onLogin,
 * which the password login also uses.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.http.params.LoginCodeParams;
import com.syrania.zyy.residentapp.http.params.SendPhoneParams;
import com.syrania.zyy.residentapp.http.result.SendPhoneCodeResult;
import com.syrania.zyy.residentapp.tools.IsMobileNum;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvFragment;

/**
 * 手机号验证码登录
 */
public class LoginMobileFragment extends BaseRvFragment implements View.OnClickListener {
    EditText et_mobile, et_code;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_login_mobile;
    }

    @Override
    protected void initView(View root) {
        et_mobile = (EditText) root.findViewById(R.id.et_mobile);
        et_code = (EditText) root.findViewById(R.id.et_code);
        root.findViewById(R.id.btn_send_code).setOnClickListener(this);
        root.findViewById(R.id.btn_mobile_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Both buttons validate the mobile number first, so a code can't be requested or used with
        // an empty or malformed number.
        String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastU.showShort(getActivity(), "请输入手机号");
        } else if (IsMobileNum.isMobileNO(getActivity(), mobile, "手机号")) {
            if (v.getId() == R.id.btn_send_code) {
                taskData(new SendPhoneParams(mobile, "2"), true);
            } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                ToastU.showShort(getActivity(), "请输入验证码");
            } else {
                // The code is trimmed, so a code made only of spaces is caught by the empty check
                // above.
                taskData(new LoginCodeParams(mobile, LoginNumberFragment.macId(this), et_code.getText().toString().trim()), true);
            }
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        if (result instanceof SendPhoneCodeResult) {
            ToastU.showShort(getActivity(), ((SendPhoneCodeResult) result).errmsg);
        }
        // onLogin acts only on a LoginResult, so it can be called for every reply, including
        // code-request replies.
        LoginNumberFragment.onLogin(this, result);
    }
}
