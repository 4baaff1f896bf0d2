/*
 * Binds the module_mine_fragment_certification_problem_setting layout to typed fields: a
 * ConstraintLayout root, one Button and six ContractItemEditorView views. Both inflate methods end
 * in bind, and bind also accepts a view that was inflated elsewhere. bind looks up every view by
 * id in a fixed order and builds an instance only if all seven are found, so each public field is
 * non-null once an instance exists. Otherwise it throws, naming the first id that is missing.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

public final class ModuleMineFragmentCertificationProblemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtNext;

  @NonNull
  public final ContractItemEditorView mCvAnswer1;

  @NonNull
  public final ContractItemEditorView mCvAnswer2;

  @NonNull
  public final ContractItemEditorView mCvAnswer3;

  @NonNull
  public final ContractItemEditorView mCvQuestion1;

  @NonNull
  public final ContractItemEditorView mCvQuestion2;

  @NonNull
  public final ContractItemEditorView mCvQuestion3;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ModuleMineFragmentCertificationProblemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtNext, @NonNull ContractItemEditorView mCvAnswer1,
      @NonNull ContractItemEditorView mCvAnswer2, @NonNull ContractItemEditorView mCvAnswer3,
      @NonNull ContractItemEditorView mCvQuestion1, @NonNull ContractItemEditorView mCvQuestion2,
      @NonNull ContractItemEditorView mCvQuestion3) {
    this.rootView = rootView;
    this.mBtNext = mBtNext;
    this.mCvAnswer1 = mCvAnswer1;
    this.mCvAnswer2 = mCvAnswer2;
    this.mCvAnswer3 = mCvAnswer3;
    this.mCvQuestion1 = mCvQuestion1;
    this.mCvQuestion2 = mCvQuestion2;
    this.mCvQuestion3 = mCvQuestion3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCertificationProblemSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not resolved against any
    // container, so callers that know the parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCertificationProblemSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false, so the parent only supplies layout parameters;
    // attaching is done by the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_fragment_certification_problem_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCertificationProblemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id still set to the failed lookup; e.g.
    // if mCvAnswer2 is absent, mBtNext and mCvAnswer1 are found first and the message names
    // mCvAnswer2.
    missingId: {
      id = R.id.mBtNext;
      Button mBtNext = rootView.findViewById(id);
      if (mBtNext == null) {
        break missingId;
      }

      id = R.id.mCvAnswer1;
      ContractItemEditorView mCvAnswer1 = rootView.findViewById(id);
      if (mCvAnswer1 == null) {
        break missingId;
      }

      id = R.id.mCvAnswer2;
      ContractItemEditorView mCvAnswer2 = rootView.findViewById(id);
      if (mCvAnswer2 == null) {
        break missingId;
      }

      id = R.id.mCvAnswer3;
      ContractItemEditorView mCvAnswer3 = rootView.findViewById(id);
      if (mCvAnswer3 == null) {
        break missingId;
      }

      id = R.id.mCvQuestion1;
      ContractItemEditorView mCvQuestion1 = rootView.findViewById(id);
      if (mCvQuestion1 == null) {
        break missingId;
      }

      id = R.id.mCvQuestion2;
      ContractItemEditorView mCvQuestion2 = rootView.findViewById(id);
      if (mCvQuestion2 == null) {
        break missingId;
      }

      id = R.id.mCvQuestion3;
      ContractItemEditorView mCvQuestion3 = rootView.findViewById(id);
      if (mCvQuestion3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new ModuleMineFragmentCertificationProblemSettingBinding((ConstraintLayout) rootView,
          mBtNext, mCvAnswer1, mCvAnswer2, mCvAnswer3, mCvQuestion1, mCvQuestion2, mCvQuestion3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
