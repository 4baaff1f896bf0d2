/*
 * Binds module_message_activity_announcement_detail to its title bar, seven TextViews, a plain
 * View and a WebView, all under a ConstraintLayout root. bind resolves all ten by id before
 * constructing anything, so a returned instance holds every reference. An incomplete layout
 * instead throws a NullPointerException naming the first id that was not found. inflate builds the
 * tree from the layout resource, attaches it to a parent only when asked, and then defers to bind.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvAccessory;

  @NonNull
  public final TextView mTvAccessoryTitle;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvIssuer;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUpdateTime;

  /**
   * This field is typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View mViewLine;

  /**
   * Only the reference is bound, and nothing here configures the WebView's settings or content.
   */
  @NonNull
  public final WebView mWebView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ModuleMessageActivityAnnouncementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvAccessory,
      @NonNull TextView mTvAccessoryTitle, @NonNull TextView mTvDate, @NonNull TextView mTvIssuer,
      @NonNull TextView mTvName, @NonNull TextView mTvTitle, @NonNull TextView mTvUpdateTime,
      @NonNull View mViewLine, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.mTvAccessory = mTvAccessory;
    this.mTvAccessoryTitle = mTvAccessoryTitle;
    this.mTvDate = mTvDate;
    this.mTvIssuer = mTvIssuer;
    this.mTvName = mTvName;
    this.mTvTitle = mTvTitle;
    this.mTvUpdateTime = mTvUpdateTime;
    this.mViewLine = mViewLine;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created detached and its
    // parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here, and a true attachToParent with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.module_message_activity_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The ten lookups follow declaration order. If mTvDate and mWebView are both absent, mTvDate
      // is reported because its check comes first.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvAccessory;
      TextView mTvAccessory = rootView.findViewById(id);
      if (mTvAccessory == null) {
        break missingId;
      }

      id = R.id.mTvAccessoryTitle;
      TextView mTvAccessoryTitle = rootView.findViewById(id);
      if (mTvAccessoryTitle == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvIssuer;
      TextView mTvIssuer = rootView.findViewById(id);
      if (mTvIssuer == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = rootView.findViewById(id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so a root carrying this id would
      // satisfy the check itself.
      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      return new ModuleMessageActivityAnnouncementDetailBinding((ConstraintLayout) rootView,
          mTitleBar, mTvAccessory, mTvAccessoryTitle, mTvDate, mTvIssuer, mTvName, mTvTitle,
          mTvUpdateTime, mViewLine, mWebView);
    }
    // id is the last value assigned before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
