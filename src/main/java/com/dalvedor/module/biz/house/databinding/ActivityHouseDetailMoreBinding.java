/*
 * Holds typed references to the views of the activity_house_detail_more layout, so callers reach
 * them through final fields instead of repeated lookups. An instance comes from inflate, which
 * builds the view tree and hands it to bind, or from bind called directly on a tree that already
 * exists. bind looks up fifteen child ids: six LinearLayouts, one TitleBar and eight TextViews. It
 * either returns an instance with every field set or throws, so no field of an existing instance
 * is null. The root of the tree must itself be a LinearLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance stays tied to the one view tree it was bound to.
 */
public final class ActivityHouseDetailMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAvailableTime;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llCertificateNumber;

  @NonNull
  public final LinearLayout llConcludedTime;

  @NonNull
  public final LinearLayout llPriceCondition;

  @NonNull
  public final LinearLayout llRentStartTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAvailableTime;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvConcludedTime;

  @NonNull
  public final TextView tvHouseSource;

  @NonNull
  public final TextView tvHouseStructure;

  @NonNull
  public final TextView tvPriceCondition;

  @NonNull
  public final TextView tvRentStartTime;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The parameters are positional, and several share a type (six LinearLayouts, eight TextViews),
   * so swapping two of them in the call from bind would still compile but would bind the wrong
   * views.
   */
  private ActivityHouseDetailMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAvailableTime, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llCertificateNumber, @NonNull LinearLayout llConcludedTime,
      @NonNull LinearLayout llPriceCondition, @NonNull LinearLayout llRentStartTime,
      @NonNull TitleBar titleBar, @NonNull TextView tvAvailableTime,
      @NonNull TextView tvCertificate, @NonNull TextView tvCertificateNumber,
      @NonNull TextView tvConcludedTime, @NonNull TextView tvHouseSource,
      @NonNull TextView tvHouseStructure, @NonNull TextView tvPriceCondition,
      @NonNull TextView tvRentStartTime) {
    this.rootView = rootView;
    this.llAvailableTime = llAvailableTime;
    this.llCertificate = llCertificate;
    this.llCertificateNumber = llCertificateNumber;
    this.llConcludedTime = llConcludedTime;
    this.llPriceCondition = llPriceCondition;
    this.llRentStartTime = llRentStartTime;
    this.titleBar = titleBar;
    this.tvAvailableTime = tvAvailableTime;
    this.tvCertificate = tvCertificate;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvConcludedTime = tvConcludedTime;
    this.tvHouseSource = tvHouseSource;
    this.tvHouseStructure = tvHouseStructure;
    this.tvPriceCondition = tvPriceCondition;
    this.tvRentStartTime = tvRentStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container, and the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent is still used to build
    // layout parameters for the root. Attaching happens afterwards through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_house_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailMoreBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the block is left with id still
    // naming that view, and the code after the block turns it into the error message.
    int id;
    // The labeled block is the single exit for every failed lookup: a break reaches only the throw
    // below, while success returns from inside the block.
    missingId: {
      id = R.id.llAvailableTime;
      // Lookups run in a fixed order, so when several ids are missing, the error names the first
      // in this order; for example, if both llCertificate and tvTime-style text views are absent,
      // llCertificate is reported.
      LinearLayout llAvailableTime = rootView.findViewById(id);
      if (llAvailableTime == null) {
        break missingId;
      }

      id = R.id.llCertificate;
      LinearLayout llCertificate = rootView.findViewById(id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llCertificateNumber;
      LinearLayout llCertificateNumber = rootView.findViewById(id);
      if (llCertificateNumber == null) {
        break missingId;
      }

      id = R.id.llConcludedTime;
      LinearLayout llConcludedTime = rootView.findViewById(id);
      if (llConcludedTime == null) {
        break missingId;
      }

      id = R.id.llPriceCondition;
      LinearLayout llPriceCondition = rootView.findViewById(id);
      if (llPriceCondition == null) {
        break missingId;
      }

      id = R.id.llRentStartTime;
      LinearLayout llRentStartTime = rootView.findViewById(id);
      if (llRentStartTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAvailableTime;
      TextView tvAvailableTime = rootView.findViewById(id);
      if (tvAvailableTime == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      TextView tvCertificate = rootView.findViewById(id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvCertificateNumber;
      TextView tvCertificateNumber = rootView.findViewById(id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tvConcludedTime;
      TextView tvConcludedTime = rootView.findViewById(id);
      if (tvConcludedTime == null) {
        break missingId;
      }

      id = R.id.tvHouseSource;
      TextView tvHouseSource = rootView.findViewById(id);
      if (tvHouseSource == null) {
        break missingId;
      }

      id = R.id.tvHouseStructure;
      TextView tvHouseStructure = rootView.findViewById(id);
      if (tvHouseStructure == null) {
        break missingId;
      }

      id = R.id.tvPriceCondition;
      TextView tvPriceCondition = rootView.findViewById(id);
      if (tvPriceCondition == null) {
        break missingId;
      }

      id = R.id.tvRentStartTime;
      TextView tvRentStartTime = rootView.findViewById(id);
      if (tvRentStartTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type fails here with
      // ClassCastException, and only after all fifteen lookups have succeeded.
      return new ActivityHouseDetailMoreBinding((LinearLayout) rootView, llAvailableTime,
          llCertificate, llCertificateNumber, llConcludedTime, llPriceCondition, llRentStartTime,
          titleBar, tvAvailableTime, tvCertificate, tvCertificateNumber, tvConcludedTime,
          tvHouseSource, tvHouseStructure, tvPriceCondition, tvRentStartTime);
    }
    // Reached only through a break. getResourceName yields the full package:id/name form, for
    // example ending in id/tvHouseSource when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause, and callers
    // must not count on catching a checked type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
