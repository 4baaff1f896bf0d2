package com.lanlevan.sp800;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.lanlevan.sp800.protocol.CmdsCamera;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class TaskQueue {

    public static WeakReference<Context> contextRef;
    private static TaskQueue instance;
    private Looper workerLooper;
    private Looper mainLooper;

    /**
     * Get a singleton instance.
     * @param context context for getting main looper
     * @return a singleton instance
     */
    @SuppressWarnings("unchecked")
    public static synchronized TaskQueue getOrCreate(Context context){


        // Only the first call creates the worker thread and picks the main looper. Later calls
        // only swap the weak context reference.
        if(instance==null){
            instance = new TaskQueue(context);
        }else{
            contextRef = new WeakReference<Context>(context);
        }

        return instance;
    }



    /**
     * Execute a command.
     * Send the command to the device and accept the response data from main looper handing over in separate thread.
     * @param command a command to the device
     * @param cb result callback
     */
    public <T> void execute(Command command,ResultCallback<T> cb ){
            // Each command gets its own RequestTask, but all of them share the one sp_task thread,
            // so requests run serially in submission order.
            new RequestTask<T>(workerLooper,mainLooper,command,cb).start();
    }

    private TaskQueue(Context context) {

        HandlerThread thread = new HandlerThread("sp_task");
        // Must be started before getLooper, which waits until the thread's looper is ready.
        thread.start();
        contextRef=new WeakReference<Context>(context);
        mainLooper = context.getMainLooper();
        workerLooper = thread.getLooper();


    }



    public static class Command{
            private String url = CmdsCamera.URL_WIFI;
            /**
             * The TreeMap orders parameters by name. A repeated name overwrites the earlier value.
             */
            private Map<String,String> _params = new TreeMap<String,String>();
            private int cmdId;
            public Command(int cmd){
                cmdId = cmd;
                // Puts cmd in the query. A later addParam("cmd", ...) would change the query but
                // not cmdId.
                addParam("cmd",cmd);
            }

            public Command addParam(String name,String value){
                // Null names or values are dropped without notice.
                if(name!=null&&value!=null){

                    _params.put(name,value);
                }
                return this;
            }


            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void addParam(String name,int value){
                if(name!=null){

                    _params.put(name,String.valueOf(value));
                }



            }

            public int getCmdId() {
                return cmdId;
            }


            /**
             * To build a query string
             * @return a query string
             */
            public String buildQuery(){
                // Each pair gets a leading "&", with no URL encoding. For example, Command(3001)
                // with par 2 yields "&cmd=3001&par=2", which is appended to the base URL.
                Set<String> keys = _params.keySet();
                StringBuffer sbf = new StringBuffer();
                for(String key:keys){
                    sbf.append("&");
                    sbf.append(key+"="+_params.get(key));
                }
                return sbf.toString();
            }
    }


}
