/*
 * Wraps the item_ranking_list layout, a LinearLayout row holding iv_my_ranking, tv_my_coins,
 * tv_my_name and tv_my_ranking. inflate turns the layout into views and hands the root to bind.
 * bind resolves the four children from this module's R and stores them in final fields, so a
 * binding either has every view or is never created.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the private constructor, which only bind calls and only after every lookup has
   * succeeded, so this field is never null.
   */
  @NonNull
  public final ImageView ivMyRanking;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRanking;

  private ItemRankingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyRanking,
      @NonNull TextView tvMyCoins, @NonNull TextView tvMyName, @NonNull TextView tvMyRanking) {
    this.rootView = rootView;
    this.ivMyRanking = ivMyRanking;
    this.tvMyCoins = tvMyCoins;
    this.tvMyName = tvMyName;
    this.tvMyRanking = tvMyRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends LayoutParams to the root. The root joins the parent only through the
    // addView call below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_my_ranking;
      ImageView ivMyRanking = rootView.findViewById(R.id.iv_my_ranking);
      if (ivMyRanking == null) {
        break missingId;
      }

      id = R.id.tv_my_coins;
      TextView tvMyCoins = rootView.findViewById(R.id.tv_my_coins);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(R.id.tv_my_name);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking;
      TextView tvMyRanking = rootView.findViewById(R.id.tv_my_ranking);
      if (tvMyRanking == null) {
        break missingId;
      }

      return new ItemRankingListBinding((LinearLayout) rootView, ivMyRanking, tvMyCoins, tvMyName,
              tvMyRanking);
    }
    // Control gets here only by a break from the block above, because the successful path returns
    // before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
