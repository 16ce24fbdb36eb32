/*
 * Runs RegisterActivity against the local server. The form loads chart, state and city lists, the
 * national id and mobile number are checked, and an activation code texted to the mobile completes
 * sign-up and signs the user in. One test follows state and city selection and the code check
 * through to MainActivity; the other walks the refusals in order, from an empty national id to an
 * id and a mobile number already taken.
 */
package com.prileria.lms.view.account.activity;

import android.view.View;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.ChartObj;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.StatsObj;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.prileria.lms.view.account.activity.LoginActivityTest.awaitMessage;
import static com.prileria.lms.view.account.activity.LoginActivityTest.nextStarted;
import static com.prileria.lms.view.account.activity.LoginActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * These id and mobile values are expected to be accepted as new by the host.
     */
    private static final String NEW_ID = "0034567895";
    private static final String NEW_MOBILE = "09121112233";

    private RegisterActivity register;

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    private void open() throws InterruptedException {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Waits for both lists to reach two entries before any field is set.
        LmsHost.idleUntil(() -> register.spinner_chart.getCount() == 2 && register.spinner_city.getCount() == 2);
        register.edt_first_name.setText("Nika");
        register.edt_last_name.setText("Rahimi");
    }

    /**
     * Sets the id and mobile, submits, and waits for the given message; the first and last names
     * stay as open() set them.
     */
    private void send(String nationalId, String mobile, String message) throws InterruptedException {
        register.edt_numeric_id.setText(nationalId);
        register.edt_mobile.setText(mobile);
        register.txt_sign_up.performClick();
        awaitMessage(register, message);
    }

    private static String city(RegisterActivity register, int position) {
        return ((CityObj) register.spinner_city.getItemAtPosition(position)).getShahr_nam();
    }

    @Test
    public void theRightActivationCodeRegistersAndSignsIn() throws Exception {
        open();
        assertEquals("Isfahan", ((StatsObj) register.spinner_state.getItemAtPosition(1)).getOstan_nam());
        assertEquals("Rey", city(register, 1));
        register.spinner_state.setSelection(1);
        // Selecting the second state reloads the cities; before that, position 1 held the first
        // state's city.
        LmsHost.idleUntil(() -> "Kashan".equals(city(register, 1)));
        register.spinner_chart.setSelection(1);
        assertEquals("Office staff", ((ChartObj) register.spinner_chart.getSelectedItem()).getChartName());

        send(NEW_ID, NEW_MOBILE, "کد فعالسازی برای شما ارسال شد");
        assertEquals(View.VISIBLE, register.layout_active_code.getVisibility());
        // The activation code is taken from the text the server logged for the new mobile.
        String code = LmsHost.server.messagesTo(NEW_MOBILE).get(0);
        // Appending a digit produces a code that must not match.
        register.edt_active_code.setText(code + "1");
        register.txt_active_code.performClick();
        awaitMessage(register, "کد وارد شده صحیح نمی باشد");

        register.edt_active_code.setText(code);
        register.txt_active_code.performClick();
        // The correct code both registers and signs in, which shows up as a recorded start of
        // MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(AppStore.isLogin());
        assertEquals(NEW_ID, AppStore.getUserInfo().getNumericId());
        // Chart id 2 follows from selecting position 1 in the chart spinner.
        assertEquals("2", AppStore.getUserInfo().getChartId());
    }

    @Test
    public void anEmptyBadOrTakenNationalIdOrMobileIsRefused() throws Exception {
        open();
        send("", "09124445566", register.getString(R.string.error_national_code));
        // Advances the looper through about a second of shadow time with short real pauses, giving
        // any late server reply time to arrive before the negative check below.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // After the empty-id refusal, the invalid-id message must not appear.
        assertFalse(shows(register.findViewById(android.R.id.content), "کد ملی وارد شده معتبر نمی باشد"));

        // Each later case fixes the previous fault: an invalid national id, one already
        // registered, a mobile that is too short, then a mobile already in use.
        send("0012345678", "09124445566", "کد ملی وارد شده معتبر نمی باشد");
        send(LmsHost.USER, "09124445566", "کد ملی وارد شده در سامانه وجود دارد");
        send("0045678911", "0912", "شماره موبایل وارد شده معتبر نمی باشد");
        send("0045678911", "09120000001", "شماره موبایل وارد شده در سامانه وجود دارد");
        // None of the refusals reveals the activation-code section.
        assertEquals(View.GONE, register.layout_active_code.getVisibility());
    }
}
