/*
 * Binds the item_vip_center_ticket_header layout: one ImageView and three TextViews under a
 * ConstraintLayout root. Either inflate overload builds the view tree and calls bind, and bind can
 * also wrap a view tree that already exists. bind checks ivBg, tvDesc, tvStub and tvTitle in that
 * order and returns an instance only when every one is present, otherwise throwing with the
 * resource name of the first that is missing.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ItemVipCenterTicketHeaderBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, once every child is known to be non-null.
   */
  private ItemVipCenterTicketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvStub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDesc = tvDesc;
    this.tvStub = tvStub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so inflate returns the header's own root instead of the parent.
    View root = inflater.inflate(R.layout.item_vip_center_ticket_header, parent, false);
    // Passing true with a null parent fails at addView, so a parent is needed whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterTicketHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null lookup ends the scan, so the exception names only that id; ivBg is checked
      // first.
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStub;
      TextView tvStub = rootView.findViewById(id);
      if (tvStub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the layout root to be a ConstraintLayout.
      return new ItemVipCenterTicketHeaderBinding((ConstraintLayout) rootView, ivBg, tvDesc, tvStub,
          tvTitle);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
