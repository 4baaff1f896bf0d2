/*
 * Binds the module_house_item_filter_end_time layout, a LinearLayout root with five TextViews:
 * tvMaxTime, tvMinTime, tvMonth, tvToday and tvWeek. inflate creates the tree and passes the root
 * to bind. bind checks the five ids in that order and constructs the object only after all of them
 * resolve. Otherwise it throws, naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemFilterEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvMinTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  private ModuleHouseItemFilterEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMaxTime, @NonNull TextView tvMinTime, @NonNull TextView tvMonth,
      @NonNull TextView tvToday, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvMaxTime = tvMaxTime;
    this.tvMinTime = tvMinTime;
    this.tvMonth = tvMonth;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemFilterEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemFilterEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent, so bind receives this layout's root. Parent
    // still decides the type of layout params, and the root is attached below only on request.
    View root = inflater.inflate(R.layout.module_house_item_filter_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemFilterEndTimeBinding bind(@NonNull View rootView) {
    int id;
    // The R.id names mix the tv_max_time style and the tvMonth style while the fields are all
    // camelCase, so a field name does not always match the id it came from.
    missingId: {
      id = R.id.tv_max_time;
      TextView tvMaxTime = rootView.findViewById(id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_min_time;
      TextView tvMinTime = rootView.findViewById(id);
      if (tvMinTime == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Example: if only tvWeek is absent, four lookups succeed and the fifth breaks with id set
      // to R.id.tvWeek, so this return is never reached.
      return new ModuleHouseItemFilterEndTimeBinding((LinearLayout) rootView, tvMaxTime, tvMinTime,
          tvMonth, tvToday, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
