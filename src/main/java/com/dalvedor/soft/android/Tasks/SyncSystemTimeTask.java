/*
 * Compares the device clock with the Date header of an HTTP response from a fixed public host, on
 * an AsyncTask background thread. It stores whether the clock is within 5 seconds and, if not, the
 * offset in milliseconds. A network error or a missing Date header records the clock as in sync.
 * The stored offset is only written when out of sync, so an older value stays in place otherwise,
 * and readers should check the boolean first.
 */
package com.dalvedor.soft.android.Tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;

import java.net.URL;
import java.net.URLConnection;

public class SyncSystemTimeTask extends AsyncTask<Void, Void, Void> {

    /**
     * 获取服务器时间，记录与本地时间是否同步及时差
     */
    @Override
    protected Void doInBackground(Void... params) {
        // The class lock makes overlapping tasks run one after another.
        synchronized (SyncSystemTimeTask.class) {
            try {
                URL url = new URL("http://www.baidu.com");
                URLConnection connection = url.openConnection();
                connection.connect();

                // URLConnection.getDate returns 0 when the response has no Date header, which
                // leads to the else branch.
                long serverTime = connection.getDate();
                long deviceTime = System.currentTimeMillis();

                if (serverTime != 0) {
                    long networkDelay = (System.currentTimeMillis() - deviceTime) / 2;
                    long realTime = serverTime + networkDelay;
                    // Positive means the device is behind: serverTime=1,000,000,
                    // deviceTime=993,000 and delay 0 give 7,000 ms, which is at least 5,000, so
                    // the flag is false and 7000 is stored.
                    long timeDiff = realTime - deviceTime;

                    SharedPrefUtils.putBoolean(BaseSdkApplication.app, "IsSyncWithSystemTime",
                            Math.abs(timeDiff) < 5 * 1000); //误差在5秒之内不认为是时间不同步

                    if (Math.abs(timeDiff) >= 5 * 1000) {
                        SharedPrefUtils.putLong(BaseSdkApplication.app, "SystemTimeDifferWithLocal", timeDiff); //时差
                    }
                } else {
                    SharedPrefUtils.putBoolean(BaseSdkApplication.app, "IsSyncWithSystemTime", true); //时间同步
                }
            } catch (Exception e) {
                Log.e("TimeSync", "Error fetching server time", e);
                SharedPrefUtils.putBoolean(BaseSdkApplication.app, "IsSyncWithSystemTime", true); //时间同步
            }

            return null;
        }
    }
    
}
