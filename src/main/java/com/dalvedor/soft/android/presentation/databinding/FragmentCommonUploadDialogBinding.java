/*
 * Binds fragment_common_upload_dialog, whose root is a ShapeConstraintLayout. Inside it are a
 * CircleProgressBar, a ConstraintLayout Group, an ImageView, three TextViews and a plain View, all
 * exposed as final fields. The inflate overloads both finish in bind. bind looks up the seven ids
 * in a fixed order and stops at the first one that is missing. It builds the binding only if every
 * lookup succeeds.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentCommonUploadDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar cpb;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View viewLine;

  private FragmentCommonUploadDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CircleProgressBar cpb, @NonNull Group group, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull TextView tvNext, @NonNull TextView tvProgress,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cpb = cpb;
    this.group = group;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the optional addView below is the only attach
    // step; it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_upload_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonUploadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cpb;
      CircleProgressBar cpb = rootView.findViewById(id);
      if (cpb == null) {
        break missingId;
      }

      id = R.id.group;
      // A Group is a View, so findViewById returns it like any other child of rootView.
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // ivClose and tvDesc take their ids from com.dalvedor.dynamic.R, and tvNext from yet another R
      // class. All three are still searched under rootView.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any view class under viewLine passes this check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ShapeConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentCommonUploadDialogBinding((ShapeConstraintLayout) rootView, cpb, group,
          ivClose, tvDesc, tvNext, tvProgress, viewLine);
    }
    // For example, if cpb and group are found but ivClose is not, id is
    // com.dalvedor.dynamic.R.id.ivClose, and the message is built from that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
