/*
 * Builds a dropdown filter bar: a row of equal-width tabs over a content area, where tapping a tab
 * drops its popup panel below the row and shows a tinted mask over the content. The constructor
 * builds the fixed view tree, and setDropDownMenu must be called once to add the tabs, popups,
 * content and mask, since the other methods rely on them. Tabs and dividers alternate in the tab
 * row, so tab k sits at child index 2k and its popup and title at index k. A tab's text takes the
 * selected color whenever it differs from its stored title.
 */
package com.dalvedor.soft.android.footprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.presentation.R;

import java.util.List;

public class DropDownMenuRelative extends RelativeLayout {
    /**
     * Child index in tabMenuView of the open tab, always even because tab k is at 2k, or -1 when
     * no popup is open; halving it gives the popup and title index.
     */
    private int currentTabPosition = -1;

    private int dividerColor = 0xFFCCCCCC;
    private int textSelectedColor = 0xFF890C85;
    private int textUnselectedColor = 0xFF111111;
    private int maskColor = 0x88888888;
    /**
     * Used as pixels: it is read with getDimensionPixelSize and applied with COMPLEX_UNIT_PX, so
     * the default of 14 means 14 px.
     */
    private int menuTextSize = 14;

    private View.OnClickListener cancelListener;

    /**
     * Keyed by tab index. addTab reads this map while it builds each tab, so a listener takes
     * effect only if it is registered before setDropDownMenu.
     */
    public void setItemOnClickListener(int key, OnTabClickListener listener) {
        listeners.put(key, listener);
    }

    private SparseArray<OnTabClickListener> listeners = new SparseArray<>();

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private int menuSelectedIcon;
    private int menuUnselectedIcon;

