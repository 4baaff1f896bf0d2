/*
 * Binds the dialog_bottom layout, a LinearLayout root holding two CardViews, cvCancel and
 * cvDelete, to typed fields. inflate builds the tree and passes it to bind, which looks up both
 * cards and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvDelete;

  /**
   * Private; bind calls it only after both CardViews were found, so neither field is ever null.
   */
  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCancel,
      @NonNull CardView cvDelete) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvDelete = cvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation; attaching happens only through the explicit
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast comes after both lookups, so a missing card is
   * reported before a wrong root type.
   */
  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_cancel;
      CardView cvCancel = rootView.findViewById(R.id.cv_cancel);
      if (cvCancel == null) {
        break missingId;
      }

      // Searched only when cv_cancel was found; with both cards absent the message names
      // cv_cancel.
      id = R.id.cv_delete;
      CardView cvDelete = rootView.findViewById(R.id.cv_delete);
      if (cvDelete == null) {
        break missingId;
      }

      return new DialogBottomBinding((LinearLayout) rootView, cvCancel, cvDelete);
    }
    // getResourceName expands the integer id into its full package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
