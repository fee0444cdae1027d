/*
 * Covers the points shop: the goods and vending lists on the main screen's shop tab, exchanging an
 * item for its score, and the refusal when the score is too short. It also covers the nearby tabs,
 * the exchange orders with their detail dialog and cancelling, and the score screen's figures and
 * record lists. Helpers find the visible pager fragment and collect text views by id. Each test
 * checks the screen against the records in server, the saved score and InitialData.score. For
 * example, 12345 drops by 500 to 11845 on an exchange and rises by 2000 to 14345 when the
 * 2000-point order is cancelled.
 */
package com.syrania.zyy.residentapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.login.activity.MainActivity;
import com.syrania.zyy.residentapp.login.activity.NearExceActivity;
import com.syrania.zyy.residentapp.login.activity.ScoreNewActivity;
import com.syrania.zyy.residentapp.login.activity.ShopExceActivity;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopTest extends AppTest {

    /** The shop tab of the main screen, after logging in. */
    private MainActivity shop(String account, String password) {
        login(account, password);
        return launch(MainActivity.class, new Intent().putExtra("tab", 2));
    }

    /** The view of the fragment shown in the activity's pager. */
    private View shown(FragmentActivity activity) {
        // FragmentPagerAdapter gives a true user visible hint only to its current page. With pager
        // pages alone, the first such fragment is therefore the one on screen. Callers would throw
        // on the null returned when none is found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Collects every TextView with the id, in views() order, which gives one per row for a list
     * item id.
     */
    private List<TextView> items(View root, int id) {
        List<TextView> found = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            if (view.getId() == id) {
                found.add(view);
            }
        }
        return found;
    }

    /**
     * Joins the texts with commas. No match gives the empty string, which tests use to assert an
     * empty list.
     */
    private String texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : items(root, id)) {
            texts.add(view.getText().toString());
        }
        return String.join(",", texts);
    }

    private void check(View root, int id) {
        ((RadioButton) root.findViewById(id)).setChecked(true);
        settle();
    }

    /**
     * Reads the customer's score from server, so tests check the stored figure and not only what
     * is shown.
     */
    private int score(String id) {
        return server.find("customers", "id", id).get("score").getAsInt();
    }

    @Test
    public void goodsAndVendingLists() {
        View shop = shown(shop("zhangsan", "123456"));
        assertEquals("可用积分：12345", ((TextView) shop.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("环保购物袋,洗衣液", texts(shop, R.id.item_title));
        // rb_vending switches the list to the vending items.
        check(shop, R.id.rb_vending);
        assertEquals("矿泉水", texts(shop, R.id.item_title));
    }

    @Test
    public void exchangeTakesTheScoreAndShowsInTheOrders() {
        MainActivity main = shop("zhangsan", "123456");
        View shop = shown(main);
        // Tapping the first row's score text exchanges that item, the first in the goods list.
        items(shop, R.id.item_score).get(0).performClick();
        settle();
        assertEquals("兑换成功", toast());
        // 12345 less 500 gives 11845. The same figure must appear in server, the shop header and
        // the saved preference.
        assertEquals(11845, score("1"));
        assertEquals("可用积分：11845", ((TextView) shop.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(11845, SharedPrefUtil.getInstance(main).getInt(CommonParam.SAVE_JIFEN, 0));
        click(main, R.id.tv_shopduihuan);
        ShopExceActivity orders = next(main, ShopExceActivity.class);
        // The earlier order stays first and the new exchange is appended after it.
        assertEquals("洗衣液,环保购物袋", texts(orders.getWindow().getDecorView(), R.id.item_title));
    }

    @Test
    public void exchangeRefusedForAShortScore() {
        View shop = shown(shop("lisi", "654321"));
        // lisi's 800 points fall short of the second item. Neither the score nor the two-row
        // exchangeOrders table may change.
        items(shop, R.id.item_score).get(1).performClick();
        settle();
        assertEquals("积分不足", toast());
        assertEquals(800, score("2"));
        assertEquals(800, InitialData.score);
        assertEquals(2, server.table("exchangeOrders").size());
    }

    @Test
    public void eachNearbyTab() {
        MainActivity main = shop("zhangsan", "123456");
        shown(main).findViewById(R.id.tv_near).performClick();
        NearExceActivity near = next(main, NearExceActivity.class);
        // shown(near) looks at the fragments of the nearby activity, so it gives that screen's
        // current tab.
        assertEquals("翠苑小区智能回收机,文鼎苑自助兑换机", texts(shown(near), R.id.item_title));
        ((ViewPager) near.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        assertEquals("绿色生活便利店", texts(shown(near), R.id.item_title));
        // On this tab, item_score carries a distance rather than a score.
        assertEquals("350m", texts(shown(near), R.id.item_score));
    }

    @Test
    public void orderDetail() {
        login("zhangsan", "123456");
        ShopExceActivity orders = launch(ShopExceActivity.class);
        ((View) items(orders.getWindow().getDecorView(), R.id.item_title).get(0).getParent()).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = texts(dialog.getWindow().getDecorView(), android.R.id.message);
        // The message is also the assertion's failure text, so a failing run prints the whole
        // detail.
        assertTrue(message, message.contains("积分：2000") && message.contains("状态：待领取"));
    }

    @Test
    public void cancelGivesTheScoreBack() {
        login("zhangsan", "123456");
        ShopExceActivity orders = launch(ShopExceActivity.class);
        View root = orders.getWindow().getDecorView();
        // Tapping the first order's score text cancels it. The 2000 points it cost come back, so
        // 12345 becomes 14345.
        items(root, R.id.item_score).get(0).performClick();
        settle();
        assertEquals("订单已取消", toast());
        assertEquals(14345, score("1"));
        assertEquals(14345, InitialData.score);
        // The empty string means no rows are left in the current list; the cancelled tab then
        // shows the order.
        assertEquals("", texts(root, R.id.item_title));
        check(root, R.id.rb_qu_xiao);
        assertEquals("洗衣液", texts(root, R.id.item_title));
    }

    @Test
    public void scoreFiguresAndBothRecordLists() {
        login("zhangsan", "123456");
        ScoreNewActivity score = launch(ScoreNewActivity.class);
        View root = score.getWindow().getDecorView();
        assertEquals("可用积分：12345", text(score, R.id.tv_score));
        // The new-points figure shows +20 on the first visit. The second launch at the end must
        // show +0, so one viewing uses up the new points.
        assertEquals("新到积分：+20", text(score, R.id.tv_new_score));
        assertEquals("+12积分,+20积分", texts(root, R.id.item_score));
        check(root, R.id.rb_exchange_record);
        assertEquals("洗衣液,矿泉水", texts(root, R.id.item_title));
        assertEquals("新到积分：+0", text(launch(ScoreNewActivity.class), R.id.tv_new_score));
    }
}
