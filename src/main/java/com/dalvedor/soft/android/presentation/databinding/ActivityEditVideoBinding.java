/*
 * Holds typed references to the 17 child views of the activity_edit_video layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves the ids one after another and constructs the
 * object only once all are found, so each public field is assigned once and is never null. The
 * first id that cannot be found ends the search and is named in a NullPointerException.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.tortalor.android.imageeditor.widget.characters.EditVideoLayout;

/**
 * Field types must match the classes of the views in the layout, because bind casts each lookup
 * result to them; layoutContent, for instance, must be an EditVideoLayout.
 */
public final class ActivityEditVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupSizeBar;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final AppCompatTextView labelEnd;

  @NonNull
  public final EditVideoLayout layoutContent;

  @NonNull
  public final TextView mTvClear;

  @NonNull
  public final RecyclerView rvColorSelector;

  @NonNull
  public final SeekBar seekBarRate;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView tvColor;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final TextView tvZero;

  @NonNull
  public final View viewActionBar;

  @NonNull
  public final View viewCheckedUnderline;

  @NonNull
  public final View viewDividing;

  @NonNull
  public final View viewNavBar;

  /**
   * Private; bind is the only caller, and only after all 17 lookups succeed.
   */
  private ActivityEditVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSizeBar,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivConfirm,
      @NonNull ImageView ivTemp, @NonNull AppCompatTextView labelEnd,
      @NonNull EditVideoLayout layoutContent, @NonNull TextView mTvClear,
      @NonNull RecyclerView rvColorSelector, @NonNull SeekBar seekBarRate,
      @NonNull RelativeLayout titleBar, @NonNull AppCompatTextView tvColor,
      @NonNull AppCompatTextView tvText, @NonNull TextView tvZero, @NonNull View viewActionBar,
      @NonNull View viewCheckedUnderline, @NonNull View viewDividing, @NonNull View viewNavBar) {
    this.rootView = rootView;
    this.groupSizeBar = groupSizeBar;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivTemp = ivTemp;
    this.labelEnd = labelEnd;
    this.layoutContent = layoutContent;
    this.mTvClear = mTvClear;
    this.rvColorSelector = rvColorSelector;
    this.seekBarRate = seekBarRate;
    this.titleBar = titleBar;
    this.tvColor = tvColor;
    this.tvText = tvText;
    this.tvZero = tvZero;
    this.viewActionBar = viewActionBar;
    this.viewCheckedUnderline = viewCheckedUnderline;
    this.viewDividing = viewDividing;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and passed to bind;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id after a break so the error below can name it.
    int id;
    // Lookups run in the order written, and the block is left at the first null. With both
    // seek_bar_rate and tv_color absent, the exception names seek_bar_rate.
    missingId: {
      // Most ids in this method come from the imported R, while iv_cancel and iv_confirm are read
      // from com.dalvedor.soft.android.Presentation.R, named in full.
      id = R.id.group_size_bar;
      Group groupSizeBar = (Group) rootView.findViewById(id);
      if (groupSizeBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_confirm;
      AppCompatImageView ivConfirm = (AppCompatImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = (ImageView) rootView.findViewById(id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.label_end;
      AppCompatTextView labelEnd = (AppCompatTextView) rootView.findViewById(id);
      if (labelEnd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // A view of another class at this id makes the cast throw ClassCastException, which bypasses
      // the missing-id message.
      EditVideoLayout layoutContent = (EditVideoLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mTvClear;
      TextView mTvClear = (TextView) rootView.findViewById(id);
      if (mTvClear == null) {
        break missingId;
      }

      id = R.id.rv_color_selector;
      RecyclerView rvColorSelector = (RecyclerView) rootView.findViewById(id);
      if (rvColorSelector == null) {
        break missingId;
      }

      id = R.id.seek_bar_rate;
      SeekBar seekBarRate = (SeekBar) rootView.findViewById(id);
      if (seekBarRate == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.dynamic.R; the lookup succeeds only if its value matches the
      // id in the inflated layout.
      id = com.dalvedor.dynamic.R.id.titleBar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_color;
      AppCompatTextView tvColor = (AppCompatTextView) rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvZero;
      TextView tvZero = (TextView) rootView.findViewById(id);
      if (tvZero == null) {
        break missingId;
      }

      // The four plain View fields from here on are taken without a cast, so any view class
      // satisfies them.
      id = R.id.view_action_bar;
      View viewActionBar = rootView.findViewById(id);
      if (viewActionBar == null) {
        break missingId;
      }

      id = R.id.view_checked_underline;
      View viewCheckedUnderline = rootView.findViewById(id);
      if (viewCheckedUnderline == null) {
        break missingId;
      }

      id = R.id.view_dividing;
      View viewDividing = rootView.findViewById(id);
      if (viewDividing == null) {
        break missingId;
      }

      id = R.id.view_nav_bar;
      View viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all child lookups have passed.
      return new ActivityEditVideoBinding((ConstraintLayout) rootView, groupSizeBar, ivCancel,
          ivConfirm, ivTemp, labelEnd, layoutContent, mTvClear, rvColorSelector, seekBarRate,
          titleBar, tvColor, tvText, tvZero, viewActionBar, viewCheckedUnderline, viewDividing,
          viewNavBar);
    }
    // getResourceName converts the failed int id into a readable package:type/entry name, and
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name; for example, it ends in id/mTvClear when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
