/*
 * Shows short Material snackbars with white message text, anchored either to a given view or to
 * the first child of an activity's content root. The activity overloads return silently when the
 * activity is null or finishing, then delegate to the four-argument view overload, which adds a
 * blue action only when both action text and a listener are given.
 */
package com.dalvedor.soft.android.Utility;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.base.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtil {
    public static void show(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) return;
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of the android.R.id.content frame is the layout the activity set, and it
        // serves as the snackbar anchor.
        show(view.getChildAt(0), msg, null, null);
    }

    public static void show(View view, String msg) {
        show(view, msg, null, null);
    }

    public static void show(View view, String msg, String actionMsg, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

        View v = snackbar.getView();
        // snackbar_text is the message TextView inside the snackbar's own layout; recoloring it
        // makes the message white whatever the theme.
        TextView textView = (TextView) v.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // Either part alone is ignored: action text without a listener, or a listener with empty
        // text, gives a snackbar with no action button.
        if (!TextUtils.isEmpty(actionMsg) && onClickListener != null) {
            snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), com.dalvedor.dynamic.R.color.blue_text))
                    .setAction(actionMsg, onClickListener);
        }
        snackbar.show();
    }
    public static void show(Activity activity, String msg, String actionMsg, View.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing()) return;
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        show(view.getChildAt(0), msg, actionMsg, onClickListener);
    }

    public static void showNoPermissionMsg(Activity activity) {
        // The activity is dereferenced here to load the string before show checks it for null, so
        // callers must pass a non-null activity.
        show(activity,
                activity.getApplicationContext()
                .getResources()
                .getString(com.dalvedor.soft.android.Presentation.R.string.no_permission));
    }
}
