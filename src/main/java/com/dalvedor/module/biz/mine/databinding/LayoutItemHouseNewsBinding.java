/*
 * Binds the house news item layout to seven typed child views: a ConstraintLayout Group, a
 * RoundedImageView, a LinearLayout and four TextViews. inflate builds the view tree and passes its
 * root to bind. bind looks up each view by id in declaration order and throws with the name of the
 * first missing one; otherwise it passes them to the private constructor, and the fields never
 * change after that.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.RoundedImageView;

public final class LayoutItemHouseNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Which views those
   * are is set in the layout, not here.
   */
  @NonNull
  public final Group groupShare;

  /**
   * This field is typed as the common module's RoundedImageView, so the layout must use that
   * class, or a subclass of it, for this id.
   */
  @NonNull
  public final RoundedImageView ivNews;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemHouseNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupShare, @NonNull RoundedImageView ivNews, @NonNull LinearLayout llHot,
      @NonNull TextView tvShare, @NonNull TextView tvShareCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupShare = groupShare;
    this.ivNews = ivNews;
    this.llHot = llHot;
    this.tvShare = tvShare;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHouseNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHouseNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The root is then added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_house_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHouseNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. With
    // groupShare checked first, a layout lacking both groupShare and tvTitle reports groupShare.
    missingId: {
      id = R.id.groupShare;
      Group groupShare = rootView.findViewById(id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.ivNews;
      RoundedImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.llHot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemHouseNewsBinding((ConstraintLayout) rootView, groupShare, ivNews, llHot,
          tvShare, tvShareCount, tvTime, tvTitle);
    }
    // Turns the failing id into its package:id/name form so the message names the view that must
    // be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
