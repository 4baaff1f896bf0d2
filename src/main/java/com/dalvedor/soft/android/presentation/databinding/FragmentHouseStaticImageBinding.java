package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_house_static_image.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentHouseStaticImageBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code R.id.btn_add_survey} resource ID for {@link #rootView}.
   */
  @NonNull
  public final Button btnAddSurvey;

  /**
   * The {@code R.id.btn_finish_sort} resource ID for {@link #rootView}.
   */
  @NonNull
  public final Button btnFinishSort;

  /**
   * The {@code R.id.clStages} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ConstraintLayout clStages;

  /**
   * The {@code R.id.rlBtn} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RelativeLayout rlBtn;

  /**
   * The {@code R.id.rv_images} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * The {@code R.id.rvStages} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RecyclerView rvStages;

  /**
   * The {@code R.id.rv_type} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RecyclerView rvType;

  /**
   * The {@code R.id.viewTop} resource ID for {@link #rootView}.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private so that every instance comes from bind(), which has already checked that each view
   * exists and has the declared type.
   */
  private FragmentHouseStaticImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddSurvey, @NonNull Button btnFinishSort,
      @NonNull ConstraintLayout clStages, @NonNull RelativeLayout rlBtn,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvStages,
      @NonNull RecyclerView rvType, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnAddSurvey = btnAddSurvey;
    this.btnFinishSort = btnFinishSort;
    this.clStages = clStages;
    this.rlBtn = rlBtn;
    this.rvImages = rvImages;
    this.rvStages = rvStages;
    this.rvType = rvType;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseStaticImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_* attributes have no parent to resolve
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseStaticImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the new root is returned rather than the
    // parent. The parent is passed only to build layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_house_static_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseStaticImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first ID that was
    // not found. Later views are not checked.
    missingId: {
      // This ID is read from com.dalvedor.soft.android.Presentation.R rather than the imported R, but
      // the lookup is otherwise the same.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_add_survey;
      Button btnAddSurvey = (Button) rootView.findViewById(id);
      if (btnAddSurvey == null) {
        break missingId;
      }

      id = R.id.btn_finish_sort;
      Button btnFinishSort = (Button) rootView.findViewById(id);
      if (btnFinishSort == null) {
        break missingId;
      }

      id = R.id.clStages;
      ConstraintLayout clStages = (ConstraintLayout) rootView.findViewById(id);
      if (clStages == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = (RelativeLayout) rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = (RecyclerView) rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvStages;
      RecyclerView rvStages = (RecyclerView) rootView.findViewById(id);
      if (rvStages == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = (RecyclerView) rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // viewTop is not cast, so a view of any type with this ID is accepted.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // RelativeLayout.
      return new FragmentHouseStaticImageBinding((RelativeLayout) rootView, btnAddSurvey,
          btnFinishSort, clStages, rlBtn, rvImages, rvStages, rvType, viewTop);
    }
    // Names the missing view by its full resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
