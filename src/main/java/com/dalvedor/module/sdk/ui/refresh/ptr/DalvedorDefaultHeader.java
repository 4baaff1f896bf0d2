/*
 * A pull-to-refresh header that swaps between a static refresh icon and a frame animation as the
 * owning PtrFrameLayout reports refresh stages through the PtrUIHandler callbacks. initView builds
 * both image views and caches the animation drawable, then resetViews sets the idle state: icon
 * shown, animation hidden and stopped. onUIRefreshBegin shows and starts the animation.
 * onUIRefreshComplete swaps the views back, and onUIReset restores the idle state.
 * onUIPositionChange watches the pull position cross the refresh offset in either direction.
 */
package com.dalvedor.module.sdk.ui.refresh.ptr;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.refresh.ptr.indicator.PtrIndicator;

public class DalvedorDefaultHeader extends LinearLayout implements PtrUIHandler {

    private ImageView mIvProgressView;
    private ImageView mIvStatic;
    private AnimationDrawable mProgressDrawable;

    public DalvedorDefaultHeader(Context context) {
        super(context);
        initView(context);
    }

    public DalvedorDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        mIvStatic = new ImageView(context);
        mIvProgressView = new ImageView(context);

        mIvStatic.setImageResource(R.drawable.ic_refresh1);
        mIvProgressView.setBackgroundResource(R.drawable.anim_dalvedor_refresh_header);
        // The cast holds only if anim_dalvedor_refresh_header is an animation-list drawable; any
        // other resource type throws ClassCastException while the view is being built.
        mProgressDrawable = (AnimationDrawable) mIvProgressView.getBackground();
        addView(mIvProgressView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mIvStatic, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Gives the header a height of at least 50 dip, converted to pixels by DisplayUtil.dip2px,
        // so it stays visible even when both images are small.
        setMinimumHeight(DisplayUtil.dip2px(context, 50.0F));

        // Starts the header in the idle look, so the animation view is hidden until a refresh
        // begins.
        resetViews();
    }

    private void resetViews() {
        // The animation is stopped only when it is running, and visibility is always restored.
        if (mProgressDrawable.isRunning()) {
            mProgressDrawable.stop();
        }
        mIvStatic.setVisibility(View.VISIBLE);
        mIvProgressView.setVisibility(View.GONE);
    }


    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mIvProgressView.setVisibility(View.VISIBLE);
        mIvStatic.setVisibility(View.GONE);
        mProgressDrawable.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mIvProgressView.setVisibility(View.GONE);
        mIvStatic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

        resetViews();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Compares the last and current Y positions with the refresh offset to find the frame
        // where the pull crosses it. With offset 100, going from 110 to 95 is a move back above
        // the threshold, and going from 95 to 110 is a move past it. A current position exactly
        // equal to the offset matches neither branch.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // status 2: the header is being pulled, before refreshing
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Reacts only while the finger is still down and the status is 2; a release or any
            // other status ignores the crossing.
            if (isUnderTouch && status == 2) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {

    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {

    }
}
