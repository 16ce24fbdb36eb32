package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's FirebaseInstanceIdService, whose support-library build no registry
 * serves here: the push service is a cloud service, not rebuilt. Starting the service (the
 * manifest gives it the com.google.firebase.INSTANCE_ID_EVENT action) stands for a new token:
 * onTokenRefresh runs on the main thread and the service stops.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
