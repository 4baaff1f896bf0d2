/*
 * Wraps one inflated data_time_layout tree, whose root must be a LinearLayout, and exposes five
 * DoubleWheelView fields and five TextView fields. inflate builds the tree and hands its root to
 * bind. bind looks up all ten views by ID and builds the binding only when every one is found. The
 * first missing ID ends the lookups with a NullPointerException that names it. All fields are
 * final and non-null once construction succeeds, so callers can use them without checks.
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
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleWheelView;

public final class DataTimeLayoutBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to LinearLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleWheelView day;

  @NonNull
  public final DoubleWheelView hour;

  @NonNull
  public final DoubleWheelView minute;

  @NonNull
  public final DoubleWheelView month;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvMonthUnit;

  @NonNull
  public final TextView tvYearUnit;

  @NonNull
  public final DoubleWheelView year;

  /**
   * Called only from bind once all ten views are non-null; it copies references and does nothing
   * else.
   */
  private DataTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull DoubleWheelView day,
      @NonNull DoubleWheelView hour, @NonNull DoubleWheelView minute,
      @NonNull DoubleWheelView month, @NonNull TextView tvDayUnit, @NonNull TextView tvHourUnit,
      @NonNull TextView tvMinuteUnit, @NonNull TextView tvMonthUnit, @NonNull TextView tvYearUnit,
      @NonNull DoubleWheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.tvDayUnit = tvDayUnit;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMonthUnit = tvMonthUnit;
    this.tvYearUnit = tvYearUnit;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller is responsible for adding getRoot()
   * to a container.
   */
  @NonNull
  public static DataTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; forwarding true would make
    // inflate return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.data_time_layout, parent, false);
    // With attachToParent true and a null parent, the addView call throws, so that combination is
    // not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTimeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    // The order is day, hour, minute, month, the five unit labels, then year; if both year and
    // tv_dayUnit are absent, tv_dayUnit is reported because it is checked first.
    missingId: {
      id = R.id.day;
      // The cast runs only when findViewById returns a view; a view of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      DoubleWheelView day = (DoubleWheelView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      DoubleWheelView hour = (DoubleWheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      DoubleWheelView minute = (DoubleWheelView) rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      DoubleWheelView month = (DoubleWheelView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_dayUnit;
      TextView tvDayUnit = (TextView) rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_hourUnit;
      TextView tvHourUnit = (TextView) rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minuteUnit;
      TextView tvMinuteUnit = (TextView) rootView.findViewById(id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_monthUnit;
      TextView tvMonthUnit = (TextView) rootView.findViewById(id);
      if (tvMonthUnit == null) {
        break missingId;
      }

      id = R.id.tv_yearUnit;
      TextView tvYearUnit = (TextView) rootView.findViewById(id);
      if (tvYearUnit == null) {
        break missingId;
      }

      // year is looked up last, after every unit label, so it is reported missing only when all
      // nine earlier views were found.
      id = R.id.year;
      DoubleWheelView year = (DoubleWheelView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all child lookups succeed.
      return new DataTimeLayoutBinding((LinearLayout) rootView, day, hour, minute, month, tvDayUnit,
          tvHourUnit, tvMinuteUnit, tvMonthUnit, tvYearUnit, year);
    }
    // Resolves the ID left by the failing lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
