/*
 * Wraps the activity_vr_simple_preview layout in a holder for its panorama player, title bar, two
 * text views and a plain view, all under a ConstraintLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each ID in field order and either builds the
 * holder or throws, naming the first ID that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.bralelor.easypanorama.library.player.HZPanoImagePlayer;

public final class ActivityVrSimplePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HZPanoImagePlayer mHzPlayer;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvSave;

  @NonNull
  public final TextView mTvSetting;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mViewTake;

  /**
   * Private, reachable only from bind; the arguments are positional and must stay in the order
   * bind passes them.
   */
  private ActivityVrSimplePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HZPanoImagePlayer mHzPlayer, @NonNull TitleBar mTitleBar, @NonNull TextView mTvSave,
      @NonNull TextView mTvSetting, @NonNull View mViewTake) {
    this.rootView = rootView;
    this.mHzPlayer = mHzPlayer;
    this.mTitleBar = mTitleBar;
    this.mTvSave = mTvSave;
    this.mTvSetting = mTvSetting;
    this.mViewTake = mViewTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrSimplePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrSimplePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root, the view bind must search and
    // cast, instead of the parent. When attachToParent is true the parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_vr_simple_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrSimplePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup stores its ID and leaves this block, which skips the constructor. If
    // mTitleBar and mTvSave are both absent, only mTitleBar is reported.
    missingId: {
      // The same R.id.mHzPlayer ID is looked up by the new-preview binding as well; each binding
      // searches only under the root it is given.
      HZPanoImagePlayer mHzPlayer = rootView.findViewById(R.id.mHzPlayer);
      if (mHzPlayer == null) {
        id = R.id.mHzPlayer;
        break missingId;
      }
      TitleBar mTitleBar = rootView.findViewById(R.id.mTitleBar);
      if (mTitleBar == null) {
        id = R.id.mTitleBar;
        break missingId;
      }
      TextView mTvSave = rootView.findViewById(R.id.mTvSave);
      if (mTvSave == null) {
        id = R.id.mTvSave;
        break missingId;
      }
      TextView mTvSetting = rootView.findViewById(R.id.mTvSetting);
      if (mTvSetting == null) {
        id = R.id.mTvSetting;
        break missingId;
      }
      View mViewTake = rootView.findViewById(R.id.mViewTake);
      if (mViewTake == null) {
        id = R.id.mViewTake;
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityVrSimplePreviewBinding((ConstraintLayout) rootView, mHzPlayer, mTitleBar,
          mTvSave, mTvSetting, mViewTake);
    }
    // If mViewTake was the absent view, the message ends with "package:id/mViewTake".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
