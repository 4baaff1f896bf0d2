/*
 * Holds typed references to the views of the video title selection layout: a Button, an EditText
 * and two TextViews under a ConstraintLayout root. Both inflate overloads load the layout and
 * defer to bind. bind finds the four children in the order btConfirm, etVideoTitle, tvSelectOther,
 * tvTitle and throws on the first that is absent, naming it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutSelectDouyinVideoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etVideoTitle;

  @NonNull
  public final TextView tvSelectOther;

  @NonNull
  public final TextView tvTitle;

  private ModuleHouseLayoutSelectDouyinVideoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull EditText etVideoTitle, @NonNull TextView tvSelectOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etVideoTitle = etVideoTitle;
    this.tvSelectOther = tvSelectOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ModuleHouseLayoutSelectDouyinVideoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutSelectDouyinVideoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.module_house_layout_select_douyin_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutSelectDouyinVideoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The ID bt_confirm is also looked up by ModuleHouseLayoutSelectHouseTagBinding; the two
      // lookups do not interfere because each search is confined to its own root.
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_video_title;
      EditText etVideoTitle = rootView.findViewById(id);
      if (etVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_other;
      TextView tvSelectOther = rootView.findViewById(id);
      if (tvSelectOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleHouseLayoutSelectDouyinVideoTitleBinding((ConstraintLayout) rootView,
          btConfirm, etVideoTitle, tvSelectOther, tvTitle);
    }
    // Reached only by a break, so id is the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
