/*
 * Hosts a two-tab ViewPager of IndividualHouseFragment lists, index 0 for rent and index 1 for
 * second-hand, and drives their searches from a shared search bar, a region picker, a sort dialog
 * and a title-bar menu. initData reads the launching intent into two ConditionQueryIH objects and
 * two argument Bundles. Later steps flip the "HasHandled" flag in those same Bundle objects before
 * asking a fragment to query. The field isMyHouse switches between a subscription mode (1) and a
 * whole-network mode (0); menu choices and keyword searches in the other mode relaunch this
 * activity with new extras and finish the current one. Keyword searches arrive as
 * IndividualSearchEvent and are cleaned with getCorrectKeyword before reaching the fragments.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.find.individual.event.IndividualSearchEvent;
import com.dalvedor.module.biz.house.filter.widget.MultiRegionPopWindow;
import com.dalvedor.module.sdk.app.district.DistrictHelper;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.apis.house.District;
import com.dalvedor.module.sdk.net.apis.house.FilterRegion;
import com.dalvedor.module.sdk.net.apis.house.Item;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.NewSearchView;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.StringUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseFragmentActivity;
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.userdefinedControls.BottomDialog;
import com.dalvedor.soft.android.userdefinedControls.DalvedorMenuDialogAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab order in fragments matches HouseType.getValue(): fmRent is added first and is shown for
 * value 0, fmSecond for value 1. Every setCurrentItem, changeTitle and fragments.get call in this
 * class uses that mapping.
 */
public class IndividualHouseActivity extends BaseFragmentActivity {

    private RelativeLayout mRlSecond;
    private TextView mTvSecond;
    private View mViewSecond;
    private RelativeLayout mRlRent;
    private TextView mTvRent;
    private View mViewRent;

    public ViewPager viewPager;
    private TitleBar mTitleBar;
    public NewSearchView mNewSearchView;
    public TextView tvSearchView;
    /**
     * Holds a reference to either menuListOptionWhole or menuListOptionMine, chosen by
     * onRefreshMenu. Both lists are filled later in initRightMenu, and the entries still appear
     * because the reference is to the same list object.
     */
    private ArrayList<HashMap<String, Object>> menuListOption;
    private ArrayList<HashMap<String, Object>> menuListOptionWhole = new ArrayList<HashMap<String, Object>>();
    private ArrayList<HashMap<String, Object>> menuListOptionMine = new ArrayList<HashMap<String, Object>>();
    /**
     * Set by queryAll and queryByKey; nothing in this class reads it.
     */
    private boolean isQueryAll = true;

    /**
     * Static, so the value is shared by every instance of this activity. It decides whether
     * initData attaches bundleRent and bundleSecond to the fragments as arguments.
     */
    public static boolean isFirstLoad = true;
    private IndividualHouseFragment fmRent;
    private IndividualHouseFragment fmSecond;
    private ArrayList<IndividualHouseFragment> fragments = new ArrayList<IndividualHouseFragment>();
    private HouseType houseType;
    private ConditionQueryIH conditionRent;
    private ConditionQueryIH conditionSecond;
    private Bundle bundleRent;
    private Bundle bundleSecond;
    private PopupWindowHelper menuOption;
    /**
     * 1 means the subscription view (tabs titled "我的网络…"); 0 means the whole-network view.
     */
    private int isMyHouse;
    /**
     * Static and shared; searchByKeyword sets it to true on every keyword search.
     */
    public static boolean isNormalSearch = true;

    /**
     * 去除搜索关键字中的标点符号及房源类型等词语，仅保留有效文字
     */
    public static String getCorrectKeyword(String content) {
        // First strips every character that is not an ASCII letter, a digit or a CJK ideograph,
        // then removes the listed house-type words. For example, "阳光小区 租房!" becomes "阳光小区租房" after
        // the first pass and "阳光小区" after the second. Because punctuation is removed first, a term
        // split by a symbol, such as "租-房", is still removed.
        return content.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]*", "").replaceAll("已卖|已租|已售|租房|二手房|售房|商铺|底商|营业房|门面|电梯|小高层|厂房|出租|出售|学区房|急售", "");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restored instance, findFragment only clears isFirstLoad; the fragment fields are
        // still null at this point.
        if (savedInstanceState != null) {
            findFragment();
        }

