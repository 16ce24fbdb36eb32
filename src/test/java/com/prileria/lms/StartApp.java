/*
 * A single Robolectric test that walks the app's screen chain. The class hooks own the server's
 * lifetime. start builds the launcher activity, then for at most ten screens runs the main looper
 * for five seconds of simulated time, records the screen and builds the next activity that screen
 * started. The walk stops when no activity with a component was started.
 */
package com.prileria.lms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prileria.server.LmsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would, against the backend's stand-in (stubs/server, started here on
 * 127.0.0.1 from its seed file; System property api.link points the app at it): launches the
 * manifest's launcher activity, lets the main looper run, follows each screen that a screen starts, prints it (activity and visible texts)
 * and draws the last one into target/screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static LmsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LmsServer.start(0, "stubs/server/seed.json");
        System.setProperty("api.link", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start and resume, so the window and views exist when the screen is
        // read.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The cap of ten ends the walk even if screens keep starting one another.
        for (int screens = 0; screens < 10 && activity != null; screens++) {
            // Each pass advances the looper's clock by 100 ms (5 s in all) and sleeps 50 ms of
            // real time, so replies arriving on background threads can post back to the main
            // thread.
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("== " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            draw(activity);
            // Each call removes one intent from the started-activity queue, so only the first
            // activity a screen started is followed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component names no class to build, so the walk ends there.
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void draw(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured at a fixed 480 × 800 px, independent of the emulated display's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Overwritten for each screen, so the file holds the last one drawn; the target directory
        // must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
