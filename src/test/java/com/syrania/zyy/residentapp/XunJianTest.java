/*
 * Tests the inspection record detail. It covers reaching a record from the message screen's third
 * tab, the reason and photos of a failed record, and claiming a misjudgment through a dialog,
 * including the claim's refusals. It also covers the weight and score of a passed record and the
 * back button. detail() logs in and opens a record by its newsId. claim() fills in and confirms
 * the latest dialog, and photosShown waits for the loaded photos.
 */
package com.syrania.zyy.residentapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrania.zyy.residentapp.login.activity.MessageActivity;
import com.syrania.zyy.residentapp.login.activity.messagedetail.XunJDeatilActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class XunJianTest extends AppTest {

    private XunJDeatilActivity detail(int id) {
        login("zhangsan", "123456");
        return launch(XunJDeatilActivity.class, new Intent().putExtra("newsId", id));
    }

    /**
     * Returns the view's visibility constant, such as View.GONE, not a boolean.
     */
    private int shown(XunJDeatilActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Types the claim in the dialog and confirms it. */
    private void claim(String text) {
        // Works on the most recent dialog, so click misjudgment_btn before calling it. Each call
        // types over the earlier text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.misjudgment_et)).setText(text);
        dialog.findViewById(R.id.bt_queren).performClick();
        settle();
    }

    /** Idles until the photos fetched from the server stand-in are in the list's rows; gives their count. */
    private long photosShown(ListView list) {
        long shown = 0;
        // Stops once as many ImageViews have a drawable as the adapter has rows, or after 200
        // rounds. For example, two photos end the loop as soon as two drawables are set. An empty
        // adapter returns 0 without settling.
        for (int i = 0; i < 200 && shown < list.getAdapter().getCount(); i++) {
            settle();
            shown = views(list, ImageView.class).stream().filter(photo -> photo.getDrawable() != null).count();
        }
        return shown;
    }

    @Test
    public void aFailedRecordCanBeClaimedAndThenIsUnderReview() {
        login("zhangsan", "123456");
        MessageActivity message = launch(MessageActivity.class, new Intent().putExtra("tab", 2));
        ViewPager pager = (ViewPager) message.findViewById(R.id.viewpager);
        // getItem(2) is taken as the fragment the pager shows on tab 2. Its list's first child is
        // the failed record.
        View list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.general_rv);
        ((RecyclerView) list).getChildAt(0).performClick();
        XunJDeatilActivity activity = next(message, XunJDeatilActivity.class);
        assertEquals("未通过原因：瓶内装水", text(activity, R.id.tv_yuanyin));
        assertEquals(View.GONE, shown(activity, R.id.rb_type));
        assertEquals(2, photosShown(activity.findViewById(R.id.lv_image)));
        click(activity, R.id.misjudgment_btn);
        claim("投放的是干净的塑料瓶，没有装水");
        // A confirmed claim finishes the detail. Relaunching with the same intent reopens the same
        // record, which now shows the saved feedback and hides the claim button.
        assertTrue(activity.isFinishing());
        activity = launch(XunJDeatilActivity.class, activity.getIntent());
        assertEquals("居民反馈：投放的是干净的塑料瓶，没有装水", text(activity, R.id.feedBack_tv));
        assertEquals(View.GONE, shown(activity, R.id.misjudgment_btn));
    }

    @Test
    public void aPassedRecordShowsItsWeightAndScore() {
        XunJDeatilActivity activity = detail(2);
        assertEquals("垃圾类型:厨余垃圾", text(activity, R.id.rb_type));
        assertEquals("垃圾重量:2.0", text(activity, R.id.rb_we));
        assertEquals("积分:20", text(activity, R.id.rb_sc));
        assertEquals(View.GONE, shown(activity, R.id.tv_yuanyin));
    }

    @Test
    public void claimRefusals() {
        XunJDeatilActivity activity = detail(1);
        click(activity, R.id.misjudgment_btn);
        View field = ShadowDialog.getLatestDialog().findViewById(R.id.misjudgment_et);
        // The field must be at least 240dp wide, converted to pixels by the display density: 240
        // at density 1, 480 at density 2.
        assertTrue(field.getWidth() >= 240 * activity.getResources().getDisplayMetrics().density);
        claim("");
        assertEquals("请输入反馈内容", toast());
        // Nine characters are refused by the length check, while the longer sentence used later
        // passes it.
        claim("123456789");
        assertEquals("请输入10个字以上的反馈内容", toast());
        // With checkReasonStatus set to 0 on the stored record, an otherwise valid claim is
        // refused as already made.
        server.find("inspections", "id", "1").addProperty("checkReasonStatus", 0);
        claim("投放的是干净的塑料瓶，没有装水");
        assertEquals("该记录已申请过误判", toast());
    }

    @Test
    public void backOpensTheInspectionTab() {
        XunJDeatilActivity activity = detail(1);
        // Back opens the message screen on pager item 2, even though this detail was launched
        // directly.
        click(activity, R.id.capture_imageview_back);
        MessageActivity message = next(activity, MessageActivity.class);
        assertEquals(2, ((ViewPager) message.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
