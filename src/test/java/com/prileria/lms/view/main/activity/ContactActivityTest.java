/*
 * Checks that the contact screen shows the phone number and address from ReleaseInfo's current
 * info. It also checks that its two buttons start a dial intent with a tel URI and a view intent
 * with a geo URI. Robolectric records started activities rather than launching them, so each click
 * is followed by reading the next recorded intent from the activity's shadow.
 */
package com.prileria.lms.view.main.activity;

import android.content.Intent;

import com.prileria.lms.LmsHost;
import com.prileria.webservice.release.ReleaseInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Test
    public void showsPhoneAndAddressAndOpensDialAndMap() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The expected texts come from the same ReleaseInfo the screen reads, so the test follows
        // whichever release is active rather than fixed strings.
        assertEquals(ReleaseInfo.getInfo().getTell(), contact.txt_tel.getText().toString());
        assertEquals(ReleaseInfo.getInfo().getAdrress(), contact.txt_address.getText().toString());

        contact.fab.performClick();
        // getNextStartedActivity removes the intent it returns, so the intent read after the map
        // click is the map's own.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        contact.go_on_map.performClick();
        Intent map = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
    }
}
