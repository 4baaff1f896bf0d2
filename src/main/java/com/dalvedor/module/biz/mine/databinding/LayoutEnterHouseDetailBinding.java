/*
 * Binds a layout whose LinearLayout root holds one TextView, tvHouseDetail. Either inflate
 * overload builds the tree and passes it to bind, which finds tvHouseDetail by id. bind then
 * returns a new instance, or throws NullPointerException naming the id when the view is absent.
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

public final class LayoutEnterHouseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHouseDetail;

  private LayoutEnterHouseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHouseDetail) {
    this.rootView = rootView;
    this.tvHouseDetail = tvHouseDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the root no parent LayoutParams and leaves it unattached.
   */
  @NonNull
  public static LayoutEnterHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_enter_house_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterHouseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvHouseDetail;
      TextView tvHouseDetail = rootView.findViewById(id);
      if (tvHouseDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutEnterHouseDetailBinding((LinearLayout) rootView, tvHouseDetail);
    }
    // id can only be tvHouseDetail's id here, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
