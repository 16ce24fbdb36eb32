/*
 * Shows and edits the signed-in user's profile: it loads the user record and the list of states
 * from `AccountStore`, fills the form, and sends the edited form back as a new `UserInfo`. State
 * spinners drive city spinners: choosing a state clears its city spinner and requests that state's
 * cities, and each city reply reselects the stored city from `guserInfo`, which both the load and
 * the save paths write. A new photo comes from the camera or a gallery pick through
 * `onActivityResult` and is kept as a base64 string that is uploaded with the next save. Password
 * changes go through a separate full-screen dialog.
 */
package com.prileria.lms.view.account.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.account.adapter.CityAdapter;
import com.prileria.lms.view.account.adapter.StatsAdapter;
import com.prileria.lms.view.account.dialog.DialogImage;
import com.prileria.lms.view.account.dialog.RotateIMageDialog;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.CahngePass;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.StatsObj;
import com.prileria.webservice.model.UserInfo;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.request.GetAllShahrReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.mikhaellopez.circularimageview.CircularImageView;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;

public class ProfileActivity extends BaseActivity {
    CircularImageView profile_image;
    TextView txt_username, txt_credit, txt_score, txt_title, txt_birth_date, txt_submit;
    ImageView img_get_image, img_back;
    CardView crd_change_pass;
    EditText txt_address, txt_zip_code, edt_last_name, edt_last_name_en, txt_first_name, txt_first_name_en, txt_email, txt_shenasnameh, txt_father_name;
    AppCompatSpinner spinner_city, spinner_city_home, spinner_state, spinner_state_home;
    ToggleSwitch tgl_gender;
    View layout_top;
    LinearLayout layout_register;

