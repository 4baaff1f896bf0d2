/*
 * Binds layout_row_input_menu_view, a ConstraintLayout row with an EditText, a menu ImageView and
 * two TextViews named tvLabel and tvMust. bind resolves the four children by ID in a fixed order.
 * It either returns a binding holding all of them or throws NullPointerException naming the first
 * one it could not find. Both inflate overloads build the view tree from the layout and then go
 * through bind.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

/**
 * Use the static functions to create the binding object.
 */
public final class LayoutRowInputMenuViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText etInput;

  @NonNull public final ImageView ivMenu;

  @NonNull public final TextView tvLabel;

  @NonNull public final TextView tvMust;

  private LayoutRowInputMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivMenu, @NonNull TextView tvLabel,
      @NonNull TextView tvMust) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivMenu = ivMenu;
    this.tvLabel = tvLabel;
    this.tvMust = tvMust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowInputMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowInputMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The view joins parent through addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_row_input_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowInputMenuViewBinding bind(@NonNull View rootView) {
    // The order of the lookups decides which ID is reported when several are missing. With both
    // ivMenu and tvMust absent, the break happens at ivMenu and only that name appears in the
    // message.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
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

      return new LayoutRowInputMenuViewBinding((ConstraintLayout) rootView, etInput, ivMenu,
          tvLabel, tvMust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
