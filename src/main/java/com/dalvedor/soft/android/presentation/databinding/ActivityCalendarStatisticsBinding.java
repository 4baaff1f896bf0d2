/*
 * Binds the calendar-style attendance statistics layout: a CalendarView, its CalendarLayout, a
 * RecyclerView, a TextView and an included title section that gets its own
 * LayoutAttendanceTitleBinding. inflate produces the LinearLayout root, and bind resolves the five
 * ids in order, building the nested binding as soon as the title view is found. The private
 * constructor stores them only when all five are present. Otherwise the first missing id is
 * reported in a NullPointerException.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.calendar2.CalendarLayout;
import com.dalvedor.android.ui.calendar2.CalendarView;
import com.dalvedor.soft.android.presentation.R;

/**
 * 日历式的考勤统计 Activity布局类
 */
public final class ActivityCalendarStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final RecyclerView rvPunches;

    /**
     * A nested binding rather than a View, so the included title's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutAttendanceTitleBinding titleLayout;

    @NonNull
    public final TextView tvMonth;

    private ActivityCalendarStatisticsBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
            @NonNull CalendarLayout calendarLayout, @NonNull RecyclerView rvPunches,
            @NonNull LayoutAttendanceTitleBinding titleLayout, @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.calendarLayout = calendarLayout;
        this.rvPunches = rvPunches;
        this.titleLayout = titleLayout;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; inflate returns the new root, and attaching
        // happens on the next step if requested.
        View root = inflater.inflate(R.layout.activity_calendar_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarStatisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId:do {
            id = R.id.calendar;
            CalendarView calendar = (CalendarView) rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = (CalendarLayout) rootView.findViewById(id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.rvPunches;
            RecyclerView rvPunches = (RecyclerView) rootView.findViewById(id);
            if (rvPunches == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            // Looked up as a plain View because it is the root of an included layout. The null
            // check comes first, so LayoutAttendanceTitleBinding.bind is never handed null.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // Built before tvMonth is checked, so the nested bind has already run even if the
            // tvMonth lookup then fails.
            LayoutAttendanceTitleBinding binding_titleLayout = LayoutAttendanceTitleBinding.bind(titleLayout);

            id = R.id.tvMonth;
            TextView tvMonth = (TextView) rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            return new ActivityCalendarStatisticsBinding((LinearLayout) rootView, calendar, calendarLayout,
                    rvPunches, binding_titleLayout, tvMonth);
        } while (false);
        // If tvMonth is missing, the four earlier lookups and the nested bind succeed, and the
        // message names tvMonth's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
