/*
 * Gives typed access to the eighteen child views of the subscribe-settings layout: four EditTexts,
 * two CheckBoxes, a SwitchOvalButton, a TitleBar and ten TextViews. Instances come only from bind,
 * which both inflate overloads call after inflating the layout, and which callers can also use on
 * a view they inflated themselves. bind checks every id in field order before constructing, so a
 * holder never carries a null field. The first missing id stops the process with a
 * NullPointerException that names it. The fields are final, so the holder stays bound to one
 * inflated tree for its whole life.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivitySubcribeSettingsBinding implements ViewBinding {
  /**
   * Not found by id. It is the view passed to bind, cast to LinearLayout, and is returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRentPrice1;

  @NonNull
  public final EditText etRentPrice2;

  @NonNull
  public final EditText etSecondPrice1;

  @NonNull
  public final EditText etSecondPrice2;

  /**
   * Declared as CheckBox, so the view under iv_rent must be a CheckBox or a subclass, whatever its
   * prefix suggests.
   */
  @NonNull
  public final CheckBox ivRent;

  @NonNull
  public final CheckBox ivSecond;

  @NonNull
  public final SwitchOvalButton tglOnlyPushSecond;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOpenNow;

  @NonNull
  public final TextView tvRemind1;

  @NonNull
  public final TextView tvRemind2;

  @NonNull
  public final TextView tvRemind3;

  @NonNull
  public final TextView tvRemind4;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondSplit;

  @NonNull
  public final TextView tvSplit;

  private ActivitySubcribeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRentPrice1, @NonNull EditText etRentPrice2,
      @NonNull EditText etSecondPrice1, @NonNull EditText etSecondPrice2, @NonNull CheckBox ivRent,
      @NonNull CheckBox ivSecond, @NonNull SwitchOvalButton tglOnlyPushSecond,
      @NonNull TitleBar titleBar, @NonNull TextView tvOpenNow, @NonNull TextView tvRemind1,
      @NonNull TextView tvRemind2, @NonNull TextView tvRemind3, @NonNull TextView tvRemind4,
      @NonNull TextView tvRent, @NonNull TextView tvSave, @NonNull TextView tvSecond,
      @NonNull TextView tvSecondSplit, @NonNull TextView tvSplit) {
    this.rootView = rootView;
    this.etRentPrice1 = etRentPrice1;
    this.etRentPrice2 = etRentPrice2;
    this.etSecondPrice1 = etSecondPrice1;
    this.etSecondPrice2 = etSecondPrice2;
    this.ivRent = ivRent;
    this.ivSecond = ivSecond;
    this.tglOnlyPushSecond = tglOnlyPushSecond;
    this.titleBar = titleBar;
    this.tvOpenNow = tvOpenNow;
    this.tvRemind1 = tvRemind1;
    this.tvRemind2 = tvRemind2;
    this.tvRemind3 = tvRemind3;
    this.tvRemind4 = tvRemind4;
    this.tvRent = tvRent;
    this.tvSave = tvSave;
    this.tvSecond = tvSecond;
    this.tvSecondSplit = tvSecondSplit;
    this.tvSplit = tvSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcribeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcribeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root that bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_subcribe_settings, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcribeSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup's generic findViewById casts to the declared type. An id placed on a view of a
      // different class therefore throws ClassCastException at that line, not the
      // NullPointerException used for missing ids.
      id = R.id.et_rent_price1;
      EditText etRentPrice1 = rootView.findViewById(id);
      if (etRentPrice1 == null) {
        break missingId;
      }

      id = R.id.et_rent_price2;
      EditText etRentPrice2 = rootView.findViewById(id);
      if (etRentPrice2 == null) {
        break missingId;
      }

      id = R.id.et_second_price1;
      EditText etSecondPrice1 = rootView.findViewById(id);
      if (etSecondPrice1 == null) {
        break missingId;
      }

      id = R.id.et_second_price2;
      EditText etSecondPrice2 = rootView.findViewById(id);
      if (etSecondPrice2 == null) {
        break missingId;
      }

      id = R.id.iv_rent;
      CheckBox ivRent = rootView.findViewById(id);
      if (ivRent == null) {
        break missingId;
      }

      id = R.id.iv_second;
      CheckBox ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.tgl_only_push_second;
      SwitchOvalButton tglOnlyPushSecond = rootView.findViewById(id);
      if (tglOnlyPushSecond == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_open_now;
      TextView tvOpenNow = rootView.findViewById(id);
      if (tvOpenNow == null) {
        break missingId;
      }

      // The ids of the four remind views have an underscore before the digit (tv_remind_1), while
      // the price ids do not (et_rent_price1). Renaming either form in the layout must keep this
      // code in step.
      id = R.id.tv_remind_1;
      TextView tvRemind1 = rootView.findViewById(id);
      if (tvRemind1 == null) {
        break missingId;
      }

      id = R.id.tv_remind_2;
      TextView tvRemind2 = rootView.findViewById(id);
      if (tvRemind2 == null) {
        break missingId;
      }

      id = R.id.tv_remind_3;
      TextView tvRemind3 = rootView.findViewById(id);
      if (tvRemind3 == null) {
        break missingId;
      }

      id = R.id.tv_remind_4;
      TextView tvRemind4 = rootView.findViewById(id);
      if (tvRemind4 == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      // Unlike its snake-case neighbours, this id is camel case. The layout must declare exactly
      // tvSave, or binding fails at this step.
      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_split;
      TextView tvSecondSplit = rootView.findViewById(id);
      if (tvSecondSplit == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = rootView.findViewById(id);
      if (tvSplit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout, even
      // though every child was found.
      return new ActivitySubcribeSettingsBinding((LinearLayout) rootView, etRentPrice1, etRentPrice2,
          etSecondPrice1, etSecondPrice2, ivRent, ivSecond, tglOnlyPushSecond, titleBar, tvOpenNow,
          tvRemind1, tvRemind2, tvRemind3, tvRemind4, tvRent, tvSave, tvSecond, tvSecondSplit,
          tvSplit);
    }
    // id is the last one assigned, which is the first one that failed. A layout lacking only the
    // split view yields a message ending in package:id/tv_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
