package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BottomBar (com.roughike.bottombar), which no registry serves here for the support
 * library: a row of tabs. As with the library, the layout names an XML resource of tabs in the
 * attribute bb_tabXmlResource (declared in the app's values), read here by name:
 * <pre>
 * &lt;tabs&gt;
 *     &lt;tab id="@+id/bb_menu_movie" title="..." /&gt;   (title: text or a string resource)
 * &lt;/tabs&gt;
 * </pre>
 * Their order gives the positions, and the first starts selected. A touch on a tab, or
 * selectTabAtPosition, selects it and tells the select listener its id, or the reselect listener
 * when it was selected already.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int selected;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("bb_tabXmlResource"))
                addTabs(attrs.getAttributeResourceValue(i, 0));
        }
    }

    private void addTabs(int xmlResource) {
        XmlResourceParser parser = getResources().getXml(xmlResource);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !parser.getName().equals("tab"))
                    continue;
                BottomBarTab tab = new BottomBarTab(getContext());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("id"))
                        tab.setId(parser.getAttributeResourceValue(i, View.NO_ID));
                    else if (parser.getAttributeName(i).equals("title")) {
                        int title = parser.getAttributeResourceValue(i, 0);
                        tab.setText(title != 0 ? getResources().getString(title) : parser.getAttributeValue(i));
                    }
                }
                final int position = tabs.size();
                tab.setOnClickListener(v -> selectTabAtPosition(position));
                tab.setSelected(position == selected);
                tabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Unreadable tabs resource", e);
        } finally {
            parser.close();
        }
    }

    public void setTabTitleTypeface(Typeface typeface) {
        for (BottomBarTab tab : tabs) {
            tab.setTypeface(typeface);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        onTabSelectListener = listener;
        if (shouldFireInitially && !tabs.isEmpty())
            listener.onTabSelected(tabs.get(selected).getId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void selectTabAtPosition(int position) {
        BottomBarTab tab = tabs.get(position);
        if (position == selected) {
            if (onTabReselectListener != null)
                onTabReselectListener.onTabReSelected(tab.getId());
            return;
        }
        tabs.get(selected).setSelected(false);
        tab.setSelected(true);
        selected = position;
        if (onTabSelectListener != null)
            onTabSelectListener.onTabSelected(tab.getId());
    }

    public BottomBarTab getTabWithId(int tabId) {
        for (BottomBarTab tab : tabs) {
            if (tab.getId() == tabId)
                return tab;
        }
        return null;
    }
}
