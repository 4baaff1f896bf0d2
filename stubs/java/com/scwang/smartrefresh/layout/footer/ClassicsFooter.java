// Replacement for SmartRefreshLayout 1.x (not served): the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The footer under the content: an arrow and a title that says pull up, loading, or no more data. */
public class ClassicsFooter extends LinearLayout {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mArrowView = new ImageView(context);
        mArrowView.setImageResource(android.R.drawable.arrow_up_float);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
        addView(mArrowView);
        addView(mTitleText);
    }

    /** Shows the no-more-data text (and hides the arrow) or the pulling text; returns true as it handles it. */
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
            mArrowView.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        }
        return true;
    }

    /** Called by SmartRefreshLayout when loading starts or ends. */
    public void onLoading(boolean loading) {
        if (mNoMoreData) return;
        mTitleText.setText(loading ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_PULLING);
        mArrowView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
