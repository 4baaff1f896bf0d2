/*
 * Binds the poster item layout: a ConstraintLayout root holding a selection CheckBox, a
 * RoundedImageView, a share ImageView and a date TextView. inflate creates the views from the
 * layout resource and passes the root to bind. bind finds the four children in a fixed order and
 * builds the binding only when all four are present. Otherwise it throws NullPointerException
 * naming the first absent ID. The fields are final, so one instance stays tied to one view tree.
 */
package com.dalvedor.module.biz.mine.databinding;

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

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.RoundedImageView;

public final class ModuleMineItemPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbPoster;

  @NonNull
  public final RoundedImageView mIvPoster;

  @NonNull
  public final ImageView mIvPosterShare;

  @NonNull
  public final TextView mTvPosterDate;

  private ModuleMineItemPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbPoster, @NonNull RoundedImageView mIvPoster,
      @NonNull ImageView mIvPosterShare, @NonNull TextView mTvPosterDate) {
    this.rootView = rootView;
    this.mCbPoster = mCbPoster;
    this.mIvPoster = mIvPoster;
    this.mIvPosterShare = mIvPosterShare;
    this.mTvPosterDate = mTvPosterDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so inflation only borrows the parent's layout
    // params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.module_mine_item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks go mCbPoster, mIvPoster, mIvPosterShare, then mTvPosterDate. If only the share icon
    // and the date are absent, id holds mIvPosterShare when the loop of checks stops, and that
    // name is reported.
    missingId: {
      id = R.id.mCbPoster;
      CheckBox mCbPoster = rootView.findViewById(id);
      if (mCbPoster == null) {
        break missingId;
      }

      id = R.id.mIvPoster;
      // findViewById infers RoundedImageView from the variable's type. A view with this ID of
      // another class causes ClassCastException instead of the missing-view message.
      RoundedImageView mIvPoster = rootView.findViewById(id);
      if (mIvPoster == null) {
        break missingId;
      }

      id = R.id.mIvPosterShare;
      ImageView mIvPosterShare = rootView.findViewById(id);
      if (mIvPosterShare == null) {
        break missingId;
      }

      id = R.id.mTvPosterDate;
      TextView mTvPosterDate = rootView.findViewById(id);
      if (mTvPosterDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so the layout root must be that
      // type.
      return new ModuleMineItemPosterBinding((ConstraintLayout) rootView, mCbPoster, mIvPoster,
          mIvPosterShare, mTvPosterDate);
    }
    // The resource name of the failed ID makes the exception message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
