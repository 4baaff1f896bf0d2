/*
 * Watches device tilt with two orientation listeners, one for landscape angles and one for
 * portrait angles, and requests the matching screen orientation on a weakly held activity. Before
 * each change the optional listener may veto it, and afterwards it is told the new orientation as
 * ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT. The lock flags suppress either direction, and no
 * reading is handled until enable is called.
 */
package com.dalvedor.soft.android.video.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * 通过重力传感器控制屏幕方向
 */
public class SensorUtil {
    private static final String TAG = SensorUtil.class.getSimpleName();

    /**
     * App-level codes passed to the listener, separate from the ActivityInfo constants used for
     * the actual request.
     */
    public static final int ORIENTATION_PORTRAIT = 200;  // 竖屏
    public static final int ORIENTATION_LANDSCAPE = 100; // 横屏

    /**
     * Weak so the sensor callbacks don't keep a finished activity alive; the callbacks return
     * early once it has been collected.
     */
    private WeakReference<Activity> mActivityWeakRef;
    private OrientationEventListener mLandOrientationListener; // 横屏方向监听
    private OrientationEventListener mPortOrientationListener; // 竖屏方向监听

    private boolean isPortLock = false; // 是否锁定竖屏
    private boolean isLandLock = false; // 是否锁定横屏

    public SensorUtil(Activity activity, final OnOrientationChangedListener listener) {
        mActivityWeakRef = new WeakReference<>(activity);
        mLandOrientationListener = new OrientationEventListener(activity, 9) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Bounds are exclusive: 60–110 or 250–300 degrees count as landscape, readings
                // between the bands are ignored by both listeners, and the unknown value -1 falls
                // outside every band.
                if (((rotation < 110 && rotation > 60)
                        || (rotation < 300 && rotation > 250))) {
                    // 横屏
                    if (isLandLock) return;
                    Activity activity = mActivityWeakRef.get();
                    if (activity == null) return;
                    if (listener != null && listener.beforeOrientationChange(ORIENTATION_LANDSCAPE))
                        return;
                    // For example, 80 maps to REVERSE_LANDSCAPE and 280 to LANDSCAPE.
                    int target = rotation < 110 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    // The request is made only on a real change, but the listener below is
                    // notified on every in-band reading.
                    if (activity.getRequestedOrientation() != target) {
                        activity.setRequestedOrientation(target);
                    }
                    if (null != listener) {
                        listener.onOrientationChanged(ORIENTATION_LANDSCAPE);
                    }
                }

            }
        };
        mPortOrientationListener = new OrientationEventListener(activity, 9) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The portrait band is 315–360 or 0–45, both exclusive, so a reading of exactly 0
                // isn't handled.
                if (((rotation < 360 && rotation > 315)
                        || (rotation < 45 && rotation > 0))) {
                    // 竖屏
                    if (isPortLock) return;
                    Activity activity = mActivityWeakRef.get();
                    if (activity == null) return;
                    if (listener != null && listener.beforeOrientationChange(ORIENTATION_PORTRAIT))
                        return;
                    if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    if (null != listener) {
                        listener.onOrientationChanged(ORIENTATION_PORTRAIT);
                    }
                }
            }
        };
    }

    public void disable() {
        Log.e(TAG, "disable");
        mPortOrientationListener.disable();
        mLandOrientationListener.disable();
    }

    /**
     * The constructor doesn't enable the listeners, so this call is needed before any rotation is
     * handled.
     */
    public void enable() {
        mPortOrientationListener.enable();
        mLandOrientationListener.enable();
    }

    /**
     * Read on each sensor reading, so a lock takes effect from the next event.
     */
    public void setPortLock(boolean portLock) {
        isPortLock = portLock;
    }

    public void setLandLock(boolean landLock) {
        isLandLock = landLock;
    }

    public interface OnOrientationChangedListener {
        /**
         * 改变屏幕方向之前被调用
         *
         * @param screenOrientation 即将转向的屏幕方向
         * @return true 表示拦截，不再改变屏幕方向了
         */
        boolean beforeOrientationChange(int screenOrientation);

        /**
         * 屏幕方向改变的时候被调用
         *
         * @param screenOrientation 转向后的新的屏幕方向
         */
        void onOrientationChanged(int screenOrientation);
    }
}
