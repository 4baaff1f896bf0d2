/*
 * Holds typed references to the root and nine required children of the
 * activity_house_approval_video layout: a description field, three ImageViews, a LinearLayout
 * container, the title bar, a text view and two ShapeTextViews. Either inflate overload leads into
 * bind, which looks up each child by id in the order the fields are declared. It constructs the
 * binding only after every lookup succeeds. The first child it cannot find ends bind with a
 * NullPointerException carrying that resource's name, so callers never receive a binding with a
 * null field.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseApprovalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvScene;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Private, so every reference arrives here from bind already checked for null.
   */
  private ActivityHouseApprovalVideoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContainer, @NonNull TitleBar titleBar,
      @NonNull TextView tvNum, @NonNull ShapeTextView tvScene, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvScene = tvScene;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the view handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must place getRoot() in the view tree, and the root's
   * layout_ attributes take effect only once it has a parent.
   */
  @NonNull
  public static ActivityHouseApprovalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseApprovalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that LayoutInflater returns its own root rather than the
    // parent, and a given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_house_approval_video, parent, false);
    // Passing true with a null parent is not allowed, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseApprovalVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for reporting: with ivIcon and tvNum both missing, only ivIcon is named. The
    // generic findViewById casts on assignment, so a view of another class under one of these ids
    // throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // tvScene and tvSubmit are both looked up as ShapeTextView, so either id holding a plain
      // TextView fails its cast.
      id = R.id.tvScene;
      ShapeTextView tvScene = rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast last; any root that is not a LinearLayout throws ClassCastException here.
      return new ActivityHouseApprovalVideoBinding((LinearLayout) rootView, etDescription, ivDelete,
          ivIcon, ivImage, llContainer, titleBar, tvNum, tvScene, tvSubmit);
    }
    // Only reached through a break, with id left at the failed lookup; getResourceName formats it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
