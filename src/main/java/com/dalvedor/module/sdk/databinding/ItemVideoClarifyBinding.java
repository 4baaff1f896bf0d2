/*
 * Wraps the video-clarify item, whose layout is one TextView exposed both through getRoot and as
 * the tv480p field. bind skips any id lookup and only validates and casts the root it is given.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemVideoClarifyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv480p;

  private ItemVideoClarifyBinding(@NonNull TextView rootView, @NonNull TextView tv480p) {
    this.rootView = rootView;
    this.tv480p = tv480p;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoClarifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoClarifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens separately below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_clarify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoClarifyBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and produce a binding holding null, so it is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv480p and rootView are one and the same view. A root that is not a TextView throws
    // ClassCastException.
    TextView tv480p = (TextView) rootView;

    return new ItemVideoClarifyBinding((TextView) rootView, tv480p);
  }
}
