/*
 * Holds typed references to the views of the activity_customer_info layout, so callers do not have
 * to look them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * finds ten required child views by ID, casts each to its declared type, and passes them with the
 * root to the private constructor. If any lookup returns null, bind stops at that view and throws
 * a NullPointerException naming its resource, so a returned binding never holds a null field. All
 * fields are final and set once, so a binding always refers to the one tree it was bound to.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityCustomerInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was given to bind,
   * cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDoorNumber;

  @NonNull
  public final ShapeLinearLayout llSecretInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDoorNumber;

  @NonNull
  public final ShapeTextView tvOperate;

  @NonNull
  public final ShapeTextView tvSeeComment;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityCustomerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDoorNumber,
      @NonNull ShapeLinearLayout llSecretInfo, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull TextView tvComment, @NonNull TextView tvDoorNumber,
      @NonNull ShapeTextView tvOperate, @NonNull ShapeTextView tvSeeComment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llDoorNumber = llDoorNumber;
    this.llSecretInfo = llSecretInfo;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvComment = tvComment;
    this.tvDoorNumber = tvDoorNumber;
    this.tvOperate = tvOperate;
    this.tvSeeComment = tvSeeComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params when
    // it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout params but still returns
    // the inflated root; with true, LayoutInflater would return the parent instead, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID that failed;
    // the order of the lookups decides which view is reported when several are absent.
    missingId: {
      id = R.id.llComment;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // class fails the cast with ClassCastException and never reaches the null check.
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDoorNumber;
      LinearLayout llDoorNumber = (LinearLayout) rootView.findViewById(id);
      if (llDoorNumber == null) {
        break missingId;
      }

      id = R.id.llSecretInfo;
      ShapeLinearLayout llSecretInfo = (ShapeLinearLayout) rootView.findViewById(id);
      if (llSecretInfo == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDoorNumber;
      TextView tvDoorNumber = (TextView) rootView.findViewById(id);
      if (tvDoorNumber == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      ShapeTextView tvOperate = (ShapeTextView) rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvSeeComment;
      ShapeTextView tvSeeComment = (ShapeTextView) rootView.findViewById(id);
      if (tvSeeComment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityCustomerInfoBinding((LinearLayout) rootView, llComment, llDoorNumber,
          llSecretInfo, rvList, titleBar, tvComment, tvDoorNumber, tvOperate, tvSeeComment, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
