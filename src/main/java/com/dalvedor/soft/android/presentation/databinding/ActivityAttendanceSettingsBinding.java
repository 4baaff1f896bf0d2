/*
 * Wraps the attendance settings screen: a LinearLayout root with three ToggleButtons and three
 * text views. inflate builds the layout and passes its root to bind, which finds the six views by
 * ID in field order. It returns them, or throws NullPointerException naming the first ID that is
 * absent.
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

import com.dalvedor.module.sdk.ui.ToggleButton;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAttendanceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ToggleButton here is com.dalvedor.module.sdk.ui.ToggleButton, not the platform widget, so the
   * XML must declare that class or a subclass for these IDs.
   */
  @NonNull
  public final ToggleButton tbAuto;

  @NonNull
  public final ToggleButton tbSelfMessage;

  @NonNull
  public final ToggleButton tbTeamMessage;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvSwitchOffNotice;

  @NonNull
  public final TextView tvSwitchOnNotice;

  /**
   * Called only from bind after all six views were found.
   */
  private ActivityAttendanceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbAuto, @NonNull ToggleButton tbSelfMessage,
      @NonNull ToggleButton tbTeamMessage, @NonNull TextView tvAuto,
      @NonNull TextView tvSwitchOffNotice, @NonNull TextView tvSwitchOnNotice) {
    this.rootView = rootView;
    this.tbAuto = tbAuto;
    this.tbSelfMessage = tbSelfMessage;
    this.tbTeamMessage = tbTeamMessage;
    this.tvAuto = tvAuto;
    this.tvSwitchOffNotice = tvSwitchOffNotice;
    this.tvSwitchOnNotice = tvSwitchOnNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.tb_auto;
      // A view with ID tb_auto of any type other than that ToggleButton fails this assignment with
      // ClassCastException.
      ToggleButton tbAuto = rootView.findViewById(id);
      if (tbAuto == null) {
        break missingId;
      }

      id = R.id.tbSelfMessage;
      ToggleButton tbSelfMessage = rootView.findViewById(id);
      if (tbSelfMessage == null) {
        break missingId;
      }

      id = R.id.tbTeamMessage;
      ToggleButton tbTeamMessage = rootView.findViewById(id);
      if (tbTeamMessage == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_switch_off_notice;
      TextView tvSwitchOffNotice = rootView.findViewById(id);
      if (tvSwitchOffNotice == null) {
        break missingId;
      }

      id = R.id.tv_switch_on_notice;
      TextView tvSwitchOnNotice = rootView.findViewById(id);
      if (tvSwitchOnNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ActivityAttendanceSettingsBinding((LinearLayout) rootView, tbAuto, tbSelfMessage,
          tbTeamMessage, tvAuto, tvSwitchOffNotice, tvSwitchOnNotice);
    }
    // id was last set by the failing lookup, e.g. tvAuto if the three toggles were found but it
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
