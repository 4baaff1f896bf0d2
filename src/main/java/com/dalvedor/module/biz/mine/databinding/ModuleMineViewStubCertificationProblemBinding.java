/*
 * Binds one layout resource to a holder of its ConstraintLayout root and eight TextView children.
 * inflate creates the tree and hands it to bind; bind can also take a tree inflated elsewhere.
 * bind looks the children up one by one in a fixed order and stops at the first absent id, so the
 * holder is built only when all eight are found.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineViewStubCertificationProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvProblemModify;

  @NonNull
  public final TextView mTvStubAnswer1;

  @NonNull
  public final TextView mTvStubAnswer2;

  @NonNull
  public final TextView mTvStubAnswer3;

  @NonNull
  public final TextView mTvStubCertificationProblem;

  @NonNull
  public final TextView mTvStubQuestion1;

  @NonNull
  public final TextView mTvStubQuestion2;

  @NonNull
  public final TextView mTvStubQuestion3;

  /**
   * Private: instances come only from bind, which passes every reference already checked as
   * non-null.
   */
  private ModuleMineViewStubCertificationProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvProblemModify, @NonNull TextView mTvStubAnswer1,
      @NonNull TextView mTvStubAnswer2, @NonNull TextView mTvStubAnswer3,
      @NonNull TextView mTvStubCertificationProblem, @NonNull TextView mTvStubQuestion1,
      @NonNull TextView mTvStubQuestion2, @NonNull TextView mTvStubQuestion3) {
    this.rootView = rootView;
    this.mTvProblemModify = mTvProblemModify;
    this.mTvStubAnswer1 = mTvStubAnswer1;
    this.mTvStubAnswer2 = mTvStubAnswer2;
    this.mTvStubAnswer3 = mTvStubAnswer3;
    this.mTvStubCertificationProblem = mTvStubCertificationProblem;
    this.mTvStubQuestion1 = mTvStubQuestion1;
    this.mTvStubQuestion2 = mTvStubQuestion2;
    this.mTvStubQuestion3 = mTvStubQuestion3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineViewStubCertificationProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineViewStubCertificationProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater and handled by the addView below instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_view_stub_certification_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineViewStubCertificationProblemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any break jumps past the return to the
    // throw below, carrying whatever id was last stored.
    missingId: {
      id = R.id.mTvProblemModify;
      TextView mTvProblemModify = rootView.findViewById(id);
      if (mTvProblemModify == null) {
        break missingId;
      }

      id = R.id.mTvStubAnswer1;
      TextView mTvStubAnswer1 = rootView.findViewById(id);
      if (mTvStubAnswer1 == null) {
        break missingId;
      }

      // Example: if only mTvStubAnswer2 is absent, the first two lookups succeed, id now holds
      // R.id.mTvStubAnswer2, the break skips the five later lookups, and the message names that
      // id.
      id = R.id.mTvStubAnswer2;
      TextView mTvStubAnswer2 = rootView.findViewById(id);
      if (mTvStubAnswer2 == null) {
        break missingId;
      }

      id = R.id.mTvStubAnswer3;
      TextView mTvStubAnswer3 = rootView.findViewById(id);
      if (mTvStubAnswer3 == null) {
        break missingId;
      }

      id = R.id.mTvStubCertificationProblem;
      TextView mTvStubCertificationProblem = rootView.findViewById(id);
      if (mTvStubCertificationProblem == null) {
        break missingId;
      }

      id = R.id.mTvStubQuestion1;
      TextView mTvStubQuestion1 = rootView.findViewById(id);
      if (mTvStubQuestion1 == null) {
        break missingId;
      }

      id = R.id.mTvStubQuestion2;
      TextView mTvStubQuestion2 = rootView.findViewById(id);
      if (mTvStubQuestion2 == null) {
        break missingId;
      }

      id = R.id.mTvStubQuestion3;
      TextView mTvStubQuestion3 = rootView.findViewById(id);
      if (mTvStubQuestion3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast then also requires the root
      // to be a ConstraintLayout.
      return new ModuleMineViewStubCertificationProblemBinding((ConstraintLayout) rootView,
          mTvProblemModify, mTvStubAnswer1, mTvStubAnswer2, mTvStubAnswer3,
          mTvStubCertificationProblem, mTvStubQuestion1, mTvStubQuestion2, mTvStubQuestion3);
    }
    // The name from getResources() is used only for the message; the thrown type is
    // NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
