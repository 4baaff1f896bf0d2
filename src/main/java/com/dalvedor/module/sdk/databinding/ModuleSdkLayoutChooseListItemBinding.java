/*
 * Gives direct references to the search container, header, list, TitleBar and tv_empty_choose_tip
 * text of the module_sdk_layout_choose_list_item layout, which is rooted in a LinearLayout.
 * Callers get it from inflate, which builds the layout and passes its root to bind, or from bind
 * on a tree that is already inflated. bind checks five ids in the order the fields are declared,
 * so the reported id is the earliest missing one. A successful bind yields a binding with every
 * field non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleSdkLayoutChooseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; the lookup assigns it without an explicit cast, so a different view
   * class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final TextView mTvHeader;

  @NonNull
  public final RecyclerView rvCommonChooseRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmptyChooseTip;

  private ModuleSdkLayoutChooseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearchContainer, @NonNull TextView mTvHeader,
      @NonNull RecyclerView rvCommonChooseRecyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvEmptyChooseTip) {
    this.rootView = rootView;
    this.flSearchContainer = flSearchContainer;
    this.mTvHeader = mTvHeader;
    this.rvCommonChooseRecyclerView = rvCommonChooseRecyclerView;
    this.titleBar = titleBar;
    this.tvEmptyChooseTip = tvEmptyChooseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutChooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind receives the root, since inflating with attachment on
    // would return the parent instead.
    View root = inflater.inflate(R.layout.module_sdk_layout_choose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutChooseListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in order; if fl_search_container, mTvHeader and
    // rv_common_choose_recycler_view resolve but title_bar does not, tv_empty_choose_tip is
    // skipped and title_bar is reported.
    missingId: {
      id = R.id.fl_search_container;
      FrameLayout flSearchContainer = rootView.findViewById(id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.mTvHeader;
      TextView mTvHeader = rootView.findViewById(id);
      if (mTvHeader == null) {
        break missingId;
      }

      id = R.id.rv_common_choose_recycler_view;
      RecyclerView rvCommonChooseRecyclerView = rootView.findViewById(id);
      if (rvCommonChooseRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all five views were found.
      id = R.id.tv_empty_choose_tip;
      TextView tvEmptyChooseTip = rootView.findViewById(id);
      if (tvEmptyChooseTip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all five children are found.
      return new ModuleSdkLayoutChooseListItemBinding((LinearLayout) rootView, flSearchContainer,
          mTvHeader, rvCommonChooseRecyclerView, titleBar, tvEmptyChooseTip);
    }
    // getResourceName gives the full package:id/name string, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
