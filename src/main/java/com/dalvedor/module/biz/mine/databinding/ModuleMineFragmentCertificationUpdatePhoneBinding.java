/*
 * Binds the module_mine_fragment_certification_update_phone layout to a ConstraintLayout root, one
 * Button and one TextView. Both inflate methods end in bind, which requires both views to be
 * present. bind either returns an instance with both fields set or throws, naming the missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentCertificationUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtCode;

  @NonNull
  public final TextView mTvOriginalPhone;

  /**
   * Reached only from bind, after both views have been found.
   */
  private ModuleMineFragmentCertificationUpdatePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtCode, @NonNull TextView mTvOriginalPhone) {
    this.rootView = rootView;
    this.mBtCode = mBtCode;
    this.mTvOriginalPhone = mTvOriginalPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCertificationUpdatePhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCertificationUpdatePhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; if attachToParent is true, the root is added to
    // the parent by hand below, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.module_mine_fragment_certification_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCertificationUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Two lookups in order: if mBtCode is missing, id stays R.id.mBtCode and mTvOriginalPhone is
    // never searched for.
    missingId: {
      id = R.id.mBtCode;
      Button mBtCode = rootView.findViewById(id);
      if (mBtCode == null) {
        break missingId;
      }

      id = R.id.mTvOriginalPhone;
      TextView mTvOriginalPhone = rootView.findViewById(id);
      if (mTvOriginalPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ModuleMineFragmentCertificationUpdatePhoneBinding((ConstraintLayout) rootView,
          mBtCode, mTvOriginalPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
