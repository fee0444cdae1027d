/*
 * Shows the detail of one inspection record and lets the resident file a misjudgment complaint
 * about it. initView binds the widgets and calls getData, which builds a detail request from the
 * record id in the launching intent plus the customer id and token read from shared preferences.
 * The reply arrives in resolveResultData, which fills the text, HTML and image list and picks
 * which widgets are visible from checkStatus and checkReasonStatus. The misjudgment button opens a
 * dialog whose confirmed text is sent by getFeedbackData; a FeedBackResult with errcode 0 closes
 * the screen. Both the back icon and the back key reopen MessageActivity on tab 2 instead of
 * simply returning.
 */
package com.syrania.zyy.residentapp.login.activity.messagedetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.XunJianImageAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.XunJDeatilParams;
import com.syrania.zyy.residentapp.http.params.XunJianFeedbackParams;
import com.syrania.zyy.residentapp.http.result.FeedBackResult;
import com.syrania.zyy.residentapp.http.result.XunJDetailResult;
import com.syrania.zyy.residentapp.login.activity.MessageActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The widget fields are only usable after initView has looked them up, and resolveResultData
 * writes to them on every detail reply.
 */
public class XunJDeatilActivity extends BaseNmActivity implements View.OnClickListener {
    Context mContext;
    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    /**
     * Read again from shared preferences before each request, so each request carries the token
     * stored at that moment.
     */
    String token;
    /**
     * Record id taken from the "newsId" intent extra, 0 when the extra is absent; both the detail
     * and the feedback request send it.
     */
    int newsId;

    ImageView back;
    TextView title, title_v, time, author, tv_yuanyin,
            rb_type, rb_we, rb_sc, check_res;
    private TextView feedBack_tv, review_tv, misjudgment_tv, misjudgment_btn;
    LinearLayout no_data;
    HtmlTextView htmlTextView;
    ListView LVImage;
    ScrollView scrollView;
    /**
     * Replaced with a new adapter each time a detail reply with a non-empty image list arrives.
     */
    XunJianImageAdapter xunJianImageAdapter;

    Intent intent;
    @Override
    protected int bindLayout() {
        // The status-bar setup runs here, alongside supplying the layout id.
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_xunjian_detail;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();

        mContext = this;
        // Read before getData runs at the end of this method, so the request always carries this
        // value.
        newsId = intent.getIntExtra("newsId",0);

        title = (TextView) findViewById(R.id.title);
        title.setText("巡检详情");
        back = (ImageView) findViewById(R.id.capture_imageview_back);
        back.setOnClickListener(this);
        title_v = (TextView) findViewById(R.id.title_v);
        time = (TextView) findViewById(R.id.time);
        htmlTextView = (HtmlTextView) findViewById(R.id.html_text);
        no_data = (LinearLayout) findViewById(R.id.no_data_a);
        scrollView = (ScrollView) findViewById(R.id.data);
        author = (TextView) findViewById(R.id.author);
        tv_yuanyin = (TextView) findViewById(R.id.tv_yuanyin);
        feedBack_tv = (TextView) findViewById(R.id.feedBack_tv);
        review_tv = (TextView) findViewById(R.id.review_tv);
        misjudgment_tv = (TextView) findViewById(R.id.misjudgment_tv);
        check_res = (TextView) findViewById(R.id.check_res);

        ImageView imageSuccess =(ImageView) findViewById(R.id.image);
        LVImage = (ListView) findViewById(R.id.lv_image);

        // The success image is always hidden on this screen; nothing below shows it again.
        imageSuccess.setVisibility(View.GONE);

        rb_type = (TextView) findViewById(R.id.rb_type);
        rb_we = (TextView) findViewById(R.id.rb_we);
        rb_sc = (TextView) findViewById(R.id.rb_sc);
        misjudgment_btn = (TextView) findViewById(R.id.misjudgment_btn);
        misjudgment_btn.setOnClickListener(this);
        // Called last, after every widget that resolveResultData writes to has been looked up.
        getData();
    }

    private void getData() {
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);

