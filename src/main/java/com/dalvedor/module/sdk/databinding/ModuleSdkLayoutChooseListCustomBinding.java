/*
 * Binds the EditText, RecyclerView and module TitleBar of the module_sdk_layout_choose_list_custom
 * layout, under a LinearLayout root, to final fields. inflate creates the tree and delegates to
 * bind. bind looks up et_custom, rv_common_choose_recycler_view_custom and title_bar in that
 * order; the first null aborts with a NullPointerException naming it. Otherwise all three views go
 * into the private constructor.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleSdkLayoutChooseListCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final RecyclerView rvCommonChooseRecyclerViewCustom;

  /**
   * The title_bar id is also bound by the choose-list-item layout; findViewById here searches only
   * this binding's root tree, so only a TitleBar inside that tree is found.
   */
  @NonNull
  public final TitleBar titleBar;

  private ModuleSdkLayoutChooseListCustomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustom, @NonNull RecyclerView rvCommonChooseRecyclerViewCustom,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.rvCommonChooseRecyclerViewCustom = rvCommonChooseRecyclerViewCustom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutChooseListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutChooseListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params at this step, and attachment happens
    // separately so bind still gets the inflated root.
    View root = inflater.inflate(R.layout.module_sdk_layout_choose_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutChooseListCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById returns the first view with the id in this root's tree, so a repeated id binds
    // the first match found.
    missingId: {
      id = R.id.et_custom;
      EditText etCustom = rootView.findViewById(id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.rv_common_choose_recycler_view_custom;
      RecyclerView rvCommonChooseRecyclerViewCustom = rootView.findViewById(id);
      if (rvCommonChooseRecyclerViewCustom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed, and the LinearLayout cast fails
      // for a root of any other class.
      return new ModuleSdkLayoutChooseListCustomBinding((LinearLayout) rootView, etCustom,
          rvCommonChooseRecyclerViewCustom, titleBar);
    }
    // For example, a layout without title_bar leaves id equal to R.id.title_bar, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
