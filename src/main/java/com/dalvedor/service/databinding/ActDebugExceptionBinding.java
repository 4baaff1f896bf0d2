/*
 * Holds the root LinearLayout and three TextViews of the act_debug_exception layout. inflate
 * builds the view tree and hands it to bind, which looks up each required view by id and fails
 * with the missing id's resource name if any is absent.
 */
package com.dalvedor.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.service.R;

public final class ActDebugExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSt;

  private ActDebugExceptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvFinish, @NonNull TextView tvSt) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvFinish = tvFinish;
    this.tvSt = tvSt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDebugExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDebugExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the layout params still
    // come from parent; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_debug_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDebugExceptionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvSt;
      TextView tvSt = rootView.findViewById(id);
      if (tvSt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActDebugExceptionBinding((LinearLayout) rootView, tvCopy, tvFinish, tvSt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
