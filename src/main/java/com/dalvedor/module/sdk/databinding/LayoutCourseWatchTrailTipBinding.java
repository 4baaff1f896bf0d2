/*
 * Wraps the course watch-trail tip layout, a LinearLayout root holding two TextViews with ids
 * tv_buy_now and tv_tip. Both inflate overloads route to bind, which looks up tv_buy_now before
 * tv_tip and throws on the first one missing.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class LayoutCourseWatchTrailTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel case while the layout ids are snake case, so tvBuyNow matches
   * R.id.tv_buy_now and tvTip matches R.id.tv_tip.
   */
  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvTip;

  private LayoutCourseWatchTrailTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyNow, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvBuyNow = tvBuyNow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseWatchTrailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseWatchTrailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout parameters apply, then adds the root by hand. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_watch_trail_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseWatchTrailTipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported: if both views are absent, the message names
    // tv_buy_now, because its break comes first.
    missingId: {
      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // children were found.
      return new LayoutCourseWatchTrailTipBinding((LinearLayout) rootView, tvBuyNow, tvTip);
    }
    // Reached only by a break, with id still holding whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
