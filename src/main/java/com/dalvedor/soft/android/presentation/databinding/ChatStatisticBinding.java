/*
 * Wraps an inflated chat_statistic view tree, a LinearLayout root holding four LinearLayout
 * containers and fourteen TextViews, and keeps a typed reference to each. Both inflate methods end
 * in bind, which can also be called on a tree built elsewhere. bind looks up every child by id in
 * a fixed order and stops at the first one that is absent, throwing an exception that names it.
 * The result is therefore either a binding whose every field is non-null or no binding at all; the
 * fields are final and never change after construction.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChatStatisticBinding implements ViewBinding {
  /**
   * The top LinearLayout of chat_statistic; kept private and exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other LinearLayout fields are containers found by id inside the root; none of
   * them is the root itself.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEntrust;

  @NonNull
  public final LinearLayout llMineShare;

  @NonNull
  public final LinearLayout llMineTalk;

  @NonNull
  public final TextView tvDataToady;

  @NonNull
  public final TextView tvEntrustRent;

  @NonNull
  public final TextView tvEntrustSale;

  @NonNull
  public final TextView tvEntrustTotal;

  @NonNull
  public final TextView tvRegisterBuy;

  @NonNull
  public final TextView tvRegisterRent;

  @NonNull
  public final TextView tvSendtime;

  @NonNull
  public final TextView tvShareAccess;

  @NonNull
  public final TextView tvShareRank;

  @NonNull
  public final TextView tvShareTotalAccess;

  @NonNull
  public final TextView tvTalkAccess;

  @NonNull
  public final TextView tvTalkRank;

  @NonNull
  public final TextView tvTalkTotal;

  @NonNull
  public final TextView tvWzTotalAccess;

  /**
   * Private, so the only path to an instance is bind, which has already verified that all eighteen
   * children exist.
   */
  private ChatStatisticBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llEntrust, @NonNull LinearLayout llMineShare,
      @NonNull LinearLayout llMineTalk, @NonNull TextView tvDataToady,
      @NonNull TextView tvEntrustRent, @NonNull TextView tvEntrustSale,
      @NonNull TextView tvEntrustTotal, @NonNull TextView tvRegisterBuy,
      @NonNull TextView tvRegisterRent, @NonNull TextView tvSendtime,
      @NonNull TextView tvShareAccess, @NonNull TextView tvShareRank,
      @NonNull TextView tvShareTotalAccess, @NonNull TextView tvTalkAccess,
      @NonNull TextView tvTalkRank, @NonNull TextView tvTalkTotal,
      @NonNull TextView tvWzTotalAccess) {
    this.rootView = rootView;
    this.llData = llData;
    this.llEntrust = llEntrust;
    this.llMineShare = llMineShare;
    this.llMineTalk = llMineTalk;
    this.tvDataToady = tvDataToady;
    this.tvEntrustRent = tvEntrustRent;
    this.tvEntrustSale = tvEntrustSale;
    this.tvEntrustTotal = tvEntrustTotal;
    this.tvRegisterBuy = tvRegisterBuy;
    this.tvRegisterRent = tvRegisterRent;
    this.tvSendtime = tvSendtime;
    this.tvShareAccess = tvShareAccess;
    this.tvShareRank = tvShareRank;
    this.tvShareTotalAccess = tvShareTotalAccess;
    this.tvTalkAccess = tvTalkAccess;
    this.tvTalkRank = tvTalkRank;
    this.tvTalkTotal = tvTalkTotal;
    this.tvWzTotalAccess = tvWzTotalAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the XML root are not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ChatStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds fitting layout params without attaching yet, so the view is
    // added at most once, by the next step.
    View root = inflater.inflate(R.layout.chat_statistic, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so lookups happen on the finished tree; they search only
    // below root, so attaching does not change what is found.
    return bind(root);
  }

  @NonNull
  public static ChatStatisticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that failed.
    missingId: {
      // Lookups follow the alphabetical order of the field names; when several views are absent,
      // the first in that order is reported, for example if tv_share_rank and tv_talk_total are
      // both missing, the message names tv_share_rank.
      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_entrust;
      LinearLayout llEntrust = rootView.findViewById(id);
      if (llEntrust == null) {
        break missingId;
      }

      id = R.id.ll_mine_share;
      LinearLayout llMineShare = rootView.findViewById(id);
      if (llMineShare == null) {
        break missingId;
      }

      id = R.id.ll_mine_talk;
      LinearLayout llMineTalk = rootView.findViewById(id);
      if (llMineTalk == null) {
        break missingId;
      }

      // findViewById checks the view it is called on and then its descendants, and returns the
      // first match; if two children shared an id, only the first would be bound.
      id = R.id.tv_data_toady;
      TextView tvDataToady = rootView.findViewById(id);
      if (tvDataToady == null) {
        break missingId;
      }

      id = R.id.tv_entrust_rent;
      TextView tvEntrustRent = rootView.findViewById(id);
      if (tvEntrustRent == null) {
        break missingId;
      }

      id = R.id.tv_entrust_sale;
      TextView tvEntrustSale = rootView.findViewById(id);
      if (tvEntrustSale == null) {
        break missingId;
      }

      id = R.id.tv_entrust_total;
      TextView tvEntrustTotal = rootView.findViewById(id);
      if (tvEntrustTotal == null) {
        break missingId;
      }

      id = R.id.tv_register_buy;
      TextView tvRegisterBuy = rootView.findViewById(id);
      if (tvRegisterBuy == null) {
        break missingId;
      }

      id = R.id.tv_register_rent;
      TextView tvRegisterRent = rootView.findViewById(id);
      if (tvRegisterRent == null) {
        break missingId;
      }

      id = R.id.tv_sendtime;
      TextView tvSendtime = rootView.findViewById(id);
      if (tvSendtime == null) {
        break missingId;
      }

      id = R.id.tv_share_access;
      TextView tvShareAccess = rootView.findViewById(id);
      if (tvShareAccess == null) {
        break missingId;
      }

      id = R.id.tv_share_rank;
      TextView tvShareRank = rootView.findViewById(id);
      if (tvShareRank == null) {
        break missingId;
      }

      id = R.id.tv_share_total_access;
      TextView tvShareTotalAccess = rootView.findViewById(id);
      if (tvShareTotalAccess == null) {
        break missingId;
      }

      id = R.id.tv_talk_access;
      TextView tvTalkAccess = rootView.findViewById(id);
      if (tvTalkAccess == null) {
        break missingId;
      }

      id = R.id.tv_talk_rank;
      TextView tvTalkRank = rootView.findViewById(id);
      if (tvTalkRank == null) {
        break missingId;
      }

      id = R.id.tv_talk_total;
      TextView tvTalkTotal = rootView.findViewById(id);
      if (tvTalkTotal == null) {
        break missingId;
      }

      id = R.id.tv_wz_total_access;
      TextView tvWzTotalAccess = rootView.findViewById(id);
      if (tvWzTotalAccess == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-id message.
      return new ChatStatisticBinding((LinearLayout) rootView, llData, llEntrust, llMineShare,
          llMineTalk, tvDataToady, tvEntrustRent, tvEntrustSale, tvEntrustTotal, tvRegisterBuy,
          tvRegisterRent, tvSendtime, tvShareAccess, tvShareRank, tvShareTotalAccess, tvTalkAccess,
          tvTalkRank, tvTalkTotal, tvWzTotalAccess);
    }
    // Reached only through a break, with id holding the id whose lookup returned null;
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here keeps bind from ever returning a binding with a null
    // field, which the NonNull annotations on the fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
