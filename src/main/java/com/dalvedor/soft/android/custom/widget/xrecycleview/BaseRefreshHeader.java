/*
 * Pull-to-refresh header contract: onMove takes drag deltas, releaseAction answers a release,
 * refreshComplete ends refreshing.
 */
package com.dalvedor.soft.android.custom.widget.xrecycleview;

interface BaseRefreshHeader {

    /**
     * The four states are numbered 0 to 3 in order.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_RELEASE_TO_REFRESH = STATE_NORMAL + 1;
    public final static int STATE_REFRESHING = STATE_RELEASE_TO_REFRESH + 1;
    public final static int STATE_DONE = STATE_REFRESHING + 1;


    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();

}
