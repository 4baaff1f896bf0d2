/*
 * Holds typed references to the views of the module_house_item_douyin_house_video layout so
 * callers avoid repeated id lookups. Instances come from inflate, which builds the tree and hands
 * its root to bind, or from bind called directly on a root inflated elsewhere. bind resolves
 * eleven child ids in a fixed order and constructs the object only after all of them are found.
 * The first absent id ends the lookup with an exception naming that id.
 */
package com.dalvedor.module.biz.house.databinding;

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

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemDouyinHouseVideoBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHouseCover;

  @NonNull
  public final LinearLayout mClStatus;

  @NonNull
  public final ImageView mIvDouyinStatus;

  @NonNull
  public final ImageView mIvKwaiStatus;

  @NonNull
  public final LinearLayout mLyContent;

  @NonNull
  public final TextView tvHouseCommunity;

  @NonNull
  public final TextView tvHouseContent;

  @NonNull
  public final TextView tvPopularizeTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReuploadDouyinVideo;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ModuleHouseItemDouyinHouseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHouseCover, @NonNull LinearLayout mClStatus,
      @NonNull ImageView mIvDouyinStatus, @NonNull ImageView mIvKwaiStatus,
      @NonNull LinearLayout mLyContent, @NonNull TextView tvHouseCommunity,
      @NonNull TextView tvHouseContent, @NonNull TextView tvPopularizeTime,
      @NonNull TextView tvPrice, @NonNull TextView tvReuploadDouyinVideo,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivHouseCover = ivHouseCover;
    this.mClStatus = mClStatus;
    this.mIvDouyinStatus = mIvDouyinStatus;
    this.mIvKwaiStatus = mIvKwaiStatus;
    this.mLyContent = mLyContent;
    this.tvHouseCommunity = tvHouseCommunity;
    this.tvHouseContent = tvHouseContent;
    this.tvPopularizeTime = tvPopularizeTime;
    this.tvPrice = tvPrice;
    this.tvReuploadDouyinVideo = tvReuploadDouyinVideo;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemDouyinHouseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemDouyinHouseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to the parent's type, while false stops
    // the inflater from attaching it. Attaching is done below instead, so bind always gets the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.module_house_item_douyin_house_video, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemDouyinHouseVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent and
    // control drops to the throw after the block. Reaching the return means all eleven views were
    // found.
    missingId: {
      id = R.id.iv_house_cover;
      ImageView ivHouseCover = rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.mClStatus;
      LinearLayout mClStatus = rootView.findViewById(id);
      if (mClStatus == null) {
        break missingId;
      }

      id = R.id.mIvDouyinStatus;
      ImageView mIvDouyinStatus = rootView.findViewById(id);
      if (mIvDouyinStatus == null) {
        break missingId;
      }

      id = R.id.mIvKwaiStatus;
      ImageView mIvKwaiStatus = rootView.findViewById(id);
      if (mIvKwaiStatus == null) {
        break missingId;
      }

      id = R.id.mLyContent;
      LinearLayout mLyContent = rootView.findViewById(id);
      if (mLyContent == null) {
        break missingId;
      }

      id = R.id.tv_house_community;
      TextView tvHouseCommunity = rootView.findViewById(id);
      if (tvHouseCommunity == null) {
        break missingId;
      }

      id = R.id.tv_house_content;
      TextView tvHouseContent = rootView.findViewById(id);
      if (tvHouseContent == null) {
        break missingId;
      }

      id = R.id.tv_popularize_time;
      TextView tvPopularizeTime = rootView.findViewById(id);
      if (tvPopularizeTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reupload_douyin_video;
      TextView tvReuploadDouyinVideo = rootView.findViewById(id);
      if (tvReuploadDouyinVideo == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Lookup order decides only which missing id is reported. If tv_house_community and tv_price
      // were both absent, five lookups succeed and the message names tv_house_community.
      return new ModuleHouseItemDouyinHouseVideoBinding((ConstraintLayout) rootView, ivHouseCover,
          mClStatus, mIvDouyinStatus, mIvKwaiStatus, mLyContent, tvHouseCommunity, tvHouseContent,
          tvPopularizeTime, tvPrice, tvReuploadDouyinVideo, tvUnitPrice);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. A layout that
    // drops or renames a view therefore fails here at bind time, rather than later at first use of
    // a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
