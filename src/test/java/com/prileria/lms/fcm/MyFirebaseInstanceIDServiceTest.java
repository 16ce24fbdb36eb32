/*
 * Drives the push-token refresh path against the local LmsHost server. A user is signed in, the
 * INSTANCE_ID_EVENT intent goes to whichever service the manifest registers for it, and the test
 * then checks the stored preference, the local broadcast and the registration the server receives.
 * The deliver helper is shared with the messaging test, so both start services through the
 * manifest lookup instead of naming a class.
 */
package com.prileria.lms.fcm;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.prileria.lms.LmsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once for each test instance; every comparison expects the service to forward this same
     * value.
     */
    private final String token = FirebaseInstanceId.getInstance().getToken();

    @Before
    public void freshServer() throws Exception {
        // Runs before every test, unlike the other test classes, which start the host once per
        // class.
        LmsHost.start();
    }

    /** Starts the service that the manifest registers for the push service's action, as the system would. */
    @SuppressWarnings("unchecked")
    static void deliver(Intent intent) throws Exception {
        // Limiting the intent to this package makes the lookup return only the app's own service
        // for the action.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
        // Runs create, start and destroy in turn on the test thread, so work the service posts
        // elsewhere must still be awaited by the caller.
        Robolectric.buildService(service, intent).create().startCommand(0, 1).destroy();
    }

    private void awaitRegistration(int count, String user) throws Exception {
        // Waits until the server holds count registrations, then checks the newest one at index
        // count - 1; for example, count 1 reads element 0.
        LmsHost.idleUntil(() -> LmsHost.server.pushTokens().size() == count);
        JsonObject sent = LmsHost.server.pushTokens().get(count - 1).getAsJsonObject();
        assertEquals(token, sent.get("token").getAsString());
        assertEquals(user, sent.get("user_id").getAsString());
        assertEquals("1.0", sent.get("version").getAsString());
        // The note field is matched by substring, so only the sdk entry inside it is fixed.
        assertTrue(sent.get("note").getAsString().contains("\"sdk\":35"));
    }

    @Test
    public void refreshedTokenIsStoredSentWithTheUserAndBroadcast() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        // A one-element array lets the anonymous receiver hand the token back to the test.
        String[] told = {null};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("registrationComplete"));

        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));

        assertEquals(token, app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        assertEquals(token, told[0]);
        // Expects the first registration to carry user id 1 for the account signed in above.
        awaitRegistration(1, "1");
    }
}
