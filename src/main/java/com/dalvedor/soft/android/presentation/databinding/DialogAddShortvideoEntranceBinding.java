/*
 * Binds the dialog_add_shortvideo_entrance layout, a ConstraintLayout root with four
 * ShapeLinearLayout entries, a cancel TextView and a plain View, to typed fields. inflate creates
 * the tree and passes it to bind, which looks up six ids in a fixed order and builds the binding
 * only when every one is found. The ids come from three R classes: this module's,
 * com.dalvedor.soft.android.Presentation.R and com.dalvedor.dynamic.R. A missing view stops
 * construction with a NullPointerException naming it.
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

import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.soft.android.presentation.R;

public final class DialogAddShortvideoEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llAIClip;

  @NonNull
  public final ShapeLinearLayout llFreeShot;

  @NonNull
  public final ShapeLinearLayout llMaterialShot;

  @NonNull
  public final ShapeLinearLayout llUpload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view;

  /**
   * Private; reached only from bind, so all six fields are non-null once an instance exists.
   */
  private DialogAddShortvideoEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llAIClip, @NonNull ShapeLinearLayout llFreeShot,
      @NonNull ShapeLinearLayout llMaterialShot, @NonNull ShapeLinearLayout llUpload,
      @NonNull TextView tvCancel, @NonNull View view) {
    this.rootView = rootView;
    this.llAIClip = llAIClip;
    this.llFreeShot = llFreeShot;
    this.llMaterialShot = llMaterialShot;
    this.llUpload = llUpload;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShortvideoEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent for LayoutParams without attaching, then calls addView itself when attachToParent
   * is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogAddShortvideoEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_shortvideo_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides only which id is reported when several views are missing: the first
   * one in sequence wins.
   */
  @NonNull
  public static DialogAddShortvideoEntranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById matches on the integer value alone, so the layout's view must carry the same
      // value as this constant from the Presentation R class for the lookup to succeed.
      id = com.dalvedor.soft.android.Presentation.R.id.llAIClip;
      ShapeLinearLayout llAIClip = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.llAIClip);
      if (llAIClip == null) {
        break missingId;
      }

      id = R.id.llFreeShot;
      ShapeLinearLayout llFreeShot = rootView.findViewById(R.id.llFreeShot);
      if (llFreeShot == null) {
        break missingId;
      }

      id = R.id.llMaterialShot;
      ShapeLinearLayout llMaterialShot = rootView.findViewById(R.id.llMaterialShot);
      if (llMaterialShot == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llUpload;
      ShapeLinearLayout llUpload = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.llUpload);
      if (llUpload == null) {
        break missingId;
      }

      // Both remaining ids come from com.dalvedor.dynamic.R; the constant stored in id is the one
      // searched, so a failure names the id actually looked up.
      id = com.dalvedor.dynamic.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(com.dalvedor.dynamic.R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.view;
      // Stored as plain View, so any view class carrying this id matches and no type cast can
      // fail, unlike the ShapeLinearLayout lookups above.
      View view = rootView.findViewById(com.dalvedor.dynamic.R.id.view);
      if (view == null) {
        break missingId;
      }

      return new DialogAddShortvideoEntranceBinding((ConstraintLayout) rootView, llAIClip,
          llFreeShot, llMaterialShot, llUpload, tvCancel, view);
    }
    // getResourceName resolves the failed id through rootView's Resources into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
