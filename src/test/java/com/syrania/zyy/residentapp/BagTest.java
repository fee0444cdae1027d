/*
 * Drives the bag screen against the test server: listing the bags bound to an account, binding one
 * by typed code or by scan result, and deleting them. Each test logs in first so the screen loads
 * that session's bags. bags() reads the codes back from the list's views, so the order asserted is
 * the order shown.
 */
package com.syrania.zyy.residentapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.login.activity.LaJiDaiActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen lets the list lay out every row, which bags() needs because it reads only views
 * that exist.
 */
@Config(qualifiers = "h1200dp")
public class BagTest extends AppTest {

    /**
     * Logging in first saves the session that LaJiDaiActivity reads when it loads.
     */
    private LaJiDaiActivity open(String account, String password) {
        login(account, password);
        return launch(LaJiDaiActivity.class);
    }

    /** The bag codes listed. */
    private List<String> bags(Activity activity) {
        List<String> bags = new ArrayList<>();
        for (TextView view : views(activity.findViewById(R.id.general_rv), TextView.class)) {
            if (view.getId() == R.id.bag_number) {
                // Keeps the text after its first five characters, which is the code itself.
                bags.add(view.getText().toString().substring(5));
            }
        }
        return bags;
    }

    /** Types the code into the manual-entry dialog and confirms it; gives the dialog. */
    private Dialog bindByDialog(Activity activity, String code) {
        click(activity, R.id.scanner_input_code);
        // The dialog opened by the click; its field and button are reached through the dialog, not
        // the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input_code)).setText(code);
        dialog.findViewById(R.id.yes_bind).performClick();
        settle();
        return dialog;
    }

    @Test
    public void listsTheBoundBagsOrTheEmptyState() {
        LaJiDaiActivity activity = open("zhangsan", "123456");
        assertEquals("浙江省杭州市翠苑小区1幢101室", text(activity, R.id.adress));
        assertEquals("C10001", text(activity, R.id.car_num));
        assertEquals("[B10001, B10002]", bags(activity).toString());
        assertEquals(View.GONE, activity.findViewById(R.id.image_no_data_tv).getVisibility());
        // A second account with no bags shows the empty-state view instead of rows.
        activity = open("lisi", "654321");
        assertTrue(bags(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_no_data_tv).getVisibility());
    }

    @Test
    public void bindByDialogRefusingEmptyAndDuplicateCodes() {
        LaJiDaiActivity activity = open("zhangsan", "123456");
        // An empty code keeps the dialog open and only shows a toast.
        assertTrue(bindByDialog(activity, "").isShowing());
        assertEquals("请输入垃圾袋码", toast());
        // A new code closes the dialog and is appended after the existing two.
        assertFalse(bindByDialog(activity, "B20001").isShowing());
        assertEquals("[B10001, B10002, B20001]", bags(activity).toString());
        // An already bound code is refused with a toast and adds no row, so the count stays at 3.
        bindByDialog(activity, "B10001");
        assertEquals("该垃圾袋已被绑定", toast());
        assertEquals(3, bags(activity).size());
    }

    @Test
    public void bindByScan() {
        LaJiDaiActivity activity = open("zhangsan", "123456");
        click(activity, R.id.bind_input_code);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner's answer comes back under the "codedContent" extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "B30001"));
        settle();
        assertEquals("[B10001, B10002, B30001]", bags(activity).toString());
    }

    @Test
    public void deleteUntilNoneIsLeft() {
        LaJiDaiActivity activity = open("zhangsan", "123456");
        // findViewById finds the delete button of the first row, so this click removes B10001 and
        // the next one removes B10002.
        click(activity, R.id.bag_delete);
        assertEquals("[B10002]", bags(activity).toString());
        click(activity, R.id.bag_delete);
        assertTrue(bags(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_no_data_tv).getVisibility());
        // The deletions reach the server, whose bound-bag table ends empty.
        assertTrue(server.table("boundBags").isEmpty());
    }
}
