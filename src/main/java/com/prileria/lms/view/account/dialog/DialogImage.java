/*
 * Dialog that offers gallery or camera as an image source and hands the choice to the OnSelect
 * given at construction. The two cards are filled by DialogImage_ViewBinding. Each click calls the
 * matching callback first and then dismisses the dialog.
 */
package com.prileria.lms.view.account.dialog;

import android.support.v7.widget.CardView;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;

public class DialogImage extends BaseDialogFragment {

    public DialogImage(OnSelect onselect) {
        this.onSelect = onselect;
    }

    CardView crd_gallery, crd_camera;
    private OnSelect onSelect;

    @Override
    protected int getViewId() {
        return R.layout.dialog_get_image;
    }

    @Override
    protected void initializeFragment() {
    }

    @Override
    protected void setupListeners() {
        crd_gallery.setOnClickListener(view -> {
            onSelect.selectGallery();
            dismiss();
        });

        crd_camera.setOnClickListener(view -> {
            onSelect.selectCamera();
            dismiss();
        });

    }

    public interface OnSelect {
        void selectGallery();

        void selectCamera();

    }

}