        // Builds both tab fragments whenever either field is null and resets isFirstLoad, so
        // initData attaches the argument bundles to these new instances. initData dereferences
        // fmRent and fmSecond, so this block must run first.
        if (fmRent == null || fmSecond == null) {
            fmRent = new IndividualHouseFragment();
            fmSecond = new IndividualHouseFragment();
            fragments.add(fmRent);
            fragments.add(fmSecond);
            isFirstLoad = true;
        }

        setContentView(R.layout.individualhouselist);

        isPush = getIntent().getBooleanExtra("isPush", false);

        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);

        viewPager = findViewById(com.dalvedor.soft.android.Presentation.R.id.viewpager);
        tvSearchView = findViewById(R.id.tv_search);

        // Must run before the adapter is set and before setCurrentItem, because it assigns
        // houseType and the fragment arguments.
        initData();

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab in the resumed state.
        // The adapter hands out the two prepared fragment instances rather than creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return IndividualHouseActivity.this.fragments.get(position);
            }

            @Override
            public int getCount() {
                return IndividualHouseActivity.this.fragments.size();
            }
        });

        viewPager.setCurrentItem(houseType.getValue());

        // Loads the saved district list. When it has one district or none, the full
        // district-and-block tree from DistrictHelper is used instead. This must happen before
        // initView, because setSearchFilterText iterates filterRegions.
        filterRegions = SharePrefManager.Companion.getAllDistrictList();
        if (filterRegions.getDistricts().size() <= 1) {
            filterRegions = DistrictHelper.Companion.getInstance().getDistrictAndBlocks(true);
        }

        initView();

        checkIndividualPermission();

        initRightMenu();

        initEvent();
    }

    private void initData() {
        // The house type defaults to Rent when the extra is missing. The condition extras default
        // to empty ConditionQueryIH objects, so later code can dereference conditionRent and
        // conditionSecond without null checks.
        HouseType temp = (HouseType) getIntent().getSerializableExtra("HouseType");
        houseType = temp;
        houseType = houseType == null ? HouseType.Rent : houseType;
        conditionRent = (ConditionQueryIH) getIntent().getExtras().getSerializable("ConditionRent");
        conditionSecond = (ConditionQueryIH) getIntent().getExtras().getSerializable("ConditionSecond");
        if (conditionRent == null) {
            conditionRent = new ConditionQueryIH();
        }
        if (conditionSecond == null) {
            conditionSecond = new ConditionQueryIH();
        }
        // An explicit IsMyHouse extra wins. Otherwise, subscription mode is inferred when either
        // condition has isMyHouse > 0.
        isMyHouse = getIntent().getIntExtra("IsMyHouse", 0);
        if (isMyHouse == 0) {
            isMyHouse = conditionRent.isMyHouse > 0 || conditionSecond.isMyHouse > 0 ? 1 : 0;
        }
        // A missing "HasHandled" extra counts as true, which means there is no pending query for
        // onResume to apply.
        boolean hashandled = getIntent().getBooleanExtra("HasHandled", true);

        bundleRent = new Bundle();
        bundleRent.putSerializable("HouseType", HouseType.Rent);
        bundleRent.putSerializable("ConditionRent", conditionRent);
        bundleRent.putBoolean("HasHandled", hashandled);
        bundleRent.putInt("isAgentHouse", conditionRent.OnlyAgentHouse);
        bundleRent.putInt("No58House", conditionRent.No58House);

        bundleSecond = new Bundle();
        bundleSecond.putSerializable("HouseType", HouseType.Second);
        bundleSecond.putSerializable("ConditionSecond", conditionSecond);
        bundleSecond.putBoolean("HasHandled", hashandled);
        bundleSecond.putInt("isAgentHouse", conditionSecond.OnlyAgentHouse);
        bundleSecond.putInt("No58House", conditionSecond.No58House);

        // Arguments are attached only on a first load. The same Bundle objects are mutated later
        // by sort, onResume, startQueryByHouseType and searchByKeyword.
        if (isFirstLoad) {
            fmRent.setArguments(bundleRent);
            fmSecond.setArguments(bundleSecond);
        }
    }

    private void initView() {
        mRlSecond = findViewById(R.id.rl_individual_second);
        mTvSecond = findViewById(R.id.tv_individual_second);
        mViewSecond = findViewById(R.id.view_individual_second);

        mRlRent = findViewById(R.id.rl_individual_rent);
        mTvRent = findViewById(R.id.tv_individual_rent);
        mViewRent = findViewById(R.id.view_individual_rent);

        mNewSearchView = findViewById(R.id.newSearchView);
        setSearchFilterText();
        // In subscription mode, the region button on the search bar is hidden and the tabs use the
        // "我的" labels.
        if (isMyHouse == 1) {
            mNewSearchView.setLeftVisible(View.GONE);
            onRefreshMenu(true);
        } else {
            mNewSearchView.setLeftVisible(View.VISIBLE);
            onRefreshMenu(false);
        }

        changeTitle(houseType.getValue());
    }

    /**
     * Opens a bottom list with two sort orders and pre-checks the index last saved under
     * DalvedorVIPHouseSortType. The saved index defaults to 0 when nothing has been stored.
     */
    public void sort() {
        String[] menu = new String[]{"刷新时间", "发布时间"};
        BottomDialog dialog = new BottomDialog(this, R.layout.layout_sort_pop_window);
        DalvedorMenuDialogAdapter adapter = new DalvedorMenuDialogAdapter(this, Arrays.asList(menu));
        int position = SharedPrefUtils.getInt(this, "DalvedorVIPHouseSortType", 0, "SharedPreference");
        adapter.setCheckedPosition(position);
        ListView listView = dialog.getContentView().findViewById(R.id.menu_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, which, id) -> {
            SharedPrefUtils.putInt(this, "DalvedorVIPHouseSortType", which, "SharedPreference");
            dialog.dismiss();
            // The chosen index is saved under DalvedorVIPHouseSortType: 0 for refresh time, 1 for
            // publish time. Both tabs then re-query with the cleaned keyword.
            bundleRent.putBoolean("HasHandled", false);
            fmRent.startQueryBySortTypeChanged(getCorrectKeyword(mNewSearchView.getSearchText()));
            bundleSecond.putBoolean("HasHandled", false);
            fmSecond.startQueryBySortTypeChanged(getCorrectKeyword(mNewSearchView.getSearchText()));
        });
        dialog.show();
    }

    /**
     * Each tab header becomes visible only when the user holds the ViewVIPHouse permission for
     * that house type. Click handlers are attached to both headers either way.
     */
    private void checkIndividualPermission() {
        if (DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent)) {
            mRlRent.setVisibility(View.VISIBLE);
        }
        if (DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second)) {
            mRlSecond.setVisibility(View.VISIBLE);
        }
        initTitleMenu();
    }


    /**
     * Adds "高级搜索" to both menus, then adds a rent entry and a second-hand entry to each list only
     * when the matching permission is held. The same "高级搜索" map instance is shared by both lists.
     */
    private void initListPopOption() {
        HashMap<String, Object> listItem = null;
        listItem = new HashMap<String, Object>();
        listItem.put("img", R.drawable.icon_indi_house_query);
        listItem.put("content", "高级搜索");
        menuListOptionMine.add(listItem);
        menuListOptionWhole.add(listItem);

        if (DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent)) {
            listItem = new HashMap<String, Object>();
            listItem.put("img", R.drawable.icon_my_house_viphouse_rent);
            listItem.put("content", "我订阅的租房");
            menuListOptionMine.add(listItem);
            listItem = new HashMap<String, Object>();
            listItem.put("img", R.drawable.icon_indi_house_viphouse_rent);
            listItem.put("content", "网络租房");
            menuListOptionWhole.add(listItem);
        }
        if (DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second)) {
            listItem = new HashMap<String, Object>();
            listItem.put("img", R.drawable.icon_my_house_second);
            listItem.put("content", "我订阅的二手房");
            menuListOptionMine.add(listItem);
            listItem = new HashMap<String, Object>();
            listItem.put("img", R.drawable.icon_indi_house_second);
            listItem.put("content", "网络二手房");
            menuListOptionWhole.add(listItem);
        }
    }

    /**
     * Must run after initView, which has already pointed menuListOption at one of the lists that
     * initListPopOption fills here.
     */
    private void initRightMenu() {
        initListPopOption();
        menuOption = new PopupWindowHelper(this, PopupWindowHelper.Attached.RightMenu);
        menuOption.setMenuAdapter(new TitleMenuAdapter(this, menuListOption, -1));
        menuOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are routed by their text. "高级搜索" is tested first. "租房" matches both rent
                // entries, and no second-hand entry contains "租房", so the "二手房" branch only sees
                // the second-hand entries.
                String text = (String) menuListOption.get(position).get("content");
                if (text.contains("高级搜索")) {
                    queryIH();
                } else if (text.contains("租房")) {
                    // From the whole-network view, this resets the rent counter in Session and
                    // relaunches in subscription mode with a fresh condition (IsAll 0, isMyHouse
                    // 1) for both tabs. HasHandled is false, so the new instance's onResume queues
                    // a query.
                    if (isMyHouse != 1) {// 跳去订阅页面
                        Session.TodayMineRent = 0;
                        Bundle bd = new Bundle();
                        ConditionQueryIH condition = new ConditionQueryIH();
                        condition.IsAll = 0;
                        condition.isMyHouse = 1;
                        bd.putSerializable("HouseType", HouseType.Rent);
                        bd.putSerializable("ConditionRent", condition);
                        bd.putSerializable("ConditionSecond", condition);
                        bd.putBoolean("HasHandled", false);
                        bd.putInt("IsMyHouse", condition.isMyHouse);
                        Intent intent = new Intent(getApplicationContext(), IndividualHouseActivity.class);
                        intent.putExtras(bd);
                        startActivity(intent);
                        finish();
                    } else {
                        // From the subscription view, this relaunches in whole-network mode using
                        // the conditions last saved by the region picker.
                        Bundle bd = new Bundle();
                        bd.putSerializable("HouseType", HouseType.Rent);
                        bd.putSerializable("ConditionRent", SharedPrefManager.getOldConditionRent());
                        bd.putSerializable("ConditionSecond", SharedPrefManager.getOldConditionSecond());
                        bd.putBoolean("HasHandled", false);
                        isMyHouse = 0;
                        bd.putInt("IsMyHouse", isMyHouse);
                        bd.putBoolean("isFromIndividualActivity", true);
                        Intent intent = new Intent(getApplicationContext(), IndividualHouseActivity.class);
                        intent.putExtras(bd);
                        startActivity(intent);
                        finish();
                    }
                } else if (text.contains("二手房")) {
                    // This is the same relaunch into subscription mode as the rent branch, but it
                    // resets the second-hand counter and opens on the Second tab.
                    if (isMyHouse != 1) {// 跳去订阅页面
                        Session.TodayMineSecond = 0;
                        Bundle bd = new Bundle();
                        ConditionQueryIH condition = new ConditionQueryIH();
                        condition.IsAll = 0;
                        condition.isMyHouse = 1;
                        bd.putSerializable("HouseType", HouseType.Second);
                        bd.putSerializable("ConditionRent", condition);
                        bd.putSerializable("ConditionSecond", condition);
                        bd.putBoolean("HasHandled", false);
                        bd.putInt("IsMyHouse", condition.isMyHouse);
                        Intent intent = new Intent(getApplicationContext(), IndividualHouseActivity.class);
                        intent.putExtras(bd);
                        startActivity(intent);
                        finish();
                    } else {
                        Bundle bd = new Bundle();
                        bd.putSerializable("HouseType", HouseType.Second);
                        bd.putSerializable("ConditionRent", SharedPrefManager.getOldConditionRent());
                        bd.putSerializable("ConditionSecond", SharedPrefManager.getOldConditionSecond());
                        bd.putBoolean("HasHandled", false);
                        isMyHouse = 0;
                        bd.putInt("IsMyHouse", isMyHouse);
                        bd.putBoolean("isFromIndividualActivity", true);
                        Intent intent = new Intent(getApplicationContext(), IndividualHouseActivity.class);
                        intent.putExtras(bd);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            // Opens the advanced search screen with the current house type and search text. In the
            // whole-network view it passes the live conditions; in subscription mode it passes the
            // conditions saved by the region picker.
            private void queryIH() {
                Bundle bd = new Bundle();
                bd.putSerializable("HouseType", houseType);
                Intent intent = new Intent(getApplicationContext(), QueryIHActivity.class);
                intent.putExtras(bd);
                intent.putExtra("keyWord", mNewSearchView.getSearchText());
                if (isMyHouse == 0) {
                    intent.putExtra("conditionRent", conditionRent);
                    intent.putExtra("conditionSecond", conditionSecond);
                } else {
                    intent.putExtra("conditionRent", SharedPrefManager.getOldConditionRent());
                    intent.putExtra("conditionSecond", SharedPrefManager.getOldConditionSecond());
                }
                startActivity(intent);
            }

        });
    }

    /**
     * Switching tabs also decides whether the search bar is shown. It is shown when the target
     * list is scrolled to its first item, and hidden when the bar is visible and the first visible
     * item is past position 6. When the fragment has not built its list yet, the handler returns
     * after the page switch.
     */
    private void initTitleMenu() {
        mRlSecond.setOnClickListener(view -> {
            viewPager.setCurrentItem(1);
            houseType = HouseType.Second;
            changeTitle(1);
            if (fmSecond.rvHouseList == null) {
                return;
            }
            // The cast assumes the list uses a LinearLayoutManager; a null layout manager would
            // fail here, before the null check on the next condition.
            if (((LinearLayoutManager) fmSecond.rvHouseList.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                mNewSearchView.setVisibility(View.VISIBLE);
            }
            if (mNewSearchView.getVisibility() == View.VISIBLE && fmSecond.rvHouseList.getLayoutManager() != null && ((LinearLayoutManager) fmSecond.rvHouseList.getLayoutManager()).findFirstVisibleItemPosition() > 6) {
                mNewSearchView.setVisibility(View.GONE);
            }
        });

        mRlRent.setOnClickListener(view -> {
            viewPager.setCurrentItem(0);
            houseType = HouseType.Rent;
            if (fmRent.rvHouseList == null) {
                return;
            }
            if (((LinearLayoutManager) fmRent.rvHouseList.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                mNewSearchView.setVisibility(View.VISIBLE);
            }
            if (mNewSearchView.getVisibility() == View.VISIBLE && ((LinearLayoutManager) fmRent.rvHouseList.getLayoutManager()).findFirstVisibleItemPosition() > 6) {
                mNewSearchView.setVisibility(View.GONE);
            }
            changeTitle(0);
        });
    }

    private void initEvent() {
        mNewSearchView.getSearch().setOnClickListener(view -> {
            // The history screen receives the search text and a search type of
            // houseType.getValue() + 1, the same numbering saveHistoryKeyword stores in
            // SearchType.
            Launcher.Companion.enterIndividualHistoryActivity(mNewSearchView.getSearchText(), houseType.getValue() +1);
        });
        mTitleBar.setOnMenuClickListener(() -> {
            menuOption.showPopupMenu(mTitleBar.getMenuImageView());
        });
        // Tapping the left part of the search bar records track event 104 and opens the region
        // picker.
        mNewSearchView.setOnLeftViewListener(view -> {
            TrackUtil.INSTANCE.add(104, "", null);
            showRegionPopupWindow();
        });
        // Pre-fills the search bar with the keyword of the tab that was opened, or with an empty
        // string when that keyword is null.
        if (houseType.equals(HouseType.Rent)) {
            mNewSearchView.setSearchText(conditionRent.Keyword != null ? conditionRent.Keyword : "");
        } else {
            mNewSearchView.setSearchText(conditionSecond.Keyword != null ? conditionSecond.Keyword : "");
        }
        mTitleBar.setOnBackClickListener(() -> {
            // When opened from a push, going back first starts MainFrameActivity, so closing this
            // screen does not leave the user with no screen behind it.
            if (isPush) {
                startActivity(new Intent(this, MainFrameActivity.class));
            }
            finish();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        // Applies a pending query once. The intent extra is rewritten to true so that a later
        // resume does not apply it again. The QueryCondition extra is copied into the Bundle of
        // the tab named by HouseType, together with HasHandled=false.
        Intent intent = getIntent();
        boolean hashandled = intent.getBooleanExtra("HasHandled", true);
        if (!hashandled) {
            intent.putExtra("HasHandled", true);
            // When HasHandled is false, this path expects a HouseType extra; setCurrentItem
            // dereferences it.
            houseType = (HouseType) intent.getSerializableExtra("HouseType");
            Serializable condition = intent.getSerializableExtra("QueryCondition");
            viewPager.setCurrentItem(houseType.getValue());

            if (houseType.equals(HouseType.Rent)) {
                bundleRent.putBoolean("HasHandled", false);
                bundleRent.putSerializable("QueryCondition", condition);
            } else {
                bundleSecond.putBoolean("HasHandled", false);
                bundleSecond.putSerializable("QueryCondition", condition);
            }
        }

        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only positive result codes are forwarded to the current tab's fragment. RESULT_OK (-1)
        // and RESULT_CANCELED (0) are not forwarded.
        if (resultCode > 0 && data != null) {
            fragments.get(houseType.getValue()).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears static list data held by IndividualHouseFragment, so the next instance starts
        // with empty lists.
        IndividualHouseFragment.clearFragmentListData();
    }

    private void findFragment() {
        isFirstLoad = false;
    }

    /**
     * Sets the tab labels and chooses which prepared list the right menu shows. In subscription
     * mode it shows the "网络…" entries, which lead back to the whole-network view; otherwise it
     * shows the "我订阅的…" entries.
     */
    private void onRefreshMenu(boolean isMine) {
        if (isMine) {
            mTvSecond.setText("我的网络二手房");
            mTvRent.setText("我的网络租房");
            menuListOption = menuListOptionWhole;
        } else {
            mTvSecond.setText("网络二手房");
            mTvRent.setText("网络租房");
            menuListOption = menuListOptionMine;
        }
    }

    /**
     * Colors the selected tab title with the theme color and the other one gray, and shows the
     * underline only under the selected tab. Position 0 is rent and 1 is second-hand.
     */
    private void changeTitle(int position) {
        int selectColor = ContextCompat.getColor(this, R.color.color_theme_tab);
        int unselectColor = ContextCompat.getColor(this, R.color.color_788_gray);
        mTvRent.setTextColor(position == 0 ? selectColor : unselectColor);
        mTvSecond.setTextColor(position == 1 ? selectColor : unselectColor);
        mViewRent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mViewSecond.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    private MultiRegionPopWindow regionPopupWindow = null;
    private FilterRegion filterRegions;

    /**
     * The popup is built once, on first use, from the filterRegions known at that moment, and is
     * then reused. Each selection updates both tabs' conditions, saves both to SharedPrefManager
     * and re-queries only the visible tab.
     */
    private void showRegionPopupWindow() {
        if (regionPopupWindow == null) {
            regionPopupWindow = new MultiRegionPopWindow(this, filterRegions);
            regionPopupWindow.setOnRegionSelectedListener((districtSelected, blockSelected, extraSelected, filterRegion) -> {
                // With nothing picked, Block becomes null and PKBlock empty. Otherwise Block is
                // set to "" and PKBlock is the comma-joined block selection, for example
                // ["12","34"] gives "12,34". When only districts are picked, PKBlock is "".
                if (districtSelected.size() == 0 && blockSelected.size() == 0) {
                    conditionRent.Block = null;
                    conditionRent.PKBlock = "";
                    conditionSecond.Block = null;
                    conditionSecond.PKBlock = "";
                } else {
                    conditionRent.Block = "";
                    String selected = StringUtils.Companion.join(blockSelected, ",");
                    conditionRent.PKBlock = selected;
                    conditionSecond.Block = "";
                    conditionSecond.PKBlock = selected;
                }
                // Keeps the picker's region tree so that setSearchFilterText labels the search bar
                // from the new selection.
                filterRegions = filterRegion;

                setSearchFilterText();
                regionPopupWindow.setFilterRegion(filterRegion);
                String pkdistrict = StringUtils.Companion.join(districtSelected, ",");
                conditionRent.PKDistrict = pkdistrict;
                conditionSecond.PKDistrict = pkdistrict;
                SharedPrefManager.setOldConditionSecond(conditionSecond);
                SharedPrefManager.setOldConditionRent(conditionRent);
                startQueryByHouseType();
            });
        }
        regionPopupWindow.showAsDropDown(mNewSearchView);
    }

    /**
     * Builds the label for the region button from the selected districts and blocks, joined with
     * "、". Blocks titled "不限" are not counted. Examples: one district and no block shows the
     * district; two districts and one block shows both districts; one district and one block shows
     * the block; two or more blocks show the blocks; no district and one block falls back to "区县".
     */
    private void setSearchFilterText() {
        StringBuilder districts = new StringBuilder();
        StringBuilder blocks = new StringBuilder();
        int districtCount = 0;
        int blockCount = 0;
        for (District filterDistrict : filterRegions.getDistricts()) {
            if (filterDistrict.isDistrictSelected()) {
                districtCount++;
                districts.append(filterDistrict.getTitle()).append("、");
            }
            for (Item filterBlock : filterDistrict.getBlocks()) {
                if (filterBlock.isSelect() && !"不限".equals(filterBlock.getTitle())) {
                    blockCount++;
                    blocks.append(filterBlock.getTitle()).append("、");
                }
            }
        }

        String filterText;
        boolean filterByTwo = (districtCount >= 1 && blockCount == 0) || (districtCount > 1 && blockCount == 1);
        boolean filterByThree = (districtCount == 1 && blockCount == 1) || (blockCount > 1);
        // deleteCharAt drops the trailing "、". The isEmpty check keeps this from running on an
        // empty builder.
        if (filterByThree && !TextUtils.isEmpty(blocks)) {
            filterText = blocks.deleteCharAt(blocks.length() - 1).toString();
            mNewSearchView.setLeftTextSelected(true);
        } else if (filterByTwo && !TextUtils.isEmpty(districts)) {
            filterText = districts.deleteCharAt(districts.length() - 1).toString();
            mNewSearchView.setLeftTextSelected(true);
        } else {
            filterText = "区县";
            mNewSearchView.setLeftTextSelected(false);
        }
        mNewSearchView.setLeftText(filterText);
    }

    /**
     * The tab is chosen from the ViewPager's current page, not from houseType. Only that tab
     * re-queries, with the cleaned search text.
     */
    private void startQueryByHouseType() {
        String keyword = getCorrectKeyword(mNewSearchView.getSearchText());
        if (viewPager.getCurrentItem() == 1) {
            bundleSecond.putBoolean("HasHandled", false);
            fmSecond.StartQueryByKeyword(keyword, false, HouseType.Second.getValue());
        } else {
            bundleRent.putBoolean("HasHandled", false);
            fmRent.StartQueryByKeyword(keyword, false, HouseType.Rent.getValue());
        }
    }

    /**
     * Read by the back button handler; onCreate sets it from the "isPush" extra.
     */
    private boolean isPush = false;

    /**
     * 保存关键字搜索历史，已存在则更新查询时间
     */
    public void saveHistoryKeyword(String keyword) {

        // Keywords shorter than two characters are not stored. SearchType is houseType.getValue()
        // + 1, so rent and second-hand histories are stored separately.
        if (keyword != null && keyword.length() >= 2) {
            long queryTime = DateUtils.Companion.getDate().getTime();
            // 转义单引号，避免关键字破坏SQL语句
            String safeKeyword = keyword.replace("'", "''");
            String sqlInsert = String.format(Locale.CHINA, "INSERT INTO VipHouseKeywordHistory (Keyword,QueryTime,PKCity,PKUser,SearchType) VALUES ('%s',%d,%s,'%s','%s')", safeKeyword, queryTime, Session.getPkCityHex(), Session.getPKUser(), houseType.getValue() + 1);
            String sqlUpdate = String.format(Locale.CHINA, "UPDATE VipHouseKeywordHistory SET QueryTime=%d WHERE Keyword='%s' AND PKCity=%s AND PKUser='%s' AND SearchType='%s'", queryTime, safeKeyword, Session.getPkCityHex(), Session.getPKUser(), houseType.getValue() + 1);
            String sqlSelect = String.format(Locale.CHINA, "SELECT COUNT(*) FROM VipHouseKeywordHistory WHERE Keyword='%s' AND PKCity=%s AND PKUser='%s'AND SearchType='%s'", safeKeyword, Session.getPkCityHex(), Session.getPKUser(), houseType.getValue() + 1);
            // The row is matched on keyword, city, user and search type. An existing row only gets
            // a new QueryTime; otherwise a row is inserted. If the cursor has no first
            // row, nothing is written.
            Cursor c = SQLiteManager.rawQuery(sqlSelect);
            if (c.moveToFirst()) {
                if (c.getInt(0) > 0) {
                    SQLiteManager.execSQL(sqlUpdate);
                } else {
                    SQLiteManager.execSQL(sqlInsert);
                }
            }
            c.close();
        }
    }

    /**
     * An empty event content clears the search and lists everything; any other content goes
     * through keyword validation.
     */
    @Statistics(functionId = FunctionId.SEARCH_INDI_HOUSE)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndividualSearchEvent(IndividualSearchEvent event) {
        StatisticsHelper.calculate(FunctionId.SEARCH_INDI_HOUSE);
        if (TextUtils.isEmpty(event.getContent())) {
            queryAll();
        } else {
            queryByKey(event.getContent());
        }
    }

    /**
     * In subscription mode this only clears the search text and runs no query.
     */
    private void queryAll() {
        mNewSearchView.setSearchText("");
        isQueryAll = true;

        if (isMyHouse != 1) {
            searchByKeyword("");
        }
    }

    private void queryByKey(String keyword) {
        isQueryAll = false;

        // The keyword is cleaned first, so input made only of removed words or symbols ends up
        // empty. Empty or all-digit results, such as "123", trigger the warning and stop the
        // search.
        keyword = getCorrectKeyword(keyword);
        // 排除纯数字
        if (keyword.replaceAll("\\d", "").equals("")) {
            ToastUtils.showWarnMsg(this, "请填有意义的小区名");
            return;
        }
        // The text is written back before the length check, so a keyword longer than 10 characters
        // stays visible in the bar even though it is rejected.
        mNewSearchView.setSearchText(keyword);

        if (keyword.length() > 10) {
            ToastUtils.showShortMsg(this, "查询关键字过长!");
            return;
        }

        // A keyword search from subscription mode relaunches this activity in whole-network mode,
        // with the keyword in a fresh condition shared by both tabs. HasHandled=false makes the
        // new instance queue a query in onResume.
        if (isMyHouse == 1) {
            ConditionQueryIH condition = new ConditionQueryIH();
            condition.Keyword = keyword;
            condition.IsAll = 0;
            condition.isMyHouse = 0;
            Intent intent = new Intent(getApplicationContext(), IndividualHouseActivity.class);
            intent.putExtra("HouseType", houseType);
            intent.putExtra("ConditionRent", condition);
            intent.putExtra("ConditionSecond", condition);
            intent.putExtra("HasHandled", false);
            intent.putExtra("IsMyHouse", 0);
            startActivity(intent);
            finish();
        } else {
            searchByKeyword(keyword);
        }
    }

    /**
     * A keyword shorter than 2 characters is replaced by "", which queries without a keyword. Both
     * tabs receive the keyword, but only the tab matching houseType starts its query now. The soft
     * keyboard is then hidden.
     */
    protected void searchByKeyword(String searchContent) {
        isNormalSearch = true;
        if (searchContent.length() < 2) {
            searchContent = "";
        }
        bundleRent.putBoolean("HasHandled", false);
        fmRent.queryOnlyByKeyword(searchContent, HouseType.Rent.getValue());
        bundleSecond.putBoolean("HasHandled", false);
        fmSecond.queryOnlyByKeyword(searchContent, HouseType.Second.getValue());

        if (houseType.getValue() == 0) {
            fmRent.startQuery();
        } else {
            fmSecond.startQuery();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Returns true; this class's EventBus subscriber is onIndividualSearchEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
