/*
 * Assembles a user's attendance punches for today and checks whether the device may punch. Sign
 * records come from the local greenDAO database or from the sync server, and server results are
 * cached locally. transformData is the main path: it loads the user's time settings, rules and
 * matching location, has handleData lay the records into empty punch slots, then wraps each slot
 * in a PunchAdapter with flags for the previous and next slots and for location entry.
 * tranformRecords turns one server attendance record into two or four display beans. The static
 * helpers cover minute-of-day arithmetic, scheduled times per sign type, special days, weekday
 * bitmasks, absence rules and GPS or Wi-Fi range checks.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceSpecialDaysEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceSpecialDaysEntityDao;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.domain.entity.DaoSession;
import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;
import com.dalvedor.module.sdk.domain.entity.SignRecordsEntityDao;
import com.dalvedor.module.sdk.domain.model.LocationSettingModel;
import com.dalvedor.module.sdk.domain.model.WifiSettingModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler.FourSignTypeHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler.IPunchHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler.NoPunchTypeHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler.TwoSignTypeHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler.TwoWithBreakSignTypeHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchRecordAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel.PunchViewModel;
import com.dalvedor.soft.android.Utility.SharedPrefManager;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.WhereCondition;

public class PunchHandler {
    /**
     * Taken once in the constructor; instance methods use this session, while the static methods
     * call SQLiteManager.getDaoSession() each time.
     */
    private final DaoSession daoSession;
    private static final int DISTANCE_NORMAL = 250;
    /**
     * Radius passed to DistanceUtil comparisons in getLocationPlace when isFastDistance is true,
     * replacing each location's own sign range.
     */
    private static final int DISTANCE_FAST = 150;

    public PunchHandler() {
        daoSession = SQLiteManager.getDaoSession();
    }

    /**
     * 获取本地缓存数据SignRecordsEntity
     */
    public List<SignRecordsEntity> obtainLocalData(String account, SignRecordsEntity entity) {
        // detachAll clears the DAO's identity scope so the query below reads rows from the
        // database instead of returning cached entity objects; the entity is then written first so
        // it appears in the result.
        daoSession.getSignRecordsEntityDao().detachAll();
        daoSession.getSignRecordsEntityDao().insertOrReplaceInTx(entity);
        // The raw condition binds the account as a string; together with the SignTime LIKE on
        // today's device date, only this user's records for today are returned, oldest first.
        WhereCondition condition = new WhereCondition.StringCondition("PKUser=?", String.valueOf(account));
        List<SignRecordsEntity> signRecordsEntities = daoSession.getSignRecordsEntityDao().queryBuilder()
                .where(condition, SignRecordsEntityDao.Properties.SignTime.like("%" + DateUtils.Companion.getTimeNowByDevice() + "%")).orderAsc(SignRecordsEntityDao.Properties.SignTime).list();


        // Callers always get a list, even if the query yields none.
        if (signRecordsEntities == null) {
            signRecordsEntities = new ArrayList<>();
        }
        return signRecordsEntities;
    }


    public Observable<List<SignRecordsEntity>> obtainLocalData(String account) {
        // The query runs when the Observable is subscribed, not when this method is called, and
        // the list is emitted once.
        return Observable.create(e -> {
            daoSession.getSignRecordsEntityDao().detachAll();
            WhereCondition condition = new WhereCondition.StringCondition("PKUser=?", String.valueOf(account));
            List<SignRecordsEntity> signRecordsEntities = daoSession.getSignRecordsEntityDao().queryBuilder()
                    .where(condition, SignRecordsEntityDao.Properties.SignTime.like("%" + DateUtils.Companion.getTimeNowByDevice() + "%")).orderAsc(SignRecordsEntityDao.Properties.SignTime).list();
            e.onNext(signRecordsEntities);
        });
    }


    /**
     * 更新本地数据
     *
     * @param entity 打卡记录
     * @return 已存在时返回更新后的本地记录，否则返回 null
     */
    public SignRecordsEntity updateOrInsert(SignRecordsEntity entity) {

        // Looks the record up by its PKSignRecord; greenDAO's unique() returns null when no row
        // matches and throws when more than one does.
        SignRecordsEntity localRecord = daoSession.getSignRecordsEntityDao().queryBuilder()
                .where(SignRecordsEntityDao.Properties.PKSignRecord.eq(entity.PKSignRecord)).unique();

        if (localRecord != null) {
            // The local row takes the incoming values through updateSelf and is written back
            // below, so the returned object is the persisted local instance.
            localRecord.updateSelf(entity);
        } else {
            // A null return tells the caller the record was new and was inserted rather than
            // merged.
            daoSession.getSignRecordsEntityDao().insertOrReplace(entity);
            return null;
        }
        daoSession.getSignRecordsEntityDao().update(localRecord);
        return localRecord;
    }

    /**
     * 获取服务端数据SignRecordsEntity
     */
    public Observable<List<SignRecordsEntity>> obtainDataFromServer(String account) {
        // Fetches today's records for the account from the sync server; the mapping runs once for
        // each response emitted.
        return ApiManager.getInstance().getApiMenu(Session.SyncServer,AttendanceServiceApi.class).getTodaySignRecords(account).map((response -> {
            List<SignRecordsEntity> data = response.getData();
            if (data == null) {
                data = new ArrayList<>();
            }
            // insertOrReplace overwrites rows with the same key, so syncing the same records again
            // does not create duplicates; the same list is then passed on downstream.
            SQLiteManager.getDaoSession().getSignRecordsEntityDao().insertOrReplaceInTx(data);
            return data;

        }));
    }

    /**
     * 是否第一次打卡
     */
    public static boolean isFirst(String account) {
        // Same user and today filter as obtainLocalData; true means no record exists locally for
        // today, whether none was made or none has been synced.
        WhereCondition condition = new WhereCondition.StringCondition("PKUser=?", String.valueOf(account));
        List<SignRecordsEntity> list = SQLiteManager.getDaoSession().getSignRecordsEntityDao().queryBuilder()
                .where(condition, SignRecordsEntityDao.Properties.SignTime.like("%" + DateUtils.Companion.getTimeNowByDevice() + "%")).orderAsc(SignRecordsEntityDao.Properties.SignTime).list();


        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }


    /**
     * 获取打卡设置信息
     */
    public static AttendanceTimesEntity getAttendanceTimesEntity(String account) {
        // Joins times to rules to the user's rule assignment, filtered by user and by the session
        // company; each single quote is doubled so a quote inside either value stays part of the
        // SQL string literal.
        String sql = "select a.* from AttendanceTimes a join AttendanceRules b on a.PKAttendanceRule=b.PKAttendanceRule join MobileAttendanceUsers c on b.PKAttendanceRule=c.PKAttendanceRule where c.PKUser='" + String.valueOf(account).replace("'", "''") + "' and b.PKCompany='" + String.valueOf(Session.getPKCompany()).replace("'", "''") + "'";

        try (Cursor c = SQLiteManager.rawQuery(sql)) {
            // Returns as soon as the first row is read, so the loop body runs at most once and
            // extra matching rows are ignored.
            while (c.moveToNext()) {
                return SQLiteManager.getDaoSession().getAttendanceTimesEntityDao().readEntity(c, 0);
            }
        } catch (Exception e) {
        }

        // Null when no row matches or when any exception occurs while querying or reading, since
        // the catch block discards it.
        return null;
    }


    /**
     * 获取打卡地址设置信息
     * AttendanceLocations
     */
    public LocationSettingModel getAttendanceLocationsEntity() {
        // Settings are checked in list order and the first one whose distance from the device is
        // within its own sign range wins.
        ArrayList<LocationSettingModel> locationSettings = AttendanceRulesEntity.getLocationSettings();
        LocationSettingModel settingModel = new LocationSettingModel();
        if (locationSettings == null || locationSettings.isEmpty()) {
            // Returns an empty model rather than null, unlike getLocationPlace; the same empty
            // model is returned when no location is in range.
            return settingModel;
        }
        for (LocationSettingModel setting : locationSettings) {
            LatLng signInPoint = new LatLng(setting.getLatitude(), setting.getLongitude());
            // The device position is read from Session fields, so it is only as current as the
            // last location update stored there.
            LatLng myPoint = new LatLng(Session.MineLatitude, Session.MineLongitude);
            double distance = DistanceUtil.getDistance(signInPoint, myPoint);
            if (distance <= setting.getSignRange()) {
                settingModel = setting;
                break;
            }
        }
        return settingModel;
    }


    /**
     * 对完整数据流进行内容填充
     */
    private List<SignRecordsEntity> handleData(String account, List<SignRecordsEntity> signRecordsEntities, AttendanceTimesEntity entity) {
        //不需要打卡时使用无打卡处理
        IPunchHandler punchHandler;
        // On a day where checkSign reports no punching, the no-punch handler is used whatever the
        // sign type; otherwise sign type 1 uses four punches, 2 uses two punches with a break, and
        // any other value uses two punches. The sign type is read only in this branch.
        if (!PunchViewModel.checkSign(-1, DateUtils.Companion.getDate())) {
            punchHandler = new NoPunchTypeHandler();
        } else {

            switch (entity.getSignType()) {
                case 1: {
                    punchHandler = new FourSignTypeHandler();
                    break;
                }
                case 2: {
                    punchHandler = new TwoWithBreakSignTypeHandler();
                    break;
                }
                default: {
                    punchHandler = new TwoSignTypeHandler();
                    break;
                }
            }
        }
        // build supplies the empty slot list and handlePunch places each record into those slots,
        // so the result's size comes from the handler, not from the number of records.
        List<SignRecordsEntity> clearPunchData = punchHandler.build();
        for (SignRecordsEntity signRecordsEntity : signRecordsEntities) {
            punchHandler.handlePunch(signRecordsEntity, clearPunchData);
        }
        return clearPunchData;
    }


    /**
     * 转换服务端数据
     */
    public List<IPunchBean> tranformRecords(AttendanceRecordEntity attendanceRecordEntity, String PKUser, String userName) {
        List<IPunchBean> list = new ArrayList<>();
        // When all four scheduled rule times are zero there is nothing to show and an empty list
        // is returned.
        if (attendanceRecordEntity.getSignInTimeRule1() == 0 &&
                attendanceRecordEntity.getSignOffTimeRule2() == 0
                && attendanceRecordEntity.getSignInTimeRule2() == 0
                && attendanceRecordEntity.getSignOffTimeRule1() == 0) {
            return new ArrayList<>();
        }
        //补卡数据
        boolean isRemeditFree = AttendanceRulesEntity.getEntityFromSql().signOffFree == 1;
        // A second sign-in status of -1 marks a day without a second pair, giving two beans; any
        // other value gives four beans. The sign-off-free flag comes from the rules entity's
        // signOffFree being 1.
        if (attendanceRecordEntity.getSignInStatus2() != -1) {//四次打卡
            // Across the beans, the first boolean is true only on the first bean, the second only
            // on the last bean, and the third only on sign-ins; each bean also gets the record's
            // confirmation state.
            IPunchBean signIn1 = new PunchRecordAdapter(attendanceRecordEntity.getSignInTime1(), attendanceRecordEntity.getSignInStatus1(), attendanceRecordEntity.getSignInTimeRule1(), true, false, true, attendanceRecordEntity.getPKAttendanceRecord(), PKUser, isOutSign(attendanceRecordEntity.getSignIn1PKOutSignRecord()), userName).setOffSignFree(isRemeditFree);
            signIn1.setIsConfirmed(attendanceRecordEntity.getIsConfirmed());
            list.add(signIn1);
            // A sign-off takes the sign-off-free flag only when the sign-in before it does not
            // have status 8; sign-ins take the flag unchanged.
            IPunchBean signOff1 = new PunchRecordAdapter(attendanceRecordEntity.getSignOffTime1(), attendanceRecordEntity.getSignOffStatus1(), attendanceRecordEntity.getSignOffTimeRule1(), false, false, false, attendanceRecordEntity.getPKAttendanceRecord(), PKUser, isOutSign(attendanceRecordEntity.getSignOff1PKOutSignRecord()), userName).setOffSignFree(attendanceRecordEntity.getSignInStatus1() != 8 && isRemeditFree);
            signOff1.setIsConfirmed(attendanceRecordEntity.getIsConfirmed());
            list.add(signOff1);
            IPunchBean signIn2 = new PunchRecordAdapter(attendanceRecordEntity.getSignInTime2(), attendanceRecordEntity.getSignInStatus2(), attendanceRecordEntity.getSignInTimeRule2(), false, false, true, attendanceRecordEntity.getPKAttendanceRecord(), PKUser, isOutSign(attendanceRecordEntity.getSignIn2PKOutSignRecord()), userName).setOffSignFree(isRemeditFree);
            signIn2.setIsConfirmed(attendanceRecordEntity.getIsConfirmed());
            list.add(signIn2);
            IPunchBean signOff2 = new PunchRecordAdapter(attendanceRecordEntity.getSignOffTime2(), attendanceRecordEntity.getSignOffStatus2(), attendanceRecordEntity.getSignOffTimeRule2(), false, true, false, attendanceRecordEntity.getPKAttendanceRecord(), PKUser, isOutSign(attendanceRecordEntity.getSignOff2PKOutSignRecord()), userName).setOffSignFree(attendanceRecordEntity.getSignInStatus2() != 8 && isRemeditFree);
            signOff2.setIsConfirmed(attendanceRecordEntity.getIsConfirmed());
            list.add(signOff2);
        } else {
            // In the two-bean case signOff1 is the last bean, so its second boolean is true here,
            // unlike the four-bean branch.
            IPunchBean signIn1 = new PunchRecordAdapter(attendanceRecordEntity.getSignInTime1(), attendanceRecordEntity.getSignInStatus1(), attendanceRecordEntity.getSignInTimeRule1(), true, false, true, attendanceRecordEntity.getPKAttendanceRecord(), PKUser, isOutSign(attendanceRecordEntity.getSignIn1PKOutSignRecord()), userName).setOffSignFree(isRemeditFree);
            signIn1.setIsConfirmed(attendanceRecordEntity.getIsConfirmed());
            list.add(signIn1);
            IPunchBean signOff1 = new PunchRecordAdapter(attendanceRecordEntity.getSignOffTime1(), attendanceRecordEntity.getSignOffStatus1(), attendanceRecordEntity.getSignOffTimeRule1(), false, true, false, attendanceRecordEntity.getPKAttendanceRecord(), PKUser, isOutSign(attendanceRecordEntity.getSignOff1PKOutSignRecord()), userName).setOffSignFree(attendanceRecordEntity.getSignInStatus1() != 8 && isRemeditFree);
            signOff1.setIsConfirmed(attendanceRecordEntity.getIsConfirmed());
            list.add(signOff1);
        }
        return list;
    }

    /**
     * 转换
     */
    public List<IPunchBean> transformData(String account, List<SignRecordsEntity> signRecordsEntities, String userName, boolean isFastDistance) {
        List<IPunchBean> punchBeans = new ArrayList<>();
        //组装打卡数据
        AttendanceTimesEntity attendanceTimesEntity = getAttendanceTimesEntity(account);
        // Times, rules and the matched location are loaded once and shared by every adapter built
        // below.
        AttendanceRulesEntity attendanceRulesEntity = AttendanceRulesEntity.getEntityFromSql();
        LocationSettingModel model = getAttendanceLocationsEntity();
        // Records become slots, so the loop runs over the handler's slot count rather than over
        // the raw records.
        List<SignRecordsEntity> clearPunchData = handleData(account, signRecordsEntities, attendanceTimesEntity);
        int totalSize = clearPunchData.size();

        // The GPS or Wi-Fi entry check runs once and the same result is stored on every slot.
        boolean isEnter = isEnter(isFastDistance);
        // -1为当日无特殊日设置   0为特殊日类型0   1为其他特殊日
        boolean isMustPunch =  isSpecialDay4Punch(DateUtils.Companion.getDate())==0;
        //不需要打卡
        boolean isNoSign = !PunchViewModel.checkSign(-1, DateUtils.Companion.getDate());

        // For each slot, pre is whether the previous slot counts as done and nex whether the next
        // one does, both decided by isSign with the neighbour's position.
        for (int i = 0; i < totalSize; i++) {
            SignRecordsEntity signRecordsEntity = clearPunchData.get(i);
            signRecordsEntity.setEnter(isEnter);
            //前一个已经打卡或者已经失效
            boolean pre = true;
            // The first slot has no predecessor and keeps pre as true.
            if (i > 0 ) {
                pre = isSign(clearPunchData.get(i -1), attendanceTimesEntity, i-1);
            }
            boolean nex=false;
            // The last slot has no successor and keeps nex as false.
            if(i<totalSize-1){

                nex =isSign(clearPunchData.get(i +1), attendanceTimesEntity, i+1);
            }
            // All adapters share the same settings and the same no-punch and must-punch flags;
            // only the slot, its index and its neighbour flags differ.
            PunchAdapter badApplePunchAdapter = new PunchAdapter(signRecordsEntity, totalSize, i,
                    nex, pre, userName)
                    .setLocationsEntity(model).setTimesEntity(attendanceTimesEntity).setNoPunch(isNoSign).setMustPunch(isMustPunch)
                    .setRulesEntity(attendanceRulesEntity);
            punchBeans.add(badApplePunchAdapter);
        }
        return punchBeans;
    }

    /**
     * A slot counts as done when it already has a sign time, or when the current minute of the day
     * is past the deadline for its position; an empty slot still inside its window returns false.
     */
    private boolean isSign(SignRecordsEntity signRecordsEntity, AttendanceTimesEntity timesEntity, int position) {
        if (TextUtils.isEmpty(signRecordsEntity.getSignTime())) {
            boolean first = timesEntity.signType == 1;
            boolean second = timesEntity.signType == 2;
            int limit = 0;
            // Deadlines by position: 0 ends at signOffTime2 for sign type 2 and at signOffTime1
            // otherwise, 1 ends at signInTime2 for sign type 1, and 2 ends at signOffTime2. For
            // example, position 0 with signOffTime1 at 1080 (18:00) is done from 18:01.
            switch (position) {
                case 1: {
                    if (first) {
                        limit = timesEntity.signInTime2;
                    }else {
                        // With a deadline 100 minutes after now, the comparison below always
                        // holds, so an empty slot in this position never counts as done.
                        limit = getMinutes(DateUtils.Companion.getDate()) + 100;
                    }
                    break;
                }
                case 0: {
                    if(second){
                        limit = timesEntity.signOffTime2;
                    }else {
                        limit = timesEntity.signOffTime1;
                    }
                    break;
                }
                case 2: {
                    limit = timesEntity.signOffTime2;
                    break;
                }
                case 3:
                    // Position 3 uses the same never-reached deadline; positions above 3 keep a
                    // limit of 0 and count as done from 00:01.
                    limit = getMinutes(DateUtils.Companion.getDate()) + 100;
            }
            if (getMinutes(DateUtils.Companion.getDate()) <= limit) {
                return false;
            }
        }
        return true;
    }


    /**
     * 是否进入经纬度范围内
     *
     * @param isFastDistance 为 true 时使用固定距离 DISTANCE_FAST 判断，否则使用各地点设置的打卡范围
     */
    public boolean isEnter(boolean isFastDistance) {
        //1、GPS 定位
        LocationSettingModel settingModel = getLocationPlace(new LatLng(Session.MineLatitude, Session.MineLongitude), isFastDistance);
        // A GPS match is checked first; Wi-Fi is only consulted when no location is in range.
        if (settingModel != null) {
            return true;
        } else {//2、wifi 定位
            if (getSettingWifi()) {
                return true;
            }
        }
        return false;
    }

    public static LocationSettingModel getLocationPlace(LatLng source, boolean isFastDistance) {
        List<LocationSettingModel> settingModels = AttendanceRulesEntity.getLocationSettings();
        for (LocationSettingModel setting : settingModels) {
            LatLng signInPoint = new LatLng(setting.getLatitude(), setting.getLongitude());
            LatLng myPoint = source;
            // In fast mode every location uses the fixed 150 radius, so a user within 200 of a
            // location with a 300 range fails the fast check but passes the normal one.
            int range = isFastDistance ? DISTANCE_FAST : setting.getSignRange();
            double distance = DistanceUtil.getDistance(signInPoint, myPoint);
            // Returns the first location in list order that is within range, or null after all are
            // checked.
            if (distance <= range) {
                return setting;
            }
        }
        return null;
    }

    public static boolean getSettingWifi() {
        AttendanceRulesEntity attendanceRulesEntity = AttendanceRulesEntity.getEntityFromSql();
        // Wi-Fi punching counts only when the rules have wiFiSignEnabled equal to 1 and Wi-Fi
        // settings are present.
        if (attendanceRulesEntity != null && attendanceRulesEntity.wiFiSignEnabled == 1) {//wifi yes
            String currentWifiModuleMac = WiFiUtils.Companion.getWifiModuleMac();
            // An empty MAC and this fixed MAC value are both rejected before any comparison.
            if (attendanceRulesEntity.wiFiSetting != null && !currentWifiModuleMac.isEmpty() && !currentWifiModuleMac.equals("02:00:00:00:00:00")) {
                ArrayList<WifiSettingModel> settings = AttendanceRulesEntity.getWifiSettings();
                for (int j = 0; j < settings.size(); j++) {
                    // MACs are compared without regard to case, so upper- and lower-case hex forms
                    // of the same address match.
                    if (settings.get(j).getWiFiMac().equalsIgnoreCase(currentWifiModuleMac)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取该时间距当天零点的分钟数
     */
    public static int getMinutes(Date time) {
        // 时间转换为yyyy-MM-dd 00:00
        try {
            // Formats the date alone, parses it back with 00:00 to get midnight of that day, and
            // divides the difference by 60000 ms; 09:30 gives 570.
            String timestr = DateUtils.Companion.getDateShortFormat().format(time);
            Date date = DateUtils.Companion.getDateBaseLiteFormat().parse(String.format(Locale.CHINA, "%s 00:00", timestr));
            long minuteMills = date.getTime();
            long currentMills = time.getTime();
            long res = (currentMills - minuteMills) / (1000 * 60);
            return (int) res;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure also returns 0, which cannot be told apart from midnight.
        return 0;
    }


    /**
     * Splits minutes into hours and minutes and zero-pads each to two digits; 570 becomes "09:30",
     * and hours do not wrap, so 1500 becomes "25:00".
     */
    public static String minute2Time(int minuteStr) {
        int faction = minuteStr / 60;
        int minute = minuteStr % 60;
        String factionStr, minuteStr1;
        if (faction < 10) {
            factionStr = String.format(Locale.CHINA, "0%d", faction);
        } else {
            factionStr = String.valueOf(faction);
        }
        if (minute < 10) {
            minuteStr1 = String.format(Locale.CHINA, "0%d", minute);
        } else {
            minuteStr1 = String.valueOf(minute);
        }
        return String.format(Locale.CHINA, "%s:%s", factionStr, minuteStr1);
    }

    /**
     * Maps a record's sign type to its scheduled minute: four-punch settings (sign type 1) map 1
     * to 4 onto the four times, other settings map only 1 and 2; anything else gives 0.
     */
    public static int getSignTime(AttendanceTimesEntity timesEntity, SignRecordsEntity signRecordsEntity) {
        if (timesEntity.signType == 1) {
            switch (signRecordsEntity.getSignType()) {
                case 1:
                    return timesEntity.signInTime1;
                case 2:
                    return timesEntity.signOffTime1;
                case 3:
                    return timesEntity.signInTime2;
                case 4:
                    return timesEntity.signOffTime2;
            }
        } else {
            switch (signRecordsEntity.getSignType()) {
                case 1:
                    return timesEntity.signInTime1;
                case 2:
                    return timesEntity.signOffTime1;
            }
        }
        return 0;
    }


    /**
     * Gives the scheduled minute of the slot before the record's slot, or 0 when there is none,
     * for example for sign type 1.
     */
    public static int getPreTime(AttendanceTimesEntity timesEntity, SignRecordsEntity signRecordsEntity) {
        if (timesEntity.signType == 1) {
            switch (signRecordsEntity.getSignType()) {
                case 2:
                    return timesEntity.signInTime1;
                case 3:
                    return timesEntity.signOffTime1;
                case 4:
                    return timesEntity.signInTime2;
            }
        } else {
            switch (signRecordsEntity.getSignType()) {
                case 2:
                    return timesEntity.signInTime1;
            }
        }
        return 0;
    }

    /**
     * Gives the scheduled minute of the slot after the record's slot, or 0 for the last slot or an
     * unmapped type.
     */
    public static int getNextTime(AttendanceTimesEntity timesEntity, SignRecordsEntity signRecordsEntity) {
        if (timesEntity.signType == 1) {
            switch (signRecordsEntity.getSignType()) {
                case 1:
                    return timesEntity.signOffTime1;
                case 2:
                    return timesEntity.signInTime2;
                case 3:
                    return timesEntity.signOffTime2;
            }
        } else {
            switch (signRecordsEntity.getSignType()) {
                case 1:
                    return timesEntity.signOffTime1;
            }
        }
        return 0;
    }


    /**
     * 获取当前日期是否为特殊日
     *
     * @return 0 法定日， 1 特殊日, -1 默认状态
     */
    public static int isSpecialDay4Punch(Date date) {
        // The rule key comes from PunchViewModel's time entity, so special days are matched
        // against that rule.
        String pKAttendanceRule = PunchViewModel.getTimeEntity().pkAttendanceRule;
        // Detaching clears cached entities so the day's type is read fresh from the database.
        SQLiteManager.getDaoSession().getAttendanceSpecialDaysEntityDao().detachAll();
        // Matches the stored day string formatted as midnight of the given date, so the date's
        // time of day has no effect.
        List<AttendanceSpecialDaysEntity> list = SQLiteManager.getDaoSession().getAttendanceSpecialDaysEntityDao().queryBuilder()
                .where(AttendanceSpecialDaysEntityDao.Properties.Day.eq(String.format(Locale.CHINA, "%s", DateUtils.Companion.getTimeByFormat("yyyy-MM-dd 00:00:00", date))), new WhereCondition.StringCondition("T.PKAttendanceRule=?", String.valueOf(pKAttendanceRule))).list();
        // Only the first matching row is used: day type 0 gives 0, any other type gives 1, and no
        // match gives -1.
        if (list.size() > 0) {
            return list.get(0).dayType == 0 ? 0 : 1;
        }
        return -1;
    }

    /**
     * 星期几判断是否为休息日
     */
    public static boolean isWorkOffDay(int saveDayValue, Date baseTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(baseTime);
        // Work days are a bitmask with Monday as 1, doubling up to Sunday as 64; a day is off when
        // its bit is clear. For example, 31 sets Monday to Friday, so a Saturday returns true.
        int DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (DayOfWeek) {
            case Calendar.SUNDAY:
                return (saveDayValue & 64) != 64;
            case Calendar.MONDAY:
                return (saveDayValue & 1) != 1;
            case Calendar.TUESDAY:
                return (saveDayValue & 2) != 2;
            case Calendar.WEDNESDAY:
                return (saveDayValue & 4) != 4;
            case Calendar.THURSDAY:
                return (saveDayValue & 8) != 8;
            case Calendar.FRIDAY:
                return (saveDayValue & 16) != 16;
            case Calendar.SATURDAY:
                return (saveDayValue & 32) != 32;
        }
        return false;
    }


    /**
     * 根据本地打卡时间设置来获取未打卡情况
     *
     * @param minutes 打卡的时间，-1 表示未打卡
     * @param times   打卡设置时间表
     * @param status  打卡类型
     * @return 是否为缺卡
     */
    public static boolean isAbsenceByRecord(int minutes, AttendanceTimesEntity times, int status) {
        int onDutyTime, offDutyTime;
        boolean startDuty;//上班状态打卡
        boolean endDuty;//下班状态打卡
        boolean absenceTemp = false;
        // The absence mode comes from shared preferences: 1 always reports absence, 2 and 3 check
        // the morning and later windows, and any other value reports no absence.
        int absenceType = SharedPrefManager.getLeaveSignStatus();
        if (times.signType == 1) {//四次打卡
            onDutyTime = times.signInTime2;
            offDutyTime = times.signOffTime2;
            startDuty = status == 1 || status == 2;
            endDuty = status == 3 || status == 4;
        } else {
            // Two-punch settings split the day at the midpoint of sign-in and sign-off; 540 and
            // 1080 give 810, so mode 2 covers 540 to 810 and mode 3 covers 810 to 1080.
            onDutyTime = (times.signInTime1 + times.signOffTime1) / 2;
            offDutyTime = times.signOffTime1;
            startDuty = status == 1;
            endDuty = status == 2;
        }
        switch (absenceType) {
            case 1:
                absenceTemp = true;
                break;
            case 2: {//上班不打卡
                // With no punch, mode 2 reports absence only for sign-in types (1 and 2 for four
                // punches, 1 otherwise); with a punch, it reports absence when the minute falls
                // within the morning window, ends included.
                if (minutes == -1) {//没打卡
                    absenceTemp = startDuty;
                } else {
                    absenceTemp = minutes >= times.signInTime1 && minutes <= onDutyTime ? true : false;
                }
                break;
            }
            case 3: {//中午没打
                // With no punch, mode 3 reports absence only for sign-off types; with a punch, it
                // reports absence when the minute lies between onDutyTime and offDutyTime, ends
                // included.
                if (minutes == -1) {//没打卡
                    absenceTemp = endDuty;
                } else {
                    absenceTemp = minutes >= onDutyTime && minutes <= offDutyTime ? true : false;
                }
                break;
            }

        }
        return absenceTemp;
    }

    private boolean isOutSign(String signNote) {
        // False for an empty value or this all-zero identifier, true for any other value.
        return TextUtils.isEmpty(signNote) ? false : !("00000000-0000-0000-0000-000000000000").equals(signNote);
    }
}
