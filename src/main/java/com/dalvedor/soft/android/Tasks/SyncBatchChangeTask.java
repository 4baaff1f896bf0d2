/*
 * Pulls batch SQL changes from the server and replays them on the local database in a background
 * thread. setQueryTimes limits runs to one per 600 seconds, and executeUnlessRunning uses a static
 * busy flag to prevent overlapping runs. A run checks the session, holds a wake lock, and requests
 * changes since the cursor stored under "Batch"+company. It saves the returned sync time and
 * passes the split statements to handleBatchChangeLocally. There, quoted UUIDs are rewritten to
 * their hex form, and house or demand deletions gain extra statements for drafts and cached list
 * rows; DBManager.execSQLList runs the whole list.
 */
package com.dalvedor.soft.android.Tasks;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.domain.model.NewBatchChangeModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class SyncBatchChangeTask {
    private static final String TAG = "SyncBatchChangeTask";
    /**
     * One instance is made per run, so each run acquires and releases its own lock.
     */
    private PowerManager.WakeLock wakeLock;
    private Context context;//调用批量同步的上下文
    /**
     * Static and shared by all callers; set on the calling thread before the worker starts, and
     * cleared by the worker on the session-check return or at the end.
     */
    private static boolean isSyncingFlag = false;//批量同步中
    /**
     * Milliseconds; written both by setQueryTimes and when a worker finishes.
     */
    private static long lastLocalSyncTime = 0;//上次本地同步的时间

    public static void setQueryTimes(Context ctx) {
        long syncTime = DateUtils.Companion.getDate().getTime();//刷新间隔长度：600s

        // Integer seconds: last=1,000,000 and now=1,601,000 gives 601 > 600, so it runs; at
        // now=1,600,999 the result is 600 and the call is skipped. The initial 0 lets the first
        // call through.
        if ((syncTime - SyncBatchChangeTask.lastLocalSyncTime) / 1000 > 600) {
            SyncBatchChangeTask.lastLocalSyncTime = syncTime;
            SyncBatchChangeTask.executeUnlessRunning(ctx);
        }
    }

    /**
     * 开启线程同步批量修改
     *
     * @param ctx 调用的上下文
     */
    public static boolean executeUnlessRunning(Context ctx) {
        // 如果已经在跑了,不要再跑
        if (isSyncingFlag)
            return false;
        // Set before the thread starts, so a second call made before the worker runs already
        // returns false.
        isSyncingFlag = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no company, city or sync server, no request is made and no wake lock is
                // taken.
                if (TextUtils.isEmpty(Session.getPKCompany()) || Session.SyncServer == null
                    || TextUtils.isEmpty(Session.getPKCity())) {
                    isSyncingFlag = false;
                    return;
                }

                SyncBatchChangeTask syncBatchChangeTask = new SyncBatchChangeTask(ctx);
                syncBatchChangeTask.acquireWakeLock();

                String batchKey = "Batch" + Session.getPKCompany();
                // The cursor is kept per company; 0 means no run has stored one yet for this
                // company.
                long syncTimeLongType = SharedPrefUtils.getLong(ctx, batchKey, 0);
                long newSyncTime;
                try {
                    Call<NewBatchChangeModel> batchChangeCall = ApiManager.getInstance().getServiceServer()
                            .getMobileBatch(Session.getPKCity(), Session.getPKCompany(), syncTimeLongType, 1);

                    // Synchronous call on this worker thread; a null body or any network error
                    // throws into the catch below.
                    Response<NewBatchChangeModel> newBatchChangeModelResponse = batchChangeCall.execute();

                    NewBatchChangeModel batchChangeModel = newBatchChangeModelResponse.body();

                    // The cursor only advances on an ok response, and it is saved before the
                    // statements are applied locally.
                    if (batchChangeModel.isIsok()) {
                        newSyncTime = batchChangeModel.getData().getSyncTime();
                        SharedPrefUtils.putLong(ctx, batchKey, newSyncTime);

                        if (!TextUtils.isEmpty(batchChangeModel.getData().BatchSql)) {
                            // String.split drops trailing empty strings, so a final ';' adds no
                            // empty statement.
                            String[] sqlArray = batchChangeModel.getData().BatchSql.split(";");
                            ArrayList<String> sqlStrs = new ArrayList<>();

                            for (String sqlStr : sqlArray) {
                                sqlStrs.add(sqlStr);
                            }
                            if (syncBatchChangeTask.handleBatchChangeLocally(sqlStrs)) {
                                LogUtil.e(TAG, "ppp,成功删除");
                            } else {
                                LogUtil.e(TAG, "ppp,失败了");
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception SyncBatch " + e.getMessage());
                    e.printStackTrace();
                }
                // The throttle is measured from the end of the run, not from its start.
                lastLocalSyncTime = DateUtils.Companion.getDate().getTime();
                isSyncingFlag = false;
                syncBatchChangeTask.releaseWakeLock();
            }
        }).start();

        return true;
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Held for the whole request and local replay, and released after the busy flag is
            // cleared.
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "");
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 重设以上一些变量的值为初始值
     */
    public static void resetValues(){
        lastLocalSyncTime = 0;
        isSyncingFlag = false;
    }

    private SyncBatchChangeTask(Context ctx) {
        this.context = ctx;
    }

    /**
     * 同步本地
     *
     * @param batchChangeSqlList 批量同步的sql信息
     */
    private boolean handleBatchChangeLocally(ArrayList<String> batchChangeSqlList) {
        DBManager dbManager = new DBManager(context);

        LinkedList<String> sqlList = new LinkedList<>();

        for (String sqlStr : batchChangeSqlList) {
            // The whole statement, quoted values included, is lowercased before matching and
            // execution.
            String batchChangeSql = sqlStr.toLowerCase();
            // Statements starting with "cmd" and the exact "select 1" are skipped entirely.
            if (batchChangeSql.startsWith("cmd") || batchChangeSql.equals("select 1")) continue;
            String pkObject = getPkHexString(batchChangeSql);
            String draftsSql = String.format("DELETE FROM Drafts WHERE PKObject=%s", pkObject);
            // Extra statements go in front of the original. For example, "update housedealrent set
            // deletestatus=1 ... '<uuid>'" adds the Drafts delete and the HouseListModel update,
            // then the rewritten original.
            if (checkIfDemandUpdated(batchChangeSql)) {
                String demandSql = String.format("UPDATE HouseDemandListModel SET DeleteStatus=1 WHERE PKCompanyDemand=%s", pkObject);
                sqlList.add(draftsSql);
                sqlList.add(demandSql);
                LogUtil.e(TAG,"ppp,demand: draftsSql:"+draftsSql);
            } else if (checkIfHouseUpdated(batchChangeSql)) {
                String houseSql = String.format("UPDATE HouseListModel SET DeleteStatus=1 WHERE PKHouseDeal=%s", pkObject);
                LogUtil.e(TAG,"ppp,SimpleHouseSelectActivity: draftsSql:"+draftsSql);
                sqlList.add(draftsSql);
                sqlList.add(houseSql);
            }


            // Every kept statement, matched or not, has its quoted UUIDs rewritten.
            batchChangeSql = organizeUUIDFormat(batchChangeSql);
            sqlList.add(batchChangeSql);
        }

        long start = System.currentTimeMillis();
        Log.e("SyncBatchChangeTask sql 信息", "条数：" + sqlList.size());
        // Runs the whole list in order; the result is not checked, and the method returns true.
        dbManager.execSQLList(sqlList);
        Log.e("SyncBatchChangeTask sql 信息", System.currentTimeMillis() - start + " ms");
        return true;
    }

    /**
     * Uses only the first quoted UUID in the statement and returns "" when there is none.
     */
    private String getPkHexString(String originSql) {
        String pkObject = "";
        String regex = "'([a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12})'";
        Pattern idPattern = Pattern.compile(regex);
        Matcher idMatcher = idPattern.matcher(originSql);
        if (idMatcher.find()) {
            String id = idMatcher.group(1);
            pkObject = UUIDs.convertUUIDToHexString(UUIDs.convertStringToUUID(id));
        }
        return pkObject;
    }

    /**
     * 房源删除
     */
    private boolean checkIfHouseUpdated(String sql) {
        return sql.contains("update housedealsecond set deletestatus=1")
                || sql.contains("update housedealrent set deletestatus=1")
                || sql.contains("update housedealnew set deletestatus=1");
    }

    /**
     * 确认需求是否已经被删除
     */
    private boolean checkIfDemandUpdated(String sql) {
        return sql.contains("update companydemandsecond set deletestatus=1")
                || sql.contains("update companydemandrent set deletestatus=1")
                || sql.contains("update companydemandnew set deletestatus=1");
    }

    /**
     * 组织UUID格式
     */
    private String organizeUUIDFormat(String originSql) {
        String regex = "'([a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12})'";
        Pattern idPattern = Pattern.compile(regex);
        Matcher idMatcher = idPattern.matcher(originSql);
        StringBuffer sb = new StringBuffer();
        while (idMatcher.find()) {
            String id = idMatcher.group(1);
            idMatcher.appendReplacement(sb, UUIDs.convertUUIDToHexString(UUIDs.convertStringToUUID(id)));
        }
        idMatcher.appendTail(sb);
        String replaceSql = sb.toString();
        return replaceSql;
    }

}
