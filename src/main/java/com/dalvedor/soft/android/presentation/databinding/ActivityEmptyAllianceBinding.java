/*
 * Holds typed references to the four child views of the activity_empty_alliance layout, whose root
 * is a ConstraintLayout. inflate produces the view tree and forwards its root to bind. bind finds
 * iv_tip, title_bar, tv_tip and tv_what in that order and constructs the object only when all four
 * are found. A missing view ends the search with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityEmptyAllianceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWhat;

  /**
   * Private and reached only from bind, so every field is non-null.
   */
  private ActivityEmptyAllianceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTip, @NonNull TitleBar titleBar, @NonNull TextView tvTip,
      @NonNull TextView tvWhat) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.tvWhat = tvWhat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyAllianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get the parent's layout params
    // while bind still receives the root itself.
    View root = inflater.inflate(R.layout.activity_empty_alliance, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyAllianceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = (ImageView) rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      // This id is read from com.dalvedor.optimize.R; the view must also be a TitleBar or the cast
      // throws.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_what;
      TextView tvWhat = (TextView) rootView.findViewById(id);
      if (tvWhat == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout.
      return new ActivityEmptyAllianceBinding((ConstraintLayout) rootView, ivTip, titleBar, tvTip,
          tvWhat);
    }
    // Resolves the int id to its resource name; for example, a missing tv_what gives a message
    // ending in id/tv_what.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
