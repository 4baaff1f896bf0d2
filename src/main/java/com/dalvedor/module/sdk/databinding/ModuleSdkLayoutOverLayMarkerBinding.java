/*
 * Binds a small layout with a ConstraintLayout root, a Guideline and one TextView. inflate builds
 * the tree from the layout resource and hands it to bind. bind finds both children by id, in that
 * order, and either returns a complete binding or throws a NullPointerException naming the absent
 * id.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkLayoutOverLayMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is looked up like any other child, so the layout must give it an id even though it
   * has no visible content.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvMessage;

  private ModuleSdkLayoutOverLayMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline line, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.line = line;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutOverLayMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutOverLayMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the root's layout params. Real attachment
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_sdk_layout_over_lay_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutOverLayMarkerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The Guideline is checked before the TextView, so if both are missing the error names the
    // line id.
    missingId: {
      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown.
      return new ModuleSdkLayoutOverLayMarkerBinding((ConstraintLayout) rootView, line, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
