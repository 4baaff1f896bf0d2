/*
 * Keeps one reminder together with its user, group and exclusion rows, and expands synced
 * reminders into dated instance rows for the signed-in user in the local greenDAO database.
 * saveToLocal is the main path. It filters the server response and stores the four row kinds. It
 * then rebuilds each reminder as a model from the stored rows and steps its start through the
 * repeat period to write instance rows. Last, it mutes or removes instances according to
 * reminder-user settings and exclusions. The static query methods read instance rows back, mostly
 * for Session's current user ordered by start time, to serve lists, counts and a next-reminder
 * summary.
 */
package com.dalvedor.module.sdk.domain.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.DaoSession;
import com.dalvedor.module.sdk.domain.entity.ExcludedRemindersEntity;
import com.dalvedor.module.sdk.domain.entity.ExcludedRemindersEntityDao;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderGroupsEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderGroupsEntityDao;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderUsersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderUsersEntityDao;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntityDao;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntityDao;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.returnValue.BinaryValues;
import com.dalvedor.module.sdk.utils.returnValue.TripleValues;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Parcelable so models can be passed in a Parcel, Comparable by start date for sorting, and
 * Cloneable through a copying clone; the public list fields are read and replaced directly by the
 * static builders below.
 */
public class TodayRemindersModel implements Parcelable, Comparable<TodayRemindersModel>, Cloneable {
    /**
     * Prefix value treated as "not set" for date strings; validateReminder also uses it as the
     * earliest accepted start.
     */
    private static final String DEFAULT_DATE = "1900-01-01 00:00:00";
    /**
     * Rebuilds models through the Parcel constructor, which reads the fields in the same order
     * writeToParcel writes them.
     */
    public static final Creator<TodayRemindersModel> CREATOR = new Creator<TodayRemindersModel>() {
        @Override
        public TodayRemindersModel createFromParcel(Parcel in) {
            return new TodayRemindersModel(in);
        }

        @Override
        public TodayRemindersModel[] newArray(int size) {
            return new TodayRemindersModel[size];
        }
    };
    /**
     * Reminder row that owns the lists below; its PKDalvedorReminder is the key that links them.
     */
    public DalvedorRemindersEntity dalvedorRemindersEntity;
    /**
     * Per-user rows for this reminder; getRemindUserRelatedToMe picks the current user's row,
     * which decides the reminded flag and close date of generated instances.
     */
    public List<DalvedorReminderUsersEntity> dalvedorReminderUsers;
    /**
     * Department or company targets; a GroupType of 2 or a PKGroup equal to the current company
     * makes the reminder company-wide in getChooseUserDepartInfo and initDisplayName.
     */
    public List<DalvedorReminderGroupsEntity> dalvedorReminderGroups;
    /**
     * Dates cut out of the repeat; closeReminderInstance uses the response's exclusion rows to
     * mute or delete single instances.
     */
    public List<ExcludedRemindersEntity> excludedReminders;
    /**
     * Filled only by initDisplayName and neither parceled nor cloned, so it is null until that
     * method runs on this instance.
     */
    private String displayName;

    /**
     * Starts with empty, mutable lists so the loops in clone, getRemindUserRelatedToMe and the
     * display builders work before any data is set; the reminder entity stays null.
     */
    public TodayRemindersModel() {
        this.dalvedorReminderUsers = new ArrayList<>();
        this.dalvedorReminderGroups = new ArrayList<>();
        this.excludedReminders = new ArrayList<>();
    }

    /**
     * Read order must stay reminder, users, groups, excluded to match writeToParcel; changing one
     * side alone misreads the parcel.
     */
    protected TodayRemindersModel(Parcel in) {
        dalvedorRemindersEntity = in.readParcelable(DalvedorRemindersEntity.class.getClassLoader());
        dalvedorReminderUsers = in.createTypedArrayList(DalvedorReminderUsersEntity.CREATOR);
        dalvedorReminderGroups = in.createTypedArrayList(DalvedorReminderGroupsEntity.CREATOR);
        excludedReminders = in.createTypedArrayList(ExcludedRemindersEntity.CREATOR);
    }

    /**
     * Stores the given lists as they are, without copying them; getTodayReminderModel passes
     * freshly queried lists.
     */
    public TodayRemindersModel(DalvedorRemindersEntity dalvedorRemindersEntity, List<DalvedorReminderUsersEntity> reminderUsersEntities,
                               List<DalvedorReminderGroupsEntity> reminderGroupsEntities, List<ExcludedRemindersEntity> excludedRemindersEntities) {
        this.dalvedorRemindersEntity = dalvedorRemindersEntity;
        this.dalvedorReminderUsers = reminderUsersEntities;
        this.dalvedorReminderGroups = reminderGroupsEntities;
        this.excludedReminders = excludedRemindersEntities;
    }

