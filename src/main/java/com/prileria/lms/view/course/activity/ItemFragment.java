package com.prileria.lms.view.course.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prileria.lms.R;

/**
 * The list of downloaded files that ScrollingActivity shows. Its root view is the RecyclerView,
 * whose adapter keeps DownloadFileContent.ITEMS itself. The host activity is the listener.
 */
public class ItemFragment extends Fragment {

    private OnListFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_item_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter(DownloadFileContent.ITEMS, mListener));
        return recyclerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Told when a listed file is tapped.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(FiledlItem item);
    }
}
