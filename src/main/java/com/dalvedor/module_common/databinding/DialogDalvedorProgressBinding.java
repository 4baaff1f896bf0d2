/*
 * Binds the dialog_dalvedor_progress layout: a FrameLayout root around a ProgressView and a
 * description TextView. bind resolves progressView and then tvDesc by id, and builds the binding
 * only when both exist. The first failure becomes a NullPointerException carrying that view's
 * resource name.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.ProgressView;

public final class DialogDalvedorProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvDesc;

  private DialogDalvedorProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView progressView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalvedorProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDalvedorProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. The root is added to it solely by the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_dalvedor_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDalvedorProgressBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    int id;
      missingId: {
          // The assignment casts the found view to ProgressView. A view with this id but another
          // type would fail with ClassCastException rather than with the missing-view message.
          id = R.id.progressView;
          ProgressView progressView = rootView.findViewById(id);
          if (progressView == null) {
              break missingId;
          }

          id = R.id.tvDesc;
          TextView tvDesc = rootView.findViewById(id);
          if (tvDesc == null) {
              break missingId;
          }

          // getRoot later returns this same FrameLayout reference that was inflated.
          return new DialogDalvedorProgressBinding((FrameLayout) rootView, progressView, tvDesc);
      }
    // id is R.id.progressView or R.id.tvDesc, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
