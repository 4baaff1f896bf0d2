/*
 * Keeps typed references to the views of the module_mine_item_rank_list layout, whose root is a
 * ConstraintLayout, for filling one list row. inflate produces the tree, and bind looks up six
 * children by ID in a fixed order. The holder is only built once all six are found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemRankListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemExamIvHead;

  @NonNull
  public final ImageView ivItemIsPraiseOrNo;

  @NonNull
  public final TextView tvImageOrText;

  @NonNull
  public final TextView tvItemExamName;

  @NonNull
  public final TextView tvItemExamPraiseCount;

  @NonNull
  public final TextView tvItemExamScore;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ModuleMineItemRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemExamIvHead, @NonNull ImageView ivItemIsPraiseOrNo,
      @NonNull TextView tvImageOrText, @NonNull TextView tvItemExamName,
      @NonNull TextView tvItemExamPraiseCount, @NonNull TextView tvItemExamScore) {
    this.rootView = rootView;
    this.itemExamIvHead = itemExamIvHead;
    this.ivItemIsPraiseOrNo = ivItemIsPraiseOrNo;
    this.tvImageOrText = tvImageOrText;
    this.tvItemExamName = tvItemExamName;
    this.tvItemExamPraiseCount = tvItemExamPraiseCount;
    this.tvItemExamScore = tvItemExamScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row that is neither given a parent nor attached, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // while leaving the add to the next step.
    View root = inflater.inflate(R.layout.module_mine_item_rank_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemRankListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Order decides what gets reported. If tv_image_or_text and tv_item_exam_score are both
    // missing, id is R.id.tv_image_or_text when the break fires.
    missingId: {
      id = R.id.item_exam_iv_head;
      ImageView itemExamIvHead = rootView.findViewById(id);
      if (itemExamIvHead == null) {
        break missingId;
      }

      id = R.id.iv_item_is_praise_or_no;
      ImageView ivItemIsPraiseOrNo = rootView.findViewById(id);
      if (ivItemIsPraiseOrNo == null) {
        break missingId;
      }

      id = R.id.tv_image_or_text;
      TextView tvImageOrText = rootView.findViewById(id);
      if (tvImageOrText == null) {
        break missingId;
      }

      id = R.id.tv_item_exam_name;
      TextView tvItemExamName = rootView.findViewById(id);
      if (tvItemExamName == null) {
        break missingId;
      }

      id = R.id.tv_item_exam_praise_count;
      TextView tvItemExamPraiseCount = rootView.findViewById(id);
      if (tvItemExamPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_item_exam_score;
      TextView tvItemExamScore = rootView.findViewById(id);
      if (tvItemExamScore == null) {
        break missingId;
      }

      return new ModuleMineItemRankListBinding((ConstraintLayout) rootView, itemExamIvHead,
          ivItemIsPraiseOrNo, tvImageOrText, tvItemExamName, tvItemExamPraiseCount, tvItemExamScore);
    }
    // getResourceName returns the full package:type/entry name, which is what the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
