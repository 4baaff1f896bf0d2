/*
 * Binds R.layout.module_mine_fragment_joke_tag: a ConstraintLayout root holding one LinearLayout,
 * one EditText, four TextViews and two plain Views. Both inflate overloads end in bind, which
 * finds the eight IDs in a fixed order. A returned instance has all of them; otherwise the first
 * absent ID is reported in the thrown error.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * The constructor is private, so instances come only from bind, with every field resolved.
 */
public final class ModuleMineFragmentJokeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as EditText, so the view under mEtDialogDescription must be an EditText or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText mEtDialogDescription;

  @NonNull
  public final TextView mTvAddPositive;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvNegative;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Plain View fields accept any view class for the IDs view and view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ModuleMineFragmentJokeTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull EditText mEtDialogDescription,
      @NonNull TextView mTvAddPositive, @NonNull TextView mTvDialogTitle,
      @NonNull TextView mTvNegative, @NonNull TextView tvTextCount, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.mEtDialogDescription = mEtDialogDescription;
    this.mTvAddPositive = mTvAddPositive;
    this.mTvDialogTitle = mTvDialogTitle;
    this.mTvNegative = mTvNegative;
    this.tvTextCount = tvTextCount;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentJokeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentJokeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields layout parameters built by parent and
    // returns the inflated root itself.
    View root = inflater.inflate(R.layout.module_mine_fragment_joke_tag, parent, false);
    // Requires a non-null parent when true; bind runs after addView, so a missing view throws with
    // the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root whose subtree has all eight IDs; findViewById also tests rootView itself for
   * each ID.
   */
  @NonNull
  public static ModuleMineFragmentJokeTagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mEtDialogDescription;
      EditText mEtDialogDescription = rootView.findViewById(id);
      if (mEtDialogDescription == null) {
        break missingId;
      }

      id = R.id.mTvAddPositive;
      TextView mTvAddPositive = rootView.findViewById(id);
      if (mTvAddPositive == null) {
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

      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups pass, so a wrong root type shows
      // up here as ClassCastException.
      return new ModuleMineFragmentJokeTagBinding((ConstraintLayout) rootView, llContainer,
          mEtDialogDescription, mTvAddPositive, mTvDialogTitle, mTvNegative, tvTextCount, view,
          view2);
    }
    // id is the ID of the first view not found. For example, it is R.id.tv_text_count when the
    // five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
