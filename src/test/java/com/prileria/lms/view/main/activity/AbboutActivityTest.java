/*
 * Checks that the about screen's pager holds four pages whose tab titles, page classes and main
 * text match, in order, for a signed-in user. Each tab is clicked, and the main looper is drained
 * so the pager's page change takes effect. Then the adapter's page at that index is checked for
 * its class and for non-empty text in txt_main.
 */
package com.prileria.lms.view.main.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.main.fragment.ArzeshFrag;
import com.prileria.lms.view.main.fragment.BayanFrag;
import com.prileria.lms.view.main.fragment.StrategyFrag;
import com.prileria.lms.view.main.fragment.TamayozFrag;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbboutActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the shared test host once for the whole class; the signIn call in the test
        // depends on it.
        LmsHost.start();
    }

    @Test
    public void fourTabsShowTheirTexts() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        AbboutActivity about = Robolectric.buildActivity(AbboutActivity.class).setup().get();
        String[] titles = {"امکانات آموزشی", "بیانیه ماموریت", "چشم انداز", "اهداف"};
        Class<?>[] pages = {ArzeshFrag.class, BayanFrag.class, StrategyFrag.class, TamayozFrag.class};
        // The adapter's count must equal the number of expected pages, so the loop below covers
        // every page and no more.
        assertEquals(pages.length, about.viewpager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            TextView tab = (TextView) about.tab_stream.getTabAt(i);
            assertEquals(titles[i], tab.getText().toString());
            tab.performClick();
            // Runs posted main-looper work, so the click's page switch has landed before
            // getCurrentItem is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(i, about.viewpager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) about.viewpager.getAdapter()).getItem(i);
            // isInstance ties each tab position to one fragment class; a pager that reorders its
            // pages fails here even if the titles match.
            assertTrue(pages[i].isInstance(page));
            assertTrue(((TextView) page.getView().findViewById(R.id.txt_main)).getText().length() > 0);
        }
    }
}
