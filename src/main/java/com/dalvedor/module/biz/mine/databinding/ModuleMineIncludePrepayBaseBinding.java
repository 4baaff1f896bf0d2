/*
 * Binds the layout module_mine_include_prepay_base to eleven PrePayItemView references plus its
 * ConstraintLayout root. The inflate overloads create the layout and pass it to bind, or a caller
 * binds an existing root directly. bind checks the ids in a fixed order and constructs the object
 * only when every one resolves. The first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.prepay.PrePayItemView;

public final class ModuleMineIncludePrepayBaseBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; all the item views were located by searching beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child here shares the type PrePayItemView, so each lookup in bind casts to that class,
   * and a different view class at any id throws ClassCastException.
   */
  @NonNull
  public final PrePayItemView mPvCounselorServe;

  @NonNull
  public final PrePayItemView mPvErp;

  @NonNull
  public final PrePayItemView mPvGm;

  @NonNull
  public final PrePayItemView mPvHouseCollect;

  @NonNull
  public final PrePayItemView mPvMarketServe;

  @NonNull
  public final PrePayItemView mPvPhone;

  @NonNull
  public final PrePayItemView mPvPosterServe;

  @NonNull
  public final PrePayItemView mPvVRCamera;

  @NonNull
  public final PrePayItemView mPvVRServe;

  @NonNull
  public final PrePayItemView mPvWeb;

  @NonNull
  public final PrePayItemView mPvWz;

  /**
   * Reachable only through bind, so all eleven arguments are non-null by the time they are stored.
   */
  private ModuleMineIncludePrepayBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrePayItemView mPvCounselorServe, @NonNull PrePayItemView mPvErp,
      @NonNull PrePayItemView mPvGm, @NonNull PrePayItemView mPvHouseCollect,
      @NonNull PrePayItemView mPvMarketServe, @NonNull PrePayItemView mPvPhone,
      @NonNull PrePayItemView mPvPosterServe, @NonNull PrePayItemView mPvVRCamera,
      @NonNull PrePayItemView mPvVRServe, @NonNull PrePayItemView mPvWeb,
      @NonNull PrePayItemView mPvWz) {
    this.rootView = rootView;
    this.mPvCounselorServe = mPvCounselorServe;
    this.mPvErp = mPvErp;
    this.mPvGm = mPvGm;
    this.mPvHouseCollect = mPvHouseCollect;
    this.mPvMarketServe = mPvMarketServe;
    this.mPvPhone = mPvPhone;
    this.mPvPosterServe = mPvPosterServe;
    this.mPvVRCamera = mPvVRCamera;
    this.mPvVRServe = mPvVRServe;
    this.mPvWeb = mPvWeb;
    this.mPvWz = mPvWz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params; add getRoot() to a container
   * before it can be shown.
   */
  @NonNull
  public static ModuleMineIncludePrepayBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineIncludePrepayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the root, not the parent, is returned; parent
    // must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.module_mine_include_prepay_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineIncludePrepayBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // A break leaves id set to the failing lookup; if mPvVRCamera were absent, id would hold
    // R.id.mPvVRCamera and mPvVRServe, mPvWeb and mPvWz would never be checked.
    missingId: {
      id = R.id.mPvCounselorServe;
      PrePayItemView mPvCounselorServe = rootView.findViewById(id);
      if (mPvCounselorServe == null) {
        break missingId;
      }

      id = R.id.mPvErp;
      PrePayItemView mPvErp = rootView.findViewById(id);
      if (mPvErp == null) {
        break missingId;
      }

      id = R.id.mPvGm;
      PrePayItemView mPvGm = rootView.findViewById(id);
      if (mPvGm == null) {
        break missingId;
      }

      id = R.id.mPvHouseCollect;
      PrePayItemView mPvHouseCollect = rootView.findViewById(id);
      if (mPvHouseCollect == null) {
        break missingId;
      }

      id = R.id.mPvMarketServe;
      PrePayItemView mPvMarketServe = rootView.findViewById(id);
      if (mPvMarketServe == null) {
        break missingId;
      }

      id = R.id.mPvPhone;
      PrePayItemView mPvPhone = rootView.findViewById(id);
      if (mPvPhone == null) {
        break missingId;
      }

      id = R.id.mPvPosterServe;
      PrePayItemView mPvPosterServe = rootView.findViewById(id);
      if (mPvPosterServe == null) {
        break missingId;
      }

      id = R.id.mPvVRCamera;
      PrePayItemView mPvVRCamera = rootView.findViewById(id);
      if (mPvVRCamera == null) {
        break missingId;
      }

      id = R.id.mPvVRServe;
      PrePayItemView mPvVRServe = rootView.findViewById(id);
      if (mPvVRServe == null) {
        break missingId;
      }

      id = R.id.mPvWeb;
      PrePayItemView mPvWeb = rootView.findViewById(id);
      if (mPvWeb == null) {
        break missingId;
      }

      id = R.id.mPvWz;
      PrePayItemView mPvWz = rootView.findViewById(id);
      if (mPvWz == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were found.
      return new ModuleMineIncludePrepayBaseBinding((ConstraintLayout) rootView, mPvCounselorServe,
          mPvErp, mPvGm, mPvHouseCollect, mPvMarketServe, mPvPhone, mPvPosterServe, mPvVRCamera,
          mPvVRServe, mPvWeb, mPvWz);
    }
    // The resource name, rather than the raw integer, goes into the exception message so the
    // absent view can be identified from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
