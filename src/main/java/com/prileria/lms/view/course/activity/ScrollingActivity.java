/*
 * Shows the files under the folder given in the "Folder" extra, with a checked flag per row.
 * onCreate takes the RecyclerView and its adapter from the fragment declared as main_fragment.
 * Each onResume empties the adapter's items, loads the folder through DownloadFileContent and
 * redraws the list. Tapping a row toggles its flag, and the delete menu item hands the adapter to
 * DownloadFileContent.deleteselected.
 */
package com.prileria.lms.view.course.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;

import java.io.File;

public class ScrollingActivity extends BaseActivity implements ItemFragment.OnListFragmentInteractionListener {
    private File rootFolder;
    private DownloadManager downloadManager;
    private View progressBar;
    private BroadcastReceiver onComplete;
    private ScrollingActivity context;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter recyclerViewAdapter;
    TextView txt_title;
    ImageView img_back;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_scrolling;
    }

    @Override
    protected void initializeActivity() {

    }

    @Override
    protected void setupListeners() {
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txt_title.setText("حذف فایل های دانلود شده");
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen needs the extra
        // in order to start.
        rootFolder = (File) extras.get("Folder");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        // The adapter is null in a new instance, so this setup runs once per creation.
        if (recyclerViewAdapter == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
            // The fragment's root view itself must be the RecyclerView, and the fragment must
            // already have created its view here for the cast and adapter lookup to work.
            recyclerView = (RecyclerView) fragment.getView();
            recyclerViewAdapter = recyclerView.getAdapter();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_delete) {
            DownloadFileContent.deleteselected(recyclerViewAdapter);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // onResume already runs on the UI thread, so runOnUiThread executes the runnable at once.
        // The cast requires the adapter to be a MyItemRecyclerViewAdapter; its item list is
        // emptied before the folder is reloaded and the list is notified.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MyItemRecyclerViewAdapter) recyclerViewAdapter).getItem().clear();
                DownloadFileContent.loadDownloadedFiles(rootFolder);
                recyclerViewAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onListFragmentInteraction(FiledlItem item) {
        // Only the item's flag changes and no redraw is requested; the delete action later
        // receives the adapter holding these items.
        item.ischecked = !item.ischecked;
    }
}
