/*
 * Binds the views of the activity_house_visitor layout to typed public fields so callers can use
 * them without their own lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up each required id in a fixed order and either constructs the binding with
 * all of them or throws, naming the first id it could not find. The constructor is private, so
 * bind is the only way an instance is made, and every field always holds a found view. The layout
 * root must be a LinearLayout, because bind casts it to one and getRoot returns it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityHouseVisitorBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and handed out only through getRoot; bind fills it by
   * casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the fifteen below are each found by id in bind; none can be null, since bind
   * throws before reaching the constructor if any lookup fails.
   */
  @NonNull
  public final Button btnHouseCollectionMore;

  @NonNull
  public final Button btnHouseForwardMore;

  @NonNull
  public final Button btnHouseViewMore;

  @NonNull
  public final ConstraintLayout houseVisitorHeader;

  @NonNull
  public final TitleBar houseVisitorTitleBar;

  @NonNull
  public final RecyclerView rvHouseCollection;

  @NonNull
  public final RecyclerView rvHouseForward;

  @NonNull
  public final RecyclerView rvHouseView;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseTime;

  @NonNull
  public final TextView tvVisitorNoneCollection;

  @NonNull
  public final TextView tvVisitorNoneForward;

  @NonNull
  public final TextView visitTip;

  @NonNull
  public final TextView visitTip2;

  @NonNull
  public final TextView visitTip3;

  /**
   * Private so that instances come only from bind; it stores the views it is given as they are,
   * with no checks of its own.
   */
  private ActivityHouseVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHouseCollectionMore, @NonNull Button btnHouseForwardMore,
      @NonNull Button btnHouseViewMore, @NonNull ConstraintLayout houseVisitorHeader,
      @NonNull TitleBar houseVisitorTitleBar, @NonNull RecyclerView rvHouseCollection,
      @NonNull RecyclerView rvHouseForward, @NonNull RecyclerView rvHouseView,
      @NonNull TextView tvHouseInfo, @NonNull TextView tvHouseName, @NonNull TextView tvHouseTime,
      @NonNull TextView tvVisitorNoneCollection, @NonNull TextView tvVisitorNoneForward,
      @NonNull TextView visitTip, @NonNull TextView visitTip2, @NonNull TextView visitTip3) {
    this.rootView = rootView;
    this.btnHouseCollectionMore = btnHouseCollectionMore;
    this.btnHouseForwardMore = btnHouseForwardMore;
    this.btnHouseViewMore = btnHouseViewMore;
    this.houseVisitorHeader = houseVisitorHeader;
    this.houseVisitorTitleBar = houseVisitorTitleBar;
    this.rvHouseCollection = rvHouseCollection;
    this.rvHouseForward = rvHouseForward;
    this.rvHouseView = rvHouseView;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseName = tvHouseName;
    this.tvHouseTime = tvHouseTime;
    this.tvVisitorNoneCollection = tvVisitorNoneCollection;
    this.tvVisitorNoneForward = tvVisitorNoneForward;
    this.visitTip = visitTip;
    this.visitTip2 = visitTip2;
    this.visitTip3 = visitTip3;
  }

  /**
   * Returns the same view that bind received, the root of the whole inflated tree, which is the
   * view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's own layout attributes have no
   * parent to build layout params from.
   */
  @NonNull
  public static ActivityHouseVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params suited to it, then attaches
   * with addView when asked. attachToParent true with a null parent makes parent.addView throw
   * NullPointerException. In every case the root goes to bind, so a layout lacking a required id
   * fails right here.
   */
  @NonNull
  public static ActivityHouseVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that findViewById cannot find in rootView or its descendants. For
   * example, if only R.id.rv_house_forward is absent, the six lookups before it succeed and the
   * break leaves id set to R.id.rv_house_forward. The thrown message then carries that id's full
   * resource name. A view found under an id but of another class fails its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityHouseVisitorBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_house_collection_more;
      Button btnHouseCollectionMore = (Button) rootView.findViewById(id);
      if (btnHouseCollectionMore == null) {
        break missingId;
      }

      id = R.id.btn_house_forward_more;
      Button btnHouseForwardMore = (Button) rootView.findViewById(id);
      if (btnHouseForwardMore == null) {
        break missingId;
      }

      id = R.id.btn_house_view_more;
      Button btnHouseViewMore = (Button) rootView.findViewById(id);
      if (btnHouseViewMore == null) {
        break missingId;
      }

      id = R.id.house_visitor_header;
      ConstraintLayout houseVisitorHeader = (ConstraintLayout) rootView.findViewById(id);
      if (houseVisitorHeader == null) {
        break missingId;
      }

      id = R.id.house_visitor_title_bar;
      TitleBar houseVisitorTitleBar = (TitleBar) rootView.findViewById(id);
      if (houseVisitorTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_house_collection;
      RecyclerView rvHouseCollection = (RecyclerView) rootView.findViewById(id);
      if (rvHouseCollection == null) {
        break missingId;
      }

      id = R.id.rv_house_forward;
      RecyclerView rvHouseForward = (RecyclerView) rootView.findViewById(id);
      if (rvHouseForward == null) {
        break missingId;
      }

      id = R.id.rv_house_view;
      RecyclerView rvHouseView = (RecyclerView) rootView.findViewById(id);
      if (rvHouseView == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      TextView tvHouseInfo = (TextView) rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = (TextView) rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_time;
      TextView tvHouseTime = (TextView) rootView.findViewById(id);
      if (tvHouseTime == null) {
        break missingId;
      }

      id = R.id.tv_visitor_none_collection;
      TextView tvVisitorNoneCollection = (TextView) rootView.findViewById(id);
      if (tvVisitorNoneCollection == null) {
        break missingId;
      }

      id = R.id.tv_visitor_none_forward;
      TextView tvVisitorNoneForward = (TextView) rootView.findViewById(id);
      if (tvVisitorNoneForward == null) {
        break missingId;
      }

      id = R.id.visit_tip;
      TextView visitTip = (TextView) rootView.findViewById(id);
      if (visitTip == null) {
        break missingId;
      }

      id = R.id.visit_tip_2;
      TextView visitTip2 = (TextView) rootView.findViewById(id);
      if (visitTip2 == null) {
        break missingId;
      }

      id = R.id.visit_tip_3;
      TextView visitTip3 = (TextView) rootView.findViewById(id);
      if (visitTip3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every argument passed here is
      // non-null.
      return new ActivityHouseVisitorBinding((LinearLayout) rootView, btnHouseCollectionMore,
          btnHouseForwardMore, btnHouseViewMore, houseVisitorHeader, houseVisitorTitleBar,
          rvHouseCollection, rvHouseForward, rvHouseView, tvHouseInfo, tvHouseName, tvHouseTime,
          tvVisitorNoneCollection, tvVisitorNoneForward, visitTip, visitTip2, visitTip3);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // that number into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
