/*
 * Binds the layout module_house_item_tracking, which has a single TextView under a FrameLayout
 * root. inflate hands the new root to bind, which looks for tv_tracking_item. If that view is
 * absent, bind throws a NullPointerException naming the id; otherwise it returns a new instance.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleHouseItemTrackingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from the resource id tv_tracking_item that it is read from.
   */
  @NonNull
  public final TextView tvTrackingItem;

  private ModuleHouseItemTrackingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTrackingItem) {
    this.rootView = rootView;
    this.tvTrackingItem = tvTrackingItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_house_item_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_tracking_item;
      TextView tvTrackingItem = rootView.findViewById(id);
      if (tvTrackingItem == null) {
        break missingId;
      }

      // The cast fails if the root is not a FrameLayout.
      return new ModuleHouseItemTrackingBinding((FrameLayout) rootView, tvTrackingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
