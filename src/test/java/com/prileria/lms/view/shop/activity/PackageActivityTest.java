/*
 * Tests the credit package screen against the local host. Plan rows show the payable amount,
 * deadline and credit formatted by AppHelper. Buying a plan, or a custom amount, opens the bank
 * page, and custom amounts outside the range are refused. open waits for rows with no snackbar
 * showing, and row forces a layout so view holders exist. messages collects the visible snackbar
 * texts, and assertBank checks the started bank URL and that the screen closed.
 */
package com.prileria.lms.view.shop.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.webservice.utils.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageActivityTest {

    @Before
    public void signedIn() throws Exception {
        // The host is started and the user signed in before every test, not once per class.
        LmsHost.start();
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    @Test
    public void plansShowAndBuyingOneOpensTheBank() throws Exception {
        PackageActivity packages = open();
        View plan = row(packages, 1);
        // Row 1 must show 450000 payable and 500000 credit. Amounts are compared after AppHelper
        // formatting, inside the row's label text.
        assertEquals(" قابل پرداخت: " + AppHelper.formatDecimal("450000") + " ریال ",
                ((TextView) plan.findViewById(R.id.txt_ghabele_pardakht)).getText().toString());
        assertTrue(((TextView) plan.findViewById(R.id.txt_date)).getText().toString().endsWith(AppHelper.convertDate("2026-03-30T23:59:00")));
        assertTrue(((TextView) plan.findViewById(R.id.txt_etebar_daryafti)).getText().toString().contains(AppHelper.formatDecimal("500000")));

        // Clicking the row's credit text buys that plan, which the host records as payment 1.
        plan.findViewById(R.id.txt_credit).performClick();
        assertBank(packages, 1);
    }

    @Test
    public void customAmountsOutsideTheRangeAreRefused() throws Exception {
        PackageActivity packages = open();
        // Refused cases: empty, 999 below the 1000 minimum, and 100000001 one over the 100000000
        // maximum. 100000000000 is past int range and the last value past long range.
        for (String amount : new String[]{"", "999", "100000001", "100000000000", "100000000000000000000"}) {
            packages.edt_credit_main.setText(amount);
            packages.txt_submit_main.performClick();
            shadowOf(getMainLooper()).idle();
            // A refusal shows a snackbar, and its text must not be the please-wait message that
            // would show the amount going on.
            assertFalse(amount, messages(packages).isEmpty());
            assertFalse(amount, messages(packages).contains(packages.getString(R.string.please_waite)));
            // Five seconds of simulated time let the snackbar leave before the next amount, so
            // messages sees only the new one.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // 1000, the lowest accepted amount, goes to the bank as payment 1.
        packages.edt_credit_main.setText("1000");
        packages.txt_submit_main.performClick();
        assertBank(packages, 1);

        // A second screen checks the same range through the custom credit dialog that the fab
        // opens.
        PackageActivity again = open();
        again.fab.performClick();
        Fragment[] dialog = {null};
        // The dialog is found by its tag and used only once its view exists.
        LmsHost.idleUntil(() -> (dialog[0] = again.getSupportFragmentManager().findFragmentByTag("DialogSetCustomeCredit")) != null
                && dialog[0].getView() != null);
        EditText amount = dialog[0].getView().findViewById(R.id.edt_credit);
        for (String refused : new String[]{"", "100000001"}) {
            // Toasts are reset so each refused amount must raise its own toast.
            ShadowToast.reset();
            amount.setText(refused);
            dialog[0].getView().findViewById(R.id.txt_submit).performClick();
            assertNotNull(refused, ShadowToast.getLatestToast());
        }
        shadowOf(getMainLooper()).idle();
        // After both refusals, no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 100000000, the top of the range, is accepted and recorded by the host as payment 2.
        amount.setText("100000000");
        dialog[0].getView().findViewById(R.id.txt_submit).performClick();
        assertBank(again, 2);
    }

    private static PackageActivity open() throws Exception {
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        // Ready when the third row is bound and no snackbar is showing.
        LmsHost.idleUntil(() -> row(packages, 2) != null && messages(packages).isEmpty());
        return packages;
    }

    private static View row(PackageActivity packages, int position) {
        // measure(0,0) followed by a fixed 1080x4000 layout binds the rows now rather than on the
        // next frame.
        packages.recycler.measure(0, 0);
        packages.recycler.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = packages.recycler.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of the snackbars shown. */
    private static List<String> messages(PackageActivity packages) {
        List<String> texts = new ArrayList<>();
        collect(packages.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views with the id message are read as snackbar texts, and only those currently shown are
        // kept.
        if (view.getId() == R.id.message && view.isShown()) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The payment went to the bank's page, the n-th the server has recorded, and the screen closed. */
    private static void assertBank(PackageActivity packages, int payment) throws Exception {
        Intent[] bank = {null};
        LmsHost.idleUntil(() -> (bank[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, bank[0].getAction());
        // The address is the host URL plus bank/ and the payment's number, for example bank/2 for
        // the second payment.
        assertEquals(LmsHost.server.url() + "bank/" + payment, bank[0].getDataString());
        assertTrue(packages.isFinishing());
    }
}
