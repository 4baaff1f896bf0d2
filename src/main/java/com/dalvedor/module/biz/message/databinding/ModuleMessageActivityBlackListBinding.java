/*
 * Binds the views of one layout to typed fields so callers can reach them without looking each one
 * up. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds each required child by id and stops at the first one it cannot find. If all are
 * found, it returns an instance holding the root and seven children, and no field is ever
 * reassigned, so an instance stays tied to the one tree it was bound to.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityBlackListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout, the
   * type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComputingResult;

  @NonNull
  public final RecyclerView rlBlackList;

  @NonNull
  public final RelativeLayout rlContainerEmptyBlackList;

  @NonNull
  public final TitleBar tbBlackList;

  @NonNull
  public final TextView tvNoUseText;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final EditText visitorSearch;

  private ModuleMessageActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComputingResult, @NonNull RecyclerView rlBlackList,
      @NonNull RelativeLayout rlContainerEmptyBlackList, @NonNull TitleBar tbBlackList,
      @NonNull TextView tvNoUseText, @NonNull LinearLayout visitorLayout,
      @NonNull EditText visitorSearch) {
    this.rootView = rootView;
    this.ivComputingResult = ivComputingResult;
    this.rlBlackList = rlBlackList;
    this.rlContainerEmptyBlackList = rlContainerEmptyBlackList;
    this.tbBlackList = tbBlackList;
    this.tvNoUseText = tvNoUseText;
    this.visitorLayout = visitorLayout;
    this.visitorSearch = visitorSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container; the
    // caller must attach getRoot itself, for example as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always refused here and done by addView below, so bind receives the layout's own root in
    // both cases.
    View root = inflater.inflate(R.layout.module_message_activity_black_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityBlackListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break the variable still holds the id that
    // failed; only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.iv_computing_result;
      ImageView ivComputingResult = rootView.findViewById(id);
      if (ivComputingResult == null) {
        break missingId;
      }

      id = R.id.rl_black_list;
      RecyclerView rlBlackList = rootView.findViewById(id);
      if (rlBlackList == null) {
        break missingId;
      }

      id = R.id.rlContainer_empty_black_list;
      RelativeLayout rlContainerEmptyBlackList = rootView.findViewById(id);
      if (rlContainerEmptyBlackList == null) {
        break missingId;
      }

      id = R.id.tb_black_list;
      TitleBar tbBlackList = rootView.findViewById(id);
      if (tbBlackList == null) {
        break missingId;
      }

      id = R.id.tv_no_use_text;
      TextView tvNoUseText = rootView.findViewById(id);
      if (tvNoUseText == null) {
        break missingId;
      }

      id = R.id.visitor_layout;
      LinearLayout visitorLayout = rootView.findViewById(id);
      if (visitorLayout == null) {
        break missingId;
      }

      id = R.id.visitor_search;
      EditText visitorSearch = rootView.findViewById(id);
      if (visitorSearch == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type raises ClassCastException here
      // instead of the missing-view error.
      return new ModuleMessageActivityBlackListBinding((LinearLayout) rootView, ivComputingResult,
          rlBlackList, rlContainerEmptyBlackList, tbBlackList, tvNoUseText, visitorLayout,
          visitorSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
