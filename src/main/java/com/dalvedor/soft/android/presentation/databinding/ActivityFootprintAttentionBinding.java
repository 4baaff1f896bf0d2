/*
 * Binds the footprint attention screen, whose only required child is a TitleBar. inflate reads
 * activity_footprint_attention and hands the root to bind, which resolves the bar or throws
 * NullPointerException naming the missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityFootprintAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFootprintAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootprintAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the view is attached by addView, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityFootprintAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_footprint_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootprintAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title bar id comes from com.dalvedor.optimize.R rather than this module's R, so the
      // layout must give its TitleBar that id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when the title bar was found. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivityFootprintAttentionBinding((LinearLayout) rootView, titleBar);
    }
    // There is only one lookup, so id here is always the title bar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
