/*
 * Typed binding for the house poster layout, holding five views handed in by a subclass: a
 * FrameLayout container, an edit ImageView, a nested ItemThemeColorSettingBinding for an included
 * layout, a TitleBar and a TabLayout. The bindable mIsImagePoster is a primitive boolean, so it
 * starts false and can never be null. As in the edit poster binding, every inflate and bind
 * overload resolves through ViewDataBinding with R.layout.activity_house_poster. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.databinding.ItemThemeColorSettingBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHousePosterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivEditPoster;

  /**
   * A binding object rather than a View, so the included layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final ItemThemeColorSettingBinding layoutSetting;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tlHousePoster;

  @Bindable
  protected boolean mIsImagePoster;

  protected ActivityHousePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, ImageView ivEditPoster,
      ItemThemeColorSettingBinding layoutSetting, TitleBar titleBar, TabLayout tlHousePoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.ivEditPoster = ivEditPoster;
    this.layoutSetting = layoutSetting;
    this.titleBar = titleBar;
    this.tlHousePoster = tlHousePoster;
  }

  /**
   * Abstract, so any view or dirty-flag update on change is up to the subclass.
   */
  public abstract void setIsImagePoster(boolean isImagePoster);

  public boolean getIsImagePoster() {
    return mIsImagePoster;
  }

  @NonNull
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHousePosterBinding>inflateInternal(inflater, R.layout.activity_house_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the new root gets no parent and no layout
    // params from a parent.
    return ViewDataBinding.<ActivityHousePosterBinding>inflateInternal(inflater, R.layout.activity_house_poster, null, false, component);
  }

  public static ActivityHousePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousePosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHousePosterBinding)bind(component, view, R.layout.activity_house_poster);
  }
}
