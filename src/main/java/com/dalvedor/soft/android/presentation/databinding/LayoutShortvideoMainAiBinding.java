/*
 * Binds the AI section of the short video main screen. Its root is a LinearLayout holding two
 * ShapeConstraintLayout containers and five TextViews. inflate reads the layout and passes the
 * root to bind. bind looks up each child in order, stops at the first that is absent and throws
 * with its resource name, and otherwise builds the binding through the private constructor, so
 * every public field of a returned instance is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutShortvideoMainAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clAiFree;

  @NonNull
  public final ShapeConstraintLayout clAiMaterial;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAiFree;

  @NonNull
  public final TextView tvAiFreeDesc;

  @NonNull
  public final TextView tvAiMaterial;

  @NonNull
  public final TextView tvAiMaterialDesc;

  private LayoutShortvideoMainAiBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout clAiFree, @NonNull ShapeConstraintLayout clAiMaterial,
      @NonNull TextView tvAi, @NonNull TextView tvAiFree, @NonNull TextView tvAiFreeDesc,
      @NonNull TextView tvAiMaterial, @NonNull TextView tvAiMaterialDesc) {
    this.rootView = rootView;
    this.clAiFree = clAiFree;
    this.clAiMaterial = clAiMaterial;
    this.tvAi = tvAi;
    this.tvAiFree = tvAiFree;
    this.tvAiFreeDesc = tvAiFreeDesc;
    this.tvAiMaterial = tvAiMaterial;
    this.tvAiMaterialDesc = tvAiMaterialDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortvideoMainAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortvideoMainAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_shortvideo_main_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortvideoMainAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two container IDs come from com.dalvedor.soft.android.Presentation.R, while the text IDs
      // use this module's R. Both sets must match the values in the inflated layout.
      id = com.dalvedor.soft.android.Presentation.R.id.clAiFree;
      // The found view is cast to the declared field type. A view with this ID but of another
      // class throws ClassCastException instead of reaching the missing-view branch.
      ShapeConstraintLayout clAiFree = rootView.findViewById(id);
      if (clAiFree == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clAiMaterial;
      ShapeConstraintLayout clAiMaterial = rootView.findViewById(id);
      if (clAiMaterial == null) {
        break missingId;
      }

      // From here the lookups switch to this module's R, as the existing note above describes; the
      // order of checks decides which ID the exception names when several are absent.
      id = R.id.tvAi;
      TextView tvAi = rootView.findViewById(id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvAiFree;
      TextView tvAiFree = rootView.findViewById(id);
      if (tvAiFree == null) {
        break missingId;
      }

      id = R.id.tvAiFreeDesc;
      TextView tvAiFreeDesc = rootView.findViewById(id);
      if (tvAiFreeDesc == null) {
        break missingId;
      }

      id = R.id.tvAiMaterial;
      TextView tvAiMaterial = rootView.findViewById(id);
      if (tvAiMaterial == null) {
        break missingId;
      }

      id = R.id.tvAiMaterialDesc;
      TextView tvAiMaterialDesc = rootView.findViewById(id);
      if (tvAiMaterialDesc == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws after all seven lookups have
      // passed.
      return new LayoutShortvideoMainAiBinding((LinearLayout) rootView, clAiFree, clAiMaterial,
          tvAi, tvAiFree, tvAiFreeDesc, tvAiMaterial, tvAiMaterialDesc);
    }
    // id holds the first ID whose lookup returned null; getResourceName throws
    // Resources.NotFoundException if that number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
