/*
 * Gives typed access to the material screen's views: a count button, an image button, picture and
 * video tab items, a type list, a title bar, a pager and several plain views. The inflate
 * overloads build the layout and pass its root to bind, which looks up each view by id in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. The parent field
 * and getRoot refer to the same ConstraintLayout, because bind takes parent from the root itself
 * rather than by id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVideoMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btMaterialCount;

  @NonNull
  public final ImageButton ibMaterialDown;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout rlMaterialPic;

  @NonNull
  public final RelativeLayout rlMaterialVideo;

  @NonNull
  public final RecyclerView rvMaterialType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMaterialTabPic;

  @NonNull
  public final TextView tvMaterialTabVideo;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewMaterialTabPic;

  @NonNull
  public final View viewMaterialTabVideo;

  @NonNull
  public final ViewPager viewpager;

  private ActivityVideoMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btMaterialCount, @NonNull ImageButton ibMaterialDown,
      @NonNull ConstraintLayout parent, @NonNull RelativeLayout rlMaterialPic,
      @NonNull RelativeLayout rlMaterialVideo, @NonNull RecyclerView rvMaterialType,
      @NonNull TitleBar titleBar, @NonNull TextView tvMaterialTabPic,
      @NonNull TextView tvMaterialTabVideo, @NonNull View view, @NonNull View viewLine2,
      @NonNull View viewMaterialTabPic, @NonNull View viewMaterialTabVideo,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btMaterialCount = btMaterialCount;
    this.ibMaterialDown = ibMaterialDown;
    this.parent = parent;
    this.rlMaterialPic = rlMaterialPic;
    this.rlMaterialVideo = rlMaterialVideo;
    this.rvMaterialType = rvMaterialType;
    this.titleBar = titleBar;
    this.tvMaterialTabPic = tvMaterialTabPic;
    this.tvMaterialTabVideo = tvMaterialTabVideo;
    this.view = view;
    this.viewLine2 = viewLine2;
    this.viewMaterialTabPic = viewMaterialTabPic;
    this.viewMaterialTabVideo = viewMaterialTabVideo;
    this.viewpager = viewpager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and is not attached, so
    // the caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params, but attaching is left to addView
    // below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bt_material_count;
      Button btMaterialCount = rootView.findViewById(id);
      if (btMaterialCount == null) {
        break missingId;
      }

      id = R.id.ib_material_down;
      ImageButton ibMaterialDown = rootView.findViewById(id);
      if (ibMaterialDown == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even if the later views exist. No null check is needed
      // because the root is the view itself.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rl_material_pic;
      RelativeLayout rlMaterialPic = rootView.findViewById(id);
      if (rlMaterialPic == null) {
        break missingId;
      }

      id = R.id.rl_material_video;
      RelativeLayout rlMaterialVideo = rootView.findViewById(id);
      if (rlMaterialVideo == null) {
        break missingId;
      }

      id = R.id.rv_material_type;
      RecyclerView rvMaterialType = rootView.findViewById(id);
      if (rvMaterialType == null) {
        break missingId;
      }

      // This id is read from another module's R class, so the view in this layout must carry that
      // module's id for the lookup to succeed.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_material_tab_pic;
      TextView tvMaterialTabPic = rootView.findViewById(id);
      if (tvMaterialTabPic == null) {
        break missingId;
      }

      id = R.id.tv_material_tab_video;
      TextView tvMaterialTabVideo = rootView.findViewById(id);
      if (tvMaterialTabVideo == null) {
        break missingId;
      }

      // The id for this plain View also comes from another module's R class, not this package's R.
      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_material_tab_pic;
      View viewMaterialTabPic = rootView.findViewById(id);
      if (viewMaterialTabPic == null) {
        break missingId;
      }

      id = R.id.view_material_tab_video;
      View viewMaterialTabVideo = rootView.findViewById(id);
      if (viewMaterialTabVideo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen id lookups found their views. rootView is passed twice, as
      // the root and as parent.
      return new ActivityVideoMaterialBinding((ConstraintLayout) rootView, btMaterialCount,
          ibMaterialDown, parent, rlMaterialPic, rlMaterialVideo, rvMaterialType, titleBar,
          tvMaterialTabPic, tvMaterialTabVideo, view, viewLine2, viewMaterialTabPic,
          viewMaterialTabVideo, viewpager);
    }
    // id names the lookup that failed. For example, if viewLine2 is absent, id is R.id.view_line_2
    // and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
