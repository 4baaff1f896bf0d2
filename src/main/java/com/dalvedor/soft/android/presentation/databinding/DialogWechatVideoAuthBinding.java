/*
 * Binds the views of the dialog_wechat_video_auth layout, whose root is a ShapeConstraintLayout,
 * to typed fields for a close icon, an image view named ivQcode, text rows and a save button.
 * inflate builds the tree and passes the root to bind. bind finds ten child views in field order
 * and fails with a NullPointerException naming the first ID it cannot find. The IDs for ivClose,
 * ivQcode, tvSave and tvTime are read from R classes in other packages, so the layout must use
 * those exact IDs.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class DialogWechatVideoAuthBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ShapeConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The view with this ID must be a ConstraintLayout or a subclass of it, or the cast in bind
   * throws.
   */
  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQcode;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, once all ten views have been found.
   */
  private DialogWechatVideoAuthBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clDesc, @NonNull ImageView ivClose, @NonNull ImageView ivQcode,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clDesc = clDesc;
    this.ivClose = ivClose;
    this.ivQcode = ivQcode;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatVideoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatVideoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_wechat_video_auth, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatVideoAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id to the error path after the block.
    missingId: {
      id = R.id.clDesc;
      ConstraintLayout clDesc = (ConstraintLayout) rootView.findViewById(id);
      if (clDesc == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.dynamic.R, not this module's R. The close button in the
      // layout must carry that same ID.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from com.dalvedor.soft.android.Presentation.R. The lookup succeeds only if the layout
      // uses this exact ID.
      id = com.dalvedor.soft.android.Presentation.R.id.ivQcode;
      ImageView ivQcode = (ImageView) rootView.findViewById(id);
      if (ivQcode == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = (TextView) rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = (TextView) rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = (TextView) rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvPoint1;
      TextView tvPoint1 = (TextView) rootView.findViewById(id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = (TextView) rootView.findViewById(id);
      if (tvPoint2 == null) {
        break missingId;
      }

      // Like ivClose, tvSave takes its ID from com.dalvedor.dynamic.R. The view must also be a
      // ShapeTextView for the cast to pass.
      id = com.dalvedor.dynamic.R.id.tvSave;
      ShapeTextView tvSave = (ShapeTextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // tvTime takes its ID from the same Presentation.R class as ivQcode.
      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a ShapeConstraintLayout.
      return new DialogWechatVideoAuthBinding((ShapeConstraintLayout) rootView, clDesc, ivClose,
          ivQcode, tvDesc1, tvDesc2, tvDesc3, tvPoint1, tvPoint2, tvSave, tvTime);
    }
    // The name lookup runs only on failure, for the ID held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
