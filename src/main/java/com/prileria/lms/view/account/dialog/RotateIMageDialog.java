/*
 * Full-screen dialog that shows an image decoded from a base64 string and lets the user rotate it
 * in 90-degree steps. On confirm it returns both the current bitmap and its base64 text through
 * OnImwgResult. The constructor sets the layout, looks up the views and wires the buttons, then
 * loads the image and shows the dialog, so creating one displays it.
 */
package com.prileria.lms.view.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.prileria.lms.R;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.widget.textview.IconTextView;

public class RotateIMageDialog extends Dialog {

    private Context context;
    private ImageView img;
    private String base64;
    private IconTextView ic_rotate, ic_ok;
    private Bitmap bitmap;
    private OnImwgResult onImwgResult;

    public RotateIMageDialog(Context context, String base64, OnImwgResult onImwgResult) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_rotate_image);

        this.context = context;
        this.onImwgResult = onImwgResult;

        // The views exist only after setContentView, and setData(base64) needs img, so this order
        // is required.
        setData();
        setData(base64);
    }

    public void setData(String base64) {
        this.base64 = base64;
        bitmap = AppHelper.getBitmap(base64);

        img.setImageBitmap(bitmap);

        show();
    }

    public void setData() {
        //init
        ic_rotate = findViewById(R.id.ic_rotate);
        ic_ok = findViewById(R.id.ic_ok);
        img = findViewById(R.id.img);

        //set onClick
        initListener();
    }

    private void initListener() {


        ic_rotate.setOnClickListener(v -> {
            img.setImageBitmap(null);
            bitmap = AppHelper.rotateBitmap(bitmap, 90);
            img.setImageBitmap(bitmap);
            // After a rotation, base64 is re-encoded from the bitmap as JPEG. If no rotation
            // happens, the confirm button returns the original string unchanged.
            base64 = AppHelper.bitMapToStringAsJPG(bitmap);
        });

        ic_ok.setOnClickListener(v -> {
            onImwgResult.getBitmap(bitmap);
            onImwgResult.getBase64(base64);
            dismiss();
        });
    }

    public void setOnEventListener(OnImwgResult onImwgResult) {
        this.onImwgResult = onImwgResult;
    }

    public interface OnImwgResult {

        void getBitmap(Bitmap bitmap);

        void getBase64(String base64);
    }
}
