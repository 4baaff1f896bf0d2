/*
 * Inflates the layout_item_delegate_list resource, or takes an already inflated root, and exposes
 * its child views as typed final fields so callers avoid repeated lookups. Both inflate overloads
 * end in bind. bind resolves every required id under the root in a fixed order and only then calls
 * the private constructor, so an instance always holds a full set of non-null views. The fields
 * never change after construction, and no other state is kept.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutItemDelegateListBinding implements ViewBinding {
  /**
   * Root of the hierarchy handed to bind and returned by getRoot. It is the same object as
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomPadding;

  /**
   * Not a separate child: bind fills it by casting the root itself, so container and getRoot()
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvDelegateType;

  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final TextView tvEntrustDate;

  @NonNull
  public final ShapeTextView tvEntrustStatus;

  @NonNull
  public final TextView tvIntention;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvVisitCus;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final View view;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is null. It just
   * stores the references.
   */
  private LayoutItemDelegateListBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPadding, @NonNull LinearLayout container,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvBusinessType,
      @NonNull TextView tvDelegateType, @NonNull ImageView tvDot, @NonNull TextView tvEntrust,
      @NonNull TextView tvEntrustDate, @NonNull ShapeTextView tvEntrustStatus,
      @NonNull TextView tvIntention, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
      @NonNull TextView tvVisitCus, @NonNull TextView tvWith, @NonNull View view) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.container = container;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvBusinessType = tvBusinessType;
    this.tvDelegateType = tvDelegateType;
    this.tvDot = tvDot;
    this.tvEntrust = tvEntrust;
    this.tvEntrustDate = tvEntrustDate;
    this.tvEntrustStatus = tvEntrustStatus;
    this.tvIntention = tvIntention;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvVisitCus = tvVisitCus;
    this.tvWith = tvWith;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDelegateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from and nothing to attach to, so
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDelegateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater never adds the view. The parent, when given,
    // only lets the inflater build layout params from the root's XML attributes.
    View root = inflater.inflate(R.layout.layout_item_delegate_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so a missing id throws after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDelegateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was not found. Reaching the return inside the block skips the error code after it.
    missingId: {
      id = R.id.bottomPadding;
      // findViewById searches the root and all its descendants and returns null when the id is
      // absent.
      View bottomPadding = rootView.findViewById(id);
      if (bottomPadding == null) {
        break missingId;
      }

      // No lookup is made for container: the root itself serves. This cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvApprovalStatus;
      TextView tvApprovalStatus = rootView.findViewById(id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tvBusinessType;
      TextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tvDelegateType;
      TextView tvDelegateType = rootView.findViewById(id);
      if (tvDelegateType == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvEntrust;
      TextView tvEntrust = rootView.findViewById(id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tvEntrustDate;
      TextView tvEntrustDate = rootView.findViewById(id);
      if (tvEntrustDate == null) {
        break missingId;
      }

      id = R.id.tvEntrustStatus;
      ShapeTextView tvEntrustStatus = rootView.findViewById(id);
      if (tvEntrustStatus == null) {
        break missingId;
      }

      id = R.id.tvIntention;
      TextView tvIntention = rootView.findViewById(id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeText;
      TextView tvTimeText = rootView.findViewById(id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tvVisitCus;
      TextView tvVisitCus = rootView.findViewById(id);
      if (tvVisitCus == null) {
        break missingId;
      }

      id = R.id.tvWith;
      TextView tvWith = rootView.findViewById(id);
      if (tvWith == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new LayoutItemDelegateListBinding((LinearLayout) rootView, bottomPadding, container,
          tvApprovalStatus, tvBusinessType, tvDelegateType, tvDot, tvEntrust, tvEntrustDate,
          tvEntrustStatus, tvIntention, tvTime, tvTimeText, tvVisitCus, tvWith, view);
    }
    // getResourceName gives the full package:type/entry name. For example, if tvEntrust is the
    // first absent view, the five checks before it pass, id holds R.id.tvEntrust, and the message
    // ends in id/tvEntrust.
    String missingId = rootView.getResources().getResourceName(id);
    // Once one view is missing, later ids are never looked up, so the message names only the first
    // gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
