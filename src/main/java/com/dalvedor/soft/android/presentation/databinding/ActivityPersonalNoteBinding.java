/*
 * Gives typed access to a ClearEdit and a TitleBar in the activity_personal_note layout, held
 * under its LinearLayout root. Callers inflate through inflate, or bind an existing view. bind
 * checks both children before building, so a bound instance never holds a null view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.ClearEdit;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityPersonalNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEdit detName;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPersonalNoteBinding(@NonNull LinearLayout rootView, @NonNull ClearEdit detName,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.detName = detName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned View is the layout's own root.
    // When attachToParent is true it is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_personal_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If det_name is missing, the block stops before title_bar is searched, and only det_name is
    // reported. When both are found, the cast requires the root view to be a LinearLayout.
    missingId: {
      id = R.id.det_name;
      ClearEdit detName = rootView.findViewById(id);
      if (detName == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPersonalNoteBinding((LinearLayout) rootView, detName, titleBar);
    }
    // getResourceName turns the failing numeric id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
