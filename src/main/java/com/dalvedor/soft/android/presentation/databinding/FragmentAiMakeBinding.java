/*
 * Binds fragment_ai_make, a ShapeConstraintLayout root containing collect, camera, copy and edit
 * rows, a loading row, a NestedScrollView, three TextViews and a plain View. inflate creates the
 * tree from that layout and passes the root to bind. bind resolves eleven child IDs read from
 * three R classes, none of them the R imported for the layout, and stops at the first missing one
 * with a NullPointerException naming it. A binding therefore exists only when every view is
 * present and each has the type its field expects.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentAiMakeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as a plain View, so any view class with this ID passes bind without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after finding all eleven views.
   */
  private FragmentAiMakeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull LinearLayout llCamera, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llEdit, @NonNull LinearLayout llLoading,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCollect,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull View view) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCamera = llCamera;
    this.llCollect = llCollect;
    this.llCopy = llCopy;
    this.llEdit = llEdit;
    this.llLoading = llLoading;
    this.scrollView = scrollView;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from the imported R, while the child IDs in bind come from other R
    // classes.
    View root = inflater.inflate(R.layout.fragment_ai_make, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiMakeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the error path reports that exact ID.
    missingId: {
      // Most IDs here come from com.dalvedor.soft.android.Presentation.R rather than this module's R.
      id = com.dalvedor.soft.android.Presentation.R.id.ivCollect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCamera;
      LinearLayout llCamera = (LinearLayout) rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCollect;
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCopy;
      LinearLayout llCopy = (LinearLayout) rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llEdit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llLoading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      // The ID comes from com.dalvedor.base.R, and the view must be a NestedScrollView for the cast
      // to pass.
      id = com.dalvedor.base.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCollect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      // The ID comes from com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tvCount takes its ID from Presentation.R again, after tvContent used the dynamic R.
      id = com.dalvedor.soft.android.Presentation.R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The ID for view is also read from com.dalvedor.dynamic.R. This is the last lookup, so it
      // is reported only when all ten earlier views were found.
      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The view passed to bind must be a ShapeConstraintLayout for this cast to pass.
      return new FragmentAiMakeBinding((ShapeConstraintLayout) rootView, ivCollect, llCamera,
          llCollect, llCopy, llEdit, llLoading, scrollView, tvCollect, tvContent, tvCount, view);
    }
    // If the ID is not known to these Resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
