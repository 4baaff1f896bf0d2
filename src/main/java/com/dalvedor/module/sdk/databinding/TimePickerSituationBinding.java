/*
 * Gives typed access to the time_picker_situation layout: a LinearLayout root holding cancel and
 * confirm TextViews and four WheelViews for the from and to hour and minute. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up all six ids in order and returns a
 * binding only if every one is found; otherwise it throws a NullPointerException with the missing
 * id's resource name.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.pickerview.doublepicker.WheelView;

public final class TimePickerSituationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * WheelView comes from this module's pickerview package. bind casts each of the four wheel
   * lookups to it, so those ids must refer to that class or a subclass.
   */
  @NonNull
  public final WheelView fromHour;

  @NonNull
  public final WheelView fromMinute;

  @NonNull
  public final WheelView toHour;

  @NonNull
  public final WheelView toMinute;

  private TimePickerSituationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull WheelView fromHour, @NonNull WheelView fromMinute,
      @NonNull WheelView toHour, @NonNull WheelView toMinute) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.fromHour = fromHour;
    this.fromMinute = fromMinute;
    this.toHour = toHour;
    this.toMinute = toMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root proper layout params while leaving it
    // detached; attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerSituationBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup with id unchanged. For example, a layout lacking
    // to_hour and to_minute reports to_hour, because the check for to_minute is never reached.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.from_hour;
      WheelView fromHour = rootView.findViewById(id);
      if (fromHour == null) {
        break missingId;
      }

      id = R.id.from_minute;
      WheelView fromMinute = rootView.findViewById(id);
      if (fromMinute == null) {
        break missingId;
      }

      id = R.id.to_hour;
      WheelView toHour = rootView.findViewById(id);
      if (toHour == null) {
        break missingId;
      }

      id = R.id.to_minute;
      WheelView toMinute = rootView.findViewById(id);
      if (toMinute == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type,
      // after all six lookups have passed.
      return new TimePickerSituationBinding((LinearLayout) rootView, cancel, confirm, fromHour,
          fromMinute, toHour, toMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
