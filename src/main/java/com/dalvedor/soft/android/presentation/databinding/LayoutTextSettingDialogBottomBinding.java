/*
 * Holds typed references to the fourteen views of the text-setting bottom layout: an edit box,
 * cancel and confirm images, a colour list, a size seek bar, labels and plain views. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order and builds the holder
 * only when all are found; the first absent id ends the search and is reported by resource name in
 * a NullPointerException. The root must be a LinearLayout because bind casts it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutTextSettingDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvRateBig;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeSmall;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewColor;

  @NonNull
  public final View viewSize;

  @NonNull
  public final View viewText;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found; the final fields then never change.
   */
  private LayoutTextSettingDialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSize, @NonNull EditText editText, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull RecyclerView rvColor, @NonNull SeekBar seekBarSize,
      @NonNull TextView tvColor, @NonNull TextView tvRateBig, @NonNull TextView tvSize,
      @NonNull TextView tvSizeSmall, @NonNull TextView tvText, @NonNull View viewColor,
      @NonNull View viewSize, @NonNull View viewText) {
    this.rootView = rootView;
    this.clSize = clSize;
    this.editText = editText;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.rvColor = rvColor;
    this.seekBarSize = seekBarSize;
    this.tvColor = tvColor;
    this.tvRateBig = tvRateBig;
    this.tvSize = tvSize;
    this.tvSizeSmall = tvSizeSmall;
    this.tvText = tvText;
    this.viewColor = viewColor;
    this.viewSize = viewSize;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSettingDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSettingDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflated root, not the parent, is returned and
    // handed to bind; the parent only supplies layout params, and attaching happens below on
    // request.
    View root = inflater.inflate(R.layout.layout_text_setting_dialog_bottom, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSettingDialogBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below, with id still
    // holding the value just tried, so one throw statement serves all fourteen checks.
    missingId: {
      id = R.id.clSize;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // of another class carrying this id throws ClassCastException instead of breaking out.
      ConstraintLayout clSize = rootView.findViewById(id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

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

      id = R.id.rvColor;
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.seekBarSize;
      SeekBar seekBarSize = rootView.findViewById(id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvRateBig;
      TextView tvRateBig = rootView.findViewById(id);
      if (tvRateBig == null) {
        break missingId;
      }

      // tvSize and tvText are matched against ids from com.dalvedor.dynamic.R. findViewById compares
      // only the integer, so the layout's view must carry that same value.
      id = com.dalvedor.dynamic.R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeSmall;
      TextView tvSizeSmall = rootView.findViewById(id);
      if (tvSizeSmall == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewColor;
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      id = R.id.viewSize;
      View viewSize = rootView.findViewById(id);
      if (viewSize == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = rootView.findViewById(id);
      if (viewText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the TextView or View
      // type, so swapping two of them would still compile yet bind the wrong views.
      return new LayoutTextSettingDialogBottomBinding((LinearLayout) rootView, clSize, editText,
          ivCancel, ivConfirm, rvColor, seekBarSize, tvColor, tvRateBig, tvSize, tvSizeSmall, tvText,
          viewColor, viewSize, viewText);
    }
    // getResourceName gives the package:type/entry name for the message; if the id is unknown to
    // rootView's resources it throws Resources.NotFoundException, which then replaces the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
