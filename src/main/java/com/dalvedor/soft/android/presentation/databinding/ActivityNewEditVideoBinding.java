/*
 * Binds the activity_new_edit_video layout, under a ConstraintLayout root, to typed views, two of
 * which are nested bindings for included layouts. inflate inflates the layout and calls bind,
 * which looks up each view by id in order. For the two includes, bind finds the include's root
 * view and passes it to that layout's own bind. The nested bindings are therefore built in the
 * middle of the lookup sequence. The first missing id here ends binding with NullPointerException
 * naming that id, and otherwise the private constructor stores every reference.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityNewEditVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting bind's argument to ConstraintLayout once every
   * lookup and nested bind has finished.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibEditLight;

  /**
   * Holds the nested binding of the included sort bar. Views inside that include are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final IncludeVideoEditSortBinding includeEditSortBar;

  @NonNull
  public final IncludeVideoEditToolsBinding includeEditTools;

  @NonNull
  public final ImageView ivEditBack;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final RelativeLayout rlEditBar;

  @NonNull
  public final RecyclerView rvEditTimeShaft;

  @NonNull
  public final TextView tvEditPreview;

  @NonNull
  public final TextView tvEditTimeTotal;

  @NonNull
  public final VideoView videoView;

  private ActivityNewEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibEditLight, @NonNull IncludeVideoEditSortBinding includeEditSortBar,
      @NonNull IncludeVideoEditToolsBinding includeEditTools, @NonNull ImageView ivEditBack,
      @NonNull ImageView pictureView, @NonNull RelativeLayout rlEditBar,
      @NonNull RecyclerView rvEditTimeShaft, @NonNull TextView tvEditPreview,
      @NonNull TextView tvEditTimeTotal, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ibEditLight = ibEditLight;
    this.includeEditSortBar = includeEditSortBar;
    this.includeEditTools = includeEditTools;
    this.ivEditBack = ivEditBack;
    this.pictureView = pictureView;
    this.rlEditBar = rlEditBar;
    this.rvEditTimeShaft = rvEditTimeShaft;
    this.tvEditPreview = tvEditPreview;
    this.tvEditTimeTotal = tvEditTimeTotal;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-generated layout
   * parameters.
   */
  @NonNull
  public static ActivityNewEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach as false and adds the root manually, so bind receives the
   * layout root. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityNewEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads views from the root's subtree one id at a time. Two of the lookups are followed
   * immediately by a nested bind on the found view.
   */
  @NonNull
  public static ActivityNewEditVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ib_edit_light;
      ImageButton ibEditLight = rootView.findViewById(id);
      if (ibEditLight == null) {
        break missingId;
      }

      id = R.id.include_edit_sort_bar;
      View includeEditSortBar = rootView.findViewById(id);
      if (includeEditSortBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception propagates
      // at once, no later id is checked, and this method builds no message of its own.
      IncludeVideoEditSortBinding binding_includeEditSortBar = IncludeVideoEditSortBinding.bind(includeEditSortBar);

      id = R.id.include_edit_tools;
      View includeEditTools = rootView.findViewById(id);
      if (includeEditTools == null) {
        break missingId;
      }
      // Same pattern for the tools include: the view found by include_edit_tools becomes the root
      // passed to the nested binding.
      IncludeVideoEditToolsBinding binding_includeEditTools = IncludeVideoEditToolsBinding.bind(includeEditTools);

      id = R.id.iv_edit_back;
      ImageView ivEditBack = rootView.findViewById(id);
      if (ivEditBack == null) {
        break missingId;
      }

      id = R.id.pictureView;
      ImageView pictureView = rootView.findViewById(id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.rl_edit_bar;
      RelativeLayout rlEditBar = rootView.findViewById(id);
      if (rlEditBar == null) {
        break missingId;
      }

      id = R.id.rv_edit_time_shaft;
      RecyclerView rvEditTimeShaft = rootView.findViewById(id);
      if (rvEditTimeShaft == null) {
        break missingId;
      }

      id = R.id.tv_edit_preview;
      TextView tvEditPreview = rootView.findViewById(id);
      if (tvEditPreview == null) {
        break missingId;
      }

      id = R.id.tv_edit_time_total;
      TextView tvEditTimeTotal = rootView.findViewById(id);
      if (tvEditTimeTotal == null) {
        break missingId;
      }

      // The video view id comes from a different R class than the other ids, so the layout's
      // VideoView must carry that exact id.
      id = com.dalvedor.soft.android.Presentation.R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityNewEditVideoBinding((ConstraintLayout) rootView, ibEditLight,
          binding_includeEditSortBar, binding_includeEditTools, ivEditBack, pictureView, rlEditBar,
          rvEditTimeShaft, tvEditPreview, tvEditTimeTotal, videoView);
    }
    // Example: if include_edit_tools is absent, id holds R.id.include_edit_tools and the message
    // names it. The sort bar binding already created is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
