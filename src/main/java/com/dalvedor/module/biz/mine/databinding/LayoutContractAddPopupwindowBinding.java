/*
 * Wraps a popup content view rooted in a ShapeConstraintLayout, with two text views and a plain
 * View whose id is view. The inflate methods build the tree and then call bind. bind resolves the
 * three children in order and throws on the first one it cannot find.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;

public final class LayoutContractAddPopupwindowBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvSignComplete;

  @NonNull
  public final TextView tvSignOther;

  @NonNull
  public final View view;

  private LayoutContractAddPopupwindowBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvSignComplete, @NonNull TextView tvSignOther, @NonNull View view) {
    this.rootView = rootView;
    this.tvSignComplete = tvSignComplete;
    this.tvSignOther = tvSignOther;
    this.view = view;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractAddPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractAddPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contract_add_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractAddPopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order tvSignComplete, tvSignOther, view. id is set before each search,
      // so a break leaves it on the first absent view.
      id = R.id.tvSignComplete;
      TextView tvSignComplete = rootView.findViewById(id);
      if (tvSignComplete == null) {
        break missingId;
      }

      id = R.id.tvSignOther;
      TextView tvSignOther = rootView.findViewById(id);
      if (tvSignOther == null) {
        break missingId;
      }

      // The id is literally named view. The found child is typed only as View, so any view type
      // under that id is accepted.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ShapeConstraintLayout; any other root type throws a
      // ClassCastException at this cast.
      return new LayoutContractAddPopupwindowBinding((ShapeConstraintLayout) rootView,
          tvSignComplete, tvSignOther, view);
    }
    // A missing view child gives a message ending in id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
