/*
 * Turns push messages into system notifications through NotificationManager, using the one Context
 * given at construction. showNotificationMessage posts each message on a fixed channel: a big
 * picture when an image URL decodes, big text otherwise. isAppIsInBackground lets a caller decide
 * whether to notify at all, and playNotificationSound plays the device's default notification
 * tone.
 */
package com.prileria.webservice.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Shows the push messages as notifications on the channel "lms_notif_id".
 */
public class NotificationUtils {

    /**
     * The channel is created and the builder posts under this same id; on API 26 and later a
     * notification whose channel id has no created channel is not shown.
     */
    private static final String CHANNEL_ID = "lms_notif_id";
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * True unless one of the app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list falls through to true, so the app then counts as in the background.
        if (processes != null)
            for (ActivityManager.RunningAppProcessInfo process : processes)
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null)
                    for (String pkg : process.pkgList)
                        if (pkg.equals(context.getPackageName()))
                            return false;
        return true;
    }

    public void playNotificationSound() {
        // getRingtone can return null, for instance when no default notification sound is
        // available; then nothing plays.
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null)
            ringtone.play();
    }

    /**
     * Passes a null image URL, so the notification always uses the big-text style.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, PendingIntent pendingIntent) {
        showNotificationMessage(title, message, timeStamp, intent, null, pendingIntent);
    }

    /**
     * With an image URL the image is downloaded here (the caller runs off the main thread) and
     * shown as a big picture. Without a pending intent one is made from intent.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl, PendingIntent pendingIntent) {
        // A null or empty message posts nothing, even when a title is given.
        if (TextUtils.isEmpty(message))
            return;
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 and this
        // intent's filter, so the newest extras win. FLAG_IMMUTABLE is required from API 31 on.
        if (pendingIntent == null)
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Done on every call; the channel is created the first time, and later calls with the same
        // id keep the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "lms_notif_chanel", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setWhen(parseTime(timeStamp));
        // The download blocks the calling thread. A failed download or undecodable data gives
        // null, and the notification falls back to big text.
        Bitmap image = TextUtils.isEmpty(imageUrl) ? null : download(imageUrl);
        if (image != null)
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message));
        else
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // The id comes from the clock truncated to int, so each call adds a new notification
        // instead of replacing the last; two calls in the same millisecond share an id.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * "1500" gives 1500. "0", "-5", "abc" and null (Long.parseLong throws NumberFormatException on
     * null) give the current time.
     */
    private static long parseTime(String timeStamp) {
        try {
            long time = Long.parseLong(timeStamp);
            return time > 0 ? time : System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Any failure (bad URL, I/O error) returns null. decodeStream also returns null for data it
     * cannot decode.
     */
    private static Bitmap download(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
