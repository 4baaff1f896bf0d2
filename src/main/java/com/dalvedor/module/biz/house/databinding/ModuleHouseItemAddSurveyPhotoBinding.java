/*
 * Binds the views of the module_house_item_add_survey_photo layout, whose root is a FrameLayout
 * containing a Button, two ImageViews, a RelativeLayout and a TextView. Both inflate paths end in
 * bind, which finds each child by id, throws on the first one missing and otherwise returns a
 * holder whose final fields point into that view tree.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemAddSurveyPhotoBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind; the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as RelativeLayout, so the view under R.id.llContainer must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvSetLabel;

  private ModuleHouseItemAddSurveyPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btDel, @NonNull ImageView ivIcon, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llContainer, @NonNull TextView tvSetLabel) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.tvSetLabel = tvSetLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemAddSurveyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned holder's root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemAddSurveyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the layout root, not the parent, reaches bind;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_house_item_add_survey_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is bt_del, ivIcon, iv_image, llContainer, tv_set_label; with several missing,
   * the earliest is reported.
   */
  @NonNull
  public static ModuleHouseItemAddSurveyPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Id entries here mix snake_case and camelCase, so each field is matched to its id by the
      // lines below, not by its name.
      id = R.id.bt_del;
      Button btDel = rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llContainer;
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_set_label;
      TextView tvSetLabel = rootView.findViewById(id);
      if (tvSetLabel == null) {
        break missingId;
      }

      // All five lookups succeeded; a non-FrameLayout root throws a ClassCastException here.
      return new ModuleHouseItemAddSurveyPhotoBinding((FrameLayout) rootView, btDel, ivIcon,
          ivImage, llContainer, tvSetLabel);
    }
    // Looks up the name of the id left by the failed lookup so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
