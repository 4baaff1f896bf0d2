/*
 * Gives typed, non-null references to the thirteen child views of
 * R.layout.module_mine_activity_rank_share and to its LinearLayout root, so callers avoid repeated
 * findViewById calls. Both inflate overloads end in bind, which looks up every view once. It then
 * either returns a fully populated instance or throws. Callers either inflate a fresh tree or pass
 * an already inflated root to bind, and after that the fields stay fixed for the life of the
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineActivityRankShareBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind casts the view it receives
   * to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEliteImage;

  @NonNull
  public final ImageView ivRankQrCode;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final ImageView rankShareIvHead;

  @NonNull
  public final TitleBar rankShareTitleBar;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvCollegeElite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoneScore;

  @NonNull
  public final TextView tvNoneText;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvRankShareList;

  @NonNull
  public final TextView tvRankShareScore;

  /**
   * Only stores the arguments; all null checks have already happened in bind before this is
   * called.
   */
  private ModuleMineActivityRankShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEliteImage, @NonNull ImageView ivRankQrCode,
      @NonNull LinearLayout llcontainer, @NonNull ImageView rankShareIvHead,
      @NonNull TitleBar rankShareTitleBar, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvCollegeElite, @NonNull TextView tvName, @NonNull TextView tvNoneScore,
      @NonNull TextView tvNoneText, @NonNull TextView tvRankName, @NonNull TextView tvRankShareList,
      @NonNull TextView tvRankShareScore) {
    this.rootView = rootView;
    this.ivEliteImage = ivEliteImage;
    this.ivRankQrCode = ivRankQrCode;
    this.llcontainer = llcontainer;
    this.rankShareIvHead = rankShareIvHead;
    this.rankShareTitleBar = rankShareTitleBar;
    this.rlContainer = rlContainer;
    this.tvCollegeElite = tvCollegeElite;
    this.tvName = tvName;
    this.tvNoneScore = tvNoneScore;
    this.tvNoneText = tvNoneText;
    this.tvRankName = tvRankName;
    this.tvRankShareList = tvRankShareList;
    this.tvRankShareScore = tvRankShareScore;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ModuleMineActivityRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent build the root's layout
    // parameters while still returning the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.module_mine_activity_rank_share, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind, so a failing lookup leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirteen IDs, and findViewById also checks rootView
   * itself. Each result is cast to the declared field type, so an ID on a view of another class
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ModuleMineActivityRankShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is left only by break; when every lookup succeeds the return inside it
    // runs, so the code after the block is reached only for a missing view.
    missingId: {
      id = R.id.iv_elite_image;
      ImageView ivEliteImage = rootView.findViewById(id);
      if (ivEliteImage == null) {
        break missingId;
      }

      id = R.id.iv_rank_qr_code;
      ImageView ivRankQrCode = rootView.findViewById(id);
      if (ivRankQrCode == null) {
        break missingId;
      }

      id = R.id.llcontainer;
      LinearLayout llcontainer = rootView.findViewById(id);
      if (llcontainer == null) {
        break missingId;
      }

      id = R.id.rank_share_iv_head;
      ImageView rankShareIvHead = rootView.findViewById(id);
      if (rankShareIvHead == null) {
        break missingId;
      }

      id = R.id.rank_share_title_bar;
      TitleBar rankShareTitleBar = rootView.findViewById(id);
      if (rankShareTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_college_elite;
      TextView tvCollegeElite = rootView.findViewById(id);
      if (tvCollegeElite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_none_score;
      TextView tvNoneScore = rootView.findViewById(id);
      if (tvNoneScore == null) {
        break missingId;
      }

      id = R.id.tv_none_text;
      TextView tvNoneText = rootView.findViewById(id);
      if (tvNoneText == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = rootView.findViewById(id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_rank_share_list;
      TextView tvRankShareList = rootView.findViewById(id);
      if (tvRankShareList == null) {
        break missingId;
      }

      id = R.id.tv_rank_share_score;
      TextView tvRankShareScore = rootView.findViewById(id);
      if (tvRankShareScore == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups pass, so a wrong root
      // type surfaces here as ClassCastException.
      return new ModuleMineActivityRankShareBinding((LinearLayout) rootView, ivEliteImage,
          ivRankQrCode, llcontainer, rankShareIvHead, rankShareTitleBar, rlContainer,
          tvCollegeElite, tvName, tvNoneScore, tvNoneText, tvRankName, tvRankShareList,
          tvRankShareScore);
    }
    // id still holds the last ID tried. For example, if tv_name is absent, every earlier lookup
    // passed, id equals R.id.tv_name, and the message ends with its full resource name in
    // package:id/tv_name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout lacking a required view fails at bind time
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
