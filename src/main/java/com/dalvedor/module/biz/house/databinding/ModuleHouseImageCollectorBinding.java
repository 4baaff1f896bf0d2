/*
 * Wraps the module_house_image_collector layout, a LinearLayout holding a RecyclerView and two
 * TextViews, as one typed holder. The inflate methods build the view tree and pass it to bind,
 * which finds the three children by id in order, throws on the first missing one and otherwise
 * constructs the holder.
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

public final class ModuleHouseImageCollectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside rootView; bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewPhoto;

  private ModuleHouseImageCollectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhotoList, @NonNull TextView tvTitle,
      @NonNull TextView viewPhoto) {
    this.rootView = rootView;
    this.rvPhotoList = rvPhotoList;
    this.tvTitle = tvTitle;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseImageCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseImageCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_house_image_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rvPhotoList, then tv_title, then viewPhoto; if two are missing, the earlier one is
   * reported.
   */
  @NonNull
  public static ModuleHouseImageCollectorBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = rootView.findViewById(id);
      if (rvPhotoList == null) {
        break missingId;
      }

      // The id entry is snake_case while the field is camelCase.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPhoto;
      TextView viewPhoto = rootView.findViewById(id);
      if (viewPhoto == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a LinearLayout or this cast throws.
      return new ModuleHouseImageCollectorBinding((LinearLayout) rootView, rvPhotoList, tvTitle,
          viewPhoto);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
