/*
 * Tests the message screen's four pager pages of notices. It covers what each page lists for the
 * account, paging at ten rows, which page opens for a given "type" extra, and the detail dialog of
 * a recovery notice. tab() shows a page, waits for its load and returns that page's list, so texts
 * can be read from its views.
 */
package com.syrania.zyy.residentapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrania.zyy.residentapp.login.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTest {

    private MessageActivity open(Intent intent) {
        login("zhangsan", "123456");
        return launch(MessageActivity.class, intent);
    }

    /** Shows page i of the pager and gives its list. */
    private RecyclerView tab(MessageActivity activity, int i) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        settle();
        // getItem gives the page's fragment, whose view holds the list loaded during settle.
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.general_rv);
    }

    private List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(list, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void eachTabListsTheCustomersNotices() {
        MessageActivity activity = open(new Intent());
        String[][] shown = {{"本周六翠苑小区开展垃圾分类宣传", "2026-12-01 09:00"}, {"上门回收预约已接单"},
                {"可回收物投放巡检", "厨余垃圾投放巡检"}, {"系统升级通知"}};
        // Item counts per page, matching the rows listed in shown.
        int[] counts = {1, 1, 2, 1};
        for (int i = 0; i < 4; i++) {
            RecyclerView list = tab(activity, i);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            for (String text : shown[i]) {
                // The text doubles as the failure message, naming the row that is missing.
                assertTrue(text, texts(list).contains(text));
            }
        }
    }

    @Test
    public void aListLoadsTheNextPageAtItsEnd() {
        JsonObject row = new JsonObject();
        // A system notice with unit 0. The same object is added 11 times, which does no harm
        // because it is never changed afterwards.
        row.addProperty("kind", "sys");
        row.addProperty("unitId", 0);
        for (int i = 0; i < 11; i++) {
            server.store.getAsJsonArray("notices").add(row);
        }
        RecyclerView list = tab(open(new Intent()), 3);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        settle();
        // The first page stops at ten rows; the next page brings the 11 added rows plus the one
        // stored system notice, 12 in all.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void typePicksTheFirstPage() {
        login("zhangsan", "123456");
        String[] types = {"0", "1", "2", "3", "9"};
        // Type "0" opens page 2, "1" opens page 3, "2" and "3" open page 1, and any other value,
        // such as "9", opens page 0; the "tab" extra of 1 does not change this.
        int[] pages = {2, 3, 1, 1, 0};
        for (int i = 0; i < types.length; i++) {
            MessageActivity activity = launch(MessageActivity.class, new Intent().putExtra("type", types[i]).putExtra("tab", 1));
            assertEquals(pages[i], ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        }
    }

    @Test
    public void aRecoveryNoticeShowsItsDetail() {
        RecyclerView list = tab(open(new Intent()), 1);
        // Clicking the first row of page 1 opens an AlertDialog with the notice's details.
        list.getChildAt(0).performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("上门回收预约已接单", shadowOf(dialog).getTitle());
        // The message is the notice's time, a newline, then its content.
        assertEquals("2026-12-05 10:00\n回收员将于12月6日上午上门，请保持电话畅通。", shadowOf(dialog).getMessage());
    }
}
