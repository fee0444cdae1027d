/*
 * Handles sign-up. Every click except back first needs a non-empty mobile number that passes
 * IsMobileNum.isMobileNO. After that, the send-code button requests an SMS code, and the register
 * button checks code, name and password before posting RegistPostParams. resolveResultData shows
 * the server message for both requests. A successful registration passes the new customer's nick,
 * mobile and id to AddNewAddressActivity and closes this page.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.http.params.RegistPostParams;
import com.syrania.zyy.residentapp.http.params.SendPhoneParams;
import com.syrania.zyy.residentapp.http.result.RegistResult;
import com.syrania.zyy.residentapp.http.result.SendPhoneCodeResult;
import com.syrania.zyy.residentapp.tools.IsMobileNum;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseNmActivity;

/*
 * 注册：手机号、验证码、姓名、密码和性别，成功后去完善地址
 * */
public class RegistActivity extends BaseNmActivity implements View.OnClickListener {
    EditText et_mobile, et_code, et_name, et_password;
    /**
     * Only the girl button is read; any other choice is sent as sex "1".
     */
    RadioButton rb_girl;

    @Override
    protected int bindLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("注册");
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        et_name = (EditText) findViewById(R.id.et_name);
        et_password = (EditText) findViewById(R.id.et_password);
        rb_girl = (RadioButton) findViewById(R.id.rb_girl);
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_regist).setOnClickListener(this);
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void onClick(View v) {
        // Back returns early, so closing the page never triggers mobile validation.
        if (v.getId() == R.id.capture_imageview_back) {
            finish();
            return;
        }
        String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastU.showShort(this, "请输入手机号");
        } else if (IsMobileNum.isMobileNO(this, mobile, "手机号")) {
            // The send-code button needs only a valid mobile number; code, name and password are
            // not checked for it.
            if (v.getId() == R.id.btn_send_code) {
                taskData(new SendPhoneParams(mobile, "1"), true);
            } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                ToastU.showShort(this, "请输入验证码");
            } else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                ToastU.showShort(this, "请输入姓名");
            } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                ToastU.showShort(this, "请输入密码");
            } else {
                // All values are trimmed. A password with spaces at either end is therefore sent
                // without them, and a whitespace-only field counts as empty.
                RegistPostParams params = new RegistPostParams();
                params.mobile = mobile;
                params.code = et_code.getText().toString().trim();
                params.username = et_name.getText().toString().trim();
                params.password = et_password.getText().toString().trim();
                // "2" when the girl button is checked, otherwise "1".
                params.sex = rb_girl.isChecked() ? "2" : "1";
                taskData(params, true);
            }
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        // The base resolveResultData is not called here. Both result types are handled entirely in
        // this method.
        if (result instanceof SendPhoneCodeResult) {
            // The code request's message is shown whatever its errcode.
            ToastU.showShort(this, ((SendPhoneCodeResult) result).errmsg);
        } else if (result instanceof RegistResult) {
            RegistResult registResult = (RegistResult) result;
            // The server message is shown for failures and successes alike; only errcode 0 moves
            // on.
            ToastU.showShort(this, registResult.errmsg);
            if (registResult.errcode == 0) {
                // 首次登录：去完善地址，完成后回到登录页
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                // TAG 1 and USERID are the same extras SearchAreActivity reads when it searches
                // with a user id and no token.
                intent.putExtra("TAG", 1);
                intent.putExtra("ADDRESS_CODE", "1");
                intent.putExtra("USERNAME", registResult.data.customer.nick);
                intent.putExtra("MOBILE", registResult.data.customer.mobile);
                intent.putExtra("USERID", registResult.data.customer.id);
                startActivity(intent);
                // The sign-up form is finished, so backing out of the address page does not return
                // to it.
                finish();
            }
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
