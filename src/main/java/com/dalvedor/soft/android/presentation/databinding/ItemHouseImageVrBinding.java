/*
 * Binds item_house_image_vr, a ConstraintLayout root with ten child views: a CheckBox, five
 * ImageViews, a LinearLayout status row, two TextViews and an AppCompatTextView tag. inflate
 * creates the tree, adds it to the parent only when asked, and hands it to bind. bind looks each
 * view up in declaration order, and the first id not found ends the search with a
 * NullPointerException naming that resource. The binding is built only when every view exists, and
 * its final fields are set once in the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHouseImageVrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDisplayInWebsite;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUnUpload;

  @NonNull
  public final ImageView ivVrIntroduce;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemHouseImageVrBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull ImageView ivDisplayInWebsite,
      @NonNull ImageView ivStatus, @NonNull ImageView ivUnUpload, @NonNull ImageView ivVrIntroduce,
      @NonNull LinearLayout llStatus, @NonNull TextView tvDesc, @NonNull TextView tvStatus,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.ivDisplayInWebsite = ivDisplayInWebsite;
    this.ivStatus = ivStatus;
    this.ivUnUpload = ivUnUpload;
    this.ivVrIntroduce = ivVrIntroduce;
    this.llStatus = llStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImageVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImageVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_house_image_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImageVrBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it at the id of the view that failed.
    int id;
    missingId: {
      // The checks run from checkBox to tv_tag, and if several views are absent, only the first in
      // this order is reported.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDisplayInWebsite;
      ImageView ivDisplayInWebsite = rootView.findViewById(id);
      if (ivDisplayInWebsite == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // These ids mix camelCase and snake_case (iv_unUpload, iv_vr_introduce), and each must match
      // the layout's id exactly.
      id = R.id.iv_unUpload;
      ImageView ivUnUpload = rootView.findViewById(id);
      if (ivUnUpload == null) {
        break missingId;
      }

      id = R.id.iv_vr_introduce;
      ImageView ivVrIntroduce = rootView.findViewById(id);
      if (ivVrIntroduce == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      // tvDesc's id is taken from com.dalvedor.dynamic.R, unlike the ids around it. The layout must
      // use that id for this view.
      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // findViewById's generic result is cast to AppCompatTextView on assignment, so the view with
      // this id must be that class or a subclass.
      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemHouseImageVrBinding((ConstraintLayout) rootView, checkBox, imageView,
          ivDisplayInWebsite, ivStatus, ivUnUpload, ivVrIntroduce, llStatus, tvDesc, tvStatus,
          tvTag);
    }
    // Example: if only llStatus is missing, the six lookups before it succeed and the message
    // names llStatus's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
