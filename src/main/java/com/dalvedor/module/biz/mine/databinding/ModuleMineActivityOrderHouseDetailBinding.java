/*
 * Binds the module_mine_activity_order_house_detail layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind, which checks fourteen ids in order. The
 * layout_bottom view is not stored directly: it is handed to
 * ModuleMineActivityOrderHouseDetailBottomBinding.bind, and that nested binding becomes the
 * layoutBottom field. Its four text views are therefore reached through it. Any missing id, here
 * or inside the nested layout, ends in a NullPointerException naming it.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityOrderHouseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View; getRoot on it returns the layout_bottom view itself.
   */
  @NonNull
  public final ModuleMineActivityOrderHouseDetailBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llSeeVisitTime;

  @NonNull
  public final TitleBar orderTitleBar;

  @NonNull
  public final TextView tvSeeHouseAgent;

  @NonNull
  public final TextView tvSeeHouseClientName;

  @NonNull
  public final TextView tvSeeHouseClientTel;

  @NonNull
  public final TextView tvSeeHouseClientWords;

  @NonNull
  public final TextView tvSeeHouseFromWeb;

  @NonNull
  public final TextView tvSeeHouseOrderHouse;

  @NonNull
  public final TextView tvSeeHouseSubmitTime;

  @NonNull
  public final TextView tvSeeHouseTips;

  @NonNull
  public final TextView tvSeeHouseVisitStatus;

  @NonNull
  public final TextView tvSeeHouseVisitTime;

  /**
   * Despite its name, bind expects a TextView under the visitImage id.
   */
  @NonNull
  public final TextView visitImage;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ModuleMineActivityOrderHouseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleMineActivityOrderHouseDetailBottomBinding layoutBottom,
      @NonNull LinearLayout llSeeVisitTime, @NonNull TitleBar orderTitleBar,
      @NonNull TextView tvSeeHouseAgent, @NonNull TextView tvSeeHouseClientName,
      @NonNull TextView tvSeeHouseClientTel, @NonNull TextView tvSeeHouseClientWords,
      @NonNull TextView tvSeeHouseFromWeb, @NonNull TextView tvSeeHouseOrderHouse,
      @NonNull TextView tvSeeHouseSubmitTime, @NonNull TextView tvSeeHouseTips,
      @NonNull TextView tvSeeHouseVisitStatus, @NonNull TextView tvSeeHouseVisitTime,
      @NonNull TextView visitImage) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.llSeeVisitTime = llSeeVisitTime;
    this.orderTitleBar = orderTitleBar;
    this.tvSeeHouseAgent = tvSeeHouseAgent;
    this.tvSeeHouseClientName = tvSeeHouseClientName;
    this.tvSeeHouseClientTel = tvSeeHouseClientTel;
    this.tvSeeHouseClientWords = tvSeeHouseClientWords;
    this.tvSeeHouseFromWeb = tvSeeHouseFromWeb;
    this.tvSeeHouseOrderHouse = tvSeeHouseOrderHouse;
    this.tvSeeHouseSubmitTime = tvSeeHouseSubmitTime;
    this.tvSeeHouseTips = tvSeeHouseTips;
    this.tvSeeHouseVisitStatus = tvSeeHouseVisitStatus;
    this.tvSeeHouseVisitTime = tvSeeHouseVisitTime;
    this.visitImage = visitImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned root is this layout's RelativeLayout. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.module_mine_activity_order_house_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so a break here reports exactly the view that was
    // absent, and no later lookup runs.
    missingId: {
      id = R.id.layout_bottom;
      // Found as plain View, because its only use is as the root for the nested bind.
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the bottom layout lacks one of its own views, the
      // nested bind throws its own NullPointerException naming that child, and llSeeVisitTime
      // onward are never checked. The nested bind also casts layoutBottom to LinearLayout, so that
      // view must be a LinearLayout.
      ModuleMineActivityOrderHouseDetailBottomBinding binding_layoutBottom = ModuleMineActivityOrderHouseDetailBottomBinding.bind(layoutBottom);

      id = R.id.llSeeVisitTime;
      LinearLayout llSeeVisitTime = rootView.findViewById(id);
      if (llSeeVisitTime == null) {
        break missingId;
      }

      id = R.id.order_title_bar;
      // A view of any class other than the imported TitleBar under this id throws
      // ClassCastException on assignment.
      TitleBar orderTitleBar = rootView.findViewById(id);
      if (orderTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseAgent;
      TextView tvSeeHouseAgent = rootView.findViewById(id);
      if (tvSeeHouseAgent == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseClientName;
      TextView tvSeeHouseClientName = rootView.findViewById(id);
      if (tvSeeHouseClientName == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseClientTel;
      TextView tvSeeHouseClientTel = rootView.findViewById(id);
      if (tvSeeHouseClientTel == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseClientWords;
      TextView tvSeeHouseClientWords = rootView.findViewById(id);
      if (tvSeeHouseClientWords == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseFromWeb;
      TextView tvSeeHouseFromWeb = rootView.findViewById(id);
      if (tvSeeHouseFromWeb == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseOrderHouse;
      TextView tvSeeHouseOrderHouse = rootView.findViewById(id);
      if (tvSeeHouseOrderHouse == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseSubmitTime;
      TextView tvSeeHouseSubmitTime = rootView.findViewById(id);
      if (tvSeeHouseSubmitTime == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseTips;
      TextView tvSeeHouseTips = rootView.findViewById(id);
      if (tvSeeHouseTips == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseVisitStatus;
      TextView tvSeeHouseVisitStatus = rootView.findViewById(id);
      if (tvSeeHouseVisitStatus == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseVisitTime;
      TextView tvSeeHouseVisitTime = rootView.findViewById(id);
      if (tvSeeHouseVisitTime == null) {
        break missingId;
      }

      id = R.id.visitImage;
      TextView visitImage = rootView.findViewById(id);
      if (visitImage == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, and casts the root to RelativeLayout, which
      // fails for any other root type.
      return new ModuleMineActivityOrderHouseDetailBinding((RelativeLayout) rootView,
          binding_layoutBottom, llSeeVisitTime, orderTitleBar, tvSeeHouseAgent,
          tvSeeHouseClientName, tvSeeHouseClientTel, tvSeeHouseClientWords, tvSeeHouseFromWeb,
          tvSeeHouseOrderHouse, tvSeeHouseSubmitTime, tvSeeHouseTips, tvSeeHouseVisitStatus,
          tvSeeHouseVisitTime, visitImage);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
