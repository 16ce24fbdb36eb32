package com.prileria.lms.view.shop.dialog;

import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;
import com.prileria.webservice.model.Pay;

import butterknife.BindView;

/**
 * Shows the outcome of a payment that needed no bank page. Submit reports the server's
 * Result as a PayType, or null when it names none; cancel only closes.
 */
public class DialogPay extends BaseDialogFragment {

    @BindView(R.id.txt_detail)
    TextView txt_detail;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    Pay pay;
    OnSelectListener onSelectListener;

    public DialogPay(Pay pay, OnSelectListener onSelectListener) {
        this.pay = pay;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void initializeFragment() {
        txt_detail.setText(pay.getDescription());
    }

    @Override
    protected void setupListeners() {
        txt_submit.setOnClickListener((v) -> {
            onSelectListener.setOnSelect(getPayType());
            dismiss();
        });
        txt_cancel.setOnClickListener((v) -> dismiss());
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_pay;
    }

    PayType getPayType() {
        for (PayType type : PayType.values())
            if (type.name().equalsIgnoreCase(String.valueOf(pay.getResult())))
                return type;
        return null;
    }

    /**
     * SETORDER: the order is registered; WITH_OUT_ORDER: there is no order; FAILED: payment failed.
     */
    public enum PayType {
        WITH_OUT_ORDER, FAILED, SETORDER
    }

    public interface OnSelectListener {
        void setOnSelect(PayType type);
    }
}
