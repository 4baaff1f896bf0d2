/*
 * Turns a flat list of reminder instances into RecyclerView rows. Instances are sorted by start
 * date and grouped in a map keyed by the first ten characters of that date. The map is then
 * flattened into date header rows, each followed by its reminder rows. handleReminderModel drives
 * the rebuild (sort, dealInstanceMap, restoreAllDate), and pickOneDate narrows the rows to one key
 * from the same map, so the map must be built first. restoreAllDate also records todayPosition,
 * the index of the first row whose day does not sort before today.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RemindListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps a day key to that day's instances in start order; it is rebuilt from data on each
     * handleReminderModel and handed out live by getGroupedDate.
     */
    private Map<String, List<DalvedorRemindersInstanceEntity>> map;
    private Consumer<DalvedorRemindersInstanceEntity> onClickListener;
    private Consumer<DalvedorRemindersInstanceEntity> onLongClickListener;
    /**
     * Row index to scroll to for today; only restoreAllDate computes it, and pickOneDate leaves it
     * unchanged.
     */
    private int todayPosition = 0;


    /**
     * Set in onCreateViewHolder and used by both bind methods to look up colors and drawables.
     */
    private Context context;
    /**
     * The rows actually shown; getItemCount, getItemViewType and binding all read this list, never
     * data directly.
     */
    private List<ReminderHolderItem> holderItem = new ArrayList<>();
    /**
     * The constructor keeps the caller's list itself, so sorting, refreshing and deleting all
     * change that same list.
     */
    private List<DalvedorRemindersInstanceEntity> data;
    /**
     * Read once at construction and compared as a string with the day keys, so it does not advance
     * while the adapter lives.
     */
    private String today = DateUtils.Companion.getTimeNowByDevice();

    /**
     * No rows exist until a refresh or delete rebuilds them, so getItemCount is zero until then.
     */
    public RemindListAdapter(List<DalvedorRemindersInstanceEntity> items) {
        this.data = items;
        map = new HashMap<>();
    }


    /**
     * 按开始时间对计划数据集排序并按日期分组
     */
    private synchronized void handleReminderModel() {

        // Both are cleared so that removed instances and emptied days leave no stale rows or keys.
        holderItem.clear();
        map.clear();
        // Sorting before grouping makes each day's list come out in start order, because
        // dealInstanceMap appends in data order; the comparison is plain string order on the full
        // start value.
        Collections.sort(data, (o1, o2) -> o1.getInstanceStartDate().compareTo(o2.getInstanceStartDate()));
        dealInstanceMap();

        // The rebuild always ends in the all-dates view, replacing any single picked day.
        restoreAllDate();
    }


    /**
     * 以开始时间的日期部分为键，将计划实例分组放入map
     */
    private synchronized void dealInstanceMap() {


        for (DalvedorRemindersInstanceEntity dalvedorRemindersInstanceEntity : data) {

            String instanceStartDate = dalvedorRemindersInstanceEntity.getInstanceStartDate();
            // The day key is the first ten characters of the start date, so a non-empty date must
            // have at least ten characters; an empty or null date groups under the empty key.
            String res = TextUtils.isEmpty(instanceStartDate) ? "" : instanceStartDate.substring(0,10);
            // Logging only: keys not beginning with "2" are written to the debug log together with
            // their source value.
            if (!res.startsWith("2")) {
                LogUtil.d("RemindListAdapter instanceStartDate "+instanceStartDate);
                LogUtil.d("RemindListAdapter date "+res);
            }



            // The first instance for a key creates its list, and later ones append to it, which
            // keeps the sorted order.
            if (map.containsKey(res)) {
                List<DalvedorRemindersInstanceEntity> entities = map.get(res);
                entities.add(dalvedorRemindersInstanceEntity);
            } else {
                List<DalvedorRemindersInstanceEntity> entities = new ArrayList<>();
                entities.add(dalvedorRemindersInstanceEntity);
                map.put(res, entities);
            }
        }
    }

    private void checkTodayIndex() {
        // When every row is before today the count equals the row total, so it is pulled back to
        // the last row; with no rows it becomes -1, which getScrollTodayPosition maps to 0.
        if (todayPosition > holderItem.size() - 1) {
            todayPosition = holderItem.size() - 1;
        }
    }


    /**
     * Copies the list on the calling thread, then rebuilds and notifies on the UI thread.
     */
    public void refreshData(Activity activity, List<DalvedorRemindersInstanceEntity> list) {

        // Copying before clearing matters when list is the same object as data: clearing first
        // would empty it, and addAll would then add nothing.
        final List<DalvedorRemindersInstanceEntity> copy = new ArrayList<>(list);
        // Data, map and rows change only inside this UI-thread task, together with the
        // notification, so the RecyclerView never reads them halfway through a rebuild.
        activity.runOnUiThread(() -> {
            data.clear();
            data.addAll(copy);
            handleReminderModel();
            notifyDataSetChanged();
        });

    }

    /**
     * Copies the list on the calling thread, then builds the full grouping and narrows the rows
     * to one day on the UI thread. pickOneDate sends the notification itself.
     */
    public void refreshDataInCalendar(Activity activity, List<DalvedorRemindersInstanceEntity> list, final String date) {

        final List<DalvedorRemindersInstanceEntity> copy = new ArrayList<>(list);
        activity.runOnUiThread(() -> {
            data.clear();
            data.addAll(copy);
            handleReminderModel();
            // The full regroup runs first because pickOneDate reads its rows from the map.
            pickOneDate(date);
        });


    }


    /**
     * 只显示选中日期的计划列表
     */
    public void pickOneDate(String date) {
        holderItem.clear();
        // A header is always added, so a day with no reminders still shows its date as the only
        // row; the date must match the ten-character key form to find any instances.
        holderItem.add(new ReminderHolderItem(ItemType.DATE_TYPE, date, null));
        if (map.containsKey(date)) {
            List<DalvedorRemindersInstanceEntity> remindersInstanceEntityList = map.get(date);
            if (remindersInstanceEntityList != null) {
                for (DalvedorRemindersInstanceEntity remindersInstanceEntity : remindersInstanceEntityList) {
                    holderItem.add(new ReminderHolderItem(ItemType.REMINDER_TYPE, date, remindersInstanceEntity));
                }
            }

        }
        notifyDataSetChanged();
    }


    /**
     * 恢复显示全部日期的计划列表，并计算今天所在位置
     */
    public void restoreAllDate() {

        holderItem.clear();
        List<String> dates = new ArrayList<>(map.keySet());
        Collections.sort(dates);

        // Counts every header and reminder row whose key sorts before today. The result is the
        // index of the first row of today's group, or of the next later day if today has none.
        // Example: two earlier days with two and one reminders give 3 + 2 = 5 rows, so
        // todayPosition is 5.
        todayPosition = 0;
        for (String s : dates) {
            holderItem.add(new ReminderHolderItem(ItemType.DATE_TYPE, s, null));
            List<DalvedorRemindersInstanceEntity> remindersInstanceEntityList = map.get(s);

            if (today.compareTo(s) > 0) {
                todayPosition++;
            }

            if (remindersInstanceEntityList != null) {
                for (DalvedorRemindersInstanceEntity remindersInstanceEntity : remindersInstanceEntityList) {
                    holderItem.add(new ReminderHolderItem(ItemType.REMINDER_TYPE, s, remindersInstanceEntity));
                    if (today.compareTo(s) > 0) {
                        todayPosition++;
                    }
                }
            }

        }
        checkTodayIndex();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached here for the bind methods, which depend on this having run first.
        context = parent.getContext();

        // viewType is the ItemType number returned by getItemViewType for that row.
        if (viewType == ItemType.DATE_TYPE.type) {
            return new DateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remind_list_date_title, parent, false));
        } else {
            return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remind_list, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (position > holderItem.size()) {
            return;
        }

        // The holder's class picks the binder; it matches the row type because onCreateViewHolder
        // built the holder from that type.
        if (holder instanceof DateViewHolder) {
            bindDate((DateViewHolder) holder, holderItem.get(position).date);
        } else if (holder instanceof ReminderViewHolder) {
            bindRemind((ReminderViewHolder) holder, position);
        }

    }


    /**
     * 计划标题日期绑定
     */
    private void bindDate(DateViewHolder holder, String date) {
        String result = "";

        TextView tvDate = holder.tvDate;

        try {
            // The key is parsed with the short date format for the weekday text; a parse failure,
            // such as on the empty key, jumps to the catch and leaves the text as it was.
            String weekFormat = DateUtils.Companion.getDateWeekFormat().format(DateUtils.Companion.getDateShortFormat().parse(date));

            // Color and typeface are set in both branches because holders are recycled, and a
            // header once styled as today would otherwise stay bold.
            if (today.equals(date)) {
                result = "今天";
                tvDate.setTextColor(context.getResources().getColor(R.color.theme_color));
                tvDate.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                result = DateUtils.Companion.getDateChineseShortFormat().format(DateUtils.Companion.getDateShortFormat().parse(date));
                tvDate.setTextColor(context.getResources().getColor(R.color.gray_no_effect));
                tvDate.setTypeface(Typeface.DEFAULT);
            }

            tvDate.setText(result + " " + weekFormat);

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    /**
     * 计划项的计划信息绑定
     */
    private void bindRemind(ReminderViewHolder holder, int position) {



        // Reminder rows always carry an instance; header rows never reach here.
        DalvedorRemindersInstanceEntity calendarInfosEntity = holderItem.get(position).instance;



        String startTime = DateUtils.Companion.convertDateFormat(calendarInfosEntity.getInstanceStartDate(), DateUtils.Companion.getDateHourFormat());
        String endTime = DateUtils.Companion.convertDateFormat(calendarInfosEntity.getInstanceEndDate(), DateUtils.Companion.getDateHourFormat());
        // Line breaks in the content become spaces, so the title shows on one line.
        String title = calendarInfosEntity.getDalvedorReminderContent().replaceAll("([\r\n])", " ");

        holder.tvRemindStartTime.setText(startTime);
        holder.tvRemindEndTime.setText(endTime);
        holder.tvRemindTitle.setText(title);


        // There are three status looks. Closed gets the gray label with the done dot. Open gets
        // the to-do dot, with red styling when forced and blue otherwise.
        if (calendarInfosEntity.isInstanceClosed()) {
            holder.tvRemindToDoStatus.setText("已关闭");
            holder.tvRemindToDoStatus.setBackgroundResource(R.drawable.bg_remind_gray);
            holder.tvRemindToDoStatus.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.ivRemindTodoStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_remind_done_oval));

        } else {
            holder.tvRemindToDoStatus.setText("待办");
            holder.ivRemindTodoStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_remind_todo_oval));
            if (calendarInfosEntity.isForceRemind()) {
                holder.tvRemindToDoStatus.setBackgroundResource(R.drawable.btn_bg_frame_red);
                holder.tvRemindToDoStatus.setTextColor(context.getResources().getColor(R.color.text_red));

            } else {
                holder.tvRemindToDoStatus.setBackgroundResource(R.drawable.bg_footprint_blue);
                holder.tvRemindToDoStatus.setTextColor(context.getResources().getColor(R.color.text_blue));
            }
        }
        holder.tvRemindReminderType.setText(DataCache.getReminderType(calendarInfosEntity.getReminderType()));

        // Listeners are set on each bind, so a recycled holder reports the instance it now shows;
        // when no listener is registered, none is attached.
        if (onClickListener != null) {
            holder.itemView.setOnClickListener(v -> onClickListener.accept(calendarInfosEntity));
        }
        if (onLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onLongClickListener.accept(calendarInfosEntity);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return holderItem.get(position).itemType.type;
    }

    @Override
    public int getItemCount() {
        return holderItem.size();
    }

    /**
     * Keeps todayPosition inside the current rows and returns 0 for an empty list; after
     * pickOneDate it can point past the shorter list and is pulled back to the last row.
     */
    public int getScrollTodayPosition() {
        if (todayPosition < 0) {
            return 0;
        }

        if (holderItem.size() == 0) {
            return 0;
        } else if (todayPosition > holderItem.size() - 1) {
            return holderItem.size() - 1;
        } else {
            return todayPosition;
        }


    }


    /**
     * Returns the day key of any row, header or reminder, and the empty string when the position
     * is out of range.
     */
    public String getGroupDateBy(int position) {
        if (position > holderItem.size() - 1 || position < 0) {
            return "";
        } else {
            return holderItem.get(position).date;
        }
    }


    /**
     * 关闭计划后更新列表数据
     *
     * @param actionInfo 更新单项数据
     * @param repeatType 0 仅此次事件，其他值为该计划的全部事件
     */
    public void closeRemind(DalvedorRemindersInstanceEntity actionInfo, int repeatType) {
        // Zero matches one instance by reminder key, start and end, and stops at the first match;
        // any other value marks every instance with that reminder key.
        if (repeatType == 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getPKDalvedorReminder().equals(actionInfo.getPKDalvedorReminder()) && data.get(i).getInstanceStartDate().equals(actionInfo.getInstanceStartDate())
                        && data.get(i).getInstanceEndDate().equals(actionInfo.getInstanceEndDate())) {
                    data.get(i).setReminded(false);
                    break;

                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getPKDalvedorReminder().equals(actionInfo.getPKDalvedorReminder())) {
                    data.get(i).setReminded(false);

                }
            }


        }//全部事件 系列事件

        // Only a flag changes, so grouping and rows stay as they are and only the views are
        // redrawn.
        notifyDataSetChanged();

    }

    /**
     * 删除计划后更新列表数据
     *
     * @param actionInfo 更新单项数据
     * @param repeatType 0 仅此次事件，其他值为该计划的全部事件
     */
    public void deleteRemind(DalvedorRemindersInstanceEntity actionInfo, int repeatType) {
        // Removing through the iterator lets the list shrink while it is being walked without a
        // ConcurrentModificationException.
        Iterator<DalvedorRemindersInstanceEntity> iterator = data.iterator();
        while (iterator.hasNext()) {
            DalvedorRemindersInstanceEntity next = iterator.next();
            if (repeatType == 0) {
                // Unlike closeRemind, this case does not stop early, so every instance matching
                // key, start and end is removed.
                if (actionInfo.getPKDalvedorReminder().equals(next.getPKDalvedorReminder()) && actionInfo.getInstanceStartDate().equals(next.getInstanceStartDate())
                        && actionInfo.getInstanceEndDate().equals(next.getInstanceEndDate())) {
                    iterator.remove();

                }
            } else {
                if (actionInfo.getPKDalvedorReminder().equals(next.getPKDalvedorReminder())) {
                    iterator.remove();
                }


            }//全部事件 系列事件
        }
        // Regrouping rebuilds map and rows in the all-dates view, which drops any single day
        // chosen with pickOneDate.
        handleReminderModel();

    }


    /**
     * 获取分好组的计划数据模型
     */
    public Map<String, List<DalvedorRemindersInstanceEntity>> getGroupedDate() {
        // The map returned is the adapter's own, and each rebuild clears and refills it.
        return map;
    }


    public void setOnClickListener(Consumer<DalvedorRemindersInstanceEntity> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * One displayed row: the day key it belongs to, plus the instance for reminder rows or null
     * for header rows.
     */
    private class ReminderHolderItem {
        ItemType itemType;
        String date;
        DalvedorRemindersInstanceEntity instance;

        ReminderHolderItem(ItemType type, String date, DalvedorRemindersInstanceEntity instance) {
            this.itemType = type;
            this.date = date;
            this.instance = instance;
        }
    }


    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        //开始时间
        TextView tvRemindStartTime;
        //结束时间
        TextView tvRemindEndTime;
        //计划标题
        TextView tvRemindTitle;
        TextView tvRemindToDoStatus;
        TextView tvRemindReminderType;

        ImageView ivRemindTodoStatus;


        ReminderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvRemindStartTime = itemView.findViewById(R.id.tv_remind_start_time);
            tvRemindEndTime = itemView.findViewById(R.id.tv_remind_end_time);
            tvRemindTitle = itemView.findViewById(R.id.tv_remind_title);
            tvRemindToDoStatus = itemView.findViewById(R.id.tv_remind_to_do_status);
            tvRemindReminderType = itemView.findViewById(R.id.tv_remind_reminder_type);
            ivRemindTodoStatus = itemView.findViewById(R.id.iv_remind_todo_status);
        }
    }


    public static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        DateViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_remind_date_title);
        }
    }


    /**
     * Each constant's number is the RecyclerView view type that selects the layout.
     */
    private enum ItemType {
        DATE_TYPE(0), REMINDER_TYPE(1);

        int type;

        ItemType(int type) {
            this.type = type;
        }
    }

    public void setOnLongClickListener(Consumer<DalvedorRemindersInstanceEntity> onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
}
