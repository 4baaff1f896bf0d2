/*
 * Binds the single TextView of the module_house_load_more layout, whose root is a FrameLayout;
 * inflate produces the root and bind fills the field or throws.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoMore;

  private ModuleHouseLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the inflater itself never attaches, so
    // the root is added exactly once, by addView.
    View root = inflater.inflate(R.layout.module_house_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLoadMoreBinding bind(@NonNull View rootView) {
    // With only one lookup, the absent-view case is handled inline instead of through a labeled
    // block. getResourceName turns the int id into a name of the form package:id/tv_no_more for
    // the message.
    int id = R.id.tv_no_more;
    TextView tvNoMore = rootView.findViewById(id);
    if (tvNoMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ModuleHouseLoadMoreBinding((FrameLayout) rootView, tvNoMore);
  }
}
