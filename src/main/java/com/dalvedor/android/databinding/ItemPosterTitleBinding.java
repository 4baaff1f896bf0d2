/*
 * Declares the view and the bindable properties of the item_poster_title layout: one tvGroupTitle
 * view, plus title, desc1 and a showDesc2 flag whose setters a concrete subclass supplies. The
 * static inflate overloads create that layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil's default component.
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

public abstract class ItemPosterTitleBinding extends ViewDataBinding {
  /**
   * Backing fields are protected so the implementing class can write them in its setters; the
   * getters below only return them.
   */
  @Bindable
  protected String mDesc1;

  @Bindable
  protected boolean mShowDesc2;

  @Bindable
  protected String mTitle;

  @NonNull
  public final TextView tvGroupTitle;

  protected ItemPosterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupTitle = tvGroupTitle;
  }

  public abstract void setDesc1(@Nullable String desc1);

  public abstract void setShowDesc2(boolean showDesc2);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getDesc1() {
    return mDesc1;
  }

  public boolean getShowDesc2() {
    return mShowDesc2;
  }

  @NonNull
  public static ItemPosterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true the new view is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPosterTitleBinding>inflateInternal(inflater, R.layout.item_poster_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPosterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemPosterTitleBinding>inflateInternal(inflater, R.layout.item_poster_title, null, false, component);
  }

  public static ItemPosterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPosterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_poster_title.
    return (ItemPosterTitleBinding)bind(component, view, R.layout.item_poster_title);
  }
}
