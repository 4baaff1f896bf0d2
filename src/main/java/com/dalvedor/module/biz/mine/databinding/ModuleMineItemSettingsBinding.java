/*
 * Keeps typed references to the views of the module_mine_item_settings layout: an image, two plain
 * View children, a SwitchOvalButton and a TextView. inflate builds the tree, and bind looks each
 * child up by ID in field order. The holder is built only when all five are found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;

public final class ModuleMineItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderDrag;

  /**
   * Held as a plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View marginLine;

  @NonNull
  public final View oneLine;

  @NonNull
  public final SwitchOvalButton switchButtonIsShow;

  @NonNull
  public final TextView tvStatisticsName;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private ModuleMineItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderDrag, @NonNull View marginLine, @NonNull View oneLine,
      @NonNull SwitchOvalButton switchButtonIsShow, @NonNull TextView tvStatisticsName) {
    this.rootView = rootView;
    this.ivOrderDrag = ivOrderDrag;
    this.marginLine = marginLine;
    this.oneLine = oneLine;
    this.switchButtonIsShow = switchButtonIsShow;
    this.tvStatisticsName = tvStatisticsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root, while parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_mine_item_settings, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Stops at the first absent view. With margin_line and one_line both missing, id is
    // R.id.margin_line at the break.
    missingId: {
      id = R.id.iv_order_drag;
      ImageView ivOrderDrag = rootView.findViewById(id);
      if (ivOrderDrag == null) {
        break missingId;
      }

      id = R.id.margin_line;
      View marginLine = rootView.findViewById(id);
      if (marginLine == null) {
        break missingId;
      }

      id = R.id.one_line;
      View oneLine = rootView.findViewById(id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.switch_button_is_show;
      // The result of findViewById is cast to SwitchOvalButton on assignment. A different view
      // type under this ID throws ClassCastException instead of reaching the null check.
      SwitchOvalButton switchButtonIsShow = rootView.findViewById(id);
      if (switchButtonIsShow == null) {
        break missingId;
      }

      id = R.id.tv_statistics_name;
      TextView tvStatisticsName = rootView.findViewById(id);
      if (tvStatisticsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleMineItemSettingsBinding((LinearLayout) rootView, ivOrderDrag, marginLine,
          oneLine, switchButtonIsShow, tvStatisticsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