    public DropDownMenuRelative(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the styleable array, so each index here must match
        // that attribute's place in R.styleable.DropDownMenuRelative.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenuRelative);
        ta.getColor(8, 0xFFCCCCCC);
        dividerColor = ta.getColor(0, dividerColor);
        textSelectedColor = ta.getColor(6, textSelectedColor);
        textUnselectedColor = ta.getColor(7, textUnselectedColor);
        int menuBackgroundColor = ta.getColor(2, 0xffffffff);
        maskColor = ta.getColor(1, maskColor);
        menuTextSize = ta.getDimensionPixelSize(4, menuTextSize);
        menuSelectedIcon = ta.getResourceId(3, menuSelectedIcon);
        menuUnselectedIcon = ta.getResourceId(5, menuUnselectedIcon);

        ta.recycle();

        // containerView at child 0 holds the content with the mask above it. tabMenuViewContainer
        // at child 1 is drawn on top and stacks the tab row over the popup frame, so an open popup
        // overlaps the content instead of pushing it down.
        containerView = new FrameLayout(context);
        LayoutParams containerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(containerLayoutParams);
        addView(containerView, 0);

        tabMenuViewContainer = new LinearLayout(getContext());
        LayoutParams container_MenuLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabMenuViewContainer.setOrientation(LinearLayout.VERTICAL);
        tabMenuViewContainer.setLayoutParams(container_MenuLayoutParams);
        addView(tabMenuViewContainer, 1);

        //tab
        tabMenuView = new LinearLayout(context);
        tabMenuView.setId(com.dalvedor.soft.android.Presentation.R.id.dropdown_tab_menu);
        LayoutParams menuLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(LinearLayout.HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(menuLayoutParams);
        tabMenuViewContainer.addView(tabMenuView, 0);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupMenuViews.setVisibility(View.GONE);
        tabMenuViewContainer.addView(popupMenuViews, 1);
    }

    LinearLayout tabMenuViewContainer;

    LinearLayout tabMenuView;
    FrameLayout popupMenuViews;

    private View maskView;

    private FrameLayout containerView;

    public DropDownMenuRelative(Context context) {
        this(context, null);
    }

    public DropDownMenuRelative(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private List<String> mTitleStringList;

    /**
     * 初始化DropDownMenu
     *
     * @param tabTexts    tab标题
     * @param popupViews  下拉菜单
     * @param menuContent 里的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View menuContent) {
        // Each tab needs exactly one popup, because a tab at child index i shows popup child i /
        // 2.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        LayoutParams containerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int top_prix = dp2Px(8);
        int statusBarHeight = Utility.getStatusBarHeight(getContext());

        // Insets the tab block 8 dp on the left and right and by the status bar height at the top.
        containerLayoutParams.setMargins(top_prix, statusBarHeight, top_prix, 0);
        tabMenuViewContainer.setLayoutParams(containerLayoutParams);

        tabMenuView.setBackground(getContext().getResources().getDrawable(com.dalvedor.soft.android.Presentation.R.drawable.bg_dropdown_container));
        ViewCompat.setElevation(tabMenuView, 5);

        // Keeps the caller's list itself, so the three-argument setCurrentTabText with keepTitle
        // false writes into that same list.
        mTitleStringList = tabTexts;

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // The content goes in below the mask (indices 0 and 1) so that the mask covers it while a
        // popup is open.
        containerView.addView(menuContent, 0);

        maskView = new View(getContext());
        FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(maskLayoutParams);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            closeMenu();
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);

        //init popupMenuViews
        for (int i = 0; i < popupViews.size(); i++) {
            // Each popup is given full width and a fixed height of 178 dp, replacing any layout
            // params the caller set.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Px(178));
            popupViews.get(i).setLayoutParams(layoutParams);
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

    /**
     * Appends tab i as an equal-weight cell holding a centered TextView, then a divider after
     * every tab but the last. For example, 3 titles give 5 children: tab, divider, tab, divider,
     * tab at indices 0 to 4.
     */
    private void addTab(List<String> tabTexts, int i) {
        RelativeLayout tabParentView = new RelativeLayout(getContext());
        tabParentView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));//---（参数是平均的）
        tabMenuView.addView(tabParentView);

        //init tabMenuView
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setTextColor(textUnselectedColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);//图片
        tab.setCompoundDrawablePadding(dp2Px(5f));
        tab.setText(tabTexts.get(i));
        tab.setPadding(dp2Px(5f), dp2Px(12f), dp2Px(5f), dp2Px(12f));

        // A registered listener decides the switch: switchMenu runs only when onclick returns
        // true. The listener receives the tab index i, not the child index.
        if (listeners.get(i) != null) {
            final OnTabClickListener listener = listeners.get(i);
            tab.setOnClickListener(v -> {
                if (listener.onclick(v, i)) {
                    switchMenu(tab);
                }
            });
        } else {
            tab.setOnClickListener(v -> switchMenu(tab));
        }

        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayoutParams.addRule(CENTER_IN_PARENT);

        tab.setLayoutParams(tabLayoutParams);
        tabParentView.addView(tab);

        //init dropDownMenuDivider
        if (i < tabTexts.size() - 1) {
            View dropDownMenuDivider = new View(getContext());
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(dp2Px(0.5f), dp2Px(20));
            dividerParams.gravity = Gravity.CENTER_VERTICAL;
            dropDownMenuDivider.setLayoutParams(dividerParams);
            dropDownMenuDivider.setBackgroundColor(dividerColor);
            tabMenuView.addView(dropDownMenuDivider);
        }
    }

    /**
     * Expects an even child index. An odd index points to a divider View, and the cast to
     * RelativeLayout then fails.
     */
    private TextView getTextView(int i) {
        return (TextView) ((RelativeLayout) tabMenuView.getChildAt(i)).getChildAt(0);
    }

    /**
     * @param requestText 设置按钮显示文字
     */
    public void setCurrentTabText(String requestText) {
        // Does nothing while no popup is open. The new text returns to the unselected color only
        // if it equals the tab's title, so setting the title back clears the highlight.
        if (currentTabPosition != -1) {
            final TextView tabTv = getTextView(currentTabPosition);
            tabTv.setText(requestText);
            if (mTitleStringList.get(currentTabPosition / 2).equals(tabTv.getText().toString())) {
                tabTv.setTextColor(textUnselectedColor);
            } else {
                tabTv.setTextColor(textSelectedColor);
            }
        }
    }

