/*
 * Wraps the view tree of the activity_common_add_tracking layout and exposes six of its child
 * views as typed final fields, found by ID once so callers never repeat the lookups. Either
 * inflate overload builds the tree from the layout and hands its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. It checks each required ID in turn and creates the
 * holder only when all six views are present.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityCommonAddTrackingBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and reached through getRoot; bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final FrameLayout flReminder;

  @NonNull
  public final SwitchOvalButton sobReminder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUseReminder;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityCommonAddTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull FrameLayout flReminder,
      @NonNull SwitchOvalButton sobReminder, @NonNull TitleBar titleBar,
      @NonNull TextView tvDesc, @NonNull TextView tvUseReminder) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.flReminder = flReminder;
    this.sobReminder = sobReminder;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvUseReminder = tvUseReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityCommonAddTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonAddTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root against parent
    // without adding it, and the attach is done by hand below; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_add_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonAddTrackingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup came back null.
    int id;
    // Each lookup below leaves this block on the first null, so when several views are missing
    // only the first one in this order is reported.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.flReminder;
      FrameLayout flReminder = rootView.findViewById(id);
      if (flReminder == null) {
        break missingId;
      }

      id = R.id.sobReminder;
      SwitchOvalButton sobReminder = rootView.findViewById(id);
      if (sobReminder == null) {
        break missingId;
      }

      // This ID is title_bar, unlike the camel-case IDs around it, so a rename in the layout must
      // be matched here.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUseReminder;
      TextView tvUseReminder = rootView.findViewById(id);
      if (tvUseReminder == null) {
        break missingId;
      }

      return new ActivityCommonAddTrackingBinding((LinearLayout) rootView, etDescription,
          flReminder, sobReminder, titleBar, tvDesc, tvUseReminder);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g. a missing tvDesc
    // gives a message ending in id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
