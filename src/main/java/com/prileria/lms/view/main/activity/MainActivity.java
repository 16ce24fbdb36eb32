/*
 * Builds the home screen: a gradient header with the user's name, credit, score, avatar and chart,
 * a sliding drawer of MenuItem entries, and four dashboard entries shown both as a two-column grid
 * and as four fixed views. initializeActivity fills these from resources and AppStore, and
 * setupListeners wires the clicks and the drawer's menu-icon animation. Each onResume asks
 * AccountStore for fresh user info: an accepted reply is saved to AppStore and redrawn by
 * setDefaultData, any other reply logs out and closes the screen. onPause cancels the pending
 * request. Back closes the drawer first, then needs a second press to finish.
 */
package com.prileria.lms.view.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.base.MenuItem;
import com.prileria.lms.view.account.activity.LoginActivity;
import com.prileria.lms.view.account.activity.ProfileActivity;
import com.prileria.lms.view.certificate.CertificateActivity;
import com.prileria.lms.view.course.activity.ContentActivity;
import com.prileria.lms.view.course.activity.CourseActivity;
import com.prileria.lms.view.course.activity.ScrollingActivity;
import com.prileria.lms.view.course.activity.UserCourseActivity;
import com.prileria.lms.view.main.adapter.DashbourdAdapter;
import com.prileria.lms.view.main.adapter.DemoItem;
import com.prileria.lms.view.main.adapter.DrawerAdapter;
import com.prileria.lms.view.news.activity.NewsActivity;
import com.prileria.lms.view.shop.activity.PackageActivity;
import com.prileria.lms.view.shop.activity.ShopActivity;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.RecyclerItemClickListener;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.widget.MaterialMenu.MaterialMenuDrawable;
import com.prileria.widget.MaterialMenu.MaterialMenuView;
import com.prileria.widget.NonSwipeableSlidePanel;
import com.prileria.widget.textview.DefaultTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;

public class MainActivity extends BaseActivity {

    private final static String TAG = "MainActivity";

