/*
 * Binds the dialog_ai_extract_loading layout, a ConstraintLayout root with a close ImageView and a
 * ProgressBar, to two typed fields. inflate builds the tree and calls bind, which finds ivClose
 * and then pb and throws a NullPointerException naming the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogAiExtractLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pb;

  /**
   * Private so that only bind creates instances, after both children were found.
   */
  private DialogAiExtractLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pb = pb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiExtractLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for LayoutParams and attaches afterwards when asked; attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static DialogAiExtractLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_extract_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast runs only after both lookups succeed.
   */
  @NonNull
  public static DialogAiExtractLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivClose takes its id from com.dalvedor.dynamic.R while pb uses this module's R; both are
      // matched by integer value in the same view tree.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(com.dalvedor.dynamic.R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(R.id.pb);
      if (pb == null) {
        break missingId;
      }

      return new DialogAiExtractLoadingBinding((ConstraintLayout) rootView, ivClose, pb);
    }
    // If both views are missing, id still holds the ivClose constant, since the break happens
    // before pb is searched, so ivClose is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
