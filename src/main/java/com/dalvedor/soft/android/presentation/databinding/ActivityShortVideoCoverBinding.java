/*
 * Binds the activity_short_video_cover layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up a CheckBox, a RecyclerView, a TitleBar and a ShapeTextView by
 * id and passes them to the private constructor. If any is absent, bind throws
 * NullPointerException with the name of the first missing id. The root must be a ConstraintLayout,
 * which getRoot returns.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * The root is a ConstraintLayout, and it is the only field not found by id.
 */
public final class ActivityShortVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSelect;

  /**
   * Private; bind is the only caller and passes the views in lookup order.
   */
  private ActivityShortVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDesc, @NonNull RecyclerView rvList, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSelect) {
    this.rootView = rootView;
    this.cbDesc = cbDesc;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.cbDesc;
      CheckBox cbDesc = rootView.findViewById(id);
      if (cbDesc == null) {
        break missingId;
      }

      // rvList and titleBar resolve through com.dalvedor.dynamic.R, while cbDesc and tvSelect use
      // com.dalvedor.soft.android.Presentation.R.
      id = com.dalvedor.dynamic.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSelect;
      // Declared as ShapeTextView, so the layout's tvSelect view must be that class or a subclass.
      ShapeTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new ActivityShortVideoCoverBinding((ConstraintLayout) rootView, cbDesc, rvList,
          titleBar, tvSelect);
    }
    // For example, if only titleBar is missing, cbDesc and rvList are found, id holds the titleBar
    // id from com.dalvedor.dynamic.R, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
