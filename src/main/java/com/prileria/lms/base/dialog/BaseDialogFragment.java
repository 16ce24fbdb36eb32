/*
 * Fixes one setup order for the app's dialogs. The title bar is dropped, the layout from getViewId
 * is inflated, the fields are bound, and then the two subclass hooks run on the bound views.
 */
package com.prileria.lms.base.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog counterpart of BaseFragment; onCreateView binds views, then calls initializeFragment,
 * then setupListeners.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View view;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstance) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog. The
        // window feature has to be requested before any content is added.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        view = inflater.inflate(getViewId(), container, false);
        // Binding comes before the hooks because subclasses read their bound fields inside them.
        ButterKnife.bind(this, view);
        initializeFragment();
        setupListeners();
        return view;
    }

    protected abstract int getViewId();

    protected abstract void setupListeners();

    protected abstract void initializeFragment();
}
