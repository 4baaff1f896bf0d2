/*
 * Mirrors the app's reminder entities into the Android system calendar, inside one local calendar
 * account named from the module config. Each public write first checks calendar read and write
 * permission and returns without doing anything if it is missing. It then finds this account's
 * calendar id, creating the calendar the first time. Every event stores the reminder's primary key
 * in SYNC_DATA1, and later updates, deletes and period splits find events by that key, so events
 * are written through the sync-adapter URI. Repeating reminders get an RRULE built from the repeat
 * type and an end date, and each event gets an alert reminder.
 */
package com.dalvedor.module.sdk.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderUsersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity;
import com.zyq.easypermission.EasyPermissionHelper;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * @describe 系统日历管理
 */
public class CalendarHelper {
    /**
     * Used only to read the theme colour resource when the calendar is created.
     */
    private Context mContext;
    //重复日程未设置结束日期时默认持续的年数
    private static final int UNTIL_DATE_PERIOD = 2;

    //日历账户信息
    private final String CALENDARS_NAME = Constants.INSTANCE.getModuleConfig().getAppName() + "日程管理";
    private final String CALENDARS_DISPLAY_NAME = Constants.INSTANCE.getModuleConfig().getAppName();
    /**
     * Same text as CALENDARS_NAME. Together with the account type it selects this module's
     * calendar in every lookup, delete and sync-adapter URI, so changing it makes earlier
     * calendars invisible to getCalendarId, which would then create a new one.
     */
    private final String CALENDARS_ACCOUNT_NAME = Constants.INSTANCE.getModuleConfig().getAppName() + "日程管理";
    /**
     * A local account type, so the calendar is stored on the device and tied to no synced account.
     */
    private final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    // 针对系统日历的操作类
    private ContentResolver contentResolver;

    /**
     * The resolver is taken once here, and every calendar query, insert, update and delete below
     * goes through it.
     */
    public CalendarHelper(Context context) {
        this.mContext = context;
        contentResolver = context.getContentResolver();
    }

