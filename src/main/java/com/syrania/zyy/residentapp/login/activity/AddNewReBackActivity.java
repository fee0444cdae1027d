/*
 * Screen where the resident books a home pickup. The launching Intent supplies nick, mobile,
 * address, unitId and the tab to return to; initExtra reads them and shows the contact and
 * address. The user types only a time and an optional remark. Submitting sends AddNewReBackParams
 * with InitialData's id and token. On success the screen opens HomeReBackActivity on the saved tab
 * and finishes. On -100 it shows login, and otherwise it toasts errmsg.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.http.params.AddNewReBackParams;
import com.syrania.zyy.residentapp.http.result.AddNewReBackResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 预约上门回收
 * */
public class AddNewReBackActivity extends BaseNmActivity implements View.OnClickListener {

    Context mContext;
    TextView title;
    EditText et_time, et_remark;
    Button btn_submit;
    ImageView capture_imageview_back;
    String nick, mobile, address;
    int unitId, tab;

    @Override
    protected int bindLayout() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_add_new_re_back;
    }

    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {
    }

    @Override
    protected void initView() {
        mContext = this;
        title = (TextView) findViewById(R.id.title);
        title.setText("预约上门回收");
        capture_imageview_back = (ImageView) findViewById(R.id.capture_imageview_back);
        capture_imageview_back.setOnClickListener(this);
        et_time = (EditText) findViewById(R.id.et_time);
        et_remark = (EditText) findViewById(R.id.et_remark);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initExtra() {
        Intent intent = getIntent();
        nick = intent.getStringExtra("nick");
        mobile = intent.getStringExtra("mobile");
        // Province is prefixed with no separator. This combined string is both shown and sent as
        // the booking address.
        address = intent.getStringExtra("province") + intent.getStringExtra("address");
        // unitId and tab default to 0 when the Intent omits them.
        unitId = intent.getIntExtra("unitId", 0);
        // tab is kept only to pass to HomeReBackActivity after a successful submit.
        tab = intent.getIntExtra("tab", 0);
        ((TextView) findViewById(R.id.tv_contact)).setText(nick + "  " + mobile);
        ((TextView) findViewById(R.id.tv_address)).setText(address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_imageview_back:
                finish();
                break;
            case R.id.btn_submit:
                String time = et_time.getText().toString().trim();
                // Only the time is required. The remark is trimmed and may be empty.
                if (TextUtils.isEmpty(time)) {
                    ToastU.showShort(mContext, "请输入预约时间");
                } else {
                    // Name, mobile, unitId and address come from the Intent, not the form, so only
                    // the time and remark can change here.
                    taskDataParams(new AddNewReBackParams(InitialData.Id, nick, mobile, unitId, address, time,
                            et_remark.getText().toString().trim(), InitialData.token), true);
                }
                break;
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        // Any other result type reaching this method is ignored.
        if (result instanceof AddNewReBackResult) {
            AddNewReBackResult addResult = (AddNewReBackResult) result;
            if (addResult.errcode == 0) {
                // On success errmsg is still shown, as the server's confirmation text.
                ToastU.showShort(mContext, addResult.errmsg);
                // The list screen opens on the same tab and this form is finished, so Back does
                // not return to a submitted form.
                Intent intent = new Intent(this, HomeReBackActivity.class);
                intent.putExtra("tab", tab);
                startActivity(intent);
                finish();
            } else if (addResult.errcode == -100) {
                // -100 means the login has expired. The user is sent to login and the form stays
                // as typed.
                CommonData.showLogin(mContext, SharedPrefUtil.getInstance(mContext));
            } else {
                ToastU.showShort(mContext, addResult.errmsg);
            }
        }
    }
}
