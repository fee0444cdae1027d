/*
 * Tests the main screen: its bottom navigation and pager moving together, leaving on a second back
 * press, opening a door from a scanned code, and the home page's notice and goods lists. Every
 * test logs in first and opens MainActivity on the page given by the "tab" extra. The scan helper
 * plays out the whole result chain by hand, from the main screen through ScanResultActivity to the
 * capture screen and back.
 */
package com.syrania.zyy.residentapp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.syrania.zyy.residentapp.login.activity.MainActivity;
import com.syrania.zyy.residentapp.login.activity.ScanResultActivity;
import com.syrania.zyy.residentapp.login.fragment.HomeNewFragment;

import org.junit.Test;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    private MainActivity main(int tab) {
        login("zhangsan", "123456");
        return launch(MainActivity.class, new Intent().putExtra("tab", tab));
    }

    @Test
    public void pagesFollowTheNavigation() {
        MainActivity main = main(3);
        ViewPager pager = main.findViewById(R.id.viewpager_view);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        assertEquals(3, pager.getCurrentItem());
        // Menu indexes run one past page numbers from page 2 on: page 3 is menu item 4 and page 2
        // is menu item 3, while page 1 is menu item 1.
        assertTrue(menu.getItem(4).isChecked());
        navigation.setSelectedItemId(R.id.item_shopping);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(menu.getItem(3).isChecked());
        navigation.setSelectedItemId(R.id.item_find);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(menu.getItem(1).isChecked());
        assertFalse(menu.getItem(3).isChecked());
    }

    @Test
    public void twoBackPressesWithinThreeSecondsLeave() {
        MainActivity main = main(0);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second press calls System.exit. This manager turns that call into a
        // SecurityException, so the JVM keeps running and the test can check the activity.
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other check, including restoring the previous manager, is
            // allowed.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second press did not leave");
        } catch (SecurityException e) {
            assertTrue(main.isFinishing());
        } finally {
            // Restores the manager even when an assertion fails, so later tests run without it.
            System.setSecurityManager(before);
        }
    }

    /** Scans the code (null: the scan is cancelled) from the main screen's scan button. */
    private ScanResultActivity scan(MainActivity main, String code) {
        click(main, R.id.navigation_center_image);
        // The main screen starts ScanResultActivity for a result; its intent is kept so the answer
        // can be routed back.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ScanResultActivity scan = launch(ScanResultActivity.class, intent);
        Intent capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // A null code is delivered as a cancelled scan.
        shadowOf(scan).receiveResult(capture, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        // ScanResultActivity finishes as soon as it gets the capture result and passes that result
        // on as its own.
        assertTrue(scan.isFinishing());
        // Hands ScanResultActivity's result to the main screen, which then sends the door request
        // that settle waits for.
        shadowOf(main).receiveResult(intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        settle();
        return scan;
    }

    @Test
    public void aScannedDoorCodeOfTheCommunityOpensTheDoor() {
        MainActivity main = main(0);
        scan(main, "CY-EAST");
        assertEquals("翠苑小区东门已开门", toast());
        // A code belonging to another community is refused.
        scan(main, "HM-SOUTH");
        assertEquals("无效的开门码", toast());
        // A cancelled scan passes RESULT_CANCELED through to the main screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan(main, null)).getResultCode());
    }

    private List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void homeListsTheCommunitysHotNoticesAndTheHotGoods() {
        MainActivity main = main(0);
        // When opened on tab 0, the home fragment is the first one the manager holds.
        View home = ((HomeNewFragment) main.getSupportFragmentManager().getFragments().get(0)).getView();
        // views() lists TextViews in layout order, so each row's texts appear in sequence: title
        // then time, or name then price.
        assertEquals(List.of("本周六翠苑小区开展垃圾分类宣传", "2026-12-01 09:00"), texts(home.findViewById(R.id.general_rv)));
        assertEquals(List.of("环保购物袋", "500积分", "洗衣液", "2000积分", "矿泉水", "300积分"), texts(home.findViewById(R.id.goods_rv)));
    }
}
