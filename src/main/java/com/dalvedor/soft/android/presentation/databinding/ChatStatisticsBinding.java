/*
 * Wraps an inflated chat_statistics view tree, a LinearLayout root with three LinearLayout
 * containers and eighteen TextViews, and holds a typed reference to each. Callers get an instance
 * from either inflate method, which inflates the layout and then calls bind, or from bind directly
 * on a tree they already have. bind finds every child by id one at a time and, at the first absent
 * view, throws an exception naming it, so no instance exists with a null field. Several field
 * names match those of ChatStatisticBinding, but each bind accepts only a tree holding all of its
 * own ids.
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

public final class ChatStatisticsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of chat_statistics; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this and the other LinearLayout fields are children found by id; the root is
   * never looked up, only cast.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMineShare;

  @NonNull
  public final LinearLayout llMineTalk;

  @NonNull
  public final TextView tvAccessCount;

  @NonNull
  public final TextView tvChatNumber;

  @NonNull
  public final TextView tvDataToady;

  @NonNull
  public final TextView tvEntrustNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRankCount;

  @NonNull
  public final TextView tvSendtime;

  @NonNull
  public final TextView tvShareAccess;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareRank;

  @NonNull
  public final TextView tvShareTimes;

  @NonNull
  public final TextView tvTalkAccess;

  @NonNull
  public final TextView tvTalkCount;

  @NonNull
  public final TextView tvTalkRank;

  @NonNull
  public final TextView tvTotalpv;

  @NonNull
  public final TextView tvVisitorAction;

  @NonNull
  public final TextView tvVisitors;

  /**
   * Private, so only bind creates instances, after every one of the twenty-one lookups has
   * returned a view.
   */
  private ChatStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llMineShare, @NonNull LinearLayout llMineTalk,
      @NonNull TextView tvAccessCount, @NonNull TextView tvChatNumber, @NonNull TextView tvDataToady,
      @NonNull TextView tvEntrustNumber, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvRankCount, @NonNull TextView tvSendtime,
      @NonNull TextView tvShareAccess, @NonNull TextView tvShareCount,
      @NonNull TextView tvShareRank, @NonNull TextView tvShareTimes, @NonNull TextView tvTalkAccess,
      @NonNull TextView tvTalkCount, @NonNull TextView tvTalkRank, @NonNull TextView tvTotalpv,
      @NonNull TextView tvVisitorAction, @NonNull TextView tvVisitors) {
    this.rootView = rootView;
    this.llData = llData;
    this.llMineShare = llMineShare;
    this.llMineTalk = llMineTalk;
    this.tvAccessCount = tvAccessCount;
    this.tvChatNumber = tvChatNumber;
    this.tvDataToady = tvDataToady;
    this.tvEntrustNumber = tvEntrustNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRankCount = tvRankCount;
    this.tvSendtime = tvSendtime;
    this.tvShareAccess = tvShareAccess;
    this.tvShareCount = tvShareCount;
    this.tvShareRank = tvShareRank;
    this.tvShareTimes = tvShareTimes;
    this.tvTalkAccess = tvTalkAccess;
    this.tvTalkCount = tvTalkCount;
    this.tvTalkRank = tvTalkRank;
    this.tvTotalpv = tvTotalpv;
    this.tvVisitorAction = tvVisitorAction;
    this.tvVisitors = tvVisitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot to a container itself, and the XML
   * root's layout_ attributes take effect only once it has one.
   */
  @NonNull
  public static ChatStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only uses parent to build layout params, so the view is attached at
    // most once, by the next step.
    View root = inflater.inflate(R.layout.chat_statistics, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the id that found nothing, and
    // the message after the block can name it.
    missingId: {
      // Lookups go in alphabetical order of the field names, not of the ids, which mix underscore
      // and camelCase forms; with tvChatNumber and tvVisitors both absent, the message names
      // tvChatNumber, since it is searched first.
      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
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

      id = com.dalvedor.soft.android.Presentation.R.id.tv_access_count;
      TextView tvAccessCount = rootView.findViewById(id);
      if (tvAccessCount == null) {
        break missingId;
      }

      // Each camelCase id here resolves to a field of the same name, while underscore ids map to
      // camelCase fields, as tv_rank_count to tvRankCount.
      id = R.id.tvChatNumber;
      TextView tvChatNumber = rootView.findViewById(id);
      if (tvChatNumber == null) {
        break missingId;
      }

      id = R.id.tv_data_toady;
      TextView tvDataToady = rootView.findViewById(id);
      if (tvDataToady == null) {
        break missingId;
      }

      id = R.id.tvEntrustNumber;
      TextView tvEntrustNumber = rootView.findViewById(id);
      if (tvEntrustNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_rank_count;
      TextView tvRankCount = rootView.findViewById(id);
      if (tvRankCount == null) {
        break missingId;
      }

      // findViewById searches the root and then its descendants and returns the first view with
      // the id; a second view with the same id would never be bound.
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

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_rank;
      TextView tvShareRank = rootView.findViewById(id);
      if (tvShareRank == null) {
        break missingId;
      }

      id = R.id.tvShareTimes;
      TextView tvShareTimes = rootView.findViewById(id);
      if (tvShareTimes == null) {
        break missingId;
      }

      id = R.id.tv_talk_access;
      TextView tvTalkAccess = rootView.findViewById(id);
      if (tvTalkAccess == null) {
        break missingId;
      }

      id = R.id.tv_talk_count;
      TextView tvTalkCount = rootView.findViewById(id);
      if (tvTalkCount == null) {
        break missingId;
      }

      id = R.id.tv_talk_rank;
      TextView tvTalkRank = rootView.findViewById(id);
      if (tvTalkRank == null) {
        break missingId;
      }

      id = R.id.tvTotalpv;
      TextView tvTotalpv = rootView.findViewById(id);
      if (tvTotalpv == null) {
        break missingId;
      }

      id = R.id.tvVisitorAction;
      TextView tvVisitorAction = rootView.findViewById(id);
      if (tvVisitorAction == null) {
        break missingId;
      }

      id = R.id.tvVisitors;
      TextView tvVisitors = rootView.findViewById(id);
      if (tvVisitors == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id exception.
      return new ChatStatisticsBinding((LinearLayout) rootView, llData, llMineShare, llMineTalk,
          tvAccessCount, tvChatNumber, tvDataToady, tvEntrustNumber, tvOrderNumber, tvPhoneNumber,
          tvRankCount, tvSendtime, tvShareAccess, tvShareCount, tvShareRank, tvShareTimes,
          tvTalkAccess, tvTalkCount, tvTalkRank, tvTotalpv, tvVisitorAction, tvVisitors);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
