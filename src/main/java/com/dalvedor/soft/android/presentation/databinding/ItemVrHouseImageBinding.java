/*
 * Binds the item_vr_house_image layout: a LinearLayout root holding a title, a date, an arrow, an
 * images container and three numbered sets of views. Each set has a tip text, an intro image, an
 * un-upload image, a thumbnail and a thumbnail container. The constructor is private, so instances
 * come only from inflate or bind. bind looks up all nineteen children by id in field order and
 * stops at the first missing one, then throws with its resource name. Only when every lookup
 * succeeds does it cast the root and build the binding.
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

public final class ItemVrHouseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tip, intro, un-upload, thumb and thumbContainer fields share the suffixes 1 to 3. The same
   * number across these fields selects one set of views.
   */
  @NonNull
  public final TextView image1Tip;

  @NonNull
  public final TextView image2Tip;

  @NonNull
  public final TextView image3Tip;

  /**
   * imagesContainer is a child found by its own id. It is a separate view from rootView, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIntro1;

  @NonNull
  public final ImageView ivIntro2;

  @NonNull
  public final ImageView ivIntro3;

  @NonNull
  public final ImageView ivUnUpload1;

  @NonNull
  public final ImageView ivUnUpload2;

  @NonNull
  public final ImageView ivUnUpload3;

  @NonNull
  public final ImageView thumb1;

  @NonNull
  public final ImageView thumb2;

  @NonNull
  public final ImageView thumb3;

  /**
   * The thumbContainer fields are typed RelativeLayout. If the layout holds a different class
   * under one of these ids, the lookup in bind fails with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout thumbContainer1;

  @NonNull
  public final RelativeLayout thumbContainer2;

  @NonNull
  public final RelativeLayout thumbContainer3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHouseTitle;

  private ItemVrHouseImageBinding(@NonNull LinearLayout rootView, @NonNull TextView image1Tip,
      @NonNull TextView image2Tip, @NonNull TextView image3Tip,
      @NonNull LinearLayout imagesContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIntro1, @NonNull ImageView ivIntro2, @NonNull ImageView ivIntro3,
      @NonNull ImageView ivUnUpload1, @NonNull ImageView ivUnUpload2,
      @NonNull ImageView ivUnUpload3, @NonNull ImageView thumb1, @NonNull ImageView thumb2,
      @NonNull ImageView thumb3, @NonNull RelativeLayout thumbContainer1,
      @NonNull RelativeLayout thumbContainer2, @NonNull RelativeLayout thumbContainer3,
      @NonNull TextView tvDate, @NonNull TextView tvHouseTitle) {
    this.rootView = rootView;
    this.image1Tip = image1Tip;
    this.image2Tip = image2Tip;
    this.image3Tip = image3Tip;
    this.imagesContainer = imagesContainer;
    this.ivArrow = ivArrow;
    this.ivIntro1 = ivIntro1;
    this.ivIntro2 = ivIntro2;
    this.ivIntro3 = ivIntro3;
    this.ivUnUpload1 = ivUnUpload1;
    this.ivUnUpload2 = ivUnUpload2;
    this.ivUnUpload3 = ivUnUpload3;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
    this.thumbContainer1 = thumbContainer1;
    this.thumbContainer2 = thumbContainer2;
    this.thumbContainer3 = thumbContainer3;
    this.tvDate = tvDate;
    this.tvHouseTitle = tvHouseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrHouseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrHouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout parameters but not attached. This keeps the
    // returned view as the root itself; addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_vr_house_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrHouseImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the search. For example, a layout
      // missing both thumb_2 and tv_date reports only thumb_2, and tv_date is never looked up.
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

      id = R.id.iv_intro_1;
      ImageView ivIntro1 = rootView.findViewById(id);
      if (ivIntro1 == null) {
        break missingId;
      }

      id = R.id.iv_intro_2;
      ImageView ivIntro2 = rootView.findViewById(id);
      if (ivIntro2 == null) {
        break missingId;
      }

      id = R.id.iv_intro_3;
      ImageView ivIntro3 = rootView.findViewById(id);
      if (ivIntro3 == null) {
        break missingId;
      }

      id = R.id.iv_un_upload_1;
      ImageView ivUnUpload1 = rootView.findViewById(id);
      if (ivUnUpload1 == null) {
        break missingId;
      }

      id = R.id.iv_un_upload_2;
      ImageView ivUnUpload2 = rootView.findViewById(id);
      if (ivUnUpload2 == null) {
        break missingId;
      }

      id = R.id.iv_un_upload_3;
      ImageView ivUnUpload3 = rootView.findViewById(id);
      if (ivUnUpload3 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these thumbnails may sit inside
      // their containers or at any depth below the root.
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

      // The root is cast to LinearLayout only here, after all nineteen lookups have succeeded. A
      // root of another class therefore throws ClassCastException only when no child is missing.
      return new ItemVrHouseImageBinding((LinearLayout) rootView, image1Tip, image2Tip, image3Tip,
          imagesContainer, ivArrow, ivIntro1, ivIntro2, ivIntro3, ivUnUpload1, ivUnUpload2,
          ivUnUpload3, thumb1, thumb2, thumb3, thumbContainer1, thumbContainer2, thumbContainer3,
          tvDate, tvHouseTitle);
    }
    // getResourceName turns the saved int id back into its full name. For example, a missing
    // tv_house_title gives a message ending in ":id/tv_house_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
