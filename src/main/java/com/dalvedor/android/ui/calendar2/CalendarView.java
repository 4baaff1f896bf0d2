/*
 * Draws one month on a grid seven cells wide and seven rows high, and turns taps and flings into
 * selection and month changes. year and month hold the shown month (1-12), and selected holds the
 * chosen day; all three start at today. A tap goes through dayAt and select, which checks the day
 * against min and max and tells OnCalendarSelectListener. Flings and scrollToCalendar go through
 * showMonth, which normalises the month and calls OnMonthChangeListener only when it changes.
 * onDraw reads these same fields, so each change ends with invalidate.
 */
package com.dalvedor.android.ui.calendar2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar: a row of weekday names over six weeks of days, starting on Sunday. A tap selects
 * a day, a horizontal fling turns the month. Days in the scheme map get a dot in their colour;
 * days outside the range are grey and report onCalendarOutOfRange when tapped.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private Map<String, Calendar> schemes = new HashMap<>();
    /**
     * Default range, replaced by setRange; inRange compares days against min and max.
     */
    private Calendar min = Calendar.of(1971, 1, 1);
    private Calendar max = Calendar.of(2055, 12, 31);
    private Calendar selected;
    private int year;
    private int month;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;
    /**
     * Fill of the circle behind the selected day.
     */
    private int selectedColor = Color.parseColor("#0F8CFF");

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = Calendar.of(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DATE));
        year = selected.getYear();
        month = selected.getMonth();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event is what lets GestureDetector deliver the later
                // tap and fling.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // dayAt gives null for the header and for blank cells, so those taps do nothing.
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only mostly horizontal flings count; a leftward fling (negative velocity) adds
                // 1, so December 2023 becomes month 13, which showMonth turns into January 2024.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showMonth(year, month + (velocityX < 0 ? 1 : -1));
                }
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /**
     * Marks the days of the map (keyed by Calendar.toString()) with a dot of their scheme colour.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        // A null map becomes an empty one so the lookup in onDraw needs no null check; a map that
        // is passed is kept as is, not copied.
        this.schemes = schemes == null ? new HashMap<>() : schemes;
        invalidate();
    }

    /**
     * Limits the selectable days to the range and selects selected (a day in the range).
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay, Calendar selected) {
        min = Calendar.of(minYear, minMonth, minDay);
        max = Calendar.of(maxYear, maxMonth, maxDay);
        if (selected != null) {
            scrollToCalendar(selected.getYear(), selected.getMonth(), selected.getDay());
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * Shows the month of the day and selects it; month is 1-12.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // The month is shown first; a day outside the range still moves the month but only raises
        // onCalendarOutOfRange.
        showMonth(year, month);
        select(Calendar.of(year, month, day), false);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private void showMonth(int year, int month) {
        // Month 0 is December of the year before, month 13 January of the next.
        int y = year + Math.floorDiv(month - 1, 12);
        // floorMod keeps the month in 1-12 for offsets below zero: month 0 gives floorMod(-1, 12)
        // = 11, plus 1 = 12, while floorDiv(-1, 12) = -1 takes a year off.
        int m = Math.floorMod(month - 1, 12) + 1;
        // Compared before the fields are overwritten, so a call for the month already shown only
        // redraws.
        boolean changed = y != this.year || m != this.month;
        this.year = y;
        this.month = m;
        invalidate();
        if (changed && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(y, m);
        }
    }

    private boolean inRange(Calendar day) {
        // Compares the toString keys as text; while both years have four digits this follows date
        // order, e.g. "20231229" < "20240101".
        return day.toString().compareTo(min.toString()) >= 0 && day.toString().compareTo(max.toString()) <= 0;
    }

    private void select(Calendar day, boolean isClick) {
        if (!inRange(day)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        // Days out of range never get here, so selected keeps its old value for them.
        selected = day;
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    /** weekday (0 = Sunday) of the 1st of the shown month */
    private int firstWeekday() {
        // GregorianCalendar takes months 0-11, hence month - 1, and DAY_OF_WEEK is 1 for Sunday,
        // so the result is 0 for Sunday through 6 for Saturday.
        return new java.util.GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        // getActualMaximum gives 28 to 31 and counts leap years, e.g. 29 for February 2024.
        return new java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DATE);
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        // Seven rows: the weekday header plus six week rows.
        return getHeight() / 7f;
    }

    private Calendar dayAt(float x, float y) {
        // Row 0 of the view is the header, so subtracting 1 makes the first week row 0 and puts
        // the header at -1.
        int row = (int) (y / cellHeight()) - 1;
        int column = (int) (x / cellWidth());
        // Example: if the 1st is a Wednesday (firstWeekday 3), a tap in week row 0, column 5 gives
        // 0*7 + 5 - 3 + 1 = 3, the 3rd.
        int day = row * 7 + column - firstWeekday() + 1;
        // Cells before the 1st or after the last day give a day outside 1 to daysInMonth; column 7
        // comes from a tap at the very right edge.
        if (row < 0 || column > 6 || day < 1 || day > daysInMonth()) {
            return null;
        }
        return Calendar.of(year, month, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector claims every stream because onDown returns true, so the fallback to super
        // is rarely reached.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 44 dp per row times seven rows; resolveSize then fits that height to the parent's
        // limits.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        setMeasuredDimension(width, resolveSize(rowHeight * 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = cellWidth();
        float h = cellHeight();
        // ascent is negative, so this places the text's centre at the middle of a cell of height
        // h.
        float baseline = (h - textPaint.ascent() - textPaint.descent()) / 2;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], w * i + w / 2, baseline, textPaint);
        }
        int offset = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            // Index in the grid of weeks, e.g. offset 3 puts day 1 in cell 3: column 3, and row 3
            // / 7 + 1 = 1, the first row under the header.
            int cell = offset + day - 1;
            float cx = w * (cell % 7) + w / 2;
            float top = h * (cell / 7 + 1);
            Calendar calendar = Calendar.of(year, month, day);
            boolean isSelected = calendar.equals(selected);
            if (isSelected) {
                circlePaint.setColor(selectedColor);
                canvas.drawCircle(cx, top + h / 2, Math.min(w, h) * 0.4f, circlePaint);
            }
            // The selected day is white on its circle; other days are black in range and light
            // grey outside it.
            textPaint.setColor(isSelected ? Color.WHITE : inRange(calendar) ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null) {
                circlePaint.setColor(scheme.getSchemeColor());
                // The scheme dot sits near the bottom of the cell, with a radius of 6% of the row
                // height.
                canvas.drawCircle(cx, top + h * 0.85f, h * 0.06f, circlePaint);
            }
        }
    }
}
