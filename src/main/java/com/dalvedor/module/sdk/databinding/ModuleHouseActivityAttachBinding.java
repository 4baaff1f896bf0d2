/*
 * Binds a LinearLayout root that holds a TitleBar and a NoScrollViewPager. inflate builds the
 * views from the layout resource and passes the root to bind. bind looks up house_attach_viewpager
 * and then tbContractDetailTitle, and returns a binding only when both are found.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this ID has another type, the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager houseAttachViewpager;

  @NonNull
  public final TitleBar tbContractDetailTitle;

  private ModuleHouseActivityAttachBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager houseAttachViewpager, @NonNull TitleBar tbContractDetailTitle) {
    this.rootView = rootView;
    this.houseAttachViewpager = houseAttachViewpager;
    this.tbContractDetailTitle = tbContractDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.module_house_activity_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityAttachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.house_attach_viewpager;
      NoScrollViewPager houseAttachViewpager = rootView.findViewById(id);
      if (houseAttachViewpager == null) {
        break missingId;
      }

      // Reached only after the pager lookup succeeded. If both views are missing, the message
      // names house_attach_viewpager.
      id = R.id.tbContractDetailTitle;
      TitleBar tbContractDetailTitle = rootView.findViewById(id);
      if (tbContractDetailTitle == null) {
        break missingId;
      }

      return new ModuleHouseActivityAttachBinding((LinearLayout) rootView, houseAttachViewpager,
          tbContractDetailTitle);
    }
    // id holds the resource ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
