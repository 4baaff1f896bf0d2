/*
 * Synthesizes text as mp3 with a cloned voice named by assetID, as a subclass of FlyTts. It
 * supplies only three things: the socket URL, how each sentence becomes a request, and how each
 * reply frame is read. FlyTts uses text, docPath and callback; the overrides here decide what is
 * sent and when the audio ends.
 */
package com.dalvedor.soft.android.shortvideo.net

import com.dalvedor.soft.android.shortvideo.model.FlyCallback
import org.json.JSONObject

/**
 * 用复刻出的声音（assetID）把文案合成为 mp3（docPath）。
 */
internal class FlyCopy(text: String, private val assetID: String, docPath: String, callback: FlyCallback) :
    FlyTts(text, docPath, callback) {

    /**
     * The host comes from the "tts.host" system property and falls back to a fixed default when
     * that property is unset.
     */
    override val url = "wss://${System.getProperty("tts.host", "cn-huabei-1.xf-yun.com")}/v1/private/voice_clone"

    /**
     * Each sentence goes in one request with status 2 and seq 0, as a whole single piece. The text
     * is base64-encoded and the audio is asked for as lame at 24000 Hz.
     */
    override fun requestOf(sentence: String): JSONObject = JSONObject()
        .put("header", JSONObject().put("app_id", APPID).put("status", 2).put("res_id", assetID))
        .put("parameter", JSONObject().put("tts", JSONObject().put("vcn", "x5_clone")
            .put("audio", JSONObject().put("encoding", "lame").put("sample_rate", 24000))))
        .put("payload", JSONObject().put("text", JSONObject().put("encoding", "utf8").put("compress", "raw")
            .put("format", "plain").put("status", 2).put("seq", 0).put("text", base64(sentence))))

    /**
     * Returns the audio string, or null when it is missing or empty, together with a flag that is
     * true only when the header status is 2, marking the last frame.
     */
    override fun audioOf(frame: JSONObject): Pair<String?, Boolean> {
        val last = frame.optJSONObject("header")?.optInt("status") == 2
        return frame.optJSONObject("payload")?.optJSONObject("audio")?.optString("audio")?.takeIf { it.isNotEmpty() } to last
    }
}
