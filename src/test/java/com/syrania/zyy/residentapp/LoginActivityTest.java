/*
 * Checks the two-way link between the login screen's radio buttons and its pager, and what the
 * back key's first press does.
 */
package com.syrania.zyy.residentapp;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.syrania.zyy.residentapp.login.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void opensOnTheAccountPageAndTheRadiosFollowThePager() {
        LoginActivity activity = launch(LoginActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        ((RadioButton) activity.findViewById(R.id.login_mobile)).setChecked(true);
        // Checking the second radio moves the pager to page 1, and moving the pager back checks
        // the first radio.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) activity.findViewById(R.id.login_num)).isChecked());
    }

    @Test
    public void firstBackPressOnlyShowsTheHint() {
        LoginActivity activity = launch(LoginActivity.class);
        // onKeyDown returns true, so the first press is consumed: it only shows the toast and
        // leaves the activity running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", toast());
        assertFalse(activity.isFinishing());
    }
}
