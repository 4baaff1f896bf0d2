/*
 * Gives typed access to the root and five required views of the activity_house_approval_tag
 * layout. The inflate overloads differ only in whether a parent is used and attached, and both end
 * in bind. bind checks each id in a fixed order and returns a binding only if every view exists;
 * the first missing one aborts it with a NullPointerException naming that resource.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseApprovalTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeTag;

  @NonNull
  public final TextView tvOriginTag;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Private; bind calls it only after all five lookups have returned non-null views.
   */
  private ActivityHouseApprovalTagBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull TitleBar titleBar, @NonNull TextView tvChangeTag,
      @NonNull TextView tvOriginTag, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.titleBar = titleBar;
    this.tvChangeTag = tvChangeTag;
    this.tvOriginTag = tvOriginTag;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Always the view passed to bind, never a parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseApprovalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseApprovalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns this layout's root; the parent, if any,
    // is used only for LayoutParams until the manual attach.
    View root = inflater.inflate(R.layout.activity_house_approval_tag, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseApprovalTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are absent, only the first in this order is reported; missing tvOriginTag
    // and tvSubmit yields a message naming tvOriginTag. A view of the wrong class under an id
    // fails its assignment with ClassCastException.
    missingId: {
      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChangeTag;
      TextView tvChangeTag = rootView.findViewById(id);
      if (tvChangeTag == null) {
        break missingId;
      }

      id = R.id.tvOriginTag;
      TextView tvOriginTag = rootView.findViewById(id);
      if (tvOriginTag == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new ActivityHouseApprovalTagBinding((LinearLayout) rootView, etReason, titleBar,
          tvChangeTag, tvOriginTag, tvSubmit);
    }
    // Reached only by a break; id still names the failed lookup, rendered as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
