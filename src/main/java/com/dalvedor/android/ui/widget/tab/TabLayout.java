package com.dalvedor.android.ui.widget.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Row of text tabs with a line under the selected one. A click reports the tab to the click
 * listener and the before-animator listener, slides the line over, then reports to the
 * after-animator listener. A bound ViewPager follows the tabs and the tabs follow the pager.
 */
public class TabLayout extends LinearLayout {
    private static final long DURATION = 200;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#0F8CFF");
    private int indicatorHeight;
    private int visibleCount = 0;
    private int currentIndex = 0;
    /** left and right edges of the line, in pixels */
    private float indicatorLeft;
    private float indicatorRight;
    private ValueAnimator animator;
    private ViewPager viewPager;
    private boolean viewPagerScroller = true;
    private OnTabClickListener onTabClickListener;
    private OnTabClickListener onTabClickBeforeAnimatorListener;
    private OnTabClickListener onTabClickAfterAnimatorListener;
    private OnClickListener specialClickListener;
    private boolean wrapContent = false;
    private int tabItemMarginStart;
    private int tabItemMarginMiddle;
    private int tabItemMarginEnd;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setTabBeans(List<TabBean> tabBeans) {
        removeAllViews();
        if (tabBeans == null) {
            return;
        }
        for (int i = 0; i < tabBeans.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabBeans.get(i).name);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentIndex = Math.min(currentIndex, Math.max(tabBeans.size() - 1, 0));
        updateTab(currentIndex);
    }

    /**
     * Shows the tabs with the tab at selectIndex selected, without telling the listeners.
     */
    public void setTabBeans(List<TabBean> tabBeans, int selectIndex) {
        currentIndex = selectIndex;
        setTabBeans(tabBeans);
    }

    /**
     * Selects a tab as a click would, listeners included.
     */
    public void select(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (specialClickListener != null && viewPager != null && viewPager.getAdapter() != null
                && position >= viewPager.getAdapter().getCount()) {
            specialClickListener.onClick(getChildAt(position));
            return;
        }
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(position);
        }
        if (onTabClickBeforeAnimatorListener != null) {
            onTabClickBeforeAnimatorListener.onTabClick(position);
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, viewPagerScroller);
        }
        moveTo(position, true);
    }

    /**
     * Moves the selection to a tab without telling the listeners.
     */
    public void updateTab(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        moveTo(position, false);
    }

    private void moveTo(final int position, boolean notify) {
        currentIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? selectedTextColor : normalTextColor);
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        final float fromLeft = indicatorLeft;
        final float fromRight = indicatorRight;
        final float toLeft = tabLeft(position);
        final float toRight = toLeft + tabWidth(position);
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(notify && getWidth() > 0 ? DURATION : 0);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            indicatorLeft = fromLeft + (toLeft - fromLeft) * f;
            indicatorRight = fromRight + (toRight - fromRight) * f;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (notify && onTabClickAfterAnimatorListener != null) {
                    onTabClickAfterAnimatorListener.onTabClick(position);
                }
            }
        });
        animator.start();
    }

    private float tabWidth(int position) {
        View tab = getChildAt(position);
        if (tab != null && tab.getWidth() > 0) {
            return tab.getWidth();
        }
        if (visibleCount > 0) {
            return getWidth() / (float) visibleCount;
        }
        return getChildCount() == 0 ? 0 : getWidth() / (float) getChildCount();
    }

    private float tabLeft(int position) {
        View tab = getChildAt(position);
        if (tab != null && tab.getWidth() > 0) {
            return tab.getLeft();
        }
        return position * tabWidth(position);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicatorLeft = tabLeft(currentIndex);
        indicatorRight = indicatorLeft + tabWidth(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The tabs now have their bounds; the line follows the selected one unless it is moving.
        if (animator == null || !animator.isRunning()) {
            indicatorLeft = tabLeft(currentIndex);
            indicatorRight = indicatorLeft + tabWidth(currentIndex);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The line takes the middle half of the selected tab.
        float quarter = (indicatorRight - indicatorLeft) / 4;
        canvas.drawRect(indicatorLeft + quarter, getHeight() - indicatorHeight, indicatorRight - quarter, getHeight(), indicatorPaint);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // the pager shows the page of the selected tab
        if (viewPager.getAdapter() != null && currentIndex < viewPager.getAdapter().getCount() && viewPager.getCurrentItem() != currentIndex) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != currentIndex) {
                    updateTab(position);
                }
            }
        });
    }

    /**
     * Whether the bound pager scrolls smoothly when a tab is clicked.
     */
    public void setViewPagerScroller(boolean viewPagerScroller) {
        this.viewPagerScroller = viewPagerScroller;
    }

    /**
     * Number of tabs sharing the width; 0 shares it among all tabs.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.weight = visibleCount > 0 || wrapContent ? 0 : 1;
            params.width = visibleCount > 0 ? MeasureSpec.getSize(widthMeasureSpec) / visibleCount : wrapContent ? LayoutParams.WRAP_CONTENT : 0;
            params.leftMargin = i == 0 ? tabItemMarginStart : tabItemMarginMiddle;
            params.rightMargin = i == getChildCount() - 1 ? tabItemMarginEnd : 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Whether each tab is as wide as its text (true) or the tabs share the row's width (false).
     */
    public void setWrapContent(boolean wrapContent) {
        this.wrapContent = wrapContent;
        requestLayout();
    }

    /**
     * Space before the first tab, in pixels.
     */
    public void setTabItemMarginStart(int margin) {
        this.tabItemMarginStart = margin;
        requestLayout();
    }

    /**
     * Space between two neighbouring tabs, in pixels.
     */
    public void setTabItemMarginMiddle(int margin) {
        this.tabItemMarginMiddle = margin;
        requestLayout();
    }

    /**
     * Space after the last tab, in pixels.
     */
    public void setTabItemMarginEnd(int margin) {
        this.tabItemMarginEnd = margin;
        requestLayout();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTab(currentIndex);
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        updateTab(currentIndex);
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    /**
     * A tab past the last page of the bound ViewPager is special: a click on it calls this
     * listener and leaves the selection as it is.
     */
    public void setSpecialClickListener(OnClickListener listener) {
        this.specialClickListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setOnTabClickBeforeAnimatorListener(OnTabClickListener listener) {
        this.onTabClickBeforeAnimatorListener = listener;
    }

    public OnTabClickListener getOnTabClickAfterAnimatorListener() {
        return onTabClickAfterAnimatorListener;
    }

    public void setOnTabClickAfterAnimatorListener(OnTabClickListener listener) {
        this.onTabClickAfterAnimatorListener = listener;
    }
}
