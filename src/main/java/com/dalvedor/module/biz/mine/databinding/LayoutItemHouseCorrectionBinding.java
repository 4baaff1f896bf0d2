/*
 * Binds the house correction item layout, whose root is a ShapeConstraintLayout, to fifteen typed
 * child views. Most are TextViews in value and title pairs, alongside a Guideline, a LinearLayout
 * and two ShapeTextViews. inflate builds the layout and passes the root to bind. bind checks every
 * id in declaration order and throws naming the first missing view; otherwise it fills the
 * binding, whose fields never change.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutItemHouseCorrectionBinding implements ViewBinding {
  /**
   * The root is typed as ShapeConstraintLayout, and getRoot returns that narrower type, so callers
   * can use its API without casting.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. bind still requires
   * it, so removing it from the layout makes bind throw even though it shows no content.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Every value field, such as tvCreateTime, has a matching field with the Title suffix, and bind
   * requires both members of each pair.
   */
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserTitle;

  @NonNull
  public final TextView tvOperationTime;

  @NonNull
  public final TextView tvOperationTimeTitle;

  @NonNull
  public final TextView tvOperationUser;

  @NonNull
  public final TextView tvOperationUserTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * tvStatus and tvTag are looked up as ShapeTextView. A plain TextView under either id fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemHouseCorrectionBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeTitle,
      @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserTitle,
      @NonNull TextView tvOperationTime, @NonNull TextView tvOperationTimeTitle,
      @NonNull TextView tvOperationUser, @NonNull TextView tvOperationUserTitle,
      @NonNull TextView tvReason, @NonNull TextView tvReasonTitle,
      @NonNull ShapeTextView tvStatus, @NonNull ShapeTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.llTitle = llTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserTitle = tvCreateUserTitle;
    this.tvOperationTime = tvOperationTime;
    this.tvOperationTimeTitle = tvOperationTimeTitle;
    this.tvOperationUser = tvOperationUser;
    this.tvOperationUserTitle = tvOperationUserTitle;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHouseCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root carries no container layout params after inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHouseCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // while still returning the root for bind. attachToParent true requires a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_item_house_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHouseCorrectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block funnels all fifteen failed lookups to one throw, with id set before each
    // lookup so it names the culprit. Order matters when several are missing: if both llTitle and
    // tvTitle were absent, llTitle is reported, because it is checked second and tvTitle last.
    missingId: {
      id = R.id.centerLine;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeTitle;
      TextView tvCreateTimeTitle = rootView.findViewById(id);
      if (tvCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = rootView.findViewById(id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserTitle;
      TextView tvCreateUserTitle = rootView.findViewById(id);
      if (tvCreateUserTitle == null) {
        break missingId;
      }

      id = R.id.tvOperationTime;
      TextView tvOperationTime = rootView.findViewById(id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.tvOperationTimeTitle;
      TextView tvOperationTimeTitle = rootView.findViewById(id);
      if (tvOperationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvOperationUser;
      TextView tvOperationUser = rootView.findViewById(id);
      if (tvOperationUser == null) {
        break missingId;
      }

      id = R.id.tvOperationUserTitle;
      TextView tvOperationUserTitle = rootView.findViewById(id);
      if (tvOperationUserTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new LayoutItemHouseCorrectionBinding((ShapeConstraintLayout) rootView, centerLine,
          llTitle, tvCreateTime, tvCreateTimeTitle, tvCreateUser, tvCreateUserTitle,
          tvOperationTime, tvOperationTimeTitle, tvOperationUser, tvOperationUserTitle, tvReason,
          tvReasonTitle, tvStatus, tvTag, tvTitle);
    }
    // The resource name, for example package:id/name, is resolved only on failure, so the success
    // path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
