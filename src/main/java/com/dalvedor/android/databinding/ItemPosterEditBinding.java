/*
 * Holds the typed view references and the two bindable variables for the item_poster_edit layout,
 * and creates instances for it. Compared with the checkbox row, the content view is an EditText,
 * and the layout adds tvLimit, mTvSwitch and tgSwitch. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's resource id, using DataBindingUtil's default component unless
 * one is passed. The setters are abstract for the concrete binding to implement.
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel;

public abstract class ItemPosterEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clPosterItem;

  @NonNull
  public final View divider;

  /**
   * Declared as EditText here, unlike the TextView in the checkbox row, so callers can use
   * EditText methods without a cast.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView mTvSwitch;

  @NonNull
  public final SwitchOvalButton tgSwitch;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored through setLimit and returned unchanged by getLimit.
   */
  @Bindable
  protected String mLimit;

  /**
   * The item model behind this row; null is accepted.
   */
  @Bindable
  protected PosterItemModel mViewModel;

  /**
   * The nine view arguments must come in this order, since each one is assigned to the field of
   * the same name.
   */
  protected ItemPosterEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, ConstraintLayout clPosterItem, View divider, EditText etContent,
      ImageView ivDrag, TextView mTvSwitch, SwitchOvalButton tgSwitch, TextView tvLimit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.clPosterItem = clPosterItem;
    this.divider = divider;
    this.etContent = etContent;
    this.ivDrag = ivDrag;
    this.mTvSwitch = mTvSwitch;
    this.tgSwitch = tgSwitch;
    this.tvLimit = tvLimit;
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
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemPosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPosterEditBinding>inflateInternal(inflater, R.layout.item_poster_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ItemPosterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPosterEditBinding>inflateInternal(inflater, R.layout.item_poster_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_poster_edit instead of inflating a new one.
   */
  @NonNull
  public static ItemPosterEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPosterEditBinding)bind(component, view, R.layout.item_poster_edit);
  }
}
