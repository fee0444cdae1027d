/*
 * Logs in with an account and password, and links to registration and password recovery. Its two
 * static helpers are also used by LoginMobileFragment. macId reads the device's ANDROID_ID, which
 * is sent with every login. onLogin handles the LoginResult for either fragment: on errcode 0 it
 * saves the login data, opens MainActivity and finishes the host activity, and otherwise it shows
 * errmsg.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.http.params.LoginNumParams;
import com.syrania.zyy.residentapp.http.result.LoginResult;
import com.syrania.zyy.residentapp.login.activity.ForgetPasswordActivity;
import com.syrania.zyy.residentapp.login.activity.MainActivity;
import com.syrania.zyy.residentapp.login.activity.RegistActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvFragment;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/**
 * 账号密码登录
 */
public class LoginNumberFragment extends BaseRvFragment implements View.OnClickListener {
    EditText et_account, et_password;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_login_number;
    }

    @Override
    protected void initView(View root) {
        et_account = (EditText) root.findViewById(R.id.et_account);
        et_password = (EditText) root.findViewById(R.id.et_password);
        root.findViewById(R.id.btn_login).setOnClickListener(this);
        root.findViewById(R.id.tv_regist).setOnClickListener(this);
        root.findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String account = et_account.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Inputs are trimmed, so spaces alone count as empty. The account is checked
                // before the password, so only one toast is shown.
                if (TextUtils.isEmpty(account)) {
                    ToastU.showShort(getActivity(), "请输入账号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastU.showShort(getActivity(), "请输入密码");
                } else {
                    taskData(new LoginNumParams(account, macId(this), password), true);
                }
                break;
            case R.id.tv_regist:
                startActivity(new Intent(getActivity(), RegistActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        onLogin(this, result);
    }

    /**
     * 设备的 ANDROID_ID
     */
    static String macId(BaseRvFragment fragment) {
        // The fragment must be attached, because the content resolver is reached through
        // getActivity().
        return Settings.Secure.getString(fragment.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 登录成功保存登录信息并进入首页，失败显示服务器的提示
     */
    static void onLogin(BaseRvFragment fragment, IResult result) {
        // Any other result type is ignored, with no toast.
        if (result instanceof LoginResult) {
            LoginResult loginResult = (LoginResult) result;
            if (loginResult.errcode == 0) {
                // The login is stored before MainActivity starts. Finishing the host activity
                // removes the login screen from the back stack.
                CommonData.saveLogin(SharedPrefUtil.getInstance(fragment.getActivity()), loginResult.data);
                fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
                fragment.getActivity().finish();
            } else {
                ToastU.showShort(fragment.getActivity(), loginResult.errmsg);
            }
        }
    }
}
