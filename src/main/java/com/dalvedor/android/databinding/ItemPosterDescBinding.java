/*
 * Holds the single TextView reference and the view model variable for the item_poster_desc layout,
 * and creates instances for it. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's resource id. The short forms supply DataBindingUtil's default component, and the
 * deprecated forms take one explicitly. setViewModel is abstract so the concrete binding can
 * observe the model and schedule rebinding.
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
import com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel;

public abstract class ItemPosterDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  /**
   * The model whose title is shown in tvDesc; null is accepted.
   */
  @Bindable
  protected PosterItemModel mViewModel;

  /**
   * tvDesc is the only view this binding exposes.
   */
  protected ItemPosterDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  public abstract void setViewModel(@Nullable PosterItemModel viewModel);

  @Nullable
  public PosterItemModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemPosterDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPosterDescBinding>inflateInternal(inflater, R.layout.item_poster_desc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ItemPosterDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPosterDescBinding>inflateInternal(inflater, R.layout.item_poster_desc, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_poster_desc instead of inflating a new one.
   */
  @NonNull
  public static ItemPosterDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPosterDescBinding)bind(component, view, R.layout.item_poster_desc);
  }
}
