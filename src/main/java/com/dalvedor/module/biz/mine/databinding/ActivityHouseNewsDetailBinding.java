/*
 * Binds the activity_house_news_detail layout: a ConstraintLayout root with a TitleBar, a
 * ShapeTextView and a WebView. The inflate overloads lead to bind, which looks up the three views
 * in that order. It returns an instance only when all three are present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseNewsDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final WebView webView;

  private ActivityHouseNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar, @NonNull ShapeTextView tvShare, @NonNull WebView webView) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.tvShare = tvShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams; attaching happens below, and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_house_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and goes to the error path with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ShapeTextView tvShare = (ShapeTextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The unchecked cast makes bind throw ClassCastException for any root that is not a
      // ConstraintLayout.
      return new ActivityHouseNewsDetailBinding((ConstraintLayout) rootView, mTitleBar, tvShare,
          webView);
    }
    // Converts the failing integer id into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
