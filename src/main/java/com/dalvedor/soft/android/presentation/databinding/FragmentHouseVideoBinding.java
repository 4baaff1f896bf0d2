package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_house_video.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentHouseVideoBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code R.id.btn_export_video} resource ID for {@link #rootView}.
   */
  @NonNull
  public final Button btnExportVideo;

  /**
   * The {@code R.id.btn_finish_sort} resource ID for {@link #rootView}.
   */
  @NonNull
  public final Button btnFinishSort;

  /**
   * The {@code R.id.clStages} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ConstraintLayout clStages;

  /**
   * The {@code R.id.rl_video_first_in} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RelativeLayout rlVideoFirstIn;

  /**
   * The {@code R.id.rv_images} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * The {@code R.id.rvStages} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RecyclerView rvStages;

  /**
   * The {@code R.id.tv_video_first_in} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TextView tvVideoFirstIn;

  /**
   * The {@code R.id.viewTop} resource ID for {@link #rootView}.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private so that every instance comes from bind(), which checks each view's presence and type
   * first.
   */
  private FragmentHouseVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExportVideo, @NonNull Button btnFinishSort,
      @NonNull ConstraintLayout clStages, @NonNull RelativeLayout rlVideoFirstIn,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvStages,
      @NonNull TextView tvVideoFirstIn, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnExportVideo = btnExportVideo;
    this.btnFinishSort = btnFinishSort;
    this.clStages = clStages;
    this.rlVideoFirstIn = rlVideoFirstIn;
    this.rvImages = rvImages;
    this.rvStages = rvStages;
    this.tvVideoFirstIn = tvVideoFirstIn;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added by hand. The parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_house_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups run in field-name order, and id is set before each one. Only the first missing view
    // is reported, and the rest are not checked.
    missingId: {
      id = R.id.btn_export_video;
      Button btnExportVideo = (Button) rootView.findViewById(id);
      if (btnExportVideo == null) {
        break missingId;
      }

      id = R.id.btn_finish_sort;
      Button btnFinishSort = (Button) rootView.findViewById(id);
      if (btnFinishSort == null) {
        break missingId;
      }

      id = R.id.clStages;
      ConstraintLayout clStages = (ConstraintLayout) rootView.findViewById(id);
      if (clStages == null) {
        break missingId;
      }

      id = R.id.rl_video_first_in;
      // rl_video_first_in must be a RelativeLayout and tv_video_first_in a TextView or subclass,
      // otherwise the cast throws ClassCastException.
      RelativeLayout rlVideoFirstIn = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoFirstIn == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = (RecyclerView) rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvStages;
      RecyclerView rvStages = (RecyclerView) rootView.findViewById(id);
      if (rvStages == null) {
        break missingId;
      }

      id = R.id.tv_video_first_in;
      TextView tvVideoFirstIn = (TextView) rootView.findViewById(id);
      if (tvVideoFirstIn == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // viewTop is not cast, so any View with this ID satisfies it.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a RelativeLayout.
      return new FragmentHouseVideoBinding((RelativeLayout) rootView, btnExportVideo,
          btnFinishSort, clStages, rlVideoFirstIn, rvImages, rvStages, tvVideoFirstIn, viewTop);
    }
    // Uses the ID left over from the failed lookup to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
