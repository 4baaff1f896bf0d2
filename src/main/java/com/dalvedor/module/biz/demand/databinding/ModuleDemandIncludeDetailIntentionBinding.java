/*
 * Binds the module_demand_include_detail_intention layout. inflate builds the tree from that
 * resource and passes the root to bind, which finds one CheckBox, one RecyclerView and three
 * TextViews by id under a ConstraintLayout root and keeps them in final fields. If any of the five
 * is absent, bind throws with the name of the first missing one in lookup order, so it never
 * returns a partly filled binding.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandIncludeDetailIntentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbMore;

  @NonNull
  public final RecyclerView mRvIntention;

  @NonNull
  public final TextView mTvAddIntention;

  @NonNull
  public final TextView mTvIntention;

  @NonNull
  public final TextView mTvShareIntention;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ModuleDemandIncludeDetailIntentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbMore, @NonNull RecyclerView mRvIntention,
      @NonNull TextView mTvAddIntention, @NonNull TextView mTvIntention,
      @NonNull TextView mTvShareIntention) {
    this.rootView = rootView;
    this.mCbMore = mCbMore;
    this.mRvIntention = mRvIntention;
    this.mTvAddIntention = mTvAddIntention;
    this.mTvIntention = mTvIntention;
    this.mTvShareIntention = mTvShareIntention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was cast in bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ModuleDemandIncludeDetailIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandIncludeDetailIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the next step.
    View root = inflater.inflate(R.layout.module_demand_include_detail_intention, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandIncludeDetailIntentionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported.
    int id;
    // Example: if mCbMore and mRvIntention resolve but mTvAddIntention does not, id still holds
    // R.id.mTvAddIntention when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.mCbMore;
      CheckBox mCbMore = rootView.findViewById(id);
      if (mCbMore == null) {
        break missingId;
      }

      id = R.id.mRvIntention;
      RecyclerView mRvIntention = rootView.findViewById(id);
      if (mRvIntention == null) {
        break missingId;
      }

      id = R.id.mTvAddIntention;
      TextView mTvAddIntention = rootView.findViewById(id);
      if (mTvAddIntention == null) {
        break missingId;
      }

      id = R.id.mTvIntention;
      TextView mTvIntention = rootView.findViewById(id);
      if (mTvIntention == null) {
        break missingId;
      }

      id = R.id.mTvShareIntention;
      TextView mTvShareIntention = rootView.findViewById(id);
      if (mTvShareIntention == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ModuleDemandIncludeDetailIntentionBinding((ConstraintLayout) rootView, mCbMore,
          mRvIntention, mTvAddIntention, mTvIntention, mTvShareIntention);
    }
    // getResourceName gives the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
