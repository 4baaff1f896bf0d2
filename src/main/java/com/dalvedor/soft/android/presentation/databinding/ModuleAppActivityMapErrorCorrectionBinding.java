/*
 * Binds the module_app_activity_map_error_correction layout, a ConstraintLayout whose children are
 * a Button, an EditText, an ImageView, a TitleBar, two TextViews and two plain Views. Both inflate
 * overloads create the view unattached, add it to the parent only when asked, and pass the root to
 * bind. bind fetches the eight children by id in declaration order and builds the binding only
 * when every one exists. The first absent id stops the lookup and is named in a
 * NullPointerException, and callers reach each child through the public fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

 public final class ModuleAppActivityMapErrorCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtSubmit;

  @NonNull
  public final EditText mEtModification;

  @NonNull
  public final ImageView mIvErrorLocation;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvErrorLocation;

  @NonNull
  public final TextView mTvModification;

  /**
   * Declared as plain View, so any widget class at the view id fits and no cast is made.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ModuleAppActivityMapErrorCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtSubmit, @NonNull EditText mEtModification,
      @NonNull ImageView mIvErrorLocation, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvErrorLocation, @NonNull TextView mTvModification, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.mBtSubmit = mBtSubmit;
    this.mEtModification = mEtModification;
    this.mIvErrorLocation = mIvErrorLocation;
    this.mTitleBar = mTitleBar;
    this.mTvErrorLocation = mTvErrorLocation;
    this.mTvModification = mTvModification;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAppActivityMapErrorCorrectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the returned root is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAppActivityMapErrorCorrectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_app_activity_map_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAppActivityMapErrorCorrectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these eight lookups sets which id is named: if mTitleBar and view2 are both
      // missing, mTitleBar is reported.
      id = R.id.mBtSubmit;
      Button mBtSubmit = (Button) rootView.findViewById(id);
      if (mBtSubmit == null) {
        break missingId;
      }

      id = R.id.mEtModification;
      EditText mEtModification = (EditText) rootView.findViewById(id);
      if (mEtModification == null) {
        break missingId;
      }

      id = R.id.mIvErrorLocation;
      ImageView mIvErrorLocation = (ImageView) rootView.findViewById(id);
      if (mIvErrorLocation == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // TitleBar comes from the sdk ui package; a view of another class at mTitleBar throws
      // ClassCastException instead of the missing-view error.
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvErrorLocation;
      TextView mTvErrorLocation = (TextView) rootView.findViewById(id);
      if (mTvErrorLocation == null) {
        break missingId;
      }

      id = R.id.mTvModification;
      TextView mTvModification = (TextView) rootView.findViewById(id);
      if (mTvModification == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root cast assumes a ConstraintLayout.
      return new ModuleAppActivityMapErrorCorrectionBinding((ConstraintLayout) rootView,
          mBtSubmit, mEtModification, mIvErrorLocation, mTitleBar, mTvErrorLocation,
          mTvModification, view, view2);
    }
    // getResourceName gives the full name of the failing id, for example one ending in id/view2
    // when only view2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
