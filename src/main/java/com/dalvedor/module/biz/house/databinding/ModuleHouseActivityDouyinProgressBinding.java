/*
 * Binds the layout module_house_activity_douyin_progress, a LinearLayout root holding a TabLayout
 * and a NoScrollViewPager, to typed fields. Both inflate methods route to bind, which finds the
 * two views by id and throws a NullPointerException naming the first missing id. A constructed
 * instance therefore always has both fields set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;

public final class ModuleHouseActivityDouyinProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabDouyinHouseList;

  @NonNull
  public final NoScrollViewPager vpDouyinHouseList;

  private ModuleHouseActivityDouyinProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTabDouyinHouseList, @NonNull NoScrollViewPager vpDouyinHouseList) {
    this.rootView = rootView;
    this.tlTabDouyinHouseList = tlTabDouyinHouseList;
    this.vpDouyinHouseList = vpDouyinHouseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityDouyinProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that the layout's root, not the parent, reaches bind. The
   * parent, if given, supplies layout params, and it must be non-null when attachToParent is true
   * because addView is called on it.
   */
  @NonNull
  public static ModuleHouseActivityDouyinProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_activity_douyin_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityDouyinProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, tab layout before pager, and id keeps the last id tried. A break
    // therefore reports exactly the missing view, and the pager is not searched when the tab
    // layout is absent.
    missingId: {
      id = R.id.tl_tab_douyin_house_list;
      TabLayout tlTabDouyinHouseList = rootView.findViewById(id);
      if (tlTabDouyinHouseList == null) {
        break missingId;
      }

      id = R.id.vp_douyin_house_list;
      NoScrollViewPager vpDouyinHouseList = rootView.findViewById(id);
      if (vpDouyinHouseList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even when
      // both children were found.
      return new ModuleHouseActivityDouyinProgressBinding((LinearLayout) rootView,
          tlTabDouyinHouseList, vpDouyinHouseList);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
