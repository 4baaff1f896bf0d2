/*
 * Turns the simple_dalvedor_speed layout into a binding with the fields mIvSpeed, mTvCurrent and
 * mTvTotal. The inflate overloads inflate that layout and call bind. bind checks the three ids in
 * that order and throws for the first missing one. If all three are found, it casts the root to
 * LinearLayout and passes it to the constructor.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * Typed handles to simple_dalvedor_speed: one ImageView and two TextViews under a LinearLayout root.
 */
public final class SimpleDalvedorSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvSpeed;

  @NonNull
  public final TextView mTvCurrent;

  @NonNull
  public final TextView mTvTotal;

  private SimpleDalvedorSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvSpeed,
      @NonNull TextView mTvCurrent, @NonNull TextView mTvTotal) {
    this.rootView = rootView;
    this.mIvSpeed = mIvSpeed;
    this.mTvCurrent = mTvCurrent;
    this.mTvTotal = mTvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDalvedorSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDalvedorSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; when
    // attachToParent is true, the root is added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.simple_dalvedor_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDalvedorSpeedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the three checks one exit. For example, if mTvCurrent is missing,
    // id holds that id when the break runs, and mTvTotal is never looked up.
    missingId: {
      id = R.id.mIvSpeed;
      ImageView mIvSpeed = rootView.findViewById(id);
      if (mIvSpeed == null) {
        break missingId;
      }

      id = R.id.mTvCurrent;
      TextView mTvCurrent = rootView.findViewById(id);
      if (mTvCurrent == null) {
        break missingId;
      }

      id = R.id.mTvTotal;
      TextView mTvTotal = rootView.findViewById(id);
      if (mTvTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException here.
      return new SimpleDalvedorSpeedBinding((LinearLayout) rootView, mIvSpeed, mTvCurrent, mTvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
