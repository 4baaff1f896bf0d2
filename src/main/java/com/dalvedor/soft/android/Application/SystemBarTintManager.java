package com.dalvedor.soft.android.Application;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Tints the activity's status bar.
 */
public class SystemBarTintManager {

    private final Activity activity;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only a plain colour can be shown by the status bar; other drawables leave it unchanged.
     */
    public void setTintDrawable(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) drawable).getColor());
        }
    }
}
