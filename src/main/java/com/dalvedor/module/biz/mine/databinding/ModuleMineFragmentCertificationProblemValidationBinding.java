/*
 * Binds the module_mine_fragment_certification_problem_validation layout to typed fields: two
 * Buttons, three EditTexts, one ImageView, ten TextViews and three plain Views under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind, and
 * bind can also be called on a tree that already exists. bind checks all nineteen ids in
 * declaration order and returns an instance only when every one resolves. The first id that cannot
 * be found is reported by resource name in a NullPointerException, so any public field of an
 * instance can be used without a null check.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentCertificationProblemValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtLastStep;

  @NonNull
  public final Button mBtSubmit;

  @NonNull
  public final EditText mEtAnswer1;

  @NonNull
  public final EditText mEtAnswer2;

  @NonNull
  public final EditText mEtAnswer3;

  @NonNull
  public final ImageView mIvWaining;

  @NonNull
  public final TextView mTvQuestion1;

  @NonNull
  public final TextView mTvQuestion2;

  @NonNull
  public final TextView mTvQuestion3;

  /**
   * The mTvValidation* text views are looked up by their own ids, separately from the mTvQuestion*
   * views, and each has its own null check in bind.
   */
  @NonNull
  public final TextView mTvValidationAnswer1;

  @NonNull
  public final TextView mTvValidationAnswer2;

  @NonNull
  public final TextView mTvValidationAnswer3;

  @NonNull
  public final TextView mTvValidationQuestion1;

  @NonNull
  public final TextView mTvValidationQuestion2;

  @NonNull
  public final TextView mTvValidationQuestion3;

  @NonNull
  public final TextView mTvWarning;

  /**
   * mView0 to mView2 are typed as plain View, so any view class with these ids satisfies the
   * lookup, but callers get no widget-specific methods through these fields.
   */
  @NonNull
  public final View mView0;

  @NonNull
  public final View mView1;

  @NonNull
  public final View mView2;

  /**
   * Only bind calls this constructor, so each of the nineteen arguments is known to be non-null
   * before it is stored.
   */
  private ModuleMineFragmentCertificationProblemValidationBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button mBtLastStep, @NonNull Button mBtSubmit,
      @NonNull EditText mEtAnswer1, @NonNull EditText mEtAnswer2, @NonNull EditText mEtAnswer3,
      @NonNull ImageView mIvWaining, @NonNull TextView mTvQuestion1, @NonNull TextView mTvQuestion2,
      @NonNull TextView mTvQuestion3, @NonNull TextView mTvValidationAnswer1,
      @NonNull TextView mTvValidationAnswer2, @NonNull TextView mTvValidationAnswer3,
      @NonNull TextView mTvValidationQuestion1, @NonNull TextView mTvValidationQuestion2,
      @NonNull TextView mTvValidationQuestion3, @NonNull TextView mTvWarning, @NonNull View mView0,
      @NonNull View mView1, @NonNull View mView2) {
    this.rootView = rootView;
    this.mBtLastStep = mBtLastStep;
    this.mBtSubmit = mBtSubmit;
    this.mEtAnswer1 = mEtAnswer1;
    this.mEtAnswer2 = mEtAnswer2;
    this.mEtAnswer3 = mEtAnswer3;
    this.mIvWaining = mIvWaining;
    this.mTvQuestion1 = mTvQuestion1;
    this.mTvQuestion2 = mTvQuestion2;
    this.mTvQuestion3 = mTvQuestion3;
    this.mTvValidationAnswer1 = mTvValidationAnswer1;
    this.mTvValidationAnswer2 = mTvValidationAnswer2;
    this.mTvValidationAnswer3 = mTvValidationAnswer3;
    this.mTvValidationQuestion1 = mTvValidationQuestion1;
    this.mTvValidationQuestion2 = mTvValidationQuestion2;
    this.mTvValidationQuestion3 = mTvValidationQuestion3;
    this.mTvWarning = mTvWarning;
    this.mView0 = mView0;
    this.mView1 = mView1;
    this.mView2 = mView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCertificationProblemValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not applied against a container;
    // pass the parent through the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCertificationProblemValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, with attach forced to false; the
    // optional attach below calls addView directly, so a null parent together with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.module_mine_fragment_certification_problem_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCertificationProblemValidationBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. For example, if mTvWarning is absent, the fifteen
    // lookups before it succeed, id ends as R.id.mTvWarning, and the three mView lookups never
    // run. If both mEtAnswer3 and mView1 were missing, only mEtAnswer3 would be reported.
    missingId: {
      id = R.id.mBtLastStep;
      Button mBtLastStep = rootView.findViewById(id);
      if (mBtLastStep == null) {
        break missingId;
      }

      id = R.id.mBtSubmit;
      Button mBtSubmit = rootView.findViewById(id);
      if (mBtSubmit == null) {
        break missingId;
      }

      id = R.id.mEtAnswer1;
      EditText mEtAnswer1 = rootView.findViewById(id);
      if (mEtAnswer1 == null) {
        break missingId;
      }

      id = R.id.mEtAnswer2;
      EditText mEtAnswer2 = rootView.findViewById(id);
      if (mEtAnswer2 == null) {
        break missingId;
      }

      id = R.id.mEtAnswer3;
      EditText mEtAnswer3 = rootView.findViewById(id);
      if (mEtAnswer3 == null) {
        break missingId;
      }

      id = R.id.mIvWaining;
      ImageView mIvWaining = rootView.findViewById(id);
      if (mIvWaining == null) {
        break missingId;
      }

      id = R.id.mTvQuestion1;
      TextView mTvQuestion1 = rootView.findViewById(id);
      if (mTvQuestion1 == null) {
        break missingId;
      }

      id = R.id.mTvQuestion2;
      TextView mTvQuestion2 = rootView.findViewById(id);
      if (mTvQuestion2 == null) {
        break missingId;
      }

      id = R.id.mTvQuestion3;
      TextView mTvQuestion3 = rootView.findViewById(id);
      if (mTvQuestion3 == null) {
        break missingId;
      }

      id = R.id.mTvValidationAnswer1;
      TextView mTvValidationAnswer1 = rootView.findViewById(id);
      if (mTvValidationAnswer1 == null) {
        break missingId;
      }

      id = R.id.mTvValidationAnswer2;
      TextView mTvValidationAnswer2 = rootView.findViewById(id);
      if (mTvValidationAnswer2 == null) {
        break missingId;
      }

      id = R.id.mTvValidationAnswer3;
      TextView mTvValidationAnswer3 = rootView.findViewById(id);
      if (mTvValidationAnswer3 == null) {
        break missingId;
      }

      id = R.id.mTvValidationQuestion1;
      TextView mTvValidationQuestion1 = rootView.findViewById(id);
      if (mTvValidationQuestion1 == null) {
        break missingId;
      }

      id = R.id.mTvValidationQuestion2;
      TextView mTvValidationQuestion2 = rootView.findViewById(id);
      if (mTvValidationQuestion2 == null) {
        break missingId;
      }

      id = R.id.mTvValidationQuestion3;
      TextView mTvValidationQuestion3 = rootView.findViewById(id);
      if (mTvValidationQuestion3 == null) {
        break missingId;
      }

      id = R.id.mTvWarning;
      TextView mTvWarning = rootView.findViewById(id);
      if (mTvWarning == null) {
        break missingId;
      }

      id = R.id.mView0;
      View mView0 = rootView.findViewById(id);
      if (mView0 == null) {
        break missingId;
      }

      id = R.id.mView1;
      View mView1 = rootView.findViewById(id);
      if (mView1 == null) {
        break missingId;
      }

      id = R.id.mView2;
      View mView2 = rootView.findViewById(id);
      if (mView2 == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order; several parameters
      // share a type, so a swap would still compile but would bind fields to the wrong views.
      return new ModuleMineFragmentCertificationProblemValidationBinding((ConstraintLayout) rootView,
          mBtLastStep, mBtSubmit, mEtAnswer1, mEtAnswer2, mEtAnswer3, mIvWaining, mTvQuestion1,
          mTvQuestion2, mTvQuestion3, mTvValidationAnswer1, mTvValidationAnswer2,
          mTvValidationAnswer3, mTvValidationQuestion1, mTvValidationQuestion2,
          mTvValidationQuestion3, mTvWarning, mView0, mView1, mView2);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // gives a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
