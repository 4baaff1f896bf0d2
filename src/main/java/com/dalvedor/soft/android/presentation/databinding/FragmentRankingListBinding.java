/*
 * Binds the fragment_ranking_list layout to typed references to its LinearLayout root, a
 * RecyclerView and three TextViews. The inflate overloads build the tree and delegate to bind.
 * bind resolves each child through this module's R class in field order, and returns a binding
 * only if all four exist. Otherwise it throws with the first missing resource's name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRanking;

  /**
   * Only bind calls this, and only with four non-null views, so the public fields are always set.
   */
  private FragmentRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRankingList, @NonNull TextView tvMyCoins, @NonNull TextView tvMyName,
      @NonNull TextView tvMyRanking) {
    this.rootView = rootView;
    this.rvRankingList = rvRankingList;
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
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent just to build LayoutParams and returns the new root. addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any of the four lookups breaks out of this block. The constructor call is
    // then skipped and control reaches the exception below.
    missingId: {
      // Unlike the other binding classes, every ID here comes from the imported R class of this
      // package.
      id = R.id.rv_ranking_list;
      RecyclerView rvRankingList = rootView.findViewById(R.id.rv_ranking_list);
      if (rvRankingList == null) {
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

      // The root of fragment_ranking_list must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentRankingListBinding((LinearLayout) rootView, rvRankingList, tvMyCoins,
          tvMyName, tvMyRanking);
    }
    // id holds the failed lookup. For example, if rv_ranking_list and tv_my_coins are found but
    // tv_my_name is not, the message names tv_my_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
