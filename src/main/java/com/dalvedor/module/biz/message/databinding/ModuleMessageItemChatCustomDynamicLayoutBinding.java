/*
 * Maps a list-item layout whose root is a RelativeLayout onto typed references for twenty child
 * views: twelve text views, one button, four image views and three nested relative layouts.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both inflate paths end in bind, which resolves every child by id and
 * hands them all to the private constructor. The object holds only final references into that one
 * view tree, so a layout missing any listed id fails at bind time rather than at first use.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

/**
 * One instance belongs to one inflated root; reusing it for another root would point at the wrong
 * views, so bind must be called again for each new root.
 */
public final class ModuleMessageItemChatCustomDynamicLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView browseTime;

  @NonNull
  public final Button itemCallPhone;

  @NonNull
  public final RelativeLayout itemDyHouseRl;

  @NonNull
  public final TextView itemDynamicCname;

  @NonNull
  public final TextView itemDynamicDetail;

  @NonNull
  public final TextView itemDynamicFrom;

  @NonNull
  public final ImageView itemDynamicHead;

  @NonNull
  public final RelativeLayout itemDynamicHeadRl;

  @NonNull
  public final ImageView itemDynamicHouseicon;

  @NonNull
  public final TextView itemDynamicHousename;

  @NonNull
  public final TextView itemDynamicHousename2;

  @NonNull
  public final RelativeLayout itemDynamicTimeLl;

  @NonNull
  public final ImageView itemShareType;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final TextView lookMore;

  @NonNull
  public final TextView operationTimeText1;

  @NonNull
  public final TextView operationTimeText2;

  @NonNull
  public final TextView operationTimeText3;

  @NonNull
  public final TextView tvDynaIsBlack;

  @NonNull
  public final TextView userTypeOperation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ModuleMessageItemChatCustomDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView browseTime, @NonNull Button itemCallPhone,
      @NonNull RelativeLayout itemDyHouseRl, @NonNull TextView itemDynamicCname,
      @NonNull TextView itemDynamicDetail, @NonNull TextView itemDynamicFrom,
      @NonNull ImageView itemDynamicHead, @NonNull RelativeLayout itemDynamicHeadRl,
      @NonNull ImageView itemDynamicHouseicon, @NonNull TextView itemDynamicHousename,
      @NonNull TextView itemDynamicHousename2, @NonNull RelativeLayout itemDynamicTimeLl,
      @NonNull ImageView itemShareType, @NonNull ImageView ivFrom, @NonNull TextView lookMore,
      @NonNull TextView operationTimeText1, @NonNull TextView operationTimeText2,
      @NonNull TextView operationTimeText3, @NonNull TextView tvDynaIsBlack,
      @NonNull TextView userTypeOperation) {
    this.rootView = rootView;
    this.browseTime = browseTime;
    this.itemCallPhone = itemCallPhone;
    this.itemDyHouseRl = itemDyHouseRl;
    this.itemDynamicCname = itemDynamicCname;
    this.itemDynamicDetail = itemDynamicDetail;
    this.itemDynamicFrom = itemDynamicFrom;
    this.itemDynamicHead = itemDynamicHead;
    this.itemDynamicHeadRl = itemDynamicHeadRl;
    this.itemDynamicHouseicon = itemDynamicHouseicon;
    this.itemDynamicHousename = itemDynamicHousename;
    this.itemDynamicHousename2 = itemDynamicHousename2;
    this.itemDynamicTimeLl = itemDynamicTimeLl;
    this.itemShareType = itemShareType;
    this.ivFrom = ivFrom;
    this.lookMore = lookMore;
    this.operationTimeText1 = operationTimeText1;
    this.operationTimeText2 = operationTimeText2;
    this.operationTimeText3 = operationTimeText3;
    this.tvDynaIsBlack = tvDynaIsBlack;
    this.userTypeOperation = userTypeOperation;
  }

  /**
   * Returns the same root that bind received, not a copy or a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so whoever adds the root later must supply them.
   */
  @NonNull
  public static ModuleMessageItemChatCustomDynamicLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemChatCustomDynamicLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams that fit it, but attachToRoot
    // is fixed at false so the inflater returns the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.module_message_item_chat_custom_dynamic_layout, parent, false);
    // Attaching is done by hand; when attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout file lacking one of the ids throws here
    // instead of handing back a half-filled object.
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemChatCustomDynamicLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves the labelled block before the return, with id still holding the lookup that
    // failed. The checks run in field order, so if several views are missing, only the first in
    // that order is named.
    missingId: {
      id = R.id.browse_time;
      // findViewById searches the root and all its descendants, so a child nested inside one of
      // the bound relative layouts is still found.
      TextView browseTime = rootView.findViewById(id);
      if (browseTime == null) {
        break missingId;
      }

      id = R.id.item_call_phone;
      Button itemCallPhone = rootView.findViewById(id);
      if (itemCallPhone == null) {
        break missingId;
      }

      id = R.id.item_dy_house_rl;
      RelativeLayout itemDyHouseRl = rootView.findViewById(id);
      if (itemDyHouseRl == null) {
        break missingId;
      }

      id = R.id.item_dynamic_cname;
      TextView itemDynamicCname = rootView.findViewById(id);
      if (itemDynamicCname == null) {
        break missingId;
      }

      id = R.id.item_dynamic_detail;
      TextView itemDynamicDetail = rootView.findViewById(id);
      if (itemDynamicDetail == null) {
        break missingId;
      }

      id = R.id.item_dynamic_from;
      TextView itemDynamicFrom = rootView.findViewById(id);
      if (itemDynamicFrom == null) {
        break missingId;
      }

      id = R.id.item_dynamic_head;
      ImageView itemDynamicHead = rootView.findViewById(id);
      if (itemDynamicHead == null) {
        break missingId;
      }

      id = R.id.item_dynamic_head_rl;
      RelativeLayout itemDynamicHeadRl = rootView.findViewById(id);
      if (itemDynamicHeadRl == null) {
        break missingId;
      }

      id = R.id.item_dynamic_houseicon;
      ImageView itemDynamicHouseicon = rootView.findViewById(id);
      if (itemDynamicHouseicon == null) {
        break missingId;
      }

      id = R.id.item_dynamic_housename;
      TextView itemDynamicHousename = rootView.findViewById(id);
      if (itemDynamicHousename == null) {
        break missingId;
      }

      id = R.id.item_dynamic_housename_2;
      TextView itemDynamicHousename2 = rootView.findViewById(id);
      if (itemDynamicHousename2 == null) {
        break missingId;
      }

      id = R.id.item_dynamic_time_ll;
      RelativeLayout itemDynamicTimeLl = rootView.findViewById(id);
      if (itemDynamicTimeLl == null) {
        break missingId;
      }

      id = R.id.item_share_type;
      ImageView itemShareType = rootView.findViewById(id);
      if (itemShareType == null) {
        break missingId;
      }

      id = R.id.ivFrom;
      ImageView ivFrom = rootView.findViewById(id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.look_more;
      TextView lookMore = rootView.findViewById(id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.operation_time_text_1;
      TextView operationTimeText1 = rootView.findViewById(id);
      if (operationTimeText1 == null) {
        break missingId;
      }

      id = R.id.operation_time_text_2;
      TextView operationTimeText2 = rootView.findViewById(id);
      if (operationTimeText2 == null) {
        break missingId;
      }

      id = R.id.operation_time_text_3;
      TextView operationTimeText3 = rootView.findViewById(id);
      if (operationTimeText3 == null) {
        break missingId;
      }

      id = R.id.tv_dyna_is_black;
      TextView tvDynaIsBlack = rootView.findViewById(id);
      if (tvDynaIsBlack == null) {
        break missingId;
      }

      id = R.id.user_type_operation;
      TextView userTypeOperation = rootView.findViewById(id);
      if (userTypeOperation == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ModuleMessageItemChatCustomDynamicLayoutBinding((RelativeLayout) rootView,
          browseTime, itemCallPhone, itemDyHouseRl, itemDynamicCname, itemDynamicDetail,
          itemDynamicFrom, itemDynamicHead, itemDynamicHeadRl, itemDynamicHouseicon,
          itemDynamicHousename, itemDynamicHousename2, itemDynamicTimeLl, itemShareType, ivFrom,
          lookMore, operationTimeText1, operationTimeText2, operationTimeText3, tvDynaIsBlack,
          userTypeOperation);
    }
    // Reached only through a break. For example, a layout lacking look_more passes the first
    // fourteen lookups, fails the fifteenth, and reports its name in the package:id/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
