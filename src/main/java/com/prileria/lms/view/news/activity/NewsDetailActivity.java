/*
 * Loads one news item whose id arrives in the NEWS_ID extra and shows its title, date and comment.
 * initializeActivity reads the extras and, only when the id is non-empty, calls getNews. In test
 * mode the id is sent as the class news id along with examId, and otherwise it is sent as the
 * chart news id. onNext passes only the first returned item to setDetailData.
 */
package com.prileria.lms.view.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.webservice.DataProvider.NewsStore;
import com.prileria.webservice.enums.NewsType;
import com.prileria.webservice.model.News;
import com.prileria.webservice.webservice.request.GetNewsListReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.DefaultTextViewBold;

import java.util.List;

import rx.Subscriber;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.txt_title_detail)
    DefaultTextViewBold txt_title_detail;

    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_comment)
    DefaultTextView txt_comment;

    @BindView(R.id.img_back)
    ImageView img_back;


    String examId;
    boolean isTest;

    @Override
    protected void initializeActivity() {
        txt_title.setText(getString(R.string.news));
        String newsId = getIntent().getStringExtra("NEWS_ID");
        examId = getIntent().getStringExtra("EXAM_ID");
        isTest = getIntent().getBooleanExtra("EXT_IS_TEST", false);

        // A missing or empty id sends no request, so the detail views stay as the layout inflated
        // them.
        if (!TextUtils.isEmpty(newsId)) {

            if (isTest) {
                // In test mode the news id goes into the fourth request argument, while the exam
                // id comes from the examId field inside getNews.
                getNews(NewsType.CLASS.toString(), null, newsId);
            } else {
                getNews(NewsType.CHART.toString(), newsId, null);
            }
        }
    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(v -> onBackPressed());

    }


    private void getNews(String newsType, String chartNewsId, String classNewsId) {
        showLoading();
        // examId is read from the field here in both modes, so chart requests also carry whatever
        // EXAM_ID the caller sent.
        new NewsStore().getAllNews(newsType, new GetNewsListReq(chartNewsId, "false", examId, classNewsId)).subscribe(new Subscriber<BaseResponse<List<News>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(BaseResponse<List<News>> response) {
                hideLoading();
                if (response != null && response.getOutput() != null && response.getOutput().size() > 0) {
                    // Only the first element of the output is shown, even when the list holds
                    // more.
                    setDetailData(response.getOutput().get(0));
                } else
                    showMessage(getString(R.string.no_data));
            }
        });
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_news_detail;
    }

    private void setDetailData(News newsObj) {
        // The title and comment go through setTextFromHtml, while the date is set as plain text.
        txt_title_detail.setTextFromHtml(newsObj.getNewsTitle());

        // In test mode the date shown is the creation date, and otherwise it is the news day.
        if (isTest) {
            txt_date.setText(newsObj.getNews_CreateDate());
        } else {
            txt_date.setText(newsObj.getNewsDay());
        }
        txt_comment.setTextFromHtml(newsObj.getComment());
    }

}
