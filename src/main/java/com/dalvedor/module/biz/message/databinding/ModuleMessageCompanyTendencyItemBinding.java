/*
 * Binds the module_message_company_tendency_item layout, a ConstraintLayout root holding one
 * ImageView and one TextView, into one object with typed fields. Both inflate overloads delegate
 * to bind, which looks up the two children in order. It builds the binding only if both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageCompanyTendencyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view reference, not a boolean; any selected state has to be read or set on the ImageView
   * itself.
   */
  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final TextView tvDataTendencyName;

  private ModuleMessageCompanyTendencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView isSelected, @NonNull TextView tvDataTendencyName) {
    this.rootView = rootView;
    this.isSelected = isSelected;
    this.tvDataTendencyName = tvDataTendencyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageCompanyTendencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageCompanyTendencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; a given parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.module_message_company_tendency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageCompanyTendencyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isSelected;
      ImageView isSelected = rootView.findViewById(id);
      if (isSelected == null) {
        break missingId;
      }

      // If isSelected was found but this lookup fails, id now holds tv_data_tendency_name, and
      // that is the name reported.
      id = R.id.tv_data_tendency_name;
      TextView tvDataTendencyName = rootView.findViewById(id);
      if (tvDataTendencyName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ModuleMessageCompanyTendencyItemBinding((ConstraintLayout) rootView, isSelected,
          tvDataTendencyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
