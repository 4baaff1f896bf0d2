/*
 * Binds the activity_vip_center layout, whose root is a ConstraintLayout, to seventeen typed child
 * views: a CardView, four ImageViews, three LinearLayouts, the RelativeLayout rlBar, the
 * RecyclerView rvTicket, six text views and a VipExpValueBar. inflate builds the tree and passes
 * its root to bind. bind looks up every id in declaration order and constructs the binding only
 * when all seventeen are found; the first missing one aborts with an exception naming it. getRoot
 * returns the ConstraintLayout, so callers get the concrete type without casting.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.vip.widget.VipExpValueBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipMedal;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llMyCard;

  @NonNull
  public final LinearLayout llVipLevel;

  /**
   * rlBar, ivBarBack, tvBarTitle and tvBarRule are bound as separate fields. bind does not check
   * that the last three sit inside rlBar, only that each id exists somewhere under the root.
   */
  @NonNull
  public final RelativeLayout rlBar;

  /**
   * The binding sets no adapter and no layout manager. rvTicket shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final TextView tvBarRule;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final ShapeTextView tvVipAscend;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipRight;

  /**
   * Declared as the VipExpValueBar type. If the view under this id is of another class, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VipExpValueBar vipExpValueBar;

  /**
   * Private, so bind is the only creator and calls it only with seventeen non-null views.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivBarBack, @NonNull ImageView ivVipBg, @NonNull ImageView ivVipLevel,
      @NonNull ImageView ivVipMedal, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llMyCard, @NonNull LinearLayout llVipLevel,
      @NonNull RelativeLayout rlBar, @NonNull RecyclerView rvTicket, @NonNull TextView tvBarRule,
      @NonNull TextView tvBarTitle, @NonNull ShapeTextView tvVipAscend,
      @NonNull TextView tvVipEndTime, @NonNull TextView tvVipName, @NonNull TextView tvVipRight,
      @NonNull VipExpValueBar vipExpValueBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBarBack = ivBarBack;
    this.ivVipBg = ivVipBg;
    this.ivVipLevel = ivVipLevel;
    this.ivVipMedal = ivVipMedal;
    this.llContract = llContract;
    this.llMyCard = llMyCard;
    this.llVipLevel = llVipLevel;
    this.rlBar = rlBar;
    this.rvTicket = rvTicket;
    this.tvBarRule = tvBarRule;
    this.tvBarTitle = tvBarTitle;
    this.tvVipAscend = tvVipAscend;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipName = tvVipName;
    this.tvVipRight = tvVipRight;
    this.vipExpValueBar = vipExpValueBar;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, which Java allows for an override. It
   * returns the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; parent, when non-null, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation. attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBarBack;
      ImageView ivBarBack = rootView.findViewById(id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = rootView.findViewById(id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ivVipMedal;
      ImageView ivVipMedal = rootView.findViewById(id);
      if (ivVipMedal == null) {
        break missingId;
      }

      id = R.id.llContract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.llMyCard;
      LinearLayout llMyCard = rootView.findViewById(id);
      if (llMyCard == null) {
        break missingId;
      }

      id = R.id.llVipLevel;
      LinearLayout llVipLevel = rootView.findViewById(id);
      if (llVipLevel == null) {
        break missingId;
      }

      id = R.id.rlBar;
      RelativeLayout rlBar = rootView.findViewById(id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.rvTicket;
      RecyclerView rvTicket = rootView.findViewById(id);
      if (rvTicket == null) {
        break missingId;
      }

      id = R.id.tvBarRule;
      TextView tvBarRule = rootView.findViewById(id);
      if (tvBarRule == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      TextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tvVipAscend;
      ShapeTextView tvVipAscend = rootView.findViewById(id);
      if (tvVipAscend == null) {
        break missingId;
      }

      id = R.id.tvVipEndTime;
      TextView tvVipEndTime = rootView.findViewById(id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tvVipRight;
      TextView tvVipRight = rootView.findViewById(id);
      if (tvVipRight == null) {
        break missingId;
      }

      id = R.id.vipExpValueBar;
      VipExpValueBar vipExpValueBar = rootView.findViewById(id);
      if (vipExpValueBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ConstraintLayout root. Binding a child
      // or another root type throws ClassCastException.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, cardView, ivBarBack,
          ivVipBg, ivVipLevel, ivVipMedal, llContract, llMyCard, llVipLevel, rlBar, rvTicket,
          tvBarRule, tvBarTitle, tvVipAscend, tvVipEndTime, tvVipName, tvVipRight, vipExpValueBar);
    }
    // Example: with every view present except vipExpValueBar, sixteen lookups succeed, id ends as
    // R.id.vipExpValueBar, and only then does the method throw. A missing cardView instead fails
    // at the very first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
