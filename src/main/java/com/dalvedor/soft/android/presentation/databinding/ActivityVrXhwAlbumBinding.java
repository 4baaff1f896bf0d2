/*
 * Wraps the activity_vr_xhw_album layout in a holder for its fourteen required child views under a
 * ConstraintLayout root. The views are four buttons, three ConstraintLayout sections, a
 * RelativeLayout, a photo list, a title bar and four text views. The inflate overloads create the
 * layout and pass its root to bind. bind resolves every ID in field order and either fills the
 * private constructor or throws, naming the first ID it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrXhwAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtDelete;

  @NonNull
  public final Button mBtDeleteCancel;

  @NonNull
  public final Button mBtStitchCancel;

  @NonNull
  public final Button mBtStitchStart;

  /**
   * Like mClEmpty and mClNoWifi, this field is typed as ConstraintLayout, so a layout that uses
   * another view group under the ID fails in bind.
   */
  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClEmpty;

  @NonNull
  public final ConstraintLayout mClNoWifi;

  @NonNull
  public final RelativeLayout mRlStitch;

  @NonNull
  public final RecyclerView mRvPhoto;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvChecked;

  @NonNull
  public final TextView mTvCheckedTip;

  @NonNull
  public final TextView mTvEmptyDes;

  @NonNull
  public final TextView mTvNoWIfiTitle;

  /**
   * Private, so bind is the only source of instances. The fourteen arguments are positional and
   * must stay in the order used by the call in bind.
   */
  private ActivityVrXhwAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtDelete,
      @NonNull Button mBtDeleteCancel, @NonNull Button mBtStitchCancel,
      @NonNull Button mBtStitchStart, @NonNull ConstraintLayout mClBottom,
      @NonNull ConstraintLayout mClEmpty,
      @NonNull ConstraintLayout mClNoWifi, @NonNull RelativeLayout mRlStitch,
      @NonNull RecyclerView mRvPhoto, @NonNull TitleBar mTitleBar, @NonNull TextView mTvChecked,
      @NonNull TextView mTvCheckedTip, @NonNull TextView mTvEmptyDes,
      @NonNull TextView mTvNoWIfiTitle) {
    this.rootView = rootView;
    this.mBtDelete = mBtDelete;
    this.mBtDeleteCancel = mBtDeleteCancel;
    this.mBtStitchCancel = mBtStitchCancel;
    this.mBtStitchStart = mBtStitchStart;
    this.mClBottom = mClBottom;
    this.mClEmpty = mClEmpty;
    this.mClNoWifi = mClNoWifi;
    this.mRlStitch = mRlStitch;
    this.mRvPhoto = mRvPhoto;
    this.mTitleBar = mTitleBar;
    this.mTvChecked = mTvChecked;
    this.mTvCheckedTip = mTvCheckedTip;
    this.mTvEmptyDes = mTvEmptyDes;
    this.mTvNoWIfiTitle = mTvNoWIfiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrXhwAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrXhwAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root rather than the parent, which is
    // what bind searches and casts. The parent still provides layout params when given.
    View root = inflater.inflate(R.layout.activity_vr_xhw_album, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrXhwAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup records its ID and breaks out of this block, skipping the constructor.
    // Because lookups follow field order, with both mBtStitchStart and mRvPhoto absent only
    // mBtStitchStart is reported.
    missingId: {
      // findViewById checks rootView and its descendants. The generic result is cast to Button at
      // this assignment, so a non-Button view with this ID throws ClassCastException instead of
      // reaching the missing-ID path.
      Button mBtDelete = rootView.findViewById(R.id.mBtDelete);
      if (mBtDelete == null) {
        id = R.id.mBtDelete;
        break missingId;
      }
      Button mBtDeleteCancel = rootView.findViewById(R.id.mBtDeleteCancel);
      if (mBtDeleteCancel == null) {
        id = R.id.mBtDeleteCancel;
        break missingId;
      }
      Button mBtStitchCancel = rootView.findViewById(R.id.mBtStitchCancel);
      if (mBtStitchCancel == null) {
        id = R.id.mBtStitchCancel;
        break missingId;
      }
      Button mBtStitchStart = rootView.findViewById(R.id.mBtStitchStart);
      if (mBtStitchStart == null) {
        id = R.id.mBtStitchStart;
        break missingId;
      }
      ConstraintLayout mClBottom = rootView.findViewById(R.id.mClBottom);
      if (mClBottom == null) {
        id = R.id.mClBottom;
        break missingId;
      }
      ConstraintLayout mClEmpty = rootView.findViewById(R.id.mClEmpty);
      if (mClEmpty == null) {
        id = R.id.mClEmpty;
        break missingId;
      }
      ConstraintLayout mClNoWifi = rootView.findViewById(R.id.mClNoWifi);
      if (mClNoWifi == null) {
        id = R.id.mClNoWifi;
        break missingId;
      }
      RelativeLayout mRlStitch = rootView.findViewById(R.id.mRlStitch);
      if (mRlStitch == null) {
        id = R.id.mRlStitch;
        break missingId;
      }
      RecyclerView mRvPhoto = rootView.findViewById(R.id.mRvPhoto);
      if (mRvPhoto == null) {
        id = R.id.mRvPhoto;
        break missingId;
      }
      TitleBar mTitleBar = rootView.findViewById(R.id.mTitleBar);
      if (mTitleBar == null) {
        id = R.id.mTitleBar;
        break missingId;
      }
      TextView mTvChecked = rootView.findViewById(R.id.mTvChecked);
      if (mTvChecked == null) {
        id = R.id.mTvChecked;
        break missingId;
      }
      TextView mTvCheckedTip = rootView.findViewById(R.id.mTvCheckedTip);
      if (mTvCheckedTip == null) {
        id = R.id.mTvCheckedTip;
        break missingId;
      }
      TextView mTvEmptyDes = rootView.findViewById(R.id.mTvEmptyDes);
      if (mTvEmptyDes == null) {
        id = R.id.mTvEmptyDes;
        break missingId;
      }
      // The ID is spelled mTvNoWIfiTitle, with a capital I, and the lookup must use that exact
      // spelling to match the layout.
      TextView mTvNoWIfiTitle = rootView.findViewById(R.id.mTvNoWIfiTitle);
      if (mTvNoWIfiTitle == null) {
        id = R.id.mTvNoWIfiTitle;
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // all fourteen IDs were found.
      return new ActivityVrXhwAlbumBinding((ConstraintLayout) rootView, mBtDelete, mBtDeleteCancel,
          mBtStitchCancel, mBtStitchStart, mClBottom, mClEmpty, mClNoWifi, mRlStitch, mRvPhoto,
          mTitleBar, mTvChecked, mTvCheckedTip, mTvEmptyDes, mTvNoWIfiTitle);
    }
    // Reached only after a break, so id always holds the first missing ID. For example, an absent
    // mClEmpty gives a message ending with "package:id/mClEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that every public field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
