/*
 * Gives typed access to the views of the module_sdk_layout_view_load_more_topic layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind. bind finds five descendant views by
 * id and stops at the first one that is absent. It then hands all five to the private constructor,
 * so every public field is non-null once an instance exists. Callers keep the binding and reach
 * the views through its fields and getRoot.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkLayoutViewLoadMoreTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadMoreLoadEndView;

  @NonNull
  public final TextView loadMoreLoadFailView;

  @NonNull
  public final ConstraintLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvLoadMoreText;

  /**
   * Private, so an instance can only come from bind, and only after every lookup has succeeded.
   */
  private ModuleSdkLayoutViewLoadMoreTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadMoreLoadEndView, @NonNull TextView loadMoreLoadFailView,
      @NonNull ConstraintLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvLoadMoreText) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.tvLoadMoreText = tvLoadMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutViewLoadMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutViewLoadMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params without
    // adding it. Attaching is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_sdk_layout_view_load_more_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutViewLoadMoreTopicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id still held in id.
    int id;
    // The lookups run in this fixed order. If load_more_loading_view and tv_loadMoreText are both
    // absent, the error names only load_more_loading_view, the earlier one.
    missingId: {
      id = R.id.load_more_load_end_view;
      TextView loadMoreLoadEndView = rootView.findViewById(id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      TextView loadMoreLoadFailView = rootView.findViewById(id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      ConstraintLayout loadMoreLoadingView = rootView.findViewById(id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_loadMoreText;
      TextView tvLoadMoreText = rootView.findViewById(id);
      if (tvLoadMoreText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException, even after every lookup has passed.
      return new ModuleSdkLayoutViewLoadMoreTopicBinding((ConstraintLayout) rootView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          tvLoadMoreText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
