/*
 * Gives every test in the package a fresh ResidentServer, a set of granted permissions, and
 * helpers that drive screens the way a user would. Each test runs startServer first. It records
 * how many requests are already outstanding and publishes the server's address through a system
 * property before any screen starts. The helpers that can set off requests (launch, click, next,
 * login) end by calling settle, so the assertions that follow see the screen after its answers
 * arrive. The server stops after each test.
 */
package com.syrania.zyy.residentapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.pojos.params.JParams;
import com.syrania.zyy.residentapp.login.activity.LoginActivity;
import com.syrania.zyy.residentapp.login.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ResidentServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created anew for each test; subclasses read and seed its tables directly.
     */
    protected ResidentServer server;
    /** Requests that earlier tests left unanswered when their looper was reset. */
    private int lost;

    @Before
    public void startServer() throws Exception {
        // Grants these permissions up front, so screens that check them go ahead without a runtime
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Taken before this test makes any request, so settle does not wait on requests that
        // earlier tests never saw answered.
        lost = JParams.pending();
        server = new ResidentServer(0);
        // Set before any activity starts, so the app's requests go to this test's server.
        System.setProperty(JParams.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until no request is waiting for its answer and nothing is left to do. */
    protected void settle() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Stops after three quiet passes in a row or after 15 seconds, whichever comes first; any
        // busy pass resets the count.
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            try {
                // Gives background threads time to answer between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // A pass is quiet when pending requests have fallen back to at most the baseline and
            // the looper has nothing queued; with lost at 2, a pass that sees 3 pending resets
            // quiet to 0.
            quiet = JParams.pending() <= lost && shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when settle begins.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Launches the screen that the given one started last, which must be of this type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The views of this type under root, in layout order. */
    protected <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // A root that is not a ViewGroup skips the loop; children are walked depth-first in index
        // order, so a parent comes before its descendants.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen; the session is then saved as the app saves it. */
    protected void login(String account, String password) {
        LoginActivity activity = launch(LoginActivity.class);
        type(activity, R.id.et_account, account);
        type(activity, R.id.et_password, password);
        click(activity, R.id.btn_login);
        // A successful login starts MainActivity; any other outcome fails here.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
