/*
 * Lets the user fill in a residential address, either while finishing a first registration (TAG 1)
 * or while managing an existing profile (TAG 0). On start it requests the area tree from the
 * server. The response is routed through resolveResultData and the handler into initJsonData,
 * which builds three parallel lists for a province/city/district picker. Picking a region sets the
 * province, city and district codes and the comma-joined pcq_code, which must exist before the
 * community search screen can open. Saving validates the fields, sends an EditAddressParam, and on
 * success copies the returned customer into shared preferences and InitialData before closing.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.entity.GetAreGet;
import com.syrania.zyy.residentapp.http.entity.GetBeanData;
import com.syrania.zyy.residentapp.http.entity.ShengList;
import com.syrania.zyy.residentapp.http.entity.SubArea;
import com.syrania.zyy.residentapp.http.params.EditAddressParam;
import com.syrania.zyy.residentapp.http.params.GetAreJget;
import com.syrania.zyy.residentapp.http.result.EditAddressResult;
import com.syrania.zyy.residentapp.http.result.GetAddressBean;
import com.syrania.zyy.residentapp.http.result.GetAddressResult;
import com.syrania.zyy.residentapp.tools.GetJsonDataUtil;
import com.syrania.zyy.residentapp.tools.IsMobileNum;
import com.syrania.zyy.residentapp.tools.Json;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 完善地址信息页面
 */
public class AddNewAddressActivity extends BaseNmActivity implements View.OnClickListener {

    ImageView capture_imageview_back;
    TextView title;
    EditText are;
    EditText user_name;
    EditText user_phone;
    EditText are_name;
    EditText are_detail;
    Button save_address;
    Button no_regist;
    LinearLayout ll_private;
    RelativeLayout ll_qu;
    View ll_private_line;
    View ll_qu_line;
    RelativeLayout rl_user_name;
    LinearLayout ll_mobile;
    Context mContext;
    Intent intent;
    /**
     * Loaded from shared preferences only in TAG 0 mode; setUiData writes into it, so it is
     * expected to be set whenever an address result arrives.
     */
    CustomerBean customerBean;
    SharedPrefUtil sharedPrefUtil;
    /**
     * address_code is the ADDRESS_CODE extra, later overwritten by a GetAddressResult. "1" means
     * the region and community are chosen here, "2" means they are shown read-only from
     * InitialData. pcq_code is the comma-joined province,city,district code string built after a
     * picker selection.
     */
    String address_code, pcq_code;
    String userName;
    String mobile;
    String string_user_name, string_user_phone, string_are, string_are_name, string_are_detail;
    /**
     * The three picker lists are kept parallel. Entry i of options2Items holds the city names of
     * province i, and options3Items.get(i).get(j) holds the district names of city j in province
     * i. The picker indexes them together, so their sizes must line up.
     */
    private ArrayList<ShengList> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    String token;
    /**
     * Screen mode from the TAG extra: 1 is first registration, 0 is address management. It decides
     * which fields show, which validation runs, whether a token is sent, and where the user goes
     * after saving.
     */
    private int tag = 0;
    ImageView delete;
    ImageView search;
    /**
     * -1 until set from the USERID extra (TAG 1) or from the stored customer id (TAG 0). It is
     * sent as text, so an unset id goes out as "-1".
     */
    int userId = -1;
    /**
     * Province, city and district codes from the last picker selection. They stay null until the
     * picker is used. TAG 0 with address_code "1" refuses to save while any of them is empty.
     */
    private String mP_code;
    private String mC_code;
    private String mQ_code;

