/*
 * Gives typed access to the module_message_micro_client_visitor_analyze layout. Its ScrollView
 * root holds one horizontal bar chart, one bar chart, four pie charts, an ImageView and eight
 * TextViews. inflate builds the tree and passes it to bind. bind finds all fifteen views by ID,
 * one after another. Only when every lookup succeeds does it construct the binding. The first
 * failure instead throws a NullPointerException that names the missing ID, which means callers
 * receive either a fully filled binding or an exception.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.chart.VisitorBarChartView;
import com.dalvedor.module.sdk.ui.chart.VisitorHorizontalBarChartView;
import com.dalvedor.module.sdk.ui.chart.VisitorPieChartView;

public final class ModuleMessageMicroClientVisitorAnalyzeBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, so getRoot returns that type and bind casts the supplied view
   * to it; passing a root of another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This chart has its own horizontal bar type, while bcVisitCount uses VisitorBarChartView; both
   * types come from the shared SDK chart package.
   */
  @NonNull
  public final VisitorHorizontalBarChartView bcCommunityCount;

  @NonNull
  public final VisitorBarChartView bcVisitCount;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * pcArea, pcPrice, pcRoom and pcType share the VisitorPieChartView type and differ only by the
   * ID they are found under.
   */
  @NonNull
  public final VisitorPieChartView pcArea;

  @NonNull
  public final VisitorPieChartView pcPrice;

  @NonNull
  public final VisitorPieChartView pcRoom;

  @NonNull
  public final VisitorPieChartView pcType;

  @NonNull
  public final TextView tvCommunityCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVisitCount;

  /**
   * Private, and called only from bind once all fifteen views have been found, so every field is
   * set exactly once and none is null.
   */
  private ModuleMessageMicroClientVisitorAnalyzeBinding(@NonNull ScrollView rootView,
      @NonNull VisitorHorizontalBarChartView bcCommunityCount,
      @NonNull VisitorBarChartView bcVisitCount, @NonNull ImageView ivEmpty,
      @NonNull VisitorPieChartView pcArea, @NonNull VisitorPieChartView pcPrice,
      @NonNull VisitorPieChartView pcRoom, @NonNull VisitorPieChartView pcType,
      @NonNull TextView tvCommunityCount, @NonNull TextView tvEmpty, @NonNull TextView tvNew,
      @NonNull TextView tvRemark, @NonNull TextView tvRent, @NonNull TextView tvSecond,
      @NonNull TextView tvType, @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.bcCommunityCount = bcCommunityCount;
    this.bcVisitCount = bcVisitCount;
    this.ivEmpty = ivEmpty;
    this.pcArea = pcArea;
    this.pcPrice = pcPrice;
    this.pcRoom = pcRoom;
    this.pcType = pcType;
    this.tvCommunityCount = tvCommunityCount;
    this.tvEmpty = tvEmpty;
    this.tvNew = tvNew;
    this.tvRemark = tvRemark;
    this.tvRent = tvRent;
    this.tvSecond = tvSecond;
    this.tvType = tvType;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageMicroClientVisitorAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageMicroClientVisitorAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done after inflation, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.module_message_micro_client_visitor_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageMicroClientVisitorAnalyzeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id pointing at the first
    // view in this order that was absent; later lookups do not run.
    missingId: {
      // IDs in this layout are camel-case resource names that match the field names directly,
      // unlike the underscore IDs in the other bindings.
      id = R.id.bcCommunityCount;
      VisitorHorizontalBarChartView bcCommunityCount = rootView.findViewById(id);
      if (bcCommunityCount == null) {
        break missingId;
      }

      id = R.id.bcVisitCount;
      VisitorBarChartView bcVisitCount = rootView.findViewById(id);
      if (bcVisitCount == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The four pie charts are checked in the order area, price, room, type; if several are
      // missing, only the first is reported.
      id = R.id.pcArea;
      VisitorPieChartView pcArea = rootView.findViewById(id);
      if (pcArea == null) {
        break missingId;
      }

      id = R.id.pcPrice;
      VisitorPieChartView pcPrice = rootView.findViewById(id);
      if (pcPrice == null) {
        break missingId;
      }

      id = R.id.pcRoom;
      VisitorPieChartView pcRoom = rootView.findViewById(id);
      if (pcRoom == null) {
        break missingId;
      }

      id = R.id.pcType;
      VisitorPieChartView pcType = rootView.findViewById(id);
      if (pcType == null) {
        break missingId;
      }

      id = R.id.tvCommunityCount;
      TextView tvCommunityCount = rootView.findViewById(id);
      if (tvCommunityCount == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This is the last lookup, so a binding is built only if tvVisitCount is found after all
      // fourteen earlier views.
      id = R.id.tvVisitCount;
      TextView tvVisitCount = rootView.findViewById(id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the two TextView groups are
      // easy to swap by mistake because they share a type.
      return new ModuleMessageMicroClientVisitorAnalyzeBinding((ScrollView) rootView,
          bcCommunityCount, bcVisitCount, ivEmpty, pcArea, pcPrice, pcRoom, pcType, tvCommunityCount,
          tvEmpty, tvNew, tvRemark, tvRent, tvSecond, tvType, tvVisitCount);
    }
    // Resolves the failed numeric ID to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
