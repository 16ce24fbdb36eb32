/*
 * Lists the user's certificates as returned by GetUserCertificate and opens certificateShow for
 * the one tapped. Each resume fetches the list again and builds a fresh AdapterCertificate, so the
 * list is replaced rather than appended. A tap passes the item's path, its full Gson JSON and its
 * id as extras.
 */
package com.prileria.lms.view.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.certificate.adapter.AdapterCertificate;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.model.Certificate;
import com.prileria.webservice.utils.RecyclerItemClickListener;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import rx.Subscriber;

public class CertificateActivity extends BaseActivity {

    TextView txt_title;
    RecyclerView recycler;
    ImageView img_back;

    AdapterCertificate adapter;

    @Override
    protected void initializeActivity() {

        txt_title.setText(getString(R.string.certificates));

    }

    @Override
    protected void setupListeners() {
        // At the task root there is no screen to go back to, so MainActivity is started instead;
        // this activity is not finished.
        img_back.setOnClickListener(view -> {
            if (!isTaskRoot())
                onBackPressed();
            else
                startActivity(new Intent(CertificateActivity.this, MainActivity.class));
        });
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, certificateShow.class);
                // certificateShow reads ExamUserId and Certificate_Path from the EXTRADATA JSON,
                // which is the Gson form of the tapped Certificate.
                intent.putExtra("PATH", adapter.getItem(position).getCertificate_Path());
                intent.putExtra("EXTRADATA",new Gson().toJson(adapter.getItem(position)));
                intent.putExtra("ID",adapter.getItem(position).getCid());
                startActivity(intent);
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));
    }

    private void getCertificates() {

        showLoading();
        new CourseStore().GetUserCertificate().subscribe(new Subscriber<BaseResponse<List<Certificate>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures only hide the loading indicator; no message is shown and any earlier
                // list stays.
                hideLoading();
            }

            @Override
            public void onNext(BaseResponse<List<Certificate>> baseResponse) {
                hideLoading();
                // The list is shown only when getOutput is non-null and non-empty; getData
                // supplies the items passed to setData.
                if (baseResponse != null && baseResponse.getOutput() != null && baseResponse.getOutput().size() > 0)
                    setData(baseResponse.getData());
                else
                    showMessage(getString(R.string.no_data));

            }
        });
    }

    /**
     * Refetches on every resume, including the first, so coming back from certificateShow shows
     * current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCertificates();

    }

    /**
     * A new adapter is built each time, so repeated loads replace the list instead of adding to
     * it.
     */
    private void setData(List<Certificate> data) {

        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterCertificate();
        recycler.setAdapter(adapter);
        adapter.addItems(data);
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_certificate;
    }

}
