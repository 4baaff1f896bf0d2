/*
 * Binds the four text views of the item_achievement_split_record layout to final fields under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind, while bind
 * alone can also be used on a tree that already exists. bind returns an instance only when every
 * id resolves; otherwise it throws with the resource name of the first missing one.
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

public final class ItemAchievementSplitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAchievementSplitRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFrom, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementSplitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving root layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementSplitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_achievement_split_record, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementSplitRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run tvFrom, tvMoney, tvName, tvTime, and the first null one stops the scan; if
      // tvMoney and tvTime are both absent, only tvMoney is named.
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

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type, otherwise
      // ClassCastException is thrown.
      return new ItemAchievementSplitRecordBinding((LinearLayout) rootView, tvFrom, tvMoney,
          tvName, tvTime);
    }
    // Converts the numeric id left over from the failed lookup into a readable package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
