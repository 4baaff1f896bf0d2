/*
 * Binds the views of the activity_house_visitor_list layout to typed fields: a header, a
 * swipe-refresh container, a list, a title bar and three text views. inflate builds the tree and
 * passes its root to bind. bind checks each required id in turn and either builds the binding or
 * throws, naming the first missing id. The root must be a LinearLayout, because bind casts to it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityHouseVisitorListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the view it is given to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind after a successful lookup, like every field below, so none of them is ever
   * null.
   */
  @NonNull
  public final ConstraintLayout houseVisitorHeader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final TitleBar titleHouseVisitorTitleBar;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseTime;

  /**
   * Private, so bind is the only path to an instance; it assigns the found views without checking
   * them.
   */
  private ActivityHouseVisitorListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout houseVisitorHeader, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVisitor, @NonNull TitleBar titleHouseVisitorTitleBar,
      @NonNull TextView tvHouseInfo, @NonNull TextView tvHouseName, @NonNull TextView tvHouseTime) {
    this.rootView = rootView;
    this.houseVisitorHeader = houseVisitorHeader;
    this.refreshLayout = refreshLayout;
    this.rvVisitor = rvVisitor;
    this.titleHouseVisitorTitleBar = titleHouseVisitorTitleBar;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseName = tvHouseName;
    this.tvHouseTime = tvHouseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done afterwards with
   * addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityHouseVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in order and gives up at the first absent one. For example, a tree
   * missing only R.id.refresh_layout passes the header lookup, then breaks with id set to
   * R.id.refresh_layout. The header and the three text-view ids carry the same names as in the
   * house visitor layout, but lookups search only the rootView given here.
   */
  @NonNull
  public static ActivityHouseVisitorListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.house_visitor_header;
      ConstraintLayout houseVisitorHeader = (ConstraintLayout) rootView.findViewById(id);
      if (houseVisitorHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_visitor;
      RecyclerView rvVisitor = (RecyclerView) rootView.findViewById(id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = R.id.title_house_visitor_title_bar;
      TitleBar titleHouseVisitorTitleBar = (TitleBar) rootView.findViewById(id);
      if (titleHouseVisitorTitleBar == null) {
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

      // Every lookup succeeded by this point, so all seven views passed in are non-null.
      return new ActivityHouseVisitorListBinding((LinearLayout) rootView, houseVisitorHeader,
          refreshLayout, rvVisitor, titleHouseVisitorTitleBar, tvHouseInfo, tvHouseName,
          tvHouseTime);
    }
    // id still holds the value set just before the failing break, so the message names exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
