/*
 * Binds the activity_reset_success layout, a LinearLayout root with two AppCompatTextView children
 * and a TitleBar. inflate builds the tree and passes it to bind. bind resolves the three children
 * by id in a fixed order and throws on the first one that is absent. The resulting instance holds
 * final references that callers read directly.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityResetSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ActivityResetSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.titleBar = titleBar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params, but the inflater never attaches
    // it. Attaching happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The view under this id is cast to AppCompatTextView, so the cast fails if the layout
      // places a different view type there.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_next;
      AppCompatTextView btnNext = (AppCompatTextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // title_bar comes from com.dalvedor.optimize.R, while tv_description below uses this
      // module's R. Both must match the integers actually assigned in the layout.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityResetSuccessBinding((LinearLayout) rootView, btnNext, titleBar,
          tvDescription);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
