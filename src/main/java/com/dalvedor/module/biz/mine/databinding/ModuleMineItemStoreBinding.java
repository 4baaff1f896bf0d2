/*
 * Keeps a typed reference to the single tv_department TextView of the module_mine_item_store
 * layout. With only one lookup, bind checks it directly rather than through a labeled block.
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

public final class ModuleMineItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepartment;

  private ModuleMineItemStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_item_store, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemStoreBinding bind(@NonNull View rootView) {
    int id = R.id.tv_department;
    TextView tvDepartment = rootView.findViewById(id);
    if (tvDepartment == null) {
      // Resolves the full package:type/entry name so the message identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new ModuleMineItemStoreBinding((LinearLayout) rootView, tvDepartment);
  }
}
