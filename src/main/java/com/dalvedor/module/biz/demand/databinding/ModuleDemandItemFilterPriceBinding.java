/*
 * Binds module_demand_item_filter_price. inflate builds the tree from the layout and passes it to
 * bind, which looks up two EditTexts and a RecyclerView by id under a LinearLayout root and stores
 * them in final fields. The lookups run in the order max, min, list, and the first one that finds
 * nothing ends the search and names itself in the exception message.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemFilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final RecyclerView rlPriceList;

  /**
   * Private; instances come only from bind, once all three views are found.
   */
  private ModuleDemandItemFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice,
      @NonNull RecyclerView rlPriceList) {
    this.rootView = rootView;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.rlPriceList = rlPriceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; nothing is attached and no container params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.module_demand_item_filter_price, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported.
    int id;
    missingId: {
      // The ids are snake_case while the fields are camelCase, so the id in the layout resource
      // decides which view is found, whatever the field is called.
      id = R.id.et_max_price;
      EditText etMaxPrice = rootView.findViewById(id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.et_min_price;
      EditText etMinPrice = rootView.findViewById(id);
      if (etMinPrice == null) {
        break missingId;
      }

      // Unlike the two price fields, this id matches its field name as written.
      id = R.id.rlPriceList;
      RecyclerView rlPriceList = rootView.findViewById(id);
      if (rlPriceList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModuleDemandItemFilterPriceBinding((LinearLayout) rootView, etMaxPrice, etMinPrice,
          rlPriceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
