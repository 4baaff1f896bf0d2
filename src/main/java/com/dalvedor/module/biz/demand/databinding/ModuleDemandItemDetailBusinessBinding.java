/*
 * Binds module_demand_item_detail_business. inflate builds the tree from that layout and hands it
 * to bind, which looks up two ImageViews, two TextViews and one plain View by id under a
 * ConstraintLayout root. The resulting object exposes them through final fields. Lookups run in a
 * fixed order and stop at the first id that finds nothing; that id's name goes into the exception
 * message.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemDetailBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvHeadPic;

  @NonNull
  public final ImageView mIvPhone;

  @NonNull
  public final TextView mTvLabel;

  @NonNull
  public final TextView mTvName;

  /**
   * Typed only as View, so any widget class placed under the view id satisfies bind; callers get
   * no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes views already checked against null.
   */
  private ModuleDemandItemDetailBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvHeadPic, @NonNull ImageView mIvPhone, @NonNull TextView mTvLabel,
      @NonNull TextView mTvName, @NonNull View view) {
    this.rootView = rootView;
    this.mIvHeadPic = mIvHeadPic;
    this.mIvPhone = mIvPhone;
    this.mTvLabel = mTvLabel;
    this.mTvName = mTvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemDetailBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemDetailBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot false the returned view is
    // the layout's own root.
    View root = inflater.inflate(R.layout.module_demand_item_detail_business, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemDetailBusinessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported.
    int id;
    // Example: if mIvHeadPic resolves but mIvPhone does not, id is R.id.mIvPhone when the block is
    // left, and mTvLabel, mTvName and view are not searched.
    missingId: {
      id = R.id.mIvHeadPic;
      ImageView mIvHeadPic = rootView.findViewById(id);
      if (mIvHeadPic == null) {
        break missingId;
      }

      id = R.id.mIvPhone;
      ImageView mIvPhone = rootView.findViewById(id);
      if (mIvPhone == null) {
        break missingId;
      }

      id = R.id.mTvLabel;
      TextView mTvLabel = rootView.findViewById(id);
      if (mTvLabel == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the variable is a plain View, this lookup matches any view class carrying the id.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ModuleDemandItemDetailBusinessBinding((ConstraintLayout) rootView, mIvHeadPic,
          mIvPhone, mTvLabel, mTvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
