/*
 * Sends each sentence to the xfyun TTS WebSocket with the system speaker vcn and reads its mp3
 * frames back, while FlyTts runs the sentence loop, file writing and signing.
 */
package com.dalvedor.soft.android.shortvideo.net

import com.dalvedor.soft.android.shortvideo.model.FlyCallback
import org.json.JSONObject

/**
 * 用讯飞的系统发音人 vcn 把文案合成为 mp3（docPath）。
 */
internal class FlyCopySystem(text: String, private val vcn: String, docPath: String, callback: FlyCallback) :
    FlyTts(text, docPath, callback) {

    override val url = "wss://${System.getProperty("tts.host", "tts-api.xfyun.cn")}/v2/tts"

    override fun requestOf(sentence: String): JSONObject = JSONObject()
        .put("common", JSONObject().put("app_id", APPID))
        .put("business", JSONObject().put("aue", "lame").put("sfl", 1).put("vcn", vcn).put("tte", "UTF8"))
        .put("data", JSONObject().put("status", 2).put("text", base64(sentence)))

    override fun audioOf(frame: JSONObject): Pair<String?, Boolean> {
        // A frame without data counts as the end of the sentence with no audio, so the loop moves
        // on.
        val data = frame.optJSONObject("data") ?: return null to true
        return data.optString("audio").takeIf { it.isNotEmpty() } to (data.optInt("status") == 2)
    }
}
