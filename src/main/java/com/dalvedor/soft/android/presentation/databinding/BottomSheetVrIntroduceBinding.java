/*
 * Binds the single RecyclerView of the bottom_sheet_vr_introduce layout under a LinearLayout root.
 * Both inflate overloads share one path into bind. bind throws a NullPointerException naming
 * rv_vr_introduce when that view is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class BottomSheetVrIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVrIntroduce;

  private BottomSheetVrIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVrIntroduce) {
    this.rootView = rootView;
    this.rvVrIntroduce = rvVrIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVrIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVrIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, the addView call below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_vr_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVrIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing list breaks out of this block to the error path, so no binding is built around a
    // null field.
    missingId: {
      id = R.id.rv_vr_introduce;
      RecyclerView rvVrIntroduce = rootView.findViewById(id);
      if (rvVrIntroduce == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other type fails this cast with ClassCastException.
      return new BottomSheetVrIntroduceBinding((LinearLayout) rootView, rvVrIntroduce);
    }
    // The id is converted to its resource name to produce a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
