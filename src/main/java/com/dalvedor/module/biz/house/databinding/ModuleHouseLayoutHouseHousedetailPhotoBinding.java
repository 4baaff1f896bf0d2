/*
 * Holds typed references to the views of the house detail photo section, so callers need no
 * repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind checks
 * four child IDs in a fixed order, reuses the root as llPhotoRoot and builds the holder. bind also
 * works on a view inflated elsewhere, provided its root is a LinearLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseHousedetailPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhotoNone;

  /**
   * Same object as the root returned by getRoot, not a separate child, because bind takes it from
   * the root rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout llPhotoRoot;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvPhotoTitleNone;

  private ModuleHouseLayoutHouseHousedetailPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhotoNone, @NonNull LinearLayout llPhotoRoot,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvPhotoTitle,
      @NonNull TextView tvPhotoTitleNone) {
    this.rootView = rootView;
    this.llPhotoNone = llPhotoNone;
    this.llPhotoRoot = llPhotoRoot;
    this.rvPhotos = rvPhotos;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvPhotoTitleNone = tvPhotoTitleNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left false and done by hand below, so with attachToParent true a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llPhotoNone;
      LinearLayout llPhotoNone = rootView.findViewById(id);
      if (llPhotoNone == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type throws ClassCastException here
      // before the remaining checks run.
      LinearLayout llPhotoRoot = (LinearLayout) rootView;

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = rootView.findViewById(id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitleNone;
      TextView tvPhotoTitleNone = rootView.findViewById(id);
      if (tvPhotoTitleNone == null) {
        break missingId;
      }

      return new ModuleHouseLayoutHouseHousedetailPhotoBinding((LinearLayout) rootView, llPhotoNone,
          llPhotoRoot, rvPhotos, tvPhotoTitle, tvPhotoTitleNone);
    }
    // Turns the numeric ID that was last assigned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
