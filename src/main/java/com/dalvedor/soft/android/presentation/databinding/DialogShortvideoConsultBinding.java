/*
 * Gives non-null access to the five views of the dialog_shortvideo_consult layout, under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each id in turn and
 * either builds the object or throws, naming the first id it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class DialogShortvideoConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpert;

  @NonNull
  public final ShapeTextView tvConsult;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpert;

  private DialogShortvideoConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpert, @NonNull ShapeTextView tvConsult,
      @NonNull TextView tvDescription, @NonNull TextView tvExpert) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivExpert = ivExpert;
    this.tvConsult = tvConsult;
    this.tvDescription = tvDescription;
    this.tvExpert = tvExpert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortvideoConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortvideoConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching, if asked for, happens on the next line, so
    // bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_shortvideo_consult, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortvideoConsultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, after a break, it names the view that was not found.
    missingId: {
      // ivClose and tvDescription take their ids from com.dalvedor.dynamic.R, so the layout must use
      // those shared ids rather than ids declared in this module.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExpert;
      ImageView ivExpert = rootView.findViewById(id);
      if (ivExpert == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      ShapeTextView tvConsult = rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpert;
      TextView tvExpert = rootView.findViewById(id);
      if (tvExpert == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point. The cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new DialogShortvideoConsultBinding((ConstraintLayout) rootView, ivClose, ivExpert,
          tvConsult, tvDescription, tvExpert);
    }
    // The failing id is turned into its resource name for the message. Only one id is ever
    // reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
