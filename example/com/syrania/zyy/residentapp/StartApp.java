/*
 * Boots the resident app end to end under Robolectric with native graphics. It starts
 * ResidentServer, publishes its URL under JParams.SERVER_PROPERTY, and resolves the launcher
 * activity from the package manager rather than naming a class. It then drives that activity
 * through setup, drains the main looper, and renders the decor view into a bitmap written as PNG.
 * The property is set before the activity is built, so anything the activity requests during setup
 * already sees the local address.
 */
package com.syrania.zyy.residentapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.volley.pojos.params.JParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.ResidentServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a resident would: the server stand-in on a free loopback port, the request
 * layer pointed at it, and the manifest's launcher activity under Robolectric. Saves a PNG of the
 * screen and prints where. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose, so the real port is only known through url() after
        // construction.
        ResidentServer server = new ResidentServer(0);
        System.setProperty(JParams.SERVER_PROPERTY, server.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by the name in the intent's component, so the test follows whatever
        // the manifest declares; setup() takes it through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Runs work posted to the main looper during setup, so layout passes and queued callbacks
        // finish before the screen is measured and drawn.
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screenshot.dir system property overrides the output folder, and mkdirs creates it on
        // a first run.
        File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " started against " + server.url() + "; screen saved to " + file.getAbsolutePath());
        server.stop();
    }
}
