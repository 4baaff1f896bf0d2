/*
 * Wraps the layout module_mine_include_contract_edit_party_b in an object that holds typed
 * references to its root and twenty-one child views: check boxes, constraint rows,
 * ContractItemEditorView fields, images and text views. Either inflate overload builds the layout
 * and hands the new root to bind. A caller can also pass an already inflated root straight to
 * bind. bind looks up every child id in a fixed order and builds an instance only when all of them
 * are found. Otherwise it throws, naming the first id that was absent. The resulting object never
 * changes its references after construction.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

/**
 * getRoot is narrowed from View to LinearLayout because bind casts the root to that type before
 * constructing, so callers get the concrete layout without casting.
 */
public final class ModuleMineIncludeContractEditPartyBBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the view handed out by getRoot; every public field below was
   * found by searching this view and its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mCbSourceCooperation;

  @NonNull
  public final CheckBox mCbSourceOwner;

  @NonNull
  public final ConstraintLayout mClPhone2;

  @NonNull
  public final ConstraintLayout mClPhone3;

  @NonNull
  public final ConstraintLayout mClSourceCooperation;

  @NonNull
  public final ConstraintLayout mClSourceOwner;

  /**
   * The eight ContractItemEditorView fields keep that exact type, so a view of any other class at
   * one of their ids makes bind fail with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ContractItemEditorView mCvBuyerAddress;

  @NonNull
  public final ContractItemEditorView mCvBuyerAmount;

  @NonNull
  public final ContractItemEditorView mCvBuyerId;

  @NonNull
  public final ContractItemEditorView mCvBuyerName;

  @NonNull
  public final ContractItemEditorView mCvBuyerNumber;

  @NonNull
  public final ContractItemEditorView mCvBuyerPhone1;

  @NonNull
  public final ContractItemEditorView mCvBuyerPhone2;

  @NonNull
  public final ContractItemEditorView mCvBuyerPhone3;

  @NonNull
  public final ImageView mIvPhone1;

  @NonNull
  public final ImageView mIvPhone2;

  @NonNull
  public final ImageView mIvPhone3;

  @NonNull
  public final TextView mTvItemStar;

  @NonNull
  public final TextView mTvSource;

  @NonNull
  public final TextView mTvSourceCooperation;

  @NonNull
  public final TextView mTvSourceOwner;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores references and performs no checks of its own.
   */
  private ModuleMineIncludeContractEditPartyBBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mCbSourceCooperation, @NonNull CheckBox mCbSourceOwner,
      @NonNull ConstraintLayout mClPhone2, @NonNull ConstraintLayout mClPhone3,
      @NonNull ConstraintLayout mClSourceCooperation, @NonNull ConstraintLayout mClSourceOwner,
      @NonNull ContractItemEditorView mCvBuyerAddress, @NonNull ContractItemEditorView mCvBuyerAmount,
      @NonNull ContractItemEditorView mCvBuyerId, @NonNull ContractItemEditorView mCvBuyerName,
      @NonNull ContractItemEditorView mCvBuyerNumber, @NonNull ContractItemEditorView mCvBuyerPhone1,
      @NonNull ContractItemEditorView mCvBuyerPhone2, @NonNull ContractItemEditorView mCvBuyerPhone3,
      @NonNull ImageView mIvPhone1, @NonNull ImageView mIvPhone2, @NonNull ImageView mIvPhone3,
      @NonNull TextView mTvItemStar, @NonNull TextView mTvSource,
      @NonNull TextView mTvSourceCooperation, @NonNull TextView mTvSourceOwner) {
    this.rootView = rootView;
    this.mCbSourceCooperation = mCbSourceCooperation;
    this.mCbSourceOwner = mCbSourceOwner;
    this.mClPhone2 = mClPhone2;
    this.mClPhone3 = mClPhone3;
    this.mClSourceCooperation = mClSourceCooperation;
    this.mClSourceOwner = mClSourceOwner;
    this.mCvBuyerAddress = mCvBuyerAddress;
    this.mCvBuyerAmount = mCvBuyerAmount;
    this.mCvBuyerId = mCvBuyerId;
    this.mCvBuyerName = mCvBuyerName;
    this.mCvBuyerNumber = mCvBuyerNumber;
    this.mCvBuyerPhone1 = mCvBuyerPhone1;
    this.mCvBuyerPhone2 = mCvBuyerPhone2;
    this.mCvBuyerPhone3 = mCvBuyerPhone3;
    this.mIvPhone1 = mIvPhone1;
    this.mIvPhone2 = mIvPhone2;
    this.mIvPhone3 = mIvPhone3;
    this.mTvItemStar = mTvItemStar;
    this.mTvSource = mTvSource;
    this.mTvSourceCooperation = mTvSourceCooperation;
    this.mTvSourceOwner = mTvSourceOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ModuleMineIncludeContractEditPartyBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching, so parent only supplies layout params and
   * inflate returns the new root rather than the parent; attachToParent true with a null parent
   * fails at addView with NullPointerException.
   */
  @NonNull
  public static ModuleMineIncludeContractEditPartyBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_include_contract_edit_party_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one brought in by an include tag;
   * findViewById returns the first match found in rootView or beneath it.
   */
  @NonNull
  public static ModuleMineIncludeContractEditPartyBBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Each break skips the return and leaves id holding the lookup that failed; if mClPhone3 were
    // absent, id would equal R.id.mClPhone3 and the remaining fifteen ids would never be checked.
    missingId: {
      id = R.id.mCbSourceCooperation;
      // findViewById is generic, so this assignment casts to CheckBox; a view of another class at
      // this id throws ClassCastException before the null check is reached.
      CheckBox mCbSourceCooperation = rootView.findViewById(id);
      if (mCbSourceCooperation == null) {
        break missingId;
      }

      id = R.id.mCbSourceOwner;
      CheckBox mCbSourceOwner = rootView.findViewById(id);
      if (mCbSourceOwner == null) {
        break missingId;
      }

      id = R.id.mClPhone2;
      ConstraintLayout mClPhone2 = rootView.findViewById(id);
      if (mClPhone2 == null) {
        break missingId;
      }

      id = R.id.mClPhone3;
      ConstraintLayout mClPhone3 = rootView.findViewById(id);
      if (mClPhone3 == null) {
        break missingId;
      }

      id = R.id.mClSourceCooperation;
      ConstraintLayout mClSourceCooperation = rootView.findViewById(id);
      if (mClSourceCooperation == null) {
        break missingId;
      }

      id = R.id.mClSourceOwner;
      ConstraintLayout mClSourceOwner = rootView.findViewById(id);
      if (mClSourceOwner == null) {
        break missingId;
      }

      id = R.id.mCvBuyerAddress;
      ContractItemEditorView mCvBuyerAddress = rootView.findViewById(id);
      if (mCvBuyerAddress == null) {
        break missingId;
      }

      id = R.id.mCvBuyerAmount;
      ContractItemEditorView mCvBuyerAmount = rootView.findViewById(id);
      if (mCvBuyerAmount == null) {
        break missingId;
      }

      id = R.id.mCvBuyerId;
      ContractItemEditorView mCvBuyerId = rootView.findViewById(id);
      if (mCvBuyerId == null) {
        break missingId;
      }

      id = R.id.mCvBuyerName;
      ContractItemEditorView mCvBuyerName = rootView.findViewById(id);
      if (mCvBuyerName == null) {
        break missingId;
      }

      id = R.id.mCvBuyerNumber;
      ContractItemEditorView mCvBuyerNumber = rootView.findViewById(id);
      if (mCvBuyerNumber == null) {
        break missingId;
      }

      id = R.id.mCvBuyerPhone1;
      ContractItemEditorView mCvBuyerPhone1 = rootView.findViewById(id);
      if (mCvBuyerPhone1 == null) {
        break missingId;
      }

      id = R.id.mCvBuyerPhone2;
      ContractItemEditorView mCvBuyerPhone2 = rootView.findViewById(id);
      if (mCvBuyerPhone2 == null) {
        break missingId;
      }

      id = R.id.mCvBuyerPhone3;
      ContractItemEditorView mCvBuyerPhone3 = rootView.findViewById(id);
      if (mCvBuyerPhone3 == null) {
        break missingId;
      }

      id = R.id.mIvPhone1;
      ImageView mIvPhone1 = rootView.findViewById(id);
      if (mIvPhone1 == null) {
        break missingId;
      }

      id = R.id.mIvPhone2;
      ImageView mIvPhone2 = rootView.findViewById(id);
      if (mIvPhone2 == null) {
        break missingId;
      }

      id = R.id.mIvPhone3;
      ImageView mIvPhone3 = rootView.findViewById(id);
      if (mIvPhone3 == null) {
        break missingId;
      }

      id = R.id.mTvItemStar;
      TextView mTvItemStar = rootView.findViewById(id);
      if (mTvItemStar == null) {
        break missingId;
      }

      id = R.id.mTvSource;
      TextView mTvSource = rootView.findViewById(id);
      if (mTvSource == null) {
        break missingId;
      }

      id = R.id.mTvSourceCooperation;
      TextView mTvSourceCooperation = rootView.findViewById(id);
      if (mTvSourceCooperation == null) {
        break missingId;
      }

      id = R.id.mTvSourceOwner;
      TextView mTvSourceOwner = rootView.findViewById(id);
      if (mTvSourceOwner == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; a root of another type fails here
      // with ClassCastException, only after every child lookup has succeeded.
      return new ModuleMineIncludeContractEditPartyBBinding((LinearLayout) rootView,
          mCbSourceCooperation, mCbSourceOwner, mClPhone2, mClPhone3, mClSourceCooperation,
          mClSourceOwner, mCvBuyerAddress, mCvBuyerAmount, mCvBuyerId, mCvBuyerName,
          mCvBuyerNumber, mCvBuyerPhone1, mCvBuyerPhone2, mCvBuyerPhone3, mIvPhone1, mIvPhone2,
          mIvPhone3, mTvItemStar, mTvSource, mTvSourceCooperation, mTvSourceOwner);
    }
    // getResourceName converts the integer id into its package:type/name form, so the message
    // names the view readably instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising this at bind time makes a layout without one of these ids fail immediately, rather
    // than when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
