/*
 * Builds the invoice dialog from an Invoice passed at construction. The detail text is written
 * once from its getters during setup, and the two buttons are wired afterwards, following the base
 * class order.
 */
package com.prileria.lms.view.shop.dialog;

import android.content.Context;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;
import com.prileria.webservice.model.Invoice;

import butterknife.BindView;

/**
 * Shows the invoice of the basket. Submit hands on to the listener (payment), cancel only closes.
 */
public class DialogInvoice extends BaseDialogFragment {

    @BindView(R.id.txt_detail)
    TextView txt_detail;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    Invoice invoice;
    OnSelectListener onSelectListener;
    Context context;

    public DialogInvoice(Context context, Invoice invoice, OnSelectListener onSelectListener) {
        this.context = context;
        this.invoice = invoice;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void initializeFragment() {
        // Writes nine lines, one per getter, each made of a label, the value and a unit suffix.
        // Values are concatenated exactly as returned, with no number formatting.
        txt_detail.setText("تعداد دوره: " + invoice.getOrderCount()
                + "\nمبلغ کل: " + invoice.getOriginalPrice() + " ریال"
                + "\nتخفیف: " + invoice.getDiscount() + " ریال"
                + "\nاعتبار فعلی: " + invoice.getCredit() + " ریال"
                + "\nکسر از اعتبار: " + invoice.getLowCredit() + " ریال"
                + "\nامتیاز خرید فعلی: " + invoice.geTotalScore() + " دوره"
                + "\nامتیاز دوره ها: " + invoice.getCourseScore() + " دوره"
                + "\nکسر از امتیاز: " + invoice.getlowScore() + " دوره"
                + "\nقابل پرداخت: " + invoice.getPayable() + " ریال");
    }

    @Override
    protected void setupListeners() {
        // The listener runs before dismiss, so it acts while the dialog is still showing. A null
        // listener would throw here, and the dialog would then not close.
        txt_submit.setOnClickListener((v) -> {
            onSelectListener.setOnSubmit();
            dismiss();
        });
        // Cancel closes the dialog without telling the listener anything.
        txt_cancel.setOnClickListener((v) -> dismiss());
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_invoice;
    }

    public interface OnSelectListener {
        void setOnSubmit();
    }
}
