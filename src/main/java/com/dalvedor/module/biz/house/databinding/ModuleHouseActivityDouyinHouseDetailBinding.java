/*
 * Binds a house detail layout rooted at a LinearLayout to seven final fields: two ImageViews, a
 * FrameLayout, a SimpleTabLayout, a ViewPager, a plain View and a VideoView. bind finds each one
 * by id in a fixed order and either builds the binding or throws, naming the first missing id.
 * Both inflate overloads end in bind, so a freshly inflated tree and an existing tree passed to
 * bind are checked the same way.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;

public final class ModuleHouseActivityDouyinHouseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoStatus;

  @NonNull
  public final FrameLayout mFlParent;

  /**
   * The binding only holds this tab layout; nothing in this class links it to mViewPager.
   */
  @NonNull
  public final SimpleTabLayout mSimpleTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View vVideoHolder;

  @NonNull
  public final VideoView vvHouseVideo;

  private ModuleHouseActivityDouyinHouseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivVideoStatus,
      @NonNull FrameLayout mFlParent, @NonNull SimpleTabLayout mSimpleTabLayout,
      @NonNull ViewPager mViewPager, @NonNull View vVideoHolder, @NonNull VideoView vvHouseVideo) {
    this.rootView = rootView;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoStatus = ivVideoStatus;
    this.mFlParent = mFlParent;
    this.mSimpleTabLayout = mSimpleTabLayout;
    this.mViewPager = mViewPager;
    this.vVideoHolder = vVideoHolder;
    this.vvHouseVideo = vvHouseVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityDouyinHouseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityDouyinHouseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get layout params but is never attached by the
    // inflater, so bind receives the layout root. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_house_activity_douyin_house_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityDouyinHouseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Several ids here are snake_case (iv_video_play, v_video_holder, vv_house_video) while the
      // fields are camelCase. These R.id references must match the ids in the layout, so renaming
      // an id there means changing them here.
      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView ivVideoStatus = rootView.findViewById(id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.mFlParent;
      FrameLayout mFlParent = rootView.findViewById(id);
      if (mFlParent == null) {
        break missingId;
      }

      id = R.id.mSimpleTabLayout;
      SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
      if (mSimpleTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.v_video_holder;
      View vVideoHolder = rootView.findViewById(id);
      if (vVideoHolder == null) {
        break missingId;
      }

      id = R.id.vv_house_video;
      VideoView vvHouseVideo = rootView.findViewById(id);
      if (vvHouseVideo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ModuleHouseActivityDouyinHouseDetailBinding((LinearLayout) rootView, ivVideoPlay,
          ivVideoStatus, mFlParent, mSimpleTabLayout, mViewPager, vVideoHolder, vvHouseVideo);
    }
    // For example, a layout without the VideoView reaches this line with id equal to
    // R.id.vv_house_video, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
