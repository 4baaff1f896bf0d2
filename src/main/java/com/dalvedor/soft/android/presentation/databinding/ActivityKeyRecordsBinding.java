package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * Class of data binding
 */
@SuppressWarnings("all")
public final class ActivityKeyRecordsBinding implements ViewBinding {
  /** The root view */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind(), after both lookups have succeeded.
   */
  private ActivityKeyRecordsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@link ActivityKeyRecordsBinding} instance.
   *
   * @throws NullPointerException if {@code inflater} is null
   */
  @NonNull
  public static ActivityKeyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link ActivityKeyRecordsBinding} instance.
   *
   * {@code parent} supplies the layout parameters of the inflated view.
   * If {@code attachToParent} is true, the view is added to {@code parent},
   * which must then be non-null.
   *
   * @throws NullPointerException if {@code inflater} is null
   */
  @NonNull
  public static ActivityKeyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the layout root rather than the parent. A
    // null parent with attachToParent true throws at the addView below.
    View root = inflater.inflate(R.layout.activity_key_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@link ActivityKeyRecordsBinding} instance to the given view.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing
   */
  @NonNull
  public static ActivityKeyRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing, the exception names rvList.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityKeyRecordsBinding((LinearLayout) rootView, rvList, titleBar);
    }
    // Only reached through a break, so id names the missing view in "package:id/name" form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
