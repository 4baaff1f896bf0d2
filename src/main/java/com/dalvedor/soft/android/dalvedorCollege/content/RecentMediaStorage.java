/*
 * Keeps each user's per-course watch records in the local SQLite store and turns sampled playback
 * positions into an accumulated "valid" watch time. saveWatchRecordWithCallback runs on the io
 * scheduler. It loads or creates the row for the course and current user and stores the latest
 * position in seconds. It then lets updateCourseValidWatchTime add valid time and possibly call
 * notifyServer, fires the callbacks, and writes the row back last. getWatchRecord reads the stored
 * position back asynchronously, and clear wipes the table. The row's hasGetCoins flag is what
 * stops the reward requests from being sent again for the same record.
 */
package com.dalvedor.soft.android.dalvedorCollege.content;

import android.database.Cursor;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CourseWatchedRecordsEntity;
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地课程数据记录类
 */
public class RecentMediaStorage {


    private String fromActivity = "";
    /**
     * Optional; when set, it is invoked on the io thread after every accepted save.
     */
    private RecentMediaStorage.OnWatchTimeListener onUpdateWatchTimeListener;
    /**
     * @param onUpdateWatchTimeListener 监听返回用户观看视频的时长的接口
     */
    public void setOnUpdateWatchTimeListener(OnWatchTimeListener  onUpdateWatchTimeListener) {
        this.onUpdateWatchTimeListener = onUpdateWatchTimeListener;
    }

