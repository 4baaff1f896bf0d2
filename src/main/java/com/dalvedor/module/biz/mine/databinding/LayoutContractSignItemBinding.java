/*
 * Holds typed references to the views of the contract sign item layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up sixteen child views by id in a fixed order and stops at the first one it
 * cannot find. When all are found, bind passes them, with the root cast to ShapeConstraintLayout,
 * to the private constructor; otherwise it throws with the resource name of the missing id. The
 * fields never change after construction.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutContractSignItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is a helper that is not drawn, yet bind still requires it to
   * exist like every other view here.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final LinearLayout llDemandInfo;

  @NonNull
  public final LinearLayout llHouseInfo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserTitle;

  @NonNull
  public final TextView tvDemandInfo;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTimeTitle;

  @NonNull
  public final TextView tvSignUser;

  @NonNull
  public final TextView tvSignUserTitle;

  /**
   * Declared as ShapeTextView, so bind needs a view of that class under this id, not just any
   * TextView.
   */
  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup returned non-null, so none of the stored references
   * is null.
   */
  private LayoutContractSignItemBinding(ShapeConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull LinearLayout llDemandInfo,
      @NonNull LinearLayout llHouseInfo, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTitle, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserTitle, @NonNull TextView tvDemandInfo,
      @NonNull TextView tvHouseInfo, @NonNull TextView tvSignTime,
      @NonNull TextView tvSignTimeTitle, @NonNull TextView tvSignUser,
      @NonNull TextView tvSignUserTitle, @NonNull ShapeTextView tvStatus,
      @NonNull ShapeTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.llDemandInfo = llDemandInfo;
    this.llHouseInfo = llHouseInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserTitle = tvCreateUserTitle;
    this.tvDemandInfo = tvDemandInfo;
    this.tvHouseInfo = tvHouseInfo;
    this.tvSignTime = tvSignTime;
    this.tvSignTimeTitle = tvSignTimeTitle;
    this.tvSignUser = tvSignUser;
    this.tvSignUserTitle = tvSignUserTitle;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the ShapeConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
   * is left unattached for the caller to add.
   */
  @NonNull
  public static LayoutContractSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayoutContractSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build LayoutParams for the root from
    // parent while still returning the layout root itself; with true it would return parent, which
    // bind would then try to cast.
    View root = inflater.inflate(R.layout.layout_contract_sign_item, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root keeps the params generated for parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere, but rootView
   * itself must be a ShapeConstraintLayout or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutContractSignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the first missing view is reported: with both tvSignTime and tvTitle absent, id holds
    // tvSignTime's id when the block is left, and the message names it.
    missingId: {
      // findViewById checks rootView itself and then its whole subtree, returning the first view
      // with a matching id.
      id = R.id.centerLine;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.llDemandInfo;
      LinearLayout llDemandInfo = rootView.findViewById(id);
      if (llDemandInfo == null) {
        break missingId;
      }

      id = R.id.llHouseInfo;
      LinearLayout llHouseInfo = rootView.findViewById(id);
      if (llHouseInfo == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeTitle;
      TextView tvCreateTimeTitle = rootView.findViewById(id);
      if (tvCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = rootView.findViewById(id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserTitle;
      TextView tvCreateUserTitle = rootView.findViewById(id);
      if (tvCreateUserTitle == null) {
        break missingId;
      }

      id = R.id.tvDemandInfo;
      TextView tvDemandInfo = rootView.findViewById(id);
      if (tvDemandInfo == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo;
      TextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tvSignTimeTitle;
      TextView tvSignTimeTitle = rootView.findViewById(id);
      if (tvSignTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvSignUser;
      TextView tvSignUser = rootView.findViewById(id);
      if (tvSignUser == null) {
        break missingId;
      }

      id = R.id.tvSignUserTitle;
      TextView tvSignUserTitle = rootView.findViewById(id);
      if (tvSignUserTitle == null) {
        break missingId;
      }

      // The result is assigned to a ShapeTextView, so a plain TextView with this id raises
      // ClassCastException instead of the missing-view exception.
      id = R.id.tvStatus;
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new LayoutContractSignItemBinding((ShapeConstraintLayout) rootView, centerLine,
          llDemandInfo, llHouseInfo, tvCreateTime, tvCreateTimeTitle, tvCreateUser,
          tvCreateUserTitle, tvDemandInfo, tvHouseInfo, tvSignTime, tvSignTimeTitle, tvSignUser,
          tvSignUserTitle, tvStatus, tvTag, tvTitle);
    }
    // id still holds the value from the failing step, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
