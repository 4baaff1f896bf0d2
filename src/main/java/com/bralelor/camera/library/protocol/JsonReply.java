/*
 * A TYPE_JSON reply that keeps the whole parsed object next to its command.
 */
package com.bralelor.camera.library.protocol;

import org.json.JSONObject;

public class JsonReply extends CommandReply {
    public final JSONObject json;

    public JsonReply(String command, JSONObject json) {
        super(command, TYPE_JSON);
        this.json = json;
    }
}
