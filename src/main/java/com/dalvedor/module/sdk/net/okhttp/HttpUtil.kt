/*
 * Streams a chat completion for an AIChatGptBean. chat builds a prompt from the bean's content,
 * scene, style and time, then refills the shared history list and request map. It posts that map
 * as JSON through OkHttp, reads the streamed reply line by line and turns each line into text with
 * convert. The callback receives the text built up so far on every useful piece, then a final call
 * with isLast true. history and gptRequestJson live on the object, so each call overwrites the
 * values left by the previous call.
 */
package com.dalvedor.module.sdk.net.okhttp

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.net.okhttp.model.Message
import com.dalvedor.module.sdk.net.okhttp.model.ResultBean
import com.dalvedor.module.sdk.net.okhttp.model.StreamAiAnswer
import com.dalvedor.module_common.utils.AIDelegate
import com.dalvedor.module_common.utils.toast
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object HttpUtil {

  /**
   * The host comes from the ai.chat.server system property when it is set, otherwise from the
   * built-in default, and the completions path is always appended.
   */
  private val V3_BOTS_URL = System.getProperty("ai.chat.server", "https://ark.cn-beijing.volces.com") + "/api/v3/bots/chat/completions"

  private const val V3_BOTS_URL_PROXY =
      "https://proxy.example/ark.cn-beijing.volces.com/api/v3/bots/chat/completions"

  /**
   * gptRequestJson holds this same list under "messages", so changes made here are serialized
   * without reassigning that key.
   */
  private val history = arrayListOf<Message>()

  /**
   * The four flags never change; chat adds model, temperature and frequency_penalty on every call
   * and overwrites them.
   */
  private val gptRequestJson = hashMapOf(
      "stream" to true,
      "moderation" to true,
      "moderation_stop" to true,
      "safe_mode" to true,
      "messages" to history
  )

  fun interface CallBack {
    // result is the whole text received so far, not just the newest piece.
    fun onCallBack(result: String, isLast: Boolean)
  }

  fun chat(chatGptBean: AIChatGptBean, callback: CallBack) {
    val content = if (TextUtils.isEmpty(chatGptBean.content)) "改写一下。" else chatGptBean.content
    val prompt: String
    if (chatGptBean.scene == AIScene.CLIP || chatGptBean.scene == AIScene.CLIP_HOUSE) {
      // For a time of 0, a fixed title and subtitle instruction is appended. Otherwise the length
      // limit is time × 4.5, truncated: time 20 gives 90 and time 3 gives 13.
      if (chatGptBean.time == 0) {
        prompt =
            content + "根据这段文案生成主标题和副标题，分行显示即可，不用显示“主标题”、“副标题”这样关键字，需要纯文本不要markdown等格式；主标题突出小区、房源基本信息，限制在10个字以内；副标题突出房源卖点+形容词，限制在20个字以内； 直接输出文案即可 不要输出类似”好的，以下是为您提供的文案“之类的和内容无关联的文案"
      } else {
        prompt =
            "$content。${AIDelegate.getTemperatureDescription(chatGptBean.style)}回答限制在${(chatGptBean.time * 4.5).toInt()}字内。"
      }
    } else {
      // If AIDelegate.getTime returns null for this time, a limit of 400 characters is used
      // instead.
      prompt =
          content + AIDelegate.getTemperatureDescription(chatGptBean.style) + (AIDelegate.getTime(
              chatGptBean.time
          )?.third ?: "回答限制在400字内。")
    }
    // The list is cleared first so that only this call's messages go out, in the order system
    // (only when the scene is not a clip scene), assistant, user.
    history.clear()
    // 剪辑场景不发送 system 消息
    if (chatGptBean.scene != AIScene.CLIP && chatGptBean.scene != AIScene.CLIP_HOUSE) {
      history.add(Message("system", chatGptBean.scene.desc))
    }
    history.add(Message("assistant", chatGptBean.assistant))
    history.add(Message("user", prompt))
    gptRequestJson["frequency_penalty"] = AIDelegate.getFrequency(chatGptBean.style)
    gptRequestJson["temperature"] = AIDelegate.getTemperature(chatGptBean.style)
    when (chatGptBean.scene) {
      AIScene.CLIP_HOUSE -> {
        // The first bot is chosen only when time is non-zero and deepSeek is set.
        gptRequestJson["model"] = if (chatGptBean.time != 0 && chatGptBean.deepSeek) {
          "YOUR_DEEPSEEK_BOT_ID"
        } else {
          "YOUR_CLIP_HOUSE_BOT_ID"
        }
      }

      AIScene.CLIP -> {
        gptRequestJson["model"] = "YOUR_CLIP_BOT_ID"
      }

      else -> {
        gptRequestJson["model"] = "YOUR_WRITING_BOT_ID"
      }
    }
    Log.i("json", "${gptRequestJson["model"]}")
    val body: RequestBody =
        GsonUtils.toJson(gptRequestJson).toRequestBody("application/json".toMediaTypeOrNull())
    val request: Request = Request.Builder().url(V3_BOTS_URL).method("POST", body)
        .addHeader("Authorization", "Bearer YOUR_API_KEY").build()
    // A new client is built for every call. The 60-second read timeout applies between reads of
    // the stream, not to the whole reply.
    val httpClient: OkHttpClient = OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS).retryOnConnectionFailure(true)
        .addInterceptor(RetryAndChangeUrlInterceptor(V3_BOTS_URL_PROXY)).build()
    httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        // Failure gives an empty final result before the toast.
        callback.onCallBack("", true)
        "网络请求出错 请检查网络".toast()
        e.printStackTrace()
      }

      override fun onResponse(call: Call, response: Response) {
        try {
          // If there is no body, the callback is never called.
          response.body?.run {
            val reader = this.charStream().buffered()
            var line = reader.readLine()
            val sb = StringBuilder()
            while (line != null) {
              val temp = convert(line)
              // Lines that convert rejects are skipped, and so are pieces that are exactly two
              // newlines. A [DONE] line yields empty content, so it repeats the current text.
              if (temp != null && temp.content != "\n\n") {
                sb.append(temp.content)
                callback.onCallBack(sb.toString(), false)
              }
              line = reader.readLine()
            }
            callback.onCallBack(sb.toString(), true)
          }
        } catch (e: Exception) {
          e.printStackTrace()
          // An error in the middle of the stream ends with an empty final result, which replaces
          // any partial text already delivered.
          callback.onCallBack("", true)
        } finally {
          response.close()
        }
      }
    })
  }

  /**
   * Returns null when the JSON parses to null, when choices is empty, or when an unfinished choice
   * has no delta content. A ResultBean with type 1 and empty content is returned only for an exact
   * "data:[DONE]" line.
   */
  fun convert(answer: String): ResultBean? {
    val result = ResultBean()
    result.content = ""
    if ("data:[DONE]" != answer) {
      val json = answer.replaceFirst("data:", "")
      try {
        val streamAiAnswer = GsonUtils.fromJson(json, StreamAiAnswer::class.java) ?: return null
        val choices = streamAiAnswer.choices
        if (choices.isEmpty()) return null
        val sb = StringBuffer()
        for (choice in choices) {
          // Choices that have finished with "stop" add nothing: a piece "Hi" plus a stopped choice
          // gives "Hi".
          if (choice.finish_reason != "stop") {
            if (choice.delta.content != null) {
              sb.append(choice.delta.content) // 所有结果拼接一起
            } else {
              return null
            }
          }
        }
        result.content = sb.toString()
      } catch (e: Exception) {
        // A parse error is swallowed, and the result is returned with empty content.
        e.printStackTrace()
      }
    } else {
      result.type = 1
    }
    return result
  }
}
