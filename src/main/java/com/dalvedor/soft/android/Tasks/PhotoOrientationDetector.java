/*
 * Keeps the latest angle passed to OrientationEventListener so callers can poll it. It reads 0
 * until the first callback, and it only updates while the listener is enabled.
 */
package com.dalvedor.soft.android.Tasks;

import android.content.Context;
import android.view.OrientationEventListener;

public class PhotoOrientationDetector extends OrientationEventListener {
    int        mOrientation;

    public PhotoOrientationDetector(Context context) {
        super(context);
    }
    public PhotoOrientationDetector(Context context, int rate) {
        super(context,rate);
    }
    @Override
    public void onOrientationChanged(int orientation) {
        mOrientation = orientation;
    }

    public int getOrientation(){
        return mOrientation;
    }
}
