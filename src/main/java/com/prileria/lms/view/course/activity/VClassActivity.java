/*
 * Shows the virtual-class contents of one exam section as a list and opens the item the user taps.
 * initializeActivity reads the exam and sco ids from the launching intent. When both are present
 * it calls getResource, which loads the contents through CourseStore. On success, setData puts the
 * items into the adapter and onNext stores the link template in message. setupListeners wires the
 * back button and the item clicks, and the clicks build their links from that template, so a link
 * can open only after a successful load.
 */
package com.prileria.lms.view.course.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.course.adapter.AdapterSubVirtualClass;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.enums.ResponseType;
import com.prileria.webservice.enums.StatustVClass;
import com.prileria.webservice.model.AdobeVclass;
import com.prileria.webservice.model.Sco;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.RecyclerItemClickListener;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class VClassActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.layout_no_data)
    CardView layout_no_data;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Shared by setData, which fills it, and the click listener, which reads items back by
     * position.
     */
    AdapterSubVirtualClass adapterSubVirtualClass;
    String mScoId;
    String examId;
    /**
     * Created once in initializeActivity and only appended to by setData.
     */
    ArrayList<Sco> mSco;
    /**
     * Link template from the last successful response; a click replaces its "##meetingPath##"
     * placeholder with the item's path. It is assigned only in onNext on success.
     */
    String message;

    @Override
    protected void initializeActivity() {
        mSco = new ArrayList<>();
        adapterSubVirtualClass = new AdapterSubVirtualClass();
        recycler.setAdapter(adapterSubVirtualClass);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        examId = getIntent().getStringExtra("EXAM_ID");
        mScoId = getIntent().getStringExtra("MSCO_ID");
        // When an EXTRADATA string is present, its examId and mScoId values replace the plain
        // extras read above, even if those were set.
        if (getIntent().getStringExtra("EXTRADATA")!=null){
            examId = AppHelper.getExtraData(getIntent().getStringExtra("EXTRADATA"),"examId");
            mScoId = AppHelper.getExtraData(getIntent().getStringExtra("EXTRADATA"),"mScoId");
        }
        // The request needs both ids; if either is null or empty, the empty-state card is shown
        // and nothing is loaded.
        if (TextUtils.isEmpty(examId)||TextUtils.isEmpty(mScoId)){
            layout_no_data.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }else{
            txt_title.setText(getString(R.string.virtual_class));
            layout_no_data.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            getResource();
        }
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(view -> {
               onBackPressed();
        });

        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (adapterSubVirtualClass.getItem(position).getIcon().equalsIgnoreCase("meeting")
                        &&adapterSubVirtualClass.getItem(position).getStatustVClass()!=null&&
                        adapterSubVirtualClass.getItem(position).getStatustVClass().equals(StatustVClass.TODO)){
                    // Open the meeting in Adobe Connect, or send the user to the store to install it
                    if (AppHelper.appInstalledOrNot(context,"air.com.adobe.connectpro")){
                        // For example, a template "base##meetingPath##" and a path "/room" give
                        // "base/room".
                        String url = message.replace("##meetingPath##",adapterSubVirtualClass.getItem(position).getUrlPath());
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }else{
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/air.com.adobe.connectpro/?l=fa"));
                        startActivity(i);
                    }


                }else  if (adapterSubVirtualClass.getItem(position).getIcon().equalsIgnoreCase("pdf")){
                    String url = message.replace("##meetingPath##",adapterSubVirtualClass.getItem(position).getUrlPath());
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }else{
                    showMessage("برای استفاده ازین محتوا به وب سایت مراجعه نمایید. ");
                }
            }

            @Override
            public void onItemLongPress(View view, int position) {
            }
        }));
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_vclass;
    }

    private void getResource(){
       // The loading indicator is hidden again in both onError and onNext.
       showLoading();
        new CourseStore().getAdobeVclass(mScoId,examId)
                .subscribe(new Subscriber<BaseResponse<AdobeVclass>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is hidden and the error shown; the list stays as
                        // it was.
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<AdobeVclass> baseResponse) {
                        hideLoading();
                        // The response type is compared, ignoring case, with the text of the
                        // SUCCESS constant; any other type shows the no-data message and leaves
                        // message unchanged.
                        if (baseResponse.getType().equalsIgnoreCase(ResponseType.SUCCESS.toString())){
                            setData(baseResponse.getData().getResults().getCurriculumContents().getSco());
                            message = baseResponse.getMessageVClass();
                        }else{
                            showMessage(getString(R.string.no_data));
                        }
                    }
                });
    }

    // Keeps only pdf, archive and meeting items; meetings are placed first
    private void setData(List<Sco> sco){
        // Items are scanned in response order. Because each meeting is inserted at index 0,
        // meetings end up in reverse order: pdf A, meeting M1, meeting M2 gives M2, M1, A.
        for (Sco s:sco){
            if (s.getIcon().equalsIgnoreCase("pdf")||s.getIcon().equalsIgnoreCase("archive")){
                mSco.add(s);
            }else if (s.getIcon().equalsIgnoreCase("meeting")){
                mSco.add(0,s);
            }
        }
       adapterSubVirtualClass.addItems(mSco);
    }
}
