/*
 * Uploads an audio file for caption conversion, then fetches the result by the returned id and
 * hands it to a callback on the main thread. convert runs both steps on the IO dispatcher: commit
 * posts the file and reads an id from the JSON reply, then query requests that id once. Both
 * requests send the same auth headers, build their own OkHttpClient and share one lazily created
 * Gson. Exceptions from either step become null.
 */
package com.dalvedor.module.sdk.net.okhttp

import android.text.TextUtils
import com.dalvedor.module.sdk.net.okhttp.model.QueryRes
import com.dalvedor.module.sdk.net.okhttp.model.SubmitRes
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

object HttpVoiceUtil {

    fun convert(filePath:String,callBack:CallBack){
        GlobalScope.launch(Dispatchers.IO) {
            // A thrown network or parsing error yields null here, and TextUtils.isEmpty treats
            // both null and an empty id as failure.
            val commit=try { commit(filePath) } catch (e: Exception) { null }
            if (TextUtils.isEmpty(commit)){
                withContext(Dispatchers.Main){
                    callBack.onCallBack(null)
                }
            }else{
                // The isEmpty check above already excluded null, so the non-null assertion holds.
                val res=try { query(commit!!) } catch (e: Exception) { null }
                withContext(Dispatchers.Main){
                    callBack.onCallBack(res)
                }
            }

        }
    }

    private fun commit(filePath:String):String?{
        val file = File(filePath)
        if(!file.exists()){
            return null
        }
        // The whole file is sent as the body with a wildcard audio type, whatever its actual
        // format.
        val requestBody = file.asRequestBody("audio/*".toMediaType())

        // The submit URL also asks for captions of 20 words per line, one line each.
        var request=Request.Builder().url(String.format(SUBMIT_URL, APPID)).post(requestBody)
            .addHeader("Accept","*/*")
            .addHeader("Authorization", String.format("Bearer; %s",TOKEN))
            .addHeader("Connection","keep-alive")
            .build()
        //创建请求任务OkHttpClient
        val okHttpClient = OkHttpClient().newBuilder()
            .build()
        //创建好请求后，调用execute（）方法发起请求
        val responese = okHttpClient.newCall(request).execute()
        // Gson returns null for a null body, so a missing body makes commit return null.
        val res=gson.fromJson(responese.body?.string(), SubmitRes::class.java)
        return res?.id
    }

    private fun query(id:String):QueryRes?{
        var request=Request.Builder().url(String.format(QUERY_URL, APPID, id)).get()
            .addHeader("Accept","*/*")
            .addHeader("Authorization", String.format("Bearer; %s",TOKEN))
            .addHeader("Connection","keep-alive")
            .build()
        //创建请求任务OkHttpClient
        val okHttpClient = OkHttpClient().newBuilder()
            .build()
        //创建好请求后，调用execute（）方法发起请求
        val responese = okHttpClient.newCall(request).execute()
        // Only a 200 reply is parsed; any other code closes the response and returns null.
        if(responese.code==200){
            val res=gson.fromJson(responese.body?.string(), QueryRes::class.java)
            return res
        }
        responese.close()
        return null
    }

    private const val TOKEN="YOUR_TOKEN"
    /**
     * The host comes from the system property caption.host, read once when the object is
     * initialised.
     */
    private val QUERY_URL="https://${System.getProperty("caption.host", "openspeech.bytedance.com")}/api/v1/vc/query?appid=%s&id=%s"
    private val SUBMIT_URL="https://${System.getProperty("caption.host", "openspeech.bytedance.com")}/api/v1/vc/submit?appid=%s&words_per_line=20&max_lines=1"
    private const val APPID="YOUR_APP_ID"

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * res is null when the file is missing, submit gives no id, the query is not 200, or a request fails.
     */
    interface CallBack{
        /**
         * Called on the main thread with the query result.
         */
        fun onCallBack(res:QueryRes?)
    }
}
