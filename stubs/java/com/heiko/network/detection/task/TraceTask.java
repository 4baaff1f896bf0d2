// Replacement for the heiko network-detection library's TraceTask (library not served): on a worker thread it
// resolves the URL's host name and reports each line through onUpdated, then the whole log through onFinish,
// or the error through onFailed; callbacks arrive on the main thread. It does no ping or traceroute.
package com.heiko.network.detection.task;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;

public class TraceTask {
    private final String url;
    private final TaskCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appName = "", appVersion = "", appCode = "";

    public TraceTask(Application context, String url, TaskCallBack callBack) { this.url = url; this.callBack = callBack; }

    public void setAppName(String appName) { this.appName = appName; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setAlwaysPing(boolean alwaysPing) {}

    public void doTask() {
        new Thread(() -> {
            StringBuilder log = new StringBuilder();
            try {
                String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
                if (host == null || host.isEmpty()) throw new IllegalArgumentException("No host in \"" + url + "\"");
                update(log, "App: " + appName + " " + appVersion + " (" + appCode + ")\n");
                update(log, "Host: " + host + "\n");
                for (InetAddress address : InetAddress.getAllByName(host)) update(log, "Address: " + address.getHostAddress() + "\n");
                String all = log.toString();
                main.post(() -> callBack.onFinish(all));
            } catch (Exception e) {
                main.post(() -> callBack.onFailed(e));
            }
        }).start();
    }

    private void update(StringBuilder log, String line) {
        log.append(line);
        main.post(() -> callBack.onUpdated(line));
    }
}
