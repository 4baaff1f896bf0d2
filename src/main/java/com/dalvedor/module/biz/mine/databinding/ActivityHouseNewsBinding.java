/*
 * Binds the activity_house_news layout: a LinearLayout root holding a PtrClassicFrameLayout, a
 * RecyclerView, a TitleBar and an included layout. The included layout is exposed as a nested
 * EmptyCommonLayoutBinding rather than as a View. Inflation and binding follow the same path as
 * the other bindings here: inflate leads to bind, and bind either returns a fully populated
 * instance or throws naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.databinding.EmptyCommonLayoutBinding;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityHouseNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, so the included layout's children are reached as this object's fields
   * and its root through emptyLayout.getRoot().
   */
  @NonNull
  public final EmptyCommonLayoutBinding emptyLayout;

  @NonNull
  public final PtrClassicFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  private ActivityHouseNewsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyCommonLayoutBinding emptyLayout, @NonNull PtrClassicFrameLayout ptrLayout,
      @NonNull RecyclerView rvList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ptrLayout = ptrLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root is the inflated layout; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_house_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Found as a plain View with no cast, since only its presence is checked here before the
      // nested binding takes it over.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before ptrLayout, rvList and titleBar are looked up, so any exception
      // it throws surfaces before those views are checked.
      EmptyCommonLayoutBinding binding_emptyLayout = EmptyCommonLayoutBinding.bind(emptyLayout);

      id = R.id.ptrLayout;
      PtrClassicFrameLayout ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityHouseNewsBinding((LinearLayout) rootView, binding_emptyLayout, ptrLayout,
          rvList, titleBar);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
