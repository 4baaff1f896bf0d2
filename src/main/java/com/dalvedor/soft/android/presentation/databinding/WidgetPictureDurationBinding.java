/*
 * Binds the widget_picture_duration layout. inflate builds the tree and passes its root to bind,
 * which looks up the three child views in order and stores them with the RelativeLayout root. The
 * first missing view stops binding with a NullPointerException naming its ID, so a partly filled
 * binding is never returned.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class WidgetPictureDurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlideBlock;

  /**
   * Typed as RecyclerView, so the view with ID rv_pic must be one or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvAdjustTime;

  private WidgetPictureDurationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSlideBlock, @NonNull RecyclerView rvPic,
      @NonNull TextView tvAdjustTime) {
    this.rootView = rootView;
    this.rlSlideBlock = rlSlideBlock;
    this.rvPic = rvPic;
    this.tvAdjustTime = tvAdjustTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPictureDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params during inflation. When attachToParent is true,
   * it must be non-null for the manual addView.
   */
  @NonNull
  public static WidgetPictureDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_picture_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPictureDurationBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the ID of the first missing view.
    int id;
    // rl_slide_block is checked first, then rv_pic, then tv_adjust_time. If rv_pic and
    // tv_adjust_time are both absent, the message names rv_pic.
    missingId: {
      id = R.id.rl_slide_block;
      RelativeLayout rlSlideBlock = rootView.findViewById(id);
      if (rlSlideBlock == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_adjust_time;
      TextView tvAdjustTime = rootView.findViewById(id);
      if (tvAdjustTime == null) {
        break missingId;
      }

      return new WidgetPictureDurationBinding((RelativeLayout) rootView, rlSlideBlock, rvPic,
          tvAdjustTime);
    }
    // id holds the ID of the failed check, resolved here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
