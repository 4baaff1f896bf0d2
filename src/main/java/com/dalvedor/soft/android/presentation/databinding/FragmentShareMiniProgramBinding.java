/*
 * Binds the views of the fragment_share_mini_program layout to typed fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through an inflate method,
 * which hands the new root to bind, or passes an already inflated view straight to bind. bind
 * looks up five child views by ID and builds the binding only if each is found; otherwise it
 * throws, naming the missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentShareMiniProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mRlPosterEdit;

  @NonNull
  public final RelativeLayout mRlPosterShare;

  @NonNull
  public final TextView mTvTips;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView miniPosterIndex;

  /**
   * Private so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentShareMiniProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mRlPosterEdit, @NonNull RelativeLayout mRlPosterShare,
      @NonNull TextView mTvTips, @NonNull ViewPager mViewPager, @NonNull TextView miniPosterIndex) {
    this.rootView = rootView;
    this.mRlPosterEdit = mRlPosterEdit;
    this.mRlPosterShare = mRlPosterShare;
    this.mTvTips = mTvTips;
    this.mViewPager = mViewPager;
    this.miniPosterIndex = miniPosterIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand afterward, and with attachToParent true
    // the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_share_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMiniProgramBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that, when a lookup fails and breaks out of the block, the
    // error names that exact view.
    int id;
    missingId: {
      id = R.id.mRlPosterEdit;
      RelativeLayout mRlPosterEdit = rootView.findViewById(id);
      if (mRlPosterEdit == null) {
        break missingId;
      }

      id = R.id.mRlPosterShare;
      RelativeLayout mRlPosterShare = rootView.findViewById(id);
      if (mRlPosterShare == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = rootView.findViewById(id);
      if (mTvTips == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.miniPosterIndex;
      TextView miniPosterIndex = rootView.findViewById(id);
      if (miniPosterIndex == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentShareMiniProgramBinding((ConstraintLayout) rootView, mRlPosterEdit,
          mRlPosterShare, mTvTips, mViewPager, miniPosterIndex);
    }
    // Turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
