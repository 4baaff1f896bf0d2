/*
 * Inflates or wraps the pull-down header item layout and holds typed references to its FrameLayout
 * root and its one TextView. Both inflate overloads end in bind. bind looks the TextView up by id
 * and throws NullPointerException naming that id when it is absent, so a returned instance always
 * has both fields set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemPullDownHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPullDownHeader;

  private ModuleHouseItemPullDownHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPullDownHeader) {
    this.rootView = rootView;
    this.tvPullDownHeader = tvPullDownHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemPullDownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout attributes are resolved against it.
   * Attaching is done by hand afterwards because LayoutInflater.inflate with attachment returns
   * the parent, while bind needs the inflated root.
   */
  @NonNull
  public static ModuleHouseItemPullDownHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_pull_down_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemPullDownHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pull_down_header;
      TextView tvPullDownHeader = rootView.findViewById(id);
      if (tvPullDownHeader == null) {
        break missingId;
      }

      return new ModuleHouseItemPullDownHeaderBinding((FrameLayout) rootView, tvPullDownHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
