/*
 * Binds the dialog_bottom_title layout: a ConstraintLayout root holding a RecyclerView list, a
 * ShapeTextView cancel button, a title text and a plain View. inflate creates the tree and passes
 * it to bind. bind finds each of the four children by id in a fixed order and builds the binding
 * only if all of them are present. The first absent child stops the search and becomes a
 * NullPointerException naming that id, so later children are never looked up.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogBottomTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogBottomTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view joins it only through the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTitleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    int id;
      missingId: {
          // findViewById searches the whole subtree below the root, so a child nested inside
          // another group is still found.
          id = R.id.rvList;
          RecyclerView rvList = rootView.findViewById(id);
          if (rvList == null) {
              break missingId;
          }

          id = R.id.tvCancel;
          ShapeTextView tvCancel = rootView.findViewById(id);
          if (tvCancel == null) {
              break missingId;
          }

          id = R.id.tvTitle;
          TextView tvTitle = rootView.findViewById(id);
          if (tvTitle == null) {
              break missingId;
          }

          id = R.id.viewLine;
          View viewLine = rootView.findViewById(id);
          if (viewLine == null) {
              break missingId;
          }

          // The root is cast to ConstraintLayout only after every child is found. A missing view
          // is therefore reported before a wrong root type would be.
          return new DialogBottomTitleBinding((ConstraintLayout) rootView, rvList, tvCancel, tvTitle,
                  viewLine);
      }
    // For example, if tvTitle is absent, id still holds R.id.tvTitle here. The exception then
    // names tvTitle even though rvList and tvCancel were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
