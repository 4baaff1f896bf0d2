/*
 * Date and time picker whose wheels stand for year, month, day, hour and minute in that order,
 * with Type choosing how many are shown. In YEAR_MONTH_DAY_CUSTOM the fourth wheel shows a
 * caller's list instead of hours. Each level's chosen value is kept in values and the value of its
 * first item in mins, so a wheel index is value minus min. A selection on one level rebuilds every
 * later level through refresh, which keeps them inside the start and end range and the days inside
 * the month. On submit the values become a Calendar for whichever listener the Builder set, with
 * the custom listener taking precedence.
 */
package com.dalvedor.module.sdk.ui.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvedor.module.sdk.databinding.PickerviewTimeBinding;
import com.dalvedor.module.sdk.ui.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期时间选择器，由 Builder 创建。滚轮按 Type 显示年月日时分，可选范围由 setRangDate 限定，
 * 点确定后把选中的时间交给 selectListener。
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN, YEAR_MONTH_DAY_HOUR, YEAR_MONTH_DAY, YEAR_MONTH, YEAR_MONTH_DAY_CUSTOM
    }

    public interface OnSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnTimeSelectListener extends OnSelectListener {
    }

    // 年月日之外再选一项自定义文字（如上午、下午），放在时的位置
    public interface OnCustomTimeSelect {
        void onTimeSelect(Date date, Object selectedItem, View v);
    }

    /**
     * The position in this array is the wheel level; the month is Calendar's 0-based value.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Builder builder;
    private final WheelView[] wheels;
    /**
     * Calendar field values per level (month 0–11), except level 3 in custom mode, which is an
     * index into customList.
     */
    private final int[] values = new int[FIELDS.length];
    /**
     * mins[i] is the value that item 0 of wheel i stands for.
     */
    private final int[] mins = new int[FIELDS.length];
    /**
     * Number of visible wheels, from 2 to 5; refresh never goes past it, and onSubmit stops at 3
     * in custom mode.
     */
    private final int levels;
    private Calendar startDate;
    private Calendar endDate;
    private View clickView;

    private TimePickerView(Builder builder, PickerviewTimeBinding binding) {
        super(builder.context, binding.getRoot());
        this.builder = builder;
        wheels = new WheelView[]{binding.year, binding.month, binding.day, binding.hour, binding.min};
        binding.second.setVisibility(View.GONE);
        switch (builder.type) {
            case YEAR_MONTH:
                levels = 2;
                break;
            case YEAR_MONTH_DAY:
                levels = 3;
                break;
            case YEAR_MONTH_DAY_HOUR:
            case YEAR_MONTH_DAY_CUSTOM:
                levels = 4;
                break;
            default:
                levels = 5;
        }
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i].setVisibility(i < levels ? View.VISIBLE : View.GONE);
            wheels[i].setTextSize(builder.contentSize);
            wheels[i].setDividerColor(builder.dividerColor);
            if (builder.isCenterLabel) wheels[i].setLabel(builder.labels[i]);
            wheels[i].setOnItemSelectedListener(index -> {
                // Turns the wheel index back into a field value and rebuilds only the deeper
                // levels. For example, index 3 on a month wheel whose min is 0 sets month 3
                // (April) and then rebuilds days, hours and minutes.
                values[level] = mins[level] + index;
                refresh(level + 1);
            });
        }
        if (builder.submitText != null) topbar.btnSubmit.setText(builder.submitText);
        setDialog(builder.isDialog);
        setOutSideCancelable(builder.outSideCancelable);
        // The range is set before the time because the refresh inside setTime clamps every value
        // against it.
        setRange(builder.startDate, builder.endDate);
        setTime(builder.date == null ? Calendar.getInstance() : builder.date);
    }

    private void setRange(Calendar start, Calendar end) {
        startDate = start;
        // A null start falls back to 1900-01-01 00:00 and a null end to 2100-12-31 23:59; seconds
        // and milliseconds keep the current time's values.
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0);
        }
        endDate = end;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59);
        }
    }

    public void setTime(Calendar date) {
        // All five fields are read even when fewer wheels show; in custom mode level 3 is replaced
        // by the builder's list index. refresh(0) then rebuilds every visible wheel and clamps the
        // values.
        for (int i = 0; i < FIELDS.length; i++) values[i] = date.get(FIELDS[i]);
        if (builder.type == Type.YEAR_MONTH_DAY_CUSTOM) values[3] = builder.customIndex;
        refresh(0);
    }

    public void setRangeAndDate(Calendar start, Calendar end, Calendar date) {
        setRange(start, end);
        setTime(date);
    }

    // 从 from 这一级开始，按上级的取值重算每个滚轮的可选范围
    private void refresh(int from) {
        for (int i = from; i < levels; i++) {
            List<String> items = new ArrayList<>();
            if (builder.type == Type.YEAR_MONTH_DAY_CUSTOM && i == 3) {
                mins[i] = 0;
                // Clamps the index into the list; an empty list gives max(0, min(v, -1)) = 0 with
                // no items.
                values[i] = Math.max(0, Math.min(values[i], builder.customList.size() - 1));
                for (Object item : builder.customList) items.add(String.valueOf(item));
            } else {
                // atStart stays true only while every higher level equals the start date's field,
                // which is when the start bounds this level; atEnd works the same way for the end
                // date.
                boolean atStart = true;
                boolean atEnd = true;
                for (int j = 0; j < i; j++) {
                    atStart &= values[j] == startDate.get(FIELDS[j]);
                    atEnd &= values[j] == endDate.get(FIELDS[j]);
                }
                // Level 0 always uses the years of the range. Other levels take the start's field
                // when on the start path, or else 1 for days and 0 for the rest. For example, with
                // start 2020-03-15 and values 2020 and March, days begin at 15; with April they
                // begin at 1.
                int lo = i == 0 || atStart ? startDate.get(FIELDS[i]) : (i == 2 ? 1 : 0);
                int hi = i == 0 || atEnd ? endDate.get(FIELDS[i]) : naturalMax(i);
                // Caps each level at its calendar maximum, e.g. days stop at 29 in February 2024.
                hi = Math.min(hi, naturalMax(i));
                // Pulls the kept value into the new bounds, e.g. day 31 becomes 30 after moving to
                // April.
                values[i] = Math.max(lo, Math.min(values[i], hi));
                mins[i] = lo;
                for (int v = lo; v <= hi; v++) {
                    // Months are stored 0–11 but shown 1–12, and levels after the year get a
                    // leading zero below 10, so month value 2 shows "03". Without center labels
                    // each item also carries its level's label.
                    int shown = i == 1 ? v + 1 : v;
                    items.add((shown < 10 && i > 0 ? "0" : "") + shown + (builder.isCenterLabel ? "" : builder.labels[i]));
                }
            }
            wheels[i].setItems(items);
            // Converts the value back to a wheel index.
            wheels[i].setCurrentItem(values[i] - mins[i]);
        }
    }

    private int naturalMax(int level) {
        switch (level) {
            case 0:
                return endDate.get(Calendar.YEAR);
            case 1:
                return Calendar.DECEMBER;
            case 2:
                // refresh has already clamped the year and month before it asks for the day count.
                // Clearing avoids leftover fields, e.g. 2023 with month 1 gives 28.
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    // v 会原样交给选择回调
    public void show(View v) {
        // Kept for the listener; calling plain show() leaves the last value, which starts as null.
        clickView = v;
        show();
    }

    @Override
    protected void onSubmit() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // In custom mode level 3 holds a list index, so only year, month and day go into the date,
        // and the hour stays 0 from clear().
        int timeLevels = builder.type == Type.YEAR_MONTH_DAY_CUSTOM ? 3 : levels;
        // Day 1 covers levels that are not shown, and the loop then writes each visible level
        // after the year. For example, YEAR_MONTH with values 2024 and 5 gives 2024-06-01 00:00.
        calendar.set(values[0], values[1], 1);
        for (int i = 1; i < timeLevels; i++) calendar.set(FIELDS[i], values[i]);
        if (builder.customListener != null) {
            // The custom listener also receives the list item at the chosen index, and it is used
            // whenever it is set, even if a plain listener was also set.
            builder.customListener.onTimeSelect(calendar.getTime(), builder.customList.get(values[3]), clickView);
        } else if (builder.listener != null) {
            builder.listener.onTimeSelect(calendar.getTime(), clickView);
        }
    }

    public static class Builder {
        private final Context context;
        private OnSelectListener listener;
        private OnCustomTimeSelect customListener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        /**
         * One label per level plus one for seconds; the seconds wheel is always hidden, so the
         * last label is never shown.
         */
        private final String[] labels = {"", "", "", "", "", ""};
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean isDialog;
        private boolean outSideCancelable = true;
        private boolean isCenterLabel = true;
        private String submitText;
        private List<?> customList = new ArrayList<>();
        /**
         * Clamped into the list's bounds by refresh.
         */
        private int customIndex;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder selectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder selectListener(OnCustomTimeSelect listener) {
            this.customListener = listener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        // 年、月、日、时、分、秒的单位，null 为不显示
        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            String[] values = {year, month, day, hours, minutes, seconds};
            for (int i = 0; i < values.length; i++) labels[i] = values[i] == null ? "" : values[i];
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        // 滚轮文字大小，单位 sp
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Either date may be null, which selects that side's fallback in setRange.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        // true 时单位只画在选中行，false 时每一项都带单位
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder customList(List<?> customList, int selectedIndex) {
            this.customList = customList;
            this.customIndex = selectedIndex;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this, PickerviewTimeBinding.inflate(LayoutInflater.from(context)));
        }
    }
}
