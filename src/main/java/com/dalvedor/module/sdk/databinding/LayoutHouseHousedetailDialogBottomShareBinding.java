/*
 * Wraps the bottom share dialog layout, a LinearLayout root holding an ImageView, a RecyclerView
 * and a TextView with ids ivPoster, rvData and tvCancel. Both inflate overloads route the inflated
 * root to bind. bind resolves the three ids in that order and builds the holder only when all are
 * found.
 */
package com.dalvedor.module.sdk.databinding;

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

import com.dalvedor.module.sdk.R;

public final class LayoutHouseHousedetailDialogBottomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Uses R.id.rvData, the same id the bottom list dialog binding looks up. Each lookup only
   * searches its own root, so the two layouts do not clash.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCancel;

  private LayoutHouseHousedetailDialogBottomShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPoster, @NonNull RecyclerView rvData, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.rvData = rvData;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseHousedetailDialogBottomShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseHousedetailDialogBottomShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout parameters still apply, then attaches on request.
    // An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_house_housedetail_dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseHousedetailDialogBottomShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first missing view ends the search. For example, if ivPoster is found but rvData is not,
    // tvCancel is never looked up and the message names rvData.
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // A view found under tvCancel that is not a TextView throws ClassCastException on assignment
      // instead of reaching the missing-id path.
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three children were found.
      return new LayoutHouseHousedetailDialogBottomShareBinding((LinearLayout) rootView, ivPoster,
          rvData, tvCancel);
    }
    // id still holds the lookup that failed, so the message names exactly one view, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
