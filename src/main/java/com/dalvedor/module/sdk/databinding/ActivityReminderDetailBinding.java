/*
 * Gives typed access to the activity_reminder_detail layout, whose root is a ConstraintLayout,
 * through twenty-four public final fields: two RadioButtons, a RemindContentEditText, three
 * LinearLayouts, a TitleBar and seventeen TextViews. bind looks each one up by id in the order the
 * fields are declared and builds the holder only after all twenty-four are found. The first
 * missing id stops the search and is reported by resource name in a NullPointerException, so one
 * bind call reveals at most one missing view. The inflate overloads only inflate the layout,
 * optionally add it to parent, and delegate to bind.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.activity.reminder.RemindContentEditText;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityReminderDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return it without a cast; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnEndDate and btnEndTime are distinct RadioButtons; this class neither groups them nor reads
   * their checked state.
   */
  @NonNull
  public final RadioButton btnEndDate;

  @NonNull
  public final RadioButton btnEndTime;

  /**
   * Typed as RemindContentEditText, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RemindContentEditText etRemindContentEditText;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llRelated;

  /**
   * Uses the titleBar id, not title_bar as in the choose-info layout, so the title bars of the two
   * layouts are found under different resources.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The seventeen TextView fields from here on are final, so each is set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRemindAdvanceLabel;

  @NonNull
  public final TextView tvRemindCreator;

  @NonNull
  public final TextView tvRemindDetailAdvance;

  @NonNull
  public final TextView tvRemindDetailClose;

  @NonNull
  public final TextView tvRemindDetailDuplicate;

  @NonNull
  public final TextView tvRemindDetailEdit;

  @NonNull
  public final TextView tvRemindDetailEndDate;

  @NonNull
  public final TextView tvRemindDetailScope;

  @NonNull
  public final TextView tvRemindDetailStartDate;

  @NonNull
  public final TextView tvRemindDetailStatus;

  @NonNull
  public final TextView tvRemindDetailType;

  @NonNull
  public final TextView tvRemindRelateAppoint;

  @NonNull
  public final TextView tvRemindRelateContract;

  @NonNull
  public final TextView tvRemindRelateCustomer;

  @NonNull
  public final TextView tvRemindRelateHouse;

  /**
   * Takes twenty-five parameters in field order, with the root first. Many share the TextView
   * type, so a swapped pair in a call would compile and bind each field to the other's view.
   */
  private ActivityReminderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnEndDate, @NonNull RadioButton btnEndTime,
      @NonNull RemindContentEditText etRemindContentEditText, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llRelated, @NonNull TitleBar titleBar,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEnd,
      @NonNull TextView tvRemindAdvanceLabel, @NonNull TextView tvRemindCreator,
      @NonNull TextView tvRemindDetailAdvance, @NonNull TextView tvRemindDetailClose,
      @NonNull TextView tvRemindDetailDuplicate, @NonNull TextView tvRemindDetailEdit,
      @NonNull TextView tvRemindDetailEndDate, @NonNull TextView tvRemindDetailScope,
      @NonNull TextView tvRemindDetailStartDate, @NonNull TextView tvRemindDetailStatus,
      @NonNull TextView tvRemindDetailType, @NonNull TextView tvRemindRelateAppoint,
      @NonNull TextView tvRemindRelateContract, @NonNull TextView tvRemindRelateCustomer,
      @NonNull TextView tvRemindRelateHouse) {
    // Every field is assigned exactly once here, and since the constructor is private, only bind
    // can supply the values.
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.etRemindContentEditText = etRemindContentEditText;
    this.llButton = llButton;
    this.llEnd = llEnd;
    this.llRelated = llRelated;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvEnd = tvEnd;
    this.tvRemindAdvanceLabel = tvRemindAdvanceLabel;
    this.tvRemindCreator = tvRemindCreator;
    this.tvRemindDetailAdvance = tvRemindDetailAdvance;
    this.tvRemindDetailClose = tvRemindDetailClose;
    this.tvRemindDetailDuplicate = tvRemindDetailDuplicate;
    this.tvRemindDetailEdit = tvRemindDetailEdit;
    this.tvRemindDetailEndDate = tvRemindDetailEndDate;
    this.tvRemindDetailScope = tvRemindDetailScope;
    this.tvRemindDetailStartDate = tvRemindDetailStartDate;
    this.tvRemindDetailStatus = tvRemindDetailStatus;
    this.tvRemindDetailType = tvRemindDetailType;
    this.tvRemindRelateAppoint = tvRemindRelateAppoint;
    this.tvRemindRelateContract = tvRemindRelateContract;
    this.tvRemindRelateCustomer = tvRemindRelateCustomer;
    this.tvRemindRelateHouse = tvRemindRelateHouse;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's LayoutParams apply, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_reminder_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, where parent must be non-null; the
      // one-argument overload passes null and false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups follow field order, so a missing btnEndDate is reported before anything else, even
      // when later views are missing too.
      id = R.id.btnEndDate;
      RadioButton btnEndDate = rootView.findViewById(id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnEndTime;
      RadioButton btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to RemindContentEditText happens on assignment, and a
      // view of another class throws here instead of yielding null.
      id = R.id.etRemindContentEditText;
      RemindContentEditText etRemindContentEditText = rootView.findViewById(id);
      if (etRemindContentEditText == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llRelated;
      LinearLayout llRelated = rootView.findViewById(id);
      if (llRelated == null) {
        break missingId;
      }

      // If several views share an id, findViewById returns the first one found in the subtree, so
      // a second view with the titleBar id placed earlier would be bound instead.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvRemindAdvanceLabel;
      TextView tvRemindAdvanceLabel = rootView.findViewById(id);
      if (tvRemindAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.tvRemindCreator;
      TextView tvRemindCreator = rootView.findViewById(id);
      if (tvRemindCreator == null) {
        break missingId;
      }

      // For example, if both tvRemindDetailAdvance and tvRemindRelateHouse are missing, the search
      // breaks here and the message names only tvRemindDetailAdvance.
      id = R.id.tvRemindDetailAdvance;
      TextView tvRemindDetailAdvance = rootView.findViewById(id);
      if (tvRemindDetailAdvance == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailClose;
      TextView tvRemindDetailClose = rootView.findViewById(id);
      if (tvRemindDetailClose == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailDuplicate;
      TextView tvRemindDetailDuplicate = rootView.findViewById(id);
      if (tvRemindDetailDuplicate == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailEdit;
      TextView tvRemindDetailEdit = rootView.findViewById(id);
      if (tvRemindDetailEdit == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailEndDate;
      TextView tvRemindDetailEndDate = rootView.findViewById(id);
      if (tvRemindDetailEndDate == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailScope;
      TextView tvRemindDetailScope = rootView.findViewById(id);
      if (tvRemindDetailScope == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailStartDate;
      TextView tvRemindDetailStartDate = rootView.findViewById(id);
      if (tvRemindDetailStartDate == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailStatus;
      TextView tvRemindDetailStatus = rootView.findViewById(id);
      if (tvRemindDetailStatus == null) {
        break missingId;
      }

      id = R.id.tvRemindDetailType;
      TextView tvRemindDetailType = rootView.findViewById(id);
      if (tvRemindDetailType == null) {
        break missingId;
      }

      // The four tvRemindRelate lookups come last, so a missing one is reported only once every
      // earlier view has been found.
      id = R.id.tvRemindRelateAppoint;
      TextView tvRemindRelateAppoint = rootView.findViewById(id);
      if (tvRemindRelateAppoint == null) {
        break missingId;
      }

      id = R.id.tvRemindRelateContract;
      TextView tvRemindRelateContract = rootView.findViewById(id);
      if (tvRemindRelateContract == null) {
        break missingId;
      }

      id = R.id.tvRemindRelateCustomer;
      TextView tvRemindRelateCustomer = rootView.findViewById(id);
      if (tvRemindRelateCustomer == null) {
        break missingId;
      }

      id = R.id.tvRemindRelateHouse;
      TextView tvRemindRelateHouse = rootView.findViewById(id);
      if (tvRemindRelateHouse == null) {
        break missingId;
      }

      // This is reached only when all twenty-four lookups succeed. The root is cast to
      // ConstraintLayout, so a layout with another root type throws ClassCastException here.
      return new ActivityReminderDetailBinding((ConstraintLayout) rootView, btnEndDate, btnEndTime,
          etRemindContentEditText, llButton, llEnd, llRelated, titleBar, tvCreateTime, tvEnd,
          tvRemindAdvanceLabel, tvRemindCreator, tvRemindDetailAdvance, tvRemindDetailClose,
          tvRemindDetailDuplicate, tvRemindDetailEdit, tvRemindDetailEndDate, tvRemindDetailScope,
          tvRemindDetailStartDate, tvRemindDetailStatus, tvRemindDetailType, tvRemindRelateAppoint,
          tvRemindRelateContract, tvRemindRelateCustomer, tvRemindRelateHouse);
    }
    // id still holds the last value assigned before the break, which is the id that failed;
    // getResourceName gives it in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
