/*
 * Holds typed references to the views of the module_house_layout_house_housedetail_dynamic layout,
 * whose root must be a LinearLayout. Callers can inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * child by ID and passes the results to the private constructor. Every reference is kept in a
 * final field, so the lookups happen once and later code reads fields instead of calling
 * findViewById. A missing child view makes bind throw a NullPointerException that names the ID, so
 * a partly filled binding is never returned.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;

public final class ModuleHouseLayoutHouseHousedetailDynamicBinding implements ViewBinding {
  /**
   * getRoot returns this field. It holds the same LinearLayout as lldynamicRoot, because bind
   * passes the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clAddUnionSale;

  @NonNull
  public final LinearLayout clUnionSaleDetail;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llMls;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout lldynamicRoot;

  @NonNull
  public final SimpleTabLayout mSimpleTabLayout;

  @NonNull
  public final TextView mTvCumulativeFollow;

  @NonNull
  public final TextView mTvCumulativeFollowTitle;

  @NonNull
  public final TextView mTvCumulativeLed;

  @NonNull
  public final TextView mTvCumulativeLedTitle;

  @NonNull
  public final TextView mTvWeekFollow;

  @NonNull
  public final TextView mTvWeekFollowTitle;

  @NonNull
  public final TextView mTvWeekLed;

  @NonNull
  public final TextView mTvWeekLedTitle;

  @NonNull
  public final RelativeLayout rlVisitEmpty;

  @NonNull
  public final RecyclerView rvTrackingList;

  @NonNull
  public final TextView tvAddVisit;

  @NonNull
  public final TextView tvUnionSaleCommission;

  @NonNull
  public final TextView tvUnionSaleContactPerson;

  @NonNull
  public final TextView tvUnionSaleMore;

  @NonNull
  public final TextView tvUnionSaleReportPerson;

  @NonNull
  public final TextView tvUnionSaleStatus;

  @NonNull
  public final TextView tvUnionSaleTitle;

  @NonNull
  public final TextView tvVisitMore;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view under the root. The constructor only stores the arguments and checks nothing
   * itself.
   */
  private ModuleHouseLayoutHouseHousedetailDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout clAddUnionSale, @NonNull LinearLayout clUnionSaleDetail,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llMls, @NonNull LinearLayout lldynamicRoot,
      @NonNull SimpleTabLayout mSimpleTabLayout, @NonNull TextView mTvCumulativeFollow,
      @NonNull TextView mTvCumulativeFollowTitle, @NonNull TextView mTvCumulativeLed,
      @NonNull TextView mTvCumulativeLedTitle, @NonNull TextView mTvWeekFollow,
      @NonNull TextView mTvWeekFollowTitle, @NonNull TextView mTvWeekLed,
      @NonNull TextView mTvWeekLedTitle, @NonNull RelativeLayout rlVisitEmpty,
      @NonNull RecyclerView rvTrackingList, @NonNull TextView tvAddVisit,
      @NonNull TextView tvUnionSaleCommission, @NonNull TextView tvUnionSaleContactPerson,
      @NonNull TextView tvUnionSaleMore, @NonNull TextView tvUnionSaleReportPerson,
      @NonNull TextView tvUnionSaleStatus, @NonNull TextView tvUnionSaleTitle,
      @NonNull TextView tvVisitMore) {
    this.rootView = rootView;
    this.clAddUnionSale = clAddUnionSale;
    this.clUnionSaleDetail = clUnionSaleDetail;
    this.ivEmpty = ivEmpty;
    this.llMls = llMls;
    this.lldynamicRoot = lldynamicRoot;
    this.mSimpleTabLayout = mSimpleTabLayout;
    this.mTvCumulativeFollow = mTvCumulativeFollow;
    this.mTvCumulativeFollowTitle = mTvCumulativeFollowTitle;
    this.mTvCumulativeLed = mTvCumulativeLed;
    this.mTvCumulativeLedTitle = mTvCumulativeLedTitle;
    this.mTvWeekFollow = mTvWeekFollow;
    this.mTvWeekFollowTitle = mTvWeekFollowTitle;
    this.mTvWeekLed = mTvWeekLed;
    this.mTvWeekLedTitle = mTvWeekLedTitle;
    this.rlVisitEmpty = rlVisitEmpty;
    this.rvTrackingList = rvTrackingList;
    this.tvAddVisit = tvAddVisit;
    this.tvUnionSaleCommission = tvUnionSaleCommission;
    this.tvUnionSaleContactPerson = tvUnionSaleContactPerson;
    this.tvUnionSaleMore = tvUnionSaleMore;
    this.tvUnionSaleReportPerson = tvUnionSaleReportPerson;
    this.tvUnionSaleStatus = tvUnionSaleStatus;
    this.tvUnionSaleTitle = tvUnionSaleTitle;
    this.tvVisitMore = tvVisitMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was inflated or bound, which is the view the caller adds to a window
    // or parent.
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve
    // against, and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its layout_*
    // attributes. Attaching is always false here and is done by hand below, so the view returned
    // and bound is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null; if it is null, the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so lookup and the missing-view check are the same whether the
    // layout is inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere. rootView must be this layout's root LinearLayout, or the
   * casts below throw a ClassCastException.
   */
  @NonNull
  public static ModuleHouseLayoutHouseHousedetailDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it. Because id is set
    // before every findViewById, it then holds the ID of the first missing view in lookup order.
    missingId: {
      id = R.id.clAddUnionSale;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view with this ID of another class throws a ClassCastException instead of
      // returning null.
      ShapeConstraintLayout clAddUnionSale = rootView.findViewById(id);
      if (clAddUnionSale == null) {
        break missingId;
      }

      id = R.id.clUnionSaleDetail;
      LinearLayout clUnionSaleDetail = rootView.findViewById(id);
      if (clUnionSaleDetail == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llMls;
      LinearLayout llMls = rootView.findViewById(id);
      if (llMls == null) {
        break missingId;
      }

      // The root is cast, not looked up, so there is no null check here. This is the same object
      // that is later passed as rootView.
      LinearLayout lldynamicRoot = (LinearLayout) rootView;

      id = R.id.mSimpleTabLayout;
      SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
      if (mSimpleTabLayout == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeFollow;
      TextView mTvCumulativeFollow = rootView.findViewById(id);
      if (mTvCumulativeFollow == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeFollowTitle;
      TextView mTvCumulativeFollowTitle = rootView.findViewById(id);
      if (mTvCumulativeFollowTitle == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeLed;
      TextView mTvCumulativeLed = rootView.findViewById(id);
      if (mTvCumulativeLed == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeLedTitle;
      TextView mTvCumulativeLedTitle = rootView.findViewById(id);
      if (mTvCumulativeLedTitle == null) {
        break missingId;
      }

      id = R.id.mTvWeekFollow;
      TextView mTvWeekFollow = rootView.findViewById(id);
      if (mTvWeekFollow == null) {
        break missingId;
      }

      id = R.id.mTvWeekFollowTitle;
      TextView mTvWeekFollowTitle = rootView.findViewById(id);
      if (mTvWeekFollowTitle == null) {
        break missingId;
      }

      id = R.id.mTvWeekLed;
      TextView mTvWeekLed = rootView.findViewById(id);
      if (mTvWeekLed == null) {
        break missingId;
      }

      id = R.id.mTvWeekLedTitle;
      TextView mTvWeekLedTitle = rootView.findViewById(id);
      if (mTvWeekLedTitle == null) {
        break missingId;
      }

      id = R.id.rlVisitEmpty;
      RelativeLayout rlVisitEmpty = rootView.findViewById(id);
      if (rlVisitEmpty == null) {
        break missingId;
      }

      id = R.id.rvTrackingList;
      // Only the RecyclerView reference is taken; bind sets no adapter or layout manager on it.
      RecyclerView rvTrackingList = rootView.findViewById(id);
      if (rvTrackingList == null) {
        break missingId;
      }

      id = R.id.tvAddVisit;
      TextView tvAddVisit = rootView.findViewById(id);
      if (tvAddVisit == null) {
        break missingId;
      }

      id = R.id.tvUnionSaleCommission;
      TextView tvUnionSaleCommission = rootView.findViewById(id);
      if (tvUnionSaleCommission == null) {
        break missingId;
      }

      id = R.id.tvUnionSaleContactPerson;
      TextView tvUnionSaleContactPerson = rootView.findViewById(id);
      if (tvUnionSaleContactPerson == null) {
        break missingId;
      }

      id = R.id.tvUnionSaleMore;
      TextView tvUnionSaleMore = rootView.findViewById(id);
      if (tvUnionSaleMore == null) {
        break missingId;
      }

      id = R.id.tvUnionSaleReportPerson;
      TextView tvUnionSaleReportPerson = rootView.findViewById(id);
      if (tvUnionSaleReportPerson == null) {
        break missingId;
      }

      id = R.id.tvUnionSaleStatus;
      TextView tvUnionSaleStatus = rootView.findViewById(id);
      if (tvUnionSaleStatus == null) {
        break missingId;
      }

      id = R.id.tvUnionSaleTitle;
      TextView tvUnionSaleTitle = rootView.findViewById(id);
      if (tvUnionSaleTitle == null) {
        break missingId;
      }

      id = R.id.tvVisitMore;
      TextView tvVisitMore = rootView.findViewById(id);
      if (tvVisitMore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields of the new binding are non-null.
      return new ModuleHouseLayoutHouseHousedetailDynamicBinding((LinearLayout) rootView,
          clAddUnionSale, clUnionSaleDetail, ivEmpty, llMls, lldynamicRoot, mSimpleTabLayout,
          mTvCumulativeFollow, mTvCumulativeFollowTitle, mTvCumulativeLed, mTvCumulativeLedTitle,
          mTvWeekFollow, mTvWeekFollowTitle, mTvWeekLed, mTvWeekLedTitle, rlVisitEmpty,
          rvTrackingList, tvAddVisit, tvUnionSaleCommission, tvUnionSaleContactPerson,
          tvUnionSaleMore, tvUnionSaleReportPerson, tvUnionSaleStatus, tvUnionSaleTitle,
          tvVisitMore);
    }
    // Turns the integer ID into its full resource name, in package:type/entry form, so the message
    // names the missing view. For example, if tvAddVisit is absent, id still equals
    // R.id.tvAddVisit and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and no binding is returned for a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
