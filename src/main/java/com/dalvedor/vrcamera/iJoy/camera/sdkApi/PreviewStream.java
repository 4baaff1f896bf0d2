/*
 * Sends stream start and stop commands to the camera and returns whether the reply's rval was 0.
 */
package com.dalvedor.vrcamera.iJoy.camera.sdkApi;

import com.dalvedor.vrcamera.iJoy.camera.CameraSession;
import com.icatch.wificam.customer.type.ICatchH264StreamParam;
import com.icatch.wificam.customer.type.ICatchPreviewMode;
import com.icatch.wificam.customer.type.ICatchStreamParam;

/**
 * Starts and stops the camera's preview stream with the given codec, size, bitrate and rate.
 */
public class PreviewStream {
    private static final PreviewStream instance = new PreviewStream();

    public static PreviewStream getInstance() {
        return instance;
    }

    /**
     * Uses the session passed in, not CameraSession's current one.
     */
    public boolean startMediaStream(CameraSession session, ICatchStreamParam param, ICatchPreviewMode mode, boolean disableAudio) {
        // Any parameter that is not the H264 kind is sent as MJPG.
        String codec = param instanceof ICatchH264StreamParam ? "H264" : "MJPG";
        return CameraProperties.ok(session.request("stream/start?codec=" + codec + "&w=" + param.width + "&h=" + param.height
                + "&br=" + param.bitrate + "&fps=" + param.framerate + "&mode=" + mode.name() + "&audio=" + (disableAudio ? 0 : 1)));
    }

    public boolean stopMediaStream(CameraSession session) {
        return CameraProperties.ok(session.request("stream/stop"));
    }
}
