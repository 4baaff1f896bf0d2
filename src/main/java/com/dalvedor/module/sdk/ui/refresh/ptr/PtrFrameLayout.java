/*
 * Lays a header out above one content view and shifts both down by the indicator's current
 * position. dispatchTouchEvent decides, once the finger passes touch slop, whether a gesture is a
 * pull. It then moves the position through movePos, which informs UI handlers and triggers a new
 * layout. On release, onRelease either starts loading or animates back. The status runs INIT,
 * PREPARE, LOADING, COMPLETE and back to INIT when the position returns to 0. After
 * onRefreshBegin, the caller must call refreshComplete to hide the header.
 */
package com.dalvedor.module.sdk.ui.refresh.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dalvedor.module.sdk.ui.refresh.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-down-to-refresh container: a header above one content view. Pulling the content down past
 * the header height and letting go starts a refresh; refreshComplete() scrolls the header away.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Values held in mStatus. Only changeStatus and movePos write them.
     */
    public final static byte PTR_STATUS_INIT = 1;
    public final static byte PTR_STATUS_PREPARE = 2;
    public final static byte PTR_STATUS_LOADING = 3;
    public final static byte PTR_STATUS_COMPLETE = 4;

    // The pull feels heavier than the finger: 1.7 px of finger for 1 px of header.
    private static final float RESISTANCE = 1.7f;
    private static final int DURATION = 200;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mPtrUIHandlers = new ArrayList<>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private byte mStatus = PTR_STATUS_INIT;
    /**
     * Serves as both the header's laid-out height and the pull distance needed to start a refresh.
     */
    private int mHeaderHeight;
    private float mLastY;
    private float mDownY;
    /**
     * Passed to UI handlers so they can tell finger moves from animated ones.
     */
    private boolean mIsUnderTouch;
    private boolean mIsDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Takes the last child that is not the header as the content. onLayout places no other
            // children.
            if (child != mHeaderView) mContent = child;
        }
    }

    public void setHeaderView(View header) {
        // Replacing the header removes the old view first.
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        // With no params, the header gets full width and its own height.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Adding the same handler twice has no effect.
        if (!mPtrUIHandlers.contains(handler)) mPtrUIHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public PtrHandler getPtrHandler() {
        return mPtrHandler;
    }

    public int getOffsetToRefresh() {
        return mHeaderHeight;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own size comes straight from the specs. Each child is then measured against
        // those same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // Stays 0 until the first measure, so a release before then would count any pull as
        // reaching the threshold.
        if (mHeaderView != null) mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mPtrIndicator.getCurrentPosY();
        if (mHeaderView != null) {
            // The header's bottom edge sits at the offset; at 0 the header lies entirely above the
            // view.
            int top = offset - mHeaderHeight;
            mHeaderView.layout(getPaddingLeft(), top, getPaddingLeft() + mHeaderView.getMeasuredWidth(), top + mHeaderHeight);
        }
        if (mContent != null) {
            // The content is pushed down by the same offset, so it always sits directly under the
            // header.
            int top = getPaddingTop() + offset;
            mContent.layout(getPaddingLeft(), top, getPaddingLeft() + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When disabled, or missing a header or content, it behaves like a plain ViewGroup.
        if (!isEnabled() || mContent == null || mHeaderView == null) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = e.getY();
                mIsUnderTouch = true;
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is the move since the previous event; mDownY is kept for the slop test.
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                // Decided once per gesture, the first time the finger strays past slop.
                if (!mIsDragging && Math.abs(e.getY() - mDownY) > mTouchSlop) {
                    boolean pullDown = e.getY() > mDownY;
                    // A drag starts if the header is already showing, in either direction, so
                    // pushing it back up works. It also starts when pulling down while not
                    // loading, if the handler's checkCanDoRefresh agrees.
                    mIsDragging = mPtrIndicator.getCurrentPosY() > 0
                            || (pullDown && mStatus != PTR_STATUS_LOADING && mPtrHandler != null
                            && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView));
                    if (mIsDragging) {
                        // The children stop handling this gesture.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The children get a cancel so they drop their own handling of this
                        // gesture.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mIsDragging) {
                    // The first dragged move turns INIT into PREPARE and notifies the UI handlers.
                    // During loading the status stays LOADING, so dragging only moves the header.
                    if (mStatus == PTR_STATUS_INIT) changeStatus(PTR_STATUS_PREPARE);
                    // The header moves by whole pixels. For example, dy 10 gives step 5 (10/1.7 is
                    // 5.88, truncated), using 8.5px of finger travel. mLastY is then lowered by
                    // 1.5, so the next dy includes that 1.5.
                    int step = (int) (dy / RESISTANCE);
                    // Carry the part of the move too small to shift the header into the next event.
                    mLastY -= dy - step * RESISTANCE;
                    // Clamped at 0, so the header never rises above its hidden position.
                    movePos(Math.max(0, mPtrIndicator.getCurrentPosY() + step));
                    // Consumed without passing on, so the content does not see moves while the
                    // header is dragged.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsUnderTouch = false;
                if (mIsDragging) {
                    mIsDragging = false;
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void onRelease() {
        // A refresh starts only if this pull began from idle and reached the full header height.
        // Anything else while loading holds the header open, and every other case animates back to
        // 0.
        if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.getCurrentPosY() >= mHeaderHeight) {
            changeStatus(PTR_STATUS_LOADING);
            // The header settles at exactly its height, so it stays fully visible while loading.
            scrollTo(mHeaderHeight);
            // UI handlers are told before the PtrHandler that does the loading.
            for (PtrUIHandler handler : mPtrUIHandlers) handler.onUIRefreshBegin(this);
            if (mPtrHandler != null) mPtrHandler.onRefreshBegin(this);
        } else if (mStatus == PTR_STATUS_LOADING) {
            scrollTo(mHeaderHeight);
        } else {
            scrollTo(0);
        }
    }

    /**
     * Call when the data has been loaded; the header then goes back up.
     */
    public void refreshComplete() {
        // Does nothing unless a refresh is running, so repeated calls are ignored.
        if (mStatus != PTR_STATUS_LOADING) return;
        changeStatus(PTR_STATUS_COMPLETE);
        for (PtrUIHandler handler : mPtrUIHandlers) handler.onUIRefreshComplete(this);
        scrollTo(0);
    }

    private void changeStatus(byte status) {
        mStatus = status;
        // Only PREPARE notifies here. LOADING and COMPLETE callers notify on their own, and the
        // return to INIT is reported by movePos.
        if (status == PTR_STATUS_PREPARE) {
            for (PtrUIHandler handler : mPtrUIHandlers) handler.onUIRefreshPrepare(this);
        }
    }

    private void scrollTo(int to) {
        // Cancelling first keeps two animations from writing the position at once.
        if (mAnimator != null) mAnimator.cancel();
        // Always 200ms, however far the header has to travel.
        mAnimator = ValueAnimator.ofInt(mPtrIndicator.getCurrentPosY(), to).setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> movePos((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void movePos(int to) {
        // Skips unchanged positions, so handlers only hear about real moves.
        if (to == mPtrIndicator.getCurrentPosY()) return;
        mPtrIndicator.setCurrentPos(to);
        for (PtrUIHandler handler : mPtrUIHandlers) handler.onUIPositionChange(this, mIsUnderTouch, mStatus, mPtrIndicator);
        // onLayout reads the new position, so a layout pass is what actually moves the views.
        requestLayout();
        // Reaching the top outside a refresh resets to INIT and reports onUIReset. This ends both
        // a completed refresh and a pull released short of the threshold.
        if (to == 0 && mStatus != PTR_STATUS_LOADING && mStatus != PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : mPtrUIHandlers) handler.onUIReset(this);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
