/*
 * Feeds FCM message intents through the manifest-registered messaging service and inspects what
 * reaches the shadow NotificationManager: text, title, picture and the intent behind each tap.
 * Data messages (plain title, message, click_action and payload extras) are expected to show every
 * time and to open MainActivity or the activity answering their click_action, with the payload
 * carried as EXTRADATA. Notification messages (gcm.notification.* extras) are expected to show
 * only while the process is reported as foreground. One test follows a news tap through
 * NewsActivity into NewsDetailActivity and waits for the title loaded from the server.
 */
package com.prileria.lms.fcm;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.activity.VClassActivity;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.lms.view.news.activity.NewsActivity;
import com.prileria.lms.view.news.activity.NewsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * This is the action the messaging service answers, and every test delivers through it using
     * the shared deliver helper.
     */
    private static final String MESSAGE = "com.google.firebase.MESSAGING_EVENT";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Finds the notification whose EXTRA_TEXT equals the text and fails with that text when none
     * matches; String.valueOf lets a notification without text be compared without a null check.
     */
    private Notification shown(String text) {
        for (Notification n : shown())
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        throw new AssertionError("no notification " + text);
    }

    /**
     * Replaces the faked process list with one entry for this package at the given importance,
     * which is what the service's foreground check sees.
     */
    private void appIn(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /**
     * Reads the intent that Robolectric saved inside the contentIntent, without sending it.
     */
    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The activity the system starts for a tap: the manifest's one answering the intent with category DEFAULT. */
    private String opens(Intent tap) {
        // Resolving by action and filters instead of by an explicit component checks an implicit
        // click_action against the manifest.
        ResolveInfo info = app.getPackageManager().resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity answers " + tap.getAction(), info);
        return info.activityInfo.name;
    }

    @Test
    public void dataMessagesBecomeNotificationsOpeningTheMainScreenOrTheirClickAction() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        // The image points at a file on the host, so EXTRA_PICTURE below is present only if the
        // service fetched and decoded it.
        MyFirebaseInstanceIDServiceTest.deliver(new Intent(MESSAGE).putExtra("from", "lms")
                .putExtra("title", "New quiz").putExtra("message", "Week 2 quiz is open")
                .putExtra("image", LmsHost.server.url() + "files/chart-1.png").putExtra("payload", "{\"newsId\":\"3\"}"));
        Notification plain = shown("Week 2 quiz is open");
        assertEquals("New quiz", plain.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(plain.extras.get(Notification.EXTRA_PICTURE));
        // With no click_action, the tap names MainActivity directly, so the component can be read
        // without resolving.
        assertEquals(MainActivity.class.getName(), tapOf(plain).getComponent().getClassName());
        assertEquals("{\"newsId\":\"3\"}", tapOf(plain).getStringExtra("EXTRADATA"));

        MyFirebaseInstanceIDServiceTest.deliver(new Intent(MESSAGE).putExtra("title", "News").putExtra("message", "New courses")
                .putExtra("click_action", "com.prileria.lms.OPEN_NEWS").putExtra("payload", "{\"newsId\":\"2\"}"));
        Intent tap = tapOf(shown("New courses"));
        assertEquals(NewsActivity.class.getName(), opens(tap));
        // NewsActivity is started with the tap intent itself and is expected to read EXTRADATA and
        // start the detail screen for news 2.
        Robolectric.buildActivity(NewsActivity.class, tap).setup();
        Intent[] detail = {null};
        // Polls until an activity start is recorded; the assignment inside the condition keeps
        // that intent.
        LmsHost.idleUntil(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewsDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        TextView title = Robolectric.buildActivity(NewsDetailActivity.class, detail[0]).setup().get().findViewById(R.id.txt_title_detail);
        // The title arrives after a server fetch, so the test waits for non-empty text before
        // comparing.
        LmsHost.idleUntil(() -> title.getText().length() > 0);
        assertEquals("New staff courses", title.getText().toString());
    }

    @Test
    public void eachDataMessageTapCarriesItsOwnPayload() throws Exception {
        for (String id : new String[]{"2", "3"}) {
            MyFirebaseInstanceIDServiceTest.deliver(new Intent(MESSAGE).putExtra("message", "News " + id)
                    .putExtra("click_action", "com.prileria.lms.OPEN_NEWS").putExtra("payload", "{\"newsId\":\"" + id + "\"}"));
            // Advances the shadow clock one second between the two deliveries so they do not share
            // a timestamp; the checks below confirm the second tap did not overwrite the first
            // tap's payload.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        assertEquals("{\"newsId\":\"2\"}", tapOf(shown("News 2")).getStringExtra("EXTRADATA"));
        assertEquals("{\"newsId\":\"3\"}", tapOf(shown("News 3")).getStringExtra("EXTRADATA"));
    }

    @Test
    public void notificationMessageShowsOnlyWhileTheAppIsInFront() throws Exception {
        Intent message = new Intent(MESSAGE).putExtra("gcm.notification.title", "Live class")
                .putExtra("gcm.notification.body", "The class starts now").putExtra("gcm.notification.click_action", "com.prileria.lms.OPEN_VCLASS");
        // A cached process stands for the app in the background, where this kind of message must
        // show nothing.
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        MyFirebaseInstanceIDServiceTest.deliver(message);
        assertEquals(0, shown().size());

        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        MyFirebaseInstanceIDServiceTest.deliver(message);
        assertEquals("Live class", shown("The class starts now").extras.getString(Notification.EXTRA_TITLE));
        // gcm.notification.click_action becomes the tap's action, which the manifest resolves to
        // VClassActivity.
        assertEquals(VClassActivity.class.getName(), opens(tapOf(shown("The class starts now"))));

        // The process is still marked foreground from the step above; without a click_action, the
        // tap falls back to MainActivity.
        MyFirebaseInstanceIDServiceTest.deliver(new Intent(MESSAGE).putExtra("gcm.notification.title", "Notice")
                .putExtra("gcm.notification.body", "Fees are due"));
        assertEquals(MainActivity.class.getName(), opens(tapOf(shown("Fees are due"))));
    }
}
