/*
 * Handles a refreshed Firebase token: saves it in shared preferences, registers it with the
 * backend and broadcasts it locally as registrationComplete. Registration builds a push object
 * holding device details, app version, user id and the token. It then subscribes to the account
 * store call, which starts the request.
 */
package com.prileria.lms.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.DeviceHelper;
import com.prileria.webservice.webservice.notification.GcmObj;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        storeRegIdInPref(refreshedToken);

        sendRegistrationToServer(refreshedToken, this);

        // Local broadcast within this process only; receivers listen for the action
        // registrationComplete and read the token extra.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    public void sendRegistrationToServer(final String token, final Context context) {
        JSONObject objDeviceInfo = new JSONObject();
        // Scans the constants in Build.VERSION_CODES for the one equal to the running SDK level to
        // record its name; for example, a device on level 28 gets name P, sdk 28 and its release
        // string.
        for (Field code : Build.VERSION_CODES.class.getFields()) {
            String name = code.getName();
            // Stays -1 when a field cannot be read, and -1 never matches a real SDK level.
            int api = -1;
            try {
                // The fields are static, so the object argument is ignored.
                api = code.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (api == Build.VERSION.SDK_INT) {
                try {
                    objDeviceInfo.put("android", Build.VERSION.RELEASE);
                    objDeviceInfo.put("name", name);
                    objDeviceInfo.put("sdk", api);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.e(TAG, "sendRegistrationToServer");

        GcmObj objPush = new GcmObj();
        // The note carries the device-info JSON built above, or empty braces if no code matched.
        objPush.setApplication(ReleaseInfo.getInfo().appNotifId());
        objPush.setNote(objDeviceInfo.toString());
        objPush.setPlatform("android");
        try {
            // A missing package info only leaves out the version; the rest is still sent.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            objPush.setVersion(version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        objPush.setToken(token);
        objPush.setSui(AppHelper.getSui(context));
        objPush.setType("gcm_token");
        objPush.setUser_id(AppStore.getUserId());
        objPush.setLat(DeviceHelper.getDeviceModel());

        // Subscribing starts the call; completion and errors lead to no action here.
        new AccountStore().MobileClientInsert(objPush).subscribe(new Subscriber<BaseResponse>() {
            public void onCompleted() {
            }

            public void onError(Throwable error) {
            }

            public void onNext(BaseResponse baseResponse) {
                int res = baseResponse.getTypeInt();
            }
        });
    }

    private void storeRegIdInPref(String token) {
        // Stored under regId in the private ah_firebase preferences; commit writes synchronously.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();
    }
}
