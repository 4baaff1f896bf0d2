/*
 * Binds the activity_update_cellphone layout: a title bar, the TextView tvCellphone, the EditText
 * tvNewCellphone and the ShapeTextView tvNext. inflate builds the tree and calls bind. bind
 * requires all four ids to resolve under the root before it constructs the binding, and throws
 * otherwise.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityUpdateCellphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCellphone;

  /**
   * Unlike tvCellphone, this is an EditText, so its content can come from typing. The binding
   * neither fills nor reads it.
   */
  @NonNull
  public final EditText tvNewCellphone;

  @NonNull
  public final ShapeTextView tvNext;

  /**
   * Private, so only bind can create an instance, and only once all four views were found.
   */
  private ActivityUpdateCellphoneBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCellphone, @NonNull EditText tvNewCellphone,
      @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCellphone = tvCellphone;
    this.tvNewCellphone = tvNewCellphone;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCellphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCellphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind. If attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.activity_update_cellphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCellphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCellphone;
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tvNewCellphone;
      EditText tvNewCellphone = rootView.findViewById(id);
      if (tvNewCellphone == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast demands that rootView be the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new ActivityUpdateCellphoneBinding((LinearLayout) rootView, titleBar, tvCellphone,
          tvNewCellphone, tvNext);
    }
    // Example: if only tvNewCellphone is absent, titleBar and tvCellphone resolve, then id becomes
    // R.id.tvNewCellphone and the block is left. The exception names that id, and tvNext is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
