/*
 * Binds the activity_house_correction_detail layout by inflating it or taking an existing root,
 * finding sixteen child views by id, and keeping them as final public fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. An instance therefore exists only when every listed view was found. A
 * missing view ends binding with a NullPointerException that names its resource id, and a view of
 * the wrong type fails its cast instead.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.selectorpictureview.SelectorPictureView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseCorrectionDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etSuggest;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llHouseInfo;

  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final SelectorPictureView selectorPictureView;

  @NonNull
  public final ShapeTextView tvDeal;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final ShapeTextView tvOffline;

  @NonNull
  public final ShapeTextView tvReject;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Private, so the only way to get an instance is bind, after every argument has been
   * null-checked; each field is therefore non-null for the life of the object.
   */
  private ActivityHouseCorrectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull EditText etSuggest, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llHouseInfo, @NonNull LinearLayout llMake,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llSuggest,
      @NonNull RecyclerView rvReason, @NonNull SelectorPictureView selectorPictureView,
      @NonNull ShapeTextView tvDeal, @NonNull ShapeTextView tvDelete, @NonNull TextView tvHouseInfo,
      @NonNull ShapeTextView tvOffline, @NonNull ShapeTextView tvReject,
      @NonNull ShapeTextView tvStatus, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.etSuggest = etSuggest;
    this.ivArrow = ivArrow;
    this.llHouseInfo = llHouseInfo;
    this.llMake = llMake;
    this.llOperate = llOperate;
    this.llSuggest = llSuggest;
    this.rvReason = rvReason;
    this.selectorPictureView = selectorPictureView;
    this.tvDeal = tvDeal;
    this.tvDelete = tvDelete;
    this.tvHouseInfo = tvHouseInfo;
    this.tvOffline = tvOffline;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, LayoutInflater does not build
   * LayoutParams from the root's layout attributes.
   */
  @NonNull
  public static ActivityHouseCorrectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseCorrectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the parent still supplies LayoutParams for
    // the root, while attaching is done below so that root is the inflated layout itself and not
    // the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_house_correction_detail, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseCorrectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break leaves this block with id set to the lookup that failed, and only falling
    // through to the return builds an instance; lookups run in field order, so if several views
    // are missing the earliest one, starting from etReason, is the one reported.
    missingId: {
      id = R.id.etReason;
      // findViewById searches rootView and its descendants; if the id belongs to a view of another
      // type the cast throws ClassCastException, which does not go through the missing-view
      // message.
      EditText etReason = (EditText) rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etSuggest;
      EditText etSuggest = (EditText) rootView.findViewById(id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llHouseInfo;
      LinearLayout llHouseInfo = (LinearLayout) rootView.findViewById(id);
      if (llHouseInfo == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout llMake = (LinearLayout) rootView.findViewById(id);
      if (llMake == null) {
        break missingId;
      }

      id = R.id.llOperate;
      LinearLayout llOperate = (LinearLayout) rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.llSuggest;
      LinearLayout llSuggest = (LinearLayout) rootView.findViewById(id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = (RecyclerView) rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.selectorPictureView;
      SelectorPictureView selectorPictureView = (SelectorPictureView) rootView.findViewById(id);
      if (selectorPictureView == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      ShapeTextView tvDeal = (ShapeTextView) rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = (ShapeTextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo;
      TextView tvHouseInfo = (TextView) rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      ShapeTextView tvOffline = (ShapeTextView) rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvReject;
      ShapeTextView tvReject = (ShapeTextView) rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = (ShapeTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = (ShapeTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout fails here with
      // ClassCastException even after every child was found.
      return new ActivityHouseCorrectionDetailBinding((LinearLayout) rootView, etReason, etSuggest,
          ivArrow, llHouseInfo, llMake, llOperate, llSuggest, rvReason, selectorPictureView, tvDeal,
          tvDelete, tvHouseInfo, tvOffline, tvReject, tvStatus, tvSubmit);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id,
    // for example ending in id/etReason, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
