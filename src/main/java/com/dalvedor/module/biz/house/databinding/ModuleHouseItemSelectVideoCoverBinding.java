/*
 * Inflates or wraps the video cover selection item layout and exposes its ConstraintLayout root
 * with a CheckBox, an ImageView, a CardView and a TextView. The inflate overloads inflate
 * unattached, optionally add the root to the parent, then call bind. bind finds each child by id
 * in the order the fields are declared. The first lookup that returns null ends the search, and a
 * NullPointerException naming that id is thrown.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemSelectVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbVideoCover;

  @NonNull
  public final ImageView ivItemVideoCover;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mTvContent;

  private ModuleHouseItemSelectVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbVideoCover, @NonNull ImageView ivItemVideoCover,
      @NonNull CardView mCardView, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.cbVideoCover = cbVideoCover;
    this.ivItemVideoCover = ivItemVideoCover;
    this.mCardView = mCardView;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemSelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_select_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSelectVideoCoverBinding bind(@NonNull View rootView) {
    // id carries the id being searched across the labeled block, so whichever lookup breaks out
    // leaves its own id for the message built after the block.
    int id;
    missingId: {
      id = R.id.cb_video_cover;
      CheckBox cbVideoCover = rootView.findViewById(id);
      if (cbVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_item_video_cover;
      ImageView ivItemVideoCover = rootView.findViewById(id);
      if (ivItemVideoCover == null) {
        break missingId;
      }

      // Reaching this lookup means cb_video_cover and iv_item_video_cover were both found; if
      // mCardView is then missing, the message names mCardView and mTvContent is never searched.
      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires that type at the layout root, or ClassCastException is
      // thrown.
      return new ModuleHouseItemSelectVideoCoverBinding((ConstraintLayout) rootView, cbVideoCover,
          ivItemVideoCover, mCardView, mTvContent);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
