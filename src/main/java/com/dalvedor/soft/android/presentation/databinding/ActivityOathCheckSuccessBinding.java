/*
 * Keeps typed references to the children of the activity_oath_check_success layout: a Button, a
 * nested LinearLayout and six TextViews under a LinearLayout root. Both inflate methods end in
 * bind, which looks up all eight children by id and builds the object only when every one is
 * found. If any child is missing, bind throws instead, so held references are never null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityOathCheckSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this. It is whatever view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btComplete;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvApproveTime;

  @NonNull
  public final TextView tvAuthorizationName;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEmployees;

  @NonNull
  public final TextView tvIPAddress;

  /**
   * Only bind calls this, after each argument has passed its null check, so every field is
   * non-null.
   */
  private ActivityOathCheckSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btComplete, @NonNull LinearLayout llDescription,
      @NonNull TextView tvApproveTime, @NonNull TextView tvAuthorizationName,
      @NonNull TextView tvCellphone, @NonNull TextView tvComment, @NonNull TextView tvEmployees,
      @NonNull TextView tvIPAddress) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.llDescription = llDescription;
    this.tvApproveTime = tvApproveTime;
    this.tvAuthorizationName = tvAuthorizationName;
    this.tvCellphone = tvCellphone;
    this.tvComment = tvComment;
    this.tvEmployees = tvEmployees;
    this.tvIPAddress = tvIPAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOathCheckSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityOathCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent. Attaching is
    // done separately afterwards, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_oath_check_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOathCheckSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any failed lookup into a jump to the error path below. id is
    // overwritten before each search, so it always names the lookup that just ran.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.btComplete;
      Button btComplete = rootView.findViewById(id);
      if (btComplete == null) {
        break missingId;
      }

      // llDescription is a container in the layout, not text, so it is looked up with the
      // LinearLayout type.
      id = com.dalvedor.module.biz.mine.R.id.llDescription;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.tvApproveTime;
      TextView tvApproveTime = rootView.findViewById(id);
      if (tvApproveTime == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAuthorizationName;
      TextView tvAuthorizationName = rootView.findViewById(id);
      if (tvAuthorizationName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCellphone;
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvEmployees;
      TextView tvEmployees = rootView.findViewById(id);
      if (tvEmployees == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvIPAddress;
      TextView tvIPAddress = rootView.findViewById(id);
      if (tvIPAddress == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast assumes the root of the
      // layout is a LinearLayout.
      return new ActivityOathCheckSuccessBinding((LinearLayout) rootView, btComplete,
          llDescription, tvApproveTime, tvAuthorizationName, tvCellphone, tvComment, tvEmployees,
          tvIPAddress);
    }
    // Only reached through a break. Example: if tvComment is absent, the six earlier lookups have
    // passed, id holds the tvComment id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
