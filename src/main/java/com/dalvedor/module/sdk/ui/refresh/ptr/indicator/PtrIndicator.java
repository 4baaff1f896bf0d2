package com.dalvedor.module.sdk.ui.refresh.ptr.indicator;

/**
 * Current and previous offset of the header, in pixels from the top.
 */
public class PtrIndicator {
    private int mCurrentPosY = 0;
    private int mLastPosY = 0;

    public void setCurrentPos(int current) {
        mLastPosY = mCurrentPosY;
        mCurrentPosY = current;
    }

    public int getCurrentPosY() {
        return mCurrentPosY;
    }

    public int getLastPosY() {
        return mLastPosY;
    }
}
