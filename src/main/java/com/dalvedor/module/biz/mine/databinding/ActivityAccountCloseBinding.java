/*
 * Binds the activity_account_close layout, exposing its title bar and a ShapeTextView as typed
 * fields beside the LinearLayout root. inflate builds the view tree and passes it to bind, which
 * looks up both views by ID and throws, naming the missing ID, if either is absent.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityAccountCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbAccountClose;

  @NonNull
  public final ShapeTextView tvSure;

  private ActivityAccountCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbAccountClose, @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.tbAccountClose = tbAccountClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params; addView below is the sole
    // attaching step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloseBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the missing view's ID.
    int id;
    // The tbAccountClose lookup runs before tvSure, so when both are absent the error names
    // tbAccountClose.
    missingId: {
      id = R.id.tbAccountClose;
      TitleBar tbAccountClose = rootView.findViewById(id);
      if (tbAccountClose == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityAccountCloseBinding((LinearLayout) rootView, tbAccountClose, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
