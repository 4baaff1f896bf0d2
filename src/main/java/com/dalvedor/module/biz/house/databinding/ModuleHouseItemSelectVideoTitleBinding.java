/*
 * Inflates or wraps the video title selection item layout and exposes its ConstraintLayout root
 * with a CheckBox and a TextView. Either inflate overload inflates without attaching, adds the
 * root to the parent on request, and passes it to bind. bind returns an instance only when both
 * children are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemSelectVideoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbVideoTitle;

  @NonNull
  public final TextView tvTitleContent;

  private ModuleHouseItemSelectVideoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbVideoTitle, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.cbVideoTitle = cbVideoTitle;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSelectVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching separately keeps the returned value bound to the inflated root; inflating with
   * attachment would return the parent instead.
   */
  @NonNull
  public static ModuleHouseItemSelectVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_select_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSelectVideoTitleBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the code after it knows which lookup failed. If
    // cb_video_title is found but tv_title_content is not, id stays R.id.tv_title_content and the
    // message names it.
    int id;
    missingId: {
      id = R.id.cb_video_title;
      CheckBox cbVideoTitle = rootView.findViewById(id);
      if (cbVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleHouseItemSelectVideoTitleBinding((ConstraintLayout) rootView, cbVideoTitle,
          tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
