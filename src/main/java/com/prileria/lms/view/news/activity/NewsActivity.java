/*
 * Shows a list of news from NewsStore and opens the detail screen for a chosen item.
 * initializeActivity reads the intent extras and calls getNews once. In test mode it requests
 * CLASS news filtered by the exam id, and otherwise CHART news with no ids. When a non-empty list
 * arrives, onNext builds the adapter through setData. If the EXTRADATA extra carried a newsId,
 * onNext then opens that item's detail straight away. Row taps and that automatic open both start
 * NewsDetailActivity with the same three extras, taken from the shared isTest and examId fields.
 */
package com.prileria.lms.view.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.lms.view.news.adapter.AdapterNews;
import com.prileria.webservice.DataProvider.NewsStore;
import com.prileria.webservice.enums.NewsType;
import com.prileria.webservice.model.News;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.RecyclerItemClickListener;
import com.prileria.webservice.webservice.request.GetNewsListReq;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.img_back)
    ImageView img_back;

    AdapterNews adapter;


    boolean isTest;
    String examId;
    String defNewsId="";
    JSONObject ExtraData;

    @Override
    protected void initializeActivity() {
        txt_title.setText(getString(R.string.news));
        examId = getIntent().getStringExtra("EXAM_ID");
        isTest = getIntent().getBooleanExtra("EXT_IS_TEST", false);

        // Reads the "newsId" key out of the EXTRADATA string extra.
        defNewsId= AppHelper.getExtraData(getIntent().getStringExtra("EXTRADATA"),"newsId");

        // The ids passed here become the first and third arguments of GetNewsListReq inside
        // getNews.
        if (isTest)
            getNews(NewsType.CLASS.toString(), null,examId);
        else
            getNews(NewsType.CHART.toString(), null,null);

    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(v -> {
            // When this activity is the task root, going back would end the task, so MainActivity
            // is started instead.
            if (!isTaskRoot()) {
                onBackPressed();
            } else {
                startActivity(new Intent(NewsActivity.this, MainActivity.class));
            }
        });
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // The adapter is created only in setData, so taps are expected only after a
                // successful load. The position indexes the adapter's current items.
                intent.putExtra("NEWS_ID", adapter.getItem(position).getNewsID());
                intent.putExtra("EXT_IS_TEST",isTest);
                intent.putExtra("EXAM_ID", examId);
                startActivity(intent);
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));
    }

    private void showNews(String newsId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("NEWS_ID", newsId);
        intent.putExtra("EXT_IS_TEST",isTest);
        intent.putExtra("EXAM_ID", examId);
        startActivity(intent);
    }


    /**
     * The request fixes the second argument to "false" and the fourth to "", and only the chart
     * and class-exam ids vary.
     */
    private void getNews(String newsType, String chartNewsId,String classExamId) {
        showLoading();
        new NewsStore().getAllNews(newsType,new GetNewsListReq(chartNewsId, "false", classExamId, "")).subscribe(new Subscriber<BaseResponse<List<News>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is hidden, and no message is shown.
                hideLoading();
            }

            @Override
            public void onNext(BaseResponse<List<News>> response) {
                hideLoading();
                // A null response, null output or empty list all fall through to the no_data
                // message.
                if (response != null && response.getOutput() != null && response.getOutput().size() > 0) {
                    setData(response.getOutput());

                    // The automatic open runs after every non-empty load, not only the first.
                    if(!defNewsId.isEmpty()){
                        showNews(defNewsId);
                    }

                } else
                    showMessage(getString(R.string.no_data));
            }
        });
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    private void setData(List<News> data) {
        // Each call builds a fresh layout manager and adapter, so a later load replaces the whole
        // list.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterNews();

        recycler.setAdapter(adapter);
        adapter.addItems(data);
    }
}
