/*
 * Settings page with back, change-password and logout rows, all handled by one onClick switch.
 * Changing the password opens ForgetPasswordActivity with "fix" set to true. Logging out wipes the
 * shared preferences and restarts at the login screen.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 设置：修改密码、退出登录
 * */
public class SetActivity extends BaseNmActivity implements View.OnClickListener {

    @Override
    protected int bindLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("设置");
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        findViewById(R.id.tv_fix_password).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_imageview_back:
                finish();
                break;
            case R.id.tv_fix_password:
                // Changing the password reuses ForgetPasswordActivity, marked by the "fix" extra
                // set to true.
                startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("fix", true));
                break;
            case R.id.tv_logout:
                // Clearing all preferences removes the saved customer and token that other pages
                // read for their requests.
                SharedPrefUtil.getInstance(this).clearSharedPreferences();
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // from the login screen cannot return to logged-in pages.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
