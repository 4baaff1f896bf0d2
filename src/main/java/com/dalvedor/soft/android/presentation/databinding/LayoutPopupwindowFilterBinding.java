/*
 * Binds the filter popup layout: a LinearLayout root holding a RecyclerView mRvFilterSort and a
 * plain View mViewEmpty. Both inflate overloads inflate the layout, optionally attach it, and pass
 * the root to bind. bind finds mRvFilterSort and then mViewEmpty, and returns a binding only when
 * both exist. Otherwise it throws naming the first absent ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutPopupwindowFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvFilterSort;

  /**
   * Typed as View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View mViewEmpty;

  /**
   * Called only by bind after both lookups succeed, so neither public field is null.
   */
  private LayoutPopupwindowFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvFilterSort, @NonNull View mViewEmpty) {
    this.rootView = rootView;
    this.mRvFilterSort = mRvFilterSort;
    this.mViewEmpty = mViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_popupwindow_filter, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Both IDs come from com.dalvedor.module.biz.mine.R, not this package's R. The layout's views
      // must carry exactly those IDs.
      id = com.dalvedor.module.biz.mine.R.id.mRvFilterSort;
      RecyclerView mRvFilterSort = (RecyclerView) rootView.findViewById(id);
      if (mRvFilterSort == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.mViewEmpty;
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPopupwindowFilterBinding((LinearLayout) rootView, mRvFilterSort, mViewEmpty);
    }
    // id holds the failed lookup: mRvFilterSort's ID if it is missing, regardless of mViewEmpty,
    // otherwise mViewEmpty's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
