/*
 * Shows a given layout as a dialog pinned to the bottom of the screen, full width and as tall as
 * its content, with the bottom animation style. The constructor inflates the layout and init sets
 * the window size and gravity. setViewContent and setOnItemClickListener then reach views inside
 * it by id.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dalvedor.dynamic.R;
import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader;

public class BottomDialog extends Dialog {

    public static final int CANCELABLE = 0;
    public static final int OUTSIDE = 1;
    public static final int NONE = 2;

    private View mContentView;

    public BottomDialog(Context context, @LayoutRes int res) {
        super(context, R.style.dialog_bottom_anim_style);
        // With no parent, the root's own layout params are dropped; the window attributes set in
        // init decide the size instead.
        mContentView = LayoutInflater.from(context).inflate(res, null);
        init();
    }

    private void init() {
        setContentView(mContentView);
        Window window = getWindow();
        // Clearing the decor padding lets the content reach both screen edges, so MATCH_PARENT
        // width really fills the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * The string is text for a Button or TextView and an image address for an ImageView. Other
     * view types, or an id not in the layout, are left unchanged.
     */
    public void setViewContent(int id, String url) {
        View view = mContentView.findViewById(id);
        if (view instanceof Button) {
            ((Button) view).setText(url);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(url);
        } else if (view instanceof ImageView) {
            // Before the first layout pass the ImageView measures 0×0, so the load is posted to
            // run after layout, when the target has a size.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                view.post(() -> ImageLoader.getInstance().load(url).into((ImageView) view));
            } else {
                ImageLoader.getInstance().load(url).into((ImageView) view);
            }
        }
    }

    /**
     * Overloads Dialog.setCancelable(boolean). CANCELABLE lets a touch outside close the dialog,
     * OUTSIDE stops only that, and NONE also blocks the back key. Any other value changes nothing.
     */
    public void setCancelable(int value) {
        switch (value) {
            case CANCELABLE:
                setCanceledOnTouchOutside(true);
                break;
            case OUTSIDE:
                setCanceledOnTouchOutside(false);
                break;
            case NONE:
                setCancelable(false);
                break;
        }
    }

    /**
     * The id must exist in the inflated layout; otherwise view is null and setOnClickListener
     * throws. A null listener makes the click do nothing.
     */
    public void setOnItemClickListener(int id, View.OnClickListener listener) {
        View view = mContentView.findViewById(id);
        view.setOnClickListener(v -> {
            if (null != listener) {
                listener.onClick(v);
            }
        });
    }

}
