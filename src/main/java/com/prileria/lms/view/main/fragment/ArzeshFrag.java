/*
 * Shows a fixed block of formatted text in a single TextView, set once when the fragment's view is
 * initialised. It has no listeners.
 */
package com.prileria.lms.view.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;

public class ArzeshFrag extends BaseFragment {
    /**
     * Package-private so that ArzeshFrag_ViewBinding, in the same package, can assign it.
     */
    TextView txt_main;

    /**
     * The arguments bundle is empty, and nothing here reads it.
     */
    public static ArzeshFrag newInstance() {

        Bundle args = new Bundle();

        ArzeshFrag fragment = new ArzeshFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_arzesh;
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initializeFragment() {
        // Html.fromHtml turns the h4 heading, the colored span and the bullet list into styled
        // text. txt_main must already be assigned by ArzeshFrag_ViewBinding when this runs.
        txt_main.setText(Html.fromHtml("<h4><span style=\"color: #339966;\">امکانات آموزشی</span></h4>\n" +
                "<ul>\n" +
                "<li> دوره های آموزشی مجازی با محتوای متنی، ویدیویی و کلاس آنلاین</li>\n" +
                "<li> آزمون، نظرسنجی و گواهینامه پایان دوره</li>\n" +
                "</ul>"));
    }
}
