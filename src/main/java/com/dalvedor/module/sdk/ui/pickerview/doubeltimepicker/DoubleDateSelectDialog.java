/*
 * Bottom dialog for a start and an end date. A bar with cancel, two tabs and confirm sits above
 * year, month and day wheels from a shared layout whose hour and minute parts are hidden. The two
 * dates live in dates, and current says which one the wheels edit. Each wheel change rewrites that
 * date in place and redraws the tabs and wheels through selectTab. Confirm checks the order and,
 * while limitTimeDuration is set, the one-year span before closing and calling the listener.
 */
package com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvedor.module.sdk.databinding.DataTimeLayoutBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 起止日期选择框：点“开始”或“结束”切换要改的日期，滚轮选年月日，确定后以 yyyy-MM-dd 回调两个日期。
 * 可选范围为 [minDate, maxDate]；limitTimeDuration 为 true 时起止跨度不能超过一年。
 */
public class DoubleDateSelectDialog extends Dialog {

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * Also parses the constructor's strings and formats the tab texts and the callback's values.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final Calendar minDate;
    private final Calendar maxDate;
    /**
     * Index 0 is the start and 1 the end; onWheelSelected changes them in place.
     */
    private final Calendar[] dates;
    private final TextView[] tabs = new TextView[2];
    private final DataTimeLayoutBinding wheels;
    /**
     * Index into dates and tabs for the date the wheels are editing.
     */
    private int current = 0;
    private boolean limitTimeDuration = true;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleDateSelectDialog(Context context, String minDate, String maxDate, String defaultDate) {
        // Both dates start from the same default.
        this(context, minDate, maxDate, defaultDate, defaultDate);
    }

    public DoubleDateSelectDialog(Context context, String minDate, String maxDate, String startDate, String endDate) {
        super(context);
        this.minDate = parse(minDate);
        this.maxDate = parse(maxDate);
        dates = new Calendar[]{parse(startDate), parse(endDate)};
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        String[] texts = {"取消", "开始", "结束", "确定"};
        for (int i = 0; i < texts.length; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 30, 0, 30);
            tv.setText(texts[i]);
            // Each tab gets weight 2, and cancel and confirm weight 1 each.
            bar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 1 || i == 2 ? 2 : 1));
            final int index = i;
            tv.setOnClickListener(v -> onBarClick(index));
            // Buttons 1 and 2 become tabs 0 and 1, so tab i shows dates[i].
            if (i == 1 || i == 2) tabs[i - 1] = tv;
        }
        root.addView(bar);
        wheels = DataTimeLayoutBinding.inflate(LayoutInflater.from(context));
        wheels.hour.setVisibility(View.GONE);
        wheels.minute.setVisibility(View.GONE);
        wheels.tvHourUnit.setVisibility(View.GONE);
        wheels.tvMinuteUnit.setVisibility(View.GONE);
        wheels.tvYearUnit.setText("年");
        wheels.tvMonthUnit.setText("月");
        wheels.tvDayUnit.setText("日");
        wheels.year.setOnItemSelectedListener(index -> onWheelSelected());
        wheels.month.setOnItemSelectedListener(index -> onWheelSelected());
        wheels.day.setOnItemSelectedListener(index -> onWheelSelected());
        root.addView(wheels.getRoot());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Opens on the start date and fills the wheels from it.
        selectTab(0);
    }

    private Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A parsed date is at midnight. Null or unparseable text leaves the current time, time
            // of day included, and the comparisons on confirm use that time.
            calendar.setTime(format.parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    private void onBarClick(int index) {
        if (index == 0) {
            dismiss();
        } else if (index == 3) {
            // Compares full timestamps, not just the days.
            if (dates[0].after(dates[1])) {
                Toast.makeText(getContext(), "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Works on a copy so the start stays unchanged. For example, with start 2023-03-01 the
            // limit is 2024-03-01: that end is accepted, and 2024-03-02 is rejected.
            Calendar limit = (Calendar) dates[0].clone();
            limit.add(Calendar.YEAR, 1);
            if (limitTimeDuration && dates[1].after(limit)) {
                Toast.makeText(getContext(), "时间跨度不能超过一年", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog closes before the listener runs.
            dismiss();
            if (onDateSelectFinished != null) {
                onDateSelectFinished.onSelectFinished(format.format(dates[0].getTime()), format.format(dates[1].getTime()));
            }
        } else {
            // Buttons 1 and 2 select tabs 0 and 1.
            selectTab(index - 1);
        }
    }

    private void selectTab(int index) {
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#FF6A00") : Color.GRAY);
            tabs[i].setText((i == 0 ? "开始 " : "结束 ") + format.format(dates[i].getTime()));
        }
        refreshWheels();
    }

    private void onWheelSelected() {
        Calendar date = dates[current];
        // The year wheel is offset by the minimum year, e.g. min 2020 and index 3 give 2023.
        int year = minDate.get(Calendar.YEAR) + wheels.year.getCurrentItem();
        int month = wheels.month.getCurrentItem();
        // Setting day 1 first keeps a month change from rolling over, e.g. Jan 31 to February. The
        // day index is then capped at the month's length, so the 31st in February 2023 becomes the
        // 28th.
        date.set(year, month, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(wheels.day.getCurrentItem() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Clamps into [minDate, maxDate]; copying a bound also copies its time of day.
        if (date.before(minDate)) date.setTime(minDate.getTime());
        if (date.after(maxDate)) date.setTime(maxDate.getTime());
        // Redraws both tabs and rebuilds the day list for the possibly new month length.
        selectTab(current);
    }

    private void refreshWheels() {
        Calendar date = dates[current];
        // Years run from the minimum to the maximum year inclusive. Months are always 1–12, even
        // at the ends of the range, so out-of-range picks are caught by the clamp in
        // onWheelSelected.
        wheels.year.setItems(range(minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR)));
        wheels.year.setCurrentItem(date.get(Calendar.YEAR) - minDate.get(Calendar.YEAR));
        wheels.month.setItems(range(1, 12));
        // MONTH is 0-based, so it is already the index of the item for month + 1.
        wheels.month.setCurrentItem(date.get(Calendar.MONTH));
        // The day list follows the edited date's month, e.g. 29 items for February 2024.
        wheels.day.setItems(range(1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels.day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Both ends are inclusive, and the list is empty when from is greater than to.
     */
    private List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    public boolean getLimitTimeDuration() {
        return limitTimeDuration;
    }

    public void setLimitTimeDuration(boolean limitTimeDuration) {
        // Defaults to true.
        this.limitTimeDuration = limitTimeDuration;
    }
}
