/*
 * Drives ProfileActivity against the local server with native graphics, so bitmaps hold real
 * pixels that can be decoded and measured. Each test signs in through LmsHost, opens the profile,
 * waits until the form and both city spinners are filled, then edits and saves; saved() reads the
 * stored user back through AccountStore for comparison. The tests cover the form fields with their
 * state and city cascades, a camera photo written to the provider Uri and rotated, a gallery pick,
 * and the checks in the change-password dialog.
 */
package com.prileria.lms.view.account.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.StatsObj;
import com.prileria.webservice.model.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static com.prileria.lms.view.account.activity.LoginActivityTest.awaitMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets showsRed and the size checks read real pixel values from drawn and
 * decoded bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {

    private ProfileActivity profile;

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    private void open(String user, String password) throws Exception {
        LmsHost.signIn(user, password);
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits for the first name and for both city spinners to reach two entries, so each test
        // starts from a fully loaded form.
        LmsHost.idleUntil(() -> profile.txt_first_name.getText().length() > 0
                && profile.spinner_city.getCount() == 2 && profile.spinner_city_home.getCount() == 2);
    }

    private static UserInfo saved() throws InterruptedException {
        UserInfo[] user = {null};
        // The callback may run later, so it takes the first user in the response and the result is
        // polled instead of read at once.
        new AccountStore().getSelectUser().subscribe(r -> user[0] = r.getData().get(0));
        LmsHost.idleUntil(() -> user[0] != null);
        return user[0];
    }

    private void save() throws Exception {
        profile.txt_submit.performClick();
        // Returns only after the success message appears, so callers that read saved() next see
        // the result of this save.
        awaitMessage(profile, "ویرایش با موفقیت انجام پذیرفت");
    }

    private static Bitmap savedAvatar() throws Exception {
        // Opens the stored image address directly, so the check covers the file the server holds,
        // not the view's copy.
        try (InputStream in = new URL(saved().getProfileImg()).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static File redPhoto(File file) throws Exception {
        // Creates a solid red 40 by 30 image; the unequal sides reveal whether a rotation swapped
        // width and height.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static boolean showsRed(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) return false;
        // Draws into a 20 by 20 bitmap and samples the centre; the original bounds are copied
        // first and restored afterwards, leaving the view's own drawing as it was.
        Rect bounds = drawable.copyBounds();
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 20, 20);
        drawable.draw(new Canvas(shown));
        drawable.setBounds(bounds);
        int pixel = shown.getPixel(10, 10);
        // The margins absorb JPEG error: for example, a decoded pixel of (254, 0, 0) counts as
        // red.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /** Opens the image choice and picks a card; returns the one activity started for a result. */
    private ShadowActivity.IntentForResult choose(int card) throws InterruptedException {
        profile.img_get_image.performClick();
        DialogFragment[] choice = {null};
        // The fragment is found by the tag "image", and its view must exist before a card inside
        // it can be clicked.
        LmsHost.idleUntil(() -> (choice[0] = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("image")) != null
                && choice[0].getView() != null);
        choice[0].getView().findViewById(card).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        // A second read that returns nothing proves the click started exactly one activity for a
        // result.
        assertNull(shadowOf(profile).getNextStartedActivityForResult());
        return started;
    }

    @Test
    public void theFormShowsTheUserAndSavesTheEdits() throws Exception {
        // Adds a third state with no cities to the host's data before the form loads; the last
        // part of the test selects it at position 2.
        JsonObject qom = new JsonObject();
        qom.addProperty("ostan_id", "3");
        qom.addProperty("ostan_nam", "Qom");
        LmsHost.db().getAsJsonArray("states").add(qom);
        open(LmsHost.USER, LmsHost.PASSWORD);
        assertEquals("Karimi", profile.edt_last_name.getText().toString());
        assertEquals("1370/5/3", profile.txt_birth_date.getText().toString());
        // Toggle position 1 is the stored gender; clicking child 0 below changes the saved sex to
        // 0.
        assertEquals(1, profile.tgl_gender.getCheckedTogglePosition());
        assertEquals("1", ((StatsObj) profile.spinner_state_home.getSelectedItem()).getOstan_id());
        assertEquals("11", ((CityObj) profile.spinner_city.getSelectedItem()).getShahr_id());
        LmsHost.idleUntil(() -> profile.profile_image.getDrawable() != null);

        profile.edt_last_name.setText("Karimi-Rad");
        profile.txt_birth_date.performClick();
        // Confirms the date picker without changing it, after which the label is expected to start
        // with year 1396.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LmsHost.idleUntil(() -> profile.txt_birth_date.getText().toString().startsWith("1396/"));
        profile.tgl_gender.getChildAt(0).performClick();
        profile.spinner_state_home.setSelection(1);
        // Choosing the second home state reloads the city list, so the test waits until its second
        // city is id 22 before selecting it.
        LmsHost.idleUntil(() -> profile.spinner_city_home.getCount() == 2 && "22".equals(((CityObj) profile.spinner_city_home.getItemAtPosition(1)).getShahr_id()));
        profile.spinner_city_home.setSelection(1);
        save();

        UserInfo user = saved();
        assertEquals("Karimi-Rad", user.getLastName());
        assertTrue(user.getBirthDate().startsWith("1396/"));
        assertEquals(0, (int) user.getProfileSex());
        assertEquals(22, (int) user.getProfileCityHome());
        // State 2 and city 22 follow from selecting position 1 in both home spinners.
        assertEquals(2, (int) user.getProfileOstanHome());
        // a birth state without cities saves the rest and keeps the birth city
        profile.spinner_state.setSelection(2);
        // Position 2 is the added state, whose city list comes back empty.
        LmsHost.idleUntil(() -> profile.spinner_city.getCount() == 0);
        profile.edt_last_name.setText("Karimi");
        // No success message is awaited here; the stored record is polled directly instead.
        profile.txt_submit.performClick();
        // The object is taken once from the host's data, so the wait expects the server to update
        // that same record in place.
        JsonObject sara = LmsHost.db().getAsJsonArray("users").get(0).getAsJsonObject();
        LmsHost.idleUntil(() -> "Karimi".equals(sara.get("LastName").getAsString()));
        // The birth city stays at 11, the value loaded when the form opened.
        assertEquals(11, sara.get("Profile_CityBirthday").getAsInt());
    }

    @Test
    public void aCameraPhotoShowsTurnsAndIsSaved() throws Exception {
        // The camera flow builds a FileProvider Uri, so roots cached by an earlier test are
        // cleared first.
        LoginActivityTest.freshFileProviderRoots();
        open(LmsHost.USER, LmsHost.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // Granting camera permission and adding a fake activity that answers ACTION_IMAGE_CAPTURE
        // with category DEFAULT lets the profile find a camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        ShadowActivity.IntentForResult photo = choose(R.id.crd_camera);
        // The camera choice uses request code 200 and the gallery choice uses 300.
        assertEquals(200, photo.requestCode);
        Uri output = photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo where the output Uri points, under the external files folder: for
        // example, a Uri path of /external_files/a.jpg becomes a.jpg there.
        redPhoto(new File(app.getExternalFilesDir(null), output.getPath().replaceFirst("/external_files/", "")));
        // Returns RESULT_OK with no data intent, since the photo is already in the file
        // EXTRA_OUTPUT named.
        shadowOf(profile).receiveResult(photo.intent, Activity.RESULT_OK, null);
        LmsHost.idleUntil(() -> showsRed(profile.profile_image));

        profile.profile_image.performClick();
        Dialog rotate = ShadowDialog.getLatestDialog();
        // One rotate click turns the 40 by 30 photo a quarter turn, so after OK the image is 30 by
        // 40.
        rotate.findViewById(R.id.ic_rotate).performClick();
        rotate.findViewById(R.id.ic_ok).performClick();
        Bitmap turned = ((BitmapDrawable) profile.profile_image.getDrawable()).getBitmap();
        assertEquals(30, turned.getWidth());
        assertEquals(40, turned.getHeight());
        save();
        Bitmap avatar = savedAvatar();
        assertEquals(30, avatar.getWidth());
        assertEquals(40, avatar.getHeight());
    }

    @Test
    public void aGalleryChoiceOpensOnePickerAndKeepsItsPhoto() throws Exception {
        open(LmsHost.USER, LmsHost.PASSWORD);
        ShadowActivity.IntentForResult pick = choose(R.id.crd_gallery);
        assertEquals(300, pick.requestCode);
        File photo = redPhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"));
        // The gallery result carries the photo as a file Uri, and the image is checked at once
        // with no wait.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(showsRed(profile.profile_image));
        save();
        // A width of 40 shows the gallery photo was saved without rotation.
        assertEquals(40, savedAvatar().getWidth());
    }

    @Test
    public void changePasswordRefusesBadInputAndTheWrongOldOne() throws Exception {
        // Signs in as a second account, so this test leaves the password of LmsHost.USER
        // unchanged.
        open("0023456787", "pass5678");
        // Each row holds the old password, the new one, the repeat and the expected toast: all
        // fields empty, a repeat that does not match, then a new password only three characters
        // long.
        String[][] cases = {
                {"", "", "", "پر کردن تمام فیلدها اجباری می باشد."},
                {"pass5678", "newpass1", "newpass2", "رمز عبور جدید با تکرار آن یکسان نمی باشد."},
                {"pass5678", "abc", "abc", "رمز عبور حداقل باید ۶ کاراکتر باشد"}};
        profile.crd_change_pass.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String[] c : cases) {
            fill(dialog, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // Refusals made on the device keep the dialog open, so the same dialog is filled again
            // for the next row.
            assertTrue(dialog.isShowing());
        }
        fill(dialog, "wrong-old", "newpass1", "newpass1");
        // A wrong old password passes the checks on the device and is refused by the server, so
        // its message appears on the activity instead of as a toast.
        awaitMessage(profile, "خطا در عملیات");

        // Opens the dialog again and fills the newest one for the successful change.
        profile.crd_change_pass.performClick();
        fill(ShadowDialog.getLatestDialog(), "pass5678", "newpass1", "newpass1");
        awaitMessage(profile, "تغییر رمز عبور با موفقیت انجام پذیرفت");
        // Signing in with the new password confirms the server stored it.
        LmsHost.signIn("0023456787", "newpass1");
    }

    /**
     * Fills all three fields and submits, for both the device-side cases and the server cases.
     */
    private static void fill(Dialog dialog, String old, String password, String repeat) {
        ((EditText) dialog.findViewById(R.id.edt_old_pass)).setText(old);
        ((EditText) dialog.findViewById(R.id.edt_new_pass)).setText(password);
        ((EditText) dialog.findViewById(R.id.edt_new_pass_re)).setText(repeat);
        dialog.findViewById(R.id.txt_submit).performClick();
    }
}
