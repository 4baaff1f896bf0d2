/*
 * Binds the layout_ai_clip_upload layout, giving typed access to a delete icon, a material
 * RecyclerView and a tips text under a LinearLayout root. The inflate overloads create the view
 * and pass it to bind. bind resolves the three children in field order and returns the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id that
 * failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutAiClipUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final TextView tvTips;

  private LayoutAiClipUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvMaterial, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvMaterial = rvMaterial;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiClipUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiClipUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_clip_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiClipUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block before the constructor; id keeps the last id tried
    // so the message names the missing view.
    missingId: {
      // ivDelete and tvTips are looked up by ids from com.dalvedor.dynamic.R. The layout must assign
      // those same values or bind throws.
      id = com.dalvedor.dynamic.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // rvMaterial, unlike the other two children, uses this package's R.
      id = R.id.rvMaterial;
      RecyclerView rvMaterial = rootView.findViewById(id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new LayoutAiClipUploadBinding((LinearLayout) rootView, ivDelete, rvMaterial, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
