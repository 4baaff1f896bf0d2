/*
 * A dialog built from the clocking-out layout that the back key and outside touches cannot
 * dismiss. Its root layout's background is rounded to 10dp.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Presentation.R;

/**
 * 打卡异常窗口
 */
public class ClockingAddRemarkDialog extends Dialog {

  private LinearLayout mLlDialogLayout;

  public ClockingAddRemarkDialog(Context mContext) {
    this(mContext,0);
  }
  public ClockingAddRemarkDialog(Context context, int style) {
    super(context, style);
    setContentView(R.layout.dialog_clocking_out_company);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    mLlDialogLayout = findView(R.id.ll_dialog_out_company_layout);
    // The root layout's background must be a GradientDrawable or this cast throws; dip2px turns
    // 10dp into pixels for this screen.
    GradientDrawable mGradientDrawable = (GradientDrawable) mLlDialogLayout.getBackground();
    mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(), 10f));
  }

  /**
   * Unchecked generic cast: a view of the wrong type only fails with ClassCastException where the
   * result is assigned.
   */
  public <E extends View> E findView(int id) {
    return (E) findViewById(id);
  }
}