    /**
     * Each field below is filled by MainActivity_ViewBinding from the activity_main layout, so
     * every id used here must exist in it with a matching view type.
     */
    @BindView(R.id.layout_parent)
    LinearLayout layout_parent;
    @BindView(R.id.img_avatar)
    CircularImageView img_avatar;
    @BindView(R.id.img_chart)
    ImageView img_chart;
    @BindView(R.id.txt_user_name)
    TextView txt_user_name;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.txt_user_name_drawer)
    TextView txt_user_name_drawer;
    @BindView(R.id.txt_credit)
    TextView txt_credit;
    @BindView(R.id.txt_score)
    TextView txt_score;
    @BindView(R.id.material_menu)
    MaterialMenuView material_menu;
    @BindView(R.id.drawer_layout)
    NonSwipeableSlidePanel drawer_layout;
    @BindView(R.id.img_exit_drawer)
    ImageView img_exit_drawer;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_main)
    RecyclerView recycler_main;
    @BindView(R.id.txt_count_basket)
    TextView txt_count_basket;
    @BindView(R.id.layout_basket)
    RelativeLayout layout_basket;
    @BindView(R.id.img_exit)
    ImageView img_exit;
    @BindView(R.id.dashboard_registercourse)
    View dashboard_registercourse;
    @BindView(R.id.dashboard_mycourse)
    View dashboard_mycourse;
    @BindView(R.id.dashboard_creditPlan)
    View dashboard_creditPlan;
    @BindView(R.id.dashboard_news)
    View dashboard_news;
    @BindView(R.id.header_back)
    View header_back;
    /**
     * Raw "ORDER_COUNT" extra from the launching intent; read once in initializeActivity to decide
     * whether the shop opens at once.
     */
    String orderCount;
    private AsymmetricGridView listView;
    private ListAdapter adapter;
    private int currentOffset = 0;
    /**
     * Kept so onPause can cancel the user info request that onResume starts; each resume replaces
     * it with a new one.
     */
    private Subscription userInfoSubscription;
    /**
     * Drawer entries in display order; the drawer click handler reads keys from this same list, so
     * positions stay matched to the adapter after the optional removal.
     */
    final ArrayList<MenuItem> menuItem = new ArrayList<>();
    Snackbar snackBar;
    /**
     * Picks how the drawer slide offset maps onto the menu icon animation in onPanelSlide.
     */
    boolean direction = false;

    /**
     * Layout resource for this screen; it must hold every id bound by MainActivity_ViewBinding.
     */
    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initializeActivity() {


        //انتخاب رنگ اصلی و رنگ سایه دار آن
        int mainTextColor = context.getResources().getColor(R.color.colorPrimary);

        int deepTextColor = context.getResources().getColor(R.color.colorPrimaryDark);

        // Alpha 255 keeps the primary color fully opaque, while the dark color below gets alpha
        // 100, about 39 percent, so the header fades from translucent dark at bottom-left to solid
        // primary at top-right.
        int mainTextColorAlpha = Color.argb(255, Color.red(mainTextColor), Color.green(mainTextColor), Color.blue(mainTextColor));
        int deepTextColorAlpha = Color.argb(100, Color.red(deepTextColor), Color.green(deepTextColor), Color.blue(deepTextColor));

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[]{
                        deepTextColorAlpha,
                        mainTextColorAlpha
                });


        header_back.setBackground(gd);


        String[] perms = new String[]{
                android.Manifest.permission.REQUEST_INSTALL_PACKAGES
        };
        // Asks for the install-packages permission only when it is not already granted; 100 is the
        // request code used for the result.
        if (!EasyPermissions.hasPermissions(MainActivity.this, perms)) {
            EasyPermissions.requestPermissions(MainActivity.this, "camera_rationale",
                    100, perms);
        }

        //region Menu
        menuItem.add(new MenuItem("ویرایش مشخصات", R.drawable.ic_edit_black_24dp, "editprofile"));
        // This entry reuses the "editprofile" key, so it opens ProfileActivity just like the first
        // entry.
        menuItem.add(new MenuItem("تغییر رمز ورود", R.drawable.ic_screen_lock_rotation_black_24dp, "editprofile"));
        menuItem.add(new MenuItem("مدیریت فایل های دانلود شده", R.drawable.ic_inbox, "downloads"));
        menuItem.add(new MenuItem("مدیریت گواهینامه ها", R.drawable.ic_award, "cert"));
        menuItem.add(new MenuItem("درباره ما", R.drawable.ic_description_black_24dp, "aboutus"));
        menuItem.add(new MenuItem("تماس با ما", R.drawable.ic_contact_phone_black_24dp, "contactus"));
        menuItem.add(new MenuItem("راهنما", R.drawable.ic_help_outline_black_24dp, "help"));
        menuItem.add(new MenuItem("خروج از حساب کاربری", R.drawable.ic_exit_to_app_black_24dp, "exit"));

        // Index 4 is the "aboutus" entry only while the list keeps this insertion order;
        // reordering the adds above means changing this index.
        if (!ReleaseInfo.getInfo().hasAbout()) {
            menuItem.remove(4);

        }
        //endregion

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new DrawerAdapter(context, menuItem));

        //region row 2 space
        String[] MainMenu = getResources().getStringArray(R.array.dashboard);

        // Icons line up by index with the R.array.dashboard titles, and that array needs at least
        // four entries because indices 0 to 3 are read below.
        Integer[] MainMenu_Image = {
                R.drawable.dashboard_registercourse,
                R.drawable.dashboard_mycourse,
                R.drawable.dashboard_creditplan,
                R.drawable.dashboard_news_icon
        };

        // Two columns, so the four dashboard entries fill a 2 by 2 grid; their click order is
        // handled by position in setupListeners.
        recycler_main.setLayoutManager(new GridLayoutManager(context, 2));
        recycler_main.setAdapter(new DashbourdAdapter(context, MainMenu, MainMenu_Image));
        //endregion
        orderCount = getIntent().getStringExtra("ORDER_COUNT");
        //region asym-->

        GradientDrawable gd_item = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                new int[]{
                        Color.argb(100, 31, 129, 155),
                        Color.argb(200, 255, 255, 255)
                });

        // The text and icon of each item are read by index in setUpHomeBtn, so item i feeds the
        // dashboard view given index i.
        List<DemoItem> items = new ArrayList<>();
        items.add(new DemoItem(1, 1, 2, MainMenu[0], MainMenu_Image[0]));
        items.add(new DemoItem(1, 1, 1, MainMenu[1], MainMenu_Image[1]));
        items.add(new DemoItem(1, 1, 3, MainMenu[2], MainMenu_Image[2]));
        items.add(new DemoItem(1, 1, 4, MainMenu[3], MainMenu_Image[3]));

        // Same four targets, in the same order, as positions 0 to 3 of the recycler_main click
        // handler; keep both in step when changing either.
        setUpHomeBtn(dashboard_registercourse, items, 0, CourseActivity.class, gd_item);
        setUpHomeBtn(dashboard_mycourse, items, 1, UserCourseActivity.class, gd_item);
        setUpHomeBtn(dashboard_creditPlan, items, 2, PackageActivity.class, gd_item);
        setUpHomeBtn(dashboard_news, items, 3, NewsActivity.class, gd_item);

        //endregion

        txt_count_basket.setText(AppStore.getCountOrder());

        // A count such as "3" opens the shop right away, while null, empty or "0" stays on the
        // home screen.
        if (!TextUtils.isEmpty(orderCount) && !orderCount.equalsIgnoreCase("0"))
            startActivity(new Intent(context, ShopActivity.class));

        // Shows whatever user info AppStore already holds, before onResume fetches a fresh copy.
        setDefaultData();

    }

    /**
     * Fills the header and drawer from the cached user info, but only when that info exists and
     * has a non-empty full name; otherwise the views keep their current content.
     */
    private void setDefaultData() {
        if (AppStore.getUserInfo() != null && !TextUtils.isEmpty(AppStore.getUserInfo().getFullName())) {
            txt_user_name.setText(AppStore.getUserInfo().getFullName());
            txt_user_name_drawer.setText(AppStore.getUserInfo().getFullName());
            txt_credit.setText(getString(R.string.user_credit) + AppHelper.formatDecimal(AppStore.getUserInfo().getCredit()));
            txt_score.setText(getString(R.string.user_score) + AppStore.getUserInfo().getCourseScore());
            txt_count_basket.setText(AppStore.getCountOrder());

            // Skipping both the disk and memory cache makes each call reload the avatar, so a
            // changed profile image shows up; the chart below uses Glide's default caching.
            Glide.with(context).load(AppStore.getUserInfo().getProfileImg())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//****Cache Strategy
                    .skipMemoryCache(true)
                    .into(img_avatar);

            Glide.with(context).load(AppStore.getUserInfo().getChart_img())
                    .into(img_chart);

        }
    }


    @Override
    protected void setupListeners() {


        layout_basket.setOnClickListener(view -> {
            startActivity(new Intent(context, ShopActivity.class));
        });

        // Routes drawer taps by the tapped entry's key, not its position, so removing the about
        // entry does not shift the other actions.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {

            int ItemCode;

            @Override
            public void onItemClick(View view, int position) {

                switch (menuItem.get(position).getKey()) {
                    case "editprofile":
                        startActivity(new Intent(context, ProfileActivity.class));
                        break;
                    case "downloads":
                        Intent intent = new Intent(context, ScrollingActivity.class);
                        // The downloads folder is a directory named after the app inside the app's
                        // external files dir; it is passed as a Serializable File under "Folder".
                        File file = new File(context.getExternalFilesDir(null), ReleaseInfo.getInfo().appName());
                        intent.putExtra("Folder", file);
                        startActivity(intent);
                        break;
                    case "cert":
                        startActivity(new Intent(context, CertificateActivity.class));
                        break;
                    case "aboutus":
                        startActivity(new Intent(context, AbboutActivity.class));
                        break;
                    case "contactus":
                        startActivity(new Intent(context, ContactActivity.class));
                        break;
                    case "help":
                        Intent help = new Intent(context, ContentActivity.class);
                        help.putExtra("HELP_PATH", ReleaseInfo.getInfo().helpLing());
                        startActivity(help);
                        break;
                    case "exit":
                        showDialogout();

                        break;

                }
                // Runs after every key, including "exit", so the drawer closes while the logout
                // dialog is shown.
                drawer_layout.closePane();
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));


        recycler_main.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions follow the R.array.dashboard order used for the grid adapter; any
                // other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(context, CourseActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(context, UserCourseActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(context, PackageActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(context, NewsActivity.class));
                        break;
                }
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));

        img_exit.setOnClickListener(view -> {
            showDialogout();
        });
        img_exit_drawer.setOnClickListener(view -> {
            showDialogout();
        });

        layout_title.setOnClickListener(view -> {
            // Tapping the header opens the profile when logged in and the login screen otherwise.
            if (AppStore.isLogin())
                startActivity(new Intent(context, ProfileActivity.class));
            else
                startActivity(new Intent(context, LoginActivity.class));

        });

        material_menu.setOnClickListener(view -> {
            if (drawer_layout.isOpen()) {
                drawer_layout.closePane();
            } else {
                drawer_layout.openPane();
            }
        });

        drawer_layout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float positionOffset) {
                // With direction false the icon follows the raw offset from 0 to 1; with it true
                // the value runs from 2 down, so an offset of 0.25 gives 1.75.
                material_menu.setTransformationOffset(MaterialMenuDrawable.AnimationState.BURGER_ARROW,
                        direction ? 2 - positionOffset : positionOffset);
            }

            @Override
            public void onPanelOpened(View panel) {
            }

            @Override
            public void onPanelClosed(View panel) {
            }
        });
    }

    /**
     * Reused by the drawer "exit" entry and both exit icons; cancel only closes the dialog.
     */
    protected void showDialogout() {
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);

        DefaultTextView txt_title = dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_accept = dialog.findViewById(R.id.txt_accept);
        txt_title.setText(getString(R.string.error_logout));

        txt_cancel.setOnClickListener(v -> dialog.dismiss());
        // Accept clears the session, dismisses the dialog before finishing so its window does not
        // outlive the activity, and opens login; finish keeps back from returning to this screen.
        txt_accept.setOnClickListener(v -> {
            AppStore.logout();
            dialog.dismiss();
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {

        // Back works in steps: close an open drawer first; if the Snackbar from a previous press
        // is still showing, finish; otherwise show it and wait for a second press.
        if (this.drawer_layout.isOpen())
            drawer_layout.closePane();
        else if (snackBar != null && snackBar.isShown()) {
            finish();
        } else {
            exit();
        }
    }

    private void exit() {
        // The Snackbar is kept in snackBar so onBackPressed can see whether it is still shown; its
        // action also finishes the screen directly.
        snackBar = Snackbar.make(findViewById(R.id.layout_parent), getString(R.string.try_back_press), Snackbar.LENGTH_SHORT);
        snackBar.setAction(getString(R.string.exit), view -> finish());
        snackBar.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locks the screen to portrait on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        try {
            getUserInfo();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // onResume fetches it again
        if (userInfoSubscription != null) userInfoSubscription.unsubscribe();
        super.onPause();
    }

    private void getUserInfo() throws PackageManager.NameNotFoundException {
        AccountStore account = new AccountStore();

        // The subscription is saved so onPause can cancel it if the screen pauses before the reply
        // arrives.
        userInfoSubscription = account.getUserInfo(context).subscribe(new Subscriber<UserInfoRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UserInfoRes userInfoRes) {
                // Only a type of "0" or "2" counts as a valid user; an empty or any other type
                // logs out and closes the screen, and the cached info and basket count are
                // refreshed before the header is redrawn.
                if (!TextUtils.isEmpty(userInfoRes.getTypeInt()) && (userInfoRes.getTypeInt().equalsIgnoreCase("0") || userInfoRes.getTypeInt().equalsIgnoreCase("2"))) {
                    AppStore.setUserInfo(userInfoRes.getUserInfo());
                    AppStore.setCountOrder(userInfoRes.getUserInfo().getOrderCount());
                    setDefaultData();

                } else {
                    AppStore.logout();
                    finish();
                }

            }
        });
    }

    /**
     * The view v must contain txt_title and img_icon children; index i picks the matching
     * DemoItem, and each tap opens activityClass.
     */
    private void setUpHomeBtn(View v, List<DemoItem> items, int i, Class activityClass, GradientDrawable gd_item) {
        TextView txt = v.findViewById(R.id.txt_title);
        ImageView img = v.findViewById(R.id.img_icon);

        txt.setText(items.get(i).getText());
        img.setBackgroundResource(items.get(i).getIcon());

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, activityClass));
            }
        });
    }

    private int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(200, 125 + rnd.nextInt(125), 125 + rnd.nextInt(125), 125 + rnd.nextInt(125));
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            Resources r = getBaseContext().getResources();
            float density = r.getDisplayMetrics().density;

            p.setMargins((int) (left * density + 0.5f), (int) (top * density + 0.5f), (int) (right * density + 0.5f), (int) (bottom * density + 0.5f));
            view.requestLayout();
        }
    }
}
