/*
 * Binds a one-item layout whose ConstraintLayout root contains a single ShapeTextView tvPoiName.
 * Both inflate overloads inflate that layout and pass its root to bind. bind returns a binding if
 * tvPoiName is found, and otherwise throws a NullPointerException naming its ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutPoiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvPoiName;

  /**
   * Reached only from bind with a found tvPoiName, so the field is never null.
   */
  private LayoutPoiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvPoiName) {
    this.rootView = rootView;
    this.tvPoiName = tvPoiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. parent only lends layout parameters,
    // which matters when this item is inflated for a list container.
    View root = inflater.inflate(R.layout.layout_poi_item, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_poi_name;
      // The view must be a ShapeTextView or subclass. A plain TextView with this ID makes the cast
      // throw ClassCastException.
      ShapeTextView tvPoiName = (ShapeTextView) rootView.findViewById(id);
      if (tvPoiName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPoiItemBinding((ConstraintLayout) rootView, tvPoiName);
    }
    // Only reached when tvPoiName was absent, so the message always names tv_poi_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
