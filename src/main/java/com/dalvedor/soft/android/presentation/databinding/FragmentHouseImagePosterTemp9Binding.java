/*
 * Gives typed access to the twelve views of fragment_house_image_poster_temp_9 under a FrameLayout
 * root. inflate creates the layout and passes the root to bind, which looks up each view in field
 * order and stops at the first id that finds nothing. Unlike bindings that wrap included layouts,
 * every field here is a plain view, with no nested binding. The ids are drawn from several R
 * classes, so a view resolves only if the layout assigns it the id from the same class used in
 * bind. All twelve must be present or bind throws a NullPointerException naming the first missing
 * id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentHouseImagePosterTemp9Binding implements ViewBinding {
  /**
   * Private root; getRoot returns it, and bind fills it by casting the view it receives to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found with this module's R, as are ivOrc, mClPicture and pvHouse; the other eight come from
   * other R classes.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOrc;

  @NonNull
  public final ConstraintLayout mClPicture;

  @NonNull
  public final ImageView mIvLogo;

  @NonNull
  public final TextView mTvHouseInfo;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final PosterView pvHouse;

  @NonNull
  public final TextView tvHouseInfo0;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private FragmentHouseImagePosterTemp9Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivHead, @NonNull ImageView ivOrc,
      @NonNull ConstraintLayout mClPicture, @NonNull ImageView mIvLogo,
      @NonNull TextView mTvHouseInfo, @NonNull TextView mTvTip, @NonNull PosterView pvHouse,
      @NonNull TextView tvHouseInfo0, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivHead = ivHead;
    this.ivOrc = ivOrc;
    this.mClPicture = mClPicture;
    this.mIvLogo = mIvLogo;
    this.mTvHouseInfo = mTvHouseInfo;
    this.mTvTip = mTvTip;
    this.pvHouse = pvHouse;
    this.tvHouseInfo0 = tvHouseInfo0;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseImagePosterTemp9Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView so that root stays the inflated view; attachToParent true
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp9Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clLayout;
      // findViewById also matches rootView itself, and each cast in this method throws
      // ClassCastException if the found view has another class.
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      // Ids in this method come from several R classes: this module, com.dalvedor.module.biz.demand,
      // com.dalvedor.soft.android.Presentation, com.dalvedor.module.biz.find and com.dalvedor.dynamic. Each
      // view in the layout must carry the id from the class used here, or its lookup returns null.
      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // Back to this module's R after the demand lookup.
      id = R.id.ivOrc;
      ImageView ivOrc = (ImageView) rootView.findViewById(id);
      if (ivOrc == null) {
        break missingId;
      }

      id = R.id.mClPicture;
      ConstraintLayout mClPicture = (ConstraintLayout) rootView.findViewById(id);
      if (mClPicture == null) {
        break missingId;
      }

      // This R class is com.dalvedor.soft.android.Presentation, with a capital P, not the imported
      // com.dalvedor.soft.android.presentation.R.
      id = com.dalvedor.soft.android.Presentation.R.id.mIvLogo;
      ImageView mIvLogo = (ImageView) rootView.findViewById(id);
      if (mIvLogo == null) {
        break missingId;
      }

      // mIvLogo, mTvHouseInfo and tvHouseInfo0 are the three lookups that use
      // com.dalvedor.soft.android.Presentation.R.
      id = com.dalvedor.soft.android.Presentation.R.id.mTvHouseInfo;
      TextView mTvHouseInfo = (TextView) rootView.findViewById(id);
      if (mTvHouseInfo == null) {
        break missingId;
      }

      // mTvTip is the only lookup that uses com.dalvedor.module.biz.find.R.
      id = com.dalvedor.module.biz.find.R.id.mTvTip;
      TextView mTvTip = (TextView) rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.pvHouse;
      PosterView pvHouse = (PosterView) rootView.findViewById(id);
      if (pvHouse == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvHouseInfo0;
      TextView tvHouseInfo0 = (TextView) rootView.findViewById(id);
      if (tvHouseInfo0 == null) {
        break missingId;
      }

      // tvName and tvTitle are the two lookups that use com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // ivHead and tvPhone are the two lookups that use com.dalvedor.module.biz.demand.R.
      id = com.dalvedor.module.biz.demand.R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views; a root that is not a FrameLayout makes
      // the cast throw.
      return new FragmentHouseImagePosterTemp9Binding((FrameLayout) rootView, clLayout, ivHead,
          ivOrc, mClPicture, mIvLogo, mTvHouseInfo, mTvTip, pvHouse, tvHouseInfo0, tvName, tvPhone,
          tvTitle);
    }
    // Example: if clLayout is found but ivHead is not, id holds the demand module's ivHead id
    // here, and getResourceName on rootView's resources gives the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
