/*
 * Binds module_message_fragment_email_tag, a ConstraintLayout root with an EditText, three
 * TextViews and two views typed only as View. bind fetches them in order and throws a
 * NullPointerException naming the first id not found. Otherwise it returns a binding whose public
 * final fields point at those views.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageFragmentEmailTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one editable field; callers read and change the entered text through this EditText.
   */
  @NonNull
  public final EditText mEtDialogDescription;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvNegative;

  @NonNull
  public final TextView mTvPositive;

  /**
   * Typed as plain View, so any view type under this id is accepted, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ModuleMessageFragmentEmailTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtDialogDescription, @NonNull TextView mTvDialogTitle,
      @NonNull TextView mTvNegative, @NonNull TextView mTvPositive, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.mEtDialogDescription = mEtDialogDescription;
    this.mTvDialogTitle = mTvDialogTitle;
    this.mTvNegative = mTvNegative;
    this.mTvPositive = mTvPositive;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageFragmentEmailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageFragmentEmailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_message_fragment_email_tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageFragmentEmailTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mEtDialogDescription;
      EditText mEtDialogDescription = rootView.findViewById(id);
      if (mEtDialogDescription == null) {
        break missingId;
      }

      id = R.id.mTvDialogTitle;
      TextView mTvDialogTitle = rootView.findViewById(id);
      if (mTvDialogTitle == null) {
        break missingId;
      }

      id = R.id.mTvNegative;
      TextView mTvNegative = rootView.findViewById(id);
      if (mTvNegative == null) {
        break missingId;
      }

      id = R.id.mTvPositive;
      TextView mTvPositive = rootView.findViewById(id);
      if (mTvPositive == null) {
        break missingId;
      }

      id = R.id.view;
      // With View as the target type, this lookup can fail only when the id is absent, never with
      // a ClassCastException.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ModuleMessageFragmentEmailTagBinding((ConstraintLayout) rootView,
          mEtDialogDescription, mTvDialogTitle, mTvNegative, mTvPositive, view, view2);
    }
    // Names only the first missing id, since each break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
