/*
 * Wraps a rate row whose root is a LinearLayout. It holds a ShapeEditText for the amount, a nested
 * LinearLayout, and two text views. bind resolves the four children in a fixed order and stores
 * them in final fields. It throws on the first missing one, so a built binding never has an unset
 * field. Both inflate methods end in bind.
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
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;

public final class LayoutContractRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAmount;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private LayoutContractRateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAmount, @NonNull LinearLayout llType, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.llType = llType;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. When attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_contract_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractRateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order etAmount, llType, tvName, tvType, and only the first absent id is
      // reported. A view found under an id but of the wrong type fails the assignment cast
      // instead.
      id = R.id.etAmount;
      ShapeEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.llType;
      // llType is a separate child found by id, not the root, so it can be missing like any other
      // view.
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutContractRateItemBinding((LinearLayout) rootView, etAmount, llType, tvName,
          tvType);
    }
    // For example, if tvType is absent, the message ends with id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
