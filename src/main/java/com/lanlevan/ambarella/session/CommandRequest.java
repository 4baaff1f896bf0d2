package com.lanlevan.ambarella.session;

import com.google.gson.Gson;
import com.lanlevan.ambarella.type.MsgId;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One JSON command for port 7878: {"token":..,"msg_id":..} plus its "type" and "param" when set.
 * The handler gets the reply text, or handlerFailed when there is none.
 */
public final class CommandRequest {
    public final MsgId type;
    public int token;
    public String settingType;
    public Object param;
    public final Map<String, Object> extra = new LinkedHashMap<String, Object>();
    public ResponseHandler handler;

    public CommandRequest(MsgId type) {
        this.type = type;
    }

    public String toJsonString() {
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("token", token);
        json.put("msg_id", type.msgId);
        if (settingType != null) {
            json.put("type", settingType);
        }
        if (param != null) {
            json.put("param", param);
        }
        json.putAll(extra);
        return new Gson().toJson(json);
    }

    public void notifyFailed() {
        if (handler != null) {
            handler.handlerFailed(null);
        }
    }

    public interface ResponseHandler {
        void handleMessage(String response);

        void handlerFailed(String response);
    }
}
