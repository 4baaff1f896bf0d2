/*
 * Maps the module_mine_activity_summary_data layout onto typed fields: a RelativeLayout root
 * holding an ImageView, a LinearLayout and a RecyclerView. inflate builds the view tree and passes
 * it to bind. Only bind calls the private constructor; it requires all three children and throws a
 * NullPointerException naming the first absent id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineActivitySummaryDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final RecyclerView rlScrollDate;

  /**
   * Private; instances exist only after bind has confirmed each view is non-null.
   */
  private ModuleMineActivitySummaryDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llcontainer,
      @NonNull RecyclerView rlScrollDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llcontainer = llcontainer;
    this.rlScrollDate = rlScrollDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivitySummaryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives layout params only when it is added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivitySummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that any attaching happens only in the branch below; parent is used for
    // layout params.
    View root = inflater.inflate(R.layout.module_mine_activity_summary_data, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivitySummaryDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is ivBack, llcontainer, rl_scroll_date; e.g. if ivBack is found but llcontainer
    // is not, the message names llcontainer even when rl_scroll_date is also missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llcontainer;
      LinearLayout llcontainer = rootView.findViewById(id);
      if (llcontainer == null) {
        break missingId;
      }

      id = R.id.rl_scroll_date;
      RecyclerView rlScrollDate = rootView.findViewById(id);
      if (rlScrollDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new ModuleMineActivitySummaryDataBinding((RelativeLayout) rootView, ivBack, llcontainer,
          rlScrollDate);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
