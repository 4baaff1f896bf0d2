/*
 * Binds the activity_my_colleague layout to eleven typed view references under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * view by id in order, stops at the first null, and throws NullPointerException with that id's
 * resource name. Several ids are read from R classes in other packages rather than this one, so
 * the layout must declare views with exactly those ids for the lookups to match. Instances hold
 * only the final references set once by the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityMyColleagueBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to ConstraintLayout, and only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivArrow0;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView rvMyColleague;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMyColleague;

  /**
   * Private, so every instance comes from bind with all eleven references already checked for
   * null.
   */
  private ActivityMyColleagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivArrow0, @NonNull ImageView ivArrow1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llPath,
      @NonNull RecyclerView rvMyColleague, @NonNull TextView searchContent,
      @NonNull TitleBar titleBar, @NonNull TextView tvDepartment, @NonNull TextView tvGroup,
      @NonNull TextView tvMyColleague) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivArrow0 = ivArrow0;
    this.ivArrow1 = ivArrow1;
    this.linearLayout = linearLayout;
    this.llPath = llPath;
    this.rvMyColleague = rvMyColleague;
    this.searchContent = searchContent;
    this.titleBar = titleBar;
    this.tvDepartment = tvDepartment;
    this.tvGroup = tvGroup;
    this.tvMyColleague = tvMyColleague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is neither attached nor given parent-generated
   * layout parameters.
   */
  @NonNull
  public static ActivityMyColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach as false and adds the root afterwards, so bind receives the
   * layout root rather than the parent. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityMyColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The block is left at the first id whose lookup in
   * the root's subtree returns null.
   */
  @NonNull
  public static ActivityMyColleagueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clLayout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow0;
      ImageView ivArrow0 = rootView.findViewById(id);
      if (ivArrow0 == null) {
        break missingId;
      }

      // ivArrow1 uses an id from a different R class than ivArrow0, so the two arrows depend on
      // ids declared in different places.
      id = com.dalvedor.soft.android.Presentation.R.id.ivArrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      // This id, and the later ones from other packages, must each match the id the layout
      // actually uses. A mismatch shows up as the missing-view exception naming that id.
      id = com.dalvedor.dynamic.R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llPath;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rvMyColleague;
      RecyclerView rvMyColleague = rootView.findViewById(id);
      if (rvMyColleague == null) {
        break missingId;
      }

      id = R.id.search_content;
      TextView searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      // The title bar is found through the title_bar id of yet another R class.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.tvDepartment;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMyColleague;
      TextView tvMyColleague = rootView.findViewById(id);
      if (tvMyColleague == null) {
        break missingId;
      }

      return new ActivityMyColleagueBinding((ConstraintLayout) rootView, clLayout, ivArrow0,
          ivArrow1, linearLayout, llPath, rvMyColleague, searchContent, titleBar, tvDepartment,
          tvGroup, tvMyColleague);
    }
    // Example: if tvGroup is missing, id still holds that id when the block breaks. The message
    // names it, and tvMyColleague is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
