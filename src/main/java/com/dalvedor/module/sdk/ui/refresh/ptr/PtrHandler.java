package com.dalvedor.module.sdk.ui.refresh.ptr;

import android.view.View;

/**
 * Tells whether the layout can be pulled down to refresh now, and when to refresh.
 */
public interface PtrHandler {
    /**
     * Called when the refresh starts.
     */
    void onRefreshBegin(final PtrFrameLayout frame);

    /**
     * Return true if a pull may start a refresh now. PtrDefaultHandler allows it only when the
     * content is at its top.
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
}
