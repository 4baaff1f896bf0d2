/*
 * Gives typed access to the six views of the activity_ai_free_make layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up each view
 * by id in a fixed order. It either returns an instance holding them all or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.shortvideo.view.AIMakeBottomView;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class ActivityAiFreeMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIMakeBottomView bottomView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ActivityAiFreeMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIMakeBottomView bottomView, @NonNull LinearLayout llChange,
      @NonNull RecyclerView rvList, @NonNull TitleBar titleBar, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.llChange = llChange;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFreeMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFreeMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind needs. When
    // attachToParent is true the root is added to parent afterward, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_ai_free_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFreeMakeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id follows the current lookup, so after a break it identifies the missing view. For example,
    // with llChange absent: bottomView is found, llChange's lookup yields null, and the exception
    // reports llChange.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.bottomView;
      // A view under this id of another class makes the implicit cast throw ClassCastException
      // before the null check is reached.
      AIMakeBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llChange;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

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

      // tvTitle1 and tvTitle2 use the imported R, while the other ids here come from R classes in
      // other packages.
      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityAiFreeMakeBinding((ConstraintLayout) rootView, bottomView, llChange, rvList,
          titleBar, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
