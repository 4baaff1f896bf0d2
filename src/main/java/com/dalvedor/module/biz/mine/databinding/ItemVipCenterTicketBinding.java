/*
 * Keeps typed references to the item_vip_center_ticket layout's views: an ImageView, a
 * LinearLayout and three TextViews under a ConstraintLayout root. inflate creates the tree from
 * the layout and passes its root to bind, which may also be called directly on an existing view.
 * bind looks up the five ids in a fixed order and builds the instance only if all resolve,
 * otherwise throwing with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ItemVipCenterTicketBinding implements ViewBinding {
  /**
   * Same view bind was given, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * A layout container, not a text view, so the view found under this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llTitle;

  /**
   * tvDes here, while the header binding names its description view tvDesc; code that works with
   * both must use each name as it stands.
   */
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStub;

  @NonNull
  public final TextView tvTitle;

  private ItemVipCenterTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull LinearLayout llTitle, @NonNull TextView tvDes,
      @NonNull TextView tvStub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llTitle = llTitle;
    this.tvDes = tvDes;
    this.tvStub = tvStub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root that bind needs; the
    // parent, if any, supplies layout params only.
    View root = inflater.inflate(R.layout.item_vip_center_ticket, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run ivBg, llTitle, tvDes, tvStub, tvTitle; with both llTitle and tvTitle missing,
      // only llTitle is reported.
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      // All five views were found; the layout root must be a ConstraintLayout for this cast.
      return new ItemVipCenterTicketBinding((ConstraintLayout) rootView, ivBg, llTitle, tvDes,
          tvStub, tvTitle);
    }
    // Turns the id from the failed lookup into a resource name, for example one ending in
    // id/tvStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
