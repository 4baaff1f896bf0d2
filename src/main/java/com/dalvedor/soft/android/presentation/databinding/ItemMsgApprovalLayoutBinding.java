/*
 * Binds the single item_msg_approval text view of the item_msg_approval_layout layout under a
 * LinearLayout top view. inflate creates the tree and calls bind. bind finds the one child and
 * builds the holder, or throws with that ID's resource name when the child is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemMsgApprovalLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemMsgApproval;

  private ItemMsgApprovalLayoutBinding(LinearLayout rootView, TextView itemMsgApproval) {
    this.rootView = rootView;
    this.itemMsgApproval = itemMsgApproval;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgApprovalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgApprovalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added at most once, by the addView below, and only when a
    // non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.item_msg_approval_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgApprovalLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed, and a miss can only ever report this
    // one ID. The constant comes from another package's class, so the layout's view must carry
    // that same ID value.
    int id = com.dalvedor.soft.android.Presentation.R.id.item_msg_approval;
    TextView itemMsgApproval = rootView.findViewById(id);
    if (itemMsgApproval == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast throws ClassCastException if the top view has a different type.
    return new ItemMsgApprovalLayoutBinding((LinearLayout) rootView, itemMsgApproval);
  }
}
