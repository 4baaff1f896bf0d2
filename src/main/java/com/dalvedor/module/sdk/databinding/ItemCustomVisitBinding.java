/*
 * Binds item_custom_visit, a ConstraintLayout row with twenty child views: plain Views, image
 * views, LinearLayouts, two RecyclerViews and text views. Each inflate method builds the tree and
 * passes it to bind, which looks up every child in a fixed order. Only when all twenty lookups
 * succeed does bind call the private constructor, so a built binding never holds a null field.
 */
package com.dalvedor.module.sdk.databinding;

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

import com.dalvedor.module.sdk.R;

public final class ItemCustomVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvHouseList;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDescription;

  /**
   * Declared as an ImageView despite its prefix. bind takes it from findViewById as an ImageView,
   * so a layout element of another class fails there with ClassCastException.
   */
  @NonNull
  public final ImageView tvDot;

  /**
   * A LinearLayout, so only container methods apply to it, whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout tvEncourage;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvLocation;

  /**
   * A LinearLayout, separate from the ivOpen image and the tvOpenText text view.
   */
  @NonNull
  public final LinearLayout tvOpen;

  @NonNull
  public final TextView tvOpenText;

  @NonNull
  public final TextView tvToUser;

  @NonNull
  public final TextView tvVisitProgress;

  @NonNull
  public final TextView tvVisitStatus;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvWithUser;

  @NonNull
  public final View viewEnd;

  /**
   * Called only from bind after every lookup has succeeded. Its argument order must match the
   * order bind passes, or views of the same type would silently land in the wrong fields.
   */
  private ItemCustomVisitBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageView ivOpen, @NonNull View leftLine, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvHouseList, @NonNull RecyclerView rvPhotoList,
      @NonNull View topLine, @NonNull TextView tvDescription, @NonNull ImageView tvDot,
      @NonNull LinearLayout tvEncourage, @NonNull TextView tvHouseCount,
      @NonNull TextView tvLocation, @NonNull LinearLayout tvOpen, @NonNull TextView tvOpenText,
      @NonNull TextView tvToUser, @NonNull TextView tvVisitProgress,
      @NonNull TextView tvVisitStatus, @NonNull TextView tvVisitTime,
      @NonNull TextView tvWithUser, @NonNull View viewEnd) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivOpen = ivOpen;
    this.leftLine = leftLine;
    this.llContainer = llContainer;
    this.rvHouseList = rvHouseList;
    this.rvPhotoList = rvPhotoList;
    this.topLine = topLine;
    this.tvDescription = tvDescription;
    this.tvDot = tvDot;
    this.tvEncourage = tvEncourage;
    this.tvHouseCount = tvHouseCount;
    this.tvLocation = tvLocation;
    this.tvOpen = tvOpen;
    this.tvOpenText = tvOpenText;
    this.tvToUser = tvToUser;
    this.tvVisitProgress = tvVisitProgress;
    this.tvVisitStatus = tvVisitStatus;
    this.tvVisitTime = tvVisitTime;
    this.tvWithUser = tvWithUser;
    this.viewEnd = viewEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the row root, not the parent.
    // The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_custom_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomVisitBinding bind(@NonNull View rootView) {
    // Declared outside the block so the ID of the failed lookup survives the break and reaches the
    // error path.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both bottom_view and view_end were absent, only
      // bottom_view would be reported, and fixing it would then expose the next one.
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvHouseList;
      RecyclerView rvHouseList = rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = rootView.findViewById(id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvEncourage;
      LinearLayout tvEncourage = rootView.findViewById(id);
      if (tvEncourage == null) {
        break missingId;
      }

      // The constant keeps the layout's mixed-case ID tv_House_Count while the field is
      // tvHouseCount. Renaming the ID in the layout changes the constant referenced here.
      id = R.id.tv_House_Count;
      TextView tvHouseCount = rootView.findViewById(id);
      if (tvHouseCount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      LinearLayout tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenText;
      TextView tvOpenText = rootView.findViewById(id);
      if (tvOpenText == null) {
        break missingId;
      }

      id = R.id.tvToUser;
      TextView tvToUser = rootView.findViewById(id);
      if (tvToUser == null) {
        break missingId;
      }

      id = R.id.tvVisitProgress;
      TextView tvVisitProgress = rootView.findViewById(id);
      if (tvVisitProgress == null) {
        break missingId;
      }

      id = R.id.tvVisitStatus;
      TextView tvVisitStatus = rootView.findViewById(id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvWithUser;
      TextView tvWithUser = rootView.findViewById(id);
      if (tvWithUser == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // twenty children were found.
      return new ItemCustomVisitBinding((ConstraintLayout) rootView, bottomView, ivOpen, leftLine,
          llContainer, rvHouseList, rvPhotoList, topLine, tvDescription, tvDot, tvEncourage,
          tvHouseCount, tvLocation, tvOpen, tvOpenText, tvToUser, tvVisitProgress, tvVisitStatus,
          tvVisitTime, tvWithUser, viewEnd);
    }
    // getResourceName converts the failed numeric ID into its resource name, giving a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
