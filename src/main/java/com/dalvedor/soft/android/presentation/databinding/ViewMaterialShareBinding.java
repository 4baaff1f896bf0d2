/*
 * Binds the view_material_share layout, a NestedScrollView root holding two ConstraintLayouts,
 * five images and four text views, to typed final fields. Both inflate overloads pass the inflated
 * root to bind, which performs eleven lookups in a fixed order and builds the binding only when
 * all succeed. The IDs come from five R classes: this package's, com.dalvedor.module.biz.mine.R,
 * com.dalvedor.module.biz.demand.R, com.dalvedor.soft.android.Presentation.R and
 * com.dalvedor.dynamic.R. Each lookup finds its view only if the layout uses that exact ID, and
 * the fields keep the same views for the binding's life.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ViewMaterialShareBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot lets callers scroll the share view without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClParent;

  @NonNull
  public final ImageView mIvCode;

  @NonNull
  public final ImageView mIvFinger1;

  @NonNull
  public final ImageView mIvFinger2;

  @NonNull
  public final ImageView mIvHeadPic;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final TextView mTvBottomTip;

  @NonNull
  public final TextView mTvCompany;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPhone;

  private ViewMaterialShareBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout mClBottom, @NonNull ConstraintLayout mClParent,
      @NonNull ImageView mIvCode, @NonNull ImageView mIvFinger1, @NonNull ImageView mIvFinger2,
      @NonNull ImageView mIvHeadPic, @NonNull ImageView mIvImage, @NonNull TextView mTvBottomTip,
      @NonNull TextView mTvCompany, @NonNull TextView mTvName, @NonNull TextView mTvPhone) {
    this.rootView = rootView;
    this.mClBottom = mClBottom;
    this.mClParent = mClParent;
    this.mIvCode = mIvCode;
    this.mIvFinger1 = mIvFinger1;
    this.mIvFinger2 = mIvFinger2;
    this.mIvHeadPic = mIvHeadPic;
    this.mIvImage = mIvImage;
    this.mTvBottomTip = mTvBottomTip;
    this.mTvCompany = mTvCompany;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ViewMaterialShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the inflater returns this layout's root for bind; attaching is
   * done by addView afterwards and requires a non-null parent.
   */
  @NonNull
  public static ViewMaterialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_material_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Both ConstraintLayout IDs come from com.dalvedor.module.biz.mine.R, as does mTvPhone
      // further down.
      id = com.dalvedor.module.biz.mine.R.id.mClBottom;
      ConstraintLayout mClBottom = rootView.findViewById(id);
      if (mClBottom == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.mClParent;
      ConstraintLayout mClParent = rootView.findViewById(id);
      if (mClParent == null) {
        break missingId;
      }

      // mIvCode and mTvCompany resolve through com.dalvedor.module.biz.demand.R.
      id = com.dalvedor.module.biz.demand.R.id.mIvCode;
      ImageView mIvCode = rootView.findViewById(id);
      if (mIvCode == null) {
        break missingId;
      }

      // The two finger images and the bottom tip use this package's own R.
      id = R.id.mIvFinger1;
      ImageView mIvFinger1 = rootView.findViewById(id);
      if (mIvFinger1 == null) {
        break missingId;
      }

      id = R.id.mIvFinger2;
      ImageView mIvFinger2 = rootView.findViewById(id);
      if (mIvFinger2 == null) {
        break missingId;
      }

      // mIvHeadPic and mIvImage resolve through com.dalvedor.soft.android.Presentation.R.
      id = com.dalvedor.soft.android.Presentation.R.id.mIvHeadPic;
      ImageView mIvHeadPic = rootView.findViewById(id);
      if (mIvHeadPic == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvImage;
      ImageView mIvImage = rootView.findViewById(id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mTvBottomTip;
      TextView mTvBottomTip = rootView.findViewById(id);
      if (mTvBottomTip == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.mTvCompany;
      TextView mTvCompany = rootView.findViewById(id);
      if (mTvCompany == null) {
        break missingId;
      }

      // mTvName is the one ID taken from com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.mTvPhone;
      TextView mTvPhone = rootView.findViewById(id);
      if (mTvPhone == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups, so a root that is not a NestedScrollView
      // throws ClassCastException after every child was found.
      return new ViewMaterialShareBinding((NestedScrollView) rootView, mClBottom, mClParent, mIvCode,
          mIvFinger1, mIvFinger2, mIvHeadPic, mIvImage, mTvBottomTip, mTvCompany, mTvName, mTvPhone);
    }
    // mTvPhone is checked last, so the message names it only when all ten earlier lookups
    // succeeded; any earlier gap is reported first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
