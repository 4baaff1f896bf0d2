/*
 * Wraps the view tree inflated from R.layout.activity_invite_center so callers reach twenty views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which searches for each view by ID in a fixed order and throws at the first one it cannot find,
 * naming that ID. Only when every lookup succeeds does bind call the private constructor. As a
 * result, any instance a caller holds has a non-null reference to every view, all taken from the
 * same root, and it keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Class of data binding
 */
@SuppressWarnings("all")
public final class ActivityInviteCenterBinding implements ViewBinding {
  /** The root view */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so callers read them directly, and each keeps pointing at the
   * view bind found for as long as the object lives.
   */
  @NonNull
  public final ImageView ivProcess1;

  @NonNull
  public final ImageView ivProcess2;

  @NonNull
  public final ImageView ivProcess3;

  @NonNull
  public final ImageView ivProcess4;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  /**
   * bind casts the found view to ShapeTextView, so a view with this ID but a different class fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShapeTextView tvInvite;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  @NonNull
  public final TextView tvPoint4;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvProcess2;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityInviteCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProcess1,
      @NonNull ImageView ivProcess2, @NonNull ImageView ivProcess3, @NonNull ImageView ivProcess4,
      @NonNull LinearLayout llDot, @NonNull TitleBar titleBar, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull ShapeTextView tvInvite, @NonNull TextView tvPoint1, @NonNull TextView tvPoint2,
      @NonNull TextView tvPoint3, @NonNull TextView tvPoint4, @NonNull TextView tvProcess,
      @NonNull TextView tvProcess2, @NonNull TextView tvRule, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivProcess1 = ivProcess1;
    this.ivProcess2 = ivProcess2;
    this.ivProcess3 = ivProcess3;
    this.ivProcess4 = ivProcess4;
    this.llDot = llDot;
    this.titleBar = titleBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvInvite = tvInvite;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvProcess = tvProcess;
    this.tvProcess2 = tvProcess2;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the exact view given to bind, narrowed to ConstraintLayout; every field was found by
   * searching from this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@link ActivityInviteCenterBinding} instance.
   *
   * @throws NullPointerException if {@code inflater} is null
   */
  @NonNull
  public static ActivityInviteCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link ActivityInviteCenterBinding} instance.
   *
   * {@code parent} supplies the layout parameters of the inflated view.
   * If {@code attachToParent} is true, the view is added to {@code parent},
   * which must then be non-null.
   *
   * @throws NullPointerException if {@code inflater} is null
   */
  @NonNull
  public static ActivityInviteCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return parent rather
    // than the inflated view, and bind needs the layout's own root. parent is still passed so that
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_invite_center, parent, false);
    // Adding the view by hand after inflating gives the same tree as inflating into parent, while
    // root stays the object that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if a view is missing, the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Binds the {@link ActivityInviteCenterBinding} instance to the given view.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing
   */
  @NonNull
  public static ActivityInviteCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the throw below reports.
    int id;
    // Each step sets id, searches rootView and its descendants, and breaks out on null. The first
    // missing view in this order is the one reported; for example, if tvDesc2 and viewPager are
    // both absent, the message names tvDesc2.
    missingId: {
      id = R.id.ivProcess1;
      ImageView ivProcess1 = (ImageView) rootView.findViewById(id);
      if (ivProcess1 == null) {
        break missingId;
      }

      id = R.id.ivProcess2;
      ImageView ivProcess2 = (ImageView) rootView.findViewById(id);
      if (ivProcess2 == null) {
        break missingId;
      }

      id = R.id.ivProcess3;
      ImageView ivProcess3 = (ImageView) rootView.findViewById(id);
      if (ivProcess3 == null) {
        break missingId;
      }

      id = R.id.ivProcess4;
      ImageView ivProcess4 = (ImageView) rootView.findViewById(id);
      if (ivProcess4 == null) {
        break missingId;
      }

      id = R.id.llDot;
      LinearLayout llDot = (LinearLayout) rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = (TextView) rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = (TextView) rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = (TextView) rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvDesc4;
      TextView tvDesc4 = (TextView) rootView.findViewById(id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ShapeTextView tvInvite = (ShapeTextView) rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvPoint1;
      TextView tvPoint1 = (TextView) rootView.findViewById(id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = (TextView) rootView.findViewById(id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPoint3;
      TextView tvPoint3 = (TextView) rootView.findViewById(id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tvPoint4;
      TextView tvPoint4 = (TextView) rootView.findViewById(id);
      if (tvPoint4 == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = (TextView) rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvProcess2;
      TextView tvProcess2 = (TextView) rootView.findViewById(id);
      if (tvProcess2 == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. Casting rootView to ConstraintLayout throws
      // ClassCastException if bind is given a view of another class.
      return new ActivityInviteCenterBinding((ConstraintLayout) rootView, ivProcess1, ivProcess2,
          ivProcess3, ivProcess4, llDot, titleBar, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvInvite,
          tvPoint1, tvPoint2, tvPoint3, tvPoint4, tvProcess, tvProcess2, tvRule, tvTitle, viewPager);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form, so a failed tvRule
    // lookup produces a message ending in ":id/tvRule".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
