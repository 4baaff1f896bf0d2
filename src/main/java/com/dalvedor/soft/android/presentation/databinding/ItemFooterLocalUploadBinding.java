/*
 * Wraps the item_footer_local_upload layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate creates the tree, and bind checks only that the root itself
 * is present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemFooterLocalUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFooterLocalUploadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLocalUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLocalUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_footer_local_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLocalUploadBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root throws with
    // the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs a LinearLayout root.
    return new ItemFooterLocalUploadBinding((LinearLayout) rootView);
  }
}
