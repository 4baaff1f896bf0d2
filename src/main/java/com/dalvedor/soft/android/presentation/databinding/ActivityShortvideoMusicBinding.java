/*
 * Binds the activity_shortvideo_music layout to an object holding its root ConstraintLayout and
 * thirteen typed child views. The inflate overloads create the tree and hand its root to bind.
 * bind finds every child by ID in declaration order and passes all of them to the private
 * constructor. If any child is absent, it throws, naming the first ID it could not find. Because
 * construction happens only after every lookup succeeds, each public field refers to a live view
 * of that one root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeView;
import com.dalvedor.soft.android.presentation.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * final.
 */
public final class ActivityShortvideoMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clHot;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivBack;

  /**
   * The lookup succeeds only if the view with this ID is a SwipeRefreshLayout or a subclass of it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Typed as ShapeView, as are viewHot and viewRecommend. A plain View carrying one of these IDs
   * makes the lookup throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ShapeView viewCollect;

  @NonNull
  public final ShapeView viewHot;

  @NonNull
  public final ShapeView viewRecommend;

  /**
   * Arguments follow the order used in bind. The four ConstraintLayouts, three TextViews and three
   * ShapeViews can be swapped within their group without a compile error, which would silently
   * misassign the fields.
   */
  private ActivityShortvideoMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clHot,
      @NonNull ConstraintLayout clRecommend, @NonNull ConstraintLayout clTab,
      @NonNull ImageView ivBack, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvCollect, @NonNull TextView tvHot,
      @NonNull TextView tvRecommend, @NonNull ShapeView viewCollect, @NonNull ShapeView viewHot,
      @NonNull ShapeView viewRecommend) {
    this.rootView = rootView;
    this.clCollect = clCollect;
    this.clHot = clHot;
    this.clRecommend = clRecommend;
    this.clTab = clTab;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCollect = tvCollect;
    this.tvHot = tvHot;
    this.tvRecommend = tvRecommend;
    this.viewCollect = viewCollect;
    this.viewHot = viewHot;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortvideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no parent to build LayoutParams from,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs to cast and search.
    // The parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_shortvideo_music, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortvideoMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming exactly the
    // view that was missing.
    missingId: {
      id = R.id.clCollect;
      ConstraintLayout clCollect = rootView.findViewById(id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.clHot;
      ConstraintLayout clHot = rootView.findViewById(id);
      if (clHot == null) {
        break missingId;
      }

      id = R.id.clRecommend;
      ConstraintLayout clRecommend = rootView.findViewById(id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.clTab;
      ConstraintLayout clTab = rootView.findViewById(id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewCollect;
      ShapeView viewCollect = rootView.findViewById(id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.viewHot;
      ShapeView viewHot = rootView.findViewById(id);
      if (viewHot == null) {
        break missingId;
      }

      // For example, if every earlier view is found but viewRecommend is not, id is
      // R.id.viewRecommend when the block breaks. The message then ends with that ID's entry name.
      id = R.id.viewRecommend;
      ShapeView viewRecommend = rootView.findViewById(id);
      if (viewRecommend == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityShortvideoMusicBinding((ConstraintLayout) rootView, clCollect, clHot,
          clRecommend, clTab, ivBack, refreshLayout, rvList, tvCollect, tvHot, tvRecommend,
          viewCollect, viewHot, viewRecommend);
    }
    // Converts the failing integer ID to its package:type/entry name, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
