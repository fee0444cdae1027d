/*
 * Wraps the ZXing scanner. The scan starts as soon as the view is set up, and the scanner's reply
 * becomes this activity's own result for its caller before it closes.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.os.Message;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.syrania.zyy.residentapp.R;
import com.suning.sports.modulepublic.base.BaseNmActivity;

/*
 * 扫码：扫到的内容以 codedContent 返回
 * */
public class ScanResultActivity extends BaseNmActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initView() {
        // Starts scanning immediately; the user does not need to press anything.
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for replies that did not come from the scanner. Those
        // replies leave the activity open.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Empty contents mean the scan ended without a code, so the result is RESULT_CANCELED
            // with no data.
            if (result.getContents() == null) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("codedContent", result.getContents()));
            }
            finish();
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
