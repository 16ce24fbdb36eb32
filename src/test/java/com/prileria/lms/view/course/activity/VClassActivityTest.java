/*
 * Robolectric test for the virtual-class screen of course section 100/101. The test taps the
 * single row of the virtual-class tab and checks the MSCO_ID extra of the recorded intent. It
 * builds VClassActivity from that intent and checks the title and status of its four rows. Taps on
 * rows must open a store page while the meeting app is not installed, and the meeting's link with
 * the session token once it is. Last, it binds one view holder to several items in turn to check
 * that the row is shown again after an item of unknown kind.
 */
package com.prileria.lms.view.course.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.fragment.VirtualClassFrag;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.Sco;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h2000dp qualifier keeps all four rows laid out, so children 0 to 3 are the adapter's first
 * four items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VClassActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    /**
     * Returns the data URI of the next recorded start and consumes it. If nothing was started it
     * fails with a NullPointerException.
     */
    private static String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void listsMeetingsRecordingsAndPdfsAndOpensTheMeeting() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        CourseDetailActivity section = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailActivityTest.section("100", "101")).setup().get();
        LmsHost.idleUntil(() -> CourseDetailActivityTest.shown(section) != null);
        section.bottomBar.getTabWithId(R.id.bb_menu_virtual_class).performClick();
        // Like the other tab tests, this waits until the shown fragment is a VirtualClassFrag with
        // an inflated view before it looks up the recycler.
        LmsHost.idleUntil(() -> CourseDetailActivityTest.shown(section) instanceof VirtualClassFrag && CourseDetailActivityTest.shown(section).getView() != null);
        RecyclerView classes = CourseDetailActivityTest.shown(section).getView().findViewById(R.id.recycler);
        LmsHost.idleUntil(() -> classes.getChildCount() == 1);
        UserCourseActivityTest.touch(classes, 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("5001", intent.getStringExtra("MSCO_ID"));

        // Robolectric records but does not start activities, so VClassActivity is built from the
        // intent taken above.
        VClassActivity vclass = Robolectric.buildActivity(VClassActivity.class, intent).setup().get();
        LmsHost.idleUntil(() -> vclass.recycler.getChildCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            rows.add(((TextView) vclass.recycler.getChildAt(i).findViewById(R.id.txt_title)).getText() + ": "
                    + ((TextView) vclass.recycler.getChildAt(i).findViewById(R.id.txt_status)).getText());
        // Each entry joins a row's title and status with ": "; the last two rows have an empty
        // status prefix, which is why they have a double space.
        assertEquals(List.of("Term review: ورود فقط برای استاد", "Live Q&A: برگزار شده",
                "Recording of the Q&A:  ساعت 1 دقیقه 0", "Q&A notes:  ساعت 1 دقیقه 0"), rows);

        // without the Adobe app a meeting opens its store page, with it the meeting's link
        UserCourseActivityTest.touch(vclass.recycler, 0, false);
        // With no package of that name installed, the meeting row's intent carries the store page
        // URL.
        assertEquals("https://cafebazaar.ir/app/air.com.adobe.connectpro/?l=fa", opened());
        PackageInfo adobe = new PackageInfo();
        adobe.packageName = "air.com.adobe.connectpro";
        // Installing a PackageInfo with the meeting app's package name in the shadow package
        // manager is enough for the activity to treat the app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(adobe);
        UserCourseActivityTest.touch(vclass.recycler, 0, false);
        // The session query uses the token that AppStore holds after the sign-in above.
        String session = "?session=" + AppStore.getToken();
        assertEquals(LmsHost.server.url() + "connect/review5001/" + session, opened());
        // Row 3, the notes, also opens a connect link with the same session query.
        UserCourseActivityTest.touch(vclass.recycler, 3, false);
        assertEquals(LmsHost.server.url() + "connect/notes5001/" + session, opened());

        // a row bound to the pdf, then to an item of unknown kind, shows the meeting and its dates
        Sco quiz = new Sco();
        quiz.setIcon("quiz");
        // The item with the "quiz" icon becomes position 4, after the four items from the server.
        vclass.adapterSubVirtualClass.addItems(Collections.singletonList(quiz));
        RecyclerView.ViewHolder row = vclass.adapterSubVirtualClass.createViewHolder(vclass.recycler, 1);
        // The holder is bound in turn to position 3, then to the unknown item at 4, then to
        // position 0. The asserts check that the last bind undoes whatever the unknown item hid.
        for (int position : new int[]{3, 4, 0}) vclass.adapterSubVirtualClass.bindViewHolder(row, position);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_start_time).getVisibility());
    }
}