    @Override
    protected int bindLayout() {
        // The status bar is made translucent and immersive before the layout id is handed to the
        // base class.
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void initExtra() {

    }

    /**
     * Starts the area-tree request. The answer comes back as a GetAreGet in resolveResultData and
     * reaches initJsonData through handler message 1000.
     */
    private void getData() {
        GetAreJget getAreJget = new GetAreJget();
        taskDataParams(getAreJget, true);
    }


    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // The area request is fired before any view lookup. Its result is applied later through
        // the handler, so the picker lists may still be empty if the region field is tapped very
        // early.
        getData();

        capture_imageview_back = (ImageView) findViewById(R.id.capture_imageview_back);
        title = (TextView) findViewById(R.id.title);
        are = (EditText) findViewById(R.id.are);
        user_name = (EditText) findViewById(R.id.user_name);
        user_phone = (EditText) findViewById(R.id.user_phone);
        are_name = (EditText) findViewById(R.id.are_name);
        are_detail = (EditText) findViewById(R.id.are_detail);
        save_address = (Button) findViewById(R.id.save_address);
        no_regist = (Button) findViewById(R.id.no_regist);

        title.setText("完善地址");
        capture_imageview_back.setOnClickListener(this);
        save_address.setOnClickListener(this);
        no_regist.setOnClickListener(this);

        ll_private = (LinearLayout) findViewById(R.id.ll_private);
        ll_qu = (RelativeLayout) findViewById(R.id.ll_qu);

        ll_private_line = findViewById(R.id.ll_private_line);
        ll_qu_line = findViewById(R.id.ll_qu_line);
        rl_user_name = (RelativeLayout) findViewById(R.id.rl_user_name);
        ll_mobile = (LinearLayout) findViewById(R.id.ll_mobile);

        intent = getIntent();
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        address_code = intent.getStringExtra("ADDRESS_CODE");
        tag = intent.getIntExtra("TAG", 0);
        // First registration: name and mobile come from the intent rather than from editable
        // fields, so those rows are hidden.
        if (tag == 1) {//首次登录
            no_regist.setVisibility(View.VISIBLE);
            save_address.setText("完成注册");
            userName = intent.getStringExtra("USERNAME");
            mobile = intent.getStringExtra("MOBILE");
            userId = intent.getIntExtra("USERID", -1);

            rl_user_name.setVisibility(View.GONE);

            ll_mobile.setVisibility(View.GONE);
        } else if (tag == 0) {//地址管理
            save_address.setText("保存地址");
            no_regist.setVisibility(View.GONE);
            rl_user_name.setVisibility(View.VISIBLE);

            ll_mobile.setVisibility(View.VISIBLE);


            // Address management reads the saved customer to prefill the name and phone. A known
            // mobile number is locked against editing.
            customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
            userId = customerBean.id;
            if (!TextUtils.isEmpty(customerBean.nick)) {
                user_name.setText(customerBean.nick);
                user_name.setSelection(customerBean.nick.length());
            }
            if (!TextUtils.isEmpty(customerBean.mobile)) {
                user_phone.setText(customerBean.mobile);
                user_phone.setEnabled(false);
            }
        }
        delete = (ImageView) findViewById(R.id.delete_a);
        search = (ImageView) findViewById(R.id.search);
        search.setOnClickListener(this);

        // Mode "1" makes the region and community fields act as buttons that open the picker and
        // the community search. Mode "2" shows the region, community and detail stored in
        // InitialData and leaves only the detail editable.
        if (address_code.equals("1")) {

            are.setOnClickListener(this);
            are.setCursorVisible(false);
            are.setFocusable(false);
            are.setFocusableInTouchMode(false);
            are.setClickable(true);
            ll_private.setVisibility(View.VISIBLE);
            ll_private_line.setVisibility(View.VISIBLE);

            are_name.setOnClickListener(this);
            are_name.setCursorVisible(false);
            are_name.setFocusable(false);
            are_name.setFocusableInTouchMode(false);
            are_name.setClickable(false);
            ll_qu.setVisibility(View.VISIBLE);
            ll_qu_line.setVisibility(View.VISIBLE);
        } else if (address_code.equals("2")) {
            are.setCursorVisible(false);
            are.setFocusable(false);
            are.setFocusableInTouchMode(false);
            are.setClickable(false);
            are.setText(InitialData.provinceName + InitialData.cityName + InitialData.areaName);
            ll_private.setVisibility(View.VISIBLE);
            ll_private_line.setVisibility(View.VISIBLE);

            are_name.setCursorVisible(false);
            are_name.setFocusable(false);
            are_name.setFocusableInTouchMode(false);
            are_name.setClickable(false);
            ll_qu.setVisibility(View.VISIBLE);
            ll_qu_line.setVisibility(View.VISIBLE);
            are_name.setText(InitialData.unitName);
            are_detail.setText(InitialData.address);
        }

        // Any change to the name field re-evaluates whether the clear icon is shown.
        user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setStatus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_name.setText("");
            }
        });

    }

    /**
     * Shows the clear icon only while the trimmed name is non-empty, so a name of only spaces
     * hides it.
     */
    private void setStatus() {
        if (TextUtils.isEmpty(user_name.getText().toString().trim())) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_address:
                setData(tag);
                break;
            case R.id.capture_imageview_back:
                finish();
                break;
            // Choosing a new region clears the community, because the community is searched within
            // the selected region.
            case R.id.are:
                showPickerView();
                are_name.setText("");
                break;
            case R.id.are_name://小区
                // pcq_code is set only by a picker selection, so the community search cannot open
                // until a region has been chosen.
                if (TextUtils.isEmpty(pcq_code)){
                    ToastU.showShort(mContext,"请选择省市区");
                }else{
                    Intent name_intent = new Intent();
                    name_intent.setClass(AddNewAddressActivity.this, SearchAreActivity.class);
                    // The search screen receives the region codes, the mode and, for first
                    // registration, the user id. Its answer arrives in onActivityResult under
                    // request code 100.
                    name_intent.putExtra("pca", pcq_code);
                    name_intent.putExtra("TAG", tag);
                    if (tag == 1) {
                        name_intent.putExtra("USERID", userId);
                    }
                    startActivityForResult(name_intent, 100);
                }
                break;
            // Skipping the address during first registration returns to the login screen and
            // closes this one.
            case R.id.no_regist:
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.search:
                ToastU.showShort(mContext, "搜索");
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form for the given mode and sends the save request only when every required
     * field passes. Each failure shows a single toast and stops there.
     */
    private void setData(int tag) {
        if (tag == 1) {

            // First registration checks only the community name and the detail. The region codes
            // are passed as they stand, and the name and mobile come from the intent.
            if (TextUtils.isEmpty(are_name.getText().toString().trim())) {
                ToastU.showShort(mContext, "请输入小区名称");
            } else {
                if (TextUtils.isEmpty(are_detail.getText().toString().trim())) {
                    ToastU.showShort(mContext, "请输入详细地址");
                } else {
                    setAddress(String.valueOf(userId), userName, mobile, mP_code, mC_code, mQ_code, are_name.getText().toString().trim()
                            , are_detail.getText().toString().trim());
                }
            }
        } else {
            string_user_name = user_name.getText().toString().trim();
            string_user_phone = user_phone.getText().toString().trim();
            string_are = are.getText().toString().trim();
            string_are_name = are_name.getText().toString().trim();
            string_are_detail = are_detail.getText().toString().trim();
            // The token is read only on this path. That matches setAddress, which sends a token
            // only when tag is 0.
            token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);

            if (TextUtils.isEmpty(string_user_name)) {
                ToastU.showShort(mContext, "用户名不为空");
            } else {
                // IsMobileNum.isMobileNO decides whether the phone text is accepted; when it
                // returns false, the "手机号不为空" toast is shown here.
                if (IsMobileNum.isMobileNO(mContext, string_user_phone, "手机号")) {
                    // Only mode "1" requires all three picker codes. In the other mode the region
                    // comes from stored data and only the detail is required.
                    if (address_code.equals("1")) {

                        if (TextUtils.isEmpty(mP_code) || TextUtils.isEmpty(mC_code) || TextUtils.isEmpty(mQ_code)) {
                            ToastU.showShort(mContext, "请选择省市区");
                        } else {
                            if (TextUtils.isEmpty(string_are_name)) {
                                ToastU.showShort(mContext, "请输入小区名称");
                            } else {
                                if (TextUtils.isEmpty(string_are_detail)) {
                                    ToastU.showShort(mContext, "请输入详细地址");
                                } else {
                                    setAddress(String.valueOf(userId), string_user_name, string_user_phone, mP_code, mC_code, mQ_code, string_are_name, string_are_detail);
                                }
                            }


                        }
                    } else {
                        if (TextUtils.isEmpty(string_are_detail)) {
                            ToastU.showShort(mContext, "请输入详细地址");
                        } else {
                            setAddress(String.valueOf(userId), string_user_name, string_user_phone, mP_code, mC_code, mQ_code, string_are_name, string_are_detail);

                        }
                    }
                } else {
                    ToastU.showShort(mContext, "手机号不为空");
                }
            }
        }


    }

    /**
     * Both modes send the same fields. The TAG 0 request also carries the session token read in
     * setData. Any other tag value sends nothing.
     */
    private void setAddress(String user_id, String userName, String mobile, String province, String city, String area, String nick, String address) {
        if (tag == 1) {
            EditAddressParam addressParams = new EditAddressParam(user_id, userName, mobile, province, city, area, nick, address);
            taskDataParams(addressParams, true);
        } else if (tag == 0) {
            EditAddressParam addressParams = new EditAddressParam(user_id, userName, mobile, province, city, area, nick, address, token);
            taskDataParams(addressParams, true);
        }


    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        // Responses are told apart by their result type. errcode 0 means success and -100 sends
        // the user to log in again through CommonData.showLogin. Other codes are ignored here.
        if (result instanceof EditAddressResult) {
            EditAddressResult addressResult = (EditAddressResult) result;
            if (addressResult.errcode == 0) {
                // The successful edit result goes to handleMessage as what 0, where it is stored
                // and the screen closes.
                Message message = new Message();
                message.what = 0;
                message.obj = addressResult;
                mHandler.sendMessage(message);
            } else if (addressResult.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);

            }
        }
        if (result instanceof GetAddressResult) {
            GetAddressResult addressResult = (GetAddressResult) result;
            if (addressResult.errcode == 0) {
                if (addressResult.data != null) {
                    GetAddressBean getAddressBean = addressResult.data;
                    // The stored profile is updated before address_code changes, and message 1
                    // then closes the screen.
                    setUiData(getAddressBean);
                    address_code = getAddressBean.code;
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            } else if (addressResult.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            }
        }

        if (result instanceof GetAreGet) {
            GetAreGet get = (GetAreGet) result;
            // Area data is passed on as what 1000 only when present. An error or empty data leaves
            // the picker lists empty.
            if (get.errcode == 0) {
                if (get.data != null) {
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = get.data;
                    mHandler.sendMessage(message);
                }
            }

        }
    }


    @Override
    public void handleMessage(BaseNmActivity activityReference, Message msg) {
        switch (msg.what) {
            // A fetched address result closes the screen once its data has been stored.
            case 1:


                finish();
                break;
            case 0:
                EditAddressResult editAddressResult = (EditAddressResult) msg.obj;
                // The returned customer is written to shared preferences field by field.
                // InitialData is then refilled from those same stored strings, so both always hold
                // identical values after a save.
                CustomerBean customerBean = editAddressResult.data.customer;
                if (customerBean != null) {
                    sharedPrefUtil.saveString(CommonParam.ORG_ID, String.valueOf(customerBean.org_id));
                    sharedPrefUtil.saveString(CommonParam.UNITID, String.valueOf(customerBean.unitId));
                    sharedPrefUtil.saveString(CommonParam.PROVINCENAME, String.valueOf(customerBean.provinceName));
                    sharedPrefUtil.saveString(CommonParam.CITYNAME, String.valueOf(customerBean.cityName));
                    sharedPrefUtil.saveString(CommonParam.AREANAME, String.valueOf(customerBean.areaName));
                    sharedPrefUtil.saveString(CommonParam.SAVE_ADDRESS, customerBean.address);
                    sharedPrefUtil.saveString(CommonParam.UNITNAME, customerBean.unitName);
                    sharedPrefUtil.saveString(CommonParam.USER_NAME, customerBean.nick);

                    sharedPrefUtil.saveObject(CommonParam.SAVE_CUSTOMER, customerBean);
                    InitialData.ORG_ID = sharedPrefUtil.getString(CommonParam.ORG_ID);
                    InitialData.UNITID = sharedPrefUtil.getString(CommonParam.UNITID);
                    InitialData.address = sharedPrefUtil.getString(CommonParam.SAVE_ADDRESS);
                    InitialData.provinceName = sharedPrefUtil.getString(CommonParam.PROVINCENAME);
                    InitialData.cityName = sharedPrefUtil.getString(CommonParam.CITYNAME);
                    InitialData.areaName = sharedPrefUtil.getString(CommonParam.AREANAME);
                    InitialData.unitName = sharedPrefUtil.getString(CommonParam.UNITNAME);
                    InitialData.nick = sharedPrefUtil.getString(CommonParam.USER_NAME);

                }
                ToastU.showShort(mContext, editAddressResult.errmsg);
                // After saving, first registration goes to the login screen, while address
                // management just closes.
                if (tag == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if (tag == 0) {
                    finish();
                }
                break;
            case 1000:


                // Builds the picker lists from the server area tree. A null payload makes
                // initJsonData fall back to the bundled asset file.
                initJsonData((GetBeanData) msg.obj);
                break;

            default:
                break;

        }
    }

    /**
     * Copies a fetched address into the stored customer and preferences. The region, community and
     * address fields are saved only when the address text is non-empty; otherwise a toast reports
     * that the address is incomplete. Name and mobile are stored either way.
     */
    private void setUiData(GetAddressBean getAddressBean) {

        if (!TextUtils.isEmpty(getAddressBean.address)) {
            customerBean.address = getAddressBean.address;
            sharedPrefUtil.saveString(CommonParam.SAVE_ADDRESS, getAddressBean.address);
                    sharedPrefUtil.saveString(CommonParam.PROVINCENAME, getAddressBean.provinceName);
                    sharedPrefUtil.saveString(CommonParam.CITYNAME, getAddressBean.cityName);
                    sharedPrefUtil.saveString(CommonParam.AREANAME, getAddressBean.areaName);
                    sharedPrefUtil.saveString(CommonParam.USER_NAME, getAddressBean.nick);

                    sharedPrefUtil.saveString(CommonParam.UNITNAME, getAddressBean.unitName);
                    sharedPrefUtil.saveObject(CommonParam.SAVE_CUSTOMER, customerBean);
        } else {
            ToastU.showShort(mContext, "尚未补全地址信息");
        }
        user_name.setText(getAddressBean.nick);

        customerBean.nick = getAddressBean.nick;
        customerBean.mobile = getAddressBean.mobile;
        sharedPrefUtil.saveObject(CommonParam.SAVE_CUSTOMER, customerBean);
    }

    /**
     * Joins the three codes with commas, e.g. "11", "1101", "110101" gives "11,1101,110101". By
     * Java string concatenation a null code appears as the text "null", e.g. "11,null,null".
     */
    private String rebackPcqCode(String province, String city, String area) {

        return province + "," + city + "," + area;
    }


    /**
     * A new picker is built on every tap and filled from the three parallel lists, so it shows
     * whatever area data has arrived so far.
     */
    private void showPickerView() {// 弹出选择器


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                // Codes are read from the subArea lists using the picker indices. The city and
                // district codes are set only when the chosen province or city has a non-empty sub
                // list. Otherwise they are null.
                mP_code = String.valueOf(options1Items.get(options1).id);
                // The city and district codes are reset first so that codes from an earlier
                // selection cannot survive a province that has no sub list.
                mC_code = null;
                mQ_code = null;
                if (!CommUtil.isEmpty(options1Items.get(options1).subArea)) {
                    mC_code = String.valueOf(options1Items.get(options1).subArea.get(option2).id);
                    if (!CommUtil.isEmpty(options1Items.get(options1).subArea.get(option2).subArea)) {
                        mQ_code = String.valueOf(options1Items.get(options1).subArea.get(option2).subArea.get(options3).id);
                    }
                }
                // The visible text is the three names run together without separators, e.g. "A",
                // "B", "C" gives "ABC". A placeholder empty name simply adds nothing.
                are.setText(tx);
                // Setting pcq_code here is what unlocks the community search in onClick.
                pcq_code = rebackPcqCode(mP_code, mC_code, mQ_code);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Converts the area tree into the three picker lists. Each province adds exactly one entry to
     * options2Items and one to options3Items, keeping the indexes aligned. The lists are appended
     * to, not cleared, so each call adds to what is already there.
     */
    public void initJsonData(GetBeanData getBeanData) {//解析数据，填充三级选择器的列表

        //  获取json数据

        List<ShengList> options1Bean = new ArrayList<>();

        if (getBeanData != null) {
            options1Bean = getBeanData.areaList;
        } else {
            // With no server data, the province list is parsed from the gitjson_new.json asset
            // through Json.parseData.
            String JsonData = new GetJsonDataUtil().getJson(mContext, "gitjson_new.json");//获取assets目录下的json文件数据
            options1Bean = Json.parseData(JsonData);//转成实体

        }

        /**
         * 添加省份数据
         */


        options1Items.addAll(options1Bean);

        // An empty province list only produces a toast. The picker then has nothing to show.
        if (CommUtil.isEmpty(options1Bean) || options1Bean.size() == 0) {
            ToastU.showShort(mContext, "返回的省列表为空");
        } else {

            // For each province, cityList collects city names and province_AreaList collects one
            // district list per city, in the same order.
            for (int i = 0; i < options1Bean.size(); i++) {//遍历省份

                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                List<SubArea> c_code = options1Bean.get(i).subArea;

                if (c_code != null) {
                    // A province with an empty city list gets one placeholder city with one
                    // placeholder district, so the picker still finds an entry at index 0 for
                    // every level.
                    if (c_code.size() == 0 || CommUtil.isEmpty(c_code)) {
                        ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                        //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                        cityList.add("");
                        city_AreaList.add("");
                        province_AreaList.add(city_AreaList);//添加该省所有地区数据

                        /**
                         * 添加城市数据
                         */
                        options2Items.add(cityList);

                        options3Items.add(province_AreaList);//添加城市所有地区数据

                    } else {
                        // Cities are added in server order, so city index c here matches subArea
                        // index c used in the picker callback to read the city code.
                        for (int c = 0; c < c_code.size(); c++) {//遍历该省份的所有城市
                            String CityName = c_code.get(c).name;

                            // A null city name is stored as an empty string so that the name list
                            // keeps one entry per city.
                            if (c_code.get(c).name == null || c_code.get(c).equals("")) {
                                cityList.add("");
                            } else {
                                cityList.add(CityName);//添加城市
                            }

                            ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有行政区列表

                            /**
                             * 添加地区数据
                             */

                            if (c_code.get(c).subArea == null || c_code.get(c).subArea.size() == 0) {
                                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                                city_AreaList.add("");
                            } else {

                                // District names are added in the same order as the district
                                // subArea list, so the picker's third index maps straight to the
                                // district code.
                                List<SubArea> d_code = c_code.get(c).subArea;
                                for (int d = 0; d < d_code.size(); d++) {//该城市对应地区所有数据
                                    city_AreaList.add(d_code.get(d).name);//添加该城市所有地区数据
                                }
                            }
                            // Every city gets exactly one district list, at least a placeholder,
                            // which keeps options3Items.get(i).get(j) defined for every city j.
                            province_AreaList.add(city_AreaList);//添加该省所有地区数据
                        }

                        /**
                         * 添加城市数据
                         */
                        options2Items.add(cityList);

                        /**
                         * 添加地区数据
                         */
                        options3Items.add(province_AreaList);
                    }
                } else {
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    cityList.add("");
                    // A null city list for a province is treated like an empty one: one
                    // placeholder city holding one placeholder district.
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    city_AreaList.add("");
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据

                    /**
                     * 添加城市数据
                     */
                    options2Items.add(cityList);

                    /**
                     * 添加地区数据
                     */
                    options3Items.add(province_AreaList);
                }


            }
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply carrying data under request code 100 fills the community name, whatever the
        // result code.
        if (requestCode == 100 && data != null) {
            are_name.setText(data.getStringExtra("areName"));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly and returns false without passing the event to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
