/*
 * Robolectric tests of the certificate list and the certificate screen, run against the local
 * LmsHost server. tapFirstCertificate builds the list, waits for its first row, checks the row's
 * mark and taps it, then returns the intent the tap started. Each test builds certificateShow from
 * that intent and waits for its image through awaitImage. The static field list keeps the list
 * screen from the latest tap, so a test can reach its recycler and adapter afterwards. Some tests
 * edit LmsHost.db() before signing in, so the screens read the changed data.
 */
package com.prileria.lms.view.certificate;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.exam.activity.PollActivity;
import com.prileria.webservice.DataProvider.CourseStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.prileria.lms.view.course.activity.CourseActivityTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest {

    /**
     * LmsHost.start runs before every test here, not once per class. The tests below change the
     * first exam record, the certificate and an exam's survey.
     */
    @Before
    public void freshServer() throws Exception {
        LmsHost.start();
    }

    /**
     * Set by each tapFirstCertificate call and holds only the latest list screen.
     * issuedCertificateOpensItsImage reads its recycler and adapter after the tap.
     */
    private static CertificateActivity list;

    /** Opens the list, checks the passed exam's row and taps it: the intent for certificateShow. */
    private static Intent tapFirstCertificate() throws Exception {
        list = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The rows are bound only after the server's reply, so the row is read only once the
        // recycler has a child.
        LmsHost.idleUntil(() -> recycler.getChildCount() > 0);
        View row = recycler.getChildAt(0);
        // The date line of the row ends in the exam's mark, which is ": 100" for the passed exam
        // in the server's data.
        assertTrue(((TextView) row.findViewById(R.id.txt_date)).getText().toString().endsWith(": 100"));
        long now = SystemClock.uptimeMillis();
        // The tap aims at the centre of the row: a row at top 0 and 120 high gives y = 60.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A DOWN and an UP at the same point, 50 ms apart, go through the recycler's own touch
        // dispatch rather than performClick on the row, so any touch handling on the recycler sees
        // the gesture.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Takes the intent started by the tap from the application's record of started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(certificateShow.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns once the certificate's ImageView has a drawable, that is, once the certificate file
     * has loaded into it.
     */
    private static void awaitImage(certificateShow show) throws Exception {
        ImageView image = show.findViewById(R.id.img);
        LmsHost.idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void listShowsMarkAndAcceptingIssuesTheImage() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        certificateShow show = Robolectric.buildActivity(certificateShow.class, tapFirstCertificate()).setup().get();
        View fab = show.findViewById(R.id.fab);
        // A certificate that is not yet accepted shows the accept button.
        assertEquals(View.VISIBLE, fab.getVisibility());
        // the certificate still to accept shows its file for review, with no error
        awaitImage(show);
        // message returns null while no snackbar has been shown, so the load reported no error.
        assertNull(message(show));
        fab.performClick();
        // The button hides once the accept call has come back from the server.
        LmsHost.idleUntil(() -> fab.getVisibility() == View.GONE);
        // accepting issues it
        JsonObject record = LmsHost.db().getAsJsonArray("examUsers").get(0).getAsJsonObject();
        assertTrue(record.get("certificate").getAsString().endsWith("certificate-" + record.get("examUserId").getAsString() + ".png"));
    }

    @Test
    public void issuedCertificateOpensItsImage() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        // A one-element array lets the subscribe lambda hand the accepted certificate's path back
        // to the test.
        String[] path = {null};
        new CourseStore().AcceptUserCertificate(1).subscribe(r -> path[0] = r.getData());
        LmsHost.idleUntil(() -> path[0] != null);
        Intent open = tapFirstCertificate();
        // The tapped row passes its stored certificate path to certificateShow as the PATH extra.
        assertEquals(path[0], open.getStringExtra("PATH"));
        // the issued row, bound first as one still to accept, loses the edit icon
        RecyclerView.ViewHolder row = list.recycler.getChildViewHolder(list.recycler.getChildAt(0));
        // The same holder is bound first with no path and then with the path. This checks that the
        // second bind sets the icon again, rather than keeping the one the first bind left.
        list.adapter.getItem(0).setCertificate_Path(null);
        list.adapter.bindViewHolder(row, 0);
        list.adapter.getItem(0).setCertificate_Path(path[0]);
        list.adapter.bindViewHolder(row, 0);
        ImageView icon = row.itemView.findViewById(R.id.img_icon);
        assertEquals(R.drawable.default_image_square, shadowOf(icon.getDrawable()).getCreatedFromResId());
        certificateShow show = Robolectric.buildActivity(certificateShow.class, open).setup().get();
        // An issued certificate has nothing left to accept, so the button is hidden.
        assertEquals(View.GONE, show.findViewById(R.id.fab).getVisibility());
        awaitImage(show);
    }

    @Test
    public void activeSurveyOpensThePollFirst() throws Exception {
        // Exam 202 gets a copy of exam 102's survey. The first examUsers record is then marked
        // with its survey not done, so opening the certificate has to go through the poll.
        JsonObject exams = LmsHost.db().getAsJsonObject("exams");
        exams.getAsJsonObject("202").add("survey", exams.getAsJsonObject("102").get("survey"));
        LmsHost.db().getAsJsonArray("examUsers").get(0).getAsJsonObject().addProperty("surveyDone", false);
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);

        certificateShow show = Robolectric.buildActivity(certificateShow.class, tapFirstCertificate()).setup().get();
        // The array lets the wait's lambda keep the last intent it looked at for the assertions
        // that follow.
        ShadowActivity.IntentForResult[] poll = {null};
        // the latest start is the list's tap until the survey's reply starts the poll
        LmsHost.idleUntil(() -> (poll[0] = shadowOf(show).peekNextStartedActivityForResult()) != null
                && poll[0].intent.getComponent().getClassName().equals(PollActivity.class.getName()));
        // The poll is started for the certificate's own exam, 202.
        assertEquals("202", poll[0].intent.getStringExtra("EXAM_ID"));
    }
}
