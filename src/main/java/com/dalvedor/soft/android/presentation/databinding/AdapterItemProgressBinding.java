/*
 * Gives typed access to the row built from adapter_item_progress: an ImageView, a TextView and a
 * plain View, with the root LinearLayout exposed twice. inflate hands the inflated root to bind,
 * which resolves the three children by ID and throws if any is missing.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class AdapterItemProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContainerProgress;

  @NonNull
  public final TextView text;

  @NonNull
  public final View viewLine;

  private AdapterItemProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llContainerProgress,
      @NonNull TextView text, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llContainerProgress = llContainerProgress;
    this.text = text;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // llContainerProgress is the root itself, not a looked-up child, so it and getRoot() return
      // the same view. The cast fails if the root is not a LinearLayout.
      LinearLayout llContainerProgress = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Typed as View, so any view class carrying view_line passes the check.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterItemProgressBinding((LinearLayout) rootView, ivSelected,
          llContainerProgress, text, viewLine);
    }
    // id holds the lookup that returned null, for example R.id.text when ivSelected was found but
    // text was not. getResourceName throws Resources.NotFoundException if id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
