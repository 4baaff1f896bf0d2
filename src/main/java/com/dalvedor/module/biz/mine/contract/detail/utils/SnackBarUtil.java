/*
 * Shows short-duration Material snackbars with the message text forced to white and an optional
 * action tinted from this module's blue_text colour. The Activity overloads ignore null or
 * finishing activities, anchor the bar to the first child of the activity's content frame, and
 * delegate to the four-argument View overload, which does all the styling and showing.
 */
package com.dalvedor.module.biz.mine.contract.detail.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtil {

    public static void show(Activity activity, String text) {
        // Null or finishing activities are silently ignored, so callers need not check either case
        // first.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        ViewGroup container = activity.findViewById(android.R.id.content);
        View view = container.getChildAt(0);
        show(view, text, null, null);
    }

    public static void show(View view, String text) {
        show(view, text, null, null);
    }

    public static void show(View view, String text, String actionText, View.OnClickListener listener) {
        Snackbar bar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);

        // The message TextView is found by the Material library's own snackbar_text id, which is
        // why R is imported from that library rather than from this module.
        TextView snackbarText = bar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(Color.WHITE);

        // The action is attached only when the label is non-empty and a listener exists; if either
        // is missing, the bar shows the message alone.
        if (!TextUtils.isEmpty(actionText) && null != listener) {
            bar.setActionTextColor(ContextCompat.getColor(view.getContext(), com.dalvedor.module.biz.mine.R.color.blue_text)).setAction(actionText, listener);
        }

        bar.show();
    }

    public static void show(Activity activity, String text, String actionText, View.OnClickListener listener) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        ViewGroup container = activity.findViewById(android.R.id.content);
        View view = container.getChildAt(0);
        show(view, text, actionText, listener);
    }

    public static void showNoPermissionMsg(Activity activity) {
        String content = "无权限操作！";
        show(activity, content);
    }
}
