/*
 * Turns text into one mp3 file by sending it to the speech service sentence by sentence, each
 * sentence over its own signed WebSocket. copy splits the text and opens the output, then synth
 * recurses through the sentences. For each one it asks the subclass for the request body and reads
 * frames back with audioOf, so sentences run strictly one after another and their audio lands in
 * order. The output stream is shared by every socket and is closed either after the last sentence
 * or on the first failure.
 */
package com.dalvedor.soft.android.shortvideo.net

import android.util.Base64
import com.dalvedor.soft.android.shortvideo.model.FlyCallback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 讯飞 WebSocket 语音合成的公共部分：文本按句切分，逐句合成 mp3 追加写入 docPath，全部完成后把句子列表
 * 交给回调（用于生成字幕）；出错时删掉写了一半的 docPath 并通知回调失败。requestOf 给出一句的请求体，
 * audioOf 从一帧应答中取出音频（base64）和是否结束。
 */
internal abstract class FlyTts(
    private val text: String,
    private val docPath: String,
    private val callback: FlyCallback
) {
    protected abstract val url: String

    protected abstract fun requestOf(sentence: String): JSONObject

    /**
     * The audio of one answer frame and whether it is the last one; null audio for none.
     */
    protected abstract fun audioOf(frame: JSONObject): Pair<String?, Boolean>

    fun copy() {
        // Splits after each Chinese or ASCII sentence end or newline and keeps the mark, so
        // "你好。再见！" gives "你好。" and "再见！"; blank pieces are dropped.
        val sentences = ArrayList(text.split(Regex("(?<=[。！？；!?;\\n])")).map { it.trim() }.filter { it.isNotEmpty() })
        File(docPath).parentFile?.mkdirs()
        // Opened in append mode, so any bytes already at docPath stay in front of the new audio.
        val out = FileOutputStream(docPath, true)
        synth(sentences, 0, out)
    }

    private fun synth(sentences: ArrayList<String>, index: Int, out: FileOutputStream) {
        // Empty text reaches here at once: the created file stays empty and the callback gets an
        // empty list.
        if (index >= sentences.size) {
            out.close()
            callback.onCallback(sentences)
            return
        }
        client.newWebSocket(Request.Builder().url(authUrl(url)).build(), object : WebSocketListener() {
            // Set at the sentence's last frame: a failure after it (of the socket's close) ends nothing.
            private var spoken = false

            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(requestOf(sentences[index]).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val (audio, last) = audioOf(JSONObject(text))
                audio?.let { out.write(Base64.decode(it, Base64.DEFAULT)) }
                if (last) {
                    spoken = true
                    webSocket.close(1000, null)
                    // The next sentence opens only after this one's last frame, which keeps the
                    // audio in sentence order.
                    synth(sentences, index + 1, out)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                t.printStackTrace()
                if (spoken) return
                out.close()
                File(docPath).delete()
                callback.onFailure()
            }
        })
    }

    protected fun base64(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)

    companion object {
        const val APPID = "YOUR_APP_ID"
        private const val APIKey = "YOUR_API_KEY"
        private const val APISecret = "YOUR_API_SECRET"
        private val client = OkHttpClient()

        /**
         * The service's signed URL: HMAC-SHA256 over host, date and request line.
         */
        private fun authUrl(url: String): String {
            // HttpUrl parses only http and https, so the scheme is swapped for parsing and swapped
            // back at the end.
            val httpUrl = url.replace("wss://", "https://").toHttpUrl()
            // One RFC 1123 GMT date serves both the signed text and the date parameter, and the
            // two must match.
            val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
            val origin = "host: ${httpUrl.host}\ndate: $date\nGET ${httpUrl.encodedPath} HTTP/1.1"
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(APISecret.toByteArray(), "HmacSHA256")) }
            val signature = Base64.encodeToString(mac.doFinal(origin.toByteArray()), Base64.NO_WRAP)
            // The headers field names the three signed lines in the same order that origin joins
            // them.
            val authorization = "api_key=\"$APIKey\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"$signature\""
            return httpUrl.newBuilder()
                .addQueryParameter("authorization", Base64.encodeToString(authorization.toByteArray(), Base64.NO_WRAP))
                .addQueryParameter("date", date)
                .addQueryParameter("host", httpUrl.host)
                .build().toString().replace("https://", "wss://")
        }
    }
}
