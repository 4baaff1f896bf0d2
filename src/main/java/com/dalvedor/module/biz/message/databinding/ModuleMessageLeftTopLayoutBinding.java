/*
 * Gives typed access to the views of the module_message_left_top_layout layout: a LinearLayout
 * root, one HorizontalScrollView and two RecyclerViews. Callers either inflate the layout, which
 * builds the view tree and passes it to bind, or call bind on a tree they already hold. bind looks
 * up the three views by ID and returns an instance only when all of them are found, so the fields
 * of any returned binding are non-null.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageLeftTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView rlBusinessName;

  @NonNull
  public final RecyclerView rlDailyReport;

  private ModuleMessageLeftTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull RecyclerView rlBusinessName,
      @NonNull RecyclerView rlDailyReport) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.rlBusinessName = rlBusinessName;
    this.rlDailyReport = rlDailyReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageLeftTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageLeftTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below; if attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_message_left_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageLeftTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id holds
    // the first view that was not found and the remaining lookups are skipped.
    missingId: {
      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.rl_business_name;
      RecyclerView rlBusinessName = rootView.findViewById(id);
      if (rlBusinessName == null) {
        break missingId;
      }

      id = R.id.rl_daily_report;
      RecyclerView rlDailyReport = rootView.findViewById(id);
      if (rlDailyReport == null) {
        break missingId;
      }

      // The cast assumes the view passed in is this layout's LinearLayout root; any other view
      // type throws ClassCastException here.
      return new ModuleMessageLeftTopLayoutBinding((LinearLayout) rootView, horizontalScrollView,
          rlBusinessName, rlDailyReport);
    }
    // Converts the numeric ID to its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
