/*
 * Binds layout_row_input_unit_view, a ConstraintLayout row made of an EditText and three
 * TextViews: tvLabel, tvMust and tvUnit. bind looks up the four children by ID in that order and
 * returns a binding only if all are present. Otherwise it throws a NullPointerException that names
 * the first absent one. The inflate overloads inflate the layout and hand the tree to bind.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

/**
 * Use the static functions to create the binding object.
 */
public final class LayoutRowInputUnitViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText etContent;

  @NonNull public final TextView tvLabel;

  @NonNull public final TextView tvMust;

  @NonNull public final TextView tvUnit;

  private LayoutRowInputUnitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvLabel, @NonNull TextView tvMust,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvLabel = tvLabel;
    this.tvMust = tvMust;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowInputUnitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowInputUnitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_row_input_unit_view, parent, false);
    // Inflating with attach set to false and adding the view here means bind receives the inflated
    // root. With attach set to true, LayoutInflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowInputUnitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = (TextView) rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-ID error.
      return new LayoutRowInputUnitViewBinding((ConstraintLayout) rootView, etContent, tvLabel,
          tvMust, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
