/*
 * Binds the staff-only poster item, a ConstraintLayout root that holds one staff picture
 * ImageView. inflate builds the tree and passes the root to bind. With a single child, bind checks
 * it directly instead of using a labeled block.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemPosterStaffOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvStaffPic;

  private ModuleMineItemPosterStaffOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvStaffPic) {
    this.rootView = rootView;
    this.mIvStaffPic = mIvStaffPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPosterStaffOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPosterStaffOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attachment and added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_item_poster_staff_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPosterStaffOnlyBinding bind(@NonNull View rootView) {
    int id = R.id.mIvStaffPic;
    ImageView mIvStaffPic = rootView.findViewById(id);
    // The only required child is this ImageView. Its absence throws NullPointerException carrying
    // the ID's resource name.
    if (mIvStaffPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ModuleMineItemPosterStaffOnlyBinding((ConstraintLayout) rootView, mIvStaffPic);
  }
}
