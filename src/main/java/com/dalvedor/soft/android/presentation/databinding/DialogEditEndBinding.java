/*
 * Binds the dialog_edit_end layout's ConstraintLayout root, a ShapeEditText and two TextViews into
 * one object. Both inflate overloads end in bind. bind finds the three children by id and either
 * returns the object or throws a NullPointerException naming the first absent id.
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

public final class DialogEditEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogEditEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etContent, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, while the parent's layout
    // params still apply. addView attaches the root only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_edit_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEndBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etContent;
      ShapeEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Both TextView ids come from com.dalvedor.dynamic.R, while etContent's comes from this
      // module's R.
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

      return new DialogEditEndBinding((ConstraintLayout) rootView, etContent, tvCancel, tvSave);
    }
    // Reached only by break, with id left at the failed lookup, for example tvSave when etContent
    // and tvCancel were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
