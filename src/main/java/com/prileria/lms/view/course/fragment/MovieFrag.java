/*
 * Lists video items through AdapterMovie, with the fragment itself registered as the adapter's
 * MovieListener. The factory stores the list under "LO_OBJ" and an exam id under "EXAM_ID".
 * initializeFragment reads both before setData builds the adapter, so examId is set before any row
 * callback can fire. ShowMovie starts MyPlayer when the item grants access and otherwise shows a
 * message. ShowDisc opens ContentActivity on a discussion URL.
 */
package com.prileria.lms.view.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;
import com.prileria.lms.view.course.activity.ContentActivity;
import com.prileria.lms.view.course.activity.MyPlayer;
import com.prileria.lms.view.course.adapter.AdapterMovie;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.Discussions;
import com.prileria.webservice.release.ReleaseInfo;

import java.io.Serializable;
import java.util.List;

public class MovieFrag extends BaseFragment implements AdapterMovie.MovieListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    AdapterMovie adapter;

    List<CourseData> courseData;
    String examId;


    public static MovieFrag newInstance(List<CourseData> data, String examId) {
        MovieFrag fragment = new MovieFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LO_OBJ", (Serializable) data);
        bundle.putString("EXAM_ID", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_movie;
    }



    @Override
    protected void initializeFragment() {

        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Read before setData attaches the adapter, so ShowMovie always forwards the value from
        // the arguments.
        examId= getArguments().getString("EXAM_ID");
        courseData = (List<CourseData>) getArguments().getSerializable("LO_OBJ");
        setData();
    }

    @Override
    protected void setupListeners() {


    }

    @Override
    public void ShowDisc(CourseData data, int position) {
        // Only the first discussion of the item's learning object is used; an empty discussions
        // list throws IndexOutOfBoundsException.
        Discussions discussions = data.getLo().getDiscussions().get(0);
        String discId = discussions.getId();
        Intent intent = new Intent(context,ContentActivity.class);
        // The URL is the release disc link plus two query parameters, for example a link ending
        // "/disc", discussion id "7" and user id "42" give ".../disc?dId=7&oops=42".
        intent.putExtra("DISC_PATH",  ReleaseInfo.getInfo().discLink()+"?dId="+discId+"&oops="+data.getUserId());
        startActivity(intent);
    }

    @Override
    public void ShowMovie(CourseData data, int position) {
        if (data.getAccess()) {
            if (data.getLo().getPath().contains("rtmpe")){
                data.getLo().setPath(data.getLo().getPath().replace("rtmpe","http").replace("/mp4:",""));
            }
            Intent i = new Intent(context, MyPlayer.class);
            i.putExtra("link", data.getLo().getPath());
            i.putExtra("Loid", data.getLo().getLoId());
            i.putExtra("ExamId", examId);
            i.putExtra("TitleName", data.getLo().getName());
            i.putExtra("UserId", data.getUserId());
            startActivity(i);
        } else {
            showMessage(getString(R.string.you_not_access));
        }
    }


    private void setData() {

        // Passing this registers the fragment as the listener that receives ShowMovie and
        // ShowDisc.
        adapter = new AdapterMovie(this);
        recycler.setAdapter(adapter);
        adapter.addItems(courseData);
    }
}
