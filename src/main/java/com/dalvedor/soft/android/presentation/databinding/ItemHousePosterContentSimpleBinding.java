/*
 * Binds the item_house_poster_content_simple layout: a ConstraintLayout root, two plain texts
 * text0 and text1, and five texts tvHouseInfo0 to tvHouseInfo4 with no description partners. Both
 * inflate paths end in bind, which resolves the seven children by id in declaration order and
 * fails at the first absent one. A binding that exists therefore always holds every view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHousePosterContentSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHouseInfo;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvHouseInfo0;

  @NonNull
  public final TextView tvHouseInfo1;

  @NonNull
  public final TextView tvHouseInfo2;

  @NonNull
  public final TextView tvHouseInfo3;

  @NonNull
  public final TextView tvHouseInfo4;

  /**
   * Reached only from bind after all seven lookups succeed.
   */
  private ItemHousePosterContentSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHouseInfo, @NonNull TextView text0, @NonNull TextView text1,
      @NonNull TextView tvHouseInfo0, @NonNull TextView tvHouseInfo1, @NonNull TextView tvHouseInfo2,
      @NonNull TextView tvHouseInfo3, @NonNull TextView tvHouseInfo4) {
    this.rootView = rootView;
    this.clHouseInfo = clHouseInfo;
    this.text0 = text0;
    this.text1 = text1;
    this.tvHouseInfo0 = tvHouseInfo0;
    this.tvHouseInfo1 = tvHouseInfo1;
    this.tvHouseInfo2 = tvHouseInfo2;
    this.tvHouseInfo3 = tvHouseInfo3;
    this.tvHouseInfo4 = tvHouseInfo4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePosterContentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePosterContentSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so root is the layout's own top view; the next
    // lines add it to parent when asked.
    View root = inflater.inflate(R.layout.item_house_poster_content_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePosterContentSimpleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block lets one error path serve every lookup: a break leaves id set to the
    // missing view's id.
    missingId: {
      // Needs the top view to be a ConstraintLayout; otherwise a ClassCastException is thrown, not
      // the missing-view error.
      ConstraintLayout clHouseInfo = (ConstraintLayout) rootView;

      id = R.id.text0;
      TextView text0 = rootView.findViewById(id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // This id is taken from another R class; findViewById compares integer ids, so it must equal
      // the id used in the layout.
      id = com.dalvedor.soft.android.Presentation.R.id.tvHouseInfo0;
      TextView tvHouseInfo0 = rootView.findViewById(id);
      if (tvHouseInfo0 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo1;
      TextView tvHouseInfo1 = rootView.findViewById(id);
      if (tvHouseInfo1 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo2;
      TextView tvHouseInfo2 = rootView.findViewById(id);
      if (tvHouseInfo2 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo3;
      TextView tvHouseInfo3 = rootView.findViewById(id);
      if (tvHouseInfo3 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo4;
      TextView tvHouseInfo4 = rootView.findViewById(id);
      if (tvHouseInfo4 == null) {
        break missingId;
      }

      return new ItemHousePosterContentSimpleBinding((ConstraintLayout) rootView, clHouseInfo,
          text0, text1, tvHouseInfo0, tvHouseInfo1, tvHouseInfo2, tvHouseInfo3, tvHouseInfo4);
    }
    // Converts the stored id to its resource name; e.g. if only text1 is missing, text0 passes and
    // the message names text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
