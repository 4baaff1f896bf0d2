/*
 * Holds direct references to the five views of the choose_city_item_location layout, whose root is
 * a LinearLayout. The inflate overloads inflate that layout without attaching and hand its root to
 * bind. bind finds each view by id in a fixed order. On the first absent id it throws a
 * NullPointerException naming that id; otherwise it builds the binding. Here btnStartLocation is
 * bound as a TextView, not as a Button.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChooseCityItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRelocation;

  @NonNull
  public final TextView btnStartLocation;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final RelativeLayout rlLocalCity;

  @NonNull
  public final TextView tvCity;

  private ChooseCityItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRelocation, @NonNull TextView btnStartLocation,
      @NonNull ImageView icLocation, @NonNull RelativeLayout rlLocalCity,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnRelocation = btnRelocation;
    this.btnStartLocation = btnStartLocation;
    this.icLocation = icLocation;
    this.rlLocalCity = rlLocalCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout parameters apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, which bind needs;
    // attaching is done separately. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.choose_city_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityItemLocationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // id is reassigned before every search, so after a break it names the view that was not found.
    // Example: if btn_relocation exists but btn_start_location does not, the exception names
    // btn_start_location and the last three views are not searched.
    missingId: {
      id = R.id.btn_relocation;
      ImageButton btnRelocation = rootView.findViewById(id);
      if (btnRelocation == null) {
        break missingId;
      }

      id = R.id.btn_start_location;
      TextView btnStartLocation = rootView.findViewById(id);
      if (btnStartLocation == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = rootView.findViewById(id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.rl_local_city;
      RelativeLayout rlLocalCity = rootView.findViewById(id);
      if (rlLocalCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new ChooseCityItemLocationBinding((LinearLayout) rootView, btnRelocation,
          btnStartLocation, icLocation, rlLocalCity, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
