/*
 * Hosts a two-page query screen whose ViewPager shows a rent search on page 0 and a second-hand
 * search on page 1, each a QueryIHFragment built with its own ConditionQueryIH from the launching
 * intent. initData reads the house type, both conditions and a shared keyword, attaches the pager
 * adapter and then picks the starting page from the caller's house type and the user's
 * ViewVIPHouse permissions. The title text follows the visible page. When both permissions are
 * held, a title popup menu lets the user switch pages and stores the chosen page index in shared
 * preferences.
 */
package com.dalvedor.soft.android.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryIHActivity extends BaseLazyActivity {
    private TitleBar mTitlebar;
    protected LinearLayout mLLMiddleMenuText;
    protected TextView mTvTitleName;
    protected ImageView mIvArrowDown;

    private PopupWindowHelper popupWindow;
    private ArrayList<HashMap<String, Object>> lstPopupMenuItemData = new ArrayList<>();

    private ViewPager viewPager;
    public String PKBlock;
    public String District;
    public String Block;

    /**
     * Search conditions handed to the rent (page 0) and second-hand (page 1) fragments; both must
     * be present in the intent extras, because initData dereferences each of them to set its
     * keyword.
     */
    private ConditionQueryIH oldConditionSecond, oldConditionRent;

    /**
     * Type of the page being shown: set from the intent, defaulting to Rent when absent, and
     * updated by onPageSelected on every page change.
     */
    private HouseType houseType;

    @Override
    protected int getLayoutId() {
        return R.layout.querybase;
    }

    @Override
    protected void initView() {
        mTitlebar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);
        mTvTitleName = (TextView) findViewById(com.dalvedor.dynamic.R.id.tvTitle);
        mLLMiddleMenuText = (LinearLayout) findViewById(R.id.title_middle);
        mIvArrowDown = (ImageView) findViewById(R.id.iv_menu_arrow_down);

        viewPager = (ViewPager) findViewById(com.dalvedor.soft.android.Presentation.R.id.viewpager);

        // Outside the Session.isDalvedor build the title text is switched to the
        // color_base_text_fff colour.
        if(!Session.isDalvedor){
            mTvTitleName.setTextColor(ContextCompat.getColor(this, R.color.color_base_text_fff));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        houseType = (HouseType) getIntent().getSerializableExtra("HouseType");
        oldConditionRent = (ConditionQueryIH) getIntent().getExtras().getSerializable("conditionRent");
        oldConditionSecond = (ConditionQueryIH) getIntent().getExtras().getSerializable("conditionSecond");
        String keyWord = getIntent().getStringExtra("keyWord");
        // The single keyword from the intent overrides the Keyword of both conditions, so both
        // pages start from the same search text.
        oldConditionRent.Keyword = keyWord;
        oldConditionSecond.Keyword = keyWord;
        if (houseType == null) {
            houseType = HouseType.Rent;
        }
        // The adapter is set before any showPage call so that setCurrentItem has pages to move to.
        viewPager.setAdapter(new QueryIHAdpater(getSupportFragmentManager()));
        // Without Rent permission the screen is locked to Second, and without Second permission it
        // is locked to Rent. The Rent check runs first, so a user lacking both gets the Second
        // page. In both locked cases the arrow is hidden and initPopMenu is never called, so
        // popupWindow stays null.
        if (!DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent)) {
            showPage(HouseType.Second);
            mIvArrowDown.setVisibility(View.GONE);
        } else if (!DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second)) {
            showPage(HouseType.Rent);
            mIvArrowDown.setVisibility(View.GONE);
        } else {
            initPopMenu();
            mIvArrowDown.setVisibility(View.VISIBLE);
            showPage(houseType);
        }

    }

    /**
     * Sets the title and moves the pager for a house type, using index 0 for Rent and 1 for Second
     * as in QueryIHAdpater.getItem; any other type changes nothing.
     */
    private void showPage(HouseType houseType) {
        switch (houseType) {
            case Second:
                mTvTitleName.setText("二手房");
                viewPager.setCurrentItem(1);
                break;
            case Rent:
                mTvTitleName.setText("租  房");
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps houseType in step with the page the user swiped or jumped to; the title
                // switch uses the same order, 0 for rent and 1 for second-hand.
                houseType = HouseType.Companion.valueOf(position);
                switch (position) {
                    case 0://租房
                        mTvTitleName.setText("租  房");
                        break;
                    case 1://二手房
                        mTvTitleName.setText("二手房");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mLLMiddleMenuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page-switch menu under the title bar; the catch covers the locked case
                // where popupWindow was never built.
                try {
                    popupWindow.showPopupMenu(mTitlebar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates the two page fragments on demand; FragmentPagerAdapter calls getItem only for a page
     * whose fragment is not yet in the FragmentManager, so each condition is passed once, when its
     * fragment is first created.
     */
    class QueryIHAdpater extends FragmentPagerAdapter {
        QueryIHAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return QueryIHFragment.newInstance(HouseType.Rent, oldConditionRent);
            } else {
                return QueryIHFragment.newInstance(HouseType.Second, oldConditionSecond);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Builds the title popup whose rows run in the reverse of the pager order: row 0 is
     * second-hand (page 1) and row 1 is rent (page 0).
     */
    private void initPopMenu() {

        HashMap<String, Object> item;
        // 二手房
        item = new HashMap<String, Object>();
        item.put("img", R.drawable.icon_house_second);
        item.put("content", "二手房");
        lstPopupMenuItemData.add(item);
        // 租房
        item = new HashMap<String, Object>();
        item.put("img", R.drawable.icon_house_rent);
        item.put("content", "租房");
        lstPopupMenuItemData.add(item);

        popupWindow = new PopupWindowHelper(this, PopupWindowHelper.Attached.MiddleMenu);
        TitleMenuAdapter menuAdapter = new TitleMenuAdapter(this, lstPopupMenuItemData, 0);
        popupWindow.setMenuAdapter(menuAdapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped menu row to its page, for example row 1 (rent) to page 0; the
                // DefaultQueryType value saved below is this page index, not the row.
                int index = 1;
                switch (position) {
                    case 0:// 二手房
                        index = 1;
                        break;
                    case 1:// 租房
                        index = 0;
                        break;
                }
                viewPager.setCurrentItem(index);
                SharedPrefUtils.putInt(QueryIHActivity.this, "DefaultQueryType", index);
                TitleMenuAdapter menuAdapter = (TitleMenuAdapter) popupWindow.getMenuAdapter();
                menuAdapter.setPosition(position);
            }
        });
        // Preselects the menu row matching the starting type with the same reversed mapping: Rent
        // selects row 1 and page 0, anything else row 0 and page 1.
        if (houseType.equals(HouseType.Rent)) {//出租
            viewPager.setCurrentItem(0);
            TitleMenuAdapter menuAdapter1 = (TitleMenuAdapter) popupWindow.getMenuAdapter();
            menuAdapter1.setPosition(1);
        } else {//二手房
            viewPager.setCurrentItem(1);
            TitleMenuAdapter menuAdapter1 = (TitleMenuAdapter) popupWindow.getMenuAdapter();
            menuAdapter1.setPosition(0);
        }

    }

    @Override
    protected void onDestroy() {
        // popupWindow exists only when initPopMenu ran; it is dismissed before the activity is
        // torn down so the popup does not outlive it.
        if (popupWindow != null) {
            popupWindow.dismissPop();
        }
        super.onDestroy();
    }
}
