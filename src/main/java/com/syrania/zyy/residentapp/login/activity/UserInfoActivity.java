/*
 * Shows the signed-in customer's avatar, name, mobile, sex and card number, and lets the user
 * change sex and avatar. The customer object and token are read from shared preferences in
 * initView, and every request needs them, including the card lookup sent from initData. All server
 * replies return through resolveResultData, which handles errcode -100 and other nonzero codes
 * before branching on the result type. Changing the avatar takes two requests: the camera
 * thumbnail is uploaded, then the returned URL is sent in EditHeaderPicParams. On success that URL
 * is saved, shown and posted on EventBus as a HeaderPic.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.common.ImageLoader;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.GetUserCarResult;
import com.syrania.zyy.residentapp.http.bean.HeaderPic;
import com.syrania.zyy.residentapp.http.params.EditHeaderPicParams;
import com.syrania.zyy.residentapp.http.params.GetUserCardParams;
import com.syrania.zyy.residentapp.http.params.SexJGet;
import com.syrania.zyy.residentapp.http.params.UploadPhotoParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.EditHeaderPicResult;
import com.syrania.zyy.residentapp.http.result.SexResult;
import com.syrania.zyy.residentapp.http.result.UploadPhotoResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;
import com.suning.sports.modulepublic.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/*
 * 个人信息：头像、姓名、手机号、性别、卡号
 * */
public class UserInfoActivity extends BaseNmActivity implements View.OnClickListener {

    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    String token;
    CircleImageView img_avatar;
    TextView tv_sex, tv_card;
    /**
     * Sex picked in the dialog (1 or 2). It is kept here until the SexResult arrives, so the
     * stored customer changes only after the server accepts it.
     */
    int sex;

    @Override
    protected int bindLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        // The stored customer supplies the name, mobile and sex shown here and the id used in
        // every request on this screen.
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        ((TextView) findViewById(R.id.title)).setText("个人信息");
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        img_avatar = (CircleImageView) findViewById(R.id.img_avatar);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_card = (TextView) findViewById(R.id.tv_card);
        img_avatar.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_name)).setText("姓名：" + customerBean.nick);
        ((TextView) findViewById(R.id.tv_mobile)).setText("手机号：" + customerBean.mobile);
        showSex();
        ImageLoader.showImage(this, img_avatar, InitialData.picUrl, R.drawable.png_headpic);
    }

    @Override
    protected void initExtra() {
    }

    @Override
    protected void initData() {
        taskData(new GetUserCardParams(token, customerBean.id), false);
    }

    private void showSex() {
        // 1 shows 男 and 2 shows 女; any other value, such as 0, leaves the text after "性别：" blank.
        tv_sex.setText("性别：" + (customerBean.sex == 1 ? "男" : customerBean.sex == 2 ? "女" : ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_imageview_back:
                finish();
                break;
            case R.id.img_avatar:
                // Request code 1 is what onActivityResult checks for. No output URI is given, so
                // the camera returns only a small bitmap in the "data" extra.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.tv_sex:
                new AlertDialog.Builder(this).setTitle("修改性别").setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based row index, so 男 (0) becomes 1 and 女 (1) becomes 2,
                        // matching the mapping in showSex.
                        sex = which + 1;
                        taskData(new SexJGet(customerBean.id, sex, token), true);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The uploaded thumbnail comes back as an UploadPhotoResult, which starts the second
            // step of the avatar change.
            taskData(new UploadPhotoParams((Bitmap) data.getExtras().get("data")), true);
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        if (result == null) {
            return;
        }
        BaseResult baseResult = (BaseResult) result;
        // This check comes before every type branch, so -100 from any of the four requests leads
        // to CommonData.showLogin.
        if (baseResult.errcode == -100) {
            CommonData.showLogin(this, sharedPrefUtil);
        } else if (baseResult.errcode != 0) {
            ToastU.showShort(this, baseResult.errmsg);
        } else if (result instanceof GetUserCarResult) {
            tv_card.setText("卡号：" + ((GetUserCarResult) result).data);
        } else if (result instanceof SexResult) {
            // The stored customer is saved again so that later reads of SAVE_CUSTOMER see the new
            // sex, and then the label is redrawn.
            customerBean.sex = sex;
            sharedPrefUtil.saveObject(CommonParam.SAVE_CUSTOMER, customerBean);
            showSex();
        } else if (result instanceof UploadPhotoResult) {
            // Only the first URL in the upload result's data list is used for the avatar edit.
            taskData(new EditHeaderPicParams(customerBean.id, ((UploadPhotoResult) result).data.get(0), token), true);
        } else if (result instanceof EditHeaderPicResult) {
            String picUrl = ((EditHeaderPicResult) result).data;
            // The new URL is written to preferences and to InitialData.picUrl, so the stored copy
            // and the in-memory copy stay the same.
            sharedPrefUtil.saveString(CommonParam.SAVE_TOUXIANG, picUrl);
            InitialData.picUrl = picUrl;
            ImageLoader.showImage(this, img_avatar, picUrl, R.drawable.png_headpic);
            // The HeaderPic event lets any EventBus subscribers show the new avatar without
            // reloading.
            EventBus.getDefault().post(new HeaderPic(picUrl));
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
