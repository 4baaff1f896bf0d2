/*
 * Binds the eighteen views of module_demand_activity_detail to public final fields, including four
 * clickable ConstraintLayout rows with their icons, a close icon, a TitleBar and a media
 * controller card with a SeekBar, a pause ImageButton and two time TextViews. Both inflate
 * overloads feed the inflated root to bind. bind searches for each child in declaration order and,
 * unlike the other lookups, takes mParent directly from the root rather than by id. Any child that
 * is not found stops binding with a NullPointerException that names its resource id.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleDemandActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvController;

  @NonNull
  public final ConstraintLayout mClAddCustomer;

  @NonNull
  public final ConstraintLayout mClAddFollow;

  @NonNull
  public final ConstraintLayout mClAddLed;

  @NonNull
  public final ConstraintLayout mClAttachment;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ImageView mIvAddCustomer;

  @NonNull
  public final ImageView mIvAddFollow;

  @NonNull
  public final ImageView mIvAddLed;

  @NonNull
  public final ImageView mIvAttachment;

  @NonNull
  public final ImageView mIvClose;

  /**
   * Refers to the same object as rootView, so getRoot() and mParent are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final SeekBar mediaControllerProgress;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeDuration;

  /**
   * Private, so only bind creates instances. The first argument and mParent are always the same
   * root object.
   */
  private ModuleDemandActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvController, @NonNull ConstraintLayout mClAddCustomer,
      @NonNull ConstraintLayout mClAddFollow, @NonNull ConstraintLayout mClAddLed,
      @NonNull ConstraintLayout mClAttachment, @NonNull ConstraintLayout mClBottom,
      @NonNull ImageView mIvAddCustomer, @NonNull ImageView mIvAddFollow,
      @NonNull ImageView mIvAddLed, @NonNull ImageView mIvAttachment, @NonNull ImageView mIvClose,
      @NonNull ConstraintLayout mParent, @NonNull TitleBar mTitleBar,
      @NonNull SeekBar mediaControllerProgress, @NonNull ImageButton pause,
      @NonNull TextView timeCurrent, @NonNull TextView timeDuration) {
    this.rootView = rootView;
    this.cvController = cvController;
    this.mClAddCustomer = mClAddCustomer;
    this.mClAddFollow = mClAddFollow;
    this.mClAddLed = mClAddLed;
    this.mClAttachment = mClAttachment;
    this.mClBottom = mClBottom;
    this.mIvAddCustomer = mIvAddCustomer;
    this.mIvAddFollow = mIvAddFollow;
    this.mIvAddLed = mIvAddLed;
    this.mIvAttachment = mIvAttachment;
    this.mIvClose = mIvClose;
    this.mParent = mParent;
    this.mTitleBar = mTitleBar;
    this.mediaControllerProgress = mediaControllerProgress;
    this.pause = pause;
    this.timeCurrent = timeCurrent;
    this.timeDuration = timeDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent. The root then carries no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false. The following addView
    // attaches the view when requested, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_demand_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all lookups. A break leaves id set to the view being searched,
    // which the code after the block uses for the error message.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent.
      // Only the first failure in this sequence is named.
      id = R.id.cvController;
      CardView cvController = (CardView) rootView.findViewById(id);
      if (cvController == null) {
        break missingId;
      }

      id = R.id.mClAddCustomer;
      ConstraintLayout mClAddCustomer = (ConstraintLayout) rootView.findViewById(id);
      if (mClAddCustomer == null) {
        break missingId;
      }

      id = R.id.mClAddFollow;
      ConstraintLayout mClAddFollow = (ConstraintLayout) rootView.findViewById(id);
      if (mClAddFollow == null) {
        break missingId;
      }

      id = R.id.mClAddLed;
      ConstraintLayout mClAddLed = (ConstraintLayout) rootView.findViewById(id);
      if (mClAddLed == null) {
        break missingId;
      }

      id = R.id.mClAttachment;
      ConstraintLayout mClAttachment = (ConstraintLayout) rootView.findViewById(id);
      if (mClAttachment == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = (ConstraintLayout) rootView.findViewById(id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mIvAddCustomer;
      ImageView mIvAddCustomer = (ImageView) rootView.findViewById(id);
      if (mIvAddCustomer == null) {
        break missingId;
      }

      id = R.id.mIvAddFollow;
      ImageView mIvAddFollow = (ImageView) rootView.findViewById(id);
      if (mIvAddFollow == null) {
        break missingId;
      }

      id = R.id.mIvAddLed;
      ImageView mIvAddLed = (ImageView) rootView.findViewById(id);
      if (mIvAddLed == null) {
        break missingId;
      }

      id = R.id.mIvAttachment;
      ImageView mIvAttachment = (ImageView) rootView.findViewById(id);
      if (mIvAttachment == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = (ImageView) rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      // The root view itself is the mParent layout.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      // Lookups resume after mParent. The root cast has already run, so a root of another type
      // throws ClassCastException before mTitleBar through timeDuration are checked.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mediaControllerProgress;
      // Typed as SeekBar, so the element with this id must be a SeekBar or a subclass, or this
      // cast throws before the null check.
      SeekBar mediaControllerProgress = (SeekBar) rootView.findViewById(id);
      if (mediaControllerProgress == null) {
        break missingId;
      }

      id = R.id.pause;
      // The element must be an ImageButton. A plain ImageView under this id fails the cast, not
      // the missing-view check.
      ImageButton pause = (ImageButton) rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.timeCurrent;
      TextView timeCurrent = (TextView) rootView.findViewById(id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.timeDuration;
      TextView timeDuration = (TextView) rootView.findViewById(id);
      if (timeDuration == null) {
        break missingId;
      }

      // mParent is passed twice, so both the private rootView and the public mParent field hold
      // the root.
      return new ModuleDemandActivityDetailBinding(mParent, cvController,
          mClAddCustomer, mClAddFollow, mClAddLed, mClAttachment, mClBottom, mIvAddCustomer,
          mIvAddFollow, mIvAddLed, mIvAttachment, mIvClose, mParent, mTitleBar,
          mediaControllerProgress, pause, timeCurrent, timeDuration);
    }
    // Reached only by a break from a failed findViewById. getResourceName turns the stored numeric
    // id into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
