/*
 * Gives typed access to nine views of the activity_remind_list layout, among them a CalendarView,
 * a RecyclerView and two TextViews. bind resolves eight of them by id in a fixed order and stops
 * at the first miss, throwing a NullPointerException with that id's resource name. llRemindList is
 * not searched for: it is the root itself, so it and rootView hold the same object. The inflate
 * overloads only inflate the layout, optionally add it to parent, and delegate to bind.
 */
package com.dalvedor.module.sdk.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.calendar2.CalendarView;
import com.dalvedor.module.sdk.R;

public final class ActivityRemindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivAddRemind;

  @NonNull
  public final ImageView ivRemindCalendarArrow;

  @NonNull
  public final RelativeLayout llRemindCalendarContainer;

  /**
   * This is the same object as rootView, exposed publicly while rootView stays private; both are
   * set from the one root passed to bind.
   */
  @NonNull
  public final LinearLayout llRemindList;

  @NonNull
  public final LinearLayout llTitleRemindContainer;

  @NonNull
  public final CalendarView remindCalendar;

  @NonNull
  public final RecyclerView rvRemindList;

  @NonNull
  public final TextView tvRemindMonth;

  @NonNull
  public final TextView tvScrollToToday;

  /**
   * Argument order must match the field list. Several parameters share the LinearLayout or
   * TextView type, so swapping two of them would still compile but bind each field to the other's
   * view.
   */
  private ActivityRemindListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivAddRemind, @NonNull ImageView ivRemindCalendarArrow,
      @NonNull RelativeLayout llRemindCalendarContainer, @NonNull LinearLayout llRemindList,
      @NonNull LinearLayout llTitleRemindContainer, @NonNull CalendarView remindCalendar,
      @NonNull RecyclerView rvRemindList, @NonNull TextView tvRemindMonth,
      @NonNull TextView tvScrollToToday) {
    this.rootView = rootView;
    this.ivAddRemind = ivAddRemind;
    this.ivRemindCalendarArrow = ivRemindCalendarArrow;
    this.llRemindCalendarContainer = llRemindCalendarContainer;
    this.llRemindList = llRemindList;
    this.llTitleRemindContainer = llTitleRemindContainer;
    this.remindCalendar = remindCalendar;
    this.rvRemindList = rvRemindList;
    this.tvRemindMonth = tvRemindMonth;
    this.tvScrollToToday = tvScrollToToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Ids in this layout use snake_case, so R.id.iv_add_remind backs the field ivAddRemind, and
      // searching for a field name will not find its id.
      id = R.id.iv_add_remind;
      ImageButton ivAddRemind = rootView.findViewById(id);
      if (ivAddRemind == null) {
        break missingId;
      }

      id = R.id.iv_remind_calendar_arrow;
      ImageView ivRemindCalendarArrow = rootView.findViewById(id);
      if (ivRemindCalendarArrow == null) {
        break missingId;
      }

      id = R.id.ll_remind_calendar_container;
      RelativeLayout llRemindCalendarContainer = rootView.findViewById(id);
      if (llRemindCalendarContainer == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast and reused, so this field can
      // never be the cause of the exception below.
      LinearLayout llRemindList = (LinearLayout) rootView;

      id = R.id.ll_title_remind_container;
      LinearLayout llTitleRemindContainer = rootView.findViewById(id);
      if (llTitleRemindContainer == null) {
        break missingId;
      }

      id = R.id.remind_calendar;
      // findViewById searches the whole subtree, so remindCalendar is found however deeply it is
      // nested; the result is cast to CalendarView on assignment.
      CalendarView remindCalendar = rootView.findViewById(id);
      if (remindCalendar == null) {
        break missingId;
      }

      id = R.id.rv_remind_list;
      RecyclerView rvRemindList = rootView.findViewById(id);
      if (rvRemindList == null) {
        break missingId;
      }

      id = R.id.tv_remind_month;
      TextView tvRemindMonth = rootView.findViewById(id);
      if (tvRemindMonth == null) {
        break missingId;
      }

      id = R.id.tv_scroll_to_today;
      TextView tvScrollToToday = rootView.findViewById(id);
      if (tvScrollToToday == null) {
        break missingId;
      }

      return new ActivityRemindListBinding((LinearLayout) rootView, ivAddRemind, ivRemindCalendarArrow,
          llRemindCalendarContainer, llRemindList, llTitleRemindContainer, remindCalendar,
          rvRemindList, tvRemindMonth, tvScrollToToday);
    }
    // For example, if ll_title_remind_container is absent, the three lookups before it succeed and
    // the message ends in id/ll_title_remind_container, while the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
