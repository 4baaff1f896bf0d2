/*
 * Binds the activity_delegate_list layout to a LinearLayout root, a RecyclerView and a TitleBar.
 * Inflating passes the new tree to bind, which finds the two children by ID. It builds the binding
 * only when both exist; otherwise it throws a NullPointerException with the missing resource's
 * name.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityDelegateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDelegate;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDelegateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDelegate, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvDelegate = rvDelegate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelegateListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelegateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so bind always receives the inflated
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delegate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelegateListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    missingId: {
      // rvDelegate is looked up first, so it is the view reported when both are absent.
      id = R.id.rvDelegate;
      RecyclerView rvDelegate = (RecyclerView) rootView.findViewById(id);
      if (rvDelegate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDelegateListBinding((LinearLayout) rootView, rvDelegate, titleBar);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
