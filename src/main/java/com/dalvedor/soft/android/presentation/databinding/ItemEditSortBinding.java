/*
 * Ties the item_edit_sort layout to a holder of four typed child views plus its ConstraintLayout
 * root. inflate builds the tree from the layout resource and passes it to bind. bind checks the
 * children in a fixed order and either returns a complete holder or throws on the first one that
 * is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemEditSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSortPic;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvItemSortTime;

  @NonNull
  public final View viewItemShadow;

  private ItemEditSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemSortPic,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvItemSortTime,
      @NonNull View viewItemShadow) {
    this.rootView = rootView;
    this.ivItemSortPic = ivItemSortPic;
    this.relativeLayout = relativeLayout;
    this.tvItemSortTime = tvItemSortTime;
    this.viewItemShadow = viewItemShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params, and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root of item_edit_sort itself, which bind
    // expects; a true flag would return the parent instead.
    View root = inflater.inflate(R.layout.item_edit_sort, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break out to a single error path below, instead of
    // repeating the message code four times.
    missingId: {
      id = R.id.iv_item_sort_pic;
      ImageView ivItemSortPic = rootView.findViewById(R.id.iv_item_sort_pic);
      if (ivItemSortPic == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_sort_time;
      TextView tvItemSortTime = rootView.findViewById(R.id.tv_item_sort_time);
      if (tvItemSortTime == null) {
        break missingId;
      }

      id = R.id.view_item_shadow;
      View viewItemShadow = rootView.findViewById(R.id.view_item_shadow);
      if (viewItemShadow == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemEditSortBinding((ConstraintLayout) rootView, ivItemSortPic, relativeLayout,
          tvItemSortTime, viewItemShadow);
    }
    // Only a break reaches this line, and id is the last value assigned. For example, it is
    // R.id.tv_item_sort_time when the picture and relative layout were found but the time text was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
