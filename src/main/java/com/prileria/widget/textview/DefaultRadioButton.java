/*
 * A radio button that, outside the layout editor, runs its initial text through FarsiUtil.Convert,
 * applies a font read from assets, then strips tags and two entities. Typefaces load lazily into
 * static fields shared by all instances of this class, and after the first load the cached one is
 * returned.
 */
package com.prileria.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class DefaultRadioButton extends AppCompatRadioButton {
    public static final String NASKH_FONT = "font/IRAN_Sans_Light.ttf";
    public static final float scale = 1;

    private static Typeface defaultTypeface;
    private static Typeface badrTypeface;

    public DefaultRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DefaultRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultRadioButton(Context context) {
        super(context);
        init();
    }

    public static Typeface getBadrTypeface(Context context) {
        if (badrTypeface == null)
            badrTypeface = Typeface.createFromAsset(context.getAssets(),
                    FarsiUtil.getBadrFontAddress());
        return badrTypeface;
    }

    /**
     * Unlike setHint, this passes the text on without FarsiUtil.Convert.
     */
    public void setText(String text) {
        super.setText(text);
    }

    public void setHint(String hint) {
        super.setHint(FarsiUtil.Convert(hint));
    }

    /**
     * Null or empty text keeps the current label; otherwise the converted string is parsed as HTML
     * and set as spannable text.
     */
    public void setTextFromHtml(String text) {
        if (!TextUtils.isEmpty(text))
            super.setText(Html.fromHtml(FarsiUtil.Convert(text)), TextView.BufferType.SPANNABLE);
    }

    public static Typeface getTypeface(Context context) {
        if (defaultTypeface == null)
            defaultTypeface = Typeface.createFromAsset(context.getAssets(),
                    NASKH_FONT);
        return defaultTypeface;
    }

    private void init() {
        // In the layout editor the label and font are left as they are.
        if (!isInEditMode()) {
            setText(FarsiUtil.Convert(getText().toString()));
            setTypeface(getTypeface(getContext()));
            removeHtmlTags();
        }
    }

    /**
     * Each closed tag becomes one space ("a<b>c" gives "a c"), a "<" with no ">" before a line
     * break is replaced through that break, then the first leftover ">" and the text before it on
     * its line; "&nbsp;" and "&amp;" also become spaces.
     */
    public void removeHtmlTags() {
        String text = getText().toString();
        text = text.replaceAll("<(.*?)\\>", " ");
        text = text.replaceAll("<(.*?)\\\n", " ");
        text = text.replaceFirst("(.*?)\\>", " ");
        text = text.replaceAll("&nbsp;", " ");
        text = text.replaceAll("&amp;", " ");
        this.setText(text);
    }
}
