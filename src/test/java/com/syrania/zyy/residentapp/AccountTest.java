/*
 * Robolectric tests for the account screens: login by account and by code, refused logins,
 * registration with address completion, address editing and the area picker, password reset and
 * change, logout, an expired token and the offline area picker. Each test drives real activities
 * through AppTest's helpers. It then checks the places where state ends up: SharedPrefUtil, the
 * static InitialData fields and the customer records held by the test server.
 */
package com.syrania.zyy.residentapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.login.activity.AddNewAddressActivity;
import com.syrania.zyy.residentapp.login.activity.ForgetPasswordActivity;
import com.syrania.zyy.residentapp.login.activity.LoginActivity;
import com.syrania.zyy.residentapp.login.activity.MainActivity;
import com.syrania.zyy.residentapp.login.activity.RegistActivity;
import com.syrania.zyy.residentapp.login.activity.SearchAreActivity;
import com.syrania.zyy.residentapp.login.activity.SetActivity;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

public class AccountTest extends AppTest {

    /**
     * This is the same preference store the app reads, so assertions see what the screens saved.
     */
    private SharedPrefUtil prefs() {
        return SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the server's customer record; changing it, as the expired-token test does, changes
     * what later requests are checked against.
     */
    private JsonObject customer(String id) {
        return server.find("customers", "id", id);
    }

    /** Types the mobile, asks for a code and types the code the server sent. */
    private void code(Activity activity, String mobile) {
        // Order matters: the mobile is typed before send_code so the request carries it, and the
        // code is read from server.codes only after the click.
        type(activity, R.id.et_mobile, mobile);
        click(activity, R.id.btn_send_code);
        type(activity, R.id.et_code, server.codes.get(mobile));
    }

    @Test
    public void logInByAccountSavesTheSession() {
        login("zhangsan", "123456");
        CustomerBean customer = (CustomerBean) prefs().getObject(CommonParam.SAVE_CUSTOMER);
        assertEquals(1, customer.id);
        // The saved token must equal the one the server holds for customer 1.
        assertEquals(customer(customer.id + "").get("token").getAsString(), prefs().getString(CommonParam.SAVE_TOKEN));
        assertEquals("张三", prefs().getString(CommonParam.USER_NAME));
        // Login also fills InitialData, here with customer 1's unit name and id.
        assertEquals("翠苑小区", InitialData.unitName);
        assertEquals(1, InitialData.Id);
    }

    @Test
    public void logInByMobileAndCode() {
        LoginActivity activity = launch(LoginActivity.class);
        code(activity, "13800000002");
        click(activity, R.id.btn_mobile_login);
        next(activity, MainActivity.class);
        // The mobile 13800000002 belongs to lisi, whose user name is saved under UN.
        assertEquals("lisi", prefs().getString(CommonParam.UN));
    }

    @Test
    public void logInRefusals() {
        LoginActivity activity = launch(LoginActivity.class);
        click(activity, R.id.btn_login);
        // Refusals in sequence on one screen: an empty account, a wrong password, a seven-digit
        // mobile, then a wrong code.
        assertEquals("请输入账号", toast());
        type(activity, R.id.et_account, "zhangsan");
        type(activity, R.id.et_password, "wrong");
        click(activity, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        type(activity, R.id.et_mobile, "1380000");
        click(activity, R.id.btn_send_code);
        assertEquals("请输入正确的手机号", toast());
        code(activity, "13800000002");
        // Chooses a code certain to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(activity, R.id.et_code, "000000".equals(server.codes.get("13800000002")) ? "111111" : "000000");
        click(activity, R.id.btn_mobile_login);
        assertEquals("验证码错误", toast());
        // None of the refusals may have opened another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registerThenCompleteTheAddressThenLogIn() {
        RegistActivity regist = launch(RegistActivity.class);
        code(regist, "13900000009");
        type(regist, R.id.et_name, "赵六");
        type(regist, R.id.et_password, "secret");
        click(regist, R.id.btn_regist);
        AddNewAddressActivity address = next(regist, AddNewAddressActivity.class);
        click(address, R.id.are);
        // The first dialog button accepts the picker's default province, city and district.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).get(0).performClick();
        assertEquals("浙江省杭州市西湖区", text(address, R.id.are));
        click(address, R.id.are_name);
        SearchAreActivity search = next(address, SearchAreActivity.class);
        ListView units = search.findViewById(R.id.lv_unit);
        // Position 1 picks the second unit in the search list.
        units.performItemClick(null, 1, 1);
        // Robolectric does not deliver activity results by itself, so the search screen's result
        // is handed to the address screen by hand.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        type(address, R.id.are_detail, "3幢301室");
        click(address, R.id.save_address);
        next(address, LoginActivity.class);
        JsonObject saved = server.find("customers", "mobile", "13900000009");
        // The new customer's record on the server now carries the chosen unit, and logging in with
        // the new credentials proves the account works.
        assertEquals("文鼎苑", saved.get("unitName").getAsString());
        login("13900000009", "secret");
    }

    @Test
    public void addressManagementSavesTheAddress() {
        login("zhangsan", "123456");
        // TAG 0 with ADDRESS_CODE 2 opens the screen prefilled with customer 1's unit 翠苑小区.
        Intent intent = new Intent().putExtra("TAG", 0).putExtra("ADDRESS_CODE", "2");
        AddNewAddressActivity activity = launch(AddNewAddressActivity.class, intent);
        assertEquals("翠苑小区", text(activity, R.id.are_name));
        click(activity, R.id.search);
        assertEquals("搜索", toast());
        type(activity, R.id.are_detail, "2幢202室");
        click(activity, R.id.save_address);
        assertTrue(activity.isFinishing());
        // Saving writes the address in three places: preferences, InitialData and the server
        // record.
        assertEquals("2幢202室", prefs().getString(CommonParam.SAVE_ADDRESS));
        assertEquals("2幢202室", InitialData.address);
        assertEquals("2幢202室", customer("1").get("address").getAsString());
    }

    @Test
    public void aProvinceWithoutCitiesDropsTheCityAndDistrictPickedBefore() {
        login("zhangsan", "123456");
        Intent intent = new Intent().putExtra("TAG", 0).putExtra("ADDRESS_CODE", "1");
        AddNewAddressActivity activity = launch(AddNewAddressActivity.class, intent);
        click(activity, R.id.are);
        // The default is confirmed first, so a city and district are already picked before the
        // province changes.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).get(0).performClick();
        click(activity, R.id.are);
        // Index 2 is set through NumberPicker's private setValueInternal with notify true, so its
        // value-change listener runs as if the wheel had been scrolled.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The user turns the province wheel to its third entry.
        ReflectionHelpers.callInstanceMethod(views(picker, NumberPicker.class).get(0), "setValueInternal", from(int.class, 2), from(boolean.class, true));
        views(picker, Button.class).get(0).performClick();
        assertEquals("澳门特别行政区", text(activity, R.id.are));
        click(activity, R.id.are_name);
        // The search request's pca extra then holds only the province code, with null for city and
        // district.
        assertEquals("820000,null,null", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("pca"));
    }

    @Test
    public void resetThePasswordThenLogInWithIt() {
        ForgetPasswordActivity activity = launch(ForgetPasswordActivity.class);
        code(activity, "13800000002");
        type(activity, R.id.et_password, "newpass");
        click(activity, R.id.btn_submit);
        // A finished activity means the reset was accepted; logging in as lisi with the new
        // password proves it reached the server.
        assertTrue(activity.isFinishing());
        login("lisi", "newpass");
    }

    @Test
    public void changeThePasswordFromTheSettings() {
        login("zhangsan", "123456");
        SetActivity set = launch(SetActivity.class);
        click(set, R.id.tv_fix_password);
        ForgetPasswordActivity activity = next(set, ForgetPasswordActivity.class);
        code(activity, "13800000001");
        type(activity, R.id.et_password, "changed");
        click(activity, R.id.btn_submit);
        assertEquals("密码已修改", toast());
        // The change is checked on the server record, not only through the toast.
        assertEquals("changed", customer("1").get("password").getAsString());
    }

    @Test
    public void logOutClearsTheSession() {
        login("zhangsan", "123456");
        SetActivity set = launch(SetActivity.class);
        click(set, R.id.tv_logout);
        next(set, LoginActivity.class);
        // Logout removes the saved customer object and returns to LoginActivity.
        assertNull(prefs().getObject(CommonParam.SAVE_CUSTOMER));
    }

    @Test
    public void anExpiredTokenGoesToTheLoginScreen() {
        login("zhangsan", "123456");
        // The server's token no longer matches the saved one, so the next authenticated request is
        // refused.
        customer("1").addProperty("token", "expired");
        Intent intent = new Intent().putExtra("TAG", 0).putExtra("pca", "330000,330100,330106");
        SearchAreActivity activity = launch(SearchAreActivity.class, intent);
        next(activity, LoginActivity.class);
        // The refused token is cleared from preferences, leaving an empty string.
        assertEquals("", prefs().getString(CommonParam.SAVE_TOKEN));
    }

    @Test
    public void withoutTheServerTheAreaPickerReadsTheBundledAreas() {
        // With the server stopped, the area request fails and a network toast appears.
        server.stop();
        Intent intent = new Intent().putExtra("TAG", 1).putExtra("ADDRESS_CODE", "1").putExtra("USERID", 3);
        AddNewAddressActivity activity = launch(AddNewAddressActivity.class, intent);
        assertEquals("网络连接失败，请稍后再试", toast());
        // initJsonData(null) is then called directly, and the picker must still offer the same
        // default as in the online registration test.
        activity.initJsonData(null);
        click(activity, R.id.are);
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).get(0).performClick();
        assertEquals("浙江省杭州市西湖区", text(activity, R.id.are));
    }
}
