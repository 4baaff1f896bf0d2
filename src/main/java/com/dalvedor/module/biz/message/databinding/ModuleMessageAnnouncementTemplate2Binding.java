/*
 * Binds module_message_announcement_template_2, a ConstraintLayout root with one ImageView, mIvBg,
 * and five TextViews exposed as final fields. inflate creates the tree and bind resolves the six
 * ids in field order, from mIvBg through mTvName. bind stops at the first id that findViewById
 * cannot find and throws NullPointerException naming it. Only a tree that has all six yields an
 * instance, through the private constructor.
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

public final class ModuleMessageAnnouncementTemplate2Binding implements ViewBinding {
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
   * Reachable only from bind, after all six lookups returned non-null, so no public field is ever
   * null.
   */
  private ModuleMessageAnnouncementTemplate2Binding(@NonNull ConstraintLayout rootView,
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
  public static ModuleMessageAnnouncementTemplate2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets it shape layout params without adding
    // the view, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.module_message_announcement_template_2, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate2Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    // Example: if mTvContent is the first id not found, id holds R.id.mTvContent when the block is
    // left, and mTvDepartment and mTvName are never searched for.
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

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ModuleMessageAnnouncementTemplate2Binding((ConstraintLayout) rootView, mIvBg,
          mTvAmount, mTvAmountTitle, mTvContent, mTvDepartment, mTvName);
    }
    // The resource name, not the integer id, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
