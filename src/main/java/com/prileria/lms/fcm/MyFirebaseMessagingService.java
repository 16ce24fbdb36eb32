/*
 * Turns incoming Firebase messages into system notifications. A notification payload is shown
 * directly, and only while the app is in the foreground, on a low-importance channel that uses the
 * large icon as a big picture. A data payload is converted to JSON through Gson and its fields are
 * read with defaults. The tap intent then targets MainActivity or the click action, carries the
 * payload as EXTRADATA, and goes to NotificationUtils with or without an image. Both paths play
 * the notification sound.
 */
package com.prileria.lms.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;
import com.prileria.lms.R;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.utils.NotificationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    private NotificationUtils notificationUtils;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e(TAG, "From: " + message.getFrom());
        if (message == null)
            return;

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            handleNotification(message);
        }

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + message.getData().toString());
            try {
                // RemoteMessage data is a string map, so Gson renders it as a flat JSON object in
                // which every value, payload included, is a string.
                String json = new GsonBuilder().create().toJson(message.getData());
                handleDataMessage(new JSONObject(json));
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

    }

    private void handleNotification(RemoteMessage message) {
        // In the background the system tray usually shows notification payloads itself, so this
        // branch acts only in the foreground.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            String title = message.getNotification().getTitle();
            String body = message.getNotification().getBody();
            String clickAction = message.getNotification().getClickAction();

            // Without a click action the tap opens the main screen, as for a data message.
            Intent intent = TextUtils.isEmpty(clickAction) ? new Intent(this, MainActivity.class) : new Intent(clickAction);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means the pending intent can fire only once; from
            // Android 12 on, a pending intent must say whether it is mutable.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O on; creating a channel with an id that already
            // exists does not add a second one, so this can run for each message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The channel id must match the one given to the builder below, or the
                // notification has no channel on Android O and later.
                NotificationChannel channel = new NotificationChannel("lms_notif_id", "lms_notif_chanel", NotificationManager.IMPORTANCE_LOW);

                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }

            // The same decoded bitmap serves as the large icon and as the expanded big picture.
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.background);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "lms_notif_id")
                            .setContentTitle(title)
                            .setContentText(body)
                            .setSmallIcon(R.drawable.financial)
                            .setAutoCancel(true)
                            .setWhen(0)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(largeIcon)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeIcon).bigLargeIcon(largeIcon));

            // Uses the fixed id 0, so each new notification from this path replaces the previous
            // one.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());


            new NotificationUtils(getApplicationContext()).playNotificationSound();
        }

    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            // Missing keys fall back to defaults: the title string, an empty message, image and
            // click action, timestamp 0 and is_background false.
            String title = json.has("title") ? json.getString("title") : "توجه";
            String message = json.has("message") ? json.getString("message") : "";
            // getBoolean also accepts the strings true and false, which is the form the value
            // arrives in here.
            boolean isBackground = json.has("is_background") && json.getBoolean("is_background");
            String imageUrl = json.has("image") ? json.getString("image") : "";
            String timestamp = json.has("timestamp") ? json.getString("timestamp") : "0";
            String clickAction = json.has("click_action") ? json.getString("click_action") : "";
            String id;
            if (json.has("m_id")) {
                id = json.getString("m_id");
            }

            // The payload stays empty when absent and is passed unchanged as the EXTRADATA extra.
            String payload = "";

            if (json.has("payload")) {
                payload = json.get("payload").toString();
            }

            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);
            Log.e(TAG, "isBackground: " + isBackground);
            Log.e(TAG, "imageUrl: " + imageUrl);
            Log.e(TAG, "timestamp: " + timestamp);

            Intent intent;
            PendingIntent pendingIntent = null;
            // Without a click action the pending intent stays null and the intent for MainActivity
            // goes to NotificationUtils; with one, a one-shot pending intent is built here.
            if (TextUtils.isEmpty(clickAction)) {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("EXTRADATA",payload);
            } else {
                intent = new Intent(clickAction);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXTRADATA",payload);
                // A request code of its own per message, so an earlier pending intent for the same
                // action is not reused with that message's payload.
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }

            // An empty image URL picks the plain notification; otherwise the big-image variant
            // receives the URL.
            if (TextUtils.isEmpty(imageUrl)) {
                showNotificationMessage(getApplicationContext(), title, message, timestamp, intent, pendingIntent);
            } else {
                showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, intent, imageUrl, pendingIntent);
            }

            // play notification sound
            new NotificationUtils(getApplicationContext()).playNotificationSound();

        } catch (JSONException e) {
            // Parse failures and any other exception are logged, so a bad message produces no
            // notification and no sound.
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent, PendingIntent pendingIntent) {
        // Each call creates a fresh NotificationUtils and stores it in the field.
        notificationUtils = new NotificationUtils(context);
        // setFlags replaces any flags set earlier, including CLEAR_TOP from handleDataMessage,
        // with new task plus clear task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, pendingIntent);
    }

    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl, PendingIntent pendingIntent) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same as showNotificationMessage, but passes the image URL to the NotificationUtils
        // overload that takes one.
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl, pendingIntent);
    }
}
