package com.prileria.lms.fcm;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.account.activity.LoginActivity;
import com.prileria.lms.view.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String token = FirebaseInstanceId.getInstance().getToken();

    @Before
    public void freshServer() throws Exception {
        LmsHost.start();
    }

    /** Starts the service that the manifest registers for the push service's action, as the system would. */
    @SuppressWarnings("unchecked")
    static void deliver(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
        Robolectric.buildService(service, intent).create().startCommand(0, 1).destroy();
    }

    private void awaitRegistration(int count, String user) throws Exception {
        LmsHost.idleUntil(() -> LmsHost.server.pushTokens().size() == count);
        JsonObject sent = LmsHost.server.pushTokens().get(count - 1).getAsJsonObject();
        assertEquals(token, sent.get("token").getAsString());
        assertEquals(user, sent.get("user_id").getAsString());
        assertEquals("1.0", sent.get("version").getAsString());
        assertTrue(sent.get("note").getAsString().contains("\"sdk\":35"));
    }

    @Test
    public void refreshedTokenIsStoredSentWithTheUserAndBroadcast() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        String[] told = {null};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("registrationComplete"));

        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));

        assertEquals(token, app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals(token, told[0]);
        awaitRegistration(1, "1");
    }

    @Test
    public void loginSendsTheStoredToken() throws Exception {
        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
        LmsHost.idleUntil(() -> LmsHost.server.pushTokens().size() == 1);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(LmsHost.USER);
        ((EditText) login.findViewById(R.id.edt_password)).setText(LmsHost.PASSWORD);
        login.findViewById(R.id.txt_sign_in).performClick();
        Intent[] next = {null};
        LmsHost.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        awaitRegistration(2, "1");
    }
}
