/*
 * Shows a non-cancelable progress dialog with an animated image and a message, built from the
 * progess_dialog layout. The constructor starts the image's background animation at once, so it
 * runs from creation rather than from show(). show() does nothing once the activity is finishing.
 * The other methods change the message, hide the image or replace the background of the ll_dialog
 * container.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

public class DalvedorProgressDialog extends Dialog {
    private ImageView ivProgress;
    private TextView message;
    private Activity activity;
    private LinearLayout ll_dialog;

    public DalvedorProgressDialog(Activity activity, int theme) {
        super(activity, theme);
        this.setContentView(R.layout.progess_dialog);
        this.activity = activity;

        message = (TextView) findViewById(R.id.progess_tv);
        ivProgress = (ImageView) findViewById(R.id.progess_iv);
        ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);
        // The cast needs the image's background in the layout to be an AnimationDrawable.
        AnimationDrawable rocketAnimation = (AnimationDrawable) ivProgress.getBackground();
        rocketAnimation.start();
        setCancelable(false);
    }

    @Override
    public void show() {
        // A finishing or null activity can no longer host the dialog window, so the call returns
        // without showing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    public void setMessage(String content) {
        message.setText(content);
    }

    /**
     * Hides the animated image, leaving only the message visible.
     */
    public void initProgress() {
        ivProgress.setVisibility(View.GONE);
    }

    /**
     * Replaces the background of the outer container, not of the animated image.
     */
    public void setBackgroud(Drawable backgroud) {
        ll_dialog.setBackground(backgroud);
    }
}
