/*
 * Holds the views of the item_attendance layout, whose root is a LinearLayout with rows for
 * location and Wi-Fi plus a type name. inflate creates the layout and hands it to bind. bind finds
 * the five child views by ID and either builds the binding or throws with the name of the first
 * missing one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * item_attendance 布局的 ViewBinding 类
 */
public final class ItemAttendanceBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * 地理位置所在的行布局
   */
  @NonNull
  public final LinearLayout llLocation;
  /**
   * WIFI 信息所在的行布局
   */
  @NonNull
  public final LinearLayout llWifi;
  /**
   * 用于写入地理位置
   */
  @NonNull
  public final TextView tvLocation;
  /**
   * 类型名
   */
  @NonNull
  public final TextView tvTypeName;
  /**
   * 用于写入WIFI
   */
  @NonNull
  public final TextView tvWifi;

  private ItemAttendanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llWifi, @NonNull TextView tvLocation, @NonNull TextView tvTypeName,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.llWifi = llWifi;
    this.tvLocation = tvLocation;
    this.tvTypeName = tvTypeName;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, which matches the cast applied to the root in bind.
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to the parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the search with id still naming that view, so later views are
    // never looked up.
    missingId: {
      id = R.id.llLocation;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llWifi;
      LinearLayout llWifi = (LinearLayout) rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = (TextView) rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; the other item bindings here
      // cast to ConstraintLayout instead.
      return new ItemAttendanceBinding((LinearLayout) rootView, llLocation, llWifi, tvLocation,
          tvTypeName, tvWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
