/*
 * Wraps the image variant of the poster header table: a LinearLayout root with one ImageView and
 * TextViews numbered 2 to 5. The inflate overloads create the layout and pass the root to bind.
 * bind checks the image first, then casts the root, then resolves the four text items in order,
 * throwing a NullPointerException that names the first id it cannot find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

@SuppressWarnings("all")
public final class ModuleHouseViewPosterHeadTableImgBinding implements ViewBinding {
  /**
   * The same object as mLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndexImg;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvItem2;

  @NonNull
  public final TextView mTvItem3;

  @NonNull
  public final TextView mTvItem4;

  @NonNull
  public final TextView mTvItem5;

  private ModuleHouseViewPosterHeadTableImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndexImg, @NonNull LinearLayout mLl, @NonNull TextView mTvItem2,
      @NonNull TextView mTvItem3, @NonNull TextView mTvItem4, @NonNull TextView mTvItem5) {
    this.rootView = rootView;
    this.ivIndexImg = ivIndexImg;
    this.mLl = mLl;
    this.mTvItem2 = mTvItem2;
    this.mTvItem3 = mTvItem3;
    this.mTvItem4 = mTvItem4;
    this.mTvItem5 = mTvItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseViewPosterHeadTableImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseViewPosterHeadTableImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.module_house_view_poster_head_table_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseViewPosterHeadTableImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_index_img;
      ImageView ivIndexImg = rootView.findViewById(id);
      if (ivIndexImg == null) {
        break missingId;
      }

      // Cast only after the image was found, so a missing image is reported before any
      // ClassCastException from a root that is not a LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      // Numbering starts at 2; this layout binds no mTvItem_1, so callers that share code with the
      // plain table variant cannot rely on that field here.
      id = R.id.mTvItem_2;
      TextView mTvItem2 = rootView.findViewById(id);
      if (mTvItem2 == null) {
        break missingId;
      }

      id = R.id.mTvItem_3;
      TextView mTvItem3 = rootView.findViewById(id);
      if (mTvItem3 == null) {
        break missingId;
      }

      id = R.id.mTvItem_4;
      TextView mTvItem4 = rootView.findViewById(id);
      if (mTvItem4 == null) {
        break missingId;
      }

      id = R.id.mTvItem_5;
      TextView mTvItem5 = rootView.findViewById(id);
      if (mTvItem5 == null) {
        break missingId;
      }

      // Reached only when the image and all four TextViews were found.
      return new ModuleHouseViewPosterHeadTableImgBinding((LinearLayout) rootView, ivIndexImg, ll,
          mTvItem2, mTvItem3, mTvItem4, mTvItem5);
    }
    // For example, a missing iv_index_img yields a message ending in package:id/iv_index_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
