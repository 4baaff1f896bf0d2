/*
 * Holds typed references to the root and four child views of the contract-detail enclosure
 * fragment layout, so callers skip repeated view lookups. Callers get an instance from either
 * inflate overload or from bind. Each inflate overload inflates the layout and hands its root to
 * bind. bind can also take a view already inflated from this layout. bind looks up each child by
 * id once and stops at the first id it cannot find, throwing an exception that names it, so any
 * binding it returns has every field set.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * A view binding class for the layout file R.layout.module_mine_contract_detail_enclosure_fragment.
 */
public final class ModuleMineContractDetailEnclosureFragmentBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btAddAttachment;

  @NonNull
  public final TextView btAddAttachmentAlias;

  @NonNull
  public final LinearLayout llAttachmentEmptyView;

  @NonNull
  public final RecyclerView rvAttachment;

  private ModuleMineContractDetailEnclosureFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btAddAttachment, @NonNull TextView btAddAttachmentAlias,
      @NonNull LinearLayout llAttachmentEmptyView, @NonNull RecyclerView rvAttachment) {
    this.rootView = rootView;
    this.btAddAttachment = btAddAttachment;
    this.btAddAttachmentAlias = btAddAttachmentAlias;
    this.llAttachmentEmptyView = llAttachmentEmptyView;
    this.rvAttachment = rvAttachment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractDetailEnclosureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractDetailEnclosureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; the add is done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_enclosure_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractDetailEnclosureFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_add_attachment;
      Button btAddAttachment = rootView.findViewById(id);
      if (btAddAttachment == null) {
        break missingId;
      }

      id = R.id.bt_add_attachment_alias;
      TextView btAddAttachmentAlias = rootView.findViewById(id);
      if (btAddAttachmentAlias == null) {
        break missingId;
      }

      id = R.id.ll_attachment_empty_view;
      LinearLayout llAttachmentEmptyView = rootView.findViewById(id);
      if (llAttachmentEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = rootView.findViewById(id);
      if (rvAttachment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ModuleMineContractDetailEnclosureFragmentBinding((FrameLayout) rootView,
          btAddAttachment, btAddAttachmentAlias, llAttachmentEmptyView, rvAttachment);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
