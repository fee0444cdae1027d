/*
 * One screen serves both password reset and password change, chosen by the boolean fix extra read
 * in initView. Every click except back reads and trims the three fields and requires a valid
 * mobile. It then either requests a code with SendPhoneParams, or checks that code and password
 * are filled and submits. Change mode submits FixPasswordPostParams with the saved customer id and
 * token; reset mode submits ForgetPasswordPostParams. resolveResultData handles
 * SendPhoneCodeResult and ForgetPasswordResult.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.FixPasswordPostParams;
import com.syrania.zyy.residentapp.http.params.ForgetPasswordPostParams;
import com.syrania.zyy.residentapp.http.params.SendPhoneParams;
import com.syrania.zyy.residentapp.http.result.ForgetPasswordResult;
import com.syrania.zyy.residentapp.http.result.SendPhoneCodeResult;
import com.syrania.zyy.residentapp.tools.IsMobileNum;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 忘记密码（登录页）和修改密码（设置页，"fix" 为 true）：手机号、验证码、新密码
 * */
public class ForgetPasswordActivity extends BaseNmActivity implements View.OnClickListener {
    EditText et_mobile, et_code, et_password;
    boolean fix;
    SharedPrefUtil sharedPrefUtil;

    @Override
    protected int bindLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // Defaults to false, so a launch without the extra runs the forgot-password flow.
        fix = getIntent().getBooleanExtra("fix", false);
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        ((TextView) findViewById(R.id.title)).setText(fix ? "修改密码" : "忘记密码");
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void onClick(View v) {
        // Back is handled first, so leaving never needs valid input.
        if (v.getId() == R.id.capture_imageview_back) {
            finish();
            return;
        }
        // All fields are read for both buttons. Send-code uses only mobile.
        String mobile = et_mobile.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastU.showShort(this, "请输入手机号");
        } else if (IsMobileNum.isMobileNO(this, mobile, "手机号")) {
            if (v.getId() == R.id.btn_send_code) {
                // The code is requested before code or password are checked, so the user fills
                // them in afterwards.
                taskData(new SendPhoneParams(mobile, "3"), true);
            } else if (TextUtils.isEmpty(code)) {
                ToastU.showShort(this, "请输入验证码");
            } else if (TextUtils.isEmpty(password)) {
                ToastU.showShort(this, "请输入新密码");
            } else if (fix) {
                // Change mode needs a saved CustomerBean and token, read at submit time. Reset
                // mode sends only mobile, password and code.
                CustomerBean customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
                taskData(new FixPasswordPostParams(customerBean.id, sharedPrefUtil.getString(CommonParam.SAVE_TOKEN), mobile, password, code), true);
            } else {
                taskData(new ForgetPasswordPostParams(mobile, password, code), true);
            }
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        if (result instanceof SendPhoneCodeResult) {
            // The code reply's errmsg is toasted whatever errcode is, with no -100 branch.
            ToastU.showShort(this, ((SendPhoneCodeResult) result).errmsg);
        } else if (result instanceof ForgetPasswordResult) {
            ForgetPasswordResult passwordResult = (ForgetPasswordResult) result;
            // -100 is checked first, so an expired login goes straight to login with no toast.
            if (passwordResult.errcode == -100) {
                CommonData.showLogin(this, sharedPrefUtil);
            } else {
                ToastU.showShort(this, passwordResult.errmsg);
                // Every other code shows errmsg. Only 0 also closes the screen; any non-zero code
                // leaves the form filled for a retry.
                if (passwordResult.errcode == 0) {
                    finish();
                }
            }
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
