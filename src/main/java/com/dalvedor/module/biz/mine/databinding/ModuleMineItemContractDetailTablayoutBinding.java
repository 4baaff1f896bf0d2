/*
 * Binds the module_mine_item_contract_detail_tablayout layout: a LinearLayout root containing the
 * LinearLayout outlinLl, the TextView outlinText and the plain View view1. The tree is inflated
 * detached and added to the parent only on request. bind then resolves the three ids in order and
 * either builds the binding or throws.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemContractDetailTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout outlinLl;

  @NonNull
  public final TextView outlinText;

  @NonNull
  public final View view1;

  /**
   * Called only by bind, once all three views have been found.
   */
  private ModuleMineItemContractDetailTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout outlinLl, @NonNull TextView outlinText, @NonNull View view1) {
    this.rootView = rootView;
    this.outlinLl = outlinLl;
    this.outlinText = outlinText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemContractDetailTablayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemContractDetailTablayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params for that parent, while the
    // method still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.module_mine_item_contract_detail_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemContractDetailTablayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.outlin_ll;
      LinearLayout outlinLl = (LinearLayout) rootView.findViewById(id);
      if (outlinLl == null) {
        break missingId;
      }

      id = R.id.outlin_text;
      TextView outlinText = (TextView) rootView.findViewById(id);
      if (outlinText == null) {
        break missingId;
      }

      id = R.id.view_1;
      // view1 needs no cast, so only its absence can stop the binding here.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ModuleMineItemContractDetailTablayoutBinding((LinearLayout) rootView, outlinLl,
          outlinText, view1);
    }
    // Reached only through a break, so id still holds the view that was absent; for example, it
    // holds view_1 when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
