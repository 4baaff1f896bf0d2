/*
 * Exposes the four views of dialog_browser_community as final fields and holds the floorPlan
 * variable in mFloorPlan, with its setter left to the subclass. Static factories hand the layout
 * id to the data binding library. Factories without a component argument use DataBindingUtil's
 * default component; the deprecated ones take it explicitly.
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

import com.dalvedor.soft.android.Presentation.R;

/**
 * Base binding for the community floor plan browser dialog: its buttons, pager and page counter,
 * and the image shown (dialog_browser_community).
 */
public abstract class DialogBrowserCommunityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btImportCommunity;

  @NonNull
  public final android.widget.Button btSaveCommunity;

  @NonNull
  public final android.widget.TextView selectPages;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpCommunity;

  @Bindable
  protected com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel mFloorPlan;

  protected DialogBrowserCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btImportCommunity,
      android.widget.Button btSaveCommunity,
      android.widget.TextView selectPages,
      androidx.viewpager.widget.ViewPager vpCommunity) {
    // The subclass looks the views up and passes them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btImportCommunity = btImportCommunity;
    this.btSaveCommunity = btSaveCommunity;
    this.selectPages = selectPages;
    this.vpCommunity = vpCommunity;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setFloorPlan(@Nullable com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel floorPlan);

  @Nullable
  public com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel getFloorPlan() {
    // The last value set, or null before any set.
    return mFloorPlan;
  }

  @NonNull
  public static DialogBrowserCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogBrowserCommunityBinding>inflateInternal(inflater, R.layout.dialog_browser_community, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrowserCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached.
    return ViewDataBinding.<DialogBrowserCommunityBinding>inflateInternal(inflater, R.layout.dialog_browser_community, null, false, component);
  }

  public static DialogBrowserCommunityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_browser_community.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowserCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result is cast to this type.
    return (DialogBrowserCommunityBinding)bind(component, view, R.layout.dialog_browser_community);
  }
}
