/*
 * Gives typed, direct references to the views of the key records details layout. Either inflate
 * overload builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each required child by id and passes them all to the private constructor. If any lookup finds
 * nothing, bind throws a NullPointerException naming that view, so any binding it returns has
 * every field set to a non-null view. The root must be a LinearLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * The type Activity key records details binding.
 */
public final class ActivityKeyRecordsDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Iv avatar.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * The Ll address.
   */
  @NonNull
  public final LinearLayout llAddress;

  /**
   * The Rv borrow key credentials.
   */
  @NonNull
  public final RecyclerView rvBorrowKeyCredentials;

  /**
   * The Tv address.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * The Tv approve status.
   */
  @NonNull
  public final ShapeTextView tvApproveStatus;

  /**
   * The Tv borrow key credentials title.
   */
  @NonNull
  public final TextView tvBorrowKeyCredentialsTitle;

  /**
   * The Tv cellphone.
   */
  @NonNull
  public final TextView tvCellphone;

  /**
   * The Tv collect key person.
   */
  @NonNull
  public final TextView tvCollectKeyPerson;

  /**
   * The Tv collect key time.
   */
  @NonNull
  public final TextView tvCollectKeyTime;

  /**
   * The Tv key note.
   */
  @NonNull
  public final TextView tvKeyNote;

  /**
   * The Tv key record type.
   */
  @NonNull
  public final TextView tvKeyRecordType;

  /**
   * The Tv operation.
   */
  @NonNull
  public final TextView tvOperation;

  /**
   * The Tv operation time.
   */
  @NonNull
  public final TextView tvOperationTime;

  /**
   * The View address.
   */
  @NonNull
  public final View viewAddress;

  /**
   * Reached only from bind, after every view has been found; it stores each reference as passed.
   */
  private ActivityKeyRecordsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llAddress,
      @NonNull RecyclerView rvBorrowKeyCredentials, @NonNull TextView tvAddress,
      @NonNull ShapeTextView tvApproveStatus, @NonNull TextView tvBorrowKeyCredentialsTitle,
      @NonNull TextView tvCellphone, @NonNull TextView tvCollectKeyPerson,
      @NonNull TextView tvCollectKeyTime, @NonNull TextView tvKeyNote,
      @NonNull TextView tvKeyRecordType, @NonNull TextView tvOperation,
      @NonNull TextView tvOperationTime, @NonNull View viewAddress) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAddress = llAddress;
    this.rvBorrowKeyCredentials = rvBorrowKeyCredentials;
    this.tvAddress = tvAddress;
    this.tvApproveStatus = tvApproveStatus;
    this.tvBorrowKeyCredentialsTitle = tvBorrowKeyCredentialsTitle;
    this.tvCellphone = tvCellphone;
    this.tvCollectKeyPerson = tvCollectKeyPerson;
    this.tvCollectKeyTime = tvCollectKeyTime;
    this.tvKeyNote = tvKeyNote;
    this.tvKeyRecordType = tvKeyRecordType;
    this.tvOperation = tvOperation;
    this.tvOperationTime = tvOperationTime;
    this.viewAddress = viewAddress;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the root that bind received, which is the view a caller adds to a window or
    // container.
    return rootView;
  }

  /**
   * Inflate activity key records details binding.
   *
   * @param inflater the inflater
   * @return the activity key records details binding
   */
  @NonNull
  public static ActivityKeyRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one, and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity key records details binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the activity key records details binding
   */
  @NonNull
  public static ActivityKeyRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters that match it;
    // attachToRoot is false, so attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_key_records_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException;
      // the view is added before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity key records details binding.
   *
   * @param rootView the root view
   * @return the activity key records details binding
   */
  @NonNull
  public static ActivityKeyRecordsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below while id still holds the view just looked
    // up; the block itself always ends in a return.
    missingId: {
      // Lookups run in this fixed order, so if both iv_avatar and tv_key_note are absent, the
      // exception names iv_avatar.
      id = R.id.iv_avatar;
      // findViewById searches the root and its descendants and yields null on no match; a view of
      // another class under the id fails the implicit cast with a ClassCastException instead.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.rv_borrow_key_credentials;
      RecyclerView rvBorrowKeyCredentials = rootView.findViewById(id);
      if (rvBorrowKeyCredentials == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_approve_status;
      ShapeTextView tvApproveStatus = rootView.findViewById(id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tv_borrow_key_credentials_title;
      TextView tvBorrowKeyCredentialsTitle = rootView.findViewById(id);
      if (tvBorrowKeyCredentialsTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCellphone;
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_collect_key_person;
      TextView tvCollectKeyPerson = rootView.findViewById(id);
      if (tvCollectKeyPerson == null) {
        break missingId;
      }

      id = R.id.tv_collect_key_time;
      TextView tvCollectKeyTime = rootView.findViewById(id);
      if (tvCollectKeyTime == null) {
        break missingId;
      }

      id = R.id.tv_key_note;
      TextView tvKeyNote = rootView.findViewById(id);
      if (tvKeyNote == null) {
        break missingId;
      }

      id = R.id.tv_key_record_type;
      TextView tvKeyRecordType = rootView.findViewById(id);
      if (tvKeyRecordType == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_operation_time;
      TextView tvOperationTime = rootView.findViewById(id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      View viewAddress = rootView.findViewById(id);
      if (viewAddress == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityKeyRecordsDetailsBinding((LinearLayout) rootView, ivAvatar, llAddress,
          rvBorrowKeyCredentials, tvAddress, tvApproveStatus, tvBorrowKeyCredentialsTitle,
          tvCellphone, tvCollectKeyPerson, tvCollectKeyTime, tvKeyNote, tvKeyRecordType,
          tvOperation, tvOperationTime, viewAddress);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in
    // id/tv_operation_time when only that view is missing; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
