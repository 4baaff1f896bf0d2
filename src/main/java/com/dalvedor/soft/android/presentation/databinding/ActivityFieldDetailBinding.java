/*
 * Binds the field detail screen. It inflates the activity_field_detail layout, or takes a root
 * that is already inflated, and resolves eighteen child views by id into public final fields.
 * Every path ends in bind, which either builds an instance through the private constructor or
 * throws, so a returned binding never holds a null view. The root must be a LinearLayout because
 * bind casts it. Callers read the fields directly once inflate or bind returns, and nothing in the
 * class reassigns them.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityFieldDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextureMapView mapField;

  @NonNull
  public final RecyclerView rvFieldPhotos;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final TextView tvSignDescLabel;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvSignStatusLabel;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTimeLabel;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvSignTypeLabel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivier2;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; it only stores
   * the references it is given.
   */
  private ActivityFieldDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextureMapView mapField, @NonNull RecyclerView rvFieldPhotos,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPhotoLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvSignDesc,
      @NonNull TextView tvSignDescLabel, @NonNull TextView tvSignStatus,
      @NonNull TextView tvSignStatusLabel, @NonNull TextView tvSignTime,
      @NonNull TextView tvSignTimeLabel, @NonNull TextView tvSignType,
      @NonNull TextView tvSignTypeLabel, @NonNull View viewDivider, @NonNull View viewDivier2) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.mapField = mapField;
    this.rvFieldPhotos = rvFieldPhotos;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvSignDesc = tvSignDesc;
    this.tvSignDescLabel = tvSignDescLabel;
    this.tvSignStatus = tvSignStatus;
    this.tvSignStatusLabel = tvSignStatusLabel;
    this.tvSignTime = tvSignTime;
    this.tvSignTimeLabel = tvSignTimeLabel;
    this.tvSignType = tvSignType;
    this.tvSignTypeLabel = tvSignTypeLabel;
    this.viewDivider = viewDivider;
    this.viewDivier2 = viewDivier2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not turned into layout
   * params, and the view stays detached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityFieldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent only supplies layout params; attaching is done
   * by hand with addView, which means attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityFieldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_field_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order inside the labelled block. The first lookup that returns
   * null leaves the block, skips construction and falls through to the throw at the end.
   */
  @NonNull
  public static ActivityFieldDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if only tv_date is absent, iv_head, map_field and rv_field_photos are found, id
    // is set to R.id.tv_date, the break fires, and the message ends with that id's full resource
    // name.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.iv_head;
      // findViewById searches rootView and all its descendants, so a matching id on the root
      // itself would also be returned.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.map_field;
      TextureMapView mapField = rootView.findViewById(id);
      if (mapField == null) {
        break missingId;
      }

      id = R.id.rv_field_photos;
      RecyclerView rvFieldPhotos = rootView.findViewById(id);
      if (rvFieldPhotos == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo_label;
      TextView tvPhotoLabel = rootView.findViewById(id);
      if (tvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_place_label;
      TextView tvPlaceLabel = rootView.findViewById(id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc;
      TextView tvSignDesc = rootView.findViewById(id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc_label;
      TextView tvSignDescLabel = rootView.findViewById(id);
      if (tvSignDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign_status_label;
      TextView tvSignStatusLabel = rootView.findViewById(id);
      if (tvSignStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_time_label;
      TextView tvSignTimeLabel = rootView.findViewById(id);
      if (tvSignTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_sign_type;
      TextView tvSignType = rootView.findViewById(id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tv_sign_type_label;
      TextView tvSignTypeLabel = rootView.findViewById(id);
      if (tvSignTypeLabel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divier2;
      View viewDivier2 = rootView.findViewById(id);
      if (viewDivier2 == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded. The cast throws ClassCastException
      // when rootView is not a LinearLayout.
      return new ActivityFieldDetailBinding((LinearLayout) rootView, ivHead, mapField,
          rvFieldPhotos, tvDate, tvName, tvPhotoLabel, tvPlace, tvPlaceLabel, tvSignDesc,
          tvSignDescLabel, tvSignStatus, tvSignStatusLabel, tvSignTime, tvSignTimeLabel,
          tvSignType, tvSignTypeLabel, viewDivider, viewDivier2);
    }
    // getResourceName gives the id in package:type/entry form. If the id has no resource name, it
    // throws Resources.NotFoundException instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of the views therefore fails at bind time rather than when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
