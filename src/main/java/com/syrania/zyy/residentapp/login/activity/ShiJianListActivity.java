/*
 * Combines an event-report form with a paged list of the events already reported. The customer and
 * token are read from shared preferences once in initView and reused by every request. Taking a
 * photo uploads it straight away and keeps the returned URL in imgUrl; the next submit sends that
 * URL with the title and content. One resolveResultData checks errcode for every reply before
 * dispatching by class. A successful submit clears the form and reloads the list.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.NewsBean;
import com.syrania.zyy.residentapp.http.params.ShiJianListParams;
import com.syrania.zyy.residentapp.http.params.ShiJianShangChuanParams;
import com.syrania.zyy.residentapp.http.params.UploadPhotoParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.ShiJianListResult;
import com.syrania.zyy.residentapp.http.result.UploadPhotoResult;
import com.syrania.zyy.residentapp.http.result.ZengJianShiJianResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.base.BaseRvActivity;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/**
 * 事件上报（标题、内容、照片）和已上报的事件
 */
public class ShiJianListActivity extends BaseRvActivity implements View.OnClickListener {
    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    String token;
    EditText et_title, et_content;
    ImageView iv_photo;
    /**
     * Stays empty until an upload reply arrives, so a report without a photo is sent with "".
     */
    String imgUrl = "";
    /**
     * The last page requested. It starts at 0, so the first pull asks for page 1.
     */
    int mPageNum;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shi_jian_list;
    }

    @Override
    protected void initView() {
        super.initView();
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        ((TextView) findViewById(R.id.title)).setText("事件上报");
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_photo.setOnClickListener(this);
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        mPullLayout = findViewById(R.id.pull_lo);
        mRecyclerView = findViewById(R.id.general_rv);
        // Reuses the score item layout but fills only the title and time; item_score is left as
        // the layout defines it.
        mDataAdapter = new CommonAdapter<NewsBean>(this, R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, NewsBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.title);
                ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.createTime);
            }
        };
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        autoToRefresh();
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        // Pull-down resets the page to 0 and delegates to pull-up, which increments it, so a
        // refresh always requests page 1.
        mPageNum = 0;
        onPullUpToRefresh(frame);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        mPageNum++;
        taskData(new ShiJianListParams(mPageNum, customerBean.id, token), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_imageview_back:
                finish();
                break;
            case R.id.iv_photo:
                // Request code 1 is what onActivityResult checks to recognise the camera's reply.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.btn_submit:
                String title = et_title.getText().toString();
                String content = et_content.getText().toString();
                // Title and content are not trimmed, so text made only of spaces passes this
                // check.
                if (title.isEmpty() || content.isEmpty()) {
                    ToastU.showShort(this, "请输入标题和内容");
                } else {
                    taskDataParams(new ShiJianShangChuanParams(title, customerBean.id, token, content, imgUrl), true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Without an output file, the camera returns a small Bitmap under "data". It is shown
            // and then uploaded immediately.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            iv_photo.setImageBitmap(bitmap);
            // imgUrl changes only when the upload reply arrives, not here.
            taskDataParams(new UploadPhotoParams(bitmap), true);
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        // A null result is skipped.
        if (result == null) {
            return;
        }
        // Every non-null result is cast to BaseResult, so every reply this page receives has to
        // extend it.
        BaseResult baseResult = (BaseResult) result;
        if (baseResult.errcode == -100) {
            CommonData.showLogin(this, sharedPrefUtil);
        } else if (baseResult.errcode != 0) {
            ToastU.showShort(this, baseResult.errmsg);
        } else if (result instanceof ShiJianListResult) {
            ShiJianListResult listResult = (ShiJianListResult) result;
            // A null data object is handled the same way as an empty list. On page 1 that shows
            // the empty view; on later pages it ends paging.
            if (listResult.data != null && !CommUtil.isEmpty(listResult.data.list)) {
                requestBackOperate(listResult.data.list);
            } else if (mPageNum <= 1) {
                setEmptyView();
            } else {
                mPullLayout.setNoMoreData();
            }
        } else if (result instanceof UploadPhotoResult) {
            // Only the first URL from the upload reply is kept.
            imgUrl = ((UploadPhotoResult) result).data.get(0);
        } else if (result instanceof ZengJianShiJianResult) {
            // After a successful submit the form, the photo icon and imgUrl are all reset, so the
            // next report does not reuse the old photo.
            ToastU.showShort(this, baseResult.errmsg);
            et_title.setText("");
            et_content.setText("");
            iv_photo.setImageResource(R.drawable.icon_tianjia);
            imgUrl = "";
            // Reloads the list so the new report appears.
            autoToRefresh();
        }
    }
}
