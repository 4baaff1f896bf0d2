/*
 * Binds the ID-card info layout, a ConstraintLayout root, to an object with nine final view
 * fields: a button, a RelativeLayout, two ContractItemEditorView inputs, four image views and a
 * text view. Both inflate overloads end in bind, which can also be given a tree created elsewhere.
 * bind resolves every child by id in a fixed order before calling the private constructor, so a
 * returned binding has no null field. The first missing id ends the call with an exception naming
 * it.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

public final class ModuleMineFragmentCertificationIdCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtNext;

  /**
   * Declared as RelativeLayout, and the lookup in bind casts to that type. A view of another class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout mClIDImage;

  @NonNull
  public final ContractItemEditorView mCvIDName;

  @NonNull
  public final ContractItemEditorView mCvIDNumber;

  @NonNull
  public final ImageView mIvBackgroundDelete;

  @NonNull
  public final ImageView mIvFrontDelete;

  @NonNull
  public final ImageView mIvIDBackground;

  @NonNull
  public final ImageView mIvIDFront;

  @NonNull
  public final TextView mTvIDImage;

  private ModuleMineFragmentCertificationIdCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtNext, @NonNull RelativeLayout mClIDImage,
      @NonNull ContractItemEditorView mCvIDName,
      @NonNull ContractItemEditorView mCvIDNumber, @NonNull ImageView mIvBackgroundDelete,
      @NonNull ImageView mIvFrontDelete, @NonNull ImageView mIvIDBackground,
      @NonNull ImageView mIvIDFront, @NonNull TextView mTvIDImage) {
    this.rootView = rootView;
    this.mBtNext = mBtNext;
    this.mClIDImage = mClIDImage;
    this.mCvIDName = mCvIDName;
    this.mCvIDNumber = mCvIDNumber;
    this.mIvBackgroundDelete = mIvBackgroundDelete;
    this.mIvFrontDelete = mIvFrontDelete;
    this.mIvIDBackground = mIvIDBackground;
    this.mIvIDFront = mIvIDFront;
    this.mTvIDImage = mTvIDImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCertificationIdCardInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCertificationIdCardInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attachToParent is fixed at false here. The later
    // addView does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.module_mine_fragment_certification_id_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCertificationIdCardInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can report the id that failed.
    int id;
    // Worked case: if the first seven views are present and mIvIDFront is missing, the eighth
    // lookup breaks with id equal to R.id.mIvIDFront. mTvIDImage is never looked up, and the
    // message ends with that view's resource name.
    missingId: {
      id = R.id.mBtNext;
      Button mBtNext = rootView.findViewById(id);
      if (mBtNext == null) {
        break missingId;
      }

      id = R.id.mClIDImage;
      RelativeLayout mClIDImage = rootView.findViewById(id);
      if (mClIDImage == null) {
        break missingId;
      }

      id = R.id.mCvIDName;
      ContractItemEditorView mCvIDName = rootView.findViewById(id);
      if (mCvIDName == null) {
        break missingId;
      }

      id = R.id.mCvIDNumber;
      ContractItemEditorView mCvIDNumber = rootView.findViewById(id);
      if (mCvIDNumber == null) {
        break missingId;
      }

      id = R.id.mIvBackgroundDelete;
      ImageView mIvBackgroundDelete = rootView.findViewById(id);
      if (mIvBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.mIvFrontDelete;
      ImageView mIvFrontDelete = rootView.findViewById(id);
      if (mIvFrontDelete == null) {
        break missingId;
      }

      id = R.id.mIvIDBackground;
      ImageView mIvIDBackground = rootView.findViewById(id);
      if (mIvIDBackground == null) {
        break missingId;
      }

      id = R.id.mIvIDFront;
      ImageView mIvIDFront = rootView.findViewById(id);
      if (mIvIDFront == null) {
        break missingId;
      }

      id = R.id.mTvIDImage;
      TextView mTvIDImage = rootView.findViewById(id);
      if (mTvIDImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces as ClassCastException
      // only after every child was found.
      return new ModuleMineFragmentCertificationIdCardInfoBinding((ConstraintLayout) rootView, mBtNext,
          mClIDImage, mCvIDName, mCvIDNumber, mIvBackgroundDelete, mIvFrontDelete,
          mIvIDBackground, mIvIDFront, mTvIDImage);
    }
    // The resource name is resolved only on the failure path, so a successful bind never calls
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
