/*
 * Binds the visitor record item layout, whose root is a LinearLayout, to typed references for
 * fourteen child views: text fields, two images, a RelativeLayout and a nested LinearLayout.
 * inflate creates the root from the layout resource and passes it to bind. bind resolves the
 * children one by one in a fixed order. Only when every lookup succeeds does it call the private
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
 * The binding itself holds only final references.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemVisitorRecordLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts the supplied view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView browNum;

  @NonNull
  public final TextView browseTime;

  @NonNull
  public final RelativeLayout itemDyHouseRl;

  @NonNull
  public final TextView itemDynamicDetail;

  @NonNull
  public final ImageView itemDynamicHouseicon;

  @NonNull
  public final TextView itemDynamicHousename;

  /**
   * Field name derives from id item_dynamic_housename_2 by dropping underscores and capitalizing
   * what follows, which gives the trailing 2.
   */
  @NonNull
  public final TextView itemDynamicHousename2;

  @NonNull
  public final ImageView itemVisitorFrom;

  @NonNull
  public final TextView itemVisitorRecordStatus;

  /**
   * Although it has the same type as rootView, this is found by id like every other child, not
   * taken from the root.
   */
  @NonNull
  public final LinearLayout llDetailFromVisitor;

  @NonNull
  public final TextView tvDetailTypeInfo;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStayTime;

  private ModuleMessageItemVisitorRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView browNum, @NonNull TextView browseTime,
      @NonNull RelativeLayout itemDyHouseRl, @NonNull TextView itemDynamicDetail,
      @NonNull ImageView itemDynamicHouseicon, @NonNull TextView itemDynamicHousename,
      @NonNull TextView itemDynamicHousename2, @NonNull ImageView itemVisitorFrom,
      @NonNull TextView itemVisitorRecordStatus, @NonNull LinearLayout llDetailFromVisitor,
      @NonNull TextView tvDetailTypeInfo, @NonNull TextView tvFrom, @NonNull TextView tvShare,
      @NonNull TextView tvStayTime) {
    this.rootView = rootView;
    this.browNum = browNum;
    this.browseTime = browseTime;
    this.itemDyHouseRl = itemDyHouseRl;
    this.itemDynamicDetail = itemDynamicDetail;
    this.itemDynamicHouseicon = itemDynamicHouseicon;
    this.itemDynamicHousename = itemDynamicHousename;
    this.itemDynamicHousename2 = itemDynamicHousename2;
    this.itemVisitorFrom = itemVisitorFrom;
    this.itemVisitorRecordStatus = itemVisitorRecordStatus;
    this.llDetailFromVisitor = llDetailFromVisitor;
    this.tvDetailTypeInfo = tvDetailTypeInfo;
    this.tvFrom = tvFrom;
    this.tvShare = tvShare;
    this.tvStayTime = tvStayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemVisitorRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the root with no parent and no attaching; placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemVisitorRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The addView call below
    // attaches it, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.module_message_item_visitor_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so inflated and externally supplied roots are validated
    // alike.
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemVisitorRecordLayoutBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress; after a break it names the missing view for the message.
    int id;
    // Any null result breaks out of this block, skipping construction and going to the throw.
    // Because checks run top to bottom, if browse_time and tv_stay_time were both missing,
    // browse_time is the one reported.
    missingId: {
      id = R.id.brow_num;
      TextView browNum = rootView.findViewById(id);
      if (browNum == null) {
        break missingId;
      }

      id = R.id.browse_time;
      TextView browseTime = rootView.findViewById(id);
      if (browseTime == null) {
        break missingId;
      }

      id = R.id.item_dy_house_rl;
      // The result is cast to RelativeLayout at this assignment, so a view of another type under
      // this id throws ClassCastException.
      RelativeLayout itemDyHouseRl = rootView.findViewById(id);
      if (itemDyHouseRl == null) {
        break missingId;
      }

      id = R.id.item_dynamic_detail;
      TextView itemDynamicDetail = rootView.findViewById(id);
      if (itemDynamicDetail == null) {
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

      // The second house-name view has its own id and is checked independently of
      // item_dynamic_housename just above.
      id = R.id.item_dynamic_housename_2;
      TextView itemDynamicHousename2 = rootView.findViewById(id);
      if (itemDynamicHousename2 == null) {
        break missingId;
      }

      id = R.id.item_visitor_from;
      ImageView itemVisitorFrom = rootView.findViewById(id);
      if (itemVisitorFrom == null) {
        break missingId;
      }

      id = R.id.item_visitor_record_status;
      TextView itemVisitorRecordStatus = rootView.findViewById(id);
      if (itemVisitorRecordStatus == null) {
        break missingId;
      }

      id = R.id.ll_detail_from_visitor;
      LinearLayout llDetailFromVisitor = rootView.findViewById(id);
      if (llDetailFromVisitor == null) {
        break missingId;
      }

      id = R.id.tv_detail_type_info;
      TextView tvDetailTypeInfo = rootView.findViewById(id);
      if (tvDetailTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = rootView.findViewById(id);
      if (tvStayTime == null) {
        break missingId;
      }

      // Construction happens only when all fourteen children were found. The root must be a
      // LinearLayout, or this cast throws.
      return new ModuleMessageItemVisitorRecordLayoutBinding((LinearLayout) rootView, browNum,
          browseTime, itemDyHouseRl, itemDynamicDetail, itemDynamicHouseicon, itemDynamicHousename,
          itemDynamicHousename2, itemVisitorFrom, itemVisitorRecordStatus, llDetailFromVisitor,
          tvDetailTypeInfo, tvFrom, tvShare, tvStayTime);
    }
    // Resolves the failing id to its full resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
