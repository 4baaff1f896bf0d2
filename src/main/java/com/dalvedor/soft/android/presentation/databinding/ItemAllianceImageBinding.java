/*
 * Gives typed access to the three child views of the item_alliance_image layout: a square image, a
 * play icon and a tag text. Both inflate overloads create the layout and delegate to bind. bind
 * looks the children up by ID, throws if any is missing, and otherwise builds the binding around
 * the root ConstraintLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.SquareImageView;

/**
 * item_alliance_image 布局的 ViewBinding 类
 */
public final class ItemAllianceImageBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * 图像
   */
  @NonNull
  public final SquareImageView imageView;
  /**
   * 播放图标
   */
  @NonNull
  public final ImageView ivPlay;
  /**
   * 标签
   */
  @NonNull
  public final AppCompatTextView tvTag;

  private ItemAllianceImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView imageView, @NonNull ImageView ivPlay,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPlay = ivPlay;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllianceImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllianceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alliance_image, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllianceImageBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first null result breaks out with id still set to
    // its ID, so the error names that view.
    missingId: {
      id = R.id.imageView;
      SquareImageView imageView = (SquareImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemAllianceImageBinding((ConstraintLayout) rootView, imageView, ivPlay, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
