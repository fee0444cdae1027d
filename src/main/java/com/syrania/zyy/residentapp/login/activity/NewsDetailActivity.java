/*
 * Shows the detail page for one news, knowledge or activity item. initView reads the "id" and
 * "type" extras and chooses one of three request parameter classes by type. It sends the request
 * with the customer id and token saved in shared preferences. The reply comes back through
 * resolveResultData, which fills the title, time and HTML body, sends the user to log in on
 * errcode -100, or shows the server message for any other error.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.NewActionDetailParams;
import com.syrania.zyy.residentapp.http.params.NewDetailParams;
import com.syrania.zyy.residentapp.http.params.NewKnowDetailParams;
import com.syrania.zyy.residentapp.http.result.NewsDetailResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 新闻(0)、知识(1)、活动(2)详情，按 "id" 和 "type" 查询
 */
public class NewsDetailActivity extends BaseNmActivity implements View.OnClickListener {
    SharedPrefUtil sharedPrefUtil;
    TextView title_v, time;
    HtmlTextView htmlTextView;

    @Override
    protected int bindLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initExtra() {
    }

    @Override
    protected void initView() {
        // Missing extras default to 0, so a caller that leaves out "type" gets the news request.
        int id = getIntent().getIntExtra("id", 0);
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText("详情");
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        title_v = (TextView) findViewById(R.id.title_v);
        time = (TextView) findViewById(R.id.time);
        htmlTextView = (HtmlTextView) findViewById(R.id.html_text);
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        // The customer object saved at login supplies the id, and the same preferences supply the
        // token sent with the request.
        int customerId = ((CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER)).id;
        String token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        // Any type other than 0 or 1 falls through to the activity request, so type 2 and type 5
        // both build NewActionDetailParams.
        taskDataParams(type == 0 ? new NewDetailParams(id, customerId, token)
                : type == 1 ? new NewKnowDetailParams(id, customerId, token) : new NewActionDetailParams(id, customerId, token), true);
    }

    @Override
    public void onClick(View v) {
        // This listener is only registered on the back image, so any click here closes the page.
        finish();
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }

    @Override
    public void resolveResultData(IResult result) {
        // The base class sees every result first. Only a NewsDetailResult is handled below, and
        // other result types are ignored.
        super.resolveResultData(result);
        if (result instanceof NewsDetailResult) {
            NewsDetailResult detailResult = (NewsDetailResult) result;
            if (detailResult.errcode == 0) {
                title_v.setText(detailResult.data.title);
                time.setText(detailResult.data.createTime);
                // HtmlHttpImageGetter loads the images referenced in the HTML content into the
                // same HtmlTextView.
                htmlTextView.setHtml(detailResult.data.content, new HtmlHttpImageGetter(htmlTextView));
            } else if (detailResult.errcode == -100) {
                // errcode -100 is handled as a login problem: the preferences are passed to
                // CommonData.showLogin instead of showing a toast.
                CommonData.showLogin(this, sharedPrefUtil);
            } else {
                ToastU.showShort(this, detailResult.errmsg);
            }
        }
    }
}
