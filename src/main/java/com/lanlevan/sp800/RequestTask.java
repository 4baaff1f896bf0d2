/*
 * Runs one device command off the main thread. start posts deliverResult onto the worker looper,
 * which sends an HTTP GET built from the command's URL and query. It parses the XML body with
 * Simple XML into the callback's type argument and posts a Message to a handler on the main
 * looper. In that Message, what selects success (0) or error (1), arg1 carries the status or error
 * code and arg2 the command id. TaskQueue creates a new instance for every execute call.
 */
package com.lanlevan.sp800;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanlevan.sp800.function.FunctionMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;
import java.net.URL;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Request Task.
 * Send the command to the device and accept the response data handing over in separate thread.
 * @param <T> the expected parser model of response data
 */
@SuppressWarnings("rawtypes")
class RequestTask<T> {

    /**
     * Supplies the base URL, the query pairs and the id reported back in arg2.
     */
    private TaskQueue.Command command;
    private ResultCallback<T> callback;
    private ResultHandler resultHandler;

    /**
     * Runs on the looper passed as main and is the only place the callback is invoked.
     */
    private class ResultHandler extends Handler {

        public ResultHandler(Looper looper) {
            super(looper);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {

            // arg1 is the device status or an SDK error code, and arg2 is the command id. In the
            // FunctionMessage fallback, arg2 is instead the cmd echoed by the device.
            int errorCode = msg.arg1;

            int cmdId = msg.arg2;

            switch (msg.what) {

                case 0:
                    // obj was parsed into the class read from this callback's generic superclass,
                    // so the unchecked cast matches T.
                    T object = (T)msg.obj;
                    if (callback != null) {
                        callback.onSuccess(cmdId,errorCode,object);
                    }

                    break;

                case 1:
                     //-1000 is a custom error code
                    if(callback!=null){
                        // Reached on a failed fetch, on a non-zero FunctionMessage status and when
                        // the body cannot be parsed; obj is not read here.
                        callback.onError(cmdId,errorCode);
                    }
                    break;
            }
        }
    }


    /**
     * worker runs the blocking HTTP call and main receives the results; nothing is sent until
     * start is called.
     */
    public RequestTask(Looper worker,Looper main,TaskQueue.Command cmd,ResultCallback<T> cb) {

        command = cmd;
        callback = cb;
        workerLooper = worker;
        resultHandler = new ResultHandler(main);
    }

    private Looper workerLooper;




    public void start() {
        // TaskQueue gives every task the same worker looper, owned by one HandlerThread, so
        // requests run one at a time in the order they were started.
        new Handler(workerLooper).post(new Runnable() {
            @Override
            public void run() {
                deliverResult();
            }
        });
    }

    //noinspection unchecked
    private void deliverResult() {


        // Blocks the worker thread for up to the connect and read timeouts; null means the request
        // failed.
        String responseData = fetchResponse();

        // A failed fetch is reported as CODE_NETWORK_EXCEPTION with the command's own id, even
        // when callback is null, in which case the handler drops it.
        if(responseData==null){
            Message message = Message.obtain();
            message.what = 1;
            message.arg1=SdkErrorConstans.CODE_NETWORK_EXCEPTION;
            message.arg2 = command.getCmdId();
            resultHandler.sendMessage(message);
            return;
        }

        SdkLog.info("recevie data"+responseData);

        Serializer serializer = new Persister();

        // Without a callback there is no type to parse into, so a command such as reconnect still
        // reaches the device but its body is ignored.
        if(callback==null) {
            return;
        }

        // The callback's class must extend ResultCallback directly with a concrete type argument;
        // for new ResultCallback<FunctionMessage>(){...}, the next line reads
        // FunctionMessage.class.
        ParameterizedType pt = (ParameterizedType) callback.getClass().getGenericSuperclass();

        Class<T> responseModelType = (Class<T>) pt.getActualTypeArguments()[0];



        Message m = Message.obtain();

        try {

            T responseModel = serializer.read(responseModelType, responseData);

            if(responseModel!=null) {
                int errorCode = 0;
                // Only a FunctionMessage carries a status to check; any other parsed model counts
                // as success with errorCode 0.
                if(responseModel instanceof FunctionMessage){

                    FunctionMessage result = (FunctionMessage) responseModel;
                    // Status 0 means success and any other value goes to onError with the status
                    // as its code; for example, status 3 gives what 1 and arg1 3, so the handler
                    // calls onError(cmdId, 3).
                    if(result!=null&&result.status==0){
                        m.what=0;
                    }else{
                        m.what=1;
                    }
                    errorCode=result.status;
                }else{
                    m.what=0;
                }

                m.arg1=errorCode;
                m.arg2 = command.getCmdId();
                m.obj = responseModel;


                resultHandler.sendMessage(m);

            }
        }catch (Exception e) {

            e.printStackTrace();

            // When the body does not fit the expected model, it is read again as a
            // FunctionMessage, so a device error reply still reaches onError with its status and
            // cmd.
            try {
                FunctionMessage function = serializer.read(FunctionMessage.class, responseData);
                m.what = 1;
                m.arg1=function.status;
                m.arg2 = function.cmd;
                resultHandler.sendMessage(m);
            }catch (Exception error){
                error.printStackTrace();
                m.what = 1;
                // The body matched neither type, so the custom code is sent with the command's id.
                m.arg1=-1000;
                m.arg2 = command.getCmdId();
                resultHandler.sendMessage(m);
            }
        }

    }

    /**
     * Returns the whole response body as a string, or null after any exception, which
     * deliverResult reports as a network error.
     */
    private String fetchResponse() {

        // Sets only the size of each read; the total body size is not limited.
        int BUFFER_SIZE = 1024;

        InputStream in = null;

        ByteArrayOutputStream byteArrayOutputStream = null;

        try {

            String urlString = command.getUrl();

            if (command != null) {
                // buildQuery puts & before every pair in TreeMap key order, so CMD_FORMAT with par
                // 1 appends &cmd=<id>&par=1 to the base URL.
                urlString += command.buildQuery();
                // the query is not logged, it may carry the Wi-Fi password
                SdkLog.info("request url-->" + command.getUrl());
            }

            final URL url = new URL(urlString);

            final HttpURLConnection con = (HttpURLConnection) url.openConnection();

            // Both the connect phase and each read are bounded, at 5 seconds.
            con.setConnectTimeout(5000); // 5 seconds
            con.setReadTimeout(5000); // 5 seconds

            con.setRequestMethod("GET");

            con.connect();

            in = con.getInputStream();

            byteArrayOutputStream = new ByteArrayOutputStream();

            final byte[] bytes = new byte[BUFFER_SIZE];

            // read returns -1 at the end of the stream, which ends the loop; only count bytes are
            // copied, so a short final read adds no stale data.
            for (int count; (count = in.read(bytes)) > 0; ) {
                byteArrayOutputStream.write(bytes, 0, count);
            }

            // Decodes the bytes with the platform default charset.
            return byteArrayOutputStream.toString();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            try {

                // Runs after both success and failure; an error while closing is only printed.
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }

                if (in != null) {
                    in.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Reached only after an exception.
        return null;

    }


}
