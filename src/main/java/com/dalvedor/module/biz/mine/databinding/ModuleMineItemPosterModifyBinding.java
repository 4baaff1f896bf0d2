/*
 * Binds the poster modify item: a ConstraintLayout root containing two ImageViews and a TextView.
 * Both inflate overloads produce the view tree and pass it to bind, so lookup and validation live
 * in one place. bind either returns a binding whose three child fields are all non-null or throws
 * NullPointerException with the first absent ID. It keeps no state beyond these final references.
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

public final class ModuleMineItemPosterModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final TextView mTextView;

  private ModuleMineItemPosterModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageView, @NonNull ImageView mIvDelete, @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mIvDelete = mIvDelete;
    this.mTextView = mTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPosterModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPosterModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.module_mine_item_poster_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPosterModifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The three lookups run mImageView, mIvDelete, mTextView. With only mTextView absent, the
    // first two pass and the message names mTextView.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = rootView.findViewById(id);
      if (mTextView == null) {
        break missingId;
      }

      // Once all children are found, the root is cast to ConstraintLayout, which the layout must
      // use as its root.
      return new ModuleMineItemPosterModifyBinding((ConstraintLayout) rootView, mImageView,
          mIvDelete, mTextView);
    }
    // The integer ID is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
