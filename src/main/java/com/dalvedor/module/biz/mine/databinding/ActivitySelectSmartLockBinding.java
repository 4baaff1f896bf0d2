/*
 * Binds the activity_select_smart_lock layout: a LinearLayout root with an EditText, a
 * PtrClassicFrameLayout, a RecyclerView, a TitleBar, a ShapeTextView and an included layout. The
 * included layout is wrapped in a nested EmptyCommonLayoutBinding. The inflate overloads lead to
 * bind, which finds each view in field order and either returns a complete instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.databinding.EmptyCommonLayoutBinding;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivitySelectSmartLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through its
   * fields and its root through getRoot().
   */
  @NonNull
  public final EmptyCommonLayoutBinding emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final PtrClassicFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAdd;

  private ActivitySelectSmartLockBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyCommonLayoutBinding emptyLayout, @NonNull EditText etSearch,
      @NonNull PtrClassicFrameLayout ptrLayout, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAdd) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ptrLayout = ptrLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout itself; when attachToParent is true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_select_smart_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSmartLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Taken as a plain View and only null-checked, since the nested binding receives it next.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before etSearch and the later views are looked up, so any exception
      // from it comes before their checks.
      EmptyCommonLayoutBinding binding_emptyLayout = EmptyCommonLayoutBinding.bind(emptyLayout);

      id = R.id.etSearch;
      // The cast throws ClassCastException if this id is on a view that is not an EditText,
      // instead of reaching the missing-view error.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.tvAdd;
      ShapeTextView tvAdd = (ShapeTextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a LinearLayout, since the cast
      // is unchecked.
      return new ActivitySelectSmartLockBinding((LinearLayout) rootView, binding_emptyLayout,
          etSearch, ptrLayout, rvList, titleBar, tvAdd);
    }
    // Reached only by break, with id still holding the failed lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
