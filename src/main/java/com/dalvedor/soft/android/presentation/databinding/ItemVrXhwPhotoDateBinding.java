/*
 * Binds the item_vr_xhw_photo_date layout: a ConstraintLayout root with two TextViews, mTvDate and
 * mTvSelectAll. inflate builds the tree and hands it to bind. bind finds both children by id, then
 * either builds the binding or throws with the name of the first id it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemVrXhwPhotoDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvSelectAll;

  private ItemVrXhwPhotoDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvDate,
      @NonNull TextView mTvSelectAll) {
    this.rootView = rootView;
    this.mTvDate = mTvDate;
    this.mTvSelectAll = mTvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrXhwPhotoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrXhwPhotoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // while returning the root itself. addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.item_vr_xhw_photo_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrXhwPhotoDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // mTvDate is looked up first. If both children are absent, only mTvDate is named in the
      // exception.
      id = R.id.mTvDate;
      TextView mTvDate = rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvSelectAll;
      TextView mTvSelectAll = rootView.findViewById(id);
      if (mTvSelectAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. A root of another
      // class throws ClassCastException here.
      return new ItemVrXhwPhotoDateBinding((ConstraintLayout) rootView, mTvDate, mTvSelectAll);
    }
    // getResourceName turns the saved id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
