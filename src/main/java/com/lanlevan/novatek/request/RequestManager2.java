/*
 * Process-wide entry point for camera requests. One HandlerThread named sp_task runs every request
 * made through execute in posting order, and results come back on the main looper of the first
 * Context passed in. RequestParams gathers the command and query parameters, which HttpTask turns
 * into a GET URL.
 */
package com.lanlevan.novatek.request;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.lanlevan.novatek.protocol.CmdsCamera;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public class RequestManager2 {

    private static RequestManager2 instance;

    public static WeakReference<Context> context;

    private Looper mainLooper;
    private Looper workerLooper;
    private Handler workerHandler;
    private boolean requesting = false;

    /**
     * Later calls only swap the weakly held context; the loopers stay those from the first call.
     */
    public static synchronized RequestManager2 getInstance(Context cxt) {
        if (instance == null) {
            instance = new RequestManager2(cxt);
        } else {
            context = new WeakReference<Context>(cxt);
        }
        return instance;
    }

    private RequestManager2(Context cxt) {
        HandlerThread thread = new HandlerThread("sp_task");
        thread.start();
        context = new WeakReference<Context>(cxt);
        mainLooper = cxt.getMainLooper();
        workerLooper = thread.getLooper();
        workerHandler = new Handler(workerLooper);
    }

    /**
     * Returns at once; the request runs on the worker thread and the listener is called on the
     * main thread.
     */
    public <T> void execute(RequestParams params, ResponseListener<T> listener) {
        requesting = true;
        new HttpTask<T>(workerHandler, mainLooper, params, listener).execute();
    }

    public static class RequestParams {

        private String url = CmdsCamera.URL_WIFI;
        /**
         * TreeMap keeps keys sorted, so the query lists parameters alphabetically.
         */
        private Map<String, String> params = new TreeMap<String, String>();
        private int cmd;

        /**
         * The command is also sent as the 'cmd' query parameter.
         */
        public RequestParams(int cmd) {
            this.cmd = cmd;
            addParam("cmd", cmd);
        }

        /**
         * Pairs with a null key or value are dropped; an existing key is overwritten.
         */
        public RequestParams addParam(String key, String value) {
            if ( (key != null) && (value != null) ) {
                params.put(key, value);
            }
            return this;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Unlike the String overload, this returns nothing, so it cannot be chained.
         */
        public void addParam(String key, int value) {
            if ( (key != null) ) {
                params.put(key, String.valueOf(value));
            }
        }

        public int getCmd() {
            return cmd;
        }

        /**
         * Every pair gets a leading '&' and no URL encoding; for example, cmd 5 with mode 1 gives
         * '&cmd=5&mode=1'.
         */
        public String buildQuery() {
            StringBuffer query = new StringBuffer();
            for (String key : params.keySet()) {
                query.append("&" + key + "=" + params.get(key));
            }
            return query.toString();
        }

    }
}
