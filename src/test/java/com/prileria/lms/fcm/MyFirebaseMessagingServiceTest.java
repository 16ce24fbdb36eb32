package com.prileria.lms.fcm;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prileria.lms.LmsHost;
import com.prileria.lms.view.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static final String MESSAGE = "com.google.firebase.MESSAGING_EVENT";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Notification shown(String text) {
        for (Notification n : shown())
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        throw new AssertionError("no notification " + text);
    }

    private void appIn(int importance) {
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(this.app.getPackageName(), 1, new String[]{this.app.getPackageName()});
        app.importance = importance;
        shadowOf((ActivityManager) this.app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
    }

    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessagesBecomeNotificationsOpeningTheMainScreenOrTheirClickAction() throws Exception {
        MyFirebaseInstanceIDServiceTest.deliver(new Intent(MESSAGE).putExtra("from", "lms")
                .putExtra("title", "New quiz").putExtra("message", "Week 2 quiz is open")
                .putExtra("image", LmsHost.server.url() + "files/chart-1.png").putExtra("payload", "{\"newsId\":\"3\"}"));
        Notification plain = shown("Week 2 quiz is open");
        assertEquals("New quiz", plain.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(plain.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), tapOf(plain).getComponent().getClassName());
        assertEquals("{\"newsId\":\"3\"}", tapOf(plain).getStringExtra("EXTRADATA"));

        MyFirebaseInstanceIDServiceTest.deliver(new Intent(MESSAGE).putExtra("message", "Room changed")
                .putExtra("click_action", "OPEN_NEWS").putExtra("payload", "{\"newsId\":\"4\"}"));
        Notification action = shown("Room changed");
        assertEquals("OPEN_NEWS", tapOf(action).getAction());
        assertEquals("{\"newsId\":\"4\"}", tapOf(action).getStringExtra("EXTRADATA"));
    }

    @Test
    public void notificationMessageShowsOnlyWhileTheAppIsInFront() throws Exception {
        Intent message = new Intent(MESSAGE).putExtra("gcm.notification.title", "Exam")
                .putExtra("gcm.notification.body", "Results are out").putExtra("gcm.notification.click_action", "OPEN_EXAM");
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        MyFirebaseInstanceIDServiceTest.deliver(message);
        assertEquals(0, shown().size());

        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        MyFirebaseInstanceIDServiceTest.deliver(message);
        assertEquals("Exam", shown("Results are out").extras.getString(Notification.EXTRA_TITLE));
        assertEquals("OPEN_EXAM", tapOf(shown("Results are out")).getAction());
    }
}
