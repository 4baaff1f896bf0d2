/*
 * Binds the item_footprint_statistic layout, whose root is a LinearLayout, to four TextView
 * fields. inflate builds the tree from the layout and adds it to the parent only when asked. bind
 * then looks each view up by id in a fixed order and throws a NullPointerException naming the
 * first id not found, so it returns a binding only when all four exist.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemFootprintStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOutsign;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisit;

  private ItemFootprintStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOutsign, @NonNull TextView tvSurvey, @NonNull TextView tvUserName,
      @NonNull TextView tvVisit) {
    this.rootView = rootView;
    this.tvOutsign = tvOutsign;
    this.tvSurvey = tvSurvey;
    this.tvUserName = tvUserName;
    this.tvVisit = tvVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. Attaching happens in the
    // next step when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footprint_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintStatisticBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves the failing id in id for the throw that follows.
    missingId: {
      id = R.id.tv_outsign;
      TextView tvOutsign = rootView.findViewById(id);
      if (tvOutsign == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = rootView.findViewById(id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView tvVisit = rootView.findViewById(id);
      if (tvVisit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemFootprintStatisticBinding((LinearLayout) rootView, tvOutsign, tvSurvey,
          tvUserName, tvVisit);
    }
    // Example: if tv_survey is missing, tv_outsign passes and the message names tv_survey's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
