/*
 * Binds the twenty child views of the fragment_remind_add layout to public final fields under a
 * LinearLayout root; they are radio buttons, a radio group, linear layouts, text views, an image
 * view and two app-specific views. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. bind checks the views one by one in a fixed order
 * and stops at the first missing one. So every field of a returned binding is non-null, and a
 * partly matching layout yields no binding at all.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.activity.reminder.RemindContentEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;

public final class FragmentRemindAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnEndDate;

  @NonNull
  public final RadioButton btnEndTime;

  @NonNull
  public final ShapeEditText etEndTime;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final ImageView remindDateDivider;

  @NonNull
  public final RemindContentEditText remindEditText;

  @NonNull
  public final LinearLayout remindEndDateContainer;

  @NonNull
  public final TextView remindEndTime;

  @NonNull
  public final TextView remindEndYear;

  @NonNull
  public final LinearLayout remindStartDateContainer;

  @NonNull
  public final TextView remindStartTime;

  @NonNull
  public final TextView remindStartYear;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvRemindAdvance;

  @NonNull
  public final TextView tvRemindAdvanceLabel;

  @NonNull
  public final TextView tvRemindDuplicate;

  @NonNull
  public final TextView tvRemindScope;

  @NonNull
  public final TextView tvRemindType;

  /**
   * Private so instances come only from bind, after every view has been checked. Parameter order
   * must match the call in bind: most arguments share the TextView type, so a swap would still
   * compile.
   */
  private FragmentRemindAddBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnEndDate, @NonNull RadioButton btnEndTime,
      @NonNull ShapeEditText etEndTime, @NonNull LinearLayout llEnd, @NonNull LinearLayout llEndTime,
      @NonNull ImageView remindDateDivider, @NonNull RemindContentEditText remindEditText,
      @NonNull LinearLayout remindEndDateContainer, @NonNull TextView remindEndTime,
      @NonNull TextView remindEndYear, @NonNull LinearLayout remindStartDateContainer,
      @NonNull TextView remindStartTime, @NonNull TextView remindStartYear,
      @NonNull RadioGroup rgEnd, @NonNull TextView tvEndDate, @NonNull TextView tvRemindAdvance,
      @NonNull TextView tvRemindAdvanceLabel, @NonNull TextView tvRemindDuplicate,
      @NonNull TextView tvRemindScope, @NonNull TextView tvRemindType) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.etEndTime = etEndTime;
    this.llEnd = llEnd;
    this.llEndTime = llEndTime;
    this.remindDateDivider = remindDateDivider;
    this.remindEditText = remindEditText;
    this.remindEndDateContainer = remindEndDateContainer;
    this.remindEndTime = remindEndTime;
    this.remindEndYear = remindEndYear;
    this.remindStartDateContainer = remindStartDateContainer;
    this.remindStartTime = remindStartTime;
    this.remindStartYear = remindStartYear;
    this.rgEnd = rgEnd;
    this.tvEndDate = tvEndDate;
    this.tvRemindAdvance = tvRemindAdvance;
    this.tvRemindAdvanceLabel = tvRemindAdvanceLabel;
    this.tvRemindDuplicate = tvRemindDuplicate;
    this.tvRemindScope = tvRemindScope;
    this.tvRemindType = tvRemindType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with attachment done on the next lines, so bind sees the layout
    // root either way. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_remind_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    missingId: {
      // Each step assigns id before calling findViewById, so when a lookup returns null the id
      // still names that view. The order of steps decides which id is reported when several are
      // missing.
      id = R.id.btnEndDate;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type here. A view with this id but another class therefore throws
      // ClassCastException instead of reaching the null check.
      RadioButton btnEndDate = rootView.findViewById(id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnEndTime;
      RadioButton btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      ShapeEditText etEndTime = rootView.findViewById(id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.remind_date_divider;
      ImageView remindDateDivider = rootView.findViewById(id);
      if (remindDateDivider == null) {
        break missingId;
      }

      id = R.id.remind_edit_text;
      // RemindContentEditText and ShapeEditText are app-specific view classes but go through the
      // same null check as the platform widgets.
      RemindContentEditText remindEditText = rootView.findViewById(id);
      if (remindEditText == null) {
        break missingId;
      }

      id = R.id.remind_end_date_container;
      LinearLayout remindEndDateContainer = rootView.findViewById(id);
      if (remindEndDateContainer == null) {
        break missingId;
      }

      id = R.id.remind_end_time;
      TextView remindEndTime = rootView.findViewById(id);
      if (remindEndTime == null) {
        break missingId;
      }

      id = R.id.remind_end_year;
      TextView remindEndYear = rootView.findViewById(id);
      if (remindEndYear == null) {
        break missingId;
      }

      id = R.id.remind_start_date_container;
      LinearLayout remindStartDateContainer = rootView.findViewById(id);
      if (remindStartDateContainer == null) {
        break missingId;
      }

      id = R.id.remind_start_time;
      TextView remindStartTime = rootView.findViewById(id);
      if (remindStartTime == null) {
        break missingId;
      }

      id = R.id.remind_start_year;
      TextView remindStartYear = rootView.findViewById(id);
      if (remindStartYear == null) {
        break missingId;
      }

      // rgEnd, btnEndDate and btnEndTime are separate fields; the binding keeps no link between
      // the group and the buttons.
      id = R.id.rgEnd;
      RadioGroup rgEnd = rootView.findViewById(id);
      if (rgEnd == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_remind_advance;
      TextView tvRemindAdvance = rootView.findViewById(id);
      if (tvRemindAdvance == null) {
        break missingId;
      }

      id = R.id.tv_remind_advance_label;
      TextView tvRemindAdvanceLabel = rootView.findViewById(id);
      if (tvRemindAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_remind_duplicate;
      TextView tvRemindDuplicate = rootView.findViewById(id);
      if (tvRemindDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_remind_scope;
      TextView tvRemindScope = rootView.findViewById(id);
      if (tvRemindScope == null) {
        break missingId;
      }

      id = R.id.tv_remind_type;
      TextView tvRemindType = rootView.findViewById(id);
      if (tvRemindType == null) {
        break missingId;
      }

      // Reached only if none of the twenty lookups broke out. The root cast assumes the layout's
      // top element is a LinearLayout.
      return new FragmentRemindAddBinding((LinearLayout) rootView, btnEndDate, btnEndTime, etEndTime,
          llEnd, llEndTime, remindDateDivider, remindEditText, remindEndDateContainer, remindEndTime,
          remindEndYear, remindStartDateContainer, remindStartTime, remindStartYear, rgEnd,
          tvEndDate, tvRemindAdvance, tvRemindAdvanceLabel, tvRemindDuplicate, tvRemindScope,
          tvRemindType);
    }
    // Resolves the failed id to its full resource name, such as package:id/tv_remind_type when
    // only the last lookup fails, and throws NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
