/*
 * Exercises the door recycling order list: three pager tabs of orders, read by their time text,
 * then cancelling and deleting through a row's operate button. It also covers opening a failed
 * order's detail and coming back, and booking a new order, which first needs an address. Helpers
 * log in, show a pager page and read its views. Each test checks the screens together with the
 * records held by server.
 */
package com.syrania.zyy.residentapp;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrania.zyy.residentapp.login.activity.AddNewAddressActivity;
import com.syrania.zyy.residentapp.login.activity.AddNewReBackActivity;
import com.syrania.zyy.residentapp.login.activity.HomeReBackActivity;
import com.syrania.zyy.residentapp.login.activity.ReDetailFailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecycleTest extends AppTest {

    private HomeReBackActivity open() {
        login("zhangsan", "123456");
        return launch(HomeReBackActivity.class);
    }

    /** Shows the pager's page and gives its view. */
    private View page(HomeReBackActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        settle();
        // Relies on the adapter's getItem giving the fragment the pager already shows, since a
        // newly made fragment would have no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /** The order times listed on the page. */
    private List<String> times(HomeReBackActivity activity, int page) {
        List<String> times = new ArrayList<>();
        for (TextView view : views(page(activity, page), TextView.class)) {
            if (view.getId() == R.id.re_back_time) {
                // substring(5) drops the first five characters of the time text, leaving only the
                // date and time the tests compare. A text shorter than five characters would
                // throw.
                times.add(view.getText().toString().substring(5));
            }
        }
        return times;
    }

    /**
     * findViewById finds the first matching view in the page, so this taps the first row's
     * control.
     */
    private void tap(HomeReBackActivity activity, int page, int id) {
        page(activity, page).findViewById(id).performClick();
        settle();
    }

    @Test
    public void eachTabListsItsStatus() {
        HomeReBackActivity activity = open();
        // Each tab starts with one order, so every list holds a single time.
        assertEquals("[2026-12-20 09:00]", times(activity, 0).toString());
        assertEquals("[2026-11-20 09:00]", times(activity, 1).toString());
        assertEquals("[2026-11-10 15:00]", times(activity, 2).toString());
    }

    @Test
    public void cancelMovesAnOrderOutOfOngoing() {
        HomeReBackActivity activity = open();
        // On tab 0 the operate button cancels. The order leaves tab 0 and joins tab 2, which goes
        // from one order to two.
        tap(activity, 0, R.id.re_back_operate);
        assertEquals("预约已取消", toast());
        assertTrue(times(activity, 0).isEmpty());
        assertEquals(2, times(activity, 2).size());
    }

    @Test
    public void deleteRemovesAFailedOne() {
        HomeReBackActivity activity = open();
        // On tab 2 the same button deletes outright: the row goes, and so does the doorOrders
        // record with id 3 in server.
        tap(activity, 2, R.id.re_back_operate);
        assertTrue(times(activity, 2).isEmpty());
        assertNull(server.find("doorOrders", "id", "3"));
    }

    @Test
    public void detailThenBackToItsTab() {
        HomeReBackActivity activity = open();
        ((View) page(activity, 2).findViewById(R.id.re_back_time).getParent()).performClick();
        ReDetailFailActivity detail = next(activity, ReDetailFailActivity.class);
        assertTrue(activity.isFinishing());
        // The (.|\n)* part lets the pattern span the lines between the failure heading and the
        // remark at the end.
        assertTrue(text(detail, R.id.detail).matches("交易失败\n(.|\n)*备注：纸箱"));
        click(detail, R.id.capture_imageview_back);
        HomeReBackActivity back = next(detail, HomeReBackActivity.class);
        // Back starts a new list activity, which must open on tab 2, where the order came from.
        assertEquals(2, ((ViewPager) back.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void bookingLandsInOngoing() {
        HomeReBackActivity activity = open();
        JsonObject customer = server.find("customers", "id", "1");
        // The customer record is edited in place, relying on find giving the stored object. With
        // unitId 0, add_reback leads to the address form; with 1, it leads to the booking form.
        customer.addProperty("unitId", 0);
        click(activity, R.id.add_reback);
        // getNextStartedActivity takes that start off Robolectric's queue of started activities,
        // so the next check sees the start from the second click.
        assertEquals(AddNewAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        customer.addProperty("unitId", 1);
        click(activity, R.id.add_reback);
        AddNewReBackActivity add = next(activity, AddNewReBackActivity.class);
        assertEquals("浙江省杭州市西湖区翠苑小区1幢101室", text(add, R.id.tv_address));
        click(add, R.id.btn_submit);
        // A submit with no time is refused with a toast and the form stays open.
        assertEquals("请输入预约时间", toast());
        type(add, R.id.et_time, "2026-12-30 10:00");
        click(add, R.id.btn_submit);
        HomeReBackActivity list = next(add, HomeReBackActivity.class);
        // The new booking is listed after the existing one on tab 0.
        assertEquals("[2026-12-20 09:00, 2026-12-30 10:00]", times(list, 0).toString());
    }
}
