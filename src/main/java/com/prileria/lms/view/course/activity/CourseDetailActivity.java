/*
 * Shows one course's learning materials split over five bottom-bar tabs. initializeActivity reads
 * the course from the intent and calls getCourse, whose response goes to setData. setData sorts
 * the returned items into five lists by their type code, then builds the fragment navigation
 * controller, which asks getRootFragment for each tab's root built from those lists. Until that
 * response arrives mNavController is null, so every tab, back and push handler checks it first.
 * Header icons and the floating button open exam, news and discussion screens for the same course.
 */
package com.prileria.lms.view.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.base.BaseFragment;
import com.prileria.lms.view.course.fragment.CourseAssignmentsFrag;
import com.prileria.lms.view.course.fragment.MovieFrag;
import com.prileria.lms.view.course.fragment.ReferenceFrag;
import com.prileria.lms.view.course.fragment.TextContentFrag;
import com.prileria.lms.view.course.fragment.VirtualClassFrag;
import com.prileria.lms.view.news.activity.NewsActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.ncapdevi.fragnav.FragNavController;
import com.roughike.bottombar.BottomBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the host that child fragments push through, as the controller's transaction listener,
 * and as its source of tab roots.
 */
public class CourseDetailActivity extends BaseActivity implements BaseFragment.FragmentNavigation, FragNavController.TransactionListener, FragNavController.RootFragmentListener {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.bottomBar)
    BottomBar bottomBar;

    @BindView(R.id.img_exam)
    ImageView img_exam;

    @BindView(R.id.img_news)
    ImageView img_news;

    @BindView(R.id.AllDiscutionsBtn)
    FloatingActionButton AllDiscutionsBtn;

    private FragNavController mNavController;

    private Bundle savedInstanceState;
    /**
     * Root positions in the navigation controller; the switch controller passes the same number to
     * selectTabAtPosition, so each value must equal its tab's position in the bottom bar.
     */
    private final int INDEX_MOVIE = 0;
    private final int INDEX_VIRTUAL_Class = 1;
    private final int INDEX_COURSE_ASSIGNMENTS = 2;
    private final int INDEX_REFERENCE = 3;
    private final int INDEX_TEXT_CONTENT = 4;

    /**
     * Filled only by setData and read by getRootFragment when the controller creates a tab root.
     */
    private List<CourseData> movie;
    private List<CourseData> virtualClass;
    private List<CourseData> courseAssignments;
    private List<CourseData> references;
    private List<CourseData> textContent;

    private Course course;

    private String parentId;

    private Subscription subscription;

    /**
     * Passed to setOnTabSelectListener as its second argument; false keeps the listener from being
     * called for the tab already selected when it is attached.
     */
    private boolean initial = false;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initializeActivity() {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/IRAN_Sans_Light.ttf");
        bottomBar.setTabTitleTypeface(typeface);

        // Without a course no request is made, so the tabs never get a controller and do nothing.
        course = (Course) getIntent().getSerializableExtra("OBJ_COURSE");
        parentId = getIntent().getStringExtra("PARENT_ID");
        if (course != null) {
            getCourse(course.getExamID());

            txt_title.setText(course.getExamName());
        }
    }

    @Override
    protected void setupListeners() {

        bottomBar.setOnTabSelectListener(tabId -> {
            // Taps that come before the detail response arrives are ignored, since the controller
            // is only built in setData.
            if (mNavController == null) {
                return;
            }
            switch (tabId) {
                case R.id.bb_menu_course_assignments:
                    mNavController.switchTab(INDEX_COURSE_ASSIGNMENTS);
                    break;
                case R.id.bb_menu_movie:
                    mNavController.switchTab(INDEX_MOVIE);
                    break;
                case R.id.bb_menu_reference:
                    mNavController.switchTab(INDEX_REFERENCE);
                    break;
                case R.id.bb_menu_text_content:
                    mNavController.switchTab(INDEX_TEXT_CONTENT);
                    break;
                case R.id.bb_menu_virtual_class:
                    mNavController.switchTab(INDEX_VIRTUAL_Class);
                    break;
            }
        }, initial);

        // Tapping the current tab again clears that tab's stack back to its root fragment.
        bottomBar.setOnTabReselectListener(tabId -> {
            if (mNavController != null) {
                mNavController.clearStack();
            }
        });


        // Opens the course's exam list, passing the exam id and name, the parent id and a true
        // test flag.
        img_exam.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserCourseActivity.class);
            intent.putExtra("EXAM_ID", course.getExamID());
            intent.putExtra("PARENT_ID", parentId);
            intent.putExtra("EXT_IS_TEST", true);
            intent.putExtra("FULL_NAME", course.getExamName());
            startActivity(intent);
        });

        AllDiscutionsBtn.setOnClickListener(view -> {

            String urlPart = course.getExamID();
            Intent intent = new Intent(context, ContentActivity.class);
            // The discussion address is the release link with the exam id and user id added as
            // query parameters; for exam 12 and user 7 the link is followed by ?examId=12&oops=7.
            intent.putExtra("DISC_PATH", ReleaseInfo.getInfo().discLink() + "?examId=" + urlPart + "&oops="+ course.getUserId());
            startActivity(intent);
        });

        img_news.setOnClickListener(view -> {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("EXAM_ID", course.getExamID());
            intent.putExtra("EXT_IS_TEST", true);
            startActivity(intent);
        });
    }

    /**
     * Requests the course detail once. The loading indicator is hidden on both success and error,
     * and an error is shown as a message.
     */
    private void getCourse(String Id) {

        showLoading();

        CourseStore courseStore = new CourseStore();
        subscription = courseStore.getCourseDetail(Id)
                .subscribe(new Subscriber<BaseResponse<List<CourseData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        showMessage(getString(R.string.error_server));
                    }

                    @Override
                    public void onNext(BaseResponse<List<CourseData>> listBaseResponse) {
                        hideLoading();

                        // A response with no output counts as no data, and the tabs stay without a
                        // controller.
                        if (listBaseResponse == null || listBaseResponse.getOutput() == null) {
                            showMessage(getString(R.string.no_data));
                            return;
                        }

                        setData(listBaseResponse);
                    }
                });

    }

    private void setData(BaseResponse<List<CourseData>> listBaseResponse) {

        // Without extra data the exam icon keeps the visibility it already has; otherwise it shows
        // only for online courses.
        if (listBaseResponse.getExtraData() != null)
            if (listBaseResponse.getExtraData().getIsOnline())
                img_exam.setVisibility(View.VISIBLE);
            else
                img_exam.setVisibility(View.GONE);

        // Fresh lists on every call, so a later response replaces earlier items instead of adding
        // to them.
        movie = new ArrayList<>();
        virtualClass = new ArrayList<>();
        courseAssignments = new ArrayList<>();
        references = new ArrayList<>();
        textContent = new ArrayList<>();

        for (CourseData courseData : listBaseResponse.getData()) {

            // Type codes 1 to 5 pick the tab and any other code drops the item; types 1, 1 and 4
            // give two movies and one reference.
            switch (courseData.getLo().getType()) {
                case "1":
                    movie.add(courseData);
                    break;
                case "2":
                    virtualClass.add(courseData);
                    break;
                case "3":
                    courseAssignments.add(courseData);
                    break;
                case "4":
                    references.add(courseData);
                    break;
                case "5":
                    textContent.add(courseData);
                    break;
            }
        }

        // Built only after the lists are filled, because getRootFragment reads them when the
        // controller creates a tab root; 5 is the number of root tabs, and the switch controller
        // moves the bottom bar whenever the controller changes tab.
        mNavController = FragNavController
                .newBuilder(savedInstanceState, this.getSupportFragmentManager(),
                        R.id.container)
                .transactionListener(this)
                .rootFragmentListener(this, 5)
                .popStrategy(1)
                .switchController((index, transactionOptions) -> bottomBar.selectTabAtPosition(index))
                .build();


        // Each tab's badge shows how many items of its type arrived.
        bottomBar.getTabWithId(R.id.bb_menu_movie).setBadgeCount(movie.size());

        bottomBar.getTabWithId(R.id.bb_menu_virtual_class).setBadgeCount(virtualClass.size());

        bottomBar.getTabWithId(R.id.bb_menu_course_assignments).setBadgeCount(courseAssignments.size());

        bottomBar.getTabWithId(R.id.bb_menu_reference).setBadgeCount(references.size());

        bottomBar.getTabWithId(R.id.bb_menu_text_content).setBadgeCount(textContent.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detail request is made once, so it is dropped only when the screen goes.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tab stacks are saved only once the controller exists.
        if (mNavController != null) {
            mNavController.onSaveInstanceState(outState);
        }
    }

    @Override
    public void pushFragment(Fragment fragment) {
        if (mNavController != null) {
            mNavController.pushFragment(fragment);
        }
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        // If we have a backstack, show the back button
        if (getSupportActionBar() != null && mNavController != null) {
            // The up arrow appears only when the current tab shows a fragment pushed above its
            // root.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!mNavController.isRootFragment());
        }
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        if (getSupportActionBar() != null && mNavController != null) {
            // Same rule after a push or pop inside a tab.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!mNavController.isRootFragment());
        }
    }

    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case INDEX_MOVIE:
                // Movie and virtual class roots also get the exam id; the other three get only
                // their lists.
                return MovieFrag.newInstance(movie, course.getExamID());
            case INDEX_VIRTUAL_Class:
                return VirtualClassFrag.newInstance(virtualClass, course.getExamID());
            case INDEX_COURSE_ASSIGNMENTS:
                return CourseAssignmentsFrag.newInstance(courseAssignments);
            case INDEX_REFERENCE:
                return ReferenceFrag.newInstance(references);
            case INDEX_TEXT_CONTENT:
                return TextContentFrag.newInstance(textContent);
        }
        // Any index outside 0 to 4 fails here.
        throw new IllegalStateException("Need to send an index that we know");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow pops one fragment off the current tab; every item, handled or not, is
        // reported as consumed.
        if (item.getItemId() == android.R.id.home && mNavController != null) {
            mNavController.popFragment();
        }
        return true;
    }
}
