/*
 * Shows a fixed block of Persian HTML text in a single TextView. The layout comes from getViewId,
 * the generated TamayozFrag_ViewBinding fills the txt_main field, and initializeFragment then
 * renders the markup into that field. Binding therefore has to happen before initializeFragment is
 * called.
 */
package com.prileria.lms.view.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseFragment;

public class TamayozFrag extends BaseFragment {

    /**
     * This field is package-private so the binding class can assign it directly. It is null before
     * binding and after unbind, so any use outside that window throws.
     */
    @BindView(R.id.txt_main)
    TextView txt_main;

    /**
     * No parameters are passed, but an empty Bundle is still attached so getArguments() returns a
     * non-null Bundle for this fragment.
     */
    public static TamayozFrag newInstance() {
        TamayozFrag fragment = new TamayozFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing needs wiring, because the only view is a read-only block of text.
     */
    @Override
    protected void setupListeners() {

    }

    /**
     * The layout must contain a TextView with id txt_main, otherwise the binding lookup fails.
     */
    @Override
    protected int getViewId() {
        return R.layout.fragment_tamayoz;
    }

    @Override
    protected void initializeFragment() {
        // Html.fromHtml treats the "\n" characters as ordinary whitespace, so line breaks come
        // only from the p and li tags. Runs of plain spaces collapse, so the &nbsp; entities are
        // what indent the sub-points under the last list item.
        txt_main.setText(Html.fromHtml("<p><span style=\"color: #000080;\"><strong>موسسه &laquo;نمونه&raquo; بر این باور است که نظام آموزش های تخصصی و شغلی کشورمان نیازمند بازنگری جدی است. از این رو، &laquo;نمونه&raquo; با ایمان و اعتقاد راسخ به چشم انداز بزرگ خود، اهداف راهبردی خود را به شرح زیر تعیین کرده است:</strong></span></p>\n" +
                "<ul>\n" +
                "<li>&nbsp;به حداقل رساندن فاصله بین صنعت و کسب و کار (به عنوان محیط بهره برداری از شایستگی سرمایه های انسانی) و محیط آموزش (محیط ایجاد و پرورش شایستگی)</li>\n" +
                "<li>&nbsp;سازماندهی، تدوین و اولویت بندی مشاغل، حرفه ها و شایستگی ها، بر اساس نیاز بازار کار کشور و جهان</li>\n" +
                "<li>&nbsp;هدایت و مدیریت دقیق ترِ استعدادها، ارزش ها و علایق جویندگان کار و شاغلین</li>\n" +
                "<li><span style=\"color: #993300;\">&nbsp;نیل به یک &laquo;مدل کارآمدتر&raquo; در برگزاری آموزش های تخصصی و شغلی، به نحوی که:</span></li>\n" +
                "</ul>\n" +
                "<p>&nbsp; &nbsp; &nbsp;آموزشها از فضای منفعلانه و یک سویه ی مرسوم مابین &laquo;استاد- شاگرد&raquo;، به فضای تعاملی و پرنشاط بین &laquo;مربی- مهارت جو&raquo; گذر کند.</p>\n" +
                "<p>&nbsp; &nbsp; فرصت یادگیری مبتنی بر تجربه کردنِ مستمر، زیر نظر مربیان خبره، برای مهارت پذیر فراهم شود.</p>\n" +
                "<p>&nbsp; &nbsp; دانشِ پایه ی مورد نیاز، با کم ترین هزینه و با کمک ابزارهای فناورانه در اختیار دانش پذیر قرار گیرد.</p>\n" +
                "<p>&nbsp; &nbsp; مهارت، با حضورِ &laquo;مهارت پذیر&raquo; در کارگاه های ساختمان &laquo;نمونه&raquo; و کارِ عملیِ &laquo;مهارت پذیر&raquo; زیر نظر استادکار یا مربی (به جایِ تماشایِ مهارتِ مربی توسط &laquo;مهارت پذیر&raquo;، با حداقل اثربخشی آموزشی) کسب شود.</p>\n" +
                "<p>&nbsp; &nbsp; فضای آموزشی با حضور فعال صاحبان حرف و اساتید هر حرفه، به محیطی برای یادگیری دانش ضمنی اساتید بدل شود.</p>\n" +
                "<ul>\n" +
                "<li>&nbsp;توسعه شایستگی های نرم در جویندگان شغل و شاغلین، با هدف بهبود معیارهای رغبت، کامیابی و توفیق شغلی</li>\n" +
                "<li>&nbsp;هدایتِ جوانان جویای کار، به سمت فضای کارآفرینی و یا به سمت مشاغلی که با علائق و استعدادهای آنها بیشترین تناسب را دارند.</li>\n" +
                "<li>&nbsp;فراهم کردن فرصت برابر برای جوانان مناطق دوردست و مناطق محروم، به منظور استفاده آنها فضاهای یادگیری موثر &laquo;نمونه&raquo;</li>\n" +
                "</ul>"));
    }
}
