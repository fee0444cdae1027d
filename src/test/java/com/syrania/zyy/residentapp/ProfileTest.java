/*
 * Tests the "my" tab of the main screen and the screens it leads to. It covers the score and
 * counts shown, each entry's target screen, expired and logged-out sessions, editing the profile,
 * and paging the community's families. Tests read what the app saved through SharedPrefUtil and
 * what it sent through the server's customers table, so each change is checked on both sides. my()
 * logs in and opens MainActivity on tab 3.
 */
package com.syrania.zyy.residentapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.login.activity.AddNewAddressActivity;
import com.syrania.zyy.residentapp.login.activity.BindingFamilyActivity;
import com.syrania.zyy.residentapp.login.activity.HomeReBackActivity;
import com.syrania.zyy.residentapp.login.activity.LaJiDaiActivity;
import com.syrania.zyy.residentapp.login.activity.LoginActivity;
import com.syrania.zyy.residentapp.login.activity.MainActivity;
import com.syrania.zyy.residentapp.login.activity.MessageActivity;
import com.syrania.zyy.residentapp.login.activity.NewReBackActivity;
import com.syrania.zyy.residentapp.login.activity.ScoreNewActivity;
import com.syrania.zyy.residentapp.login.activity.SetActivity;
import com.syrania.zyy.residentapp.login.activity.ShiJianListActivity;
import com.syrania.zyy.residentapp.login.activity.ShopExceActivity;
import com.syrania.zyy.residentapp.login.activity.UserInfoActivity;
import com.syrania.zyy.residentapp.login.activity.UserRegisteredActivity;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * Shares the app's preference store, so assertions see the values the app saved.
     */
    private final SharedPrefUtil prefs = SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication());

    private MainActivity my(String account, String password) {
        login(account, password);
        return launch(MainActivity.class, new Intent().putExtra("tab", 3));
    }

    private String started(Activity activity) {
        // getNextStartedActivity takes the started intent off the queue, so each call sees the
        // next one in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The camera hands back a thumbnail for the photo the screen asked for. */
    private void takePhoto(Activity activity) {
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Answers the last activity the screen started for a result, with an 8 by 8 bitmap under
        // "data".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        settle();
    }

    private JsonObject zhangsan() {
        // The customer row with id 1, read live from the server's store, so changes made there
        // reach the app.
        return server.find("customers", "id", "1");
    }

    @Test
    public void myTabShowsTheScoreAndChecksTheAddressFirst() {
        MainActivity main = my("zhangsan", "123456");
        assertEquals("姓名:张三", text(main, R.id.user_name));
        assertEquals("12.3K积分", text(main, R.id.tv_score));
        assertEquals("11次", text(main, R.id.tv_money));
        click(main, R.id.bind_package);
        // An account with an address goes straight to the bag screen.
        assertEquals(LaJiDaiActivity.class.getName(), started(main));
        // This account has no address, so the face entry first opens the address form with TAG 0.
        main = my("wangwu", "111111");
        click(main, R.id.get_face);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("TAG", -1));
    }

    @Test
    public void anExpiredSessionOnTheMyTabGoesToTheLoginScreen() {
        login("zhangsan", "123456");
        // After this token is replaced, the token the app saved is no longer the stored one, and
        // tab 3 reports the session as expired.
        zhangsan().addProperty("token", "expired");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tab", 3));
        assertEquals("登录已过期，请重新登录", toast());
        next(main, LoginActivity.class);
        // On expiry the saved token is cleared to empty.
        assertEquals("", prefs.getString(CommonParam.SAVE_TOKEN));
        // Logging in again must still work after the reset.
        login("zhangsan", "123456");
    }

    @Test
    public void afterLoggingOutTheMyTabGoesToTheLoginScreen() {
        login("zhangsan", "123456");
        MainActivity main = launch(MainActivity.class);
        // Logging out from the settings screen leaves the main screen open; the next tap on the my
        // item finishes it and starts the login screen.
        click(launch(SetActivity.class), R.id.tv_logout);
        click(main, R.id.item_my);
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void everyMyTabItemOpensItsScreen() {
        MainActivity main = my("zhangsan", "123456");
        int[] items = {R.id.message, R.id.ll_score, R.id.ll_toudi, R.id.home_re_back, R.id.tv_shopduihuan, R.id.tv_shijian,
                R.id.bind_family, R.id.set, R.id.layout_user_info};
        Class<?>[] screens = {MessageActivity.class, ScoreNewActivity.class, NewReBackActivity.class, HomeReBackActivity.class,
                ShopExceActivity.class, ShiJianListActivity.class, BindingFamilyActivity.class, SetActivity.class, UserInfoActivity.class};
        // items and screens are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void changingTheSexUpdatesTheStoredCustomer() {
        login("zhangsan", "123456");
        UserInfoActivity info = launch(UserInfoActivity.class);
        assertEquals("卡号：C10001", text(info, R.id.tv_card));
        assertEquals("性别：男", text(info, R.id.tv_sex));
        click(info, R.id.tv_sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        assertEquals("性别：女", text(info, R.id.tv_sex));
        // The new sex is saved both in the stored customer and on the server.
        assertEquals(2, ((CustomerBean) prefs.getObject(CommonParam.SAVE_CUSTOMER)).sex);
        assertEquals(2, zhangsan().get("sex").getAsInt());
    }

    @Test
    public void aNewAvatarReachesTheMyTab() {
        MainActivity main = my("zhangsan", "123456");
        ImageView avatar = main.findViewById(R.id.img_avatar);
        Object before = avatar.getDrawable();
        click(main, R.id.layout_user_info);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.img_avatar);
        takePhoto(info);
        String picUrl = zhangsan().get("picUrl").getAsString();
        // The avatar is uploaded to the server, so its address starts with the server's.
        assertTrue(picUrl.startsWith(server.url()));
        assertEquals(picUrl, prefs.getString(CommonParam.SAVE_TOUXIANG));
        assertEquals(picUrl, InitialData.picUrl);
        // The my tab's avatar drawable is replaced once the new picture arrives.
        assertNotSame(before, avatar.getDrawable());
    }

    @Test
    public void faceCollectionMarksTheMyTab() {
        MainActivity main = my("zhangsan", "123456");
        assertEquals("未采集", text(main, R.id.tv_caiji));
        click(main, R.id.get_face);
        UserRegisteredActivity face = next(main, UserRegisteredActivity.class);
        click(face, R.id.btn_take);
        takePhoto(face);
        // Taking the face photo finishes the screen once the upload is done.
        assertTrue(face.isFinishing());
        String faceId = zhangsan().get("faceId").getAsString();
        assertEquals(faceId, prefs.getString(CommonParam.SAVE_RENLIAN));
        // A fresh my tab reads the saved face id and shows the collected state.
        assertEquals("已采集", text(my("zhangsan", "123456"), R.id.tv_caiji));
    }

    @Test
    public void theCommunitysFamiliesPageByPage() {
        login("zhangsan", "123456");
        BindingFamilyActivity families = launch(BindingFamilyActivity.class);
        RecyclerView list = families.findViewById(R.id.general_rv);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page: ten rows, then one more, making 11.
        list.scrollBy(0, 10000);
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
