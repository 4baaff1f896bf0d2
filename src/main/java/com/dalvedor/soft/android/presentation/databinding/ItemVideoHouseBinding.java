/*
 * Binds the item_video_house layout: a LinearLayout root with a title, a date, an arrow, an images
 * container, and four numbered sets of container, thumbnail and tip views. inflate produces the
 * tree and passes it to bind, which resolves all sixteen children by id before building the
 * binding. Any absent id aborts with a NullPointerException naming it. A root that is not a
 * LinearLayout fails with ClassCastException only once every lookup has succeeded.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemVideoHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView image1Tip;

  @NonNull
  public final TextView image2Tip;

  @NonNull
  public final TextView image3Tip;

  @NonNull
  public final TextView image4Tip;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView thumb1;

  @NonNull
  public final ImageView thumb2;

  @NonNull
  public final ImageView thumb3;

  @NonNull
  public final ImageView thumb4;

  @NonNull
  public final RelativeLayout thumbContainer1;

  @NonNull
  public final RelativeLayout thumbContainer2;

  @NonNull
  public final RelativeLayout thumbContainer3;

  @NonNull
  public final RelativeLayout thumbContainer4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHouseTitle;

  /**
   * The constructor is private, so instances come only from bind, which has null-checked every
   * argument; fields are assigned in argument order.
   */
  private ItemVideoHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView image1Tip,
      @NonNull TextView image2Tip, @NonNull TextView image3Tip, @NonNull TextView image4Tip,
      @NonNull LinearLayout imagesContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView thumb1, @NonNull ImageView thumb2, @NonNull ImageView thumb3,
      @NonNull ImageView thumb4, @NonNull RelativeLayout thumbContainer1,
      @NonNull RelativeLayout thumbContainer2, @NonNull RelativeLayout thumbContainer3,
      @NonNull RelativeLayout thumbContainer4, @NonNull TextView tvDate,
      @NonNull TextView tvHouseTitle) {
    this.rootView = rootView;
    this.image1Tip = image1Tip;
    this.image2Tip = image2Tip;
    this.image3Tip = image3Tip;
    this.image4Tip = image4Tip;
    this.imagesContainer = imagesContainer;
    this.ivArrow = ivArrow;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
    this.thumb4 = thumb4;
    this.thumbContainer1 = thumbContainer1;
    this.thumbContainer2 = thumbContainer2;
    this.thumbContainer3 = thumbContainer3;
    this.thumbContainer4 = thumbContainer4;
    this.tvDate = tvDate;
    this.tvHouseTitle = tvHouseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has no parent to build LayoutParams for, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately through addView, so bind
    // always gets the layout root and not the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_video_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHouseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each of the sixteen lookups overwrites id before calling findViewById, which searches
      // rootView and its descendants. The break therefore leaves id on the failing lookup. For
      // example, a missing thumb_3 after thumb_1 and thumb_2 were found yields a message naming
      // thumb_3.
      id = R.id.image_1_tip;
      TextView image1Tip = rootView.findViewById(id);
      if (image1Tip == null) {
        break missingId;
      }

      id = R.id.image_2_tip;
      TextView image2Tip = rootView.findViewById(id);
      if (image2Tip == null) {
        break missingId;
      }

      id = R.id.image_3_tip;
      TextView image3Tip = rootView.findViewById(id);
      if (image3Tip == null) {
        break missingId;
      }

      id = R.id.image_4_tip;
      TextView image4Tip = rootView.findViewById(id);
      if (image4Tip == null) {
        break missingId;
      }

      id = R.id.images_container;
      LinearLayout imagesContainer = rootView.findViewById(id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.thumb_1;
      ImageView thumb1 = rootView.findViewById(id);
      if (thumb1 == null) {
        break missingId;
      }

      id = R.id.thumb_2;
      ImageView thumb2 = rootView.findViewById(id);
      if (thumb2 == null) {
        break missingId;
      }

      id = R.id.thumb_3;
      ImageView thumb3 = rootView.findViewById(id);
      if (thumb3 == null) {
        break missingId;
      }

      id = R.id.thumb_4;
      ImageView thumb4 = rootView.findViewById(id);
      if (thumb4 == null) {
        break missingId;
      }

      id = R.id.thumb_container_1;
      RelativeLayout thumbContainer1 = rootView.findViewById(id);
      if (thumbContainer1 == null) {
        break missingId;
      }

      id = R.id.thumb_container_2;
      RelativeLayout thumbContainer2 = rootView.findViewById(id);
      if (thumbContainer2 == null) {
        break missingId;
      }

      id = R.id.thumb_container_3;
      RelativeLayout thumbContainer3 = rootView.findViewById(id);
      if (thumbContainer3 == null) {
        break missingId;
      }

      id = R.id.thumb_container_4;
      RelativeLayout thumbContainer4 = rootView.findViewById(id);
      if (thumbContainer4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      TextView tvHouseTitle = rootView.findViewById(id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces after all child lookups have
      // succeeded.
      return new ItemVideoHouseBinding((LinearLayout) rootView, image1Tip, image2Tip, image3Tip,
          image4Tip, imagesContainer, ivArrow, thumb1, thumb2, thumb3, thumb4, thumbContainer1,
          thumbContainer2, thumbContainer3, thumbContainer4, tvDate, tvHouseTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id it cannot resolve makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
