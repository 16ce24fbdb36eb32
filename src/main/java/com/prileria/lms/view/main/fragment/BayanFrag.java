/*
 * Shows a fixed block of Persian text on a fragment screen. getViewId supplies the fragment_bayan
 * layout and setupListeners does nothing. initializeFragment fills txt_main with HTML parsed by
 * Html.fromHtml. BayanFrag_ViewBinding assigns txt_main, so the binding must run before
 * initializeFragment.
 */
package com.prileria.lms.view.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;

public class BayanFrag extends BaseFragment {
    /**
     * Package-private and without an annotation, so BayanFrag_ViewBinding in the same package can
     * write it directly; it stays null until bound and is set back to null by unbind.
     */
    TextView txt_main;

    /**
     * Attaches an empty Bundle so getArguments returns a non-null object, though this class reads
     * no keys from it.
     */
    public static BayanFrag newInstance() {

        Bundle args = new Bundle();

        BayanFrag fragment = new BayanFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_bayan;
    }

    /**
     * Left empty because the screen only shows text and has no views that need listeners.
     */
    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initializeFragment() {
        // The HTML holds a heading with an inline colour style, two paragraphs and an eight-item
        // list; Html.fromHtml turns it into a styled Spanned, and entities such as &laquo; become
        // guillemet characters. Calling this before txt_main is bound throws NullPointerException.
        txt_main.setText(Html.fromHtml("<h4><span style=\"color: #339966;\">مجتمع &laquo;نمونه&raquo; با توجه به اهداف راهبردی ، ماموریت اصلی زیر را برای خود در نظر گرفته است:</span></h4>\n" +
                "<p>&laquo;بازطراحی، اصلاح فرآیند و اجرای موثرتر آموزش های تخصصی و شغلی کوتاه مدت، متناسب با الزامات و اقتضائات مربوط به سبک یادگیری انسانِ پرمشغله ی هزاره سوم&raquo;</p>\n" +
                "<p>در این راستا می توان زیرمأموریت های نمونه را به شرح زیر تعریف نمود:</p>\n" +
                "<ul>\n" +
                "<li> ایجاد فضاهای موثر، به منظور دعوت از صاحبان حرف و مشاغل برای حضور کنشگرانه و فعال در محیط های آموزشی نمونه و حمایت و انگیزه بخشیدن به &laquo;مهارت پذیران&raquo; نمونه</li>\n" +
                "<li> ایجاد انگیزه در صاحبان حرف و مشاغل، به منظور دعوت از &laquo;مهارت پذیرانِ نمونه&raquo; برای حضور در محیط های شغلی واقعی، به عنوان بازدید کننده، کارآموز و یا در قالب بورسیه ی آموزشی مهارت پذیران</li>\n" +
                "<li> ارائه خدمات کیفی، دقیق و علمی در حوزه مشاوره شغلی- آموزشی مهارت پذیران</li>\n" +
                "<li> برگزاری دوره های آموزشی کوتاه مدت، به منظور تکمیل خلاهای مهارتی و علمی شاغلین</li>\n" +
                "<li> برگزاری &laquo;کارگاه های تجربه اندوزی&raquo; با هدف ایجادِ فضای کارآموزیِ متمرکز بر اشتغال، برای جوانان جویای شغل</li>\n" +
                "<li> برگزاری &laquo;اتاق های تبادل تجربه&raquo; با هدف ایجاد محیط حل مسأله برای استادکاران و فعالان صنایع و حرف مختلف</li>\n" +
                "<li> برگزاری آموزش های مجازی، تلفیقی (بخشی حضوری، بخشی مجازی) و ترکیبی (بخشی از فراگیران، حضوری و بخشی دیگر مجازی) از طریق توسعه فناوری های آموزشی</li>\n" +
                "<li> برگزاری آموزشهای مرتبط با شایستگی های نرم، به موازات آموزشهای تخصصی و سخت</li>\n" +
                "</ul>"));
    }
}
