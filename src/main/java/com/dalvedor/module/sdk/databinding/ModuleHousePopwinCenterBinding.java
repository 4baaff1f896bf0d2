/*
 * Gives typed access to the three TextViews of layout module_house_popwin_center, which sit under
 * a LinearLayout root. The inflate overloads create the layout and delegate to bind. bind finds
 * first_item, second_item and third_item in that order, so when several are absent the error names
 * the earliest. Only after all three are found does it call the private constructor.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleHousePopwinCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView thirdItem;

  /**
   * Private, so every instance comes from bind with all three TextViews present.
   */
  private ModuleHousePopwinCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstItem, @NonNull TextView secondItem, @NonNull TextView thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ModuleHousePopwinCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params in the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHousePopwinCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_popwin_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHousePopwinCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.first_item;
      TextView firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      TextView secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      TextView thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      return new ModuleHousePopwinCenterBinding((LinearLayout) rootView, firstItem, secondItem,
          thirdItem);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
