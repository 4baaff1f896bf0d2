/*
 * Holds typed references to the three TextViews of the
 * module_mine_item_contract_split_setting_layout layout, whose root is a LinearLayout. inflate
 * builds the tree and passes it to bind. bind finds each id in the order name, point, type, and
 * builds the binding only once all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemContractSplitSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSplitSettingName;

  @NonNull
  public final TextView itemSplitSettingPoint;

  @NonNull
  public final TextView itemSplitSettingType;

  private ModuleMineItemContractSplitSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSplitSettingName, @NonNull TextView itemSplitSettingPoint,
      @NonNull TextView itemSplitSettingType) {
    this.rootView = rootView;
    this.itemSplitSettingName = itemSplitSettingName;
    this.itemSplitSettingPoint = itemSplitSettingPoint;
    this.itemSplitSettingType = itemSplitSettingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemContractSplitSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller later adds the returned root and
    // sets its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemContractSplitSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the return value is the inflated LinearLayout; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.module_mine_item_contract_split_setting_layout, parent, false);
    // Passing true with a null parent fails at addView, so true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemContractSplitSettingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run top to bottom; if both point and type are missing, the message names point,
    // because it is checked first.
    missingId: {
      id = R.id.item_split_setting_name;
      TextView itemSplitSettingName = rootView.findViewById(id);
      if (itemSplitSettingName == null) {
        break missingId;
      }

      id = R.id.item_split_setting_point;
      TextView itemSplitSettingPoint = rootView.findViewById(id);
      if (itemSplitSettingPoint == null) {
        break missingId;
      }

      id = R.id.item_split_setting_type;
      TextView itemSplitSettingType = rootView.findViewById(id);
      if (itemSplitSettingType == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException even when all three children were found.
      return new ModuleMineItemContractSplitSettingLayoutBinding((LinearLayout) rootView,
          itemSplitSettingName, itemSplitSettingPoint, itemSplitSettingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
