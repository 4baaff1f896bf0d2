/*
 * Binds the activity_adjust_price layout to typed view references. inflate builds the tree and
 * hands its root to bind, which finds each of twenty-seven required child views by ID and passes
 * them, with the root, to the private constructor. The finished object holds only final
 * references, so it has no state beyond the views found at bind time. bind also works on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout and every listed ID is present;
 * otherwise it throws before any binding object exists.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityAdjustPriceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, etReason and etTotalPrice are the text inputs bound here; each is non-null once
   * bind has returned.
   */
  @NonNull
  public final ShapeEditText etFloorPrice;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ShapeEditText etTotalPrice;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llStaff;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as an ImageView despite its tv prefix, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvFloorPriceDesc;

  @NonNull
  public final TextView tvFloorPriceLabel;

  @NonNull
  public final TextView tvFloorPriceRequired;

  @NonNull
  public final TextView tvFloorPriceUnit;

  @NonNull
  public final TextView tvFloorPriceUnitPrice;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTitleReason;

  @NonNull
  public final TextView tvTitleRule;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceDesc;

  @NonNull
  public final TextView tvTotalPriceRequired;

  @NonNull
  public final TextView tvTotalPriceUnit;

  @NonNull
  public final TextView tvTotalPriceUnitPrice;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * constructor stores the references without checking or changing the views.
   */
  private ActivityAdjustPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etFloorPrice, @NonNull EditText etReason,
      @NonNull ShapeEditText etTotalPrice, @NonNull ConstraintLayout llInfo,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llStaff, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull ImageView tvArrow, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvFloorPriceDesc, @NonNull TextView tvFloorPriceLabel,
      @NonNull TextView tvFloorPriceRequired, @NonNull TextView tvFloorPriceUnit,
      @NonNull TextView tvFloorPriceUnitPrice, @NonNull TextView tvInfo, @NonNull TextView tvMust,
      @NonNull TextView tvRecord, @NonNull TextView tvRule, @NonNull TextView tvStaff,
      @NonNull TextView tvTitleReason, @NonNull TextView tvTitleRule,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceDesc,
      @NonNull TextView tvTotalPriceRequired, @NonNull TextView tvTotalPriceUnit,
      @NonNull TextView tvTotalPriceUnitPrice) {
    // Assignments follow the parameter order, which matches the argument order in bind; adding a
    // view means keeping the field, the parameter and the bind call aligned.
    this.rootView = rootView;
    this.etFloorPrice = etFloorPrice;
    this.etReason = etReason;
    this.etTotalPrice = etTotalPrice;
    this.llInfo = llInfo;
    this.llRecord = llRecord;
    this.llStaff = llStaff;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvArrow = tvArrow;
    this.tvConfirm = tvConfirm;
    this.tvFloorPriceDesc = tvFloorPriceDesc;
    this.tvFloorPriceLabel = tvFloorPriceLabel;
    this.tvFloorPriceRequired = tvFloorPriceRequired;
    this.tvFloorPriceUnit = tvFloorPriceUnit;
    this.tvFloorPriceUnitPrice = tvFloorPriceUnitPrice;
    this.tvInfo = tvInfo;
    this.tvMust = tvMust;
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
    this.tvStaff = tvStaff;
    this.tvTitleReason = tvTitleReason;
    this.tvTitleRule = tvTitleRule;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceDesc = tvTotalPriceDesc;
    this.tvTotalPriceRequired = tvTotalPriceRequired;
    this.tvTotalPriceUnit = tvTotalPriceUnit;
    this.tvTotalPriceUnitPrice = tvTotalPriceUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAdjustPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAdjustPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A given parent is used only to build the root's
    // layout params, and attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_adjust_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached, because addView ran
    // first.
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustPriceBinding bind(@NonNull View rootView) {
    // Look up every required view; on the first miss, report its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the first view not found. For example, if etFloorPrice and etReason are
    // found but etTotalPrice is not, the message names etTotalPrice and no later lookup runs.
    missingId: {
      id = R.id.etFloorPrice;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this ID but a different class fails with ClassCastException rather
      // than returning null.
      ShapeEditText etFloorPrice = rootView.findViewById(id);
      if (etFloorPrice == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etTotalPrice;
      ShapeEditText etTotalPrice = rootView.findViewById(id);
      if (etTotalPrice == null) {
        break missingId;
      }

      id = R.id.llInfo;
      ConstraintLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llStaff;
      LinearLayout llStaff = rootView.findViewById(id);
      if (llStaff == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This lookup expects an ImageView for this ID, matching the field's declared type.
      id = R.id.tvArrow;
      ImageView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFloorPriceDesc;
      TextView tvFloorPriceDesc = rootView.findViewById(id);
      if (tvFloorPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvFloorPriceLabel;
      TextView tvFloorPriceLabel = rootView.findViewById(id);
      if (tvFloorPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvFloorPriceRequired;
      TextView tvFloorPriceRequired = rootView.findViewById(id);
      if (tvFloorPriceRequired == null) {
        break missingId;
      }

      id = R.id.tvFloorPriceUnit;
      TextView tvFloorPriceUnit = rootView.findViewById(id);
      if (tvFloorPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvFloorPriceUnitPrice;
      TextView tvFloorPriceUnitPrice = rootView.findViewById(id);
      if (tvFloorPriceUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStaff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tvTitleReason;
      TextView tvTitleReason = rootView.findViewById(id);
      if (tvTitleReason == null) {
        break missingId;
      }

      id = R.id.tvTitleRule;
      TextView tvTitleRule = rootView.findViewById(id);
      if (tvTitleRule == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceDesc;
      TextView tvTotalPriceDesc = rootView.findViewById(id);
      if (tvTotalPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceRequired;
      TextView tvTotalPriceRequired = rootView.findViewById(id);
      if (tvTotalPriceRequired == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceUnit;
      TextView tvTotalPriceUnit = rootView.findViewById(id);
      if (tvTotalPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceUnitPrice;
      TextView tvTotalPriceUnitPrice = rootView.findViewById(id);
      if (tvTotalPriceUnitPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed. The cast requires the root itself to
      // be a ConstraintLayout and throws ClassCastException otherwise, even if every child was
      // found.
      return new ActivityAdjustPriceBinding((ConstraintLayout) rootView, etFloorPrice, etReason,
          etTotalPrice, llInfo, llRecord, llStaff, rvList, titleBar, tvArrow, tvConfirm,
          tvFloorPriceDesc, tvFloorPriceLabel, tvFloorPriceRequired, tvFloorPriceUnit,
          tvFloorPriceUnitPrice, tvInfo, tvMust, tvRecord, tvRule, tvStaff, tvTitleReason,
          tvTitleRule, tvTotalPrice, tvTotalPriceDesc, tvTotalPriceRequired, tvTotalPriceUnit,
          tvTotalPriceUnitPrice);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, whichever
    // ID was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
