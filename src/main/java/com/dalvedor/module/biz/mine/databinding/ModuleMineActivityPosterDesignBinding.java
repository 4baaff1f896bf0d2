/*
 * Binds the poster design screen layout. The inflate overloads read
 * R.layout.module_mine_activity_poster_design and pass the root to bind. bind looks up ten child
 * views by id and reuses the root itself for mParent. When any lookup returns null, it fails with
 * the name of the missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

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

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityPosterDesignBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and also exposed as mParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final ConstraintLayout mClDelete;

  @NonNull
  public final ConstraintLayout mClEmpty;

  /**
   * Same object as rootView, not a separate child. bind takes it from the root cast instead of
   * findViewById, so it needs no null check, and mParent == getRoot() holds.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final RecyclerView mRvTypePoster;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvDesignDelete;

  @NonNull
  public final TextView mTvEmptyDes;

  @NonNull
  public final TextView mTvPosterCreate;

  @NonNull
  public final TextView mTvSelectAll;

  @NonNull
  public final TextView mTvType;

  /**
   * Private; only bind calls it, after every looked-up view has been checked for null.
   */
  private ModuleMineActivityPosterDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCheckBox, @NonNull ConstraintLayout mClDelete,
      @NonNull ConstraintLayout mClEmpty, @NonNull ConstraintLayout mParent,
      @NonNull RecyclerView mRvTypePoster, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvDesignDelete, @NonNull TextView mTvEmptyDes,
      @NonNull TextView mTvPosterCreate, @NonNull TextView mTvSelectAll, @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mClDelete = mClDelete;
    this.mClEmpty = mClEmpty;
    this.mParent = mParent;
    this.mRvTypePoster = mRvTypePoster;
    this.mTitleBar = mTitleBar;
    this.mTvDesignDelete = mTvDesignDelete;
    this.mTvEmptyDes = mTvEmptyDes;
    this.mTvPosterCreate = mTvPosterCreate;
    this.mTvSelectAll = mTvSelectAll;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityPosterDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityPosterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here even when the caller asks to attach, because addView
    // below does the attaching. parent is still used for layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_activity_poster_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityPosterDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mCheckBox;
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mClDelete;
      ConstraintLayout mClDelete = rootView.findViewById(id);
      if (mClDelete == null) {
        break missingId;
      }

      id = R.id.mClEmpty;
      ConstraintLayout mClEmpty = rootView.findViewById(id);
      if (mClEmpty == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before mRvTypePoster and the later ids are checked.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.mRvTypePoster;
      // If the id exists in the tree on a view that is not a RecyclerView, the assignment throws
      // ClassCastException before the null check is reached.
      RecyclerView mRvTypePoster = rootView.findViewById(id);
      if (mRvTypePoster == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvDesignDelete;
      TextView mTvDesignDelete = rootView.findViewById(id);
      if (mTvDesignDelete == null) {
        break missingId;
      }

      id = R.id.mTvEmptyDes;
      TextView mTvEmptyDes = rootView.findViewById(id);
      if (mTvEmptyDes == null) {
        break missingId;
      }

      id = R.id.mTvPosterCreate;
      TextView mTvPosterCreate = rootView.findViewById(id);
      if (mTvPosterCreate == null) {
        break missingId;
      }

      id = R.id.mTvSelectAll;
      TextView mTvSelectAll = rootView.findViewById(id);
      if (mTvSelectAll == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = rootView.findViewById(id);
      if (mTvType == null) {
        break missingId;
      }

      return new ModuleMineActivityPosterDesignBinding((ConstraintLayout) rootView, mCheckBox,
          mClDelete, mClEmpty, mParent, mRvTypePoster, mTitleBar, mTvDesignDelete, mTvEmptyDes,
          mTvPosterCreate, mTvSelectAll, mTvType);
    }
    // Reached only through break, with id set to the first missing view in lookup order. For
    // example, a layout lacking mTvSelectAll reports that id even if mTvType is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
