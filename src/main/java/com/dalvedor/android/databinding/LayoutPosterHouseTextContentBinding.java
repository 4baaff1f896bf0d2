/*
 * Declares the seven text views tv0 to tv6 of the layout_poster_house_text_content layout and four
 * bindable inputs: a HousePosterModel, a font size, and title and content colors. A concrete
 * subclass implements the four setters; the getters only return the protected fields. inflate
 * creates that layout and bind attaches to an existing view of it, both using DataBindingUtil's
 * default component unless one is given.
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.model.HousePosterModel;

public abstract class LayoutPosterHouseTextContentBinding extends ViewDataBinding {
  /**
   * The base class only holds these values; applying them to the views is left to the setters a
   * subclass implements.
   */
  @Bindable
  protected int mContentColor;

  @Bindable
  protected float mFontSize;

  @Bindable
  protected HousePosterModel mModel;

  @Bindable
  protected int mTitleColor;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * The subclass passes each view in after layout mapping, and each is kept in a final field, so
   * the references never change for the binding's life.
   */
  protected LayoutPosterHouseTextContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv0, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  public abstract void setContentColor(int contentColor);

  public abstract void setFontSize(float fontSize);

  public abstract void setModel(@Nullable HousePosterModel model);

  public abstract void setTitleColor(int titleColor);

  @Nullable
  public HousePosterModel getModel() {
    return mModel;
  }

  public float getFontSize() {
    return mFontSize;
  }

  public int getTitleColor() {
    return mTitleColor;
  }

  public int getContentColor() {
    return mContentColor;
  }

  @NonNull
  public static LayoutPosterHouseTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosterHouseTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPosterHouseTextContentBinding>inflateInternal(inflater, R.layout.layout_poster_house_text_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPosterHouseTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosterHouseTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<LayoutPosterHouseTextContentBinding>inflateInternal(inflater, R.layout.layout_poster_house_text_content, null, false, component);
  }

  public static LayoutPosterHouseTextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPosterHouseTextContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from layout_poster_house_text_content.
    return (LayoutPosterHouseTextContentBinding)bind(component, view, R.layout.layout_poster_house_text_content);
  }
}
