/*
 * Binds the approval content layout: a LinearLayout root holding ivArrow and tvContent. The
 * inflate overloads build the tree and hand it to bind. bind looks up both views by id and returns
 * an instance holding them with the root, or throws NullPointerException naming the first missing
 * id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 审批 - 组件 - 内容
 */
public final class LayoutItemApprovalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  private LayoutItemApprovalContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemApprovalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemApprovalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; when attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_item_approval_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemApprovalContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // ivArrow is looked up before tvContent, so if both are missing only ivArrow is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutItemApprovalContentBinding((LinearLayout) rootView, ivArrow, tvContent);
    }
    // id holds the id from the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
