/*
 * Gives typed access to the view tree of layout_jigsaw3: a LinearLayout root with four
 * FrameLayouts and four RotateImageViews. inflate creates the tree and passes it to bind. bind
 * finds all eight views by ID in a fixed order and returns a binding only if none is missing;
 * otherwise it throws, naming the first absent view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;
import com.dalvedor.soft.android.presentation.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance. All fields are final
 * and are checked for null beforehand, so callers can use them without checks.
 */
public final class LayoutJigsaw3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent1;

  @NonNull
  public final FrameLayout flParent2;

  @NonNull
  public final FrameLayout flParent3;

  @NonNull
  public final FrameLayout flParent4;

  @NonNull
  public final RotateImageView riv1;

  @NonNull
  public final RotateImageView riv2;

  @NonNull
  public final RotateImageView riv3;

  @NonNull
  public final RotateImageView riv4;

  private LayoutJigsaw3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent1,
      @NonNull FrameLayout flParent2, @NonNull FrameLayout flParent3,
      @NonNull FrameLayout flParent4, @NonNull RotateImageView riv1, @NonNull RotateImageView riv2,
      @NonNull RotateImageView riv3, @NonNull RotateImageView riv4) {
    this.rootView = rootView;
    this.flParent1 = flParent1;
    this.flParent2 = flParent2;
    this.flParent3 = flParent3;
    this.flParent4 = flParent4;
    this.riv1 = riv1;
    this.riv2 = riv2;
    this.riv3 = riv3;
    this.riv4 = riv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsaw3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsaw3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters during inflation. Attaching happens separately
    // through addView, and that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jigsaw3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsaw3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out on null. After the block, id is
    // therefore the ID of the first view that was not found, for example fl_parent3 if the first
    // two FrameLayouts exist but the third does not.
    missingId: {
      id = R.id.fl_parent1;
      FrameLayout flParent1 = rootView.findViewById(id);
      if (flParent1 == null) {
        break missingId;
      }

      id = R.id.fl_parent2;
      FrameLayout flParent2 = rootView.findViewById(id);
      if (flParent2 == null) {
        break missingId;
      }

      id = R.id.fl_parent3;
      FrameLayout flParent3 = rootView.findViewById(id);
      if (flParent3 == null) {
        break missingId;
      }

      id = R.id.fl_parent4;
      FrameLayout flParent4 = rootView.findViewById(id);
      if (flParent4 == null) {
        break missingId;
      }

      id = R.id.riv1;
      RotateImageView riv1 = rootView.findViewById(id);
      if (riv1 == null) {
        break missingId;
      }

      id = R.id.riv2;
      RotateImageView riv2 = rootView.findViewById(id);
      if (riv2 == null) {
        break missingId;
      }

      id = R.id.riv3;
      RotateImageView riv3 = rootView.findViewById(id);
      if (riv3 == null) {
        break missingId;
      }

      // riv4 is the last lookup, so reaching the constructor means all eight views were found.
      id = R.id.riv4;
      RotateImageView riv4 = rootView.findViewById(id);
      if (riv4 == null) {
        break missingId;
      }

      return new LayoutJigsaw3Binding((LinearLayout) rootView, flParent1, flParent2, flParent3,
          flParent4, riv1, riv2, riv3, riv4);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
