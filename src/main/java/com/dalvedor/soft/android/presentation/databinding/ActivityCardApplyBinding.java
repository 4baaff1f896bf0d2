/*
 * Binds the activity_card_apply layout into eighteen final fields: a Button, four CheckBoxes, an
 * EditText, an ImageView, four LinearLayouts, a RecyclerView and six TextViews. Callers either
 * inflate through one of the two inflate methods or pass an existing root to bind. bind looks up
 * each view by id in field order and builds the binding only when all eighteen are present. The
 * first missing view stops the search with a NullPointerException naming its resource id. The
 * numbered 1 to 4 fields come in parallel sets of LinearLayout, CheckBox and TextView, each found
 * under its own id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityCardApplyBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot and typed as LinearLayout because bind casts
   * the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The numbered checkboxes, rows and labels are separate fields found by distinct ids, so nothing
   * in this class links a checkbox to its row except the shared number in their names.
   */
  @NonNull
  public final CheckBox cbAttendanceApply1;

  @NonNull
  public final CheckBox cbAttendanceApply2;

  @NonNull
  public final CheckBox cbAttendanceApply3;

  @NonNull
  public final CheckBox cbAttendanceApply4;

  @NonNull
  public final EditText etApplyReasonDetail;

  @NonNull
  public final ImageView ivApproverPhoto;

  @NonNull
  public final LinearLayout llAttendanceApply1;

  @NonNull
  public final LinearLayout llAttendanceApply2;

  @NonNull
  public final LinearLayout llAttendanceApply3;

  @NonNull
  public final LinearLayout llAttendanceApply4;

  /**
   * Only located here; this binding sets no adapter or layout manager, so the caller must supply
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvAttendanceApplyPhotoContainer;

  @NonNull
  public final TextView tvAttendanceApply1;

  @NonNull
  public final TextView tvAttendanceApply2;

  @NonNull
  public final TextView tvAttendanceApply3;

  @NonNull
  public final TextView tvAttendanceApply4;

  @NonNull
  public final TextView tvAttendanceApplyDate;

  @NonNull
  public final TextView tvAttendanceApplyProposer;

  /**
   * Private, so only bind creates instances, after every view has been found; the constructor just
   * stores the references.
   */
  private ActivityCardApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAttendanceApply1, @NonNull CheckBox cbAttendanceApply2,
      @NonNull CheckBox cbAttendanceApply3, @NonNull CheckBox cbAttendanceApply4,
      @NonNull EditText etApplyReasonDetail, @NonNull ImageView ivApproverPhoto,
      @NonNull LinearLayout llAttendanceApply1, @NonNull LinearLayout llAttendanceApply2,
      @NonNull LinearLayout llAttendanceApply3, @NonNull LinearLayout llAttendanceApply4,
      @NonNull RecyclerView rvAttendanceApplyPhotoContainer,
      @NonNull TextView tvAttendanceApply1, @NonNull TextView tvAttendanceApply2,
      @NonNull TextView tvAttendanceApply3, @NonNull TextView tvAttendanceApply4,
      @NonNull TextView tvAttendanceApplyDate, @NonNull TextView tvAttendanceApplyProposer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAttendanceApply1 = cbAttendanceApply1;
    this.cbAttendanceApply2 = cbAttendanceApply2;
    this.cbAttendanceApply3 = cbAttendanceApply3;
    this.cbAttendanceApply4 = cbAttendanceApply4;
    this.etApplyReasonDetail = etApplyReasonDetail;
    this.ivApproverPhoto = ivApproverPhoto;
    this.llAttendanceApply1 = llAttendanceApply1;
    this.llAttendanceApply2 = llAttendanceApply2;
    this.llAttendanceApply3 = llAttendanceApply3;
    this.llAttendanceApply4 = llAttendanceApply4;
    this.rvAttendanceApplyPhotoContainer = rvAttendanceApplyPhotoContainer;
    this.tvAttendanceApply1 = tvAttendanceApply1;
    this.tvAttendanceApply2 = tvAttendanceApply2;
    this.tvAttendanceApply3 = tvAttendanceApply3;
    this.tvAttendanceApply4 = tvAttendanceApply4;
    this.tvAttendanceApplyDate = tvAttendanceApplyDate;
    this.tvAttendanceApplyProposer = tvAttendanceApplyProposer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, and a non-null parent still provides layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_card_apply, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardApplyBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which the error path reports after a break.
    int id;
    // Any null lookup breaks to the throw after this block; falling through to the return requires
    // all eighteen views.
    missingId: {
      id = R.id.btn_submit;
      // findViewById checks rootView and all its descendants and yields null if no view has the
      // id.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_attendance_apply1;
      CheckBox cbAttendanceApply1 = rootView.findViewById(id);
      if (cbAttendanceApply1 == null) {
        break missingId;
      }

      id = R.id.cb_attendance_apply2;
      CheckBox cbAttendanceApply2 = rootView.findViewById(id);
      if (cbAttendanceApply2 == null) {
        break missingId;
      }

      id = R.id.cb_attendance_apply3;
      CheckBox cbAttendanceApply3 = rootView.findViewById(id);
      if (cbAttendanceApply3 == null) {
        break missingId;
      }

      id = R.id.cb_attendance_apply4;
      CheckBox cbAttendanceApply4 = rootView.findViewById(id);
      if (cbAttendanceApply4 == null) {
        break missingId;
      }

      id = R.id.et_apply_reason_detail;
      EditText etApplyReasonDetail = rootView.findViewById(id);
      if (etApplyReasonDetail == null) {
        break missingId;
      }

      id = R.id.iv_approver_photo;
      ImageView ivApproverPhoto = rootView.findViewById(id);
      if (ivApproverPhoto == null) {
        break missingId;
      }

      id = R.id.ll_attendance_apply1;
      LinearLayout llAttendanceApply1 = rootView.findViewById(id);
      if (llAttendanceApply1 == null) {
        break missingId;
      }

      id = R.id.ll_attendance_apply2;
      LinearLayout llAttendanceApply2 = rootView.findViewById(id);
      if (llAttendanceApply2 == null) {
        break missingId;
      }

      id = R.id.ll_attendance_apply3;
      LinearLayout llAttendanceApply3 = rootView.findViewById(id);
      if (llAttendanceApply3 == null) {
        break missingId;
      }

      id = R.id.ll_attendance_apply4;
      LinearLayout llAttendanceApply4 = rootView.findViewById(id);
      if (llAttendanceApply4 == null) {
        break missingId;
      }

      id = R.id.rv_attendance_apply_photo_container;
      RecyclerView rvAttendanceApplyPhotoContainer = rootView.findViewById(id);
      if (rvAttendanceApplyPhotoContainer == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply1;
      TextView tvAttendanceApply1 = rootView.findViewById(id);
      if (tvAttendanceApply1 == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply2;
      TextView tvAttendanceApply2 = rootView.findViewById(id);
      if (tvAttendanceApply2 == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply3;
      TextView tvAttendanceApply3 = rootView.findViewById(id);
      if (tvAttendanceApply3 == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply4;
      TextView tvAttendanceApply4 = rootView.findViewById(id);
      if (tvAttendanceApply4 == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply_date;
      TextView tvAttendanceApplyDate = rootView.findViewById(id);
      if (tvAttendanceApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply_proposer;
      TextView tvAttendanceApplyProposer = rootView.findViewById(id);
      if (tvAttendanceApplyProposer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; another type throws
      // ClassCastException.
      return new ActivityCardApplyBinding((LinearLayout) rootView, btnSubmit, cbAttendanceApply1,
          cbAttendanceApply2, cbAttendanceApply3, cbAttendanceApply4, etApplyReasonDetail,
          ivApproverPhoto, llAttendanceApply1, llAttendanceApply2, llAttendanceApply3,
          llAttendanceApply4, rvAttendanceApplyPhotoContainer, tvAttendanceApply1,
          tvAttendanceApply2, tvAttendanceApply3, tvAttendanceApply4, tvAttendanceApplyDate,
          tvAttendanceApplyProposer);
    }
    // For example, if tv_attendance_apply_date is absent, the first sixteen lookups succeeded and
    // the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
