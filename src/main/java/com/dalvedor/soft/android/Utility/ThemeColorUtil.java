/*
 * Returns the same theme color resource for text, dialog text and selected icons, so all three
 * follow one color.
 */
package com.dalvedor.soft.android.Utility;

import androidx.annotation.ColorRes;

import com.dalvedor.optimize.R;

public class ThemeColorUtil {
    public static @ColorRes
    int getTextColor() {
        return R.color.theme_color;
    }

    public static @ColorRes
    int getDialogTextColor() {
        return R.color.theme_color;
    }

    public static @ColorRes
    int getIconSelectedColor() {
        return R.color.theme_color;
    }
}
