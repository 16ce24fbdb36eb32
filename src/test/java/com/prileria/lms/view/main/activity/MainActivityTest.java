/*
 * Drives the main dashboard activity under Robolectric: header texts from stored and host user
 * data, the navigation drawer and its list, the dashboard tiles and grid, the logout dialog, and
 * back-press handling. Every test signs in first, and setUp builds the activity with an
 * ORDER_COUNT extra and drains the main looper. Started screens are read from the application
 * shadow's queue through next(). tap sends a down/up touch pair to a RecyclerView row so its item
 * click listener sees a real tap. slide draws frames so the drawer animation advances.
 */
package com.prileria.lms.view.main.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.account.activity.LoginActivity;
import com.prileria.lms.view.account.activity.ProfileActivity;
import com.prileria.lms.view.certificate.CertificateActivity;
import com.prileria.lms.view.course.activity.ContentActivity;
import com.prileria.lms.view.course.activity.CourseActivity;
import com.prileria.lms.view.course.activity.ScrollingActivity;
import com.prileria.lms.view.course.activity.UserCourseActivity;
import com.prileria.lms.view.news.activity.NewsActivity;
import com.prileria.lms.view.shop.activity.PackageActivity;
import com.prileria.lms.view.shop.activity.ShopActivity;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.UserInfo;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.release.organ.Inta;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The intents are built against this application, and its shadow collects every activity
     * started by any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test so AppStore holds a logged-in session; the exit test relies on
        // this to show that logging out clears it.
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    @Test
    public void headerShowsTheStoredUserOpensTheBasketAndResumeRefreshes() throws Exception {
        // Overwrites the stored user name and basket count, so the values shown right after create
        // can be told apart from those fetched later from the host.
        UserInfo stored = AppStore.getUserInfo();
        stored.setFullName("Old Name");
        AppStore.setUserInfo(stored);
        AppStore.setCountOrder("4");
        // Only create runs here. The basket later shows 4, the stored count, not the extra's 2.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("ORDER_COUNT", "2")).create();
        MainActivity main = controller.get();
        Drawable avatar = main.img_avatar.getDrawable(), chart = main.img_chart.getDrawable();
        assertEquals("Old Name", main.txt_user_name.getText().toString());
        assertEquals("4", main.txt_count_basket.getText().toString());
        // The first start recorded after create is ShopActivity; reading it also clears the queue.
        assertEquals(ShopActivity.class.getName(), next().getComponent().getClassName());

        // After start, resume and visible, the header is expected to switch to the host's user
        // data; idleUntil keeps draining the looper until the name changes.
        controller.start().resume().visible();
        LmsHost.idleUntil(() -> main.txt_user_name.getText().toString().equals("Sara Karimi"));
        assertEquals("Sara Karimi", main.txt_user_name_drawer.getText().toString());
        // The refresh sets the basket to 0. Credit and score are shown as the resource prefix
        // followed by the host value, for example the user_credit text followed by 500,000.
        assertEquals("0", main.txt_count_basket.getText().toString());
        assertEquals(main.getString(R.string.user_credit) + "500,000", main.txt_credit.getText().toString());
        assertEquals(main.getString(R.string.user_score) + "40", main.txt_score.getText().toString());
        // An image counts as reloaded only when its drawable is non-null and is a different object
        // from the one captured before resume.
        LmsHost.idleUntil(() -> main.img_avatar.getDrawable() != null && main.img_avatar.getDrawable() != avatar
                && main.img_chart.getDrawable() != null && main.img_chart.getDrawable() != chart);
    }

    @Test
    public void burgerTogglesTheDrawerAndEachItemOpensItsScreen() {
        MainActivity main = setUp("0");
        // The click only starts the drawer animation, and slide advances it before isOpen is read.
        main.material_menu.performClick();
        slide(main);
        assertTrue(main.drawer_layout.isOpen());
        main.material_menu.performClick();
        slide(main);
        assertFalse(main.drawer_layout.isOpen());

        // The expected target for each drawer row by position; rows 0 and 1 both open
        // ProfileActivity.
        Class<?>[] screens = {ProfileActivity.class, ProfileActivity.class, ScrollingActivity.class,
                CertificateActivity.class, AbboutActivity.class, ContactActivity.class, ContentActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(main.recycler, i);
            Intent next = next();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // ScrollingActivity must receive the folder under the app's external files directory
            // named by the release's appName. ContentActivity must receive the release's help
            // path.
            if (screens[i] == ScrollingActivity.class)
                assertEquals(new File(app.getExternalFilesDir(null), ReleaseInfo.getInfo().appName()), next.getSerializableExtra("Folder"));
            if (screens[i] == ContentActivity.class)
                assertEquals(ReleaseInfo.getInfo().helpLing(), next.getStringExtra("HELP_PATH"));
        }
    }

    @Test
    public void withoutAboutTheDrawerSkipsIt() {
        // With Inta as the release, the drawer holds 7 rows. Row 4, which opens AbboutActivity in
        // the default list, now opens ContactActivity, which shows the about entry is the one
        // dropped.
        ReleaseInfo.releaseManager = new Inta();
        try {
            MainActivity main = setUp(null);
            assertEquals(7, main.recycler.getAdapter().getItemCount());
            tap(main.recycler, 4);
            assertEquals(ContactActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            // releaseManager is static, so it is reset in finally to keep the swapped release out
            // of later tests even when an assertion fails.
            ReleaseInfo.releaseManager = null;
        }
    }

    @Test
    public void exitAsksThenLogsOutToLogin() {
        MainActivity main = setUp(null);
        // Row 7 in the default drawer is the exit entry; it shows a confirmation dialog rather
        // than starting a screen.
        tap(main.recycler, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.error_logout), ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        // Accepting must start LoginActivity, finish main and clear the login flag in AppStore,
        // all checked below.
        dialog.findViewById(R.id.txt_accept).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(AppStore.isLogin());
    }

    @Test
    public void tilesAndGridOpenTheirScreens() {
        MainActivity main = setUp(null);
        // Each tile, and the grid cell at the same index, must carry the title at that index of
        // the dashboard string array and open the same screen.
        String[] titles = main.getResources().getStringArray(R.array.dashboard);
        View[] tiles = {main.dashboard_registercourse, main.dashboard_mycourse, main.dashboard_creditPlan, main.dashboard_news};
        Class<?>[] screens = {CourseActivity.class, UserCourseActivity.class, PackageActivity.class, NewsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(titles[i], ((TextView) tiles[i].findViewById(R.id.txt_title)).getText().toString());
            tiles[i].performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
            tap(main.recycler_main, i);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksThenLeaves() {
        MainActivity main = setUp(null);
        main.material_menu.performClick();
        slide(main);
        assertTrue(main.drawer_layout.isOpen());
        // Back with the drawer open only closes the drawer. With it closed, the first back shows a
        // try-again message and the second one finishes.
        main.onBackPressed();
        slide(main);
        assertFalse(main.drawer_layout.isOpen());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        // shows walks the decor view tree, so the message must appear as a visible TextView inside
        // the activity's own window.
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.try_back_press)));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * setup runs create, start, resume and visible with the given ORDER_COUNT, which may be null.
     * The looper is then drained so work posted during startup has run.
     */
    private MainActivity setUp(String orderCount) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("ORDER_COUNT", orderCount)).setup().get();
        idle();
        return main;
    }

    private Intent next() {
        // Returns and removes the oldest start recorded for the application, or null when none is
        // queued.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the pane's slide to its end: frames drawn as the screen would (the pane moves as it is drawn). */
    private static void slide(MainActivity main) {
        // A 1x1 bitmap is enough, since drawing only steps the drawer's movement and no pixels are
        // checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Ten frames of 100 ms each give the slide one second of simulated time.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    /** A finger's tap on the row at the position, as RecyclerItemClickListener receives it. */
    private static void tap(RecyclerView list, int position) {
        // Scrolling first makes sure the row is laid out, so findViewByPosition does not return
        // null for a row off screen.
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // The touch point is the row's centre; a row from top 200 to bottom 300 gives y 250.
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP at the same point 10 ms apart are read as a tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static boolean shows(View view, String text) {
        // A TextView with exactly this text returns whether it is shown. A hidden match yields
        // false, so the search goes on with its siblings.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view.isShown();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