    /**
     * 设置指定tab的显示文字；keepTitle为false时同时替换该tab的标题
     */
    public void setCurrentTabText(String requestText, int position, boolean keepTitle) {
        // Here position is a tab index, doubled to reach the child index. Positions at or past the
        // tab count are ignored.
        if (position < mTitleStringList.size()) {
            final TextView tabTv = getTextView(position * 2);
            tabTv.setText(requestText);
            if (keepTitle) {
                if (mTitleStringList.get(position).equals(tabTv.getText().toString())) {
                    tabTv.setTextColor(textUnselectedColor);
                } else {
                    tabTv.setTextColor(textSelectedColor);
                }
            } else {
                // The replaced title becomes the new baseline for later color checks, and the text
                // color stays as it was.
                mTitleStringList.set(position, requestText);
            }
        }
    }

    /**
     * 按钮的可点击状态修改
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            getTextView(i).setClickable(clickable);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Recomputes the color from the title instead of forcing the unselected color, so a tab
        // showing a chosen value stays highlighted after closing.
        if (currentTabPosition != -1) {
            final TextView tabTv = getTextView(currentTabPosition);

            if (mTitleStringList.get(currentTabPosition / 2).equals(tabTv.getText().toString())) {
                tabTv.setTextColor(textUnselectedColor);
            } else {
                tabTv.setTextColor(textSelectedColor);
            }

            tabTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            // Only the frame and the mask are hidden. The popup child itself stays visible until
            // switchMenu hides it when another tab opens.
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), com.dalvedor.soft.android.Presentation.R.anim.dropdown_menu_relative_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.dalvedor.dynamic.R.anim.dropdownmenu_mask_out));
            currentTabPosition = -1;
        }
    }

    public boolean isShowing(){
        return currentTabPosition != -1;
    }

    /**
     * Takes a tab TextView and visits every tab, stepping by 2 to skip dividers. The target closes
     * if it is already open; otherwise it opens, and the frame and mask animate in only when
     * nothing was open. Each other tab gets its color recomputed, the unselected icon and its
     * popup hidden, which is how a tap on a second tab swaps the open popup.
     */
    public void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
            if (target == getTextView(i)) {
                if (currentTabPosition == i) {//关闭菜单
                    closeMenu();
                } else {
                    if (currentTabPosition == -1) {//从无到有，展开菜单
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), com.dalvedor.soft.android.Presentation.R.anim.dropdown_menu_relative_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.dalvedor.dynamic.R.anim.dropdownmenu_mask_in));
                        popupMenuViews.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else { //从有到有，切换菜单
                        popupMenuViews.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    currentTabPosition = i;

                    // Opening does not force the selected color: a tab still showing its title
                    // keeps the unselected color, and only its icon changes.
                    if (mTitleStringList.get(i / 2).equals(getTextView(i).getText().toString())) {
                        getTextView(i).setTextColor(textUnselectedColor);
                    } else {
                        getTextView(i).setTextColor(textSelectedColor);
                    }

                    getTextView(i).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);//图片
                }
            } else {//关闭其他tab
                final TextView otherTabTv = getTextView(i);
                int index = i / 2;
                if (mTitleStringList.get(index).equals(otherTabTv.getText().toString())) {
                    otherTabTv.setTextColor(textUnselectedColor);
                } else {
                    otherTabTv.setTextColor(textSelectedColor);
                }

                getTextView(i).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);//图片
                popupMenuViews.getChildAt(index).setVisibility(View.GONE);
            }
        }
    }

    public interface OnTabClickListener {
        boolean onclick(View target, int position);
    }

    /**
     * dp2px
     */
    public int dp2Px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 0.5 dp at density
        // 3.0 gives 1.5 + 0.5 = 2 px, and at density 2.0 gives 1.0 + 0.5 = 1 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Takes a tab index and stores it doubled as a child index. It only records the position and
     * opens no popup.
     */
    public void setCurrentTabPosition(int currentTabPosition) {
        this.currentTabPosition = currentTabPosition * 2;
    }

    /**
     * Halves back to a tab index. When closed, -1 / 2 truncates to 0, so use isShowing to tell a
     * closed menu from tab 0.
     */
    public int getCurrentTabPosition() {
        return currentTabPosition / 2;
    }

    /**
     * Takes a View visibility constant and applies it only to the tab row, not to an open popup or
     * the mask.
     */
    public void setMenuVisible(int visible) {
        tabMenuView.setVisibility(visible);
    }
}
