/*
 * Binds the module_mine_fragment_edit_contract_info layout, whose root must be a LinearLayout, to
 * one required Button under R.id.mBtNext. inflate inflates without attaching and adds the root to
 * parent only when attachToParent is true. bind does the single lookup and either builds the
 * instance or throws a NullPointerException naming mBtNext.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentEditContractInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtNext;

  private ModuleMineFragmentEditContractInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button mBtNext) {
    this.rootView = rootView;
    this.mBtNext = mBtNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentEditContractInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentEditContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since nothing checks that pair.
    View root = inflater.inflate(R.layout.module_mine_fragment_edit_contract_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentEditContractInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mBtNext;
      Button mBtNext = rootView.findViewById(id);
      if (mBtNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookup and then fails with ClassCastException
      // at this cast.
      return new ModuleMineFragmentEditContractInfoBinding((LinearLayout) rootView, mBtNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
