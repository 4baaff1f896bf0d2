/*
 * Binds the video export layout, a ConstraintLayout root holding a title bar, save and count
 * buttons, an arrow button, a container, two RecyclerViews, an empty-state text and a line view.
 * inflate creates the layout and always returns through bind. bind searches the root for each of
 * nine ids in turn and builds the object only if all are present, so its fields are never null.
 * The first missing id is reported in a NullPointerException.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVideoExportBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btVideoCount;

  @NonNull
  public final ImageButton ibVideoArrowDown;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Separate from rvVideoType; the two lists have their own ids and are found by separate lookups,
   * so one cannot stand in for the other.
   */
  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final RecyclerView rvVideoType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVideoEmpty;

  /**
   * Plain View type, so bind accepts any view class with id view_line_2.
   */
  @NonNull
  public final View viewLine2;

  private ActivityVideoExportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSave,
      @NonNull Button btVideoCount, @NonNull ImageButton ibVideoArrowDown,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvVideoList,
      @NonNull RecyclerView rvVideoType, @NonNull TitleBar titleBar, @NonNull TextView tvVideoEmpty,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btVideoCount = btVideoCount;
    this.ibVideoArrowDown = ibVideoArrowDown;
    this.llContainer = llContainer;
    this.rvVideoList = rvVideoList;
    this.rvVideoType = rvVideoType;
    this.titleBar = titleBar;
    this.tvVideoEmpty = tvVideoEmpty;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind requires, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_video_export, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExportBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // Nine lookups in fixed order; the first one returning null ends the block with id set to that
    // view's id.
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_video_count;
      Button btVideoCount = rootView.findViewById(id);
      if (btVideoCount == null) {
        break missingId;
      }

      id = R.id.ib_video_arrow_down;
      ImageButton ibVideoArrowDown = rootView.findViewById(id);
      if (ibVideoArrowDown == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.rv_video_type;
      RecyclerView rvVideoType = rootView.findViewById(id);
      if (rvVideoType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findViewById returns a single view, so if title_bar occurred more than once in this tree
      // only one of them would be bound.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_video_empty;
      TextView tvVideoEmpty = rootView.findViewById(id);
      if (tvVideoEmpty == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityVideoExportBinding((ConstraintLayout) rootView, btSave, btVideoCount,
          ibVideoArrowDown, llContainer, rvVideoList, rvVideoType, titleBar, tvVideoEmpty, viewLine2);
    }
    // Example: with rv_video_type missing, the first five lookups pass, the sixth breaks, and the
    // message ends in ":id/rv_video_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