    /**
     * 创建本地日历账户
     */
    private long createDalvedorCalendarAccount() {
        // Inserts a visible, event-syncing calendar row for this module's local account and
        // returns its new id, or -1 if the provider returns no URI.
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, mContext.getResources().getColor(R.color.theme_color));
        // Root access level gives the app full rights over events in this calendar.
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_ROOT);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Allowed methods are stored as a comma-separated list. It includes METHOD_ALERT, the only
        // method addCalendarReminder uses.
        values.put(CalendarContract.Calendars.ALLOWED_REMINDERS, CalendarContract.Reminders.METHOD_ALERT + "," + CalendarContract.Reminders.METHOD_EMAIL + "," + CalendarContract.Reminders.METHOD_ALARM);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // The provider accepts new Calendars rows only from a sync adapter for the named account,
        // hence the three query parameters on the insert URI.
        Uri result = contentResolver.insert(
                calendarUri.buildUpon()
                        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                        .build()
                , values);

        // The new calendar id is the trailing id segment of the returned row URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 获取本地账户ID
     */
    private int getExistDalvedorCalendarAccount() {
        // Looks up this account's calendar by account name and type and returns its _ID. It
        // returns -1 when there is none or the query throws.
        String[] projection = new String[]{
                CalendarContract.Calendars._ID
        };

        String selection =
                "(" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND ("
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?)";

        String[] selectionArgs = new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                // If several calendars match, only the first row's id is used.
                cursor.moveToFirst();
                int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                return id;
            }
        } catch (Exception e) {
            // Any query failure is printed and treated as "no calendar", which makes getCalendarId
            // try to create one.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Negates EasyPermissionHelper's check for READ_CALENDAR together with WRITE_CALENDAR.
     */
    private boolean notHasPermission() {
        return !EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Deletes the Calendars rows matching this module's account name and type, with no permission
     * check.
     */
    public void deleteAllCalendar() {
        String selection =
                "(" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND ("
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?)";

        String[] selectionArgs = new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE};

        contentResolver.delete(CalendarContract.Calendars.CONTENT_URI, selection, selectionArgs);
    }

    public void insert(DalvedorRemindersEntity dalvedorReminder) {
        if (notHasPermission()) {
            return;
        }

        // This can still be -1 if creation failed, and the value is passed on unchanged.
        long calId = getCalendarId();

        addCalendarEventWithLastDate(calId, dalvedorReminder, null);
    }

    /**
     * Inserts one event and its alert reminder. A null lastDate builds the reminder's own repeat
     * range. A non-null date makes a repeating event end the day before that date (see
     * createContentValues).
     */
    private void addCalendarEventWithLastDate(long calId, DalvedorRemindersEntity dalvedorReminder, String lastDate) {
        ContentValues cv = createContentValues(calId, dalvedorReminder, lastDate);

        // The sync-adapter URI is needed because SYNC_DATA1 is a sync column that only a sync
        // adapter may write.
        Uri newEvent = contentResolver.insert(asSyncAdapter(CalendarContract.Events.CONTENT_URI), cv);

        if (newEvent != null) {
            // 事件提醒的设定
            String lastPathSegment = newEvent.getLastPathSegment();
            if (lastPathSegment != null) {
                // The event id is the URI's last segment. Integer.parseInt throws on a non-numeric
                // segment or one beyond int range.
                long id = Integer.parseInt(lastPathSegment);
                // The sign is dropped, so an AdvanceTime of -30 and one of 30 both give an alert
                // 30 minutes before the start.
                addCalendarReminder(id, Math.abs(dalvedorReminder.AdvanceTime));
            }
        }
    }

    /**
     * Adds one alert-type reminder row to the event, firing the given number of minutes before the
     * start.
     */
    private void addCalendarReminder(long eventId, int minutes) {
        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Reminders.EVENT_ID, eventId);
        //事件提前minutes分钟有提醒
        cv.put(CalendarContract.Reminders.MINUTES, minutes);
        cv.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, cv);
    }


    /**
     * Returns the existing calendar id, or creates the calendar when the lookup gives a negative
     * id.
     */
    private long getCalendarId() {
        long calId = getExistDalvedorCalendarAccount();
        if (calId < 0) {
            calId = createDalvedorCalendarAccount();
        }

        return calId;
    }

    /**
     * Syncs one reminder into the calendar. If an event with its key exists, it is deleted when
     * DeleteStatus is 1, or else rewritten and its reminder minutes updated. If no event exists, a
     * new one is inserted.
     */
    public void updateCalendarEvent(DalvedorRemindersEntity dalvedorReminder, DalvedorReminderUsersEntity dalvedorReminderUsersEntity) {
        if (notHasPermission()) {
            return;
        }

        long calId = getCalendarId();

        String selection = "(" + CalendarContract.Events.SYNC_DATA1 + " = ?)";
        String[] selectionArgs = {dalvedorReminder.PKDalvedorReminder};
        String[] projection = new String[]{
                CalendarContract.Events._ID
        };
        // Events are matched by the reminder's primary key stored in SYNC_DATA1.
        Cursor cursor = contentResolver.query(asSyncAdapter(CalendarContract.Events.CONTENT_URI), projection, selection, selectionArgs, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first matching event's id is used for the reminder update.
            long eventId = cursor.getLong(0);
            cursor.close();

            if (dalvedorReminder.getDeleteStatus() == 1) {
                //删除事件
                deleteEventBy(dalvedorReminder);
            } else {
                // A null next-start date is passed, so the repeat range is rebuilt from
                // RepeatReminderEndDate or the two-year default.
                ContentValues cv = createContentValues(calId, dalvedorReminder, null);
                // The update uses the same key selection, so it rewrites every event row that
                // carries this reminder's key.
                contentResolver.update(asSyncAdapter(CalendarContract.Events.CONTENT_URI), cv, selection, selectionArgs);
                // A per-user advance time, when supplied, takes the place of the reminder's own
                // value.
                if (dalvedorReminderUsersEntity != null) {
                    //事件提醒的设定
                    updateCalendarReminder(eventId, dalvedorReminderUsersEntity.getAdvanceTime());
                } else {
                    //事件提醒的设定
                    updateCalendarReminder(eventId, dalvedorReminder.getAdvanceTime());
                }
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            //创建日程
            addCalendarEventWithLastDate(calId, dalvedorReminder, null);
        }
    }

    /**
     * Marks the URI as a sync-adapter call for this module's local account, which lets the
     * provider accept writes to sync columns.
     */
    private Uri asSyncAdapter(Uri uri) {
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
    }

    /**
     * Sets the reminder minutes on every reminder row of the event after dropping the sign. If the
     * event has no reminder row, it adds an alert instead.
     */
    private void updateCalendarReminder(long eventId, int minutes) {
        minutes = Math.abs(minutes);
        String reminderSelection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
        String[] reminderSelectionArgs = {String.valueOf(eventId)};
        String[] reminderProjection = {CalendarContract.Reminders._ID};
        Cursor reminderCursor = contentResolver.query(CalendarContract.Reminders.CONTENT_URI, reminderProjection, reminderSelection, reminderSelectionArgs, null);
        // The cursor only tests whether reminder rows exist. The update then targets all rows for
        // the event id.
        if (reminderCursor != null && reminderCursor.getCount() > 0) {
            reminderCursor.moveToFirst();
            reminderCursor.close();
            ContentValues reminderValues = new ContentValues();
            reminderValues.put(CalendarContract.Reminders.MINUTES, minutes);
            contentResolver.update(CalendarContract.Reminders.CONTENT_URI,
                    reminderValues,
                    reminderSelection,
                    reminderSelectionArgs);
        } else {
            if (reminderCursor != null) {
                reminderCursor.close();
            }
            addCalendarReminder(eventId, minutes);
        }
    }

    /**
     * Builds the Events row for a reminder: calendar id, SYNC_DATA1 key, title, start and end
     * times, alarm flag and time zone, plus an RRULE when RepeatType is non-zero. nextStartDate
     * selects how the repeat ends.
     */
    private ContentValues createContentValues(long calId, DalvedorRemindersEntity dalvedorReminder, String nextStartDate) {
        Calendar startCalendar = Calendar.getInstance();
        // Parses the start date with the shared DateUtils format. This calendar is only used for
        // the two-year default end.
        startCalendar.setTime(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), dalvedorReminder.DalvedorReminderStartDate));

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.SYNC_DATA1, dalvedorReminder.PKDalvedorReminder);
        values.put(CalendarContract.Events.TITLE, dalvedorReminder.DalvedorReminderContent);
        values.put(CalendarContract.Events.EVENT_LOCATION, "");
        values.put(CalendarContract.Events.DESCRIPTION, "");
        // Both start and end come from the reminder's date strings, converted by DateUtils in the
        // same format.
        values.put(CalendarContract.Events.DTSTART, DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateFormat(), dalvedorReminder.DalvedorReminderStartDate));
        values.put(CalendarContract.Events.DTEND, DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateFormat(), dalvedorReminder.DalvedorReminderEndDate));
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());


        //判断是否为重复性日程
        int repeatType = dalvedorReminder.RepeatType;
        // RepeatType 0 means a single event, and no RRULE is written. A non-zero type not known to
        // getRemindRepeatRule stores an empty RRULE.
        if (repeatType != 0) {
            Calendar lastDateCalendar;
            String rRule;
            // When a next start date is given, the series is cut off: LAST_DATE and UNTIL both
            // become the day before that date.
            if (!TextUtils.isEmpty(nextStartDate)) {
                //重复日程的下个事件创建
                Calendar nextStartCalendar = DateUtils.Companion.formatDateToCalendar(nextStartDate);
                //结束日期设置为比选中的startDate少1天
                nextStartCalendar.add(Calendar.DATE, -1);
                values.put(CalendarContract.Events.LAST_DATE, nextStartCalendar.getTimeInMillis());
                rRule = getRemindRepeatRule(repeatType, DateUtils.Companion.formatDateToCalendar(dalvedorReminder.DalvedorReminderStartDate), nextStartCalendar);
            } else {
                //重复日程的第一个事件创建
                if (TextUtils.isEmpty(dalvedorReminder.RepeatReminderEndDate)) {
                    // lastDateCalendar is the same object as startCalendar, so both are shifted;
                    // startCalendar is not read afterwards. For a start on the 10th of a month,
                    // the series ends on the 9th of that month two years later.
                    lastDateCalendar = startCalendar;
                    //结束日期设置为开始日期后的两年
                    lastDateCalendar.add(Calendar.YEAR, UNTIL_DATE_PERIOD);
                    //再减去1天
                    lastDateCalendar.add(Calendar.DATE, -1);

                    rRule = getRemindRepeatRule(repeatType, DateUtils.Companion.formatDateToCalendar(dalvedorReminder.DalvedorReminderStartDate), lastDateCalendar);
                } else {
                    // An explicit RepeatReminderEndDate is used as the UNTIL date unchanged.
                    lastDateCalendar = DateUtils.Companion.formatDateToCalendar(dalvedorReminder.RepeatReminderEndDate);

                    rRule = getRemindRepeatRule(repeatType, DateUtils.Companion.formatDateToCalendar(dalvedorReminder.DalvedorReminderStartDate), lastDateCalendar);
                }
            }


            values.put(CalendarContract.Events.RRULE, rRule);

            LogUtil.d("RRULE is " + rRule);
        }

        return values;
    }

    /**
     * Ends the current stretch of a repeating reminder. It deletes the reminder's events and
     * inserts a fresh one whose series stops the day before nextStartDate.
     */
    public void closeEventInPeriod(DalvedorRemindersEntity dalvedorReminder, String nextStartDate) {
        if (notHasPermission()) {
            return;
        }

        long calId = getCalendarId();
        //删除老的日程信息，并创建新的日程信息
        deleteEventBy(dalvedorReminder);

        addCalendarEventWithLastDate(calId, dalvedorReminder, nextStartDate);
    }

    /**
     * Returns the _ID of the first event carrying the reminder's key, or -1 when none is found or
     * reading it throws.
     */
    private long queryEventBy(DalvedorRemindersEntity dalvedorReminder) {
        // 查询创建好的日程事件
        String selection = "(" + CalendarContract.Events.SYNC_DATA1 + " = ?)";
        String[] projection = new String[]{
                CalendarContract.Events._ID
        };
        String[] args = new String[]{dalvedorReminder.PKDalvedorReminder};
        Cursor cursor = contentResolver.query(asSyncAdapter(CalendarContract.Events.CONTENT_URI), projection, selection, args, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                return cursor.getLong(0);
            } catch (Exception e) {
                return -1;
            } finally {
                // The finally block closes the cursor on the found path, including when getLong
                // throws.
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return -1;
    }

    /**
     * Removes the reminder's events only after queryEventBy confirms at least one exists.
     */
    public void deleteEventBy(DalvedorRemindersEntity dalvedorReminder) {
        if (notHasPermission()) {
            return;
        }

        long eventId = queryEventBy(dalvedorReminder);
        if (eventId > 0) {
            // Deletes through the plain Events URI, matching every event with this key, not only
            // the id found above.
            contentResolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.SYNC_DATA1 + "=?", new String[]{dalvedorReminder.PKDalvedorReminder});
        }
    }

    /**
     * Maps RepeatType to an RFC 5545 rule: 1 is daily, 2 weekly, 3 every two weeks, 4/8/5/6
     * monthly every 1/2/3/6 months, and 7 yearly. Each rule ends at dtEnd, and any other type
     * gives an empty string.
     */
    private String getRemindRepeatRule(int repeatType, Calendar dtStart, Calendar dtEnd) {
        // UNTIL is formatted from dtEnd with the DateUtils UTC formatter. dtStart is read only for
        // the monthly day-31 check.
        String UNTIL = ";UNTIL=" + DateUtils.Companion.getUTCFormat().format(dtEnd.getTime());
        String INTERVAL = "";
        switch (repeatType) {
            case 2:
                return "FREQ=WEEKLY;INTERVAL=1" + UNTIL;
            case 3:
                return "FREQ=WEEKLY;INTERVAL=2" + UNTIL;
            case 4:
            case 5:
            case 6:
            case 8:
                if (repeatType == 4) {
                    INTERVAL = "1";
                }

                if (repeatType == 5) {
                    INTERVAL = "3";
                }

                if (repeatType == 6) {
                    INTERVAL = "6";
                }

                if (repeatType == 8) {
                    INTERVAL = "2";
                }

                if (dtStart.get(Calendar.DATE) == 31) {
                    // BYSETPOS=-1 across all seven weekdays picks the last day of each month, so a
                    // series starting on the 31st still falls in 30-day months and February.
                    return "FREQ=MONTHLY;BYSETPOS=-1;BYDAY=SU,MO,TU,WE,TH,FR,SA;INTERVAL=" + INTERVAL + UNTIL;
                } else {
                    // Plain monthly repeats keep DTSTART's day of month. Under RFC 5545, months
                    // lacking that day (for example the 30th in February) get no occurrence.
                    return "FREQ=MONTHLY;INTERVAL=" + INTERVAL + UNTIL;
                }
            case 7:
                return "FREQ=YEARLY;INTERVAL=1" + UNTIL;
            case 1:
                return "FREQ=DAILY;INTERVAL=1" + UNTIL;
            default:
                return "";
        }
    }
}
