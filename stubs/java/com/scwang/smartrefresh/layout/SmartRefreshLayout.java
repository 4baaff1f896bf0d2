// Replacement for SmartRefreshLayout 1.x (not served): the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (its first child that is no footer) with a ClassicsFooter below it. Pulling
 * down at the top asks for a refresh; pulling up at the end, or scrolling a RecyclerView to its end, asks for more.
 * The footer takes room under the content while loading or when there is no more data.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View mContent;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = false, mManualLoadMore = false;
    private boolean mRefreshing, mLoading, mNoMoreData;
    private final int mTouchSlop, mTrigger;
    private float mDownY;
    private int mDrag; // 1 pulling down, -1 pulling up
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && canLoadMore() && !recyclerView.canScrollVertically(1)) startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsFooter) mFooter = (ClassicsFooter) child;
        else if (mContent == null) mContent = child;
        if (child == mContent && child instanceof RecyclerView) ((RecyclerView) child).addOnScrollListener(mScrollListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mFooter == null) addView(new ClassicsFooter(getContext()));
    }

    private boolean footerShown() {
        return mFooter != null && mEnableLoadMore && (mLoading || mNoMoreData);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = Math.max(0, w - getPaddingLeft() - getPaddingRight());
        int footerH = 0;
        if (mFooter != null) {
            mFooter.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (footerShown()) footerH = mFooter.getMeasuredHeight();
        }
        boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        int contentH = 0;
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), exact
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, h - footerH - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY)
                    : heightMeasureSpec);
            contentH = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(w, exact ? h : contentH + footerH + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
            top += mContent.getMeasuredHeight();
        }
        if (mFooter != null) mFooter.layout(left, top, left + mFooter.getMeasuredWidth(), top + mFooter.getMeasuredHeight());
    }

    private boolean canRefresh() {
        return mContent != null && mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mContent != null && mEnableLoadMore && mLoadMoreListener != null && !mLoading && !mRefreshing && !mNoMoreData;
    }

    private int dragFor(float dy) {
        if (dy > mTouchSlop && canRefresh() && !mContent.canScrollVertically(-1)) return 1;
        if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDrag = dragFor(ev.getY() - mDownY);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) mDrag = dragFor(dy);
                // Pulling only shifts the content by half the drag (a 120 px pull moves it 60 px),
                // and no header is drawn in the gap; SmartRefreshLayout shows a refresh header
                // there.
                if (mDrag != 0) mContent.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Here the content jumps back at once on release; the library animates it back
                // and, once a refresh starts, holds it at the header's height until finishRefresh.
                if (mContent != null) mContent.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDrag == 1 && dy > mTrigger) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDrag == -1 && -dy > mTrigger) {
                    startLoadMore();
                }
                mDrag = 0;
                return true;
        }
        return false;
    }

    private void startLoadMore() {
        mLoading = true;
        if (mFooter != null) mFooter.onLoading(true);
        requestLayout();
        mLoadMoreListener.onLoadMore(this);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Here only the flag is cleared; in SmartRefreshLayout this call also moves the header
        // back out of sight.
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooter != null) mFooter.onLoading(false);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        requestLayout();
        return this;
    }
}
