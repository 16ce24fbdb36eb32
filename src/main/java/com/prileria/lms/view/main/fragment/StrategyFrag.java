/*
 * Shows one styled paragraph. getViewId supplies the fragment_strategy layout, and
 * initializeFragment sets txt_main, bound by StrategyFrag_ViewBinding, to a fixed bold, coloured
 * HTML paragraph. No listeners are attached and no arguments are read.
 */
package com.prileria.lms.view.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;

public class StrategyFrag extends BaseFragment {
    TextView txt_main;

    /**
     * The empty Bundle only makes getArguments non-null; nothing in this class puts keys into it
     * or reads them.
     */
    public static StrategyFrag newInstance() {

        Bundle args = new Bundle();

        StrategyFrag fragment = new StrategyFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_strategy;
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initializeFragment() {
        // Dereferences txt_main, so it throws NullPointerException if run before the binding has
        // assigned the view.
        txt_main.setText(Html.fromHtml("<p><strong><span style=\"color: #800000;\">نمونه، در افق 1403 به عنوان مدرن ترین، کیفی ترین و اثربخش ترین پایگاه تجربه آموزی، رشد و پیشرفت حرفه ای در کشور، ضمن تعامل نزدیک با صنایع و کسب و کارها و همکاری با حرفه ای ترین های هر رشته برای اشتراک گذاری دانش، مهارت و تجربه، به مرجع مورد اعتماد جامعه برای کشف استعدادها و توسعه توانمندی های جوانان و هدایت آنها در مسیر موفقیت حرفه ای از یک سو و مرجع مورد اعتماد صنایع و کسب و کارها برای تأمین نیروی انسانی کارآمد و شایسته از سوی دیگر بدل شده است.</span></strong></p>"));
    }

}
