/*
 * Binds the module_demand_include_detail_info layout to typed fields. inflate builds the view tree
 * from that layout resource and passes its root to bind, which looks up fourteen child views by id
 * and stores them, with the root, in final fields. bind can also be called on a tree inflated
 * elsewhere, so all lookups and checks happen there. The root must be a ConstraintLayout and every
 * listed child must be present, or bind throws before any binding object exists. Callers then read
 * the public fields and use getRoot to put the tree on screen.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.biz.demand.edit.DemandItemEditorView;
import com.dalvedor.module.biz.house.addedit.RowTagView;

public final class ModuleDemandIncludeDetailInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DemandItemEditorView mDvBlock;

  @NonNull
  public final DemandItemEditorView mDvDecorate;

  @NonNull
  public final DemandItemEditorView mDvDistrict;

  /**
   * Unlike the other mDv fields, this one is held as a plain ConstraintLayout, so a view of
   * another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout mDvIntention;

  @NonNull
  public final DemandItemEditorView mDvMore;

  @NonNull
  public final DemandItemEditorView mDvOrientation;

  @NonNull
  public final DemandItemEditorView mDvRemark;

  @NonNull
  public final ImageView mIvVisitRecord;

  @NonNull
  public final RecyclerView mRvIntention;

  @NonNull
  public final TextView mTvArrowRight;

  @NonNull
  public final TextView mTvDetailInfo;

  @NonNull
  public final TextView mTvIntention;

  @NonNull
  public final TextView mTvIntentionMust;

  @NonNull
  public final RowTagView tagViewDemand;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked
   * against null.
   */
  private ModuleDemandIncludeDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemandItemEditorView mDvBlock, @NonNull DemandItemEditorView mDvDecorate,
      @NonNull DemandItemEditorView mDvDistrict, @NonNull ConstraintLayout mDvIntention,
      @NonNull DemandItemEditorView mDvMore, @NonNull DemandItemEditorView mDvOrientation,
      @NonNull DemandItemEditorView mDvRemark, @NonNull ImageView mIvVisitRecord,
      @NonNull RecyclerView mRvIntention, @NonNull TextView mTvArrowRight,
      @NonNull TextView mTvDetailInfo, @NonNull TextView mTvIntention,
      @NonNull TextView mTvIntentionMust, @NonNull RowTagView tagViewDemand) {
    this.rootView = rootView;
    this.mDvBlock = mDvBlock;
    this.mDvDecorate = mDvDecorate;
    this.mDvDistrict = mDvDistrict;
    this.mDvIntention = mDvIntention;
    this.mDvMore = mDvMore;
    this.mDvOrientation = mDvOrientation;
    this.mDvRemark = mDvRemark;
    this.mIvVisitRecord = mIvVisitRecord;
    this.mRvIntention = mRvIntention;
    this.mTvArrowRight = mTvArrowRight;
    this.mTvDetailInfo = mTvDetailInfo;
    this.mTvIntention = mTvIntention;
    this.mTvIntentionMust = mTvIntentionMust;
    this.tagViewDemand = tagViewDemand;
  }

  /**
   * The covariant return type lets callers use the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandIncludeDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandIncludeDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; with
    // attachToRoot false the inflater returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.module_demand_include_detail_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandIncludeDetailInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still names
    // the view that was not found. Example: if mDvBlock resolves but mDvDecorate does not, id
    // holds R.id.mDvDecorate and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.mDvBlock;
      DemandItemEditorView mDvBlock = rootView.findViewById(id);
      if (mDvBlock == null) {
        break missingId;
      }

      id = R.id.mDvDecorate;
      DemandItemEditorView mDvDecorate = rootView.findViewById(id);
      if (mDvDecorate == null) {
        break missingId;
      }

      id = R.id.mDvDistrict;
      DemandItemEditorView mDvDistrict = rootView.findViewById(id);
      if (mDvDistrict == null) {
        break missingId;
      }

      id = R.id.mDvIntention;
      ConstraintLayout mDvIntention = rootView.findViewById(id);
      if (mDvIntention == null) {
        break missingId;
      }

      id = R.id.mDvMore;
      DemandItemEditorView mDvMore = rootView.findViewById(id);
      if (mDvMore == null) {
        break missingId;
      }

      id = R.id.mDvOrientation;
      DemandItemEditorView mDvOrientation = rootView.findViewById(id);
      if (mDvOrientation == null) {
        break missingId;
      }

      id = R.id.mDvRemark;
      DemandItemEditorView mDvRemark = rootView.findViewById(id);
      if (mDvRemark == null) {
        break missingId;
      }

      id = R.id.mIvVisitRecord;
      ImageView mIvVisitRecord = rootView.findViewById(id);
      if (mIvVisitRecord == null) {
        break missingId;
      }

      id = R.id.mRvIntention;
      RecyclerView mRvIntention = rootView.findViewById(id);
      if (mRvIntention == null) {
        break missingId;
      }

      id = R.id.mTvArrowRight;
      TextView mTvArrowRight = rootView.findViewById(id);
      if (mTvArrowRight == null) {
        break missingId;
      }

      id = R.id.mTvDetailInfo;
      TextView mTvDetailInfo = rootView.findViewById(id);
      if (mTvDetailInfo == null) {
        break missingId;
      }

      id = R.id.mTvIntention;
      TextView mTvIntention = rootView.findViewById(id);
      if (mTvIntention == null) {
        break missingId;
      }

      id = R.id.mTvIntentionMust;
      TextView mTvIntentionMust = rootView.findViewById(id);
      if (mTvIntentionMust == null) {
        break missingId;
      }

      id = R.id.tagViewDemand;
      RowTagView tagViewDemand = rootView.findViewById(id);
      if (tagViewDemand == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs the root itself to be a
      // ConstraintLayout, or a ClassCastException is thrown here instead.
      return new ModuleDemandIncludeDetailInfoBinding((ConstraintLayout) rootView, mDvBlock,
          mDvDecorate, mDvDistrict, mDvIntention, mDvMore, mDvOrientation, mDvRemark,
          mIvVisitRecord, mRvIntention, mTvArrowRight, mTvDetailInfo, mTvIntention,
          mTvIntentionMust, tagViewDemand);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a null field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
