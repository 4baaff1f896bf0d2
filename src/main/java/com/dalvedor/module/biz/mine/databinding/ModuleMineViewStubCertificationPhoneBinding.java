/*
 * Turns one layout resource into a holder of a ConstraintLayout root and four TextView children.
 * Both inflate overloads end in bind, which looks up each child by id and either builds the holder
 * or throws, so an instance exists only with all fields set.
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

public final class ModuleMineViewStubCertificationPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvPhoneModify;

  @NonNull
  public final TextView mTvStubCertificationPhone;

  @NonNull
  public final TextView mTvStubPhone;

  @NonNull
  public final TextView mTvStubPhoneTitle;

  private ModuleMineViewStubCertificationPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvPhoneModify, @NonNull TextView mTvStubCertificationPhone,
      @NonNull TextView mTvStubPhone, @NonNull TextView mTvStubPhoneTitle) {
    this.rootView = rootView;
    this.mTvPhoneModify = mTvPhoneModify;
    this.mTvStubCertificationPhone = mTvStubCertificationPhone;
    this.mTvStubPhone = mTvStubPhone;
    this.mTvStubPhoneTitle = mTvStubPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineViewStubCertificationPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineViewStubCertificationPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching happens below, so passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.module_mine_view_stub_certification_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineViewStubCertificationPhoneBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.mTvPhoneModify;
      TextView mTvPhoneModify = rootView.findViewById(id);
      if (mTvPhoneModify == null) {
        break missingId;
      }

      id = R.id.mTvStubCertificationPhone;
      TextView mTvStubCertificationPhone = rootView.findViewById(id);
      if (mTvStubCertificationPhone == null) {
        break missingId;
      }

      id = R.id.mTvStubPhone;
      TextView mTvStubPhone = rootView.findViewById(id);
      if (mTvStubPhone == null) {
        break missingId;
      }

      id = R.id.mTvStubPhoneTitle;
      TextView mTvStubPhoneTitle = rootView.findViewById(id);
      if (mTvStubPhoneTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups.
      return new ModuleMineViewStubCertificationPhoneBinding((ConstraintLayout) rootView,
          mTvPhoneModify, mTvStubCertificationPhone, mTvStubPhone, mTvStubPhoneTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
