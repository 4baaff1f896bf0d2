/*
 * Wraps an empty-state layout whose root is a RelativeLayout, exposing a button, an image, a text
 * view and the root a second time as rlJokeEmptyContainer. The inflate overloads build the tree
 * and hand its root to bind. bind looks up three children by id, reuses the root for the fourth
 * field, and throws a NullPointerException naming the first id it cannot find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineJokeEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNow;

  @NonNull
  public final ImageView ivEmptyTip;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlJokeEmptyContainer;

  @NonNull
  public final TextView tvJokeEmptyTip;

  private ModuleMineJokeEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNow, @NonNull ImageView ivEmptyTip,
      @NonNull RelativeLayout rlJokeEmptyContainer, @NonNull TextView tvJokeEmptyTip) {
    this.rootView = rootView;
    this.btnAddNow = btnAddNow;
    this.ivEmptyTip = ivEmptyTip;
    this.rlJokeEmptyContainer = rlJokeEmptyContainer;
    this.tvJokeEmptyTip = tvJokeEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineJokeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineJokeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached in the next step, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_joke_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineJokeEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      // This id comes from a different R class than the other two lookups here.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_add_now;
      Button btnAddNow = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_add_now);
      if (btnAddNow == null) {
        break missingId;
      }

      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = rootView.findViewById(R.id.iv_empty_tip);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // No id is recorded for this step because nothing is looked up; a root that is not a
      // RelativeLayout throws ClassCastException here rather than reaching the missing-id message.
      RelativeLayout rlJokeEmptyContainer = (RelativeLayout) rootView;

      id = R.id.tv_joke_empty_tip;
      TextView tvJokeEmptyTip = rootView.findViewById(R.id.tv_joke_empty_tip);
      if (tvJokeEmptyTip == null) {
        break missingId;
      }

      // rootView and rlJokeEmptyContainer receive the same object.
      return new ModuleMineJokeEmptyLayoutBinding((RelativeLayout) rootView, btnAddNow, ivEmptyTip,
          rlJokeEmptyContainer, tvJokeEmptyTip);
    }
    // Example: if btn_add_now and iv_empty_tip are found but tv_joke_empty_tip is not, id holds
    // the tv_joke_empty_tip id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
