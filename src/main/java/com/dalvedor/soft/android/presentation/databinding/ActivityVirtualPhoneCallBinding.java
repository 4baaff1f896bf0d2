/*
 * Holds typed references to the views of the call screen layout, whose root is a ConstraintLayout.
 * Callers then use fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * finds every required view by id and either builds the holder or throws. The private constructor
 * only stores what bind found, so each public field of a returned instance refers to a view that
 * was present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhoneCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RecyclerView rvCall;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPhone;

  private ActivityVirtualPhoneCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCall, @NonNull ImageView ivDel, @NonNull RecyclerView rvCall,
      @NonNull TitleBar titleBar, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivDel = ivDel;
    this.rvCall = rvCall;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards still lets parent supply layout
    // parameters. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_virtual_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualPhoneCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the first missing
    // view. For example, if ivCall is found but ivDel is not, the block exits with id equal to
    // R.id.ivDel and the later views are never looked up.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RecyclerView rvCall = rootView.findViewById(id);
      if (rvCall == null) {
        break missingId;
      }

      // The resource id is title_bar while the field is titleBar, so renaming one does not rename
      // the other.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVirtualPhoneCallBinding((ConstraintLayout) rootView, ivCall, ivDel,
          rvCall, titleBar, tvPhone);
    }
    // Reached only through a break; the failing id becomes its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
