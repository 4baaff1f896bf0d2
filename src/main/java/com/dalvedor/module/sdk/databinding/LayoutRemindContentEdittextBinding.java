/*
 * Binds a ConstraintLayout that holds an EditText and a TextView for entering remind content.
 * inflate creates the view tree from the layout resource and hands it to bind, which looks up
 * et_remind_edit_text first and tv_text_constraint second before building the binding. bind can
 * also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class LayoutRemindContentEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemindEditText;

  @NonNull
  public final TextView tvTextConstraint;

  private LayoutRemindContentEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemindEditText, @NonNull TextView tvTextConstraint) {
    this.rootView = rootView;
    this.etRemindEditText = etRemindEditText;
    this.tvTextConstraint = tvTextConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindContentEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindContentEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater is always told not to attach. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_remind_content_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindContentEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both views are absent, only
    // et_remind_edit_text is reported.
    missingId: {
      id = R.id.et_remind_edit_text;
      EditText etRemindEditText = rootView.findViewById(id);
      if (etRemindEditText == null) {
        break missingId;
      }

      id = R.id.tv_text_constraint;
      TextView tvTextConstraint = rootView.findViewById(id);
      if (tvTextConstraint == null) {
        break missingId;
      }

      return new LayoutRemindContentEdittextBinding((ConstraintLayout) rootView, etRemindEditText,
          tvTextConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
