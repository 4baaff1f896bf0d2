/*
 * Binds the views of the module_house_activity_house_collect layout to typed final fields so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which looks up
 * six child views under a ConstraintLayout root. It either returns a binding that holds all six or
 * throws on the first one that is absent. Callers inflate or bind once, then use getRoot for the
 * view to show and the public fields for its children.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar;

public final class ModuleHouseActivityHouseCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView mBtCollect;

  @NonNull
  public final RecyclerView mRvCollect;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TitleSearchBar mTitleSearchBar;

  @NonNull
  public final TextView tvEmpty;

  private ModuleHouseActivityHouseCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull TextView mBtCollect, @NonNull RecyclerView mRvCollect,
      @NonNull TitleBar mTitleBar, @NonNull TitleSearchBar mTitleSearchBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.mBtCollect = mBtCollect;
    this.mRvCollect = mRvCollect;
    this.mTitleBar = mTitleBar;
    this.mTitleSearchBar = mTitleSearchBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityHouseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityHouseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the explicit addView below does the attaching. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_house_activity_house_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityHouseCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Views are checked in field order. If ivEmpty is found but mBtCollect is not, id still holds
    // R.id.mBtCollect when the block exits, and the four later lookups never run.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.mBtCollect;
      TextView mBtCollect = rootView.findViewById(id);
      if (mBtCollect == null) {
        break missingId;
      }

      id = R.id.mRvCollect;
      RecyclerView mRvCollect = rootView.findViewById(id);
      if (mRvCollect == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTitleSearchBar;
      TitleSearchBar mTitleSearchBar = rootView.findViewById(id);
      if (mTitleSearchBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, so no field of the binding is null; the cast
      // throws ClassCastException if rootView is not a ConstraintLayout.
      return new ModuleHouseActivityHouseCollectBinding((ConstraintLayout) rootView, ivEmpty,
          mBtCollect, mRvCollect, mTitleBar, mTitleSearchBar, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
