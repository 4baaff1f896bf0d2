/*
 * Wraps the item_house_poster_content layout so callers get typed references to its info block:
 * two divider views, a lone title text and three label/description text pairs. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child by id in a
 * fixed order and stops at the first one it cannot find. The private constructor fills every field
 * once, so a binding either holds all of its views or is never created.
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

public final class ItemHousePosterContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHouseInfoLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvHouseInfo0;

  @NonNull
  public final TextView tvHouseInfo1;

  @NonNull
  public final TextView tvHouseInfo1Desc;

  @NonNull
  public final TextView tvHouseInfo2;

  @NonNull
  public final TextView tvHouseInfo2Desc;

  @NonNull
  public final TextView tvHouseInfo3;

  @NonNull
  public final TextView tvHouseInfo3Desc;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * succeeded.
   */
  private ItemHousePosterContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHouseInfoLayout, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvHouseInfo0, @NonNull TextView tvHouseInfo1,
      @NonNull TextView tvHouseInfo1Desc, @NonNull TextView tvHouseInfo2,
      @NonNull TextView tvHouseInfo2Desc, @NonNull TextView tvHouseInfo3,
      @NonNull TextView tvHouseInfo3Desc) {
    this.rootView = rootView;
    this.clHouseInfoLayout = clHouseInfoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.tvHouseInfo0 = tvHouseInfo0;
    this.tvHouseInfo1 = tvHouseInfo1;
    this.tvHouseInfo1Desc = tvHouseInfo1Desc;
    this.tvHouseInfo2 = tvHouseInfo2;
    this.tvHouseInfo2Desc = tvHouseInfo2Desc;
    this.tvHouseInfo3 = tvHouseInfo3;
    this.tvHouseInfo3Desc = tvHouseInfo3Desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePosterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the inflated root detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePosterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so the root passed
    // to bind is the layout's own top view rather than the parent; passing the parent still lets
    // the root's layout params be built for it.
    View root = inflater.inflate(R.layout.item_house_poster_content, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePosterContentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and a full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // lookup.
      ConstraintLayout clHouseInfoLayout = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // This id comes from a different R class than the others; findViewById matches by integer
      // value only.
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

      id = R.id.tvHouseInfo1Desc;
      TextView tvHouseInfo1Desc = rootView.findViewById(id);
      if (tvHouseInfo1Desc == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo2;
      TextView tvHouseInfo2 = rootView.findViewById(id);
      if (tvHouseInfo2 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo2Desc;
      TextView tvHouseInfo2Desc = rootView.findViewById(id);
      if (tvHouseInfo2Desc == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo3;
      TextView tvHouseInfo3 = rootView.findViewById(id);
      if (tvHouseInfo3 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo3Desc;
      TextView tvHouseInfo3Desc = rootView.findViewById(id);
      if (tvHouseInfo3Desc == null) {
        break missingId;
      }

      return new ItemHousePosterContentBinding((ConstraintLayout) rootView, clHouseInfoLayout,
          line1, line2, tvHouseInfo0, tvHouseInfo1, tvHouseInfo1Desc, tvHouseInfo2,
          tvHouseInfo2Desc, tvHouseInfo3, tvHouseInfo3Desc);
    }
    // getResourceName turns the integer id into its "package:type/name" text; for example, if
    // tvHouseInfo2 is absent the search stops there, the later views are never checked, and only
    // tvHouseInfo2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
