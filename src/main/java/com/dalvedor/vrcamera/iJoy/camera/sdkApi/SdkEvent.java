package com.dalvedor.vrcamera.iJoy.camera.sdkApi;

import android.os.Handler;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Waits for the camera's events (GET /ijoy/event answers {"id": n} when one happens, or rval
 * non-zero when none came) and sends each listened-to id to the handler as its message's what.
 */
public class SdkEvent {
    private final Handler handler;
    private final Set<Integer> ids = new CopyOnWriteArraySet<>();
    private Thread poller;

    public SdkEvent(Handler handler) {
        this.handler = handler;
    }

    public synchronized void addEventListener(int id) {
        ids.add(id);
        if (poller == null) {
            poller = new Thread(new Runnable() {
                @Override
                public void run() {
                    poll();
                }
            }, "IJoyEvents");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public synchronized void delEventListener(int id) {
        ids.remove(id);
        if (ids.isEmpty() && poller != null) {
            poller.interrupt();
            poller = null;
        }
    }

    private void poll() {
        while (!Thread.currentThread().isInterrupted()) {
            JSONObject reply = CameraProperties.request("event");
            if (reply == null) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            } else if (CameraProperties.ok(reply) && ids.contains(reply.optInt("id"))) {
                handler.sendEmptyMessage(reply.optInt("id"));
            }
        }
    }
}
