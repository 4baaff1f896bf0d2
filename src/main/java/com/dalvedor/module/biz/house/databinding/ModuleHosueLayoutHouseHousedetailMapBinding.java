/*
 * Binds the module_hosue_layout_house_housedetail_map layout to final fields, including a
 * TextureMapView and the LinearLayout root itself. bind looks up five child views by id in order,
 * takes llMapRoot from the root instead of a lookup, and passes everything to the private
 * constructor. Both inflate overloads end in bind. The root is therefore reachable both through
 * getRoot and as llMapRoot.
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

import com.baidu.mapapi.map.TextureMapView;
import com.dalvedor.module.biz.house.R;

public final class ModuleHosueLayoutHouseHousedetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommunityInfo;

  @NonNull
  public final LinearLayout llMapNone;

  /**
   * This is always the same object as rootView, because bind assigns it from the cast root rather
   * than from a child lookup.
   */
  @NonNull
  public final LinearLayout llMapRoot;

  @NonNull
  public final TextureMapView tmvMap;

  @NonNull
  public final TextView tvMapPlace;

  @NonNull
  public final TextView tvMapTitle;

  private ModuleHosueLayoutHouseHousedetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommunityInfo, @NonNull LinearLayout llMapNone,
      @NonNull LinearLayout llMapRoot, @NonNull TextureMapView tmvMap,
      @NonNull TextView tvMapPlace, @NonNull TextView tvMapTitle) {
    this.rootView = rootView;
    this.llCommunityInfo = llCommunityInfo;
    this.llMapNone = llMapNone;
    this.llMapRoot = llMapRoot;
    this.tmvMap = tmvMap;
    this.tvMapPlace = tvMapPlace;
    this.tvMapTitle = tvMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHosueLayoutHouseHousedetailMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHosueLayoutHouseHousedetailMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach regardless of attachToParent, so the call returns the
    // layout root, which bind needs. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.module_hosue_layout_house_housedetail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHosueLayoutHouseHousedetailMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llCommunityInfo;
      LinearLayout llCommunityInfo = rootView.findViewById(id);
      if (llCommunityInfo == null) {
        break missingId;
      }

      id = R.id.llMapNone;
      LinearLayout llMapNone = rootView.findViewById(id);
      if (llMapNone == null) {
        break missingId;
      }

      // There is no id check for the root; only the cast decides. It throws ClassCastException if
      // the root is not a LinearLayout, before tmvMap and the two text views are looked up.
      LinearLayout llMapRoot = (LinearLayout) rootView;

      id = R.id.tmvMap;
      TextureMapView tmvMap = rootView.findViewById(id);
      if (tmvMap == null) {
        break missingId;
      }

      id = R.id.tvMapPlace;
      TextView tvMapPlace = rootView.findViewById(id);
      if (tvMapPlace == null) {
        break missingId;
      }

      id = R.id.tvMapTitle;
      TextView tvMapTitle = rootView.findViewById(id);
      if (tvMapTitle == null) {
        break missingId;
      }

      return new ModuleHosueLayoutHouseHousedetailMapBinding((LinearLayout) rootView,
          llCommunityInfo, llMapNone, llMapRoot, tmvMap, tvMapPlace, tvMapTitle);
    }
    // Reached only through a break, with id naming the first of llCommunityInfo, llMapNone,
    // tmvMap, tvMapPlace and tvMapTitle that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
