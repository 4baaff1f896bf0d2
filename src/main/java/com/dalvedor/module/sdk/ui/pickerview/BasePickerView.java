/*
 * Builds the frame around a wheel view that a subclass passes in: a white column with the top bar
 * above the wheels, set inside a dimmed full-size root. show puts that root in a new translucent
 * Dialog, and showInView adds it to a given parent. dismiss undoes whichever of the two happened,
 * and isShowing only checks whether the root has a parent. Subclasses set the centered and
 * outside-cancel options before showing, and override onSubmit, which runs just before the frame
 * closes when the submit button is pressed.
 */
package com.dalvedor.module.sdk.ui.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvedor.module.sdk.databinding.IncludePickerviewTopbarBinding;
import com.dalvedor.module.sdk.databinding.LayoutBasepickerviewBinding;

/**
 * 选择器的外壳：半透明遮罩上放顶栏（取消、确定）和各个滚轮。
 * 默认从底部弹出，isDialog 时居中；也可以放进给定的父布局里显示。
 */
public class BasePickerView {
    protected final Context context;
    protected final IncludePickerviewTopbarBinding topbar;
    private final LayoutBasepickerviewBinding base;
    private boolean isDialog;
    private boolean outSideCancelable = true;
    /**
     * Lets dismiss tell a dialog show from an in-view show; it keeps the last dialog even after
     * that dialog is closed.
     */
    private Dialog dialog;

    protected BasePickerView(Context context, View wheels) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        base = LayoutBasepickerviewBinding.inflate(inflater);
        topbar = IncludePickerviewTopbarBinding.inflate(inflater);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // A clickable column takes the taps itself, so taps on the wheels or the bar do not reach
        // the backdrop and close the picker.
        content.setClickable(true);
        content.addView(topbar.getRoot());
        content.addView(wheels);
        base.contentContainer.addView(content);
        base.outmostContainer.setBackgroundColor(0x60000000);
        base.outmostContainer.setOnClickListener(v -> {
            if (outSideCancelable) dismiss();
        });
        topbar.btnCancel.setText("取消");
        topbar.btnSubmit.setText("确定");
        topbar.btnCancel.setOnClickListener(v -> dismiss());
        topbar.btnSubmit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
    }

    // 点确定时调用
    protected void onSubmit() {
    }

    protected void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    protected void setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
    }

    /**
     * Gravity is applied only when the container's parent uses FrameLayout params; otherwise the
     * position set by the layout file stays.
     */
    private void placeContent() {
        ViewGroup.LayoutParams lp = base.contentContainer.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = isDialog ? Gravity.CENTER : Gravity.BOTTOM;
            base.contentContainer.setLayoutParams(lp);
        }
    }

    public void show() {
        // Judged by the root's parent, so a second show while visible, by either route, does
        // nothing.
        if (isShowing()) return;
        placeContent();
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(base.getRoot());
        // Detaching the root when the dialog closes makes isShowing false again. Without this, the
        // root would keep its parent and every later show would return early.
        dialog.setOnDismissListener(d -> ((ViewGroup) base.getRoot().getParent()).removeView(base.getRoot()));
        dialog.show();
    }

    // 不弹窗，直接盖在 parent 上显示
    public void showInView(ViewGroup parent) {
        if (isShowing()) return;
        placeContent();
        // The overlay fills the parent, so the backdrop covers it and taps on the backdrop can
        // close the picker.
        parent.addView(base.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Closing the dialog fires the listener above, which detaches the root.
            dialog.dismiss();
        } else if (base.getRoot().getParent() != null) {
            ((ViewGroup) base.getRoot().getParent()).removeView(base.getRoot());
        }
    }

    public boolean isShowing() {
        return base.getRoot().getParent() != null;
    }
}
