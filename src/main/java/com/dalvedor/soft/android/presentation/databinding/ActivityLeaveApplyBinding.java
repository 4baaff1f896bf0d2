/*
 * Binds the views of the leave application layout to typed fields: a submit button, a reason
 * input, an approver image, a photo list and several text views. The two inflate methods build the
 * view from the layout resource and delegate to bind. bind finds the ten required children in a
 * set order and throws a NullPointerException naming the first one it cannot find. The layout root
 * must be a LinearLayout, and the binding only holds the references without setting any content,
 * listeners or adapters.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * 请假申请页布局绑定。
 */
public final class ActivityLeaveApplyBinding implements ViewBinding {
  /**
   * Stored apart from the child fields and returned by getRoot; it is the same object bind was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 提交按钮。
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * 请假理由输入框。
   */
  @NonNull
  public final EditText edtAttendanceApplyLeaveReason;

  /**
   * 审批人头像。
   */
  @NonNull
  public final ImageView ivApproverPhoto;

  /**
   * 图片列表。
   */
  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * 结束时间。
   */
  @NonNull
  public final TextView tvApplyendtime;

  /**
   * 请假时间。
   */
  @NonNull
  public final TextView tvApplyleavetime;

  /**
   * 申请班次。
   */
  @NonNull
  public final TextView tvApplyschetime;

  /**
   * 申请人信息。
   */
  @NonNull
  public final TextView tvAttendanceApplyProposer;

  /**
   * 说明。
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * 请假类型。
   */
  @NonNull
  public final TextView tvLeaveType;

  /**
   * Called only by bind, once all ten lookups have returned non-null views.
   */
  private ActivityLeaveApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtAttendanceApplyLeaveReason, @NonNull ImageView ivApproverPhoto,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvApplyendtime,
      @NonNull TextView tvApplyleavetime, @NonNull TextView tvApplyschetime,
      @NonNull TextView tvAttendanceApplyProposer, @NonNull TextView tvDesc,
      @NonNull TextView tvLeaveType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAttendanceApplyLeaveReason = edtAttendanceApplyLeaveReason;
    this.ivApproverPhoto = ivApproverPhoto;
    this.rvPhoto = rvPhoto;
    this.tvApplyendtime = tvApplyendtime;
    this.tvApplyleavetime = tvApplyleavetime;
    this.tvApplyschetime = tvApplyschetime;
    this.tvAttendanceApplyProposer = tvAttendanceApplyProposer;
    this.tvDesc = tvDesc;
    this.tvLeaveType = tvLeaveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 使用默认方式创建绑定对象。
   *
   * @param inflater 布局填充器
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout attributes on the root have no parent to build
    // parameters from.
    return inflate(inflater, null, false);
  }

  /**
   * 创建绑定对象，并根据 attachToParent 决定是否直接挂到父容器。
   *
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否直接挂到父容器
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the add is done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_leave_apply, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将布局树中的控件绑定为 Activity 可直接使用的字段。
   *
   * @param rootView 布局根节点
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityLeaveApplyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup through one shared error path below, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      // Each lookup assigns to the declared type, so a matching id on a view of another class
      // throws ClassCastException rather than breaking out.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_attendance_apply_leave_reason;
      EditText edtAttendanceApplyLeaveReason = rootView.findViewById(id);
      if (edtAttendanceApplyLeaveReason == null) {
        break missingId;
      }

      id = R.id.iv_approver_photo;
      ImageView ivApproverPhoto = rootView.findViewById(id);
      if (ivApproverPhoto == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_applyendtime;
      TextView tvApplyendtime = rootView.findViewById(id);
      if (tvApplyendtime == null) {
        break missingId;
      }

      id = R.id.tv_applyleavetime;
      TextView tvApplyleavetime = rootView.findViewById(id);
      if (tvApplyleavetime == null) {
        break missingId;
      }

      id = R.id.tv_applyschetime;
      TextView tvApplyschetime = rootView.findViewById(id);
      if (tvApplyschetime == null) {
        break missingId;
      }

      id = R.id.tv_attendance_apply_proposer;
      TextView tvAttendanceApplyProposer = rootView.findViewById(id);
      if (tvAttendanceApplyProposer == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLeaveType;
      TextView tvLeaveType = rootView.findViewById(id);
      if (tvLeaveType == null) {
        break missingId;
      }

      // Reached only when all ten views exist; casting the root throws ClassCastException if it is
      // not a LinearLayout.
      return new ActivityLeaveApplyBinding((LinearLayout) rootView, btnSubmit,
          edtAttendanceApplyLeaveReason, ivApproverPhoto, rvPhoto, tvApplyendtime, tvApplyleavetime,
          tvApplyschetime, tvAttendanceApplyProposer, tvDesc, tvLeaveType);
    }
    // For example, if only tvLeaveType is absent, the first nine lookups succeed, id holds its id,
    // and the message ends with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
