/*
 * Binds the module_visitor_include_detail_dynamic layout, a ConstraintLayout root with a button,
 * an image, a nested ConstraintLayout and eleven TextViews. Either inflate overload inflates the
 * layout and passes its root to bind, which finds thirteen children by id in declaration order and
 * stops at the first missing one, throwing NullPointerException with that id's resource name. The
 * fourteenth reference, visitorLayout, is not looked up but taken from the root itself, so it and
 * getRoot() return the same object. All references are final and assigned once in the private
 * constructor, which only bind calls.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleVisitorIncludeDetailDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAssociatedVisitor;

  @NonNull
  public final ConstraintLayout demandVisitorContentLayout;

  @NonNull
  public final TextView noneVisitor;

  @NonNull
  public final TextView tvForWardHouse;

  @NonNull
  public final TextView tvForWardHouseText;

  @NonNull
  public final TextView tvHouseViews;

  @NonNull
  public final TextView tvHouseViewsText;

  @NonNull
  public final TextView tvOnlineChat;

  @NonNull
  public final TextView tvOnlineChatText;

  @NonNull
  public final TextView tvTotalWait;

  @NonNull
  public final TextView tvTotalWaitText;

  @NonNull
  public final TextView tvVisitorDynamic;

  @NonNull
  public final ImageView tvVisitorRightArrow;

  /**
   * Same object as rootView, assigned from the root in bind, not found as a child.
   */
  @NonNull
  public final ConstraintLayout visitorLayout;

  /**
   * Parameter order must match the argument order in bind exactly; several parameters share the
   * TextView type, so swapping two would compile and silently bind the wrong views.
   */
  private ModuleVisitorIncludeDetailDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAssociatedVisitor,
      @NonNull ConstraintLayout demandVisitorContentLayout, @NonNull TextView noneVisitor,
      @NonNull TextView tvForWardHouse, @NonNull TextView tvForWardHouseText,
      @NonNull TextView tvHouseViews, @NonNull TextView tvHouseViewsText,
      @NonNull TextView tvOnlineChat, @NonNull TextView tvOnlineChatText,
      @NonNull TextView tvTotalWait, @NonNull TextView tvTotalWaitText,
      @NonNull TextView tvVisitorDynamic, @NonNull ImageView tvVisitorRightArrow,
      @NonNull ConstraintLayout visitorLayout) {
    this.rootView = rootView;
    this.btnAssociatedVisitor = btnAssociatedVisitor;
    this.demandVisitorContentLayout = demandVisitorContentLayout;
    this.noneVisitor = noneVisitor;
    this.tvForWardHouse = tvForWardHouse;
    this.tvForWardHouseText = tvForWardHouseText;
    this.tvHouseViews = tvHouseViews;
    this.tvHouseViewsText = tvHouseViewsText;
    this.tvOnlineChat = tvOnlineChat;
    this.tvOnlineChatText = tvOnlineChatText;
    this.tvTotalWait = tvTotalWait;
    this.tvTotalWaitText = tvTotalWaitText;
    this.tvVisitorDynamic = tvVisitorDynamic;
    this.tvVisitorRightArrow = tvVisitorRightArrow;
    this.visitorLayout = visitorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVisitorIncludeDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVisitorIncludeDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_visitor_include_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVisitorIncludeDetailDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnAssociatedVisitor;
      Button btnAssociatedVisitor = rootView.findViewById(id);
      if (btnAssociatedVisitor == null) {
        break missingId;
      }

      // The id is demand_visitor_content_layout while the field is demandVisitorContentLayout;
      // renaming the id in the layout requires updating this reference.
      id = R.id.demand_visitor_content_layout;
      ConstraintLayout demandVisitorContentLayout = rootView.findViewById(id);
      if (demandVisitorContentLayout == null) {
        break missingId;
      }

      id = R.id.noneVisitor;
      TextView noneVisitor = rootView.findViewById(id);
      if (noneVisitor == null) {
        break missingId;
      }

      id = R.id.tvForWardHouse;
      TextView tvForWardHouse = rootView.findViewById(id);
      if (tvForWardHouse == null) {
        break missingId;
      }

      id = R.id.tvForWardHouseText;
      TextView tvForWardHouseText = rootView.findViewById(id);
      if (tvForWardHouseText == null) {
        break missingId;
      }

      id = R.id.tvHouseViews;
      TextView tvHouseViews = rootView.findViewById(id);
      if (tvHouseViews == null) {
        break missingId;
      }

      id = R.id.tvHouseViewsText;
      TextView tvHouseViewsText = rootView.findViewById(id);
      if (tvHouseViewsText == null) {
        break missingId;
      }

      id = R.id.tvOnlineChat;
      TextView tvOnlineChat = rootView.findViewById(id);
      if (tvOnlineChat == null) {
        break missingId;
      }

      id = R.id.tvOnlineChatText;
      TextView tvOnlineChatText = rootView.findViewById(id);
      if (tvOnlineChatText == null) {
        break missingId;
      }

      id = R.id.tvTotalWait;
      TextView tvTotalWait = rootView.findViewById(id);
      if (tvTotalWait == null) {
        break missingId;
      }

      id = R.id.tvTotalWaitText;
      TextView tvTotalWaitText = rootView.findViewById(id);
      if (tvTotalWaitText == null) {
        break missingId;
      }

      id = R.id.tvVisitorDynamic;
      TextView tvVisitorDynamic = rootView.findViewById(id);
      if (tvVisitorDynamic == null) {
        break missingId;
      }

      // Typed ImageView despite its tv prefix; the view with this id must be an ImageView or an
      // ImageView subclass.
      id = R.id.tvVisitorRightArrow;
      ImageView tvVisitorRightArrow = rootView.findViewById(id);
      if (tvVisitorRightArrow == null) {
        break missingId;
      }

      // No null check is needed, since rootView is the bound view itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all thirteen lookups have run.
      ConstraintLayout visitorLayout = (ConstraintLayout) rootView;

      // Passes the root twice, once as rootView and once as visitorLayout.
      return new ModuleVisitorIncludeDetailDynamicBinding((ConstraintLayout) rootView,
          btnAssociatedVisitor, demandVisitorContentLayout, noneVisitor, tvForWardHouse,
          tvForWardHouseText, tvHouseViews, tvHouseViewsText, tvOnlineChat, tvOnlineChatText,
          tvTotalWait, tvTotalWaitText, tvVisitorDynamic, tvVisitorRightArrow, visitorLayout);
    }
    // For example, if noneVisitor is absent, the lookups for btnAssociatedVisitor and
    // demand_visitor_content_layout have succeeded, the remaining ones never run, and the message
    // names noneVisitor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
