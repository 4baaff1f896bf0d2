/*
 * Binds the top area of the short video main screen: a ConstraintLayout root with two
 * ConstraintLayout containers and two TextViews. inflate reads the layout and passes the root to
 * bind. bind looks up the four children in order and throws on the first missing one, naming its
 * resource. Only when all four are found does it build the binding, so every field of a returned
 * instance is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutShortvideoMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFree;

  @NonNull
  public final ConstraintLayout clMaterial;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMaterial;

  private LayoutShortvideoMainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFree, @NonNull ConstraintLayout clMaterial,
      @NonNull TextView tvFree, @NonNull TextView tvMaterial) {
    this.rootView = rootView;
    this.clFree = clFree;
    this.clMaterial = clMaterial;
    this.tvFree = tvFree;
    this.tvMaterial = tvMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortvideoMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortvideoMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_shortvideo_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortvideoMainTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.clFree;
      // A view found under this ID but of another class makes the assignment throw
      // ClassCastException instead of reaching the missing-view branch.
      ConstraintLayout clFree = rootView.findViewById(id);
      if (clFree == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clMaterial;
      ConstraintLayout clMaterial = rootView.findViewById(id);
      if (clMaterial == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvFree;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      // Unlike the other three, tvMaterial is looked up with an ID from
      // com.dalvedor.module.biz.mine.R. That value must match the ID in the inflated layout.
      id = com.dalvedor.module.biz.mine.R.id.tvMaterial;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here after all
      // lookups succeed.
      return new LayoutShortvideoMainTopBinding((ConstraintLayout) rootView, clFree, clMaterial,
          tvFree, tvMaterial);
    }
    // id still holds the first ID that was not found, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
