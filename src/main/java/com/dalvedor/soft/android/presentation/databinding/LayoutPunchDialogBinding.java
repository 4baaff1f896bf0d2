/*
 * Binds the layout_punch_dialog layout: a LinearLayout root with a ConstraintLayout Group, an
 * ImageView, a LinearLayout and seven TextViews. inflate inflates the layout and hands its root to
 * bind, which is also usable on its own for an existing tree. bind tries ten ids in a fixed order
 * and throws NullPointerException naming the first missing one. A returned binding has every field
 * set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutPunchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that is itself a View, so findViewById locates it like
   * any other child.
   */
  @NonNull
  public final Group groupUnsign;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnsign;

  @NonNull
  public final TextView tvUnsignMsg;

  /**
   * Private so that every instance comes from bind, after each view has been found.
   */
  private LayoutPunchDialogBinding(@NonNull LinearLayout rootView, @NonNull Group groupUnsign,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llInfo, @NonNull TextView tvOk,
      @NonNull TextView tvScore, @NonNull TextView tvSlogan, @NonNull TextView tvSuccess,
      @NonNull TextView tvTime, @NonNull TextView tvUnsign, @NonNull TextView tvUnsignMsg) {
    this.rootView = rootView;
    this.groupUnsign = groupUnsign;
    this.ivIcon = ivIcon;
    this.llInfo = llInfo;
    this.tvOk = tvOk;
    this.tvScore = tvScore;
    this.tvSlogan = tvSlogan;
    this.tvSuccess = tvSuccess;
    this.tvTime = tvTime;
    this.tvUnsign = tvUnsign;
    this.tvUnsignMsg = tvUnsignMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_punch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPunchDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.group_unsign;
      // The generic result is cast to Group on assignment, so a non-Group view with this id throws
      // ClassCastException instead of the missing-view exception.
      Group groupUnsign = rootView.findViewById(id);
      if (groupUnsign == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case (tv_ok) and camelCase (llInfo, tvScore), so each must
      // match its layout entry exactly.
      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unsign;
      TextView tvUnsign = rootView.findViewById(id);
      if (tvUnsign == null) {
        break missingId;
      }

      id = R.id.tv_unsign_msg;
      TextView tvUnsignMsg = rootView.findViewById(id);
      if (tvUnsignMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutPunchDialogBinding((LinearLayout) rootView, groupUnsign, ivIcon, llInfo,
          tvOk, tvScore, tvSlogan, tvSuccess, tvTime, tvUnsign, tvUnsignMsg);
    }
    // For example, if tv_unsign_msg is absent, every earlier lookup succeeds and the message ends
    // with id/tv_unsign_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
