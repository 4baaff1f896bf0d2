/*
 * Holds the dialog_edit layout's ConstraintLayout root and eight children: two ConstraintLayouts,
 * two ShapeEditTexts and four TextViews. inflate builds the tree and hands it to bind. bind looks
 * up the children in field order and returns the object only when all eight are found. The first
 * absent id ends the search and is reported in a NullPointerException. tvCancel and tvSave come
 * from com.dalvedor.dynamic.R, the rest from this module's R.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.soft.android.presentation.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ShapeEditText etBody;

  @NonNull
  public final ShapeEditText etStrat;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStart;

  private DialogEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clStart,
      @NonNull ShapeEditText etBody, @NonNull ShapeEditText etStrat, @NonNull TextView tvBody,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clStart = clStart;
    this.etBody = etBody;
    this.etStrat = etStrat;
    this.tvBody = tvBody;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself. parent, when given, only supplies
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup assigns id first, so a failure can report which view was missing.
      id = R.id.clBody;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.clStart;
      ConstraintLayout clStart = rootView.findViewById(id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.etBody;
      ShapeEditText etBody = rootView.findViewById(id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.etStrat;
      ShapeEditText etStrat = rootView.findViewById(id);
      if (etStrat == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      // findViewById covers the whole subtree, so these views are found at any nesting depth under
      // the root.
      id = com.dalvedor.dynamic.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all eight lookups pass.
      return new DialogEditBinding((ConstraintLayout) rootView, clBody, clStart, etBody, etStrat,
          tvBody, tvCancel, tvSave, tvStart);
    }
    // Example: if etStrat is absent, clBody, clStart and etBody were found and id still holds
    // R.id.etStrat. getResourceName then turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
