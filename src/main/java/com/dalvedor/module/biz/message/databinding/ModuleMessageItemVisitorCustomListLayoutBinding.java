/*
 * Binds the visitor custom list item layout, whose root is a RelativeLayout, to typed references
 * for twelve child views, including two buttons and two images. inflate creates the root from the
 * layout resource and delegates to bind. bind finds each child by id in declaration order and
 * builds the instance only when all twelve are present. A missing child ends the search early and
 * is reported by its resource name. The returned object keeps only final references.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemVisitorCustomListLayoutBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout, reachable through getRoot; its type must match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCallPhone;

  @NonNull
  public final Button btnGrabVisitor;

  /**
   * Bound to id item_mess_content_1; the other two content views map to the ids ending in _2 and
   * _3, each looked up separately.
   */
  @NonNull
  public final TextView itemMessContent1;

  @NonNull
  public final TextView itemMessContent2;

  @NonNull
  public final TextView itemMessContent3;

  @NonNull
  public final TextView itemMessNum;

  @NonNull
  public final ImageView itemVisitorHead;

  @NonNull
  public final TextView itemVisitorName;

  @NonNull
  public final TextView itemVisitorTime;

  @NonNull
  public final ImageView ivPremiumVisitor;

  @NonNull
  public final LinearLayout llVisitorName;

  @NonNull
  public final TextView tvListIsBlack;

  private ModuleMessageItemVisitorCustomListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCallPhone, @NonNull Button btnGrabVisitor,
      @NonNull TextView itemMessContent1, @NonNull TextView itemMessContent2,
      @NonNull TextView itemMessContent3, @NonNull TextView itemMessNum,
      @NonNull ImageView itemVisitorHead, @NonNull TextView itemVisitorName,
      @NonNull TextView itemVisitorTime, @NonNull ImageView ivPremiumVisitor,
      @NonNull LinearLayout llVisitorName, @NonNull TextView tvListIsBlack) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.btnGrabVisitor = btnGrabVisitor;
    this.itemMessContent1 = itemMessContent1;
    this.itemMessContent2 = itemMessContent2;
    this.itemMessContent3 = itemMessContent3;
    this.itemMessNum = itemMessNum;
    this.itemVisitorHead = itemVisitorHead;
    this.itemVisitorName = itemVisitorName;
    this.itemVisitorTime = itemVisitorTime;
    this.ivPremiumVisitor = ivPremiumVisitor;
    this.llVisitorName = llVisitorName;
    this.tvListIsBlack = tvListIsBlack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemVisitorCustomListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemVisitorCustomListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done below with addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_message_item_visitor_custom_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout is checked for all required children
    // in the same way as a root supplied directly.
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemVisitorCustomListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for; once a break leaves the block, it identifies the missing
    // child.
    int id;
    // Labeled block: any null lookup jumps past the return straight to the error. Only the first
    // missing id in this order is reported. For example, if both btn_grab_visitor and
    // tv_list_is_black were absent, only btn_grab_visitor would be reported.
    missingId: {
      id = R.id.btn_call_phone;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type. A view with this id that is not a Button throws ClassCastException.
      Button btnCallPhone = rootView.findViewById(id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.btn_grab_visitor;
      Button btnGrabVisitor = rootView.findViewById(id);
      if (btnGrabVisitor == null) {
        break missingId;
      }

      id = R.id.item_mess_content_1;
      TextView itemMessContent1 = rootView.findViewById(id);
      if (itemMessContent1 == null) {
        break missingId;
      }

      id = R.id.item_mess_content_2;
      TextView itemMessContent2 = rootView.findViewById(id);
      if (itemMessContent2 == null) {
        break missingId;
      }

      id = R.id.item_mess_content_3;
      TextView itemMessContent3 = rootView.findViewById(id);
      if (itemMessContent3 == null) {
        break missingId;
      }

      id = R.id.item_mess_num;
      TextView itemMessNum = rootView.findViewById(id);
      if (itemMessNum == null) {
        break missingId;
      }

      id = R.id.item_visitor_head;
      ImageView itemVisitorHead = rootView.findViewById(id);
      if (itemVisitorHead == null) {
        break missingId;
      }

      id = R.id.item_visitor_name;
      TextView itemVisitorName = rootView.findViewById(id);
      if (itemVisitorName == null) {
        break missingId;
      }

      id = R.id.item_visitor_time;
      TextView itemVisitorTime = rootView.findViewById(id);
      if (itemVisitorTime == null) {
        break missingId;
      }

      id = R.id.ivPremiumVisitor;
      ImageView ivPremiumVisitor = rootView.findViewById(id);
      if (ivPremiumVisitor == null) {
        break missingId;
      }

      id = R.id.ll_visitor_name;
      LinearLayout llVisitorName = rootView.findViewById(id);
      if (llVisitorName == null) {
        break missingId;
      }

      id = R.id.tv_list_is_black;
      TextView tvListIsBlack = rootView.findViewById(id);
      if (tvListIsBlack == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a RelativeLayout, or the
      // cast fails.
      return new ModuleMessageItemVisitorCustomListLayoutBinding((RelativeLayout) rootView,
          btnCallPhone, btnGrabVisitor, itemMessContent1, itemMessContent2, itemMessContent3,
          itemMessNum, itemVisitorHead, itemVisitorName, itemVisitorTime, ivPremiumVisitor,
          llVisitorName, tvListIsBlack);
    }
    // The message carries the full resource name of the missing id, so a layout lacking
    // item_visitor_time reports that id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
