/*
 * Wraps the layout module_house_item_select_staff, whose root is a ConstraintLayout, with typed
 * references to two ImageViews, one TextView and one plain View. inflate builds the layout and
 * passes its root to bind. bind looks up the four ids in order, throws a NullPointerException
 * naming the first one that is absent, and otherwise creates the instance through the private
 * constructor.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleHouseItemSelectStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mCbContact;

  @NonNull
  public final ImageView mIvContact;

  @NonNull
  public final TextView mTvContact;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods; it is read from
   * R.id.view.
   */
  @NonNull
  public final View view;

  private ModuleHouseItemSelectStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mCbContact, @NonNull ImageView mIvContact, @NonNull TextView mTvContact,
      @NonNull View view) {
    this.rootView = rootView;
    this.mCbContact = mCbContact;
    this.mIvContact = mIvContact;
    this.mTvContact = mTvContact;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemSelectStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_house_item_select_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSelectStaffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so the error below reports whichever of mCbContact, mIvContact,
    // mTvContact or view is absent first.
    missingId: {
      id = R.id.mCbContact;
      ImageView mCbContact = rootView.findViewById(id);
      if (mCbContact == null) {
        break missingId;
      }

      id = R.id.mIvContact;
      ImageView mIvContact = rootView.findViewById(id);
      if (mIvContact == null) {
        break missingId;
      }

      id = R.id.mTvContact;
      TextView mTvContact = rootView.findViewById(id);
      if (mTvContact == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ModuleHouseItemSelectStaffBinding((ConstraintLayout) rootView, mCbContact,
          mIvContact, mTvContact, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