    /**
     * Last profile known to the form. It is created empty on first resume so the state and city
     * replies can read ids before the user record arrives. It is replaced by the server copy and
     * again by each submitted form.
     */
    private UserInfo guserInfo;
    /**
     * Base64 of a photo chosen, shot or rotated in this session. It stays null until then, which
     * both keeps the rotate dialog closed and keeps `setProfile` from sending an image.
     */
    String imgBase64;
    /**
     * Path of the file the camera writes to. It is set by `createImageFile2` before launch and
     * read back for request code 200.
     */
    String mCurrentPhotoPath;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // load the profile only on the first resume
        if (guserInfo == null) {
            // All four calls run once, because `guserInfo` becomes non-null here. The empty
            // `UserInfo` must exist before `getAllOstan`, whose reply reads state and city ids
            // from it. The two requests may return in either order: the user reply selects through
            // `setData`, and the state reply reselects with whatever `guserInfo` then holds.
            txt_title.setText("پروفایل");
            initView();
            guserInfo = new UserInfo();
            getAllOstan();
            getSelectUser();

        }
    }

    @Override
    protected void initializeActivity() {
        // Installs empty adapters of the right types, so the `StatsAdapter` and `CityAdapter`
        // casts in `setData` and `getAllShahr` find the expected class before any data has loaded.
        // Each pair of spinners shares one empty list.
        List<CityObj> lstCity = new ArrayList<>();
        List<StatsObj> lstStats = new ArrayList<>();
        spinner_city.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, lstCity));
        spinner_city_home.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, lstCity));

        spinner_state.setAdapter(new StatsAdapter(context, R.layout.item_spinner_simple, lstStats));
        spinner_state_home.setAdapter(new StatsAdapter(context, R.layout.item_spinner_simple, lstStats));
    }

    private void initView() {
        // The release flag picks between the full registration form and a single display-name
        // field; the compact form also hides the image picker.
        if (ReleaseInfo.getInfo().profile()) {
            txt_first_name.setHint(getString(R.string.first_name));
            layout_register.setVisibility(View.VISIBLE);
        } else {
            txt_first_name.setHint(getString(R.string.show_name));
            layout_register.setVisibility(View.GONE);
            img_get_image.setVisibility(View.GONE);
        }
        // Gives initial focus to the top view instead of the first text field.
        layout_top.requestFocus();
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.prileria.nimkatOnline.fileProvider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 0);
            }
        }
    }

    /**
     * Reserves a fresh file in the app's external pictures folder. The prefix is `JPEG_`, then the
     * time in the pattern yyyyMMdd_HHmmss, then an underscore; `createTempFile` adds a unique
     * number and `.jpg`. The path is stored for `onActivityResult`.
     */
    private File createImageFile2() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    final void startCameraIntent() {
        // If no app can handle image capture, nothing happens and the user gets no message.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile2();
            } catch (IOException ex) {
                // On failure no file exists, so the camera is not started.
                Log.e("LMS", ex.getMessage(), ex);
            }
            if (photoFile != null) {
                // The authority is the package name plus `.fileProvider`. It must match a provider
                // declared for this app, or `getUriForFile` throws `IllegalArgumentException`.
                Uri uri = FileProvider.getUriForFile(
                        context,
                        getApplication().getPackageName() + ".fileProvider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                // From API 21 the grant flag on the intent itself reaches the camera app for the
                // output uri.
                if (Build.VERSION.SDK_INT >= 21) {
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    // older platforms need an explicit grant for every camera app
                    List<ResolveInfo> resolvedIntentActivities = getPackageManager()
                            .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                        String packageName = resolvedIntentInfo.activityInfo.packageName;
                        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                // Request code 200 is the camera branch of `onActivityResult`.
                startActivityForResult(takePictureIntent, 200);
            }
        }
    }

    final void startGalleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // `CATEGORY_OPENABLE` limits results to uris that can be opened as streams, which
        // `setImageURI` needs. The chooser result arrives with request code 300.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(Intent.createChooser(intent, "?????? ???"), 300);
    }

    @Override
    protected void setupListeners() {
        txt_birth_date.setOnClickListener(v -> {
            // Years are limited to 1300–1396 of the Persian calendar. The chosen date is written
            // unpadded as year/month/day, so year 1370, month 5, day 3 gives "1370/5/3".
            // `setProfile` sends this text unchanged as the birth date.
            PersianDatePickerDialog picker = new PersianDatePickerDialog(context)
                    .setPositiveButtonString(getString(R.string.accepted))
                    .setNegativeButton(getString(R.string.cancel))
                    .setTodayButton(getString(R.string.today))
                    .setTodayButtonVisible(true)
                    .setMaxYear(1396)
                    .setMinYear(1300)
                    .setActionTextColor(Color.GRAY)
                    .setTypeFace(Typeface.createFromAsset(context.getAssets(), "font/IRAN_Sans_Light.ttf"))
                    .setListener(new Listener() {
                        @Override
                        public void onDateSelected(PersianCalendar persianCalendar) {
                            txt_birth_date.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                        }

                        @Override
                        public void onDismissed() {

                        }
                    });

            picker.show();
        });
        img_get_image.setEnabled(true);
        img_get_image.setOnClickListener(v -> {
            DialogImage dialogImage = new DialogImage(new DialogImage.OnSelect() {
                @Override
                public void selectCamera() {
                    // The camera needs the runtime CAMERA permission. Without it, this call only
                    // requests the permission under code 100 and does not open the camera.
                    String[] perms = {Manifest.permission.CAMERA};
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        startCameraIntent();
                    } else {
                        EasyPermissions.requestPermissions(
                                (Activity) context, "برای انجام این درخواست نیاز به دسترسی به دوربین است در صورت تمایل به این عملکرد تایید نمایید و در غیر این صورت از این امکان در سایت استفاده نمایید", 100, perms);
                    }
                }

                @Override
                public void selectGallery() {
                    // Gallery picks go through `ACTION_GET_CONTENT`, so no runtime permission is
                    // asked here.
                    startGalleryIntent();
                }
        });
            dialogImage.show(getSupportFragmentManager(), "image");
        });
        profile_image.setOnClickListener(v -> {
            // Rotation is offered only for an image picked in this session, since the base64 is
            // not filled from the server image. The dialog returns both the rotated bitmap for
            // display and its base64 for upload.
            if (!TextUtils.isEmpty(imgBase64)) {
                RotateIMageDialog rotateIMageDialog = new RotateIMageDialog(context, imgBase64, new RotateIMageDialog.OnImwgResult() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        profile_image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void getBase64(String base64) {
                        imgBase64 = base64;

                    }
                });
                rotateIMageDialog.show();
            }
        });

        img_back.setOnClickListener(v -> onBackPressed());

        spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The city spinner is emptied first, so a city of the previous state cannot be
                // selected or saved while the new list loads. Programmatic `setSelection` calls in
                // `setData` and `getAllOstan` also land here.
                List<CityObj> lstCity = new ArrayList<>();
                spinner_city.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, lstCity));
                GetAllShahrReq getAllShahrReq = new GetAllShahrReq(((StatsObj) spinner_state.getSelectedItem()).getOstan_id());
                getAllShahr(getAllShahrReq, "birth");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_state_home.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same as the birth-state listener, but for the home spinners with status "home".
                List<CityObj> lstCity = new ArrayList<>();
                spinner_city_home.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, lstCity));
                GetAllShahrReq getAllShahrReq = new GetAllShahrReq(((StatsObj) spinner_state_home.getSelectedItem()).getOstan_id());
                getAllShahr(getAllShahrReq, "home");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        txt_submit.setOnClickListener(v -> {
            setProfile();
        });
        crd_change_pass.setOnClickListener(v -> {
            dialogChangePass();
        });
    }

    protected void dialogChangePass() {
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_change_pas);
        EditText edt_old_pass = dialog.findViewById(R.id.edt_old_pass);
        EditText edt_new_pass = dialog.findViewById(R.id.edt_new_pass);
        EditText edt_new_pass_re = dialog.findViewById(R.id.edt_new_pass_re);
        TextView txt_submit = dialog.findViewById(R.id.txt_submit);
        txt_submit.setOnClickListener(v -> {
            // The checks run in order: all three fields filled, new password equal to its repeat,
            // then at least 6 characters. For example, "abc12" typed twice passes the first two
            // checks and fails the length check at 5.
            if (TextUtils.isEmpty(edt_old_pass.getText()) || TextUtils.isEmpty(edt_new_pass.getText()) || TextUtils.isEmpty(edt_new_pass_re.getText())) {
                Toast.makeText(context, "پر کردن تمام فیلدها اجباری می باشد.", Toast.LENGTH_SHORT).show();
            } else if (!edt_new_pass.getText().toString().equals(edt_new_pass_re.getText().toString())) {
                Toast.makeText(context, "رمز عبور جدید با تکرار آن یکسان نمی باشد.", Toast.LENGTH_SHORT).show();
            } else if (edt_new_pass.getText().length() < 6) {
                Toast.makeText(context, "رمز عبور حداقل باید ۶ کاراکتر باشد", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog closes before the request, so a failed change leaves nothing to edit.
                // The repeat field is sent, which by now equals the new password.
                dialog.dismiss();

                CahngePass cahngePass = new CahngePass(edt_old_pass.getText().toString(), edt_new_pass_re.getText().toString());
                changePassword(cahngePass);
            }
        });


        dialog.show();

    }

    private void getSelectUser() {
        showLoading();
        AccountStore accountStore = new AccountStore();
        // The reply carries a list, and only its first entry is used.
        accountStore.getSelectUser().subscribe(new Subscriber<BaseResponse<List<UserInfo>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                hideLoading();
                // Any failure in loading the user shows this one fixed message.
                showMessage("نام کاربری و یا رمز عبور اشتباه می باشد.");
            }

            @Override
            public void onNext(BaseResponse<List<UserInfo>> getSelectUserBaseResponse) {
                hideLoading();

                if (getSelectUserBaseResponse != null)
                    if (getSelectUserBaseResponse.getData() != null) {
                        // Storing the server copy lets later city loads reselect the user's saved
                        // cities.
                        guserInfo = getSelectUserBaseResponse.getData().get(0);
                        setData(guserInfo);
                    }
            }
        });
    }

    private void setData(UserInfo info) {

        txt_username.setText(info.getFirstName() + " " + info.getLastName());
        // Credit and course score come from the cached `AppStore` user, not from the freshly
        // loaded `info`.
        txt_credit.setText(" اعتبار شما " + AppHelper.formatDecimal(AppStore.getUserInfo().getCredit()));
        txt_score.setText(" امتیاز خرید دوره شما " + AppStore.getUserInfo().getCourseScore());


        txt_first_name.setText(info.getFirstName());
        edt_last_name.setText(info.getLastName());

        txt_first_name_en.setText(info.getProfileNameEn());
        edt_last_name_en.setText(info.getProfileFamilyEn());
        txt_email.setText(info.getEmail());
        txt_birth_date.setText(info.getBirthDate());
        txt_shenasnameh.setText(info.getProfileShenasnameId());
        txt_father_name.setText(info.getProfileFatherName());
        txt_address.setText(info.getProfileAdress());
        txt_zip_code.setText(info.getProfileZipCod());


        // Selection fails silently when the adapters are still empty or the stored ids are absent.
        // `getAllOstan` and `getAllShahr` apply the same ids again once their lists arrive.
        try {
            spinner_state.setSelection(((StatsAdapter) spinner_state.getAdapter()).getByostanId(info.getProfileOstanBirthday()));
            spinner_state_home.setSelection(((StatsAdapter) spinner_state_home.getAdapter()).getByostanId(info.getProfileOstanHome()));

            spinner_city.setSelection(((CityAdapter) spinner_city.getAdapter()).getBysharId(info.getProfileCityBirthday()));
            spinner_city_home.setSelection(((CityAdapter) spinner_city_home.getAdapter()).getBysharId(info.getProfileCityHome()));
        } catch (Throwable ex) {

        }

        // The stored sex value is used directly as the toggle position, and null falls back to
        // position 0. `setProfile` sends the position back as the sex value.
        if (info.getProfileSex() != null)
            tgl_gender.setCheckedTogglePosition(info.getProfileSex());
        else
            tgl_gender.setCheckedTogglePosition(0);
        // The image URL is read from the cached `AppStore` user, but only when `info` has an
        // image. Disk and memory caches are skipped, so an image replaced under the same URL is
        // fetched again.
        if (!TextUtils.isEmpty(info.getProfileImg()))
            Glide.with(context)
                    .load(AppStore.getUserInfo().getProfileImg())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(profile_image);

    }

    /**
     * Builds a new UserInfo from the form. Only the city ids are set, not the state ids. The image
     * is included only when one was picked or rotated in this session. A city spinner with no
     * selected item (still loading, or a state without cities) sends no city, so the saved one stays.
     */
    private void setProfile() {
        // A fresh object means any field not set below is left unset in the request, including the
        // state ids.
        UserInfo info = new UserInfo();

        info.setFirstName(txt_first_name.getText().toString());
        info.setLastName(edt_last_name.getText().toString());
        info.setProfileNameEn(txt_first_name_en.getText().toString());
        info.setProfileFamilyEn(edt_last_name_en.getText().toString());
        info.setEmail(txt_email.getText().toString());
        info.setBirthDate(txt_birth_date.getText().toString());
        info.setProfileShenasnameId(txt_shenasnameh.getText().toString());
        info.setProfileFatherName(txt_father_name.getText().toString());
        info.setProfileAdress(txt_address.getText().toString());
        info.setProfileZipCod(txt_zip_code.getText().toString());
        info.setProfileSex(tgl_gender.getCheckedTogglePosition());
        if (!TextUtils.isEmpty(imgBase64))
            info.setProfileImg(imgBase64);

        if (spinner_city.getSelectedItem() != null)
            info.setProfileCityBirthday(Integer.valueOf(((CityObj) spinner_city.getSelectedItem()).getShahr_id()));
        if (spinner_city_home.getSelectedItem() != null)
            info.setProfileCityHome(Integer.valueOf(((CityObj) spinner_city_home.getSelectedItem()).getShahr_id()));
        // Later city reloads now select the submitted cities, not the ones first loaded.
        guserInfo = info;
        updateProfile(info);
    }

    private void updateProfile(UserInfo info) {
        showLoading();

        AccountStore accountStore = new AccountStore();
        // On a network error the loading indicator is hidden and no message is shown.
        accountStore.updateProfile(info).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse response) {
                hideLoading();
                // A response type of 2 counts as success; any other type shows the error message.
                if (response.getTypeInt() == 2) {
                    showMessage("ویرایش با موفقیت انجام پذیرفت");
                } else {
                    showMessage("ویرایش با خطا روبه رو شد!");
                }
            }
        });
    }

    private void changePassword(CahngePass cahngePass) {
        showLoading();
        AccountStore accountStore = new AccountStore();
        // Loading is hidden in `onNext`, `onCompleted` and `onError`, so every outcome clears it.
        accountStore.changePassword(cahngePass).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse response) {
                hideLoading();
                // As with the profile update, only type 2 counts as success.
                if (response.getTypeInt() == 2) {
                    showMessage("تغییر رمز عبور با موفقیت انجام پذیرفت");
                } else {
                    showMessage("خطا در عملیات");
                }
            }
        });
    }

    /**
     * Fills both state spinners, selects the stored states, then loads cities for the first state
     * in the list into the city spinners whose selected state it is.
     */
    private void getAllOstan() {
        showLoading();
        AccountStore accountStore = new AccountStore();
        accountStore.getAllOstan().subscribe(new Subscriber<BaseResponse<List<StatsObj>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse<List<StatsObj>> res) {
                hideLoading();
                // Both spinners get their own adapter over the same returned list.
                spinner_state.setAdapter(new StatsAdapter(context, R.layout.item_spinner_simple, res.getData()));
                spinner_state_home.setAdapter(new StatsAdapter(context, R.layout.item_spinner_simple, res.getData()));
                // The selections use `guserInfo`, which is still the empty placeholder if the user
                // record has not arrived yet.
                spinner_state.setSelection(((StatsAdapter) spinner_state.getAdapter()).getByostanId(guserInfo.getProfileOstanBirthday()));
                spinner_state_home.setSelection(((StatsAdapter) spinner_state_home.getAdapter()).getByostanId(guserInfo.getProfileOstanHome()));
                // A null status makes getAllShahr fill the city spinners whose selected state is the
                // first one. Changing the state selection above also fires the state listeners,
                // which request cities per spinner.
                GetAllShahrReq getAllShahrReq = new GetAllShahrReq(res.getData().get(0).getOstan_id());
                getAllShahr(getAllShahrReq, null);

            }
        });
    }

    /**
     * A null or empty status fills each city spinner whose selected state the reply is for, "birth"
     * fills only the birth one, and "home" fills only the home one. Any other value changes
     * nothing.
     */
    private void getAllShahr(GetAllShahrReq getAllShahrReq, String status) {
        showLoading();
        AccountStore accountStore = new AccountStore();
        // The status argument is captured by the subscriber, so each reply goes to the spinners
        // chosen when the request was made.
        accountStore.getAllShahr(getAllShahrReq).subscribe(new Subscriber<BaseResponse<List<CityObj>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse<List<CityObj>> res) {
                hideLoading();
                if (TextUtils.isEmpty(status)) {
                    // The state listeners load the cities of a state other than the first one.
                    if (getAllShahrReq.getOstan_id().equals(((StatsObj) spinner_state.getSelectedItem()).getOstan_id())) {
                        spinner_city.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, res.getData()));
                        spinner_city.setSelection(((CityAdapter) spinner_city.getAdapter()).getBysharId(guserInfo.getProfileCityBirthday()));
                    }
                    if (getAllShahrReq.getOstan_id().equals(((StatsObj) spinner_state_home.getSelectedItem()).getOstan_id())) {
                        spinner_city_home.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, res.getData()));
                        spinner_city_home.setSelection(((CityAdapter) spinner_city_home.getAdapter()).getBysharId(guserInfo.getProfileCityHome()));
                    }
                } else if (status.equalsIgnoreCase("birth")) {
                    // After a new city list is installed, the stored city is reselected. If
                    // `guserInfo` holds the city just submitted, that city is chosen.
                    spinner_city.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, res.getData()));
                    spinner_city.setSelection(((CityAdapter) spinner_city.getAdapter()).getBysharId(guserInfo.getProfileCityBirthday()));
                } else if (status.equalsIgnoreCase("home")) {
                    spinner_city_home.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, res.getData()));
                    spinner_city_home.setSelection(((CityAdapter) spinner_city_home.getAdapter()).getBysharId(guserInfo.getProfileCityHome()));
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed pick leaves the current image and `imgBase64` as they were.
        if (resultCode == RESULT_OK) {

            if (requestCode == 200) {
                try {
                    // The camera has written full-size output to the file reserved in
                    // `createImageFile2`. The preview is loaded from that file, and the base64 is
                    // built from the same file.
                    Uri url = Uri.fromFile(new File(mCurrentPhotoPath));
                    Glide.with(this)
                            .load(url)
                            .into(profile_image);
                    imgBase64 = AppHelper.getBitmapFileAsBase64(new File(mCurrentPhotoPath));
                } catch (Exception ex) {
                    // On failure the previous `imgBase64` is kept, so a broken capture is not
                    // uploaded.
                    Log.e("camera", ex.getMessage());
                }
            } else if (requestCode == 300) {
                if (data != null && data.getData() != null) {

                    Uri selectedImage = data.getData();
                    // The base64 is taken from the bitmap the view now shows. This relies on
                    // `setImageURI` having loaded a `BitmapDrawable` synchronously, so it reflects
                    // the decoded picture rather than the original file bytes.
                    profile_image.setImageURI(selectedImage);
                    imgBase64 = AppHelper.BitMapToString(((BitmapDrawable) profile_image.getDrawable()).getBitmap());
                }

            }


        }

    }
}
