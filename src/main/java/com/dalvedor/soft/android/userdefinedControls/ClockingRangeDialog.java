/*
 * A dialog holding a time label and left and right buttons. The constructor sets the layout, then
 * looks up the views, rounds the background and wires the clicks, in that order. Either button
 * click dismisses the dialog and passes the clicked view's id to the registered listener. This
 * only happens while the context is an Activity that is not finishing. Callers can change any
 * view's text or visibility by its id through the two setters.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Presentation.R;

/**
 * 打卡范围窗口
 */
public class ClockingRangeDialog extends Dialog implements View.OnClickListener {
  private Context mContext;
  private LinearLayout mLlDialogLayout;
  private TextView mTvTime;
  private TextView mTvLeft, mTvRight;
  private IAttendanceClickListener mListener;

  public ClockingRangeDialog(Context mContext, int themeResId) {
    super(mContext, themeResId);
    this.mContext = mContext;
    setContentView(R.layout.dialog_clocking_range);
    // initData and initEvent use the fields that initView fills, so initView must run first.
    initView();
    initData();
    initEvent();
  }

  private void initView() {
    mLlDialogLayout = findViewById(R.id.ll_dialog_clocking_range_layout);
    mTvTime = findViewById(R.id.tv_dialog_clocking_range_time);
    mTvLeft = findViewById(R.id.tv_dialog_clocking_range_left);
    mTvRight = findViewById(R.id.tv_dialog_clocking_range_right);
  }

  private void initData() {
    GradientDrawable mGradientDrawable = (GradientDrawable) mLlDialogLayout.getBackground();
    mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(), 10f));
  }

  private void initEvent() {
    mTvLeft.setOnClickListener(this);
    mTvRight.setOnClickListener(this);
  }

  public void setTextViewText(int resId, CharSequence text) {
    // If the id is not in this dialog's layout, findViewById returns null and setText throws
    // NullPointerException.
    TextView textView = findViewById(resId);
    textView.setText(text);
  }

  public void setViewVisibility(int resId, int visibility) {
    View view = findViewById(resId);
    view.setVisibility(visibility);
  }

  public void setAttendanceClickListener(IAttendanceClickListener attendanceClickListener) {
    this.mListener = attendanceClickListener;
  }

  @Override
  public void onClick(View v) {
    // When the context is not an Activity, a click does nothing, not even dismiss.
    if (mContext instanceof Activity) {
      Activity activity = (Activity) mContext;
      if (activity.isFinishing()) {
        return;
      }
      // The dialog is dismissed before the listener runs, and a missing listener still dismisses
      // it.
      dismiss();
      if (mListener != null) {
        mListener.onAttendanceClick(v.getId());
      }
    }
  }

  public interface IAttendanceClickListener {
    /**
     * 点击左右按钮的回调
     *
     * @param id 被点击控件的id
     */
    void onAttendanceClick(int id);
  }
}
