/*
 * Binds the activity_shortvideo_material_detail layout to an object that holds typed references to
 * its root ConstraintLayout and twenty-five child views. Callers either inflate the layout with
 * one of the inflate overloads, which hand the new root to bind, or pass an already inflated root
 * straight to bind. bind finds each child by resource ID in a fixed order. It then either builds
 * the holder through the private constructor or throws, naming the first ID it could not find.
 * Every public field is therefore set once and is never null.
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
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps pointing at the views of the one root it was built from.
 */
public final class ActivityShortvideoMaterialDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.cl_bottom rather than an ID matching the field name. The same applies to
   * tvBody, tvChangeEnd, tvChangeStart, tvEnd, tvShot, tvStart, tvTitle and tvVideoExamples, so
   * renaming one of those IDs in the layout means changing its lookup in bind.
   */
  @NonNull
  public final ShapeConstraintLayout clBottom;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llAI;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAI;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final ShapeTextView tvChangeEnd;

  @NonNull
  public final ShapeTextView tvChangeStart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final ShapeTextView tvShot;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoExamples;

  /**
   * Declared as plain View and found by R.id.view, so any View subclass carrying that ID satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewAI;

  @NonNull
  public final View viewArticle;

  /**
   * bind passes its arguments in exactly this order. Several neighbours share a type, such as the
   * six LinearLayouts, the two RecyclerViews and the three ShapeTextViews. Reordering either side
   * would still compile but would silently swap which view each field refers to.
   */
  private ActivityShortvideoMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBottom, @NonNull ImageView ivCollect,
      @NonNull LinearLayout llAI, @NonNull LinearLayout llArticle, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llEdit, @NonNull LinearLayout llTab,
      @NonNull TitleBar mTitleBar, @NonNull RecyclerView rvList, @NonNull RecyclerView rvTag,
      @NonNull TextView tvAI, @NonNull TextView tvArticle, @NonNull TextView tvBody,
      @NonNull ShapeTextView tvChangeEnd, @NonNull ShapeTextView tvChangeStart,
      @NonNull TextView tvCollect, @NonNull TextView tvEnd, @NonNull ShapeTextView tvShot,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull TextView tvVideoExamples,
      @NonNull View view, @NonNull View viewAI, @NonNull View viewArticle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivCollect = ivCollect;
    this.llAI = llAI;
    this.llArticle = llArticle;
    this.llCollect = llCollect;
    this.llCopy = llCopy;
    this.llEdit = llEdit;
    this.llTab = llTab;
    this.mTitleBar = mTitleBar;
    this.rvList = rvList;
    this.rvTag = rvTag;
    this.tvAI = tvAI;
    this.tvArticle = tvArticle;
    this.tvBody = tvBody;
    this.tvChangeEnd = tvChangeEnd;
    this.tvChangeStart = tvChangeStart;
    this.tvCollect = tvCollect;
    this.tvEnd = tvEnd;
    this.tvShot = tvShot;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvVideoExamples = tvVideoExamples;
    this.view = view;
    this.viewAI = viewAI;
    this.viewArticle = viewArticle;
  }

  /**
   * Returns the top of the inflated tree, which is the view to add to a window or parent. Every
   * child field lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent is available to build LayoutParams for the root's layout
   * attributes, and the result is left unattached.
   */
  @NonNull
  public static ActivityShortvideoMaterialDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoMaterialDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching here instead would make inflate return the parent rather than the layout root, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_shortvideo_material_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs. The view passed in must itself be
   * a ConstraintLayout, otherwise the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityShortvideoMaterialDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and reaches the error code with id
    // still set to the lookup that failed. The code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.cl_bottom;
      // findViewById is generic, so the result is cast to the local's type. A view with this ID
      // but of another class throws ClassCastException here rather than yielding null.
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.llAI;
      LinearLayout llAI = rootView.findViewById(id);
      if (llAI == null) {
        break missingId;
      }

      id = R.id.llArticle;
      LinearLayout llArticle = rootView.findViewById(id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvAI;
      TextView tvAI = rootView.findViewById(id);
      if (tvAI == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = rootView.findViewById(id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_change_end;
      ShapeTextView tvChangeEnd = rootView.findViewById(id);
      if (tvChangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_change_start;
      ShapeTextView tvChangeStart = rootView.findViewById(id);
      if (tvChangeStart == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      // For example, if cl_bottom through tv_end are all present but tv_shot is absent, the block
      // breaks here with id = R.id.tv_shot. The remaining lookups, tv_start through viewArticle,
      // are never tried.
      id = R.id.tv_shot;
      ShapeTextView tvShot = rootView.findViewById(id);
      if (tvShot == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_examples;
      TextView tvVideoExamples = rootView.findViewById(id);
      if (tvVideoExamples == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewAI;
      View viewAI = rootView.findViewById(id);
      if (viewAI == null) {
        break missingId;
      }

      id = R.id.viewArticle;
      View viewArticle = rootView.findViewById(id);
      if (viewArticle == null) {
        break missingId;
      }

      return new ActivityShortvideoMaterialDetailBinding((ConstraintLayout) rootView, clBottom,
          ivCollect, llAI, llArticle, llCollect, llCopy, llEdit, llTab, mTitleBar, rvList, rvTag,
          tvAI, tvArticle, tvBody, tvChangeEnd, tvChangeStart, tvCollect, tvEnd, tvShot, tvStart,
          tvTitle, tvVideoExamples, view, viewAI, viewArticle);
    }
    // getResourceName turns the integer ID into its package:type/entry form, for example ending in
    // id/tv_shot, so the message names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch it must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
