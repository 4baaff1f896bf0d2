/*
 * Gives typed access to the module_message_item_announcement_deal layout, whose ConstraintLayout
 * root holds a date and a title text view. The inflate overloads build the tree and pass it to
 * bind. bind finds both views by id and wraps them with the root.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemAnnouncementDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvDealDate;

  @NonNull
  public final TextView mTvDealTitle;

  /**
   * Private so that instances come only from bind once both text views are found.
   */
  private ModuleMessageItemAnnouncementDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvDealDate, @NonNull TextView mTvDealTitle) {
    this.rootView = rootView;
    this.mTvDealDate = mTvDealDate;
    this.mTvDealTitle = mTvDealTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemAnnouncementDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemAnnouncementDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied while attaching stays manual. attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_message_item_announcement_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemAnnouncementDealBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The date is checked first; if it is missing, the title is never looked up and the exception
    // names mTvDealDate.
    missingId: {
      id = R.id.mTvDealDate;
      TextView mTvDealDate = rootView.findViewById(id);
      if (mTvDealDate == null) {
        break missingId;
      }

      id = R.id.mTvDealTitle;
      TextView mTvDealTitle = rootView.findViewById(id);
      if (mTvDealTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ModuleMessageItemAnnouncementDealBinding((ConstraintLayout) rootView, mTvDealDate,
          mTvDealTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