        //获得用户信息
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        //拿到Token
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        // The reply is handled in resolveResultData as an XunJDetailResult.
        taskDataParams(new XunJDeatilParams(customerBean.id,newsId,token), true);
    }

    private void getFeedbackData(String reason) {
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);

        //获得用户信息
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        //拿到Token
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        // Sends the typed reason with the fixed flag "1"; the reply is handled in
        // resolveResultData as a FeedBackResult.
        taskDataParams(new XunJianFeedbackParams(customerBean.id,newsId,token,reason,"1"), true);
    }

    //误判理由对话框
    private void misjudgmentDialog() {
        // Any exception while building or showing the dialog is caught and printed, so the dialog
        // simply does not appear.
        try {
            final Dialog dialog = new Dialog(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // 获取自定义布局文件misjudgment_layout.xml的视图
            View view = inflater.inflate(R.layout.misjudgment_layout,
                    null);
            // Must come before setContentView, since Android rejects window feature requests once
            // content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Button bt_quxiao = (Button) view.findViewById(R.id.bt_quxiao);
            Button bt_queren = (Button) view.findViewById(R.id.bt_queren);
            final EditText TVContent = (EditText) view.findViewById(R.id.misjudgment_et);
            // 取消按钮监听
            bt_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bt_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An invalid entry only shows a toast and leaves the dialog open so the text
                    // can be corrected.
                    if (TVContent.getText().toString().isEmpty()){
                        ToastU.showShort(mContext,"请输入反馈内容");
                    } else if (TVContent.getText().toString().length() < 10){
                        ToastU.showShort(mContext,"请输入10个字以上的反馈内容");
                    } else {
                        getFeedbackData(TVContent.getText().toString());
                        Log.d("585858585", "点击了提jia");
                        // The dialog closes as soon as the request is queued; the screen itself
                        // closes only if the reply has errcode 0.
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(view);
            // With cancelling off, the back key and outside touches do not close the dialog, so
            // only the two buttons dismiss it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Left empty; this activity handles no messages here.
     */
    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.capture_imageview_back:
                // Opens MessageActivity on tab 2 and finishes this screen, the same route the back
                // key takes in onKeyDown.
                Intent intent =new Intent(this, MessageActivity.class);
                intent.putExtra("tab",2);
                startActivity(intent);
                finish();
                break;
            case R.id.misjudgment_btn:
                misjudgmentDialog();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent =new Intent(this, MessageActivity.class);
            intent.putExtra("tab",2);
            startActivity(intent);
            finish();
            // super.onKeyDown is not called for the back key, so this navigation replaces the
            // default back handling in this method.
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }    }

    @Override
    public void resolveResultData(IResult result) {
        // The base class sees every result first, before the type checks below.
        super.resolveResultData(result);
        if (result instanceof XunJDetailResult){
            XunJDetailResult detailResult = (XunJDetailResult)result;
            // errcode 0 with data renders the record; 0 without data shows the empty view; -100
            // shows the empty view and the login prompt; any other code leaves the screen
            // unchanged.
            if (detailResult.errcode == 0){
                if (detailResult.data!= null){
                    title_v.setText(detailResult.data.title);
                    time.setText(detailResult.data.inspectTime);
                    if (!TextUtils.isEmpty(detailResult.data.content)){
                        // HtmlHttpImageGetter fetches images referenced in the HTML and draws them
                        // into this view.
                        htmlTextView.setHtml(detailResult.data.content, new HtmlHttpImageGetter(htmlTextView));

                    } else {
                        htmlTextView.setVisibility(View.GONE);
                    }

                    //设置类型、重量和积分
                    rb_type.setText("垃圾类型:" + detailResult.data.gtypetitle);
                    rb_we.setText("垃圾重量:" + detailResult.data.weight);
                    rb_sc.setText("积分:" + detailResult.data.score);

                    //初始化误判按钮为不显示
                    misjudgment_btn.setVisibility(View.GONE);

                    //未通过，则显示失败理由的控件。
                    if (detailResult.data.checkStatus.equals("2")){
                        rb_type.setVisibility(View.GONE);
                        rb_we.setVisibility(View.GONE);
                        rb_sc.setVisibility(View.GONE);
                        tv_yuanyin.setVisibility(View.VISIBLE);

                        misjudgment_btn.setVisibility(View.VISIBLE);
                        // If reason is null, none of the feedback widgets are touched and the
                        // button stays visible from the line above.
                        if (detailResult.data.reason != null) {
                            // Only codes "1" to "4" have a text; any other code leaves tv_yuanyin
                            // with the text set by the layout.
                            if (detailResult.data.reason.equals("1")) {
                                tv_yuanyin.setText("未通过原因：投放错误");
                            } else if (detailResult.data.reason.equals("2")) {
                                tv_yuanyin.setText("未通过原因：惨杂其他类型");
                            } else if (detailResult.data.reason.equals("3")) {
                                tv_yuanyin.setText("未通过原因：瓶内装水");
                            } else if (detailResult.data.reason.equals("4")) {
                                tv_yuanyin.setText("未通过原因：垃圾不合格");
                            }

                            //判断还能不能申请误判
                            if (detailResult.data.checkReasonStatus == 3){
                                misjudgment_btn.setVisibility(View.VISIBLE);
                                feedBack_tv.setVisibility(View.GONE);
                                review_tv.setVisibility(View.GONE);
                                misjudgment_tv.setVisibility(View.GONE);
                                check_res.setVisibility(View.GONE);

                            } else if (detailResult.data.checkReasonStatus == 0){
                                misjudgment_btn.setVisibility(View.GONE);
                                feedBack_tv.setVisibility(View.VISIBLE);
                                feedBack_tv.setText("居民反馈：" + detailResult.data.reportReason );
                                review_tv.setVisibility(View.GONE);
                                misjudgment_tv.setVisibility(View.GONE);
                                check_res.setVisibility(View.GONE);

                            } else if (detailResult.data.checkReasonStatus == 1){
                                misjudgment_btn.setVisibility(View.GONE);
                                feedBack_tv.setVisibility(View.VISIBLE);
                                feedBack_tv.setText("居民反馈：" + detailResult.data.reportReason );
                                review_tv.setVisibility(View.VISIBLE);
                                review_tv.setText("误判审核：审核结果  分类正确，审核通过");
                                misjudgment_tv.setVisibility(View.VISIBLE);
                                misjudgment_tv.setText("误判处理：" + detailResult.data.checkPeople );
                                check_res.setVisibility(View.VISIBLE);
                                check_res.setText("误判原因:" + detailResult.data.checkReason);

                            } else if (detailResult.data.checkReasonStatus == 2){
                                misjudgment_btn.setVisibility(View.GONE);
                                feedBack_tv.setVisibility(View.VISIBLE);
                                feedBack_tv.setText("居民反馈：" + detailResult.data.reportReason );
                                review_tv.setVisibility(View.VISIBLE);
                                review_tv.setText("误判审核：审核结果    分类不正确，审核不通过");
                                misjudgment_tv.setVisibility(View.VISIBLE);
                                misjudgment_tv.setText("误判处理：" + detailResult.data.checkPeople );
                                check_res.setVisibility(View.VISIBLE);
                                check_res.setText("误判原因:" + detailResult.data.checkReason);
                            }
                        }

                    } else {
                        // A passed record shows type, weight and score and hides the reason line.
                        rb_type.setVisibility(View.VISIBLE);
                        rb_we.setVisibility(View.VISIBLE);
                        rb_sc.setVisibility(View.VISIBLE);
                        tv_yuanyin.setVisibility(View.GONE);

                        // Same status mapping as the failed branch, except check_res is never
                        // changed here, and a value outside 0 to 3 leaves the button hidden from
                        // the earlier line.
                        if (detailResult.data.checkReasonStatus == 3){
                            misjudgment_btn.setVisibility(View.VISIBLE);
                            feedBack_tv.setVisibility(View.GONE);
                            review_tv.setVisibility(View.GONE);
                            misjudgment_tv.setVisibility(View.GONE);

                        } else if (detailResult.data.checkReasonStatus == 0){
                            misjudgment_btn.setVisibility(View.GONE);
                            feedBack_tv.setVisibility(View.VISIBLE);
                            feedBack_tv.setText("居民反馈：" + detailResult.data.reportReason );
                            review_tv.setVisibility(View.GONE);
                            misjudgment_tv.setVisibility(View.GONE);

                        } else if (detailResult.data.checkReasonStatus == 1){
                            misjudgment_btn.setVisibility(View.GONE);
                            feedBack_tv.setVisibility(View.VISIBLE);
                            feedBack_tv.setText("居民反馈：" + detailResult.data.reportReason );
                            review_tv.setVisibility(View.VISIBLE);
                            review_tv.setText("误判审核：审核结果  分类正确，审核通过");
                            misjudgment_tv.setVisibility(View.VISIBLE);
                            misjudgment_tv.setText("误判处理：" + detailResult.data.checkPeople );

                        } else if (detailResult.data.checkReasonStatus == 2){
                            misjudgment_btn.setVisibility(View.GONE);
                            feedBack_tv.setVisibility(View.VISIBLE);
                            feedBack_tv.setText("居民反馈：" + detailResult.data.reportReason );
                            review_tv.setVisibility(View.VISIBLE);
                            review_tv.setText("误判审核：审核结果    分类不正确，审核不通过");
                            misjudgment_tv.setVisibility(View.VISIBLE);
                            misjudgment_tv.setText("误判处理：" + detailResult.data.checkPeople );
                        }
                    }

                    // With a null or empty list nothing here runs, so LVImage keeps whatever
                    // visibility it already had.
                    if (detailResult.data.imgList != null&&detailResult.data.imgList.size()>0) {
                        LVImage.setVisibility(View.VISIBLE);
                        xunJianImageAdapter = new XunJianImageAdapter(mContext,detailResult.data.imgList);
                        LVImage.setAdapter(xunJianImageAdapter);
                    }
                    // Reached for any record with data, whichever status branch ran above.
                    no_data.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            } else if (detailResult.errcode == -100){
                no_data.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                // The same shared preferences instance used for the request is handed to the login
                // prompt.
                CommonData.showLogin(mContext, sharedPrefUtil);
            }

        } else if(result instanceof FeedBackResult){
            FeedBackResult feedBackResult = (FeedBackResult) result;
            if (feedBackResult.errcode == 0){
                // Success finishes this screen directly, without opening MessageActivity as the
                // back paths do.
                XunJDeatilActivity.this.finish();
            } else {
                // On failure the screen stays open and the server's errmsg is shown; the dialog is
                // already closed, so a retry goes through the misjudgment button again.
                ToastU.showShort(mContext, feedBackResult.errmsg);
            }
        }
    }
}
