/*
 * Binds the activity_vr_make layout to fifteen child views under a ConstraintLayout root,
 * including a PlayerView, a RecyclerView, three ShapeTextViews and two LinearLayouts. Either
 * inflate overload creates the tree and passes it to bind. bind checks the ids one after another,
 * in the order the fields are declared. Only when all fifteen resolve does bind call the private
 * constructor, so every field of a returned binding refers to a view found inside the tree that
 * getRoot returns.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVrMakeBinding implements ViewBinding {
  /**
   * The top view of the layout; each other field was found by searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoverMake;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final PlayerView playerView;

  /**
   * bind only locates this RecyclerView and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Held as a ConstraintLayout, so the view under this id must be one.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ShapeTextView tvAddMaterial;

  @NonNull
  public final ShapeTextView tvEmpty;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvScript;

  private ActivityVrMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayer, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoverMake, @NonNull ImageView ivOperate, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llUpload,
      @NonNull PlayerView playerView, @NonNull RecyclerView rvList,
      @NonNull ConstraintLayout titleBar, @NonNull ShapeTextView tvAddMaterial,
      @NonNull ShapeTextView tvEmpty, @NonNull ShapeTextView tvNext, @NonNull TextView tvOperate,
      @NonNull TextView tvScript) {
    this.rootView = rootView;
    this.clPlayer = clPlayer;
    this.ivBack = ivBack;
    this.ivCoverMake = ivCoverMake;
    this.ivOperate = ivOperate;
    this.ivPlay = ivPlay;
    this.llOperate = llOperate;
    this.llUpload = llUpload;
    this.playerView = playerView;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAddMaterial = tvAddMaterial;
    this.tvEmpty = tvEmpty;
    this.tvNext = tvNext;
    this.tvOperate = tvOperate;
    this.tvScript = tvScript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is false even when attachToParent is true: the inflater only borrows the parent for
    // layout params, and addView below performs the attachment, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_vr_make, parent, false);
    // Requires parent to be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrMakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clPlayer;
      // The generic findViewById result is cast on assignment, so a view of the wrong class under
      // this id throws ClassCastException rather than reaching the null check.
      ConstraintLayout clPlayer = rootView.findViewById(id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoverMake;
      ImageView ivCoverMake = rootView.findViewById(id);
      if (ivCoverMake == null) {
        break missingId;
      }

      id = R.id.ivOperate;
      ImageView ivOperate = rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llOperate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Example: a layout lacking both tvAddMaterial and tvNext passes the first ten lookups,
      // stops at this eleventh, and reports only tvAddMaterial.
      id = R.id.tvAddMaterial;
      ShapeTextView tvAddMaterial = rootView.findViewById(id);
      if (tvAddMaterial == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      ShapeTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvScript;
      TextView tvScript = rootView.findViewById(id);
      if (tvScript == null) {
        break missingId;
      }

      // Reached only with all fifteen locals non-null; the root cast fails with ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityVrMakeBinding((ConstraintLayout) rootView, clPlayer, ivBack, ivCoverMake,
          ivOperate, ivPlay, llOperate, llUpload, playerView, rvList, titleBar, tvAddMaterial,
          tvEmpty, tvNext, tvOperate, tvScript);
    }
    // id is the one whose lookup broke out; getResourceName gives its full package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
