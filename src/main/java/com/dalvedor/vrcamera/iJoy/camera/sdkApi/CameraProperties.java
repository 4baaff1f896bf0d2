package com.dalvedor.vrcamera.iJoy.camera.sdkApi;

import com.dalvedor.vrcamera.iJoy.camera.CameraSession;

import org.json.JSONObject;

/**
 * The camera's properties (by numeric id) and its storage, read over the current session.
 */
public class CameraProperties {
    private static final CameraProperties instance = new CameraProperties();
    private static final int PREVIEW_CACHE_TIME_MS = 200;

    public static CameraProperties getInstance() {
        return instance;
    }

    public boolean hasProperty(int id) {
        return property(id) != null;
    }

    public String getCurrentPropertyStringValue(int id) {
        JSONObject reply = property(id);
        return reply == null ? "" : reply.optString("value");
    }

    public boolean setCaptureDelayMode(int mode) {
        return ok(request("capturedelay?value=" + mode));
    }

    /**
     * Photos that still fit on the card: -1 when it can't be read.
     */
    public int getRemainImageNum() {
        JSONObject reply = request("storage");
        return ok(reply) ? reply.optInt("remain", -1) : -1;
    }

    public boolean isSDCardExist() {
        JSONObject reply = request("storage");
        return ok(reply) && reply.optInt("sdcard", 0) == 1;
    }

    /**
     * The last preview stream setting, or null when the camera has none.
     */
    public String getCurrentStreamInfo() {
        JSONObject reply = request("streaminfo");
        return ok(reply) && reply.has("value") ? reply.optString("value") : null;
    }

    public int getPreviewCacheTime() {
        return PREVIEW_CACHE_TIME_MS;
    }

    private JSONObject property(int id) {
        JSONObject reply = request("property?id=" + id);
        return ok(reply) ? reply : null;
    }

    static JSONObject request(String command) {
        CameraSession session = CameraSession.getCurrent();
        return session == null ? null : session.request(command);
    }

    static boolean ok(JSONObject reply) {
        return reply != null && reply.optInt("rval", -1) == 0;
    }
}
