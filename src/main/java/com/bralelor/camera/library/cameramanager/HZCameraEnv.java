/*
 * Holds the application context for the camera library and drives two start-up commands sent over
 * the command channel. setup must run first; until it does, sharedEnv returns null. switchToCamera
 * sends the camera id and, from the JSON reply, tells the delegate either to initialise first or
 * that the switch succeeded. initCamera then passes progress replies to its delegate until the
 * camera reports it has finished, with a 30-second timeout instead of the usual ten.
 */
package com.bralelor.camera.library.cameramanager;

import android.content.Context;

import com.bralelor.camera.library.protocol.CommandChannel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set up once by the Application. switchToCamera makes the connected camera the current one and
 * tells whether it must be initialised (its lenses calibrated) first; initCamera does that.
 */
public class HZCameraEnv {
    private static final long INIT_TIMEOUT_MS = 30000;
    private static HZCameraEnv instance;
    private final Context context;

    private HZCameraEnv(Context context) {
        this.context = context;
    }

    public static synchronized void setup(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so storing it holds on to no
            // activity. Later setup calls are ignored.
            instance = new HZCameraEnv(context.getApplicationContext());
        }
    }

    public static synchronized HZCameraEnv sharedEnv() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void switchToCamera(final String cameraId, final ISwitchCameraDelegate delegate) {
        JSONObject params = new JSONObject();
        try {
            // put with a non-null key and a String value does not throw, so the empty catch is
            // never reached.
            params.put("cameraId", cameraId);
        } catch (JSONException ignored) {
        }
        // Any failure reaches onSwitchToCameraFailed with only the camera id; the error code is
        // not passed on.
        CommandChannel.sharedChannel().send(HZCameraEvent.kSwitchCamera.getCommand(), params, new JsonResponseHandler(new HZICameraCommandResultCallback.IFailureCallback() {
            @Override
            public void onFailed(HZCameraEvent event, int errorCode) {
                delegate.onSwitchToCameraFailed(cameraId);
            }
        }) {
            @Override
            boolean onJson(HZCameraEvent event, JSONObject json) {
                // A missing "initialized" key counts as initialised, so only an explicit 0 asks
                // for initialisation. firstUse is true only for an explicit 1.
                if (json.optInt("initialized", 1) == 0) {
                    delegate.onNeedInitCamera(cameraId, json.optInt("firstUse", 0) == 1);
                } else {
                    delegate.onSwitchToCameraSucceed(cameraId);
                }
                return true;
            }
        }, HZCameraSettings.TIMEOUT_MS);
    }

    /**
     * The camera reports {"progress": 0..100} until {"finished": 1}.
     */
    public void initCamera(final IInitProgressDelegate delegate) {
        // onInitStart fires before the command is sent, so it is reported even when sending then
        // fails.
        delegate.onInitStart();
        CommandChannel.sharedChannel().send(HZCameraEvent.kInitCamera.getCommand(), null, new JsonResponseHandler(new HZICameraCommandResultCallback.IFailureCallback() {
            @Override
            public void onFailed(HZCameraEvent event, int errorCode) {
                delegate.onInitFailed(errorCode);
            }
        }) {
            @Override
            boolean onJson(HZCameraEvent event, JSONObject json) {
                if (json.optInt("finished", 0) == 1) {
                    delegate.onInitSucceed();
                    return true;
                }
                // A reply without "progress" reports 0.
                delegate.onInitProgress(json.optInt("progress"));
                // Returning false leaves the command open, so later progress replies reach this
                // same handler.
                return false;
            }
        }, INIT_TIMEOUT_MS);
    }

    public interface ISwitchCameraDelegate {
        void onNeedInitCamera(String cameraId, boolean firstUse);

        void onSwitchToCameraSucceed(String cameraId);

        void onSwitchToCameraFailed(String cameraId);
    }

    public interface IInitProgressDelegate {
        void onInitStart();

        void onInitProgress(int progress);

        void onInitSucceed();

        void onInitFailed(int errorCode);
    }
}
