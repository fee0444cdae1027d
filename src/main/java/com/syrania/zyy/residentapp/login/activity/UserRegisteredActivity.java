/*
 * Takes a face photo with the camera and registers it with the server for the stored customer.
 * Tapping btn_take opens the camera with request code 1. The returned thumbnail is uploaded, and
 * the first uploaded URL is then sent with the customer id and token in RegisteredFaceParams. On
 * success the returned data is saved in preferences under SAVE_RENLIAN and in InitialData.faceId,
 * the server message is shown, and the screen closes. Errcode -100 leads to the login screen, and
 * any other nonzero code shows errmsg.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.RegisteredFaceParams;
import com.syrania.zyy.residentapp.http.params.UploadPhotoParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.RegisteredFaceResult;
import com.syrania.zyy.residentapp.http.result.UploadPhotoResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 人脸采集：拍照上传后注册人脸
 * */
public class UserRegisteredActivity extends BaseNmActivity implements View.OnClickListener {

    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    String token;

    @Override
    protected int bindLayout() {
        return R.layout.activity_user_registered;
    }

    @Override
    protected void initView() {
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        // The customer id and token are read once here, and the registration request needs both.
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        ((TextView) findViewById(R.id.title)).setText("人脸采集");
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        findViewById(R.id.btn_take).setOnClickListener(this);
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
            case R.id.btn_take:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera was started without an output URI, so only the small thumbnail in the
            // "data" extra is uploaded.
            taskData(new UploadPhotoParams((Bitmap) data.getExtras().get("data")), true);
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        if (result == null) {
            return;
        }
        BaseResult baseResult = (BaseResult) result;
        if (baseResult.errcode == -100) {
            CommonData.showLogin(this, sharedPrefUtil);
        } else if (baseResult.errcode != 0) {
            ToastU.showShort(this, baseResult.errmsg);
        } else if (result instanceof UploadPhotoResult) {
            // The second request is chained to the first, and only index 0 of the uploaded URLs is
            // used.
            taskData(new RegisteredFaceParams(customerBean.id, token, ((UploadPhotoResult) result).data.get(0)), true);
        } else if (result instanceof RegisteredFaceResult) {
            // The face data is kept both in preferences and in InitialData.faceId, so it survives
            // a restart and can also be read in memory.
            sharedPrefUtil.saveString(CommonParam.SAVE_RENLIAN, ((RegisteredFaceResult) result).data);
            InitialData.faceId = ((RegisteredFaceResult) result).data;
            // On success errmsg holds the server's own message, and it is shown before the
            // activity closes.
            ToastU.showShort(this, baseResult.errmsg);
            finish();
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
