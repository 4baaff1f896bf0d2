/*
 * Runs one camera HTTP command. execute posts work to the worker handler, which first sleeps if
 * the previous command needs a gap. fetchData then issues a GET with up to two retries, and
 * dispatchResult parses the XML reply into the listener's type T. The outcome travels as a Message
 * to ResponseHandler on the main looper: what 0 means success and 1 means error, arg1 carries the
 * status and arg2 the command. lastCmd, lastTime and delayMap are static, so the spacing rule
 * spans every task in the process.
 */
package com.lanlevan.novatek.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import com.lanlevan.novatek.log.Logger;
import com.lanlevan.novatek.model.CommandResponse;
import com.lanlevan.novatek.protocol.CmdsCamera;
import com.lanlevan.novatek.protocol.SdkErrorConstans;

class HttpTask<T> {


//    task 第一级工作
//    start sub thread ---> execute
//
//    connect task ---> 第二级工作
//    get data from server  ---> 获取返回接口
//    parse data to model ---> 解析成描述对象
//    dispatch to caller  ---> 回调对象到主线程.

    private RequestManager2.RequestParams params;
    /**
     * May be null; the request is still sent, but no result is delivered.
     */
    private ResponseListener<T> listener;
    private Handler handler;
    /**
     * Bound to the main looper so that listener callbacks run on the main thread.
     */
    private HttpTask<T>.ResponseHandler resultHandler;
    /**
     * Command and finish time of the most recent fetch in any task, read by execute to space out
     * commands.
     */
    private static int lastCmd = -1;
    private static long lastTime = 0;
    /**
     * Built once by the first task and shared by all tasks; keys are commands and values are the
     * gap in milliseconds required before the next command.
     */
    private static Map<Integer, Integer> delayMap;

    /**
     * Retries left for fetchData; a value of 2 allows three attempts in total.
     */
    private int retryCount = 2;

    public HttpTask(Handler workerHandler, Looper mainLooper, RequestManager2.RequestParams params, ResponseListener<T> listener) {
        this.params = params;
        this.listener = listener;
        this.handler = workerHandler;

        resultHandler = new ResponseHandler(mainLooper);
        initDelays();
    }

