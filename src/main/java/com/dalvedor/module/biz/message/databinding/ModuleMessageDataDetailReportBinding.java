/*
 * Holds the seven child views of module_message_data_detail_report under a CardView root, among
 * them two RecyclerViews and three ImageViews. Each inflate overload builds the view tree and
 * passes it to bind. bind fetches each child by id in declaration order and stops at the first one
 * that is absent, throwing with its name; otherwise it casts the root and builds the binding.
 * Fields are final and set once in the private constructor, so a binding always points at the same
 * view objects.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageDataDetailReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView despite its prefix; the view with id iv_back_detail must be a TextView
   * or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivBackDetail;

  @NonNull
  public final ImageView ivDataDetail;

  @NonNull
  public final ImageView ivDetailArrowLand;

  @NonNull
  public final ImageView ivLandScreen;

  /**
   * bind only looks up both RecyclerViews; it sets no adapter on either.
   */
  @NonNull
  public final RecyclerView rlScrollDate;

  @NonNull
  public final RecyclerView rvDetailMonthButton;

  @NonNull
  public final TextView tvDetailTime;

  private ModuleMessageDataDetailReportBinding(@NonNull CardView rootView,
      @NonNull TextView ivBackDetail, @NonNull ImageView ivDataDetail,
      @NonNull ImageView ivDetailArrowLand, @NonNull ImageView ivLandScreen,
      @NonNull RecyclerView rlScrollDate, @NonNull RecyclerView rvDetailMonthButton,
      @NonNull TextView tvDetailTime) {
    this.rootView = rootView;
    this.ivBackDetail = ivBackDetail;
    this.ivDataDetail = ivDataDetail;
    this.ivDetailArrowLand = ivDetailArrowLand;
    this.ivLandScreen = ivLandScreen;
    this.rlScrollDate = rlScrollDate;
    this.rvDetailMonthButton = rvDetailMonthButton;
    this.tvDetailTime = tvDetailTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageDataDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageDataDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_message_data_detail_report, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageDataDetailReportBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.iv_back_detail;
      TextView ivBackDetail = rootView.findViewById(id);
      if (ivBackDetail == null) {
        break missingId;
      }

      id = R.id.iv_data_detail;
      ImageView ivDataDetail = rootView.findViewById(id);
      if (ivDataDetail == null) {
        break missingId;
      }

      id = R.id.ivDetailArrowLand;
      ImageView ivDetailArrowLand = rootView.findViewById(id);
      if (ivDetailArrowLand == null) {
        break missingId;
      }

      id = R.id.ivLandScreen;
      ImageView ivLandScreen = rootView.findViewById(id);
      if (ivLandScreen == null) {
        break missingId;
      }

      id = R.id.rl_scroll_date;
      // findViewById returns the first match in a depth-first search, so if the layout reused this
      // id, only one of those views would be bound.
      RecyclerView rlScrollDate = rootView.findViewById(id);
      if (rlScrollDate == null) {
        break missingId;
      }

      id = R.id.rv_detail_month_button;
      RecyclerView rvDetailMonthButton = rootView.findViewById(id);
      if (rvDetailMonthButton == null) {
        break missingId;
      }

      id = R.id.tvDetailTime;
      TextView tvDetailTime = rootView.findViewById(id);
      if (tvDetailTime == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if the bound root is of another type.
      return new ModuleMessageDataDetailReportBinding((CardView) rootView, ivBackDetail,
          ivDataDetail, ivDetailArrowLand, ivLandScreen, rlScrollDate, rvDetailMonthButton,
          tvDetailTime);
    }
    // Only the first missing id is named, since the lookups stop there; later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
