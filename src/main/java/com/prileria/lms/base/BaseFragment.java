/*
 * Base class for fragments. onCreateView inflates the subclass layout, binds it with ButterKnife
 * and stores the host activity, then calls initializeFragment and setupListeners. The message and
 * loading helpers forward to the host, so the host must be a BaseActivity. FragmentNavigation lets
 * a host push another fragment.
 */
package com.prileria.lms.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity context;
    protected View view;


    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstance) {
        view = inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the host is not a BaseActivity; it is set before
        // the hooks so they can use the forwarding helpers.
        context = (BaseActivity) getActivity();
        initializeFragment();
        setupListeners();
        return view;
    }

    protected void showMessage(String message) {
        context.showMessage(message);
    }

    protected void hideMessage() {
        context.hideMessage();
    }

    protected void showLoading() {
        context.showLoading();
    }

    protected void hideLoading() {
        context.hideLoading();
    }

    protected abstract int getViewId();

    protected abstract void setupListeners();

    protected abstract void initializeFragment();

    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }
}
