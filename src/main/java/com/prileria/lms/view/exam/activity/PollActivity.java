/*
 * Shows a survey from the starting intent as a list of question groups, lets the user pick one
 * answer per question, and sends all answers for an exam to the server. initializeActivity reads
 * the POLL and EXAM_ID extras and builds an AdapterPoll from them. The nested adapters store each
 * choice on its question object, and the accept button later reads those same objects back through
 * responseObj. getAllSurveyQuestion can also fill responseObj and the adapter from a network
 * fetch. When the server answers with type 2 the activity returns RESULT_OK to its caller and
 * closes; otherwise it shows the server's message.
 */
package com.prileria.lms.view.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.exam.adapter.AdapterPoll;
import com.prileria.webservice.DataProvider.ExamStore;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.webservice.request.SurveyAnswerReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.prileria.webservice.webservice.retrofit.NetworkListener;

import java.util.List;

import rx.Subscriber;

public class PollActivity extends BaseActivity {

  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.txt_title)
  TextView txt_title;
  @BindView(R.id.img_back)
  ImageView img_back;
  @BindView(R.id.txt_accept)
  TextView txt_accept;
  private String examId;
  /**
   * The survey as cast from the intent extra; initializeActivity copies it into responseObj when
   * it is present.
   */
  BaseResponseList<PollObj, List<ExtraDataPoll>> response;
  private AdapterPoll adapterPoll;
  /**
   * The survey of this instance. The accept button always reads this field, not the response
   * field.
   */
  private BaseResponseList<PollObj, List<ExtraDataPoll>> responseObj;

  @Override
  protected int getViewId(Bundle savedInstanceState) {
    return R.layout.activity_poll;
  }

  @Override
  protected void initializeActivity() {
    txt_title.setText("نظرسنجی");
    recycler.setLayoutManager(new LinearLayoutManager(context));
    // The POLL extra may be absent. Then no adapter is set and responseObj stays null.
    response = (BaseResponseList<PollObj, List<ExtraDataPoll>>) getIntent().getSerializableExtra("POLL");
    // The exam id stays a string here and is only parsed with Integer.valueOf when answers are
    // sent, so its format is checked at that point.
    examId = getIntent().getStringExtra("EXAM_ID");
    if (response != null) {
      responseObj = response;
      // The extra data list is the answer set offered to every question, and the data list holds
      // the question groups.
      adapterPoll = new AdapterPoll(responseObj.getExtraData());
      adapterPoll.addItems(responseObj.getData());
      recycler.setAdapter(adapterPoll);
    }
  }

  @Override
  protected void setupListeners() {

    img_back.setOnClickListener(view -> onBackPressed());
    txt_accept.setOnClickListener(view -> {
      // Without a survey there is nothing to send.
      if (responseObj == null)
        return;
      // finish stays true only if every question in every group has a stored choice. The break
      // leaves only the inner loop; later groups are still scanned, but nothing sets finish back
      // to true.
      boolean finish = true;
      for (int index = 0; index < responseObj.getData().size(); index++) {
        for (int index2 = 0; index2 < responseObj.getData().get(index).getQuestions().size(); index2++) {
          if (responseObj.getData().get(index).getQuestions().get(index2).getExtraDataPoll() == null) {
            finish = false;
            break;
          }
        }
      }

      if (finish) {
        showMessage("ok");
        SurveyAnswerReq req = new SurveyAnswerReq();
        // Each string gets one value plus a comma per question, in the same group-then-question
        // order, so the nth entry of each string belongs to the same question. For example, two
        // questions answered with items 3 and 5 give IteamID "3,5,".
        String PackageQestionID = "";
        String IteamID = "";
        String IteamValue = "";
        for (int index = 0; index < responseObj.getData().size(); index++) {
          for (int index2 = 0; index2 < responseObj.getData().get(index).getQuestions().size(); index2++) {
            PackageQestionID += responseObj.getData().get(index).getQuestions().get(index2).getPackageQestionID() + ",";
            IteamID += responseObj.getData().get(index).getQuestions().get(index2).getExtraDataPoll().getIteamID() + ",";
            IteamValue += responseObj.getData().get(index).getQuestions().get(index2).getExtraDataPoll().getIteamValue() + ",";
          }
        }

        req.setExamId(Integer.valueOf(examId));
        req.setStrPackageQuestionID(PackageQestionID);
        req.setStrIteamID(IteamID);
        req.setStrvalue(IteamValue);
        setUserSurveyAnswer(req);
      } else {
        showMessage("لطفا به تمام سوال ها پاسخ دهید.");
      }
    });
  }


  /**
   * Fetches the survey for an exam. It replaces responseObj and the adapter only when the response
   * has at least one group, so a null or empty result leaves the current list as it is.
   */
  private void getAllSurveyQuestion(String examId) {
    showLoading();
    new ExamStore().getAllSurveyQuestion(examId).subscribe(new Subscriber<BaseResponseList<PollObj, List<ExtraDataPoll>>>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // A failed fetch only hides the loading indicator and shows no message.
        hideLoading();
      }

      @Override
      public void onNext(BaseResponseList<PollObj, List<ExtraDataPoll>> response) {
        hideLoading();
        if (response != null) {
          if (response.getData() != null) {
            if (response.getData().size() > 0) {
              responseObj = response;
              adapterPoll =new AdapterPoll(responseObj.getExtraData());
              adapterPoll.addItems(responseObj.getData());
              recycler.setAdapter(adapterPoll);
            }
          }
        }
      }
    });
  }


  /**
   * Sends the joined answers. The activity closes with RESULT_OK only when the response has data
   * and its type is 2; any other type shows the server's message. A null response or null data
   * only hides loading.
   */
  private void setUserSurveyAnswer(SurveyAnswerReq surveyAnswerReq) {
    showLoading();
    new ExamStore().setUserSurveyAnswer(surveyAnswerReq).subscribe(new Subscriber<BaseResponse>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
        showMessage(getString(R.string.error_server));
      }

      @Override
      public void onNext(BaseResponse response) {
        hideLoading();
        if (response != null) {
          if (response.getData() != null) {
            if (response.getTypeInt() == 2) {
              // The empty Intent carries no extras, so the caller learns only from RESULT_OK that
              // the answers were accepted.
              setResult(RESULT_OK, new Intent());
              finish();
            } else {
              showMessage(response.getMessageVClass());
            }
          }
        }
      }
    });
  }
  /**
   * Same result handling as setUserSurveyAnswer, through a NetworkListener instead of a
   * subscription. Timeout and error hide loading and show the server error.
   */
  private void setUserSurveyAnswerNew(SurveyAnswerReq surveyAnswerReq) {
    showLoading();
     ExamStore.setUserSurveyAnswerNew(surveyAnswerReq, new NetworkListener<BaseResponse>() {
       @Override
       public void OnSuccess(boolean isSuccess, int code, BaseResponse response) {
         hideLoading();
         if (response != null) {
           if (response.getData() != null) {
             if (response.getTypeInt() == 2) {
               setResult(RESULT_OK, new Intent());
               finish();
             } else {
               showMessage(response.getMessageVClass());
             }
           }
         }
       }

       @Override
       public void OnTimeout() {
         hideLoading();
         showMessage(getString(R.string.error_server));
       }

       @Override
       public void OnError(Throwable error) {
         hideLoading();
         showMessage(getString(R.string.error_server));
       }
     });
  }
}
