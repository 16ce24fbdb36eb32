/*
 * Non-cancelable loading dialog with a determinate progress bar. It keeps the host activity's
 * screen on from construction until onDestroy clears the flag again.
 */
package com.prileria.lms.view.account.dialog;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.base.dialog.BaseDialogFragment;

public class DialogLoading extends BaseDialogFragment {

    ProgressBar progress_loading;

    /**
     * context must be a BaseActivity, or the cast throws. The keep-screen-on flag is added to that
     * activity's window until the dialog goes.
     */
    public DialogLoading(Context context) {
        setCancelable(false);
        ((BaseActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCancelable(false);
    }

    /**
     * Sets max before progress because ProgressBar clamps progress to the current max. With an old
     * max of 100, setProgress(150, 200) keeps 150, while the reverse order would leave 100.
     * progress_loading must already be bound.
     */
    public void setProgress(int progress, int max) {
        progress_loading.setMax(max);
        progress_loading.setProgress(progress);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initializeFragment() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
