/*
 * Binds the poster staff item: a ConstraintLayout root with a staff picture ImageView and a name
 * TextView. inflate creates the views from the layout and forwards the root to bind. bind finds
 * both children by ID, returns a binding only when both exist and otherwise throws with the absent
 * ID's name.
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

public final class ModuleMineItemPosterStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvStaffPic;

  @NonNull
  public final TextView mTvStaffName;

  private ModuleMineItemPosterStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvStaffPic, @NonNull TextView mTvStaffName) {
    this.rootView = rootView;
    this.mIvStaffPic = mIvStaffPic;
    this.mTvStaffName = mTvStaffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPosterStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPosterStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here with addView rather than by the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.module_mine_item_poster_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPosterStaffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The picture is checked before the name, so if both are absent the reported ID is
    // mIvStaffPic.
    missingId: {
      id = R.id.mIvStaffPic;
      ImageView mIvStaffPic = rootView.findViewById(id);
      if (mIvStaffPic == null) {
        break missingId;
      }

      id = R.id.mTvStaffName;
      TextView mTvStaffName = rootView.findViewById(id);
      if (mTvStaffName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root in the layout.
      return new ModuleMineItemPosterStaffBinding((ConstraintLayout) rootView, mIvStaffPic,
          mTvStaffName);
    }
    // getResourceName formats the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
