/*
 * Holds typed references to the ShapeConstraintLayout root and the three text views of
 * R.layout.layout_delegate_operate_popupwindow. The two inflate overloads create the tree and pass
 * it to bind. bind resolves each child by id and either returns a fully populated holder or throws
 * with the missing id in the message.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;

public final class LayoutDelegateOperatePopupwindowBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRestart;

  private LayoutDelegateOperatePopupwindowBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvData, @NonNull TextView tvEdit, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvEdit = tvEdit;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelegateOperatePopupwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelegateOperatePopupwindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the inflated root; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_delegate_operate_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelegateOperatePopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the break skips the constructor call and leaves id set to the view that
    // was missing; for example, a layout without tvEdit stops after tvData and reports tvEdit.
    missingId: {
      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      // This succeeds only when the root itself is a ShapeConstraintLayout; otherwise the cast
      // throws ClassCastException.
      return new LayoutDelegateOperatePopupwindowBinding((ShapeConstraintLayout) rootView, tvData,
          tvEdit, tvRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
