/*
 * Inflates the activity_attach_web layout and keeps typed references to its title bar and web
 * view, with the RelativeLayout root returned by getRoot. Both inflate overloads end in bind,
 * which looks up each required child by ID and throws a NullPointerException naming the first one
 * it cannot find, so an instance only exists once every view has been found.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityAttachWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final WebView webView;

  private ActivityAttachWebBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without adding it; the explicit addView below does the adding, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attach_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAttachWebBinding((RelativeLayout) rootView, mTitleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
