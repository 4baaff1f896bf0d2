package com.dalvedor.module.sdk.ui.refresh.ptr;

import com.dalvedor.module.sdk.ui.refresh.ptr.indicator.PtrIndicator;

/**
 * UI callbacks of PtrFrameLayout.
 */
public interface PtrUIHandler {

    void onUIRefreshPrepare(final PtrFrameLayout frame);

    /**
     * Called while the header is pulled down or released.
     */
    void onUIPositionChange(final PtrFrameLayout frame, final boolean isUnderTouch, final byte status, final PtrIndicator ptrIndicator);

    /**
     * Start to refresh.
     */
    void onUIRefreshBegin(final PtrFrameLayout frame);

    void onUIRefreshComplete(final PtrFrameLayout frame);

    /**
     * Should restore the idle look. DalvedorDefaultHeader stops its animation only here.
     */
    void onUIReset(final PtrFrameLayout frame);
}
