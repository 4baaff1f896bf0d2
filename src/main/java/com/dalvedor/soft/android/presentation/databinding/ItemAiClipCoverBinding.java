/*
 * Binds item_ai_clip_cover, whose ConstraintLayout root holds seven required children: a cover
 * container, a frame, a rounded image, a title row and three stroke text views. bind looks them up
 * in a fixed order inside a labeled block. The first lookup that returns null breaks out with its
 * ID still in id, and the code after the block turns that ID into an exception. When every lookup
 * succeeds, bind returns an immutable binding, and its public fields are how callers reach each
 * view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.StrokeTextView;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCover;

  @NonNull
  public final ShapeFrameLayout flCover;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ShapeLinearLayout llTitle;

  @NonNull
  public final StrokeTextView tvContent;

  @NonNull
  public final StrokeTextView tvSubTitle;

  @NonNull
  public final StrokeTextView tvTitle;

  private ItemAiClipCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCover, @NonNull ShapeFrameLayout flCover,
      @NonNull RoundedImageView ivCover, @NonNull ShapeLinearLayout llTitle,
      @NonNull StrokeTextView tvContent, @NonNull StrokeTextView tvSubTitle,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left false so the returned view is
    // the layout's own root, and addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_clip_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns id before calling findViewById, so on a break id names exactly the view
    // that failed; assigning it after the lookup would report the previous view instead.
    missingId: {
      id = R.id.clCover;
      ShapeConstraintLayout clCover = rootView.findViewById(id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.flCover;
      ShapeFrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ShapeLinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // tvContent and tvTitle follow the same rule with IDs from com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.tvContent;
      StrokeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      StrokeTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      StrokeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAiClipCoverBinding((ConstraintLayout) rootView, clCover, flCover, ivCover,
          llTitle, tvContent, tvSubTitle, tvTitle);
    }
    // For example, with clCover and flCover found but ivCover missing, id holds ivCover's ID and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
