/*
 * Shows a titled screen with four information pages in a swipeable pager and a tab strip above it.
 * initializeActivity builds a fragment list and a parallel title list, gives both to
 * MyPagerAdapter, and links the SmartTabLayout to the pager. setupListeners wires the back icon.
 */
package com.prileria.lms.view.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.base.adapter.MyPagerAdapter;
import com.prileria.lms.view.main.fragment.ArzeshFrag;
import com.prileria.lms.view.main.fragment.BayanFrag;
import com.prileria.lms.view.main.fragment.StrategyFrag;
import com.prileria.lms.view.main.fragment.TamayozFrag;
import com.prileria.widget.textview.DefaultTextViewBold;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class AbboutActivity extends BaseActivity {
    ImageView img_back;
    TextView txt_title;
    SmartTabLayout tab_stream;
    ViewPager viewpager;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_abbout;
    }

    @Override
    protected void initializeActivity() {
        txt_title.setText("درباره ما");
        // The two lists pair by index: fragment i is shown under title i, so any addition must
        // keep both lists in the same order and length.
        ArrayList<Fragment> list = new ArrayList<>();
        ArrayList<String> listTitle = new ArrayList<>();
        list.add(ArzeshFrag.newInstance());
        list.add(BayanFrag.newInstance());
        list.add(StrategyFrag.newInstance());
        list.add(TamayozFrag.newInstance());
        listTitle.add("امکانات آموزشی");
        listTitle.add("بیانیه ماموریت");
        listTitle.add("چشم انداز");
        listTitle.add("اهداف");


        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list, listTitle));
        // The custom tab view must be set before setViewPager, which builds the tabs from the
        // adapter using this provider.
        tab_stream.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View customTab = inflater.inflate(R.layout.custom_tab, container, false);
                DefaultTextViewBold customText = customTab.findViewById(R.id.custom_text);
                // Takes the title from the adapter rather than from listTitle, so the tab text
                // follows whatever getPageTitle returns.
                CharSequence title = adapter.getPageTitle(position);
                customText.setText(title);
                return customTab;
            }
        });
        tab_stream.setViewPager(viewpager);

    }

    @Override
    protected void setupListeners() {
        // The back icon behaves like the system back button.
        img_back.setOnClickListener(v -> onBackPressed());
    }
}
