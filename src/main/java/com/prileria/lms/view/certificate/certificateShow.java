/*
 * Shows one certificate, taken from the JSON that CertificateActivity passes in EXTRADATA, in a
 * zoomable image loaded by Picasso. A blank Certificate_Path arms the floating button for
 * acceptance and asks CourseStore for the file. The reply either carries a path to load or reports
 * an active survey, in which case ExamStore's survey questions are fetched and PollActivity is
 * started. Accepting calls CourseStore with examUserId, loads the returned image and switches the
 * button to its edit state. Every request is added to one CompositeSubscription that onDestroy
 * clears.
 */
package com.prileria.lms.view.certificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.exam.activity.PollActivity;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.DataProvider.ExamStore;
import com.prileria.webservice.model.Certificate;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class certificateShow extends BaseActivity {

    TextView txt_title;
    TextView txt_warn;
    TouchImageView image;
    ImageView img_back;
    FloatingActionButton fab;

    /**
     * Holds the activity for Picasso.with inside anonymous subscribers, where this refers to the
     * subscriber.
     */
    private Activity THIS;
    /**
     * Set only when a file fetch reports an active survey; onResume uses it as the signal to fetch
     * again.
     */
    private String ExamId;
    private String certPath;
    /**
     * Exam user id read from the EXTRADATA JSON. Every server call parses it with
     * Integer.parseInt, which throws if it is null or not a decimal integer.
     */
    private String examUserId;
    private final CompositeSubscription requests = new CompositeSubscription();

    @Override
    public void onResume() {
        super.onResume();
        // ExamId stays null until a survey is reported, so this refetch only happens on later
        // resumes, such as coming back from PollActivity.
        if (ExamId != null)
            getCertificatesFile(Integer.parseInt(examUserId));

    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_certificate_show;
    }

    @Override
    protected void initializeActivity() {
        THIS = this;
        txt_title.setText(R.string.certificates);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The extras hold the Gson JSON of the Certificate tapped in CertificateActivity.
        JSONObject extra = AppHelper.getExtraData(getIntent().getStringExtra("EXTRADATA"));

        // If ExamUserId is missing, the exception is only printed and examUserId stays null.
        try {
            examUserId = extra.getString("ExamUserId");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // isBlank is true for a null, empty or whitespace-only path. In that case the button
            // is armed to accept and the file is requested; otherwise the stored image is loaded
            // with no request.
            if (StringUtil.isBlank(extra.getString("Certificate_Path"))) {
                setFabAction("accept");
                getCertificatesFile(Integer.parseInt(examUserId));
            } else {
                this.certPath = extra.getString("Certificate_Path");
                setFabAction("edit");
                Picasso.with(this).load(certPath).into(image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Matches action ignoring case. "edit" hides the button, clears the warning and gives it a
     * no-op click. "accept" shows the warning and award icon and sends the acceptance on click.
     * Any other value makes the button invisible but keeps its space.
     */
    protected void setFabAction(String action) {
        if (action.equalsIgnoreCase("edit")) {
            fab.setVisibility(View.GONE);
            fab.setImageResource(R.drawable.ic_edit_black_24dp);
            txt_warn.setText("");
            fab.setOnClickListener(view -> {
            });
        } else if (action.equalsIgnoreCase("accept")) {
            txt_warn.setText("این گواهینامه هنوز صادر نشده برای تایید اطلاعات و صدور قطعی از دکمه پایین صفحه استفاده کنید");
            fab.setImageResource(R.drawable.ic_award);
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(view -> {
                AcceptUserCertificate(Integer.parseInt(examUserId));
            });
        } else {
            fab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(view -> {
            if (!isTaskRoot())
                onBackPressed();
            else
                startActivity(new Intent(context, MainActivity.class));
        });
    }

    /**
     * Callers pass the parsed examUserId as certificateID.
     */
    private void getCertificatesFile(int certificateID) {

        showLoading();
        requests.add(new CourseStore().GetCertificateFile(certificateID).subscribe(new Subscriber<BaseResponse<Certificate>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse<Certificate> baseResponse) {
                hideLoading();
                if (baseResponse != null && baseResponse.getOutput() != null && baseResponse.getData() != null) {
                    // A null or non-"true" IsSurveyActive takes the else branch, so the
                    // certificate image is loaded; only an active survey sends the user to the
                    // questions first.
                    if ("true".equalsIgnoreCase(baseResponse.getData().getIsSurveyActive())) {
                        ExamId = baseResponse.getData().getExamId();
                        getAllSurveyQuestion(baseResponse.getData().getExamId());

                    } else {
                        certPath = baseResponse.getData().getCertificate_Path();
                        Picasso.with(THIS).load(baseResponse.getData().getCertificate_Path()).into(image);
                    }
                } else
                    showMessage(getString(R.string.no_data));

            }
        }));
    }

    private void getAllSurveyQuestion(String ExamID) {

        showLoading();
        requests.add(new ExamStore().getAllSurveyQuestion(ExamID).subscribe(new Subscriber<BaseResponseList<PollObj, List<ExtraDataPoll>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponseList<PollObj, List<ExtraDataPoll>> baseResponse) {
                hideLoading();
                // PollActivity is opened only for a non-empty question list, with the whole
                // response as an extra; an empty list ends silently.
                if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    Intent i = new Intent(context, PollActivity.class);
                    i.putExtra("POLL", baseResponse);
                    i.putExtra("EXAM_ID", ExamID);
                    certificateShow.this.startActivityForResult(i, 100);
                }

            }
        }));
    }

    private void AcceptUserCertificate(int examUserId) {

        showLoading();
        requests.add(new CourseStore().AcceptUserCertificate(examUserId).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(getString(R.string.error_server));
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                hideLoading();
                // On success, getData is treated as the image URL to load, and the button switches
                // to the edit state.
                if (baseResponse != null && baseResponse.getOutput() != null) {
                    Picasso.with(THIS).load(baseResponse.getData()).into(image);
                    setFabAction("edit");
                } else
                    showMessage(getString(R.string.no_data));

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending when the screen goes are dropped with it.
        requests.clear();
    }
}
