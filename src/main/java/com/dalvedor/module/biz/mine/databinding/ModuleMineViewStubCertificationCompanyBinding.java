/*
 * Binds the module_mine_view_stub_certification_company layout, whose root ConstraintLayout holds
 * four ImageViews and thirteen TextViews. Both inflate overloads end in bind. bind finds each of
 * the seventeen children by ID in declaration order, then builds an immutable holder. If any child
 * is missing, bind stops at the first one and throws with its resource name. The root itself is
 * exposed only through getRoot.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineViewStubCertificationCompanyBinding implements ViewBinding {
  /**
   * The view bind was called with. Every public field below is a descendant of it, or the view
   * itself, because all lookups start from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCompanyStatus;

  @NonNull
  public final ImageView mIvStubBusinessLicense;

  @NonNull
  public final ImageView mIvStubIDBackground;

  @NonNull
  public final ImageView mIvStubIDFront;

  @NonNull
  public final TextView mTvDealDescription;

  @NonNull
  public final TextView mTvStubBusiness;

  @NonNull
  public final TextView mTvStubBusinessLicense;

  @NonNull
  public final TextView mTvStubBusinessLicenseTitle;

  @NonNull
  public final TextView mTvStubCertificationCompany;

  @NonNull
  public final TextView mTvStubIDFront;

  @NonNull
  public final TextView mTvStubLegalPersonalId;

  @NonNull
  public final TextView mTvStubLegalPersonalIdTitle;

  @NonNull
  public final TextView mTvStubLegalPersonalName;

  @NonNull
  public final TextView mTvStubLegalPersonalNameTitle;

  @NonNull
  public final TextView mTvStubSocialNumber;

  @NonNull
  public final TextView mTvStubSocialNumberTitle;

  @NonNull
  public final TextView mTvWatchProgress;

  /**
   * Argument order must match the call at the end of bind, because most parameters share the types
   * ImageView or TextView; swapping two would still compile but bind each field to the wrong view.
   */
  private ModuleMineViewStubCertificationCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvCompanyStatus, @NonNull ImageView mIvStubBusinessLicense,
      @NonNull ImageView mIvStubIDBackground, @NonNull ImageView mIvStubIDFront,
      @NonNull TextView mTvDealDescription, @NonNull TextView mTvStubBusiness,
      @NonNull TextView mTvStubBusinessLicense, @NonNull TextView mTvStubBusinessLicenseTitle,
      @NonNull TextView mTvStubCertificationCompany, @NonNull TextView mTvStubIDFront,
      @NonNull TextView mTvStubLegalPersonalId, @NonNull TextView mTvStubLegalPersonalIdTitle,
      @NonNull TextView mTvStubLegalPersonalName, @NonNull TextView mTvStubLegalPersonalNameTitle,
      @NonNull TextView mTvStubSocialNumber, @NonNull TextView mTvStubSocialNumberTitle,
      @NonNull TextView mTvWatchProgress) {
    this.rootView = rootView;
    this.mIvCompanyStatus = mIvCompanyStatus;
    this.mIvStubBusinessLicense = mIvStubBusinessLicense;
    this.mIvStubIDBackground = mIvStubIDBackground;
    this.mIvStubIDFront = mIvStubIDFront;
    this.mTvDealDescription = mTvDealDescription;
    this.mTvStubBusiness = mTvStubBusiness;
    this.mTvStubBusinessLicense = mTvStubBusinessLicense;
    this.mTvStubBusinessLicenseTitle = mTvStubBusinessLicenseTitle;
    this.mTvStubCertificationCompany = mTvStubCertificationCompany;
    this.mTvStubIDFront = mTvStubIDFront;
    this.mTvStubLegalPersonalId = mTvStubLegalPersonalId;
    this.mTvStubLegalPersonalIdTitle = mTvStubLegalPersonalIdTitle;
    this.mTvStubLegalPersonalName = mTvStubLegalPersonalName;
    this.mTvStubLegalPersonalNameTitle = mTvStubLegalPersonalNameTitle;
    this.mTvStubSocialNumber = mTvStubSocialNumber;
    this.mTvStubSocialNumberTitle = mTvStubSocialNumberTitle;
    this.mTvWatchProgress = mTvWatchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached, with no parent. The caller is expected to add getRoot to a container.
   */
  @NonNull
  public static ModuleMineViewStubCertificationCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineViewStubCertificationCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes and returns
    // the root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.module_mine_view_stub_certification_company, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineViewStubCertificationCompanyBinding bind(@NonNull View rootView) {
    // Each lookup below first writes its ID here, so the throw after the block can report which
    // view was missing.
    int id;
    // Lookups run in declaration order; a break leaves the block at once, so views later in the
    // order are never searched once one is missing.
    missingId: {
      id = R.id.mIvCompanyStatus;
      ImageView mIvCompanyStatus = rootView.findViewById(id);
      if (mIvCompanyStatus == null) {
        break missingId;
      }

      id = R.id.mIvStubBusinessLicense;
      ImageView mIvStubBusinessLicense = rootView.findViewById(id);
      if (mIvStubBusinessLicense == null) {
        break missingId;
      }

      id = R.id.mIvStubIDBackground;
      ImageView mIvStubIDBackground = rootView.findViewById(id);
      if (mIvStubIDBackground == null) {
        break missingId;
      }

      id = R.id.mIvStubIDFront;
      ImageView mIvStubIDFront = rootView.findViewById(id);
      if (mIvStubIDFront == null) {
        break missingId;
      }

      id = R.id.mTvDealDescription;
      TextView mTvDealDescription = rootView.findViewById(id);
      if (mTvDealDescription == null) {
        break missingId;
      }

      id = R.id.mTvStubBusiness;
      TextView mTvStubBusiness = rootView.findViewById(id);
      if (mTvStubBusiness == null) {
        break missingId;
      }

      id = R.id.mTvStubBusinessLicense;
      TextView mTvStubBusinessLicense = rootView.findViewById(id);
      if (mTvStubBusinessLicense == null) {
        break missingId;
      }

      id = R.id.mTvStubBusinessLicenseTitle;
      TextView mTvStubBusinessLicenseTitle = rootView.findViewById(id);
      if (mTvStubBusinessLicenseTitle == null) {
        break missingId;
      }

      id = R.id.mTvStubCertificationCompany;
      TextView mTvStubCertificationCompany = rootView.findViewById(id);
      if (mTvStubCertificationCompany == null) {
        break missingId;
      }

      // The ImageView mIvStubIDFront and this TextView have separate resource IDs with similar
      // names, so a lookup matching the wrong type would be a layout mistake.
      id = R.id.mTvStubIDFront;
      TextView mTvStubIDFront = rootView.findViewById(id);
      if (mTvStubIDFront == null) {
        break missingId;
      }

      id = R.id.mTvStubLegalPersonalId;
      TextView mTvStubLegalPersonalId = rootView.findViewById(id);
      if (mTvStubLegalPersonalId == null) {
        break missingId;
      }

      id = R.id.mTvStubLegalPersonalIdTitle;
      TextView mTvStubLegalPersonalIdTitle = rootView.findViewById(id);
      if (mTvStubLegalPersonalIdTitle == null) {
        break missingId;
      }

      id = R.id.mTvStubLegalPersonalName;
      TextView mTvStubLegalPersonalName = rootView.findViewById(id);
      if (mTvStubLegalPersonalName == null) {
        break missingId;
      }

      id = R.id.mTvStubLegalPersonalNameTitle;
      TextView mTvStubLegalPersonalNameTitle = rootView.findViewById(id);
      if (mTvStubLegalPersonalNameTitle == null) {
        break missingId;
      }

      id = R.id.mTvStubSocialNumber;
      TextView mTvStubSocialNumber = rootView.findViewById(id);
      if (mTvStubSocialNumber == null) {
        break missingId;
      }

      id = R.id.mTvStubSocialNumberTitle;
      TextView mTvStubSocialNumberTitle = rootView.findViewById(id);
      if (mTvStubSocialNumberTitle == null) {
        break missingId;
      }

      id = R.id.mTvWatchProgress;
      TextView mTvWatchProgress = rootView.findViewById(id);
      if (mTvWatchProgress == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ModuleMineViewStubCertificationCompanyBinding((ConstraintLayout) rootView,
          mIvCompanyStatus, mIvStubBusinessLicense, mIvStubIDBackground, mIvStubIDFront,
          mTvDealDescription, mTvStubBusiness, mTvStubBusinessLicense, mTvStubBusinessLicenseTitle,
          mTvStubCertificationCompany, mTvStubIDFront, mTvStubLegalPersonalId,
          mTvStubLegalPersonalIdTitle, mTvStubLegalPersonalName, mTvStubLegalPersonalNameTitle,
          mTvStubSocialNumber, mTvStubSocialNumberTitle, mTvWatchProgress);
    }
    // For example, if mTvStubSocialNumber is missing, the fourteen lookups before it succeed and
    // id holds R.id.mTvStubSocialNumber. getResourceName then throws Resources.NotFoundException
    // instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report the missing view, so callers that catch only this
    // type still see the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
