/*
 * Declares the typed binding for the edit poster layout. It exposes the RecyclerView and TitleBar
 * that a subclass supplies through the constructor, plus a bindable Boolean flag. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_edit_house_poster. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setter is abstract, so storing the flag is left to
 * the subclass, while the getter reads the protected field directly.
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;

public abstract class ActivityEditHousePosterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPosterInfo;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected Boolean mIsImageType;

  protected ActivityEditHousePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPosterInfo, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPosterInfo = rvPosterInfo;
    this.titleBar = titleBar;
  }

  public abstract void setIsImageType(@Nullable Boolean isImageType);

  @Nullable
  public Boolean getIsImageType() {
    return mIsImageType;
  }

  @NonNull
  public static ActivityEditHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditHousePosterBinding>inflateInternal(inflater, R.layout.activity_edit_house_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditHousePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditHousePosterBinding>inflateInternal(inflater, R.layout.activity_edit_house_poster, null, false, component);
  }

  public static ActivityEditHousePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditHousePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns a binding generated for activity_edit_house_poster, which
    // depends on the view having been inflated from that layout.
    return (ActivityEditHousePosterBinding)bind(component, view, R.layout.activity_edit_house_poster);
  }
}
