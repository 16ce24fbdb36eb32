/*
 * Exercises LoginActivity against the local LmsHost server by filling its fields, clicking, and
 * then waiting for an on-screen message or a started activity. The tests cover a sign-in that
 * stores the session in AppStore and registers the saved push token, refusals for empty fields and
 * a wrong password, the forgot-password flow that texts a new password, and an update offered at
 * sign-in whose download ends in an install intent. Several static helpers here are reused by the
 * profile and register tests.
 */
package com.prileria.lms.view.account.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.DataProvider.AppStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Holds the latest activity built by signIn; the message checks look inside it.
     */
    private LoginActivity login;

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    /** True when a text view under the view (a snackbar's message, say) holds the text. */
    static boolean shows(View view, String text) {
        // Searches depth-first: a match on the view itself ends the search, otherwise each child
        // is searched in order, and a view that is not a group just skips the loop.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Robolectric gives each test new storage folders; FileProvider keeps the first ones it read in the process. */
    public static void freshFileProviderRoots() throws ReflectiveOperationException {
        // Reaches FileProvider's private static cache of path roots by reflection and empties it
        // so getUriForFile uses this test's folders; getDeclaredField throws if no field of that
        // name exists.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void awaitMessage(Activity activity, String text) throws InterruptedException {
        // Searching from the content root finds messages in the activity's own window but not in
        // separate dialog windows.
        LmsHost.idleUntil(() -> shows(activity.findViewById(android.R.id.content), text));
    }

    static Intent nextStarted() throws InterruptedException {
        Intent[] next = {null};
        // Each call consumes one recorded start from the application's shadow, so a second call
        // waits for a later start.
        LmsHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private void signIn(String user, String password) {
        // Builds a new activity on every call, so repeated attempts in one test each begin from an
        // empty form.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edt_user_name.setText(user);
        login.edt_password.setText(password);
        login.txt_sign_in.performClick();
    }

    @Test
    public void signInStoresTheSessionSendsThePushTokenAndOpensMain() throws Exception {
        // Seeds the preference the Firebase service writes, giving sign-in a token to send;
        // commit() finishes the write before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", 0).edit().putString("regId", "push-token-1").commit();
        signIn(LmsHost.USER, LmsHost.PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(AppStore.isLogin());
        assertTrue(AppStore.getToken().length() > 0);
        // The stored user's numeric id equals the value typed as the user name.
        assertEquals(LmsHost.USER, AppStore.getUserInfo().getNumericId());
        LmsHost.idleUntil(() -> LmsHost.server.pushTokens().size() == 1);
        JsonObject sent = LmsHost.server.pushTokens().get(0).getAsJsonObject();
        assertEquals("push-token-1", sent.get("token").getAsString());
        // Expects the registration to carry user id 1 for this account.
        assertEquals("1", sent.get("user_id").getAsString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        // Each call builds a fresh activity and checks the message on it, in order: empty user,
        // empty password, then a refusal from the server.
        signIn("", "x");
        awaitMessage(login, login.getString(R.string.error_username));
        signIn(LmsHost.USER, "");
        awaitMessage(login, login.getString(R.string.error_password));
        signIn(LmsHost.USER, "wrong-password");
        awaitMessage(login, "نام کاربری و یا رمز عبور اشتباه می باشد.");
        // None of the three attempts may have recorded an activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsANewOne() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forget_txt.performClick();
        assertEquals(View.VISIBLE, login.forget_layaut.getVisibility());
        // The value typed is an account id, and the reply and the text go to the mobile number the
        // server holds for that account.
        login.forget_send_tel.setText("0023456787");
        login.forget_send.performClick();
        awaitMessage(login, "A new password was sent to 0912***0002.");
        // Reads the first message the server logged for that mobile.
        assertTrue(LmsHost.server.messagesTo("09120000002").get(0).startsWith("Your new password: "));
    }

    @Test
    public void anUpdateAcceptedAtSignInInstallsTheDownloadedFile() throws Exception {
        // getUriForFile below must map into this test's external storage, so cached roots from
        // earlier tests are cleared.
        freshFileProviderRoots();
        // Version 1.1 makes the server offer an update at sign-in; the finally block restores 1.0
        // so later tests in the class see no update dialog.
        LmsHost.server.publishVersion(1.1, false);
        try {
            signIn(LmsHost.USER, LmsHost.PASSWORD);
            LmsHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.txt_accept).performClick();
            Intent install = nextStarted();
            Application app = RuntimeEnvironment.getApplication();
            File apk = new File(Environment.getExternalStorageDirectory(), "nimkatOnline/nimkatOnline.apk");
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
            // The install intent must carry the content Uri this authority gives for the
            // downloaded file.
            assertEquals(FileProvider.getUriForFile(app, "com.prileria.nimkatOnline.fileProvider", apk), install.getData());
            // A non-zero length checks that bytes were written to the file.
            assertTrue(apk.length() > 0);
        } finally {
            LmsHost.server.publishVersion(1.0, false);
        }
    }
}
