/*
 * Binds the email list item layout to typed references for its nine child views. Either inflate
 * overload creates the root from the layout resource and passes it to bind. bind looks up each
 * child by resource id in a fixed order and calls the private constructor only when all nine are
 * found. The first absent id stops the search and is reported by name in a NullPointerException.
 * An instance holds only final view references and keeps no other state.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemOaEmailListBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot and typed to match the cast done in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView emailDate;

  @NonNull
  public final TextView emailReport;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final TextView isSend;

  @NonNull
  public final ImageView ivEmailHeadImage;

  @NonNull
  public final View oaEmailUnred;

  @NonNull
  public final TextView tvEmailName;

  @NonNull
  public final TextView tvEmailTag;

  private ModuleMessageItemOaEmailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView emailDate, @NonNull TextView emailReport,
      @NonNull FrameLayout flHead, @NonNull TextView isSend, @NonNull ImageView ivEmailHeadImage,
      @NonNull View oaEmailUnred, @NonNull TextView tvEmailName, @NonNull TextView tvEmailTag) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.emailDate = emailDate;
    this.emailReport = emailReport;
    this.flHead = flHead;
    this.isSend = isSend;
    this.ivEmailHeadImage = ivEmailHeadImage;
    this.oaEmailUnred = oaEmailUnred;
    this.tvEmailName = tvEmailName;
    this.tvEmailTag = tvEmailTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemOaEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemOaEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size layout params for that parent
    // while attaching stays under this method's control. A true attachToParent therefore needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.module_message_item_oa_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemOaEmailListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first missing
    // child.
    int id;
    // Every lookup breaks out of this block on null, so the constructor is reached only when all
    // children exist. Checks run top to bottom: if both email_date and tv_email_tag were absent,
    // only email_date would be reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.email_date;
      TextView emailDate = rootView.findViewById(id);
      if (emailDate == null) {
        break missingId;
      }

      id = R.id.email_report;
      TextView emailReport = rootView.findViewById(id);
      if (emailReport == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.isSend;
      TextView isSend = rootView.findViewById(id);
      if (isSend == null) {
        break missingId;
      }

      id = R.id.iv_email_headImage;
      ImageView ivEmailHeadImage = rootView.findViewById(id);
      if (ivEmailHeadImage == null) {
        break missingId;
      }

      id = R.id.oa_email_unred;
      View oaEmailUnred = rootView.findViewById(id);
      if (oaEmailUnred == null) {
        break missingId;
      }

      id = R.id.tv_email_name;
      TextView tvEmailName = rootView.findViewById(id);
      if (tvEmailName == null) {
        break missingId;
      }

      id = R.id.tv_email_tag;
      TextView tvEmailTag = rootView.findViewById(id);
      if (tvEmailTag == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ModuleMessageItemOaEmailListBinding((ConstraintLayout) rootView, bottomLine,
          emailDate, emailReport, flHead, isSend, ivEmailHeadImage, oaEmailUnred, tvEmailName,
          tvEmailTag);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
