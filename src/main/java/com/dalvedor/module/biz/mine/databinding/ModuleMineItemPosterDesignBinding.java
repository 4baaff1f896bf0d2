/*
 * Binds the poster design item: a ConstraintLayout root with a CardView, an ImageView and two
 * TextViews. inflate creates the tree and always delegates to bind. bind resolves every child by
 * ID before it builds the instance, so callers never see a half-filled binding. If a child is
 * absent, the reported ID is the first one that failed, in field order.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemPosterDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ImageView mIvFirst;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvType;

  private ModuleMineItemPosterDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mCardView, @NonNull ImageView mIvFirst, @NonNull TextView mTvNumber,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.mIvFirst = mIvFirst;
    this.mTvNumber = mTvNumber;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPosterDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPosterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view; the parent is used only for layout
    // params unless attachToParent asks for addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_item_poster_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPosterDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Order matters only for the error text. With mTvNumber and mTvType both absent, the thrown
    // message names mTvNumber.
    missingId: {
      id = R.id.mCardView;
      // The CardView is the androidx one, so the layout must declare that class for the inferred
      // cast to succeed.
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mIvFirst;
      ImageView mIvFirst = rootView.findViewById(id);
      if (mIvFirst == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = rootView.findViewById(id);
      if (mTvNumber == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = rootView.findViewById(id);
      if (mTvType == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other type throws ClassCastException.
      return new ModuleMineItemPosterDesignBinding((ConstraintLayout) rootView, mCardView, mIvFirst,
          mTvNumber, mTvType);
    }
    // getResourceName gives the ID's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
