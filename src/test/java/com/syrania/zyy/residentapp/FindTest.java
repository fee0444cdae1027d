/*
 * Tests the find tab of the main screen. Each of its three pager pages lists items whose first row
 * opens a detail screen, and a tab's label turns bold when selected. find() logs in, opens
 * MainActivity on tab 1 and keeps it in main, so next() can read the activity that main started.
 */
package com.syrania.zyy.residentapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.login.activity.MainActivity;
import com.syrania.zyy.residentapp.login.activity.NewsDetailActivity;
import com.syrania.zyy.residentapp.login.fragment.FindFramgent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindTest extends AppTest {
    private MainActivity main;

    private View find() {
        login("zhangsan", "123456");
        main = launch(MainActivity.class, new Intent().putExtra("tab", 1));
        // Finds the fragment by type rather than by position, because the manager also holds the
        // other tabs' fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFramgent) {
                return f.getView();
            }
        }
        throw new AssertionError("no find tab");
    }

    /** Shows the tab's list, opens its first item and checks the detail screen. */
    private void firstItemOfTab(int tab, String title, String content) {
        ViewPager pager = find().findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        settle();
        // After setCurrentItem and settle, instantiateItem gives back the page's existing
        // fragment, whose view holds the loaded list.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.general_rv);
        View item = list.getChildAt(0);
        assertEquals(title, ((TextView) item.findViewById(R.id.item_title)).getText().toString());
        item.performClick();
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        assertEquals(title, text(detail, R.id.title_v));
        // Only the date prefix is checked, so the time of day may vary.
        assertTrue(text(detail, R.id.time).startsWith("2026-11-2"));
        // trim drops the whitespace that the rendered HTML leaves around the content.
        assertEquals(content, text(detail, R.id.html_text).trim());
    }

    @Test
    public void newsTabOpensItsDetail() {
        firstItemOfTab(0, "示范小区", "翠苑获评");
    }

    @Test
    public void knowledgeTabOpensItsDetail() {
        firstItemOfTab(1, "废电池", "属有害垃圾");
    }

    @Test
    public void activityTabOpensItsDetail() {
        firstItemOfTab(2, "旧衣回收日", "周日下午");
    }

    @Test
    public void theSelectedTabIsBold() {
        TabLayout tabs = find().findViewById(R.id.tablayout);
        // Tab 0 is selected on opening, so it starts bold.
        assertEquals(Typeface.BOLD, style(tabs, 0));
        tabs.getTabAt(2).select();
        // Selecting another tab sets the previous one back to normal.
        assertEquals(Typeface.NORMAL, style(tabs, 0));
        assertEquals(Typeface.BOLD, style(tabs, 2));
        assertEquals("活动", ((TextView) tabs.getTabAt(2).getCustomView()).getText().toString());
    }

    private int style(TabLayout tabs, int i) {
        // The style is read from each tab's custom TextView, which carries the label.
        return ((TextView) tabs.getTabAt(i).getCustomView()).getTypeface().getStyle();
    }
}
