/*
 * Holds typed references to five views of the layout_poster_house_text layout plus a bindable
 * HousePosterModel, and offers static factories that create or attach the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind with it, so the views are located once and stored in the final
 * fields by the constructor.
 */
package com.dalvedor.soft.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.model.HousePosterModel;

public abstract class LayoutPosterHouseTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQRCode0;

  @NonNull
  public final ImageView ivQRCode2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlPhoto0;

  @NonNull
  public final RelativeLayout rlPhoto2;

  /**
   * Starts null and is only read here by getModel; setModel is abstract, so assigning it and
   * pushing its values into the views is left to a concrete subclass.
   */
  @Bindable
  protected HousePosterModel mModel;

  /**
   * Arguments after _localFieldCount follow the field order; swapping the two ImageViews or any
   * two RelativeLayouts still compiles but stores the wrong view in each field.
   */
  protected LayoutPosterHouseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQRCode0, ImageView ivQRCode2, RelativeLayout rl1, RelativeLayout rlPhoto0,
      RelativeLayout rlPhoto2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQRCode0 = ivQRCode0;
    this.ivQRCode2 = ivQRCode2;
    this.rl1 = rl1;
    this.rlPhoto0 = rlPhoto0;
    this.rlPhoto2 = rlPhoto2;
  }

  public abstract void setModel(@Nullable HousePosterModel model);

  @Nullable
  public HousePosterModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutPosterHouseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosterHouseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPosterHouseTextBinding>inflateInternal(inflater, R.layout.layout_poster_house_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPosterHouseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosterHouseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view whose root layout parameters are
    // not taken from any parent.
    return ViewDataBinding.<LayoutPosterHouseTextBinding>inflateInternal(inflater, R.layout.layout_poster_house_text, null, false, component);
  }

  @NonNull
  public static LayoutPosterHouseTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPosterHouseTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPosterHouseTextBinding)bind(component, view, R.layout.layout_poster_house_text);
  }
}
