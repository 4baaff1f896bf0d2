/*
 * Binds the single TextView of the activity_house_housedetail_description layout, tvDescription,
 * under a LinearLayout root. inflate builds the tree without attaching it and forwards it to bind.
 * bind throws with the id's resource name if tvDescription is absent, and otherwise returns the
 * filled-in instance.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ActivityHouseHousedetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private ActivityHouseHousedetailDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseHousedetailDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseHousedetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is honoured by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_housedetail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseHousedetailDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDescription;
      // There is only one lookup, so the block can be left only from here, and the message always
      // names tvDescription.
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityHouseHousedetailDescriptionBinding((LinearLayout) rootView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
