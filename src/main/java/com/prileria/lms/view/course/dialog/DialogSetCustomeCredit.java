/*
 * Asks for a credit amount in a dialog and returns it to the caller as the entered text. The
 * submit click handler is attached in initializeFragment, not setupListeners. It shows a toast for
 * empty input or a value outside 1000 to 100000000; otherwise it calls
 * OnSelectListener.setOnSubmit and dismisses. addOnDeleted, from AdapterPreView.BasketListener,
 * ignores its id and calls setOnDCancel.
 */
package com.prileria.lms.view.course.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;
import com.prileria.lms.view.course.adapter.AdapterPreView;

import butterknife.BindView;

public class DialogSetCustomeCredit extends BaseDialogFragment implements AdapterPreView.BasketListener {

    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.edt_credit)
    EditText edt_credit;

    boolean isBasket;
    OnSelectListener onSelectListener;
    Context context;

    public DialogSetCustomeCredit(Context context, OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        this.context=context;
    }

    @Override
    protected void initializeFragment() {

        txt_submit.setOnClickListener((v)->{
            if (!TextUtils.isEmpty(edt_credit.getText())) {
                // input that is not a valid number counts as out of range
                long credit;
                try {
                    credit = Long.parseLong(edt_credit.getText().toString());
                } catch (NumberFormatException e) {
                    credit = -1;
                }
                // Both bounds are inclusive. "1000" and "100000000" pass, while "999", "100000001"
                // and the -1 from a parse failure all show the toast.
                if (credit <=100000000 &&
                        credit >=1000) {

                    // The raw text is passed on, not the parsed number, so "01000" passes the
                    // check and reaches the listener as "01000".
                    onSelectListener.setOnSubmit(edt_credit.getText().toString());
                    dismiss();
                } else {
                    Toast.makeText(context, "مبلغ وارد شده باید بین ۱۰۰ ریال الی ۱۰۰,۰۰۰,۰۰۰ ریال باشد.", Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(context, "وارد کردن اعتبار مورد نظر الزامی می باشد", Toast.LENGTH_SHORT).show();

        });
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_custome_charge;
    }

    @Override
    public void addOnDeleted(int id) {
        onSelectListener.setOnDCancel();
    }

    public interface OnSelectListener {
        void setOnSubmit(String credit);
        void setOnDCancel();
    }
}
