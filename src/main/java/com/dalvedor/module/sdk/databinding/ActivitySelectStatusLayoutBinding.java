/*
 * Wraps one inflated activity_select_status_layout tree and exposes nine of its views as typed
 * final fields, so callers never look them up by ID. Both inflate overloads end in bind. bind
 * finds each child by its ID in a fixed order and calls the private constructor only after every
 * lookup succeeds, so a returned binding never holds a null view. If any of the eight IDs is
 * absent, bind stops at the first one and throws a NullPointerException naming that resource. The
 * root must be a RelativeLayout, or the cast in bind fails.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ActivitySelectStatusLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView finishImg;

  @NonNull
  public final LinearLayout finishLl;

  @NonNull
  public final LinearLayout selectStatusBack;

  @NonNull
  public final ImageView startingImg;

  @NonNull
  public final LinearLayout startingLl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final ImageView unStartImg;

  @NonNull
  public final LinearLayout unStartLl;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views; it stores the
   * references as given and does no checks of its own.
   */
  private ActivitySelectStatusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView finishImg, @NonNull LinearLayout finishLl,
      @NonNull LinearLayout selectStatusBack, @NonNull ImageView startingImg,
      @NonNull LinearLayout startingLl, @NonNull RelativeLayout titleRl,
      @NonNull ImageView unStartImg, @NonNull LinearLayout unStartLl) {
    this.rootView = rootView;
    this.finishImg = finishImg;
    this.finishLl = finishLl;
    this.selectStatusBack = selectStatusBack;
    this.startingImg = startingImg;
    this.startingLl = startingLl;
    this.titleRl = titleRl;
    this.unStartImg = unStartImg;
    this.unStartLl = unStartLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout attributes are not turned into layout params
   * and nothing is attached; the caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static ActivitySelectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root from the
    // XML. Attaching is done separately below so that the inflater returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_select_status_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStatusLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names the
    // first in this sequence: with both finish_img and title_rl absent, it reports finish_img.
    missingId: {
      id = R.id.finish_img;
      ImageView finishImg = (ImageView) rootView.findViewById(id);
      if (finishImg == null) {
        break missingId;
      }

      id = R.id.finish_ll;
      LinearLayout finishLl = (LinearLayout) rootView.findViewById(id);
      if (finishLl == null) {
        break missingId;
      }

      id = R.id.select_status_back;
      LinearLayout selectStatusBack = (LinearLayout) rootView.findViewById(id);
      if (selectStatusBack == null) {
        break missingId;
      }

      id = R.id.starting_img;
      ImageView startingImg = (ImageView) rootView.findViewById(id);
      if (startingImg == null) {
        break missingId;
      }

      id = R.id.starting_ll;
      LinearLayout startingLl = (LinearLayout) rootView.findViewById(id);
      if (startingLl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.un_start_img;
      ImageView unStartImg = (ImageView) rootView.findViewById(id);
      if (unStartImg == null) {
        break missingId;
      }

      id = R.id.un_start_ll;
      LinearLayout unStartLl = (LinearLayout) rootView.findViewById(id);
      if (unStartLl == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a root of the wrong class
      // surfaces as a ClassCastException rather than as a missing-view error.
      return new ActivitySelectStatusLayoutBinding((RelativeLayout) rootView, finishImg, finishLl,
          selectStatusBack, startingImg, startingLl, titleRl, unStartImg, unStartLl);
    }
    // Turns the numeric ID left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
