/*
 * Gives typed access to the five text views of the item_achievement_split_setting layout, rooted
 * at a LinearLayout. Both inflate overloads create the views from the layout and end in bind,
 * which can also be called on an already inflated view. bind walks the required ids one by one and
 * builds the instance only when all are present, otherwise throwing with the name of the first
 * absent id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ItemAchievementSplitSettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after confirming that none of the views is null.
   */
  private ItemAchievementSplitSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFrom, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementSplitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementSplitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated root itself, which bind
    // then needs; attaching is handled by the check that follows.
    View root = inflater.inflate(R.layout.item_achievement_split_setting, parent, false);
    // Precondition: a true flag requires a non-null parent, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementSplitSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: tvFrom first, tvType last.
      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All five lookups passed; the root must really be a LinearLayout for this cast to succeed.
      return new ItemAchievementSplitSettingBinding((LinearLayout) rootView, tvFrom, tvMoney,
          tvName, tvStatus, tvType);
    }
    // getResourceName resolves the id of the failed lookup, so the message names the view, for
    // example one ending in id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
