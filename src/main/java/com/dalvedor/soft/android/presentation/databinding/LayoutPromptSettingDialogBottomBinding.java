/*
 * Binds the layout_prompt_setting_dialog_bottom layout: a LinearLayout root with two ImageViews,
 * two SeekBars and six TextViews. Callers get an instance either from inflate, which inflates the
 * layout and calls bind, or from bind on a tree that already exists. bind looks up ten ids one
 * after another, all from this module's R, and returns only when every one is found. Otherwise it
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutPromptSettingDialogBottomBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; all ten public views are searched for beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final SeekBar seekBarRate;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final TextView tvRateBig;

  @NonNull
  public final TextView tvRateFast;

  @NonNull
  public final TextView tvRateSlow;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvSizeSmall;

  @NonNull
  public final TextView tvSizeTitle;

  /**
   * Private; bind is the only caller, and it passes views that were each found by id first.
   */
  private LayoutPromptSettingDialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm, @NonNull SeekBar seekBarRate,
      @NonNull SeekBar seekBarSize, @NonNull TextView tvRateBig, @NonNull TextView tvRateFast,
      @NonNull TextView tvRateSlow, @NonNull TextView tvRateTitle, @NonNull TextView tvSizeSmall,
      @NonNull TextView tvSizeTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.seekBarRate = seekBarRate;
    this.seekBarSize = seekBarSize;
    this.tvRateBig = tvRateBig;
    this.tvRateFast = tvRateFast;
    this.tvRateSlow = tvRateSlow;
    this.tvRateTitle = tvRateTitle;
    this.tvSizeSmall = tvSizeSmall;
    this.tvSizeTitle = tvSizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptSettingDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no parent layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptSettingDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params are applied to the root while attachment is left to the
    // explicit addView. That call throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.layout_prompt_setting_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptSettingDialogBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break always leaves id pointing at
      // the view that was not found.
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.seekBarRate;
      // The generic findViewById result is cast to SeekBar on assignment. A view with this id that
      // is not a SeekBar throws ClassCastException, not the missing-view exception.
      SeekBar seekBarRate = rootView.findViewById(id);
      if (seekBarRate == null) {
        break missingId;
      }

      id = R.id.seekBarSize;
      // seekBarRate is looked up first, so if both SeekBar ids are missing, only seekBarRate is
      // reported.
      SeekBar seekBarSize = rootView.findViewById(id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.tvRateBig;
      TextView tvRateBig = rootView.findViewById(id);
      if (tvRateBig == null) {
        break missingId;
      }

      id = R.id.tvRateFast;
      TextView tvRateFast = rootView.findViewById(id);
      if (tvRateFast == null) {
        break missingId;
      }

      id = R.id.tvRateSlow;
      TextView tvRateSlow = rootView.findViewById(id);
      if (tvRateSlow == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = rootView.findViewById(id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeSmall;
      TextView tvSizeSmall = rootView.findViewById(id);
      if (tvSizeSmall == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = rootView.findViewById(id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // ten lookups succeeded.
      return new LayoutPromptSettingDialogBottomBinding((LinearLayout) rootView, ivCancel,
          ivConfirm, seekBarRate, seekBarSize, tvRateBig, tvRateFast, tvRateSlow, tvRateTitle,
          tvSizeSmall, tvSizeTitle);
    }
    // For example, a missing tvSizeTitle yields a message ending with id/tvSizeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
