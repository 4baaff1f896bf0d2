/*
 * Binds the views of the dialog_delegate_share layout, whose root is a ConstraintLayout, not a
 * LinearLayout. The root holds four plain LinearLayout rows, one ShapeLinearLayout and a cancel
 * text view. inflate builds the tree and passes it to bind. bind either returns a binding with all
 * six views or throws, naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;

public final class DialogDelegateShareBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so both bind's cast and getRoot's return type depend on the
   * layout's root being one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llLocal;

  /**
   * The only container here of type ShapeLinearLayout; bind casts to that class, so a plain
   * LinearLayout under this id throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llShare;

  @NonNull
  public final LinearLayout llWeChatCircle;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; instances come only from bind, after all six lookups have succeeded.
   */
  private DialogDelegateShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llLocal,
      @NonNull ShapeLinearLayout llShare, @NonNull LinearLayout llWeChatCircle,
      @NonNull LinearLayout llWechat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llFriend = llFriend;
    this.llLocal = llLocal;
    this.llShare = llShare;
    this.llWeChatCircle = llWeChatCircle;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelegateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params while inflating; when attachToParent is true the root is
   * added with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogDelegateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delegate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids in order and breaks at the first absent one. For example, if llShare is
   * missing, llFriend and llLocal are found, id is left as R.id.llShare, and llWeChatCircle,
   * llWechat and tvCancel are never searched.
   */
  @NonNull
  public static DialogDelegateShareBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.llFriend;
      LinearLayout llFriend = (LinearLayout) rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.llLocal;
      LinearLayout llLocal = (LinearLayout) rootView.findViewById(id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.llShare;
      ShapeLinearLayout llShare = (ShapeLinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWeChatCircle;
      LinearLayout llWeChatCircle = (LinearLayout) rootView.findViewById(id);
      if (llWeChatCircle == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Every view is non-null here; the root cast is to ConstraintLayout, matching the field.
      return new DialogDelegateShareBinding((ConstraintLayout) rootView, llFriend, llLocal,
          llShare, llWeChatCircle, llWechat, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
