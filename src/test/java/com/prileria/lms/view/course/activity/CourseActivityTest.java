/*
 * Robolectric tests of the course catalogue screen, run against LmsHost. They cover its paged
 * list, the filter dialog and its request fields, and adding to the basket with its guard and the
 * server's refusal. The server is restarted and the user signed in before each test. The data each
 * test edits in LmsHost.db() is read by the requests that follow. The static helpers texts and
 * message are also used by other screens' tests: message reads the latest snackbar text of any
 * BaseActivity.
 */
package com.prileria.lms.view.course.activity;

import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.webservice.model.Field;
import com.prileria.widget.snakbar.CustomSnackBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    /** The catalogue and the basket change the server's state: each test starts from the seed. */
    @Before
    public void signIn() throws Exception {
        LmsHost.start();
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
    }

    /** Texts of the view tree under root, in order. */
    static List<String> texts(View root) {
        // Walks the tree depth first and lists a parent's own text before its children's. Views
        // that are neither TextView nor ViewGroup add nothing.
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** The text of the latest message the screen showed (BaseActivity.showMessage), or null. */
    public static String message(BaseActivity activity) {
        try {
            // Both fields are private, so they are opened by reflection. If either is renamed, the
            // lookup throws, and that becomes an AssertionError instead of a silent null.
            java.lang.reflect.Field bar = BaseActivity.class.getDeclaredField("snackbar"), text = CustomSnackBar.class.getDeclaredField("message");
            bar.setAccessible(true);
            text.setAccessible(true);
            Object shown = bar.get(activity);
            // No snackbar field value yet means no message has been shown. Otherwise the text is
            // read from the snackbar's message view.
            return shown == null ? null : ((TextView) text.get(shown)).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(RecyclerView recycler) {
        // Reads only the rows the recycler has laid out as children, not every item in its
        // adapter.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++)
            out.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        return out;
    }

    @Test
    public void listsPagesAndFiltersWithSort() throws Exception {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // Of the seeded catalogue only two courses are listed, so the wait ends when exactly two
        // rows are laid out.
        LmsHost.idleUntil(() -> activity.recycler.getChildCount() == 2);
        // the owned courses 100 and 200 are left out; 300 is full, 400 has a discount
        assertEquals(List.of("English A1", "English B1"), titles(activity.recycler));
        List<String> row = texts(activity.recycler.getChildAt(1));
        // The discounted course's row shows both the full price and the discounted price, each
        // followed by the toman string.
        assertTrue(row.toString(), row.contains("180,000 " + activity.getString(R.string.toman)));
        assertTrue(row.toString(), row.contains("150,000 " + activity.getString(R.string.toman)));
        // the end of page 1 asks for page 2
        LmsHost.idleUntil(() -> "2".equals(activity.getCourse.getPage()));

        // 20 newer English courses: the filtered list has two pages
        JsonArray catalogue = LmsHost.db().getAsJsonArray("catalogue");
        for (int i = 0; i < 20; i++) {
            // Twenty copies of catalogue entry 2 get ids 20 to 39, names English 0 to 19, a large
            // capacity and a newer CreateDate. Sorted newest first, English 0 then leads the list.
            JsonObject course = catalogue.get(2).getAsJsonObject().deepCopy();
            course.addProperty("BPlanCourse_ID", String.valueOf(20 + i));
            course.addProperty("ExamName", "English " + i);
            course.addProperty("Capacity", "99999");
            course.addProperty("CreateDate", "2026-02-01T10:00:00");
            catalogue.add(course);
        }
        activity.fab.performClick();
        LmsHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogFilter") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFilter")).getView();
        Spinner departments = dialog.findViewById(R.id.spn_departments);
        // The department spinner is filled by a server call, so its count is awaited before
        // selecting position 2.
        LmsHost.idleUntil(() -> departments.getCount() == 3);
        departments.setSelection(2);
        Spinner fields = dialog.findViewById(R.id.spn_filed);
        // Choosing that department loads its fields. The one field, English, becomes the
        // selection.
        LmsHost.idleUntil(() -> fields.getCount() == 1 && fields.getSelectedItem() != null);
        assertEquals("English", ((Field) fields.getSelectedItem()).getFieldName());
        assertEquals(12, ((Spinner) dialog.findViewById(R.id.spn_rate_user_to)).getCount());
        ((Spinner) dialog.findViewById(R.id.spn_sort)).setSelection(1);
        dialog.findViewById(R.id.img_filter).performClick();
        // page 1 again, newest first, with the department, field and sort sent
        LmsHost.idleUntil(() -> titles(activity.recycler).get(0).equals("English 0"));
        // the rows bound again show their own course's state, not the one A1 and B1 left in them
        assertEquals(activity.getString(R.string.add_basket), ((TextView) activity.recycler.getChildAt(0).findViewById(R.id.txt_add_basket)).getText().toString());
        TextView price = activity.recycler.getChildAt(1).findViewById(R.id.txt_price);
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.GONE, activity.recycler.getChildAt(1).findViewById(R.id.txt_discount_price).getVisibility());
        // scrolled to its end, the filtered list goes on with its page 2
        activity.recycler.scrollToPosition(19);
        LmsHost.idleUntil(() -> activity.adapter.getItemCount() == 22);
        assertEquals("English A1", activity.adapter.getItem(21).getExamName());
        // The request object still holds the filter after paging: department 2, field 3 and the
        // sort value.
        assertEquals(Collections.singletonList(2), activity.getCourse.getDepartmentId());
        assertEquals(Collections.singletonList(3), activity.getCourse.getFieldId());
        assertEquals(activity.getResources().getStringArray(R.array.sort)[0], activity.getCourse.getSortBy());
    }

    @Test
    public void filtersByADepartmentWithoutFields() throws Exception {
        // A new department, 3 "Art", with an empty Fields array checks that the filter works when
        // there are no fields.
        JsonObject art = new JsonObject();
        art.addProperty("DepartmentId", 3);
        art.addProperty("DepartmentName", "Art");
        art.add("Fields", new JsonArray());
        LmsHost.db().getAsJsonArray("departments").add(art);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        LmsHost.idleUntil(() -> activity.recycler.getChildCount() == 2);
        activity.fab.performClick();
        LmsHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogFilter") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFilter")).getView();
        Spinner departments = dialog.findViewById(R.id.spn_departments);
        LmsHost.idleUntil(() -> departments.getCount() == 4);
        departments.setSelection(3);
        Spinner fields = dialog.findViewById(R.id.spn_filed);
        // The field spinner has an adapter but no items, and the filter is still applied with only
        // the department.
        LmsHost.idleUntil(() -> fields.getAdapter() != null && fields.getCount() == 0);
        dialog.findViewById(R.id.img_filter).performClick();
        // No seeded course is in that department, so the filtered list is empty.
        LmsHost.idleUntil(() -> activity.recycler.getChildCount() == 0);
        assertEquals(Collections.singletonList(3), activity.getCourse.getDepartmentId());
    }

    @Test
    public void addsToBasketAndRefusesDuplicateAndFull() throws Exception {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        LmsHost.idleUntil(() -> activity.recycler.getChildCount() == 2);
        assertEquals("0", activity.txt_count_basket.getText().toString());
        LmsHost.idleUntil(() -> "2".equals(activity.getCourse.getPage()));
        // English A1 is full: its button says so and a tap sends nothing
        TextView full = activity.recycler.getChildAt(0).findViewById(R.id.txt_add_basket);
        // A full course's button is disabled, so the performClick below sends no request.
        assertFalse(full.isEnabled());
        full.performClick();
        View add = activity.recycler.getChildAt(1).findViewById(R.id.txt_add_basket);
        // Two taps before any reply: the second is stopped by the screen's own guard, which shows
        // this_cours_is_added at once.
        add.performClick();
        add.performClick();
        assertEquals(activity.getString(R.string.this_cours_is_added), message(activity));
        // Once the server accepts, the added course's row is removed and the basket counter goes
        // from 0 to 1.
        LmsHost.idleUntil(() -> activity.recycler.getChildCount() == 1);
        assertEquals("1", activity.txt_count_basket.getText().toString());
        assertEquals(List.of("English A1"), titles(activity.recycler));
        // the removed row does not restart the paging: the page after the empty page 2 is asked
        LmsHost.idleUntil(() -> "3".equals(activity.getCourse.getPage()));

        // reopened, the catalogue lists the course again, and the server refuses it a second time
        CourseActivity again = Robolectric.buildActivity(CourseActivity.class).setup().get();
        LmsHost.idleUntil(() -> again.recycler.getChildCount() == 2);
        again.recycler.getChildAt(1).findViewById(R.id.txt_add_basket).performClick();
        LmsHost.idleUntil(() -> again.getString(R.string.no_data).equals(message(again)));
        assertEquals("1", again.txt_count_basket.getText().toString());
        // the refusal does not keep the course in the screen's guard: with the basket emptied, it is sent again
        LmsHost.db().getAsJsonArray("users").get(0).getAsJsonObject().add("basket", new JsonArray());
        again.recycler.getChildAt(1).findViewById(R.id.txt_add_basket).performClick();
        LmsHost.idleUntil(() -> again.recycler.getChildCount() == 1);
        assertEquals(again.getString(R.string.succes_add_to_basket), message(again));
    }
}
