/*
 * Binds a layout rooted at a ConstraintLayout to eight TextView fields, one for each id. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks the eight ids up in
 * order and stops at the first one missing, reporting it by resource name; otherwise it hands all
 * eight views to the private constructor. Instances are immutable, and getRoot returns the
 * ConstraintLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseActivityDouyinPopularizeBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that was passed to bind; getRoot exposes it typed as
   * ConstraintLayout rather than as View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvDouyinBind and tvDouyinRebind are separate TextViews with separate ids, and bind requires
   * both to be present.
   */
  @NonNull
  public final TextView tvDouyinBind;

  @NonNull
  public final TextView tvDouyinComment;

  @NonNull
  public final TextView tvDouyinDig;

  @NonNull
  public final TextView tvDouyinDownload;

  @NonNull
  public final TextView tvDouyinForward;

  @NonNull
  public final TextView tvDouyinRebind;

  @NonNull
  public final TextView tvDouyinShare;

  @NonNull
  public final TextView tvDouyinWatched;

  /**
   * The parameters follow the same order as bind's lookups, so adding a view means changing the
   * fields, this signature and bind together.
   */
  private ModuleHouseActivityDouyinPopularizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDouyinBind, @NonNull TextView tvDouyinComment,
      @NonNull TextView tvDouyinDig, @NonNull TextView tvDouyinDownload,
      @NonNull TextView tvDouyinForward, @NonNull TextView tvDouyinRebind,
      @NonNull TextView tvDouyinShare, @NonNull TextView tvDouyinWatched) {
    this.rootView = rootView;
    this.tvDouyinBind = tvDouyinBind;
    this.tvDouyinComment = tvDouyinComment;
    this.tvDouyinDig = tvDouyinDig;
    this.tvDouyinDownload = tvDouyinDownload;
    this.tvDouyinForward = tvDouyinForward;
    this.tvDouyinRebind = tvDouyinRebind;
    this.tvDouyinShare = tvDouyinShare;
    this.tvDouyinWatched = tvDouyinWatched;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityDouyinPopularizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, for callers that add the root themselves or use it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityDouyinPopularizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_house_activity_douyin_popularize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityDouyinPopularizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so on a break id holds the one that failed. If tv_douyin_share
    // is absent after the first six succeed, the exception reports R.id.tv_douyin_share by name,
    // and tv_douyin_watched is never searched for.
    missingId: {
      id = R.id.tv_douyin_bind;
      TextView tvDouyinBind = rootView.findViewById(id);
      if (tvDouyinBind == null) {
        break missingId;
      }

      id = R.id.tv_douyin_comment;
      TextView tvDouyinComment = rootView.findViewById(id);
      if (tvDouyinComment == null) {
        break missingId;
      }

      id = R.id.tv_douyin_dig;
      TextView tvDouyinDig = rootView.findViewById(id);
      if (tvDouyinDig == null) {
        break missingId;
      }

      id = R.id.tv_douyin_download;
      TextView tvDouyinDownload = rootView.findViewById(id);
      if (tvDouyinDownload == null) {
        break missingId;
      }

      id = R.id.tv_douyin_forward;
      TextView tvDouyinForward = rootView.findViewById(id);
      if (tvDouyinForward == null) {
        break missingId;
      }

      id = R.id.tv_douyin_rebind;
      TextView tvDouyinRebind = rootView.findViewById(id);
      if (tvDouyinRebind == null) {
        break missingId;
      }

      id = R.id.tv_douyin_share;
      TextView tvDouyinShare = rootView.findViewById(id);
      if (tvDouyinShare == null) {
        break missingId;
      }

      id = R.id.tv_douyin_watched;
      TextView tvDouyinWatched = rootView.findViewById(id);
      if (tvDouyinWatched == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new ModuleHouseActivityDouyinPopularizeBinding((ConstraintLayout) rootView,
          tvDouyinBind, tvDouyinComment, tvDouyinDig, tvDouyinDownload, tvDouyinForward,
          tvDouyinRebind, tvDouyinShare, tvDouyinWatched);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
