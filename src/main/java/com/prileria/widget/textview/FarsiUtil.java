package com.prileria.widget.textview;

/**
 * Persian forms for the text of the Default* widgets.
 */
public class FarsiUtil {

    /**
     * Arabic yeh and kaf become the Persian letters, Arabic-Indic digits the Persian digits. ASCII
     * stays as it is, so HTML attributes keep working. Null stays null.
     */
    public static String Convert(String text) {
        if (text == null)
            return null;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch == '\u064a')
                chars[i] = '\u06cc';
            else if (ch == '\u0643')
                chars[i] = '\u06a9';
            else if (ch >= '\u0660' && ch <= '\u0669')
                chars[i] = (char) (ch - '\u0660' + '\u06f0');
        }
        return new String(chars);
    }

    /**
     * The asset of the "Badr" typeface. No Badr font ships, so it is the app's light font.
     */
    public static String getBadrFontAddress() {
        return "font/IRAN_Sans_Light.ttf";
    }
}
