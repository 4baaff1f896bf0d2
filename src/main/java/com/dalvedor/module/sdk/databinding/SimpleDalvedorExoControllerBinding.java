/*
 * Binds the simple_dalvedor_exo_controller layout, whose FrameLayout root holds the exo_position
 * and exo_duration TextViews, a DefaultTimeBar and further controls. The inflate overloads inflate
 * that layout and hand its root to bind. bind resolves seven children by id in a fixed order;
 * mFlController needs no lookup because it comes from the root. A failed lookup stops the sequence
 * and throws with that id's resource name, so no binding is built with a null field.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Typed handles to simple_dalvedor_exo_controller. getRoot and mFlController return the same
 * FrameLayout object.
 */
public final class SimpleDalvedorExoControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  /**
   * bind's generic lookup casts to DefaultTimeBar, so the view with id exo_progress must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout mFlController;

  @NonNull
  public final ImageView mIvScale;

  @NonNull
  public final LinearLayout mLyController;

  @NonNull
  public final TextView mTvSwitchClarity;

  /**
   * Typed ImageButton, so the lookup of id next fails with ClassCastException if the layout puts a
   * plain ImageView there.
   */
  @NonNull
  public final ImageButton next;

  private SimpleDalvedorExoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull FrameLayout mFlController,
      @NonNull ImageView mIvScale, @NonNull LinearLayout mLyController,
      @NonNull TextView mTvSwitchClarity, @NonNull ImageButton next) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.mFlController = mFlController;
    this.mIvScale = mIvScale;
    this.mLyController = mLyController;
    this.mTvSwitchClarity = mTvSwitchClarity;
    this.next = next;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDalvedorExoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDalvedorExoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the view afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_dalvedor_exo_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDalvedorExoControllerBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, and a break jumps to the shared throw carrying that id,
    // so only the first missing view in this order is reported.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // The root view itself is the controller frame.
      FrameLayout mFlController = (FrameLayout) rootView;

      // The root cast for mFlController runs after the three exo_ lookups but before this one. A
      // root that is not a FrameLayout therefore throws ClassCastException once those three are
      // found, before mIvScale is searched.
      id = R.id.mIvScale;
      ImageView mIvScale = rootView.findViewById(id);
      if (mIvScale == null) {
        break missingId;
      }

      id = R.id.mLyController;
      LinearLayout mLyController = rootView.findViewById(id);
      if (mLyController == null) {
        break missingId;
      }

      id = R.id.mTvSwitchClarity;
      TextView mTvSwitchClarity = rootView.findViewById(id);
      if (mTvSwitchClarity == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      return new SimpleDalvedorExoControllerBinding((FrameLayout) rootView, exoDuration, exoPosition,
          exoProgress, mFlController, mIvScale, mLyController, mTvSwitchClarity, next);
    }
    // getResourceName turns the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
