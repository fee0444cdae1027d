/*
 * Shows the signed-in resident's profile (name, address, sex icon, face-capture status, avatar)
 * along with points and delivery counts, built from the cached customer and token in
 * SharedPrefUtil and from static InitialData fields. initView binds the views, routes every click
 * to the single onClick, sends a score request and registers with EventBus. onResume refreshes the
 * cached fields and asks for the score again. Server replies return through resolveResultData,
 * which tells score replies from address replies by their result type. The tag field, set by the
 * two clicks that call getData, decides which screen an address reply opens.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.bumptech.glide.Glide;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.common.ImageLoader;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.HeaderPic;
import com.syrania.zyy.residentapp.http.params.GetAddressParam;
import com.syrania.zyy.residentapp.http.params.ScoreNumParams;
import com.syrania.zyy.residentapp.http.result.GetAddressBean;
import com.syrania.zyy.residentapp.http.result.GetAddressResult;
import com.syrania.zyy.residentapp.http.result.ScoreNumResult;
import com.syrania.zyy.residentapp.login.activity.AddNewAddressActivity;
import com.syrania.zyy.residentapp.login.activity.BindingFamilyActivity;
import com.syrania.zyy.residentapp.login.activity.HomeReBackActivity;
import com.syrania.zyy.residentapp.login.activity.LaJiDaiActivity;
import com.syrania.zyy.residentapp.login.activity.LoginActivity;
import com.syrania.zyy.residentapp.login.activity.MessageActivity;
import com.syrania.zyy.residentapp.login.activity.NewReBackActivity;
import com.syrania.zyy.residentapp.login.activity.ScoreNewActivity;
import com.syrania.zyy.residentapp.login.activity.SetActivity;
import com.syrania.zyy.residentapp.login.activity.ShiJianListActivity;
import com.syrania.zyy.residentapp.login.activity.ShopExceActivity;
import com.syrania.zyy.residentapp.login.activity.UserInfoActivity;
import com.syrania.zyy.residentapp.login.activity.UserRegisteredActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseRvFragment;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;
import com.suning.sports.modulepublic.widget.CircleImageView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFramgent extends BaseRvFragment implements View.OnClickListener {
    ImageView message;
    LinearLayout layout_user_info;
    CircleImageView img_avatar;
    TextView user_name;
    TextView user_address;
    ImageView sex_image;
    TextView TVShiJian;
    TextView TVScore;
    TextView TVMoney;
    LinearLayout LLScore;
    LinearLayout LLToudi;
    TextView TVShopDuiHuan;
    TextView home_re_back;
    TextView bind_package;
    TextView bind_family;
    TextView get_face;
    TextView set;
    TextView tv_caiji;

    Context mContext;
    SharedPrefUtil sharedPrefUtil;
    /**
     * Read once in initView from SharedPrefUtil. When it is null, initView sends the user to
     * LoginActivity, getSaveData is skipped, and getScore checks it again itself.
     */
    CustomerBean customerBean;
    String token;
    int type = 0;
    /**
     * Set to 1 by the bind_package click and to 2 by the get_face click, just before getData.
     * resolveResultData reads it when the address reply arrives, choosing LaJiDaiActivity for 1
     * and UserRegisteredActivity for 2. It stays 0 until one of those clicks happens.
     */
    int tag = 0;

    /**
     * Requests the customer's address record. The reply is handled in the GetAddressResult branch
     * of resolveResultData. customerBean must be non-null here.
     */
    private void getData() {
        taskDataParams(new GetAddressParam(customerBean.id, token), true);
    }

    /**
     * Fills the profile views from InitialData and customerBean.sex. An empty nick hides the name
     * with INVISIBLE, so the view still keeps its space.
     */
    private void getSaveData() {
        if (TextUtils.isEmpty(InitialData.nick)) {
            user_name.setVisibility(View.INVISIBLE);
        } else {
            user_name.setVisibility(View.VISIBLE);
            user_name.setText("姓名:" + InitialData.nick);
        }
        // The five address parts are joined with no separators, so the result reads as province,
        // city, area, unit, then street.
        user_address.setText("地址:" + InitialData.provinceName + InitialData.cityName + InitialData.areaName + InitialData.unitName + InitialData.address);
        // 1 shows the boy icon and 2 shows the girl icon. Any other value leaves whatever image
        // the view already had.
        if (customerBean.sex == 1) {
            sex_image.setImageResource(R.drawable.boy);
        } else if (customerBean.sex == 2) {
            sex_image.setImageResource(R.drawable.girl);
        }
        // Face capture counts as done only when faceId is both non-null and non-empty.
        if (InitialData.faceId != null && !"".equals(InitialData.faceId)) {
            tv_caiji.setText("已采集");
        } else {
            tv_caiji.setText("未采集");
        }
    }

    /**
     * Uses the cached customer id and token. It does nothing when no customer is cached. The reply
     * goes to the ScoreNumResult branch.
     */
    private void getScore() {
        if (customerBean != null) {
            mParams = new ScoreNumParams(customerBean.id, token);
            taskData(mParams, false);
        }
    }

    /**
     * Sends the same score request, but with InitialData.Id and InitialData.token, so it does not
     * depend on customerBean. Both score methods overwrite the shared mParams.
     */
    private void getScoreTouDi() {
        mParams = new ScoreNumParams(InitialData.Id, InitialData.token);
        taskData(mParams, false);
    }

    public static MyFramgent newInstance() {
        Bundle bundle = new Bundle();
        MyFramgent fragment = new MyFramgent();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
    }

    /**
     * Preferences are read before the views are bound, because the customer and token are needed
     * by the requests started below.
     */
    @Override
    protected void initView(View root) {
        mContext = getActivity();
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        message = (ImageView) root.findViewById(R.id.message);
        message.setOnClickListener(this);
        layout_user_info = (LinearLayout) root.findViewById(R.id.layout_user_info);
        layout_user_info.setOnClickListener(this);
        set = (TextView) root.findViewById(R.id.set);
        set.setOnClickListener(this);
        home_re_back = (TextView) root.findViewById(R.id.home_re_back);
        home_re_back.setOnClickListener(this);
        img_avatar = (CircleImageView) root.findViewById(R.id.img_avatar);
        user_name = (TextView) root.findViewById(R.id.user_name);
        user_address = (TextView) root.findViewById(R.id.user_address);
        sex_image = (ImageView) root.findViewById(R.id.sex_image);
        TVShiJian = (TextView) root.findViewById(R.id.tv_shijian);
        TVScore = (TextView) root.findViewById(R.id.tv_score);
        TVMoney = (TextView) root.findViewById(R.id.tv_money);
        LLScore = (LinearLayout) root.findViewById(R.id.ll_score);
        LLToudi = (LinearLayout) root.findViewById(R.id.ll_toudi);
        TVShopDuiHuan = (TextView) root.findViewById(R.id.tv_shopduihuan);
        bind_package = (TextView) root.findViewById(R.id.bind_package);
        get_face = (TextView) root.findViewById(R.id.get_face);
        tv_caiji = (TextView) root.findViewById(R.id.tv_caiji);
        bind_family = (TextView) root.findViewById(R.id.bind_family);
        bind_family.setOnClickListener(this);
        bind_package.setOnClickListener(this);
        get_face.setOnClickListener(this);
        TVShopDuiHuan.setOnClickListener(this);
        LLScore.setOnClickListener(this);
        LLToudi.setOnClickListener(this);
        TVShiJian.setOnClickListener(this);
        // The score request goes out before the customer check, so it is sent even when the
        // fragment then ends the activity and opens login.
        getScoreTouDi();
        if (customerBean != null) {
            getSaveData();
        } else {
            // With no cached customer, the host activity is finished, login is opened, and all
            // stored preferences are cleared.
            getActivity().finish();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            sharedPrefUtil.clearSharedPreferences();
        }
        // Either branch loads InitialData.picUrl into the round avatar, with png_headpic as the
        // placeholder.
        if (!"".equals(InitialData.picUrl)) {
            ImageLoader.showRoundedImage(mContext, img_avatar, InitialData.picUrl, R.drawable.png_headpic);
        } else {
            ImageLoader.showRoundedImage(mContext, img_avatar, InitialData.picUrl, R.drawable.png_headpic);
        }
        // Registers for HeaderPic events so onEventMainThread can replace the avatar while the
        // view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Most ids open an activity directly. bind_package and get_face first fetch the address
        // and let the reply choose the next screen.
        switch (v.getId()) {
            case R.id.message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_score:
                startActivity(new Intent(getActivity(), ScoreNewActivity.class));
                break;
            case R.id.ll_toudi:
                startActivity(new Intent(getActivity(), NewReBackActivity.class));
                break;
            case R.id.home_re_back:
                startActivity(new Intent(getActivity(), HomeReBackActivity.class));
                break;
            case R.id.tv_shopduihuan:
                startActivity(new Intent(getActivity(), ShopExceActivity.class));
                break;
            case R.id.tv_shijian:
                startActivity(new Intent(getActivity(), ShiJianListActivity.class));
                break;
            case R.id.bind_package:
                tag = 1;
                getData();
                break;
            case R.id.bind_family:
                startActivity(new Intent(getActivity(), BindingFamilyActivity.class));
                break;
            case R.id.get_face:
                tag = 2;
                getData();
                break;
            case R.id.set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.layout_user_info:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is torn down, so HeaderPic events stop reaching img_avatar
        // once it is gone.
        EventBus.getDefault().unregister(this);
    }

    static final String TAG = "MAIN_ACTIVITY";

    @Subscribe
    public void onEvent(HeaderPic event) {
        Log.d(TAG, "onEvent");
    }

    /**
     * Loads the URL carried by the event into the avatar through Glide, using the context saved in
     * initView.
     */
    @Subscribe
    public void onEventMainThread(HeaderPic event) {
        String headerPic = event.getHeaderPic();
        Glide.with(mContext).load(headerPic).into(img_avatar);
    }

    @Subscribe
    public void onEventBackground(HeaderPic event) {
        Log.d(TAG, "onEventBackground");
    }

    @Subscribe
    public void onEventAsync(HeaderPic event) {
        Log.d(TAG, "onEventAsync");
    }

    /**
     * Runs each time the fragment resumes, so returning from another screen re-reads the
     * InitialData fields and fetches the score again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (customerBean != null) {
            getSaveData();
        }
        getScore();
    }

    /**
     * Score and address replies are told apart by type. An errcode of -100 on either one opens the
     * login prompt through CommonData.showLogin.
     */
    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (data != null) {
            if (data instanceof ScoreNumResult && ((ScoreNumResult) data).errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else if (data instanceof ScoreNumResult) {
                DecimalFormat df = new DecimalFormat("##0.0");
                // The score is shown in thousands with one decimal place; for example, 12345
                // becomes 12.345, which formats as "12.3", and 500 formats as "0.5". The pattern
                // always keeps at least one integer digit.
                TVScore.setText(df.format(((ScoreNumResult) data).data.score / 1000.0f) + "K积分");
                // The raw score is saved under SAVE_JIFEN and then read back into
                // InitialData.score, so the static copy matches what was stored.
                sharedPrefUtil.saveInt(CommonParam.SAVE_JIFEN, ((ScoreNumResult) data).data.score);
                InitialData.score = sharedPrefUtil.getInt(CommonParam.SAVE_JIFEN, 0);
                TVMoney.setText(((ScoreNumResult) data).data.count + "次");
            } else if (data instanceof GetAddressResult) {
                GetAddressResult result = (GetAddressResult) data;
                // Code "1" means the address is incomplete: a toast is shown and
                // AddNewAddressActivity opens with the code and TAG 0. Code "2" with a non-empty
                // unitId continues to the screen chosen by tag. Any other code does nothing.
                if (result.errcode == 0) {
                    final GetAddressBean bean = result.data;
                    if (!TextUtils.isEmpty(bean.code) && bean.code.equals("1")) {
                        ToastU.showShort(mContext, "请您先补全帐号的地址信息,才能使用人脸采集功能");
                        Intent intent = new Intent(getActivity(), AddNewAddressActivity.class);
                        intent.putExtra("ADDRESS_CODE", bean.code);
                        intent.putExtra("TAG", 0);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(bean.code) && bean.code.equals("2") && !TextUtils.isEmpty(bean.unitId)) {
                        // When tag is still 0, meaning neither click set it, no screen opens.
                        if (tag == 1) {
                            startActivity(new Intent(mContext, LaJiDaiActivity.class));
                        } else if (tag == 2) {
                            startActivity(new Intent(mContext, UserRegisteredActivity.class));
                        }
                    }
                } else if (result.errcode == -100) {
                    CommonData.showLogin(mContext, sharedPrefUtil);
                }
            }
        }
    }
}
