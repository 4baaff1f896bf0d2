/*
 * Binds the item_bottom layout, whose root is itself a TextView exposed both through getRoot and
 * as tvContent. inflate builds the view and passes it to bind. bind makes no id lookups; it only
 * checks the root for null and then casts it.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemBottomBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    // Both constructor arguments are the same object, so getRoot() and tvContent always return the
    // same view.
    return new ItemBottomBinding((TextView) rootView, tvContent);
  }
}
