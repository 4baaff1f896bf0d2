/*
 * Binds the item_vr_xhw_photo_img layout: a ConstraintLayout root holding a CheckBox, an ImageView
 * and two TextViews. inflate creates the tree without attaching it and then calls bind. bind looks
 * up the four children by id in the order mCbVR, mIvPhoto, mTvTime, mTvTip. It stops at the first
 * missing one and throws with its resource name; otherwise it returns a binding that holds them
 * all.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemVrXhwPhotoImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbVR;

  @NonNull
  public final ImageView mIvPhoto;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTip;

  /**
   * The constructor is private, so bind is the only way to build an instance. Each argument has
   * already passed its null check there.
   */
  private ItemVrXhwPhotoImgBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox mCbVR,
      @NonNull ImageView mIvPhoto, @NonNull TextView mTvTime, @NonNull TextView mTvTip) {
    this.rootView = rootView;
    this.mCbVR = mCbVR;
    this.mIvPhoto = mIvPhoto;
    this.mTvTime = mTvTime;
    this.mTvTip = mTvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrXhwPhotoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrXhwPhotoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is off. The returned view is the
    // inflated root, and it is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vr_xhw_photo_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrXhwPhotoImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. For a
      // layout lacking mIvPhoto, the search stops there and mTvTime and mTvTip are never looked
      // up.
      id = R.id.mCbVR;
      CheckBox mCbVR = rootView.findViewById(id);
      if (mCbVR == null) {
        break missingId;
      }

      id = R.id.mIvPhoto;
      ImageView mIvPhoto = rootView.findViewById(id);
      if (mIvPhoto == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = rootView.findViewById(id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A missing child is therefore
      // reported before any ClassCastException from a root that is not a ConstraintLayout.
      return new ItemVrXhwPhotoImgBinding((ConstraintLayout) rootView, mCbVR, mIvPhoto, mTvTime,
          mTvTip);
    }
    // The message gives the full resource name of the missing id, for example one ending in
    // ":id/mTvTip" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
