/*
 * ProgressDialog subclass whose only constructor passes the context and theme resource to
 * ProgressDialog.
 */
package com.prileria.webservice.webservice.util;

import android.app.ProgressDialog;
import android.content.Context;

public class myDialogProccess extends  ProgressDialog {
    public myDialogProccess(Context context, int themeResId) {
        super(context, themeResId);
    }
}
