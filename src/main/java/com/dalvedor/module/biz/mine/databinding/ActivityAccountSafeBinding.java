/*
 * Binds the activity_account_safe layout, giving typed access to two LinearLayout rows, a title
 * bar and three text views under a LinearLayout root. The inflate overloads inflate the layout
 * unattached, optionally add it to a parent, and hand the root to bind. bind checks each required
 * view in a fixed order and throws on the first missing one, naming its resource.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountName;

  @NonNull
  public final LinearLayout llAccountTel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountPassword;

  @NonNull
  public final TextView tvAccountTel;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountName, @NonNull LinearLayout llAccountTel,
      @NonNull TitleBar titleBar, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountPassword, @NonNull TextView tvAccountTel) {
    this.rootView = rootView;
    this.llAccountName = llAccountName;
    this.llAccountTel = llAccountTel;
    this.titleBar = titleBar;
    this.tvAccountName = tvAccountName;
    this.tvAccountPassword = tvAccountPassword;
    this.tvAccountTel = tvAccountTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root belongs to no view group and
    // the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the method can return the layout
    // root itself; the parent's only role here is supplying layout params.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the missing view's ID.
    int id;
    // Lookups stop at the first null, so the exception reports only the earliest missing view. For
    // example, if titleBar is missing, tvAccountName and the later views are never looked up.
    missingId: {
      id = R.id.llAccountName;
      LinearLayout llAccountName = rootView.findViewById(id);
      if (llAccountName == null) {
        break missingId;
      }

      id = R.id.llAccountTel;
      LinearLayout llAccountTel = rootView.findViewById(id);
      if (llAccountTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountPassword;
      TextView tvAccountPassword = rootView.findViewById(id);
      if (tvAccountPassword == null) {
        break missingId;
      }

      id = R.id.tvAccountTel;
      TextView tvAccountTel = rootView.findViewById(id);
      if (tvAccountTel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, llAccountName, llAccountTel,
          titleBar, tvAccountName, tvAccountPassword, tvAccountTel);
    }
    // Resolved only on failure, so the normal binding path never pays for a resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
