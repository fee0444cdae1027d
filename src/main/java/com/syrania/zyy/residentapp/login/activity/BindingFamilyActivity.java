/*
 * Paged list of families bound to the resident's community. initView reads the saved CustomerBean
 * and token from SharedPrefUtil once, and every page request reuses them in BindingFamilyParams.
 * Pull-down restarts at page 1 and pull-up asks for the next page. resolveResultData appends rows,
 * shows the empty view or marks the end, sends the user to login on -100, and otherwise toasts
 * errmsg.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.BindingFamilyBean;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.BindingFamilyParams;
import com.syrania.zyy.residentapp.http.result.BindingFamilyResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.base.BaseRvActivity;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 小区绑定的家庭
 * */
public class BindingFamilyActivity extends BaseRvActivity implements View.OnClickListener {

    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    String token;
    /**
     * Defaults to 0, so a first pull-down (reset to 1) and a first pull-up (0 plus 1) both request
     * page 1.
     */
    int mPageNum;

    @Override
    protected int bindLayout() {
        return R.layout.activity_binding_family;
    }

    @Override
    protected void initView() {
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        // Read once here, so a customer or token saved later is not picked up while this screen
        // stays open.
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        ((TextView) findViewById(R.id.title)).setText("小区家庭");
        findViewById(R.id.capture_imageview_back).setOnClickListener(this);
        mPullLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) findViewById(R.id.general_rv);
        // Each row shows the family's nick and address.
        mDataAdapter = new CommonAdapter<BindingFamilyBean>(this, R.layout.layout_text_item, mData) {
            @Override
            protected void convert(View itemView, BindingFamilyBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.nick);
                ((TextView) itemView.findViewById(R.id.item_info)).setText(bean.address);
            }
        };
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        autoToRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click closes the screen.
        finish();
    }

    private void getData(int pageNum) {
        // customerBean must be non-null here, because its id is read for every page.
        taskData(new BindingFamilyParams(customerBean.id, token, pageNum), false);
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        mPageNum = 1;
        getData(mPageNum);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void resolveResultData(IResult result) {
        if (result instanceof BindingFamilyResult) {
            BindingFamilyResult familyResult = (BindingFamilyResult) result;
            if (familyResult.errcode == 0) {
                // Empty list cases: with mPageNum 3 the two loaded pages stay and setNoMoreData is
                // called. With mPageNum 1 or 0 the empty view is shown.
                if (!CommUtil.isEmpty(familyResult.data.list)) {
                    requestBackOperate(familyResult.data.list);
                } else if (mPageNum > 1) {
                    mPullLayout.setNoMoreData();
                } else {
                    setEmptyView();
                }
            } else if (familyResult.errcode == -100) {
                CommonData.showLogin(this, sharedPrefUtil);
            } else {
                // Other errors only toast. The list is left as it was.
                ToastU.showShort(this, familyResult.errmsg);
            }
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
