/*
 * Holds references to the views of the module_mine_poster_good_news_only layout, whose root is a
 * ConstraintLayout: a background image, a staff RecyclerView and three TextViews. Both inflate
 * methods build the view tree and then pass it to bind. bind can also be called directly on a tree
 * that is already inflated. It resolves every child by id and throws if any is absent, so a
 * returned instance never holds a null field. The object keeps no state beyond these final
 * references and stays tied to the one tree it was built from.
 */
package com.dalvedor.module.biz.mine.databinding;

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

import com.dalvedor.module.biz.mine.R;

@SuppressWarnings("all")
public final class ModuleMinePosterGoodNewsOnlyBinding implements ViewBinding {
  /**
   * The same object as rlRoot, since bind passes the root view into both constructor slots;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBackground;

  @NonNull
  public final RecyclerView mRvStaff;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private ModuleMinePosterGoodNewsOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvBackground, @NonNull RecyclerView mRvStaff,
      @NonNull TextView mTvDescription, @NonNull ConstraintLayout rlRoot, @NonNull TextView tvJob,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mIvBackground = mIvBackground;
    this.mRvStaff = mRvStaff;
    this.mTvDescription = mTvDescription;
    this.rlRoot = rlRoot;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMinePosterGoodNewsOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMinePosterGoodNewsOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. The view is added below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_poster_good_news_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMinePosterGoodNewsOnlyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.mIvBackground;
      ImageView mIvBackground = rootView.findViewById(id);
      if (mIvBackground == null) {
        break missingId;
      }

      id = R.id.mRvStaff;
      RecyclerView mRvStaff = rootView.findViewById(id);
      if (mRvStaff == null) {
        break missingId;
      }

      id = R.id.mTvDescription;
      TextView mTvDescription = rootView.findViewById(id);
      if (mTvDescription == null) {
        break missingId;
      }

      // The root itself serves as rlRoot, so no lookup is done; the cast needs the layout's root
      // element to be a ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ModuleMinePosterGoodNewsOnlyBinding((ConstraintLayout) rootView, mIvBackground,
          mRvStaff, mTvDescription, rlRoot, tvJob, tvName);
    }
    // Only a break reaches here, so id holds the first id in lookup order that was not found. With
    // mRvStaff absent, for example, the message ends in that id's package:id/mRvStaff name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
