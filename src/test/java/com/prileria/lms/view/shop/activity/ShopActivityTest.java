/*
 * Tests the basket screen against the local host with two users. It covers listing and deleting
 * ordered courses, the check for courses that can no longer be bought, the promotion dialog, the
 * invoice and pay dialogs, and paying from credit or at the bank. basket signs in, orders courses
 * through BasketStore, opens the screen and waits until every ordered course has a bound row.
 * Dialog fragments are found by the PREVIEW_DIALOG tag, and started screens are read from the
 * application's shadow. Each helper polls the looper through LmsHost.idleUntil until its condition
 * holds.
 */
package com.prileria.lms.view.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.view.course.activity.CourseActivity;
import com.prileria.lms.view.course.activity.UserCourseActivity;
import com.prileria.lms.view.shop.dialog.DialogInvoice;
import com.prileria.lms.view.shop.dialog.DialogMustDeleted;
import com.prileria.lms.view.shop.dialog.DialogPay;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.DataProvider.BasketStore;
import com.prileria.webservice.webservice.response.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /**
     * A second account, used in the tests that expect the user to have no credit to pay from.
     */
    private static final String USER2 = "0023456787", PASSWORD2 = "pass5678";

    @Before
    public void freshServer() throws Exception {
        LmsHost.start();
    }

    @Test
    public void basketListsDeletesAndOpensTheCatalogueWhenEmpty() throws Exception {
        ActivityController<ShopActivity> screen = basket(USER2, PASSWORD2, 11, 14);
        ShopActivity shop = screen.get();
        // Clearing the stored count and pausing then resuming makes the screen reload; the count
        // coming back as 2 shows the reload stored the host's count.
        AppStore.setCountOrder("");
        screen.pause().resume();
        LmsHost.idleUntil(() -> AppStore.getCountOrder().equals("2"));
        assertEquals(2, shop.adapter.getItemCount());

        // txt_add_basket on a basket row deletes that course. Two deletes empty the basket, and
        // the count goes 2, 1, 0.
        row(shop, 0).findViewById(R.id.txt_add_basket).performClick();
        LmsHost.idleUntil(() -> shop.adapter.getItemCount() == 1);
        assertEquals("1", AppStore.getCountOrder());
        row(shop, 0).findViewById(R.id.txt_add_basket).performClick();
        LmsHost.idleUntil(() -> shop.basketempty.getVisibility() == View.VISIBLE);
        assertEquals("0", AppStore.getCountOrder());

        // With the basket empty, its placeholder view opens the course catalogue.
        shop.basketempty.performClick();
        assertEquals(CourseActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void checkOrderListsTheCoursesThatMustGo() throws Exception {
        // For the main user ordering course 13, checkout's must-delete dialog is expected to name
        // English A1.
        ShopActivity shop = basket(LmsHost.USER, LmsHost.PASSWORD, 13).get();
        shop.fab.performClick();
        Fragment dialog = dialog(shop, DialogMustDeleted.class);
        LmsHost.idleUntil(() -> shows(dialog.getView(), "English A1"));
    }

    @Test
    public void aCourseFilledAfterOrderingIsRemovedAndCheckoutGoesOn() throws Exception {
        // English B1 with one seat left
        LmsHost.db().getAsJsonArray("catalogue").get(3).getAsJsonObject().addProperty("Capacity", "4");

        // USER2 orders courses 12 and 14 while a seat is still free, so the order itself succeeds.
        ActivityController<ShopActivity> screen = basket(USER2, PASSWORD2, 12, 14);
        ShopActivity shop = screen.get();
        // another user buys its last seat
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        BaseResponse[] bought = {null};
        // pay is subscribed inside addToBasket's callback, so it runs only after the main user's
        // order of course 14 is in.
        new BasketStore().addToBasket(Arrays.asList(14)).subscribe(r -> new BasketStore().pay().subscribe(p -> bought[0] = p));
        LmsHost.idleUntil(() -> bought[0] != null);

        // Back as USER2, the cleared count and the pause/resume make the basket reload before
        // checkout.
        LmsHost.signIn(USER2, PASSWORD2);
        AppStore.setCountOrder("");
        screen.pause().resume();
        LmsHost.idleUntil(() -> AppStore.getCountOrder().equals("2") && row(shop, 1) != null);
        // Checkout now finds course 14 full; the must-delete dialog names it, and submit confirms.
        shop.fab.performClick();
        Fragment mustGo = dialog(shop, DialogMustDeleted.class);
        LmsHost.idleUntil(() -> shows(mustGo.getView(), "English B1"));
        mustGo.getView().findViewById(R.id.txt_submit).performClick();

        // After submit, the full course is still a basket row and is deleted by hand, which leaves
        // only Computer networks.
        assertTrue(shows(row(shop, 1), "English B1"));
        row(shop, 1).findViewById(R.id.txt_add_basket).performClick();
        LmsHost.idleUntil(() -> shop.adapter.getItemCount() == 1);
        assertTrue(shows(row(shop, 0), "Computer networks"));
        // Checkout of the remaining course shows a promotion with 120,000, and dismissing it leads
        // to the invoice dialog.
        shop.fab.performClick();
        LmsHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog promotion = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(promotion.getWindow().getDecorView(), "120,000"));
        promotion.findViewById(R.id.btndismiis).performClick();
        dialog(shop, DialogInvoice.class);
    }

    @Test
    public void payingWithCreditOpensMyCoursesWithTheNewCourse() throws Exception {
        ShopActivity shop = basket(LmsHost.USER, LmsHost.PASSWORD, 14).get();
        // For the main user, invoice submit then pay submit go to UserCourseActivity instead of
        // the bank.
        shop.fab.performClick();
        dialog(shop, DialogInvoice.class).getView().findViewById(R.id.txt_submit).performClick();
        dialog(shop, DialogPay.class).getView().findViewById(R.id.txt_submit).performClick();
        Intent mine = next();
        assertEquals(UserCourseActivity.class.getName(), mine.getComponent().getClassName());

        UserCourseActivity courses = Robolectric.buildActivity(UserCourseActivity.class, mine).setup().get();
        RecyclerView list = courses.findViewById(R.id.recycler);
        // layOut forces binding, so the new course's row can be found in the list.
        LmsHost.idleUntil(() -> shows(layOut(list), "English B1"));
    }

    @Test
    public void withoutCreditThePromotionLeadsToPackagesAndPayToTheBank() throws Exception {
        ShopActivity shop = basket(USER2, PASSWORD2, 14).get();
        shop.fab.performClick();
        LmsHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // btngoto leads to PackageActivity. The dialogs are then reset, so the promotion read
        // after the second checkout is the new one.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btngoto).performClick();
        assertEquals(PackageActivity.class.getName(), next().getComponent().getClassName());

        ShadowAlertDialog.reset();
        shop.fab.performClick();
        LmsHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog promotion = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(promotion.getWindow().getDecorView(), "150,000"));
        // Dismissing instead goes on to the invoice, whose submit opens the bank page for this
        // user.
        promotion.findViewById(R.id.btndismiis).performClick();
        dialog(shop, DialogInvoice.class).getView().findViewById(R.id.txt_submit).performClick();
        Intent bank = next();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // Only the prefix is checked, since the payment number depends on the payments the host
        // has already recorded.
        assertTrue(bank.getDataString().startsWith(LmsHost.server.url() + "bank/"));
    }

    /** Signs in, orders the courses through the app's BasketStore and opens the basket. */
    private static ActivityController<ShopActivity> basket(String user, String password, Integer... bplanCourseIds) throws Exception {
        LmsHost.signIn(user, password);
        BaseResponse[] ordered = {null};
        // The screen is opened only after the order response arrives, so its first load already
        // holds the ordered courses.
        new BasketStore().addToBasket(Arrays.asList(bplanCourseIds)).subscribe(r -> ordered[0] = r);
        LmsHost.idleUntil(() -> ordered[0] != null);
        ActivityController<ShopActivity> screen = Robolectric.buildActivity(ShopActivity.class).setup();
        // Waits until the adapter has one item per ordered id and the last of them has a bound
        // row.
        LmsHost.idleUntil(() -> screen.get().adapter.getItemCount() == bplanCourseIds.length
                && row(screen.get(), bplanCourseIds.length - 1) != null);
        return screen;
    }

    private static View row(ShopActivity shop, int position) {
        RecyclerView.ViewHolder holder = layOut(shop.recycler).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Binds the rows now rather than on the next frame. */
    private static RecyclerView layOut(RecyclerView list) {
        // The fixed 4000-pixel height leaves room for every row these tests read to bind at once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static Fragment dialog(ShopActivity shop, Class<?> type) throws Exception {
        Fragment[] shown = {null};
        // isInstance is false for null and for another dialog under the same tag, so the wait goes
        // on until a fragment of the wanted class holds the tag and has a view.
        LmsHost.idleUntil(() -> type.isInstance(shown[0] = shop.getSupportFragmentManager().findFragmentByTag("PREVIEW_DIALOG"))
                && shown[0].getView() != null);
        return shown[0];
    }

    private static Intent next() throws Exception {
        Intent[] next = {null};
        LmsHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static boolean shows(View view, String text) {
        // Matches when the text contains the string, ignoring visibility, so 120,000 is found
        // inside a longer price text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
