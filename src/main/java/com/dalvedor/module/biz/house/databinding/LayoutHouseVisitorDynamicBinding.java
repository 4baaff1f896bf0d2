/*
 * Wraps R.layout.layout_house_visitor_dynamic in a holder with its ConstraintLayout root, three
 * image views and ten text views. inflate builds the tree and calls bind. bind takes the root as
 * one field and finds the other thirteen children by id in a fixed order. The holder does not
 * change once built, and a missing child stops bind with an exception that names it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutHouseVisitorDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView; bind fills it from the cast root, not from a
   * lookup, so changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout houseVisitorDynamicLayout;

  @NonNull
  public final ImageView ivVisitorAvatar;

  @NonNull
  public final ImageView ivVisitorStatisticsInfo;

  @NonNull
  public final ImageView mIvNoteArrowRight;

  @NonNull
  public final TextView noneVisitor;

  @NonNull
  public final TextView tvCollections;

  @NonNull
  public final TextView tvForWardHouseText;

  @NonNull
  public final TextView tvForWards;

  @NonNull
  public final TextView tvHouseViewsText;

  @NonNull
  public final TextView tvOnlineChatText;

  @NonNull
  public final TextView tvTotalWaitText;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvVisitorDynamic;

  @NonNull
  public final TextView tvVisitors;

  /**
   * The root and fourteen view parameters are matched by position, so the call in bind must follow
   * this exact order.
   */
  private LayoutHouseVisitorDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout houseVisitorDynamicLayout, @NonNull ImageView ivVisitorAvatar,
      @NonNull ImageView ivVisitorStatisticsInfo, @NonNull ImageView mIvNoteArrowRight,
      @NonNull TextView noneVisitor, @NonNull TextView tvCollections,
      @NonNull TextView tvForWardHouseText, @NonNull TextView tvForWards,
      @NonNull TextView tvHouseViewsText, @NonNull TextView tvOnlineChatText,
      @NonNull TextView tvTotalWaitText, @NonNull TextView tvViews,
      @NonNull TextView tvVisitorDynamic, @NonNull TextView tvVisitors) {
    this.rootView = rootView;
    this.houseVisitorDynamicLayout = houseVisitorDynamicLayout;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.ivVisitorStatisticsInfo = ivVisitorStatisticsInfo;
    this.mIvNoteArrowRight = mIvNoteArrowRight;
    this.noneVisitor = noneVisitor;
    this.tvCollections = tvCollections;
    this.tvForWardHouseText = tvForWardHouseText;
    this.tvForWards = tvForWards;
    this.tvHouseViewsText = tvHouseViewsText;
    this.tvOnlineChatText = tvOnlineChatText;
    this.tvTotalWaitText = tvTotalWaitText;
    this.tvViews = tvViews;
    this.tvVisitorDynamic = tvVisitorDynamic;
    this.tvVisitors = tvVisitors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseVisitorDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseVisitorDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToRoot false, the inflater uses the parent only for layout
    // parameters and returns the new root.
    View root = inflater.inflate(R.layout.layout_house_visitor_dynamic, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseVisitorDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No null check is needed because this is the parameter itself; the cast runs before any
      // child lookup, so a root of another type throws ClassCastException before any id is
      // searched.
      ConstraintLayout houseVisitorDynamicLayout = (ConstraintLayout) rootView;

      // The resource entries here use underscores while the fields use camel case, so a
      // missing-view message shows the entry name, such as iv_visitor_avatar, not the field name.
      id = R.id.iv_visitor_avatar;
      ImageView ivVisitorAvatar = rootView.findViewById(id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_visitor_statistics_info;
      ImageView ivVisitorStatisticsInfo = rootView.findViewById(id);
      if (ivVisitorStatisticsInfo == null) {
        break missingId;
      }

      // findViewById takes its type from the variable, so an id bound to a view of another class
      // throws ClassCastException instead of failing the null check.
      id = R.id.mIvNoteArrowRight;
      ImageView mIvNoteArrowRight = rootView.findViewById(id);
      if (mIvNoteArrowRight == null) {
        break missingId;
      }

      id = R.id.noneVisitor;
      TextView noneVisitor = rootView.findViewById(id);
      if (noneVisitor == null) {
        break missingId;
      }

      id = R.id.tvCollections;
      TextView tvCollections = rootView.findViewById(id);
      if (tvCollections == null) {
        break missingId;
      }

      id = R.id.tvForWardHouseText;
      TextView tvForWardHouseText = rootView.findViewById(id);
      if (tvForWardHouseText == null) {
        break missingId;
      }

      id = R.id.tvForWards;
      TextView tvForWards = rootView.findViewById(id);
      if (tvForWards == null) {
        break missingId;
      }

      id = R.id.tvHouseViewsText;
      TextView tvHouseViewsText = rootView.findViewById(id);
      if (tvHouseViewsText == null) {
        break missingId;
      }

      id = R.id.tvOnlineChatText;
      TextView tvOnlineChatText = rootView.findViewById(id);
      if (tvOnlineChatText == null) {
        break missingId;
      }

      id = R.id.tvTotalWaitText;
      TextView tvTotalWaitText = rootView.findViewById(id);
      if (tvTotalWaitText == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tvVisitorDynamic;
      TextView tvVisitorDynamic = rootView.findViewById(id);
      if (tvVisitorDynamic == null) {
        break missingId;
      }

      id = R.id.tvVisitors;
      TextView tvVisitors = rootView.findViewById(id);
      if (tvVisitors == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as houseVisitorDynamicLayout; both arguments are
      // the same reference.
      return new LayoutHouseVisitorDynamicBinding((ConstraintLayout) rootView,
          houseVisitorDynamicLayout, ivVisitorAvatar, ivVisitorStatisticsInfo, mIvNoteArrowRight,
          noneVisitor, tvCollections, tvForWardHouseText, tvForWards, tvHouseViewsText,
          tvOnlineChatText, tvTotalWaitText, tvViews, tvVisitorDynamic, tvVisitors);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null; for
    // example, if noneVisitor is absent, the three image lookups succeed and the message names
    // noneVisitor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
