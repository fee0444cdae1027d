/*
 * Checks the record screen's three pager tabs after logging in. For each tab it reads the header's
 * title and count, then compares that count with the rows the tab's list holds once scrolled. It
 * also checks the score text on the list's last row.
 */
package com.syrania.zyy.residentapp;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.login.activity.NewReBackActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RecordTest extends AppTest {

    @Test
    public void eachKindWithItsCountAndASecondPage() {
        login("zhangsan", "123456");
        NewReBackActivity activity = launch(NewReBackActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        String[] titles = {"总投递次数", "总人工回收次数", "总上门回收次数"};
        String[] counts = {"11次", "3次", "2次"};
        String[] last = {"+22积分", "3.5kg", "2.5kg"};
        // Tab i uses entry i of each expected array, so the three arrays must stay in the pager's
        // tab order.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            settle();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_toudi_shangmen_title)).getText().toString());
            assertEquals(counts[i], ((TextView) page.findViewById(R.id.tv_toudi_shangmen)).getText().toString());
            RecyclerView list = page.findViewById(R.id.general_rv);
            // After scrolling to position 9, the header count must equal the adapter's item count
            // followed by "次". For example, "11次" needs 11 rows. Tabs with fewer rows simply
            // scroll to their end.
            list.scrollToPosition(9);
            settle();
            assertEquals(counts[i], list.getAdapter().getItemCount() + "次");
            list.scrollToPosition(10);
            settle();
            List<TextView> scores = new ArrayList<>();
            for (TextView view : views(list, TextView.class)) {
                if (view.getId() == R.id.item_score) {
                    scores.add(view);
                }
            }
            // Position 10 is the last row of an 11-row list. The last item_score view collected is
            // therefore taken as the final row's score.
            assertEquals(last[i], scores.get(scores.size() - 1).getText().toString());
        }
    }
}
