/*
 * Binds the module_message_visitor_list_layout views, including an included sub-layout, into typed
 * fields. inflate builds the tree from the layout and passes its root to bind. bind finds the six
 * child views by id, wraps the one at no_data_ll in its own ModuleMessageMicroNoDataBinding, and
 * hands everything to the private constructor. The root must be a RelativeLayout and each id must
 * be present, otherwise bind throws.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleMessageVisitorListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a binding of the included sub-layout rather than a plain View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ModuleMessageMicroNoDataBinding noDataLl;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshVisitLa;

  @NonNull
  public final TitleBar titleBarListVisitor;

  @NonNull
  public final RecyclerView visitorList;

  @NonNull
  public final EditText visitorSearch;

  private ModuleMessageVisitorListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleMessageMicroNoDataBinding noDataLl, @NonNull LinearLayout searchLayout,
      @NonNull SmartRefreshLayout smartRefreshVisitLa, @NonNull TitleBar titleBarListVisitor,
      @NonNull RecyclerView visitorList, @NonNull EditText visitorSearch) {
    this.rootView = rootView;
    this.noDataLl = noDataLl;
    this.searchLayout = searchLayout;
    this.smartRefreshVisitLa = smartRefreshVisitLa;
    this.titleBarListVisitor = titleBarListVisitor;
    this.visitorList = visitorList;
    this.visitorSearch = visitorSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageVisitorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageVisitorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens through addView. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_message_visitor_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageVisitorListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.no_data_ll;
      // Looked up as a plain View because the stored field is the sub-layout binding built from
      // it. Any exception from that bind call propagates unchanged and does not go through the
      // missing-id report below.
      View noDataLl = rootView.findViewById(id);
      if (noDataLl == null) {
        break missingId;
      }
      ModuleMessageMicroNoDataBinding binding_noDataLl = ModuleMessageMicroNoDataBinding.bind(noDataLl);

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh_visit_la;
      SmartRefreshLayout smartRefreshVisitLa = rootView.findViewById(id);
      if (smartRefreshVisitLa == null) {
        break missingId;
      }

      id = R.id.title_bar_list_visitor;
      TitleBar titleBarListVisitor = rootView.findViewById(id);
      if (titleBarListVisitor == null) {
        break missingId;
      }

      id = R.id.visitor_list;
      RecyclerView visitorList = rootView.findViewById(id);
      if (visitorList == null) {
        break missingId;
      }

      id = R.id.visitor_search;
      EditText visitorSearch = rootView.findViewById(id);
      if (visitorSearch == null) {
        break missingId;
      }

      // Cast assumes a RelativeLayout root and throws ClassCastException otherwise, after every
      // lookup has passed.
      return new ModuleMessageVisitorListLayoutBinding((RelativeLayout) rootView, binding_noDataLl,
          searchLayout, smartRefreshVisitLa, titleBarListVisitor, visitorList, visitorSearch);
    }
    // Names the first id in lookup order that was missing; for example, with search_layout absent
    // the message carries its full resource name, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
