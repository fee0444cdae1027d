/*
 * Checks the logged-in customer's list of reports: its order, paging by ten, and posting a new
 * report with a photo. Tests seed extra rows straight into the server's reports table before the
 * screen loads. They then compare the list's first row and item count with what the server holds.
 */
package com.syrania.zyy.residentapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrania.zyy.residentapp.login.activity.ShiJianListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventTest extends AppTest {

    private ShiJianListActivity events() {
        login("zhangsan", "123456");
        return launch(ShiJianListActivity.class);
    }

    private String first(ShiJianListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.general_rv);
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void listsTheCustomersEventsNewestFirstPageByPage() {
        for (int i = 0; i < 10; i++) {
            // deepCopy keeps each added row separate; adding the same object every time would let
            // the later addProperty calls change every copy.
            JsonObject row = server.find("reports", "id", "1").deepCopy();
            // Ids 10 to 19 are newer than the stored rows, so the last one added, titled with 9,
            // heads the list.
            row.addProperty("id", 10 + i);
            row.addProperty("title", "事件" + i);
            server.store.getAsJsonArray("reports").add(row);
        }
        ShiJianListActivity activity = events();
        assertEquals("事件9", first(activity));
        RecyclerView list = activity.findViewById(R.id.general_rv);
        // The first page holds ten rows even though the customer has more.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        settle();
        // Scrolling to the last row loads the next page: the ten copies plus the customer's two
        // stored reports make 12.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aReportWithAPhotoThenHeadsTheList() {
        ShiJianListActivity activity = events();
        type(activity, R.id.et_title, "楼道堆物");
        type(activity, R.id.et_content, "5幢楼道堆满杂物");
        click(activity, R.id.iv_photo);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries an 8 by 8 bitmap under "data", the way a thumbnail comes back.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        click(activity, R.id.btn_submit);
        assertEquals("楼道堆物", first(activity));
        // A successful post clears the title field.
        assertEquals("", text(activity, R.id.et_title));
        JsonObject row = server.find("reports", "title", "楼道堆物");
        assertEquals(1, row.get("customerId").getAsInt());
        // The photo is uploaded, and its address is saved with the report under the customer's id
        // 1.
        assertTrue(row.get("imgUrl").getAsString().endsWith("/uploads/1.jpg"));
    }

    @Test
    public void anEmptyTitleOrContentIsRefused() {
        ShiJianListActivity activity = events();
        type(activity, R.id.et_title, "标题");
        click(activity, R.id.btn_submit);
        assertEquals("请输入标题和内容", toast());
        type(activity, R.id.et_title, "");
        type(activity, R.id.et_content, "内容");
        click(activity, R.id.btn_submit);
        assertEquals("请输入标题和内容", toast());
        // Neither refused post reaches the server, which still holds its three seeded reports.
        assertEquals(3, server.table("reports").size());
    }
}
