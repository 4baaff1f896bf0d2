/*
 * Binds the activity_x5_web layout, whose RelativeLayout root holds a ProgressBar, a TitleBar, a
 * close TextView and a WebView. inflate builds the tree and delegates to bind, which checks four
 * child IDs in order and throws on the first absent one. The resulting object only holds final
 * view references.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityX5WebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout showRootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleBarClose;

  @NonNull
  public final WebView webView;

  private ActivityX5WebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout showRootLayout,
      @NonNull TitleBar titleBar, @NonNull TextView titleBarClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.showRootLayout = showRootLayout;
    this.titleBar = titleBar;
    this.titleBarClose = titleBarClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than parent, as bind needs.
    // The attach below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_x5_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: showRootLayout is the root view itself, so it and getRoot() are the same
      // object. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout showRootLayout = (RelativeLayout) rootView;

      // The title bar's ID is read from the R class of com.dalvedor.optimize, not from this
      // module's R.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarClose;
      TextView titleBarClose = rootView.findViewById(id);
      if (titleBarClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityX5WebBinding((RelativeLayout) rootView, progressBar, showRootLayout,
          titleBar, titleBarClose, webView);
    }
    // Only reached through a break. For example, if progressBar, titleBar and titleBarClose are
    // found but webView is not, id is R.id.webView and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
