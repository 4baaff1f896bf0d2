/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps typed references to seven of its
 * descendants, including a ChartView2 and a TabLayout from other packages. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the ids in a fixed order and
 * creates the instance only when all seven views are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.ChartView2;

public final class ModuleMineFragmentWholeTendencyBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartView2 chartTendency;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rlAreaList;

  @NonNull
  public final RelativeLayout rlContainers;

  @NonNull
  public final RelativeLayout rvAreaList;

  @NonNull
  public final TabLayout tlTabWholeFragment;

  @NonNull
  public final TextView tvTimeYear;

  /**
   * Private; bind is its only caller and passes views that have each passed a null check, in this
   * parameter order.
   */
  private ModuleMineFragmentWholeTendencyBinding(@NonNull LinearLayout rootView,
      @NonNull ChartView2 chartTendency, @NonNull ConstraintLayout clContainer,
      @NonNull RecyclerView rlAreaList, @NonNull RelativeLayout rlContainers,
      @NonNull RelativeLayout rvAreaList, @NonNull TabLayout tlTabWholeFragment,
      @NonNull TextView tvTimeYear) {
    this.rootView = rootView;
    this.chartTendency = chartTendency;
    this.clContainer = clContainer;
    this.rlAreaList = rlAreaList;
    this.rlContainers = rlContainers;
    this.rvAreaList = rvAreaList;
    this.tlTabWholeFragment = tlTabWholeFragment;
    this.tvTimeYear = tvTimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentWholeTendencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentWholeTendencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached whatever the flag says; the parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.module_mine_fragment_whole_tendency, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added before bind
      // runs, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast below to succeed; the ids are searched in the
   * root and all of its descendants.
   */
  @NonNull
  public static ModuleMineFragmentWholeTendencyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Field names do not have to match id names: chartTendency is found through the id
      // chart_tendency, so renaming the id in the layout means changing this line.
      id = R.id.chart_tendency;
      ChartView2 chartTendency = rootView.findViewById(id);
      if (chartTendency == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rlAreaList;
      RecyclerView rlAreaList = rootView.findViewById(id);
      if (rlAreaList == null) {
        break missingId;
      }

      id = R.id.rlContainers;
      RelativeLayout rlContainers = rootView.findViewById(id);
      if (rlContainers == null) {
        break missingId;
      }

      id = R.id.rvAreaList;
      RelativeLayout rvAreaList = rootView.findViewById(id);
      if (rvAreaList == null) {
        break missingId;
      }

      // Found through the id tl_tab_whole_fragment, not a name matching the field.
      id = R.id.tl_tab_whole_fragment;
      TabLayout tlTabWholeFragment = rootView.findViewById(id);
      if (tlTabWholeFragment == null) {
        break missingId;
      }

      id = R.id.tvTimeYear;
      TextView tvTimeYear = rootView.findViewById(id);
      if (tvTimeYear == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ModuleMineFragmentWholeTendencyBinding((LinearLayout) rootView, chartTendency,
          clContainer, rlAreaList, rlContainers, rvAreaList, tlTabWholeFragment, tvTimeYear);
    }
    // id still holds the value of the lookup that broke out, so the message names the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