    /**
     * 更新用户观看记录，包括观看的时间
     *
     * @param courseID               课程的本地ID
     * @param currentPosition        当前播放位置（毫秒）
     * @param duration               媒体的总时长（毫秒）
     * @param timeList               播放的时间列表
     * @param onSaveWatchRecordListener 保存完观看记录后会调用的接口
     */
    public void saveWatchRecordWithCallback(int courseID, int currentPosition, int duration, List<Integer> timeList, Consumer<Boolean> onSaveWatchRecordListener) {
        // Negative input is dropped silently, so neither callback fires and nothing is stored.
        if (currentPosition < 0 || duration < 0) {
            return;
        }
        // Milliseconds are truncated to whole seconds, e.g. 12,999 ms becomes 12.
        int currentSecond = currentPosition / 1000;
        int duration_second = duration / 1000;
        Single.create(emitter -> {
            // Rows are matched on both course ID and the current user's PKUser, and only the first
            // match is used.
            List<CourseWatchedRecordsEntity> courseWatchedRecordsEntities = SQLiteManager.queryRaw(CourseWatchedRecordsEntity.class, String.format(Locale.CHINA, " where courseID = %d and PKUser = '%s'", courseID, Session.getPKUser()));

            CourseWatchedRecordsEntity data;
            if (courseWatchedRecordsEntities.size() == 0) {
                data = new CourseWatchedRecordsEntity();
                data.setCourseID(courseID);
                data.setPKUser(Session.getPKUser());
                // A fresh record for this user and course; its valid time and coin flag keep the
                // entity's defaults until updateCourseValidWatchTime runs.
                data.setWatchedTime(currentSecond);
            } else {
                // WatchedTime is overwritten with the latest position, not added to, so it always
                // holds where playback last was.
                data = courseWatchedRecordsEntities.get(0);
                //记录单次观看时间
                data.setWatchedTime(currentSecond);
            }
            // This must run before the callbacks and the save so they see the new valid time and
            // the hasGetCoins flag.
            updateCourseValidWatchTime(courseID, duration_second, timeList, data);
            if (onSaveWatchRecordListener != null) {
                // Reports true on the io thread before the row is written, so a listener that
                // reads the database at once may still see the old row.
                onSaveWatchRecordListener.accept(true);
            }
            CourseRecordManager.INSTANCE.updateEvent(1, courseID, data.getValidWatchedTime());
            if (onUpdateWatchTimeListener != null) {
                onUpdateWatchTimeListener.onWatchTime(data.getCourseID(), data.getValidWatchedTime());
            }
            // insertOrReplace both creates and updates. It runs last, so if any earlier step
            // throws, nothing is persisted.
            SQLiteManager.getDaoSession().insertOrReplace(data);
        }).subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getSingleObservable());
    }

    /**
     * 累加有效观看时长和更新课程任务状态
     * @param courseID 课程ID
     * @param duration_second 总时长（秒）
     * @param timeList 时间戳列表
     * @param data wrapper
     */
    private void updateCourseValidWatchTime(int courseID, int duration_second, List<Integer> timeList, CourseWatchedRecordsEntity data) {
        // With duration_second 0 the ratio would be NaN or Infinity, so such calls return here.
        if (duration_second <= 0) {
            return;
        }
        // Below 80% of the duration the new samples are counted. Example: duration 600 s with 400
        // s valid gives 0.667, so time is added. If getValidWatchTime returns 100, the total of
        // 500 gives 0.833 > 0.8, and the reward is claimed. With exactly 480 s (0.8) the strict >
        // skips the claim here, but the next save takes the else branch and claims it.
        if (data.getValidWatchedTime() / (float) duration_second < 0.8) {// 未完成 则更新数据库总观看时长
            int validTime = getValidWatchTime(timeList, duration_second);
            LogUtil.d("观看课程" + courseID + "有效时间:" + validTime);
            data.setValidWatchedTime(data.getValidWatchedTime() + validTime);
            // 累加后已完成,并且会员未领取过金币,通知服务器领取金币
            if (data.getValidWatchedTime() / (float) duration_second > 0.8
                    && !data.getHasGetCoins()) {
                // The flag is set before the requests go out and is saved with the row, so later
                // saves skip the claim.
                data.setHasGetCoins(true);
                notifyServer(courseID);
            }
        } else {    // 此会员已完成就直接通知服务器领取金币即可
            // Records already at or above 80% add no more time; they only claim the reward once if
            // it was never claimed.
            if (!data.getHasGetCoins()) {
                data.setHasGetCoins(true);
                notifyServer(courseID);
            }
        }
    }

    /**
     * 清除所有观看记录
     */
    public void clear() {
        // Deletes every user's rows, not just the current user's.
        SQLiteManager.execSQL("DELETE from CourseWatchedRecords");
    }

    /**
     * Receives the course ID and the accumulated valid watched time in seconds, despite the
     * parameter name, on the io thread.
     */
    public interface OnWatchTimeListener {
        void onWatchTime(int courseID, int duration);
    }

    /**
     * Receives the stored last position in seconds, or 0 if the lookup fails.
     */
    public interface OnWatchRecordListener {
        void onWatchRecordListener(int recordTime);
    }

    /**
     * 获取某一个具体课程的播放记录时长
     */
    public void getWatchRecord(String courseID, RecentMediaStorage.OnWatchRecordListener  onWatchRecordListener) {
        // Without a listener, no query is run at all.
        if (onWatchRecordListener == null) {
            return;
        }

        // This filters by CourseID and the current user, and reads the first row returned.
        Observable.fromCallable(() -> {
            // If no row matches, this blank entity is returned, and the listener gets its unset
            // WatchedTime.
            CourseWatchedRecordsEntity data = new CourseWatchedRecordsEntity();
            // courseID is inserted unquoted, so it must be numeric text. Try-with-resources closes
            // the cursor even if reading fails.
            try (Cursor c = SQLiteManager.rawQuery(String.format("select WatchedTime from CourseWatchedRecords where CourseID= %s and PKUser = '%s' ", courseID, Session.getPKUser()))) {
                if (c.moveToNext()) {
                    data.setWatchedTime(c.getInt(c.getColumnIndex("WatchedTime")));
                }
            }
            return data;
        }).compose(RxKtSchedulers.transform("getWatchRecord")).doOnNext(data -> {
            // Called with the stored position; any error in the query instead reports 0 through
            // doOnError.
            onWatchRecordListener.onWatchRecordListener(data.getWatchedTime());
        }).doOnError(throwable -> onWatchRecordListener.onWatchRecordListener(0)).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 获取用户的有效观看时间, 记录少于10条时返回0
     * 判断规则: 按5秒划分区间, 区间内至少有2条观看记录则计为有效
     * @param time_list      记录的时间列表（秒）
     * @param duration_second 单位为秒
     * @return 返回的有效时长（秒）
     */
    private int getValidWatchTime(List<Integer> time_list, int duration_second) {
        // Fewer than 10 samples count as no valid viewing.
        if (time_list.size() < 10) {
            return 0;
        }
        // Sorts the caller's list in place. Later steps rely on the ascending order so the index i
        // only moves forward.
        Collections.sort(time_list, (o1, o2) -> (o1 - o2));
        int validTime = 0;
        int windowLength = 5;
        int i = 0;
        // Only complete 5-second windows are scanned. For 603 s that is 120 windows covering
        // 0–599, so samples at 600 s or later are never counted.
        for (int start = 0; start < (duration_second / windowLength); start += 1) {
            int count = 0;
            boolean isWindowValid = true;
            // Consumes the samples that fall in the current window; the first later sample ends
            // the loop and waits for its window.
            while (i < time_list.size() && (time_list.get(i) < (start + 1) * windowLength) && (time_list.get(i) >= start * windowLength)) {
                i++;
                count++;

                // A window is credited once its second sample arrives; further samples add
                // nothing. For samples 0,1,2,6,11,12, windows 0 and 2 qualify, so the result is 2
                // × 5 = 10 s.
                if (count > 1 && isWindowValid) {
                    validTime++;
                    isWindowValid = false;
                }
            }
        }
        return validTime * windowLength;
    }

    /**
     * 用户观看完成某一个课程，通知服务器加金币
     */
    private void notifyServer(int courseID) {
        // Two independent requests are sent. When the coin request succeeds, a sticky EventBus
        // string is posted on the main thread. Neither result is checked, and errors go to the
        // shared observer.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, CourseTrainingApi.class)
                .addCurrencyByWatchedCourse(new CourseTrainingApi.AddCurrencyBody(Session.getPKUser(), courseID, Session.getPKCompany()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(netBean -> EventBus.getDefault().postSticky("MyCoinsActivity:refreshCoins"))
                .subscribe(RxKtSchedulers.getObservable());
        // The course-credit request runs separately; the 0 and 1 arguments are passed as given.
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi.class)
                .addCourseCredit(new CourseTrainingApi.AddCourseCreditBody(Session.getPKUser(), courseID, 0, 1))
                .subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getObservable());
    }

    public void setFromActivity(String activityName) {
        this.fromActivity = activityName;
    }
}
