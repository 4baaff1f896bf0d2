/*
 * Holds typed references to a filter panel: a RecyclerView, two TextViews and a plain view under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the four views by id in order
 * and builds the holder only when all exist, throwing with the first missing id's resource name
 * otherwise.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutTopicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvFilterRentPriceRange;

  @NonNull
  public final TextView mTvClearCondition;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final View mViewEmpty;

  private LayoutTopicTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvFilterRentPriceRange, @NonNull TextView mTvClearCondition,
      @NonNull TextView mTvConfirm, @NonNull View mViewEmpty) {
    this.rootView = rootView;
    this.mRvFilterRentPriceRange = mRvFilterRentPriceRange;
    this.mTvClearCondition = mTvClearCondition;
    this.mTvConfirm = mTvConfirm;
    this.mViewEmpty = mViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflated root as the returned view; attaching is done
    // separately below only when requested.
    View root = inflater.inflate(R.layout.layout_topic_type, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the value just tried, which
    // the error path below turns into a name.
    missingId: {
      // Three ids come from com.dalvedor.module.biz.mine.R and one from
      // com.dalvedor.soft.android.Presentation.R. findViewById compares only the integer, so each
      // view must carry that exact value.
      id = com.dalvedor.module.biz.mine.R.id.mRvFilterRentPriceRange;
      RecyclerView mRvFilterRentPriceRange = rootView.findViewById(id);
      if (mRvFilterRentPriceRange == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.mTvClearCondition;
      TextView mTvClearCondition = rootView.findViewById(id);
      if (mTvClearCondition == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvConfirm;
      TextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.mViewEmpty;
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new LayoutTopicTypeBinding((LinearLayout) rootView, mRvFilterRentPriceRange,
          mTvClearCondition, mTvConfirm, mViewEmpty);
    }
    // getResourceName throws Resources.NotFoundException when the id is unknown to rootView's
    // resources, in which case that exception surfaces instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
