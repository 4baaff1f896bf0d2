/*
 * Binds the ui_selector_picture_view layout. Both inflate overloads build the view tree and hand
 * it to bind, which looks up rvList and throws if it is absent, so a built binding always holds a
 * non-null rvList.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * Holds ui_selector_picture_view: a FrameLayout root holding the picture list rvList.
 */
public final class UiSelectorPictureViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private UiSelectorPictureViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSelectorPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSelectorPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand makes root the layout's
    // own root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.ui_selector_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSelectorPictureViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        // Leaves the block and falls through to the error below; the success path returns from
        // inside the block.
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException.
      return new UiSelectorPictureViewBinding((FrameLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
