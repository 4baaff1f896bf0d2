/*
 * Binds module_message_announcement_template_3, whose root is a ConstraintLayout holding mIvBg as
 * an ImageView and five TextViews. The two inflate overloads create the view tree, and bind
 * resolves the six ids one by one in declaration order. bind returns a filled binding only when
 * every lookup succeeds; the first failed lookup ends the search and is reported by name in a
 * NullPointerException.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageAnnouncementTemplate3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final TextView mTvAmount;

  @NonNull
  public final TextView mTvAmountTitle;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvDepartment;

  @NonNull
  public final TextView mTvName;

  /**
   * Private and called only from bind once all six views were found, which keeps every public
   * field non-null.
   */
  private ModuleMessageAnnouncementTemplate3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvBg, @NonNull TextView mTvAmount, @NonNull TextView mTvAmountTitle,
      @NonNull TextView mTvContent, @NonNull TextView mTvDepartment, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mTvAmount = mTvAmount;
    this.mTvAmountTitle = mTvAmountTitle;
    this.mTvContent = mTvContent;
    this.mTvDepartment = mTvDepartment;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; attaching is done separately below so bind
    // always receives the layout's root.
    View root = inflater.inflate(R.layout.module_message_announcement_template_3, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate3Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    // Example: a tree where only mTvName is missing passes the first five checks and leaves the
    // block with id set to R.id.mTvName.
    missingId: {
      id = R.id.mIvBg;
      ImageView mIvBg = (ImageView) rootView.findViewById(id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mTvAmount;
      TextView mTvAmount = (TextView) rootView.findViewById(id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvAmountTitle;
      TextView mTvAmountTitle = (TextView) rootView.findViewById(id);
      if (mTvAmountTitle == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = (TextView) rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvDepartment;
      TextView mTvDepartment = (TextView) rootView.findViewById(id);
      if (mTvDepartment == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = (TextView) rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      // Each cast, this one included, throws ClassCastException when the view with that id has a
      // different class.
      return new ModuleMessageAnnouncementTemplate3Binding((ConstraintLayout) rootView, mIvBg,
          mTvAmount, mTvAmountTitle, mTvContent, mTvDepartment, mTvName);
    }
    // getResourceName yields the package:type/entry form of id, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
