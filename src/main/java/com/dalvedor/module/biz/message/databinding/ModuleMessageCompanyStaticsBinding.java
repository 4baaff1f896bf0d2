/*
 * Holds typed references to the sixteen child views of the module_message_company_statics layout,
 * plus its CardView root, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order, checks it is non-null,
 * casts the root and hands everything to the private constructor. The first id that cannot be
 * found stops the lookups and is reported by name in a NullPointerException. As a result, an
 * instance exists only when every view was found.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageCompanyStaticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView appointmentCount;

  @NonNull
  public final TextView delegateTotal;

  @NonNull
  public final TextView douyinVisit;

  @NonNull
  public final TextView imChatUser;

  @NonNull
  public final ImageView ivDropArrow;

  @NonNull
  public final ImageView ivStaticData;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be one; findViewById casts to the
   * target type on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout llMonthlyMore;

  @NonNull
  public final TextView phoneTotal;

  @NonNull
  public final TextView roadMapAgentHitCount;

  @NonNull
  public final TextView roadMapVisitorCount;

  @NonNull
  public final TextView shareCountSta;

  @NonNull
  public final TextView totalVisitCount;

  @NonNull
  public final TextView tvAllStatistic;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView weizhanVisit;

  @NonNull
  public final TextView xcxVisit;

  /**
   * Private, so bind is the only way to build an instance, and it passes in only views it has
   * already checked for null.
   */
  private ModuleMessageCompanyStaticsBinding(@NonNull CardView rootView,
      @NonNull TextView appointmentCount, @NonNull TextView delegateTotal,
      @NonNull TextView douyinVisit, @NonNull TextView imChatUser, @NonNull ImageView ivDropArrow,
      @NonNull ImageView ivStaticData, @NonNull ConstraintLayout llMonthlyMore,
      @NonNull TextView phoneTotal, @NonNull TextView roadMapAgentHitCount,
      @NonNull TextView roadMapVisitorCount, @NonNull TextView shareCountSta,
      @NonNull TextView totalVisitCount, @NonNull TextView tvAllStatistic,
      @NonNull TextView tvReportTime, @NonNull TextView weizhanVisit, @NonNull TextView xcxVisit) {
    this.rootView = rootView;
    this.appointmentCount = appointmentCount;
    this.delegateTotal = delegateTotal;
    this.douyinVisit = douyinVisit;
    this.imChatUser = imChatUser;
    this.ivDropArrow = ivDropArrow;
    this.ivStaticData = ivStaticData;
    this.llMonthlyMore = llMonthlyMore;
    this.phoneTotal = phoneTotal;
    this.roadMapAgentHitCount = roadMapAgentHitCount;
    this.roadMapVisitorCount = roadMapVisitorCount;
    this.shareCountSta = shareCountSta;
    this.totalVisitCount = totalVisitCount;
    this.tvAllStatistic = tvAllStatistic;
    this.tvReportTime = tvReportTime;
    this.weizhanVisit = weizhanVisit;
    this.xcxVisit = xcxVisit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ModuleMessageCompanyStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageCompanyStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent; attaching is done by hand below. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.module_message_company_statics, parent, false);
    // Asking to attach with a null parent fails here with NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageCompanyStaticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that
    // failed, which the error message below needs.
    int id;
    // Every break leaves this block and skips the return; leaving through a break is the only way
    // to reach the throw.
    missingId: {
      id = R.id.appointmentCount;
      // findViewById searches rootView and all its descendants; null means no view in the tree has
      // this id.
      TextView appointmentCount = rootView.findViewById(id);
      if (appointmentCount == null) {
        break missingId;
      }

      id = R.id.delegateTotal;
      TextView delegateTotal = rootView.findViewById(id);
      if (delegateTotal == null) {
        break missingId;
      }

      id = R.id.douyinVisit;
      TextView douyinVisit = rootView.findViewById(id);
      if (douyinVisit == null) {
        break missingId;
      }

      id = R.id.imChatUser;
      TextView imChatUser = rootView.findViewById(id);
      if (imChatUser == null) {
        break missingId;
      }

      id = R.id.ivDropArrow;
      ImageView ivDropArrow = rootView.findViewById(id);
      if (ivDropArrow == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; views are matched only by id,
      // so renaming the id in the layout without changing this line triggers the exception below.
      id = R.id.iv_static_data;
      ImageView ivStaticData = rootView.findViewById(id);
      if (ivStaticData == null) {
        break missingId;
      }

      id = R.id.llMonthlyMore;
      ConstraintLayout llMonthlyMore = rootView.findViewById(id);
      if (llMonthlyMore == null) {
        break missingId;
      }

      id = R.id.phoneTotal;
      TextView phoneTotal = rootView.findViewById(id);
      if (phoneTotal == null) {
        break missingId;
      }

      id = R.id.roadMapAgentHitCount;
      TextView roadMapAgentHitCount = rootView.findViewById(id);
      if (roadMapAgentHitCount == null) {
        break missingId;
      }

      id = R.id.roadMapVisitorCount;
      TextView roadMapVisitorCount = rootView.findViewById(id);
      if (roadMapVisitorCount == null) {
        break missingId;
      }

      id = R.id.shareCountSta;
      TextView shareCountSta = rootView.findViewById(id);
      if (shareCountSta == null) {
        break missingId;
      }

      id = R.id.totalVisitCount;
      TextView totalVisitCount = rootView.findViewById(id);
      if (totalVisitCount == null) {
        break missingId;
      }

      id = R.id.tv_all_statistic;
      TextView tvAllStatistic = rootView.findViewById(id);
      if (tvAllStatistic == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = rootView.findViewById(id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.weizhanVisit;
      TextView weizhanVisit = rootView.findViewById(id);
      if (weizhanVisit == null) {
        break missingId;
      }

      id = R.id.xcxVisit;
      TextView xcxVisit = rootView.findViewById(id);
      if (xcxVisit == null) {
        break missingId;
      }

      // The cast succeeds only if the bound root is a CardView; any other root type throws
      // ClassCastException even after every lookup passed.
      return new ModuleMessageCompanyStaticsBinding((CardView) rootView, appointmentCount,
          delegateTotal, douyinVisit, imChatUser, ivDropArrow, ivStaticData, llMonthlyMore,
          phoneTotal, roadMapAgentHitCount, roadMapVisitorCount, shareCountSta, totalVisitCount,
          tvAllStatistic, tvReportTime, weizhanVisit, xcxVisit);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message names the
    // view; only the first missing view is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
