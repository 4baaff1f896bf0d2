/*
 * Wraps the module_mine_item_area layout, a LinearLayout root holding one TextView, tvAreaText.
 * Callers inflate through either overload or call bind on an existing tree, and every path goes
 * through bind, which checks that tvAreaText exists before the binding is created.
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

public final class ModuleMineItemAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaText;

  private ModuleMineItemAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaText) {
    this.rootView = rootView;
    this.tvAreaText = tvAreaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_item_area, parent, false);
    // Adding the root by hand keeps it as the value given to bind. A true flag with a null parent
    // fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_area_text;
      // A found view of another class makes this cast throw ClassCastException instead of taking
      // the missing-id path.
      TextView tvAreaText = (TextView) rootView.findViewById(id);
      if (tvAreaText == null) {
        break missingId;
      }

      return new ModuleMineItemAreaBinding((LinearLayout) rootView, tvAreaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