    /**
     * Builds a copy whose reminder, user and group rows are new objects made by the entity copy
     * constructors, each user and group row tied to the copied reminder's PKDalvedorReminder;
     * excludedReminders stays the empty list from the no-arg constructor and displayName is not
     * carried over.
     */
    @Override
    public TodayRemindersModel clone() {

        TodayRemindersModel newModel = new TodayRemindersModel();
        newModel.dalvedorRemindersEntity = new DalvedorRemindersEntity(dalvedorRemindersEntity);
        newModel.dalvedorReminderUsers = new ArrayList<>();
        String pkReminder = newModel.dalvedorRemindersEntity.PKDalvedorReminder;
        for (DalvedorReminderUsersEntity oldEntity : dalvedorReminderUsers) {
            DalvedorReminderUsersEntity newEntity = new DalvedorReminderUsersEntity(oldEntity, pkReminder);
            newModel.dalvedorReminderUsers.add(newEntity);
        }
        for (DalvedorReminderGroupsEntity oldEntity : dalvedorReminderGroups) {
            DalvedorReminderGroupsEntity newEntity = new DalvedorReminderGroupsEntity(oldEntity, pkReminder);
            newModel.dalvedorReminderGroups.add(newEntity);
        }

        return newModel;
    }

    /**
     * Orders by parsed start date using DateUtils' shared format; if either string fails to parse,
     * the stack trace is printed and the two models compare as equal (0).
     */
    @Override
    public int compareTo(TodayRemindersModel o) {

        try {
            return DateUtils.Companion.getDateFormat().parse(this.dalvedorRemindersEntity.DalvedorReminderStartDate)
                    .compareTo(DateUtils.Companion.getDateFormat().parse(o.dalvedorRemindersEntity.DalvedorReminderStartDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the entity and then the three lists in the order the Parcel constructor reads them
     * back; displayName is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(dalvedorRemindersEntity, flags);
        dest.writeTypedList(dalvedorReminderUsers);
        dest.writeTypedList(dalvedorReminderGroups);
        dest.writeTypedList(excludedReminders);
    }


    /**
     * Turns an offset in minutes into a title and a phrase. Positive values keep the delay title;
     * zero and negative values take the advance title and are made positive first. Up to 15
     * minutes the phrase names the minutes, so -10 gives the advance prefix plus 10 minutes.
     * Longer offsets are reduced to whole hours or days below.
     */
    public static BinaryValues<String, String> getAdvanceTimeDisplayName(int advanceTime) {

        String title = "提醒推迟：";
        String content = "";
        // Zero also takes this branch, so the start-time phrase below is returned with the advance
        // title.
        if (advanceTime <= 0) {
            advanceTime = -advanceTime;
            title = "提醒提前：";
            content = "提前";
        }

        if (advanceTime == 0) {
            return new BinaryValues<>(title, "提醒开始时");
        }
        if (advanceTime <= 15) {
            return new BinaryValues<>(title, content + advanceTime + "分钟");
        }

        // From 16 to 480 minutes; hour = advanceTime / 60 with integer division, so 45 gives 0 and
        // the fixed 30-minute phrase, which replaces content and drops the advance prefix, while
        // 90 gives 1 hour and 120 gives 2 hours.
        if (advanceTime <= 60 * 8) {
            int hour = advanceTime / 60;
            if (hour == 0) {
                content = "30分钟";
            } else {
                content += hour + "小时";
            }
            return new BinaryValues<>(title, content);
        }

        // Above 480 minutes; day = advanceTime / 1440, so 600 gives 0 and the half-day phrase, and
        // 2880 gives 2 days.
        int day = advanceTime / (60 * 24);
        if (day == 0) content = "半天";
        else content += day + "天";

        return new BinaryValues<>(title, content);
    }

    /**
     * The class-wide lock, shared with createReminderInstance, keeps two syncs from interleaving
     * their deletes and inserts of instance rows. Any exception is printed and turns into an empty
     * list, but DAO writes that finished before it stay in the database.
     */
    public static synchronized List<TodayRemindersModel> saveToLocal(ReminderResponse reminderResponse) {

        try {

            List<DalvedorRemindersEntity> dalvedorReminders = reminderResponse.reminders;
            List<DalvedorReminderGroupsEntity> reminderGroups = reminderResponse.reminderGroups;
            List<DalvedorReminderUsersEntity> reminderUsers = reminderResponse.reminderUsers;
            List<ExcludedRemindersEntity> excludedReminders = reminderResponse.excludedReminders;


            // Must run before the inserts: it removes out-of-range reminders from the response
            // list itself, so they are neither stored nor expanded into instances.
            validateReminder(dalvedorReminders);

            DaoSession session = SQLiteManager.getDaoSession();

            // Each call is its own greenDAO transaction that replaces rows with the same key; the
            // related rows are stored before the models are built because
            // getTodayRemindersModelByReminders reads them back from the database.
            session.getDalvedorRemindersEntityDao().insertOrReplaceInTx(dalvedorReminders);
            session.getDalvedorReminderGroupsEntityDao().insertOrReplaceInTx(reminderGroups);
            session.getDalvedorReminderUsersEntityDao().insertOrReplaceInTx(reminderUsers);
            session.getExcludedRemindersEntityDao().insertOrReplaceInTx(excludedReminders);

            // Built from stored rows rather than the response lists, so a model also picks up
            // users, groups and exclusions saved by earlier syncs.
            List<TodayRemindersModel> result = getTodayRemindersModelByReminders(dalvedorReminders);

            // For each reminder, the current user's old instances are deleted and regenerated from
            // the model.
            for (TodayRemindersModel todayRemindersModel : result) {
                createReminderInstance(todayRemindersModel);
            }
            // The row version is saved only after all instances are built; an exception earlier
            // skips this line, so the stored sync version is not advanced.
            SQLiteManager.saveTableLastSyncTime("RemindersLastSyncTime", String.valueOf(reminderResponse.rowVersion));


            // Runs last because it updates and deletes instance rows the loop above has just
            // created; it works only from the user and exclusion rows of this response.
            closeReminderInstance(reminderUsers, excludedReminders);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }


    }


    /**
     * Removes entries in place through the iterator, so the caller's list is shortened. A reminder
     * is dropped when its start lies before the lower bound, after the upper bound, or when its
     * repeat type is negative.
     */
    private static void validateReminder(List<DalvedorRemindersEntity> dalvedorReminders) {
        Iterator<DalvedorRemindersEntity> it = dalvedorReminders.iterator();
        Calendar start = DateUtils.Companion.formatDateToCalendar(DEFAULT_DATE);
        Calendar end = DateUtils.Companion.formatDateToCalendar("2100-01-01 00:00:00");
        while (it.hasNext()) {
            DalvedorRemindersEntity entity = it.next();
            Calendar c = DateUtils.Companion.formatDateToCalendar(entity.DalvedorReminderStartDate);
            if (c.before(start) || c.after(end) || entity.getRepeatType() < 0) it.remove();

        }
    }

    /**
     * Runs three queries per reminder (users, groups and exclusions by PKDalvedorReminder), so n
     * reminders cost 3n queries; the result keeps the input order.
     */
    private static List<TodayRemindersModel> getTodayRemindersModelByReminders(List<DalvedorRemindersEntity> reminders) {
        DaoSession session = SQLiteManager.getDaoSession();

        DalvedorReminderUsersEntityDao dalvedorReminderUsersEntityDao = session.getDalvedorReminderUsersEntityDao();
        DalvedorReminderGroupsEntityDao dalvedorReminderGroupsEntityDao = session.getDalvedorReminderGroupsEntityDao();
        ExcludedRemindersEntityDao excludedRemindersEntityDao = session.getExcludedRemindersEntityDao();
        List<TodayRemindersModel> resultTmp = new LinkedList<>();
        for (int i = 0; i < reminders.size(); i++) {
            TodayRemindersModel itm = new TodayRemindersModel();
            DalvedorRemindersEntity f_itm = reminders.get(i);
            List<DalvedorReminderUsersEntity> userList = dalvedorReminderUsersEntityDao.queryBuilder().where(DalvedorReminderUsersEntityDao.Properties.PKDalvedorReminder.eq(f_itm.PKDalvedorReminder)).list();
            List<DalvedorReminderGroupsEntity> group_indstl = dalvedorReminderGroupsEntityDao.queryBuilder().where(DalvedorReminderGroupsEntityDao.Properties.PKDalvedorReminder.eq(f_itm.PKDalvedorReminder)).list();
            List<ExcludedRemindersEntity> excluded_indstl = excludedRemindersEntityDao.queryBuilder().where(ExcludedRemindersEntityDao.Properties.PKDalvedorReminder.eq(f_itm.PKDalvedorReminder)).list();
            itm.dalvedorRemindersEntity = f_itm;
            itm.dalvedorReminderUsers = userList;
            itm.dalvedorReminderGroups = group_indstl;
            itm.excludedReminders = excluded_indstl;
            resultTmp.add(itm);
        }

        return resultTmp;
    }

    /**
     * Expands one reminder into instance rows for the current user. Each instance keeps the
     * original length: sep is end minus start in milliseconds, and each new end is the new start
     * plus sep. Repeat type 0 writes exactly one instance; other types step the start with
     * calendarIncrease while isInstanceInPeriod holds. A reminder with DeleteStatus 1 only loses
     * its old instances.
     */
    public static synchronized void createReminderInstance(TodayRemindersModel itm) {

        // 删除以前的实例
        deleteExistReminderInstance(itm.dalvedorRemindersEntity.PKDalvedorReminder);


        // 提醒被删除，就不产生实例了
        if (itm.dalvedorRemindersEntity.DeleteStatus == 1) {
            return;
        }

        DalvedorRemindersInstanceEntityDao dao = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao();

        DalvedorRemindersEntity reminder = itm.dalvedorRemindersEntity;


        // originStart stays unchanged so month and year steps can restore the original day of
        // month; calendarStart is the copy that moves.
        Calendar originStart = DateUtils.Companion.formatDateToCalendar(reminder.DalvedorReminderStartDate);
        long sep = DateUtils.Companion.formatDateToCalendar(reminder.DalvedorReminderEndDate).getTimeInMillis() - originStart.getTimeInMillis();

        Calendar calendarStart = DateUtils.Companion.formatDateToCalendar(reminder.DalvedorReminderStartDate);
        Calendar calendarEnd = DateUtils.Companion.formatDateToCalendar(reminder.DalvedorReminderEndDate);
        Calendar repeatEnd = DateUtils.Companion.formatDateToCalendar(reminder.RepeatReminderEndDate);


        // The current user's row, if any, supplies the reminded flag and close date copied into
        // every instance of this reminder.
        DalvedorReminderUsersEntity remindUserRelatedToMe = itm.getRemindUserRelatedToMe();
        Calendar closeStart = null;
        if (remindUserRelatedToMe != null && !isDefaultDate(remindUserRelatedToMe.ReminderCloseStartDate)) {
            closeStart = DateUtils.Companion.formatDateToCalendar(remindUserRelatedToMe.ReminderCloseStartDate);

        }

        // A non-repeating reminder enters once even when its start is past the repeat end, and the
        // break below ends it. For a weekly reminder starting on day 1 at 09:00 with a repeat end
        // on day 15 at 08:00, instances fall on days 1, 8 and 15 (same day counts), and day 22
        // stops the loop.
        while (isInstanceInPeriod(calendarStart, repeatEnd, closeStart) || reminder.RepeatType == 0) {
            String instanceStartDateStr = DateUtils.Companion.formatCalendarToDate(calendarStart);

            DalvedorRemindersInstanceEntity instance = new DalvedorRemindersInstanceEntity();
            instance.setInstanceStartDate(instanceStartDateStr);
            instance.setInstanceEndDate(DateUtils.Companion.formatCalendarToDate(calendarEnd));
            instance.setDalvedorReminderContent(reminder.DalvedorReminderContent);
            instance.setPKDalvedorReminder(reminder.PKDalvedorReminder);
            instance.setReminderType(reminder.DalvedorReminderType);
            // Instances belong to the signed-in user, which is the key the delete and most read
            // queries filter on.
            instance.setPKUser(Session.getPKUser());

            instance.setRepeatType(reminder.RepeatType);
            instance.setPkObject(reminder.PKObject);
            instance.setPkCreator(reminder.PKCreator);
            if (remindUserRelatedToMe != null) {
                instance.setReminded(remindUserRelatedToMe.IsReminded);
                instance.setReminderCloseStartDate(remindUserRelatedToMe.ReminderCloseStartDate);
            } else {
                if (reminder.RepeatType == 0) {
                    instance.setReminderCloseStartDate(reminder.DalvedorReminderEndDate);
                } else {
                    instance.setReminderCloseStartDate(reminder.RepeatReminderEndDate);
                }
            }

            // insertOrReplace writes each instance as soon as it is built, outside a single
            // transaction.
            dao.insertOrReplace(instance);
            if (reminder.RepeatType == 0) {
                break;
            } else {
                // Both calendars advance together: the start moves by one period and the end is
                // kept sep milliseconds after it.
                calendarIncrease(reminder.RepeatType, calendarStart, originStart);
                calendarEnd.setTimeInMillis(calendarStart.getTimeInMillis() + sep);
            }

        }


    }

    /**
     * 按提醒人员的设置关闭本地提醒实例，并处理被排除的实例。
     */
    private static void closeReminderInstance(List<DalvedorReminderUsersEntity> remindList, List<ExcludedRemindersEntity> excludedList) {
        if (remindList.size() > 0) {

            for (DalvedorReminderUsersEntity e : remindList) {

                // When IsReminded is true, the close date is real and the row belongs to the
                // current user, instances starting at or after the close date are muted;
                // strftime('%s') turns both strings into Unix seconds, so the comparison is by
                // time, not text. When IsReminded is false, every instance of that reminder for
                // the current user is muted.
                if (e.getIsReminded()) {

                    if (isDefaultDate(e.ReminderCloseStartDate)) {
                        continue;
                    }
                    if (!TextUtils.equals(e.PKUser, Session.getPKUser())) {
                        continue;
                    }


                    //把ReminderCloseStartDate之后的实例提醒关闭
                    SQLiteManager.getDaoSession().getDatabase().execSQL("update DalvedorRemindersInstance set IsReminded=0 where PKDalvedorReminder=?"
                            + " and PKUser=? and "
                            + "strftime('%s', InstanceStartDate) >= strftime('%s', ?)",
                            new Object[]{e.PKDalvedorReminder, e.PKUser, e.ReminderCloseStartDate});


                } else {
                    if (TextUtils.equals(e.PKUser, Session.getPKUser())) {
                        //本地提醒实例关闭
                        SQLiteManager.getDaoSession().getDatabase().execSQL("update DalvedorRemindersInstance set IsReminded=0 where PKDalvedorReminder=? and PKUser=?",
                                new Object[]{e.PKDalvedorReminder, e.PKUser});
                    }

                }

            }
        }
        //处理删除的实例
        if (excludedList.size() > 0) {

            // Each exclusion matches instances whose start contains the first ten characters of
            // ExcludedDate, the date part of a yyyy-MM-dd string, for the same reminder and the
            // current user; only the first matching row is changed, and an ExcludedDate shorter
            // than ten characters throws, which saveToLocal catches.
            for (ExcludedRemindersEntity e : excludedList) {

                Cursor cursor = SQLiteManager.getDaoSession().getDatabase().rawQuery("select _id from DalvedorRemindersInstance where InstanceStartDate like ? and PKDalvedorReminder=? and PKUser=?",
                        new String[]{"%" + e.ExcludedDate.substring(0, 10) + "%", e.PKDalvedorReminder, Session.getPKUser()});

                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        long _id = cursor.getLong(cursor.getColumnIndex("_id"));
                        String sql = "";
                        // Status 1 mutes the matched instance; status 2 removes it.
                        if (e.getStatus() == 1) {
                            sql = "update DalvedorRemindersInstance set IsReminded=0 where _id=" + _id;
                        } else if (e.getStatus() == 2) {
                            sql = "delete from DalvedorRemindersInstance where _id=" + _id;
                        }

                        SQLiteManager.execSQL(sql);

                    }
                }
                // The cursor is closed whether or not a row matched.
                cursor.close();

            }
        }
    }


    /**
     * True while the step start is before the repeat end or on the same calendar day, so an
     * instance on the last day counts even when its time is later than the end time; for example,
     * a repeat end at 08:00 and a start at 09:00 on that day still pass.
     */
    private static boolean isInstanceInPeriod(Calendar calendarStart, Calendar repeatEndDate, Calendar closeStart) {

        boolean sameDay = calendarStart.get(Calendar.YEAR) == repeatEndDate.get(Calendar.YEAR) &&
                calendarStart.get(Calendar.MONTH) == repeatEndDate.get(Calendar.MONTH) &&
                calendarStart.get(Calendar.DAY_OF_MONTH) == repeatEndDate.get(Calendar.DAY_OF_MONTH);

        return calendarStart.before(repeatEndDate) || sameDay;
    }

    /**
     * 重新生成提醒实例。
     *
     * @param reminderId 提醒主键
     */
    public static void reCreateReminderInstance(String reminderId) {

        // Reloads the reminder and its related rows from the database before regenerating, so
        // stored changes are picked up; a missing reminder leaves the model's entity null.
        deleteExistReminderInstance(reminderId);
        createReminderInstance(getTodayReminderModel(reminderId));
    }

    /**
     * Removes only the current user's instances of the reminder, in one greenDAO transaction;
     * other users' rows stay.
     */
    public static void deleteExistReminderInstance(String reminderId) {

        // 删除以前的实例
        DalvedorRemindersInstanceEntityDao dao = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao();
        List<DalvedorRemindersInstanceEntity> list = dao.queryBuilder().where(DalvedorRemindersInstanceEntityDao.Properties.PKDalvedorReminder.eq(reminderId), DalvedorRemindersInstanceEntityDao.Properties.PKUser.eq(Session.getPKUser())).list();
        dao.deleteInTx(list);
    }


    /**
     * Advances the calendar in place by the period of a repeat type: 1 one day, 2 one week, 3 two
     * weeks, 4 one month, 5 three months, 6 six months, 7 one year, 8 two months; other values
     * leave it unchanged. Month and year steps call correctDate to undo day-of-month clamping.
     */
    private static void calendarIncrease(int repeatType, Calendar calendar, Calendar originStartClone) {
        switch (repeatType) {
            case 1:
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                break;
            case 2:
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case 3:
                calendar.add(Calendar.WEEK_OF_YEAR, 2);
                break;
            case 4:
                calendar.add(Calendar.MONTH, 1);
                correctDate(calendar, originStartClone);
                break;
            case 5:
                calendar.add(Calendar.MONTH, 3);
                correctDate(calendar, originStartClone);
                break;
            case 6:
                calendar.add(Calendar.MONTH, 6);
                correctDate(calendar, originStartClone);
                break;
            case 7:
                calendar.add(Calendar.YEAR, 1);
                correctDate(calendar, originStartClone);
                break;
            case 8:
                calendar.add(Calendar.MONTH, 2);
                correctDate(calendar, originStartClone);
                break;
        }
    }

    /**
     * Restores the original day of month after Calendar.add clamped it, unless the result is
     * already the month's last day. For example, a start on the 31st stepped monthly lands on the
     * 28th of a 28-day month, which is that month's last day and is kept; the next step lands on
     * the 28th of a 31-day month, which is neither 31 nor the last day, so it is set back to the
     * 31st.
     */
    private static void correctDate(Calendar calendar, Calendar originStartClone) {
        int originDayOfMonth = originStartClone.get(Calendar.DAY_OF_MONTH);
        int calendarDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        if (calendarDayOfMonth != originDayOfMonth && calendarDayOfMonth != calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            calendar.set(Calendar.DAY_OF_MONTH, originDayOfMonth);
        }
    }

    /**
     * 更新提醒实例的提醒状态和关闭开始时间
     */
    public static void updateToCloseReminderInstance(DalvedorReminderUsersEntity model) {
     // The WHERE clause has only the reminder key, so every local instance of that reminder
     // changes, whatever its PKUser; the flag is formatted in as 1 or 0, and the close date and
     // key are bound as arguments.
     String sql=   String.format(Locale.CHINA,"UPDATE DalvedorRemindersInstance SET IsReminded = %d, " +
                "ReminderCloseStartDate = ? WHERE PKDalvedorReminder = ?", model.IsReminded ? 1 : 0);
        SQLiteManager.getDaoSession().getDatabase().execSQL(sql, new Object[]{model.ReminderCloseStartDate, model.PKDalvedorReminder});

    }

    /**
     * Uses SELECT * so that readEntity, starting at column offset 0, maps the columns in
     * greenDAO's entity order; rows come back with the earliest start first.
     */
    public static List<DalvedorRemindersInstanceEntity> getReminderInstance() {

        String sql = String.format(Locale.CHINA,"SELECT * FROM DalvedorRemindersInstance where PKUser='%s' ORDER BY InstanceStartDate ASC",Session.getPKUser());

        Cursor cursor = SQLiteManager.rawQuery(sql);
        List<DalvedorRemindersInstanceEntity> result = new LinkedList<DalvedorRemindersInstanceEntity>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                DalvedorRemindersInstanceEntity entity = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao().readEntity(cursor, 0);
                result.add(entity);
            }
        }
        cursor.close();
        return result;

    }
    /**
     * Same column mapping as getReminderInstance, narrowed to one PKObject and a fixed set of
     * reminder types; both keys are bound as arguments.
     */
    public static List<DalvedorRemindersInstanceEntity> getContractReminderInstance(String pkObject) {

        String sql = "SELECT * FROM DalvedorRemindersInstance where PKUser=? AND PKObject=? AND ReminderType IN (7,9,10,11,12,13) ORDER BY InstanceStartDate ASC";

        Cursor cursor = SQLiteManager.getDaoSession().getDatabase().rawQuery(sql, new String[]{Session.getPKUser(), pkObject});
        List<DalvedorRemindersInstanceEntity> result = new LinkedList<DalvedorRemindersInstanceEntity>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                DalvedorRemindersInstanceEntity entity = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao().readEntity(cursor, 0);
                result.add(entity);
            }
        }
        cursor.close();
        return result;

    }


    /**
     * Instances of one reminder for the current user, earliest start first, with the same offset-0
     * mapping.
     */
    public static List<DalvedorRemindersInstanceEntity> getReminderInstance(String PKDalvedorReminder) {

        String sql = "SELECT * FROM DalvedorRemindersInstance where PKUser=? and PKDalvedorReminder=? ORDER BY InstanceStartDate ASC";

        Cursor cursor = SQLiteManager.getDaoSession().getDatabase().rawQuery(sql, new String[]{Session.getPKUser(), PKDalvedorReminder});
        List<DalvedorRemindersInstanceEntity> result = new LinkedList<DalvedorRemindersInstanceEntity>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                DalvedorRemindersInstanceEntity entity = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao().readEntity(cursor, 0);
                result.add(entity);
            }
        }
        cursor.close();
        return result;

    }

    /**
     * unique() yields null when no reminder row has the key and throws when more than one does;
     * the related lists are empty, not null, when nothing matches.
     */
    public static TodayRemindersModel getTodayReminderModel(String PKDalvedorReminder) {
        DaoSession session = SQLiteManager.getDaoSession();
        DalvedorRemindersEntity reminder = session.getDalvedorRemindersEntityDao().queryBuilder().where(DalvedorRemindersEntityDao.Properties.PKDalvedorReminder.eq(PKDalvedorReminder)).unique();
        List<DalvedorReminderGroupsEntity> reminderGroupsEntities = session.getDalvedorReminderGroupsEntityDao().queryBuilder().where(DalvedorReminderGroupsEntityDao.Properties.PKDalvedorReminder.eq(PKDalvedorReminder)).list();
        List<DalvedorReminderUsersEntity> reminderUsersEntities = session.getDalvedorReminderUsersEntityDao().queryBuilder().where(DalvedorReminderUsersEntityDao.Properties.PKDalvedorReminder.eq(PKDalvedorReminder)).list();
        List<ExcludedRemindersEntity> excludedRemindersEntities = session.getExcludedRemindersEntityDao().queryBuilder().where(ExcludedRemindersEntityDao.Properties.PKDalvedorReminder.eq(PKDalvedorReminder)).list();
        return new TodayRemindersModel(reminder, reminderUsersEntities, reminderGroupsEntities, excludedRemindersEntities);
    }

    /**
     * Returns the first row whose PKUser equals Session's current user, or null when none does;
     * TextUtils.equals treats two nulls as equal.
     */
    public DalvedorReminderUsersEntity getRemindUserRelatedToMe() {
        for (DalvedorReminderUsersEntity e : dalvedorReminderUsers) {
            if (TextUtils.equals(e.PKUser, Session.getPKUser())) {
                return e;
            }
        }
        return null;
    }

    /**
     * 只做保存ReminderEntity用，不保存关联表(组，人)
     */
    public static void insertRemindEntity(DalvedorRemindersEntity dalvedorRemindersEntity) {

        DaoSession session = SQLiteManager.getDaoSession();
        // Replaces any row with the same key; instance rows are not touched, and
        // reCreateReminderInstance regenerates them from the stored rows.
        session.insertOrReplace(dalvedorRemindersEntity);
    }

    /**
     * Stores one reminder-user row by key; existing instances keep their old flag and close date
     * until updateToCloseReminderInstance or a regeneration changes them.
     */
    public static void insertRemindUserEntity(DalvedorReminderUsersEntity dalvedorReminderUsersEntity) {
        DaoSession session = SQLiteManager.getDaoSession();
        session.insertOrReplace(dalvedorReminderUsersEntity);
    }

    /**
     * Builds an SQL IN list from the group keys, so groups A and B give ('A','B') once the
     * trailing comma is removed. A company-wide group stops the loop and returns a result with
     * only selectCompany set and both lists cleared. Otherwise it loads the listed, not-deleted
     * departments of the current company and the listed users.
     */
    public ChooseUserDepartmentInfo getChooseUserDepartInfo() {
        ChooseUserDepartmentInfo result = new ChooseUserDepartmentInfo();

        StringBuilder deptBuilder = new StringBuilder("(");
        boolean apply = true;
        for (DalvedorReminderGroupsEntity groupsEntity : dalvedorReminderGroups) {
            //2：全体部门
            if (groupsEntity.GroupType == 2 || TextUtils.equals(groupsEntity.PKGroup, Session.getPKCompany())) {
                apply = false;
                break;
            }

            deptBuilder.append("'");
            deptBuilder.append(groupsEntity.getPKGroup());
            deptBuilder.append("',");
        }
        // With no groups, the builder holds only "(" and lastIndexOf returns -1, so nothing is
        // removed and the list becomes ().
        int lastIndex = deptBuilder.lastIndexOf(",");
        if (lastIndex > 0) {
            deptBuilder.deleteCharAt(lastIndex);
        }
        deptBuilder.append(")");

        if (!apply) {
            //应用于全公司
            result.selectCompany = true;
            result.selectedUsers.clear();
            result.selectedDepartments.clear();
            return result;
        }

        String PKCompany = Session.getPKCompany();
        String depart = deptBuilder.toString();
        List<CompanyDepartmentsEntity> departmentsEntities = SQLiteManager.queryRaw(CompanyDepartmentsEntity.class,
                "where PKCompany = '" + PKCompany + "' and DeleteStatus = 0 and PKCompanyDepartment in " + depart);
        result.selectedDepartments = new ArrayList<>(departmentsEntities);


        // User entries end in "' ," so after the last comma is removed a space stays before the
        // closing parenthesis, which SQL ignores.
        StringBuilder userBuilder = new StringBuilder("(");
        for (DalvedorReminderUsersEntity usersEntity : dalvedorReminderUsers) {
            userBuilder.append("'");
            userBuilder.append(usersEntity.PKUser);
            userBuilder.append("' ,");
        }
        int index = userBuilder.lastIndexOf(",");
        if (index > 0) {
            userBuilder.deleteCharAt(index);
        }
        userBuilder.append(")");

        List<UserModelEntity> users = UserModel.queryUserModelWhere("where PKUser in " + userBuilder.toString());
        result.selectedUsers = new ArrayList<>(users);

        result.reduceUser();
        return result;
    }

    /**
     * Sets displayName to the company-wide label as soon as any group is company-wide. Otherwise
     * it joins department names and then user names with commas. Departments here are not filtered
     * by company or delete status, and with no groups or users the name is an empty string.
     */
    public void initDisplayName() {

        StringBuilder builder = new StringBuilder();
        StringBuilder departBuilder = new StringBuilder("(");
        StringBuilder userBuilder = new StringBuilder("(");
        for (DalvedorReminderGroupsEntity groupsEntity : dalvedorReminderGroups) {
            //2：全体部门
            if (groupsEntity.GroupType == 2 ||
                    TextUtils.equals(groupsEntity.PKGroup, Session.getPKCompany())) {
                displayName = "全公司";
                return;
            }
            departBuilder.append("'");
            departBuilder.append(groupsEntity.PKGroup);
            departBuilder.append("',");
        }
        for (DalvedorReminderUsersEntity usersEntity : dalvedorReminderUsers) {
            userBuilder.append("'");
            userBuilder.append(usersEntity.PKUser);
            userBuilder.append("',");
        }
        if (departBuilder.lastIndexOf(",") > 0) {
            departBuilder.deleteCharAt(departBuilder.lastIndexOf(","));
        }
        if (userBuilder.lastIndexOf(",") > 0) {
            userBuilder.deleteCharAt(userBuilder.lastIndexOf(","));
        }

        departBuilder.append(")");
        userBuilder.append(")");


        String depart = departBuilder.toString();

        List<CompanyDepartmentsEntity> departmentsEntities = SQLiteManager.queryRaw(CompanyDepartmentsEntity.class, "where PKCompanyDepartment IN " + depart);
        List<UserModelEntity> userList = UserModel.queryUserModelWhere("where PKUser IN " + userBuilder.toString());

        for (CompanyDepartmentsEntity e : departmentsEntities) {
            builder.append(e.departmentName).append(",");
        }
        for (UserModelEntity e : userList) {
            builder.append(e.userName).append(",");
        }
        if (builder.lastIndexOf(",") > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        displayName = builder.toString();

    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the given row unchanged; only when it is null does it build a new row for the
     * current user with a random UUID key, the reminder's key, advance time and repeat end date,
     * the values true and 0, and the current time in DateUtils' date format.
     */
    public static DalvedorReminderUsersEntity checkCreateReminderUser(DalvedorRemindersEntity model, DalvedorReminderUsersEntity reminderUser) {

        if (reminderUser == null) {

            return new DalvedorReminderUsersEntity(UUID.randomUUID().toString(), Session.getPKUser(), model.PKDalvedorReminder,
                    true, DateUtils.Companion.getTimeByFormat(DateUtils.Companion.getDateFormat().toPattern()), model.AdvanceTime, 0, model.RepeatReminderEndDate);

        }
        return reminderUser;

    }

    /**
     * Returns the count of the user's active instances starting today, plus the content and start
     * of the next one. The day window runs from local midnight to the next midnight. An instance
     * counts when IsReminded is 1, its close date is the sentinel or later than now, and its end
     * is still ahead.
     */
    public static TripleValues<Integer, String, String> getLatestReminderSummary() {

        Calendar current = Calendar.getInstance();
        // Clears hours, minutes and seconds; milliseconds remain, but the yyyy-MM-dd HH:mm:ss
        // strings drop them.
        current.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        String start = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", current.getTime());
        current.add(Calendar.DAY_OF_MONTH, 1);

        String todaySql = String.format("select count(*) from DalvedorRemindersInstance where " +
                        "datetime(InstanceStartDate) >= datetime('%s') and datetime(InstanceStartDate) < datetime('%s') and " +
                        "PKUser = '%s' and IsReminded = 1 and " +
                        "(ReminderCloseStartDate = '1900-01-01 00:00:00' or datetime(ReminderCloseStartDate) > datetime(CURRENT_TIMESTAMP,'localtime')) and " +
                        "datetime(InstanceEndDate) > datetime(CURRENT_TIMESTAMP,'localtime') order by InstanceStartDate ASC",
                start, DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", current.getTime()), Session.getPKUser());

        Cursor cursor = SQLiteManager.rawQuery(todaySql);
        int todayReminder = 0;
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            todayReminder = cursor.getInt(0);
        }
        cursor.close();

        // Earliest matching instance from today's midnight onward, with no upper bound; its
        // content and start are used only when the entity reports it is not closed.
        String sql = String.format("select * from DalvedorRemindersInstance where datetime(InstanceStartDate) >= datetime('%s') and " +
                        "PKUser = '%s' and IsReminded = 1 and (ReminderCloseStartDate = '1900-01-01 00:00:00' or datetime(ReminderCloseStartDate) > datetime(CURRENT_TIMESTAMP,'localtime')) and " +
                        "datetime(InstanceEndDate) > datetime(CURRENT_TIMESTAMP,'localtime') order by InstanceStartDate ASC limit 1",
                start,
                Session.getPKUser());

        Cursor cursor1 = SQLiteManager.rawQuery(sql);

        String content = "";
        String date = "";
        if (cursor1.getCount() > 0 && cursor1.moveToFirst()) {
            boolean instanceClosed = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao().readEntity(cursor1, 0).isInstanceClosed();
            if (!instanceClosed) {
                content = cursor1.getString(cursor1.getColumnIndex("DalvedorReminderContent"));
                date = cursor1.getString(cursor1.getColumnIndex("InstanceStartDate"));
            }
        }
        cursor1.close();

        // Fallback when nothing open was found: the earliest instance ending after now with
        // IsReminded 1, ignoring the close date; both strings stay empty if no row matches.
        if (TextUtils.isEmpty(content)) {
            String sql2 = String.format("select DalvedorReminderContent, InstanceStartDate from DalvedorRemindersInstance where datetime(InstanceEndDate) > datetime('%s') and " +
                            "IsReminded = 1 and PKUser = '%s' order by InstanceStartDate ASC limit 1",
                    DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().getTime()), Session.getPKUser());
            Cursor cursor2 = SQLiteManager.rawQuery(sql2);
            if (cursor2.getCount() > 0 && cursor2.moveToFirst()) {
                content = cursor2.getString(cursor2.getColumnIndex("DalvedorReminderContent"));
                date = cursor2.getString(cursor2.getColumnIndex("InstanceStartDate"));
            }
            cursor2.close();
        }

        return new TripleValues<>(todayReminder, content, date);
    }

    /**
     * The window here runs from now to the same time tomorrow, not the calendar day, and also
     * requires SmsSendStatus 0. Only the first row by start is read, so the list holds at most one
     * instance, and none when that instance is closed.
     */
    public static List<DalvedorRemindersInstanceEntity> getTodayLastRemindersInstanceEntity() {
        Calendar current = Calendar.getInstance();

        String start = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", current.getTime());
        current.add(Calendar.DAY_OF_MONTH, 1);

        String todaySql = String.format("select * from DalvedorRemindersInstance where " +
                        "datetime(InstanceStartDate) >= datetime('%s') and datetime(InstanceStartDate) < datetime('%s') and " +
                        "PKUser = '%s' and IsReminded = 1 and SmsSendStatus = 0 and" +
                        " (ReminderCloseStartDate = '1900-01-01 00:00:00' or datetime(ReminderCloseStartDate) > datetime(CURRENT_TIMESTAMP,'localtime')) and " +
                        "datetime(InstanceEndDate) > datetime(CURRENT_TIMESTAMP,'localtime') order by InstanceStartDate ASC",
                start, DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", current.getTime()), Session.getPKUser());

        List<DalvedorRemindersInstanceEntity> result = new ArrayList<>();
        Cursor cursor = SQLiteManager.rawQuery(todaySql);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            DalvedorRemindersInstanceEntity instanceEntity = SQLiteManager.getDaoSession().getDalvedorRemindersInstanceEntityDao().readEntity(cursor, 0);
            if (!instanceEntity.isInstanceClosed()) {
                result.add(instanceEntity);
            }

        }

        cursor.close();
        return result;
    }

    /**
     * True only for a non-empty string that starts with the sentinel day; null or empty returns
     * false, so callers treat such values as real dates.
     */
    private static boolean isDefaultDate(String ReminderCloseStartDate) {
        return !TextUtils.isEmpty(ReminderCloseStartDate) && ReminderCloseStartDate.startsWith("1900-01-01");
    }


    @Override
    public String toString() {
        // Needs dalvedorRemindersEntity to be set; a model from the no-arg constructor has it
        // null.
        return dalvedorRemindersEntity.toString() + '\n';
    }

    /**
     * Labels for the repeat codes stepped in calendarIncrease; 0 and any other code get the
     * no-repeat label.
     */
    public static String getRemindRepeat(int repeatType) {
        switch (repeatType) {
            case 1:
                return "每天";
            case 2:
                return "每周";
            case 3:
                return "每双周";
            case 4:
                return "每月";
            case 5:
                return "每3个月";
            case 6:
                return "每6个月";
            case 7:
                return "每年";
            case 8:
                return "每2个月";
            default:
                break;
        }
        return "不重复";

    }
}