    private void dispatchResult() {
        // Reset here because fetchData decrements it through recursion.
        retryCount = 2;
        String response = fetchData();

        if (listener == null) {
            return;
        }

        Message msg = Message.obtain(resultHandler);
        // A null result after all retries, or an empty body, is reported as a network error.
        if (TextUtils.isEmpty(response)) {
            msg.what = 1;
            msg.arg1 = SdkErrorConstans.CODE_NETWORK_EXCEPTION;
            msg.arg2 = params.getCmd();
            msg.sendToTarget();
            return;
        }
        Logger.log("recevie data" + response);
        Serializer serializer = new Persister();
        // the response type is taken from the listener's generic superclass
        Type superclass = listener.getClass().getGenericSuperclass();
        // Requires the listener's class to directly extend ResponseListener with a concrete type
        // argument, as an anonymous new ResponseListener<Foo>(){} does; otherwise this cast
        // throws.
        Class<T> tClass = (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        T t = null;
        try {
            t = serializer.read(tClass, response);
            if (t != null) {
                msg.what = 0;
                msg.arg2 = params.getCmd();
                msg.obj = t;

                // For a CommandResponse reply, a non-zero status turns the message into an error
                // while obj still holds the parsed reply.
                if (t instanceof CommandResponse) {
                    CommandResponse commandResponse = (CommandResponse) t;
                    if (commandResponse.status != 0) {
                        msg.what = 1;
                    }
                    msg.arg1 = commandResponse.status;
                }

            } else {
                msg.what = 1;
                msg.arg1 = SdkErrorConstans.CODE_PARSE_EXCEPTION;
                msg.arg2 = params.getCmd();
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // When the reply does not fit T, it is read as a plain status reply. With status 0
                // the message stays a success, since what defaults to 0, but it carries no obj,
                // and the command is taken from the reply.
                CommandResponse commandResponse = serializer.read(CommandResponse.class, response);
                if (commandResponse.status != 0) {
                    msg.what = 1;
                }
                msg.arg1 = commandResponse.status;
                msg.arg2 = commandResponse.cmd;
            } catch (Exception e2) {
                e2.printStackTrace();
                // Replies with data that T does not model (a capture's File, a battery Value) land
                // here and still count as success, reported for the command that was sent.
                msg.arg2 = params.getCmd();
            }
        }
        msg.sendToTarget();
    }

    /**
     * Returns the response body, or null if every attempt failed; exceptions are logged, not
     * thrown.
     */
    private String fetchData() {
        // 1.拼接url
        String url = params.getUrl();
        String result = null;

        HttpURLConnection urlConnection;
        InputStream networkInput = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            // buildQuery yields '&key=value' pairs that are appended directly to the base URL.
            url = url + params.buildQuery();
            Logger.log("request url-->" + url);

            URL actualURL = new URL(url);
            urlConnection = (HttpURLConnection) actualURL.openConnection();
            // The same timeout applies to connecting and to reads.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            Logger.log("http connect success.");

            // 2.获取数据
            networkInput = urlConnection.getInputStream();
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int count = -1;
            // Reads until the stream reports its end; the bytes are then decoded with the platform
            // default charset.
            while ((count = networkInput.read(bytes)) > 0) {
                byteArrayOutputStream.write(bytes, 0, count);
            }
            result = byteArrayOutputStream.toString();
        } catch (SocketTimeoutException e) {
            Logger.log("SocketTimeoutException");
        } catch (ProtocolException e) {
            Logger.log("ProtocolException");
        } catch (MalformedURLException e) {
            Logger.log("MalformedURLException");
        } catch (IOException e) {
            Logger.log("IOException");
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (networkInput != null) {
                try {
                    networkInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only a null result is retried, by recursion; each call decrements retryCount, so with 2
        // left there are at most two further attempts.
        if (result == null) {
            if (retryCount > 0) {
                retryCount--;
                Logger.log("try Num : " + retryCount);
                result = fetchData();
            }
        }

        // Recorded after retries and even on failure, so the next command's gap is measured from
        // when this one finished.
        lastCmd = params.getCmd();
        lastTime = System.currentTimeMillis();
        return result;
    }

    void initDelays() {
        if (delayMap == null) {
            delayMap = new HashMap<>();
            delayMap.clear();
            // minimum gap in milliseconds after the given command
            delayMap.put(CmdsCamera.CMD_MOVIE_LIVEVIEW_START, 2000);
            delayMap.put(CmdsCamera.CMD_RECORD, 2000);
            delayMap.put(CmdsCamera.CMD_MODECHANGE, 1000);
            delayMap.put(CmdsCamera.CMD_CAPTURE, 1000);
        }
    }

    /**
     * True when currentCmd is one of the commands in delayMap.
     */
    public boolean needsDelay(int currentCmd) {
        Set<Integer> ds = delayMap.keySet();
        for (int d : ds) {
            if (d == currentCmd)
                return true;
        }
        return false;
    }

    public void execute() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so sleeping here also holds back any task queued
                // behind this one. Example: if lastCmd needs a 2000 ms gap and finished 500 ms
                // ago, the sleep lasts 1500 ms; after 2000 ms or more, no sleep happens.
                if (needsDelay(lastCmd)) {
                    long currentTime = System.currentTimeMillis();
                    int delayTime = delayMap.get(lastCmd);
                    if (currentTime - lastTime <= delayTime) {
                        long currentDelay = delayTime - (currentTime - lastTime);
                        Logger.log("need delay command, lastCmd :" + lastCmd + ",currentCmd :" + params.getCmd() + ",lastTime :" + lastTime + ",currentTime :" + currentTime + ",delayTime :" + currentDelay + ",needGapTime :" + delayTime);
                        try {
                            // An interrupt cuts the wait short, and the request proceeds anyway.
                            Thread.sleep(currentDelay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.log("not need delay command cause timeout");
                    }
                } else {
                    Logger.log("not need delay command");
                }
                dispatchResult();
            }
        });
    }

    private class ResponseHandler extends Handler {
        public ResponseHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int status = msg.arg1;
            int cmd = msg.arg2;
            switch (msg.what) {
                case 0:
                    Object obj = msg.obj;
                    if (listener != null)
                        listener.onSuccess(cmd, status, (T) obj);
                    break;
                case 1:
                    if (listener != null)
                        listener.onError(cmd, status);
                    break;

            }
            if (listener != null) {
                listener.onComplete(cmd);
            }
        }
    }
}
