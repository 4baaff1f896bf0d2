/*
 * Wraps the layout_praise_staff layout, whose ConstraintLayout root holds an ImageView, five
 * TextViews and a plain divider View. inflate builds the view tree and passes its root to bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind checks seven child ids
 * in a fixed order and throws NullPointerException with the resource name of the first one absent.
 * A binding is therefore only ever returned with all fields filled.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutPraiseStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so clContainer and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSortRank;

  @NonNull
  public final View viewDividing;

  /**
   * Private so that bind is the only way to construct one, which keeps every field checked for
   * null beforehand.
   */
  private LayoutPraiseStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivHead,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPraise, @NonNull TextView tvSortRank, @NonNull View viewDividing) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivHead = ivHead;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPraise = tvPraise;
    this.tvSortRank = tvSortRank;
    this.viewDividing = viewDividing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPraiseStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPraiseStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_praise_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPraiseStaffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root is cast without any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // iv_head and tv_num come from com.dalvedor.soft.android.Presentation.R rather than this
      // module's R, so the layout must use those resources.
      id = com.dalvedor.soft.android.Presentation.R.id.iv_head;
      // findViewById is generic, so the result is cast to ImageView on assignment; a view with
      // this id but of another type throws ClassCastException rather than the missing-view
      // exception.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_sort_rank;
      TextView tvSortRank = rootView.findViewById(id);
      if (tvSortRank == null) {
        break missingId;
      }

      id = R.id.view_dividing;
      // Kept as a plain View, so any view type with this id is accepted.
      View viewDividing = rootView.findViewById(id);
      if (viewDividing == null) {
        break missingId;
      }

      return new LayoutPraiseStaffBinding((ConstraintLayout) rootView, clContainer, ivHead,
          tvCompanyName, tvName, tvNum, tvPraise, tvSortRank, viewDividing);
    }
    // id still holds the last id tried, which is the one that failed. For example, if tv_name is
    // absent, the message ends with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
