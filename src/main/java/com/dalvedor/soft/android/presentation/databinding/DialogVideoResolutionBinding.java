/*
 * Binds the dialog_video_resolution layout: a close icon, an HD and an SD image with their titles,
 * and a confirm button, all under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves all six ids in a fixed order and either returns an instance or
 * throws, naming the first id not found. Because its ids come from three different R classes, a
 * renamed id in the layout must still match the module that declares it.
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

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class DialogVideoResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHD;

  @NonNull
  public final ImageView ivSD;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvHDTitle;

  @NonNull
  public final TextView tvSDTitle;

  private DialogVideoResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHD, @NonNull ImageView ivSD,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvHDTitle, @NonNull TextView tvSDTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHD = ivHD;
    this.ivSD = ivSD;
    this.tvConfirm = tvConfirm;
    this.tvHDTitle = tvHDTitle;
    this.tvSDTitle = tvSDTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand on the next line when asked, so bind
    // always starts from the layout's own root.
    View root = inflater.inflate(R.layout.dialog_video_resolution, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoResolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing id before each lookup is what lets the code after the block name the view that
    // failed. Lookups stop at the first failure.
    missingId: {
      // The ivClose id comes from com.dalvedor.dynamic.R, so the layout must keep using that module's
      // id.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHD;
      ImageView ivHD = rootView.findViewById(id);
      if (ivHD == null) {
        break missingId;
      }

      id = R.id.ivSD;
      ImageView ivSD = rootView.findViewById(id);
      if (ivSD == null) {
        break missingId;
      }

      // The tvConfirm id comes from com.dalvedor.module.biz.demand.R, a third R class, so this layout
      // depends on ids from two other modules.
      id = com.dalvedor.module.biz.demand.R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHDTitle;
      TextView tvHDTitle = rootView.findViewById(id);
      if (tvHDTitle == null) {
        break missingId;
      }

      id = R.id.tvSDTitle;
      TextView tvSDTitle = rootView.findViewById(id);
      if (tvSDTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if the top view
      // is not a ConstraintLayout.
      return new DialogVideoResolutionBinding((ConstraintLayout) rootView, ivClose, ivHD, ivSD,
          tvConfirm, tvHDTitle, tvSDTitle);
    }
    // If the tvConfirm lookup is the first to fail, id holds the com.dalvedor.module.biz.demand
    // id, and getResourceName reports it under that module's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
