/*
 * Month view that fills a fixed grid of CheckableLayout cells taken from card_view, laid out
 * Monday-first. init inflates the card, labels the weekday headers, gives every cell an item view
 * and a click handler, and fills the cells for dateDisplay. updateCells tags each cell with a
 * CardGridItem for its date, covering trailing days of the previous month, the month itself and
 * leading days of the next. It then hides leftover cells. Clicking a cell checks only that cell
 * and reports its item through OnCellItemClick. Changing the month with setDateDisplay updates
 * only the title, so notifyChanges must follow to redraw the cells.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class CalendarCard extends RelativeLayout {
    private TextView cardTitle;
    private LinearLayout cardGrid;
    private Calendar dateDisplay;
    /**
     * Read only inside init, which runs from the constructor, so changing it later does not
     * re-inflate existing cells.
     */
    private int itemLayout = R.layout.card_item_simple;
    private OnItemRender mOnItemRender;
    private OnItemRender mOnItemRenderDefault;
    private OnCellItemClick mOnCellItemClick;
    /**
     * Every cell of the grid in row-major order, so index 0 is the top-left cell; updateCells
     * fills them by this index.
     */
    private ArrayList<CheckableLayout> cells = new ArrayList<>();
    private int position = 0;

    public CalendarCard(Context context) {
        super(context);
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attrs, int r) {
        super(context, attrs, r);
        init(context);
    }

    private void init(Context context) {

        // In the layout editor nothing is inflated, so cardTitle, cardGrid and cells stay null or
        // empty there.
        if (isInEditMode()) {
            return;
        }

        View root = LayoutInflater.from(context).inflate(R.layout.card_view, null, false);

        // dateDisplay has no initial value, so during construction it is always set to the current
        // date.
        if (dateDisplay == null) {
            dateDisplay = Calendar.getInstance();
        }

        cardTitle = (TextView) root.findViewById(R.id.cardTitle);
        cardGrid = (LinearLayout) root.findViewById(R.id.cardGrid);

        cardTitle.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(dateDisplay.getTime()));

        Calendar cal = Calendar.getInstance();
        // Moving to Monday of the current week makes the seven headers read Monday to Sunday in
        // the default locale, matching getDaySpacing.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        TextView day1 = (TextView) root.findViewById(R.id.cardDay1);
        day1.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DAY_OF_WEEK, 1);

        TextView day2 = (TextView) root.findViewById(R.id.cardDay2);
        day2.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DAY_OF_WEEK, 1);

        TextView day3 = (TextView) root.findViewById(R.id.cardDay3);
        day3.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DAY_OF_WEEK, 1);

        TextView day4 = (TextView) root.findViewById(R.id.cardDay4);
        day4.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DAY_OF_WEEK, 1);

        TextView day5 = (TextView) root.findViewById(R.id.cardDay5);
        day5.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DAY_OF_WEEK, 1);

        TextView day6 = (TextView) root.findViewById(R.id.cardDay6);
        day6.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DAY_OF_WEEK, 1);

        TextView day7 = (TextView) root.findViewById(R.id.cardDay7);
        day7.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each child of cardGrid is a row LinearLayout whose children are CheckableLayout cells; i
        // gives the row and j the column.
        for (int i = 0; i < cardGrid.getChildCount(); i++) {
            LinearLayout ch1 = (LinearLayout) cardGrid.getChildAt(i);

            for (int j = 0; j < ch1.getChildCount(); j++) {
                final CheckableLayout child = (CheckableLayout) ch1.getChildAt(j);
                child.setXPosition(j);
                child.setYPosition(i);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unchecking every cell first keeps at most one cell checked across the
                        // whole grid.
                        for (CheckableLayout item : cells) {   //取消所有格子的勾选
                            item.setChecked(false);
                        }

                        CheckableLayout child = (CheckableLayout) v; //勾选当前被点击的格子
                        child.setChecked(true);

                        if (getOnCellItemClick() != null) {
                            // The tag is the CardGridItem set by updateCells, so a cell clicked
                            // before its first fill passes null.
                            getOnCellItemClick().onCellClick(child, CalendarCard.this, (CardGridItem) v.getTag());
                        }
                    }
                });
                // The item view becomes child 0 of the cell, which is where the default renderer
                // looks for its TextView.
                child.addView(inflater.inflate(itemLayout, child, false));
                cells.add(child);
            }


        }
        addView(root);

        // The default renderer writes the day number into the item's TextView and stores it on the
        // cell; a custom OnItemRender replaces it for every cell.
        mOnItemRenderDefault = new OnItemRender() {
            @Override
            public void onRender(CheckableLayout child, CardGridItem item) {
                TextView tv = (TextView) child.getChildAt(0);
                tv.setText(item.getDayOfMonth().toString());
                child.setDay(Integer.parseInt(item.getDayOfMonth().toString()));
            }
        };
        updateCells();

    }

    /**
     * Cloning dateDisplay keeps the caller's Calendar unchanged while the fill moves through
     * dates.
     */
    private void updateCells() {
        Calendar today;
        if (dateDisplay != null) {
            today = (Calendar) dateDisplay.clone();
        }else {
            today = Calendar.getInstance();
        }
        //定位到当月1号
        today.set(Calendar.DATE,1);
        //当月1号之前需要显示的上月天数
        int daySpacing = getDaySpacing(today.get(Calendar.DAY_OF_WEEK));
        // vacant counts the cells filled so far and is also the index of the next cell to fill.
        int vacant = 0;//已填充的格子数
        if(daySpacing > 0){
            Calendar endDayOfPreviousTime = (Calendar) today.clone();
            endDayOfPreviousTime.add(Calendar.MONTH, -1);
            int lastMonthDay = endDayOfPreviousTime.getActualMaximum(Calendar.DAY_OF_MONTH);//上个月的最后一天
            //上月需要显示的第一天
            endDayOfPreviousTime.set(Calendar.DAY_OF_MONTH, lastMonthDay - daySpacing + 1);

            for(int i = 0; i < daySpacing; i++) {
                Calendar calendar = (Calendar) endDayOfPreviousTime.clone();
                CheckableLayout child = cells.get(i);
                // Leading cells get the unchecked background, which sets them apart from days of
                // the displayed month.
                child.setTag(new CardGridItem(Integer.valueOf(endDayOfPreviousTime.get(Calendar.DAY_OF_MONTH))).setEnabled(true).setDate(calendar));
                child.setEnabled(true);
                child.setBackground(getResources().getDrawable(R.drawable.card_item_bg_uncheck));
                OnItemRender onItemRender = mOnItemRender != null ? mOnItemRender :mOnItemRenderDefault;
                onItemRender.onRender(child, (CardGridItem) child.getTag());
                vacant ++;
                endDayOfPreviousTime.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // The date was set to 1 above, so this is always 1 and the loop covers the whole month.
        int currentMonthCurrentDayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        //设置为当前月的最后一天
        today.set(Calendar.DAY_OF_MONTH, today.getActualMaximum(Calendar.DAY_OF_MONTH));
        //当前月的最后一天加一
        int lastDay = today.get(Calendar.DAY_OF_MONTH) +1;

        //填充当前月的日期
        for(int j = currentMonthCurrentDayOfMonth; j < lastDay; j++) {
            // For j = 1 this sets day 0, which the lenient Calendar rolls back to the previous
            // month's last day; adding one day then gives day j.
            today.set(Calendar.DAY_OF_MONTH, j-1);
            Calendar calendar = (Calendar) today.clone();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            CheckableLayout child = cells.get(vacant);
            child.setTag(new CardGridItem(Integer.valueOf(j)).setEnabled(true).setDate(calendar));
            child.setEnabled(true);
            child.setBackground(getResources().getDrawable(R.drawable.card_item_bg));
            child.setVisibility(View.VISIBLE);
            OnItemRender onItemRender = mOnItemRender != null ? mOnItemRender :mOnItemRenderDefault;
            onItemRender.onRender(child, (CardGridItem) child.getTag());

            vacant++;
        }
        Calendar nextMonth;
        if (dateDisplay != null) {
            nextMonth = (Calendar) dateDisplay.clone();
        } else {
            nextMonth = Calendar.getInstance();
        }
        // The weekday of the displayed month's last day decides how many trailing cells are
        // needed.
        nextMonth.set(Calendar.DAY_OF_MONTH, nextMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        int daySpacingEnd = getDaySpacingEnd(nextMonth.get(Calendar.DAY_OF_WEEK));
        // The month field is moved forward by one from the last day; each trailing cell then sets
        // day k + 1 on it.
        nextMonth.set(Calendar.MONTH, nextMonth.get(Calendar.MONTH) + 1);
        //在当月之后填充下个月开头的日期
        if(daySpacingEnd > 0){
            for(int k = 0; k < daySpacingEnd; k++){
                nextMonth.set(Calendar.DAY_OF_MONTH, k + 1);
                Calendar calendar = (Calendar) nextMonth.clone();

                CheckableLayout child = cells.get(vacant);
                child.setTag(new CardGridItem(Integer.valueOf(k + 1)).setEnabled(true).setDate(calendar));
                child.setEnabled(true);
                child.setBackground(getResources().getDrawable(R.drawable.card_item_bg_uncheck));
                child.setVisibility(View.VISIBLE);
                OnItemRender onItemRender = mOnItemRender != null ? mOnItemRender :mOnItemRenderDefault;
                onItemRender.onRender(child, (CardGridItem) child.getTag());

                vacant ++;

            }
        }

        //取出来没使用的，隐藏不使用
        if (vacant < cells.size()) {
            for (int l = vacant; l < cells.size(); l++) {
                CheckableLayout child = cells.get(l);
                child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            if (cells.size() > 0) {
                // Each cell's height is set to one seventh of the card's width, so cells come out
                // about square for a seven-column row; this runs only when the layout bounds
                // change.
                int height = (right - left) / 7; //7为一周天数
                for (CheckableLayout child : cells) {
                    child.getLayoutParams().height = height;
                }
            }
        }
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public OnItemRender getOnItemRender() {
        return mOnItemRender;
    }

    public void setOnItemRender(OnItemRender onItemRender) {
        this.mOnItemRender = onItemRender;
    }

    public Calendar getDateDisplay() {
        return dateDisplay;
    }

    /**
     * Only the title is refreshed here; call notifyChanges afterwards to refill the cells. The
     * Calendar is stored as given, not copied.
     */
    public void setDateDisplay(Calendar dateDisplay) {
        this.dateDisplay = dateDisplay;
        cardTitle.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(dateDisplay.getTime()));
    }

    public OnCellItemClick getOnCellItemClick() {
        return mOnCellItemClick;
    }

    public void setOnCellItemClick(OnCellItemClick mOnCellItemClick) {
        this.mOnCellItemClick = mOnCellItemClick;
    }

    /**
     * Rebuilds every cell from dateDisplay, reapplies the current renderer and resets backgrounds;
     * it does not clear the checked state.
     */
    public void notifyChanges() {
        updateCells();
    }

    public int getMonth() {
        // The month is read from dateDisplay, which the title is formatted from, so the result
        // does not depend on the locale: January gives 1.
        return dateDisplay.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return dateDisplay.get(Calendar.YEAR);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public LinearLayout getCardGrid() {
        return cardGrid;
    }

    //以周一为一周第一天，计算当月1号之前的空位数
    private int getDaySpacing(int a) {
        // Calendar numbers Sunday 1 through Saturday 7. Sunday needs 6 leading cells, Monday (2)
        // needs 0, and Wednesday (4) needs 2.
        if (1==a) {
            return 6;
        } else {
            return a-2;
        }
    }

    //计算当月最后一天之后需要补充的下月天数
    private int getDaySpacingEnd(int a) {
        // Examples: a month ending on Sunday (1) gives (8 − 1) % 7 = 0, ending on Thursday (5)
        // gives 3, and ending on Monday (2) gives 6.
        return (8-a) % 7;
    }
}
