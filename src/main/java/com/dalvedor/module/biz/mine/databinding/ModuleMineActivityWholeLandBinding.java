/*
 * Binds the module_mine_activity_whole_land layout, a LinearLayout root with an ImageView, a
 * TabLayout, a TextView and a NoScrollViewPager, to non-null typed fields. The inflate overloads
 * build the tree and delegate to bind. Only bind calls the private constructor; it looks up each
 * child by id, stops at the first one missing and throws a NullPointerException carrying that id's
 * resource name. getRoot exposes the root as a LinearLayout for display.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;

public final class ModuleMineActivityWholeLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTabWholeTendency;

  @NonNull
  public final TextView tvDataReport;

  @NonNull
  public final NoScrollViewPager vpWholeTendencyViewPager;

  /**
   * Private, so a binding exists only after bind has checked all four views.
   */
  private ModuleMineActivityWholeLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TabLayout tlTabWholeTendency,
      @NonNull TextView tvDataReport,
      @NonNull NoScrollViewPager vpWholeTendencyViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tlTabWholeTendency = tlTabWholeTendency;
    this.tvDataReport = tvDataReport;
    this.vpWholeTendencyViewPager = vpWholeTendencyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityWholeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityWholeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.module_mine_activity_whole_land, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityWholeLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is iv_back, tl_tab_whole_tendency, tv_data_report, vp_whole_tendency_view_pager; e.g.
    // with only the last one absent, three lookups pass and the fourth reports
    // vp_whole_tendency_view_pager.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_tab_whole_tendency;
      TabLayout tlTabWholeTendency = rootView.findViewById(id);
      if (tlTabWholeTendency == null) {
        break missingId;
      }

      id = R.id.tv_data_report;
      TextView tvDataReport = rootView.findViewById(id);
      if (tvDataReport == null) {
        break missingId;
      }

      id = R.id.vp_whole_tendency_view_pager;
      // Assigning to NoScrollViewPager casts the lookup result, so a view of another class under
      // this id throws ClassCastException.
      NoScrollViewPager vpWholeTendencyViewPager = rootView.findViewById(id);
      if (vpWholeTendencyViewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ModuleMineActivityWholeLandBinding((LinearLayout) rootView, ivBack,
          tlTabWholeTendency, tvDataReport, vpWholeTendencyViewPager);
    }
    // id is the value from the lookup that failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
