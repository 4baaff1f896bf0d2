/*
 * Binds the activity_delegate_add_edit layout, whose root is a FrameLayout, to sixteen typed view
 * fields. These include four ImageCollectorViewGroup instances, several RowSelectView rows, one
 * RowInputView, a TitleBar and several text views. Both inflate overloads create the tree and pass
 * it to bind, which looks up each child by ID in a fixed order and casts it to the field's type.
 * The first lookup that returns null aborts binding with a NullPointerException naming that
 * resource, so a binding is returned only when all sixteen views exist. The root and the views are
 * stored in final fields and are never replaced.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.addedit.RowInputView;
import com.dalvedor.module.biz.house.addedit.RowSelectView;
import com.dalvedor.module.biz.house.delegate.ImageCollectorViewGroup;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityDelegateAddEditBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout, and getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageCollectorViewGroup imageCollector1;

  @NonNull
  public final ImageCollectorViewGroup imageCollector2;

  @NonNull
  public final ImageCollectorViewGroup imageCollector3;

  @NonNull
  public final ImageCollectorViewGroup imageCollector4;

  @NonNull
  public final ImageView ivDelegateEndTimeArrow;

  @NonNull
  public final RowSelectView rsvBusinessType;

  @NonNull
  public final RowSelectView rsvDelegateApproval;

  /**
   * Declared as RowInputView even though it shares the rsv prefix of the RowSelectView fields;
   * code that uses it must treat it as a RowInputView.
   */
  @NonNull
  public final RowInputView rsvDelegateNumber;

  @NonNull
  public final RowSelectView rsvDelegateStartTime;

  @NonNull
  public final RowSelectView rsvDelegateType;

  @NonNull
  public final RowSelectView rsvDelegateUser;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAddReminder;

  @NonNull
  public final TextView tvDelegateEndTime;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null, in the
   * same order as the fields.
   */
  private ActivityDelegateAddEditBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etDescription, @NonNull ImageCollectorViewGroup imageCollector1,
      @NonNull ImageCollectorViewGroup imageCollector2,
      @NonNull ImageCollectorViewGroup imageCollector3,
      @NonNull ImageCollectorViewGroup imageCollector4,
      @NonNull ImageView ivDelegateEndTimeArrow, @NonNull RowSelectView rsvBusinessType,
      @NonNull RowSelectView rsvDelegateApproval, @NonNull RowInputView rsvDelegateNumber,
      @NonNull RowSelectView rsvDelegateStartTime, @NonNull RowSelectView rsvDelegateType,
      @NonNull RowSelectView rsvDelegateUser, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvAddReminder, @NonNull TextView tvDelegateEndTime,
      @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.imageCollector1 = imageCollector1;
    this.imageCollector2 = imageCollector2;
    this.imageCollector3 = imageCollector3;
    this.imageCollector4 = imageCollector4;
    this.ivDelegateEndTimeArrow = ivDelegateEndTimeArrow;
    this.rsvBusinessType = rsvBusinessType;
    this.rsvDelegateApproval = rsvDelegateApproval;
    this.rsvDelegateNumber = rsvDelegateNumber;
    this.rsvDelegateStartTime = rsvDelegateStartTime;
    this.rsvDelegateType = rsvDelegateType;
    this.rsvDelegateUser = rsvDelegateUser;
    this.titleBar = titleBar;
    this.tvAddReminder = tvAddReminder;
    this.tvDelegateEndTime = tvDelegateEndTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelegateAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params until
    // the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelegateAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for the parent's type
    // while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_delegate_add_edit, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelegateAddEditBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // Each step sets id first, then looks the view up and checks it, so after a break id names the
    // failing view. The lookup order follows the field order, so when several views are absent,
    // the first one in this order is reported.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = (EditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.imageCollector1;
      // A view found with this ID but of another class throws ClassCastException here instead of
      // reaching the null check.
      ImageCollectorViewGroup imageCollector1 = (ImageCollectorViewGroup) rootView.findViewById(id);
      if (imageCollector1 == null) {
        break missingId;
      }

      id = R.id.imageCollector2;
      ImageCollectorViewGroup imageCollector2 = (ImageCollectorViewGroup) rootView.findViewById(id);
      if (imageCollector2 == null) {
        break missingId;
      }

      id = R.id.imageCollector3;
      ImageCollectorViewGroup imageCollector3 = (ImageCollectorViewGroup) rootView.findViewById(id);
      if (imageCollector3 == null) {
        break missingId;
      }

      id = R.id.imageCollector4;
      ImageCollectorViewGroup imageCollector4 = (ImageCollectorViewGroup) rootView.findViewById(id);
      if (imageCollector4 == null) {
        break missingId;
      }

      id = R.id.ivDelegateEndTimeArrow;
      ImageView ivDelegateEndTimeArrow = (ImageView) rootView.findViewById(id);
      if (ivDelegateEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.rsvBusinessType;
      RowSelectView rsvBusinessType = (RowSelectView) rootView.findViewById(id);
      if (rsvBusinessType == null) {
        break missingId;
      }

      id = R.id.rsvDelegateApproval;
      RowSelectView rsvDelegateApproval = (RowSelectView) rootView.findViewById(id);
      if (rsvDelegateApproval == null) {
        break missingId;
      }

      id = R.id.rsvDelegateNumber;
      // Cast to RowInputView, unlike the neighbouring rows, which are cast to RowSelectView; the
      // layout must declare this ID with that class.
      RowInputView rsvDelegateNumber = (RowInputView) rootView.findViewById(id);
      if (rsvDelegateNumber == null) {
        break missingId;
      }

      id = R.id.rsvDelegateStartTime;
      RowSelectView rsvDelegateStartTime = (RowSelectView) rootView.findViewById(id);
      if (rsvDelegateStartTime == null) {
        break missingId;
      }

      id = R.id.rsvDelegateType;
      RowSelectView rsvDelegateType = (RowSelectView) rootView.findViewById(id);
      if (rsvDelegateType == null) {
        break missingId;
      }

      id = R.id.rsvDelegateUser;
      RowSelectView rsvDelegateUser = (RowSelectView) rootView.findViewById(id);
      if (rsvDelegateUser == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddReminder;
      ShapeTextView tvAddReminder = (ShapeTextView) rootView.findViewById(id);
      if (tvAddReminder == null) {
        break missingId;
      }

      id = R.id.tvDelegateEndTime;
      TextView tvDelegateEndTime = (TextView) rootView.findViewById(id);
      if (tvDelegateEndTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = (ShapeTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new ActivityDelegateAddEditBinding((FrameLayout) rootView, etDescription,
          imageCollector1, imageCollector2, imageCollector3, imageCollector4, ivDelegateEndTimeArrow,
          rsvBusinessType, rsvDelegateApproval, rsvDelegateNumber, rsvDelegateStartTime,
          rsvDelegateType, rsvDelegateUser, titleBar, tvAddReminder, tvDelegateEndTime, tvSure);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle failures of bind should expect a NullPointerException here, and a
    // Resources.NotFoundException from getResourceName if id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
