/*
 * Wraps the layout_customer_info_view layout in an object holding seven of its views: two
 * LinearLayout containers, three row input views from the common input package and two
 * ShapeTextView texts. inflate builds the tree from R.layout.layout_customer_info_view, and bind
 * resolves the seven ids in field order. Code using the binding can then reach each view without
 * its own lookups or null checks.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.input.RowInputMenuView;
import com.dalvedor.module_common.ui.input.RowInputSelectView;
import com.dalvedor.module_common.ui.input.RowInputUnitView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutCustomerInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llSeeCustomer;

  /**
   * Typed as RowInputSelectView, so if the view found under this id is another class, the
   * assignment in bind throws ClassCastException. The same applies to the other two row input
   * fields.
   */
  @NonNull
  public final RowInputSelectView rowInputCustomerAttention;

  @NonNull
  public final RowInputMenuView rowInputCustomerName;

  @NonNull
  public final RowInputUnitView rowInputCustomerPhone;

  @NonNull
  public final ShapeTextView tvCustomerInfo;

  @NonNull
  public final ShapeTextView tvSeeCustomer;

  /**
   * Private, so every instance comes from bind with all seven references already checked as
   * non-null.
   */
  private LayoutCustomerInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerInfo, @NonNull LinearLayout llSeeCustomer,
      @NonNull RowInputSelectView rowInputCustomerAttention,
      @NonNull RowInputMenuView rowInputCustomerName,
      @NonNull RowInputUnitView rowInputCustomerPhone, @NonNull ShapeTextView tvCustomerInfo,
      @NonNull ShapeTextView tvSeeCustomer) {
    this.rootView = rootView;
    this.llCustomerInfo = llCustomerInfo;
    this.llSeeCustomer = llSeeCustomer;
    this.rowInputCustomerAttention = rowInputCustomerAttention;
    this.rowInputCustomerName = rowInputCustomerName;
    this.rowInputCustomerPhone = rowInputCustomerPhone;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvSeeCustomer = tvSeeCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup, so at the break it names the view that failed. For
   * example, with rowInputCustomerName absent, the two LinearLayout fields and the attention row
   * are found first and the error names rowInputCustomerName.
   */
  @NonNull
  public static LayoutCustomerInfoViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llCustomerInfo;
      LinearLayout llCustomerInfo = rootView.findViewById(id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.llSeeCustomer;
      LinearLayout llSeeCustomer = rootView.findViewById(id);
      if (llSeeCustomer == null) {
        break missingId;
      }

      id = R.id.rowInputCustomerAttention;
      RowInputSelectView rowInputCustomerAttention = rootView.findViewById(id);
      if (rowInputCustomerAttention == null) {
        break missingId;
      }

      id = R.id.rowInputCustomerName;
      RowInputMenuView rowInputCustomerName = rootView.findViewById(id);
      if (rowInputCustomerName == null) {
        break missingId;
      }

      id = R.id.rowInputCustomerPhone;
      RowInputUnitView rowInputCustomerPhone = rootView.findViewById(id);
      if (rowInputCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvCustomerInfo;
      ShapeTextView tvCustomerInfo = rootView.findViewById(id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tvSeeCustomer;
      ShapeTextView tvSeeCustomer = rootView.findViewById(id);
      if (tvSeeCustomer == null) {
        break missingId;
      }

      return new LayoutCustomerInfoViewBinding((LinearLayout) rootView, llCustomerInfo,
          llSeeCustomer, rowInputCustomerAttention, rowInputCustomerName, rowInputCustomerPhone,
          tvCustomerInfo, tvSeeCustomer);
    }
    // The message carries the full resource name in package:type/entry form, for example ending in
    // id/rowInputCustomerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
