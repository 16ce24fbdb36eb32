/*
 * Runs a two-stage sign-up screen. The first stage is a form whose state and chart spinners are
 * filled from the account service at start. The second is an activation-code panel that replaces
 * the form once a generated code has been texted. Pressing sign up collects the form into
 * registerObj, then checks the national ID and then the mobile number over the network, each step
 * started only from the previous one's success callback. A matching entered code registers
 * registerObj, waits briefly, logs in, loads the user's info and opens the main screen.
 * registerObj and code are the only state shared between these callbacks, and a looping video
 * plays behind the screen.
 */
package com.prileria.lms.view.account.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.account.adapter.ChartAdapter;
import com.prileria.lms.view.account.adapter.CityAdapter;
import com.prileria.lms.view.account.adapter.StatsAdapter;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.ChartObj;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.MessageObj;
import com.prileria.webservice.model.RegisterObj;
import com.prileria.webservice.model.StatsObj;
import com.prileria.webservice.model.Validation;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.webservice.request.GetAllShahrReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.GetTokenRes;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.webservice.webservice.response.ValidationRes;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import butterknife.BindView;
import rx.Subscriber;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.layout_active_code)
    LinearLayout layout_active_code;

    @BindView(R.id.layout_register)
    LinearLayout layout_register;

    @BindView(R.id.edt_active_code)
    EditText edt_active_code;

    @BindView(R.id.edt_first_name)
    EditText edt_first_name;

    @BindView(R.id.edt_last_name)
    EditText edt_last_name;

    @BindView(R.id.edt_numeric_id)
    EditText edt_numeric_id;

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;

    @BindView(R.id.edt_email)
    EditText edt_email;

    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @BindView(R.id.edt_credit)
    EditText edt_credit;

    @BindView(R.id.spinner_state)
    AppCompatSpinner spinner_state;

    @BindView(R.id.spinner_city)
    AppCompatSpinner spinner_city;

    @BindView(R.id.spinner_chart)
    AppCompatSpinner spinner_chart;

    @BindView(R.id.txt_sign_up)
    TextView txt_sign_up;

    @BindView(R.id.txt_active_code)
    TextView txt_active_code;

    @BindView(R.id.txt_resend)
    TextView txt_resend;

    @BindView(R.id.video)
    VideoView video;

    /**
     * Built anew by checkData on each sign-up press and sent unchanged by register once the
     * entered activation code matches.
     */
    RegisterObj registerObj;
    /**
     * The five-digit activation code last generated in checkResponValidationMobile; null until
     * then, so the comparison in the activation listener fails.
     */
    String code;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Starts three independent requests whose order of completion is not fixed; each one shows the
     * loading indicator and hides it in its own callbacks.
     */
    @Override
    protected void initializeActivity() {
        txt_title.setText("ثبت نام");
        getAllOstan();
        initVideoView();
        getAllChart();
    }

    @Override
    protected void setupListeners() {

        img_back.setOnClickListener((view) -> onBackPressed());

        txt_sign_up.setOnClickListener((view) -> checkData());

        // Re-sends the same stored code rather than making a new one; the button is only made
        // visible, and later enabled, by setTimer after a successful send.
        txt_resend.setOnClickListener((view) -> sendMessage(code));

        txt_active_code.setOnClickListener((view) -> {

            // The code holds only digits, so this case-insensitive match acts as an exact one; a
            // null code makes equalsIgnoreCase return false and the error message shows.
            if (edt_active_code.getText().toString().equalsIgnoreCase(code))
                register(registerObj);
            else
                showMessage("کد وارد شده صحیح نمی باشد");


        });

        spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reloads the city list for the newly chosen province each time the state
                // spinner's selection changes.
                getAllShahr(new GetAllShahrReq(((StatsObj) spinner_state.getSelectedItem()).getOstan_id()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stretches the video view to the full display size in pixels and plays a bundled raw resource
     * through an android.resource URI.
     */
    private void initVideoView() {

        /* get device dimesssion*/
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) video.getLayoutParams();
        videoParams.width = dm.widthPixels;
        videoParams.height = dm.heightPixels;
        videoParams.leftMargin = 0;
        video.setLayoutParams(videoParams);
        String url = "android.resource://" + context.getPackageName() + "/" + R.raw.logo_video;
        video.setVideoURI(Uri.parse(url));

        // start() is called here and again in the prepared listener, where looping is switched on
        // so the clip repeats for as long as the screen shows.
        video.start();
        video.setOnPreparedListener((mediaPlayer) -> {
            mediaPlayer.setLooping(true);
            video.start();
        });
    }

    /**
     * Loads the province list into spinner_state, then immediately requests cities for the first
     * province so spinner_city has entries before the user picks one.
     */
    private void getAllOstan() {

        showLoading();
        new AccountStore().getAllOstan().subscribe(new Subscriber<BaseResponse<List<StatsObj>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse<List<StatsObj>> response) {

                hideLoading();
                spinner_state.setAdapter(new StatsAdapter(context, R.layout.item_spinner_simple, response.getData()));
                // Needs a non-empty list: get(0) on an empty result throws
                // IndexOutOfBoundsException inside onNext.
                getAllShahr(new GetAllShahrReq(response.getData().get(0).getOstan_id()));

            }
        });

    }

    /**
     * Replaces spinner_city's adapter with the returned cities; on error only the loading
     * indicator is hidden and the previous list stays.
     */
    private void getAllShahr(GetAllShahrReq getAllShahrReq) {

        showLoading();
        new AccountStore().getAllShahr(getAllShahrReq).subscribe(new Subscriber<BaseResponse<List<CityObj>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse<List<CityObj>> response) {

                hideLoading();
                spinner_city.setAdapter(new CityAdapter(context, R.layout.item_spinner_simple, response.getData()));

            }
        });

    }

    /**
     * Fills spinner_chart, whose selected entry checkData reads for the chart ID.
     */
    private void getAllChart() {

        showLoading();
        new AccountStore().getAllChart().subscribe(new Subscriber<BaseResponse<List<ChartObj>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

            }

            @Override
            public void onNext(BaseResponse<List<ChartObj>> response) {

                hideLoading();
                spinner_chart.setAdapter(new ChartAdapter(context, R.layout.item_spinner_simple, response.getData()));

            }
        });

    }

    /**
     * Checks the form locally before any network call: first and last name are optional, while the
     * national ID and mobile are required, and a missing one stops here with its own message.
     */
    private void checkData() {

        registerObj = new RegisterObj();

        if (!TextUtils.isEmpty(edt_first_name.getText().toString()))
            registerObj.setFirstName(edt_first_name.getText().toString());

        if (!TextUtils.isEmpty(edt_last_name.getText().toString()))
            registerObj.setLastName(edt_last_name.getText().toString());

        if (!TextUtils.isEmpty(edt_numeric_id.getText().toString())) {

            registerObj.setNumericId(edt_numeric_id.getText().toString());
            // The national ID doubles as the user name, matching login, which signs in with it as
            // both user name and password.
            registerObj.setUserName(edt_numeric_id.getText().toString());
        } else {
            showMessage(getString(R.string.error_national_code));
            return;
        }

        if (!TextUtils.isEmpty(edt_mobile.getText().toString())) {

            registerObj.setMobile(edt_mobile.getText().toString());

            // When edt_credit has text it goes into the request's active-code field; this is
            // separate from the SMS code held in code.
            if (!TextUtils.isEmpty(edt_credit.getText().toString()))
                registerObj.setActiveCode(edt_credit.getText().toString());

            // Casts the selected chart entry, so spinner_chart must already hold the list from
            // getAllChart.
            registerObj.setChart_ID(((ChartObj) spinner_chart.getSelectedItem()).getChartID());

            // Starts the validation chain; register is not called from here, only from the
            // activation-code button after the SMS step.
            checkValidationNationalId();


        } else {
            showMessage(getString(R.string.error_mobile));
            return;
        }

    }

    /**
     * Posts the collected data; a typeInt of 2 counts as success and any other value shows a
     * server error.
     */
    private void register(RegisterObj registerObj) {

        showLoading();
        new AccountStore().registerUser(registerObj).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                if (baseResponse.getTypeInt() == 2) {
                    // The credentials notice is sent as is; sendMessage would treat it as a new activation code.
                    List<String> numbers = new ArrayList<>();
                    numbers.add(edt_mobile.getText().toString());
                    new AccountStore().sendMessage(new MessageObj("نام کاربری و رمز عبور شما کدملی شما می باشد." +
                            "\n" + ReleaseInfo.getInfo().helpLing() +
                            "\n" + "شرکت نمونه ", numbers)).subscribe(sent -> { }, error -> { });
                    // Waits two seconds on a Handler created on the UI thread before logging in.
                    new Handler().postDelayed(() -> {
                        login();
                    }, 2000);
                } else {
                    showMessage(getString(R.string.error_server));
                    hideLoading();
                }
            }
        });
    }

    private void login() {

        // User name and password are both the national ID, the same value checkData stored as user
        // name and the credentials text tells the user.
        String userName = edt_numeric_id.getText().toString();
        String passwordVal = edt_numeric_id.getText().toString();
        new AccountStore().getToken(userName, passwordVal).subscribe(new Subscriber<GetTokenRes>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(GetTokenRes getTokenRes) {

                if (getTokenRes != null && !TextUtils.isEmpty(getTokenRes.getAccess_token())) {
                    // The token is saved in AppStore before getUserInfo is requested.
                    AppStore.setToken(getTokenRes.getAccess_token());
                    try {
                        getUserInfo();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    showMessage(getString(R.string.error_server));
                    hideLoading();
                }

            }
        });
    }

    /**
     * Accepts the response only when typeInt is the string 0 or 2. It then saves the user info,
     * login flag and order count, passes the order count to MainActivity and finishes this screen
     * so back does not return to it.
     */
    private void getUserInfo() throws PackageManager.NameNotFoundException {

        new AccountStore().getUserInfo(context).subscribe(new Subscriber<UserInfoRes>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(UserInfoRes userInfoRes) {

                hideLoading();
                if (!TextUtils.isEmpty(userInfoRes.getTypeInt()) && (userInfoRes.getTypeInt()
                        .equalsIgnoreCase("0") || userInfoRes.getTypeInt().equalsIgnoreCase("2"))) {
                    AppStore.setUserInfo(userInfoRes.getUserInfo());
                    AppStore.setLogin(true);
                    AppStore.setCountOrder(userInfoRes.getUserInfo().getOrderCount());
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("ORDER_COUNT", userInfoRes.getUserInfo().getOrderCount());
                    startActivity(intent);
                    finish();

                } else {
                    showMessage(getString(R.string.your_data_invalid));
                }

            }
        });
    }

    /**
     * Sends only the national ID, with the mobile null; a non-empty result goes on to
     * checkResponValidationNationalId.
     */
    private void checkValidationNationalId() {

        new AccountStore().checkValidationNationalId(new Validation(edt_numeric_id.getText().toString(),
                null)).subscribe(new Subscriber<List<ValidationRes>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(List<ValidationRes> validationRes) {

                hideLoading();
                if (validationRes != null && validationRes.size() > 0) {

                    checkResponValidationNationalId(validationRes);
                } else {
                    showMessage(getString(R.string.your_data_invalid));
                }
            }
        });
    }

    /**
     * Reads two flags by position, so the list needs at least two entries. Index 0 false shows the
     * invalid-ID message, index 1 false shows the already-registered message, and only both true
     * continue to the mobile check.
     */
    private void checkResponValidationNationalId(List<ValidationRes> validationRes) {

        if (!validationRes.get(0).isValue()) {
            showMessage("کد ملی وارد شده معتبر نمی باشد");
            return;
        }

        if (!validationRes.get(1).isValue()) {
            showMessage("کد ملی وارد شده در سامانه وجود دارد");
            return;
        }

        checkValidationMobile();

    }

    /**
     * Same pattern as checkValidationNationalId, with only the mobile number set in the request.
     */
    private void checkValidationMobile() {

        new AccountStore().checkValidationMobile(new Validation(null,
                edt_mobile.getText().toString())).subscribe(new Subscriber<List<ValidationRes>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(List<ValidationRes> validationRes) {

                hideLoading();
                if (validationRes != null && validationRes.size() > 0) {

                    checkResponValidationMobile(validationRes);
                } else {
                    showMessage(getString(R.string.your_data_invalid));
                }
            }
        });
    }

    /**
     * Same two positional flags for the mobile; when both are true a fresh code replaces code and
     * is texted.
     */
    private void checkResponValidationMobile(List<ValidationRes> validationRes) {

        if (!validationRes.get(0).isValue()) {
            showMessage("شماره موبایل وارد شده معتبر نمی باشد");
            return;
        }

        if (!validationRes.get(1).isValue()) {
            showMessage("شماره موبایل وارد شده در سامانه وجود دارد");
            return;
        } else {
            code = getSaltString();
            sendMessage(code);
        }
    }

    /**
     * Texts the given code to the mobile number currently in the form, not necessarily the one
     * that was validated if the field changed.
     */
    private void sendMessage(String code) {

        List<String> numbers = new ArrayList<>();
        numbers.add(edt_mobile.getText().toString());

        /* send message*/
        new AccountStore().sendMessage(new MessageObj(code, numbers)).subscribe(new Subscriber<BaseResponse<List<ValidationRes>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(BaseResponse<List<ValidationRes>> validationRes) {

                hideLoading();
                // A typeInt of 2 switches from the form to the activation panel and starts the
                // resend countdown.
                if (validationRes.getTypeInt() == 2) {

                    showMessage("کد فعالسازی برای شما ارسال شد");
                    layout_register.setVisibility(View.GONE);
                    layout_active_code.setVisibility(View.VISIBLE);
                    setTimer();
                } else {
                    showMessage(getString(R.string.your_data_invalid));
                }
            }
        });
    }


    /**
     * Builds a five-character string of decimal digits with SecureRandom. nextFloat lies in [0,1),
     * so scaling by the 10 characters gives an index from 0 to 9: 0.37 gives 3.7, cast to 3, which
     * picks '4'. Leading zeros are kept because the result stays a string.
     */
    protected String getSaltString() {
        String SALTCHARS = "1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new SecureRandom();
        while (salt.length() < 5) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }

    /**
     * Shows the resend button disabled for 60 seconds, ticking once a second, then enables it with
     * the resend label.
     */
    private void setTimer() {

        txt_resend.setVisibility(View.VISIBLE);
        txt_resend.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Whole seconds left, unpadded: 59400 ms shows 00:59, while 5000 ms shows 00:5.
                txt_resend.setText("00:" + millisUntilFinished / 1000);
            }

            public void onFinish() {

                txt_resend.setText("ارسال مجدد");
                txt_resend.setEnabled(true);

            }
        }.start();
    }
}
