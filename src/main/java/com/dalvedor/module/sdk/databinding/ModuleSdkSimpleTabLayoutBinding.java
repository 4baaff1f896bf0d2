/*
 * Binds module_sdk_simple_tab_layout, whose ConstraintLayout root is exposed twice, as getRoot and
 * as container, alongside a RecyclerView and a plain View. inflate creates the tree and calls
 * bind. bind casts the root first and then looks up the two children by id, throwing with the id's
 * name if either is absent.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkSimpleTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View mViewLine;

  private ModuleSdkSimpleTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView mRecyclerView,
      @NonNull View mViewLine) {
    this.rootView = rootView;
    this.container = container;
    this.mRecyclerView = mRecyclerView;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkSimpleTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkSimpleTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_simple_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkSimpleTabLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id still held in id.
    int id;
    missingId: {
      // container is not a lookup; it is the root cast, so it is the same object getRoot returns.
      // A root of another type fails here before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Only mRecyclerView and mViewLine can be reported missing, in that order.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // Typed as plain View, so any widget carrying this id matches.
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once as container.
      return new ModuleSdkSimpleTabLayoutBinding((ConstraintLayout) rootView, container,
          mRecyclerView, mViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
