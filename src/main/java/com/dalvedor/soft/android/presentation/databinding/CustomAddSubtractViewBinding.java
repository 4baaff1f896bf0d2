/*
 * Binds the custom_add_subtract_view layout, a LinearLayout root with two Buttons and a TextView.
 * inflate builds the layout, adds it to a parent only when asked, and passes the root to bind.
 * bind looks up the three views by id in field order, creating the binding only when all exist and
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CustomAddSubtractViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDecrease;

  @NonNull
  public final Button btIncrease;

  @NonNull
  public final TextView tvCounts;

  private CustomAddSubtractViewBinding(@NonNull LinearLayout rootView, @NonNull Button btDecrease,
      @NonNull Button btIncrease, @NonNull TextView tvCounts) {
    this.rootView = rootView;
    this.btDecrease = btDecrease;
    this.btIncrease = btIncrease;
    this.tvCounts = tvCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddSubtractViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddSubtractViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent; parent is still used
    // for layout params, and attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.custom_add_subtract_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddSubtractViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the first missing id; if bt_decrease and
      // tv_counts were both absent, only bt_decrease would be named.
      id = R.id.bt_decrease;
      Button btDecrease = rootView.findViewById(R.id.bt_decrease);
      if (btDecrease == null) {
        break missingId;
      }

      id = R.id.bt_increase;
      Button btIncrease = rootView.findViewById(R.id.bt_increase);
      if (btIncrease == null) {
        break missingId;
      }

      id = R.id.tv_counts;
      TextView tvCounts = rootView.findViewById(R.id.tv_counts);
      if (tvCounts == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new CustomAddSubtractViewBinding((LinearLayout) rootView, btDecrease, btIncrease,
          tvCounts);
    }
    // The package-qualified resource name stands in for the integer id so the message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
