/*
 * Holds the typed view references and the two bindable variables for the item_poster_checkbox
 * layout, and creates instances for it. Every inflate and bind overload ends in ViewDataBinding
 * with this layout's resource id. The short overloads supply DataBindingUtil's default component,
 * and the deprecated ones take an explicit component. The setters are abstract so the concrete
 * binding can register observers and schedule rebinding, while the getters only return the stored
 * fields.
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel;

public abstract class ItemPosterCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clPosterItem;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored through setLimit and returned unchanged by getLimit.
   */
  @Bindable
  protected String mLimit;

  /**
   * The item model the views display; null is accepted, and the concrete binding then binds
   * default values.
   */
  @Bindable
  protected PosterItemModel mViewModel;

  /**
   * Receives views the concrete binding has already located in the inflated layout;
   * _localFieldCount tells ViewDataBinding how many observable objects it may watch at once.
   */
  protected ItemPosterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, ConstraintLayout clPosterItem, View divider, TextView etContent,
      ImageView ivDrag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.clPosterItem = clPosterItem;
    this.divider = divider;
    this.etContent = etContent;
    this.ivDrag = ivDrag;
    this.tvTitle = tvTitle;
  }

  public abstract void setLimit(@Nullable String limit);

  @Nullable
  public PosterItemModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PosterItemModel viewModel);

  @Nullable
  public String getLimit() {
    return mLimit;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ItemPosterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPosterCheckboxBinding>inflateInternal(inflater, R.layout.item_poster_checkbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ItemPosterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPosterCheckboxBinding>inflateInternal(inflater, R.layout.item_poster_checkbox, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_poster_checkbox instead of inflating a new one.
   */
  @NonNull
  public static ItemPosterCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPosterCheckboxBinding)bind(component, view, R.layout.item_poster_checkbox);
  }
}
