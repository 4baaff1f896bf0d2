/*
 * Drives a voice-cloning flow against a remote training service and the app's own servers,
 * publishing each outcome through LiveData for an observer. getToken fetches an access token using
 * a two-step MD5 Authorization header; the caller then passes that token to getTrainText, addTask
 * and taskResult. Each of those three builds a one-off Retrofit through commonRetrofit, so every
 * request carries headers signed over its exact JSON body. uploadFile sends a WAV file to the file
 * server and publishes a full URL, which addTask takes as audioUrl. Depending on the method,
 * failures surface either as a toast or on onErrorLiveData.
 */
package com.dalvedor.soft.android.shortvideo.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.shortvideo.net.FlyApi
import com.dalvedor.soft.android.shortvideo.net.res.TaskResultRes
import com.dalvedor.soft.android.shortvideo.net.res.TrainTextRes
import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class VoiceCloneViewModel : BaseViewModel() {

    /**
     * One Gson serializes every request map, and the serialized string must be the very one that
     * is signed and sent, because the signatures cover those exact bytes.
     */
    private val gson = Gson()
    val tokenLiveData = MutableLiveData<String>()
    /**
     * Holds only the segments whose language field equals "zh_cn"; the filtering happens in
     * getTrainText.
     */
    val trainTextLiveData = MutableLiveData<List<TrainTextRes.TrainTextData.TextSeg>>()
    val onErrorLiveData = MutableLiveData<String>()
    val uploadLiveData = MutableLiveData<String>()
    val submitTaskLiveData = MutableLiveData<String>()
    val taskResultLiveData = MutableLiveData<TaskResultRes.TaskResultData>()
    /**
     * A successful update posts null, so observers should react to the emission itself rather than
     * to its value.
     */
    val updateVideoCopyToneLiveData = MutableLiveData<Any>()

    //获取accessToken
    fun getToken() {
        // The token endpoint uses its own host, separate from the companion baseUrl that
        // commonRetrofit uses.
        val baseUrl = "https://avatar-hci.xfyousheng.com/"
        val mData: MutableMap<String, Any> = mutableMapOf()
        val mBase: MutableMap<String, Any> = mutableMapOf()
        mBase["appid"] = APPID
        mBase["version"] = "v1"
        // This single timestamp string goes both into the body and into the key digest, so the two
        // must stay identical.
        val timestampss = System.currentTimeMillis().toString()
        mBase["timestamp"] = timestampss
        mData["base"] = mBase
        mData["model"] = "remote"
        val json = gson.toJson(mData)
        // MD5(APIKey + timestamp) as lowercase hex
        val keySignDigest = MessageDigest.getInstance("MD5").digest("$APIKey$timestampss".toByteArray(Charsets.UTF_8))
        // Each byte is formatted as two lowercase hex digits, and negative bytes print as their
        // unsigned value (-1 gives "ff"), so 16 digest bytes yield 32 characters.
        val mdSign2 = keySignDigest.joinToString("") { "%02x".format(it) }
        // The second digest input is the 32-character key hash followed by the JSON body; changing
        // json after this point would invalidate the header.
        val mdSign3Input = mdSign2 + json
        // MD5(keySign + body) as lowercase hex
        val signDigest = MessageDigest.getInstance("MD5").digest(mdSign3Input.toByteArray(Charsets.UTF_8))
        val signJ = signDigest.joinToString("") { "%02x".format(it) }
        // The interceptor captures signJ, so this client is only valid for this one body and is
        // rebuilt on every call.
        val mClient = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val repairedRequest = chain.request().newBuilder()
                    .addHeader("Authorization", signJ)
                    .addHeader("Content-Type", "application/json")
                    .build()
                chain.proceed(repairedRequest)
            })
            .build()
        val retrofit = retrofit2.Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(FlyApi::class.java)
            .getToken(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json))
            .compose(RxKtSchedulers.transform("CloneVoiceViewModel"))
            .doOnNext {
                // Only retcode "000000" counts as success; any other code is shown as a toast and
                // is not posted to onErrorLiveData.
                if (it.retcode == "000000") {
                    tokenLiveData.postValue(it.accesstoken)
                } else {
                    "讯飞错误状态码：${it.retcode}".toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Builds a Retrofit whose client stamps signing headers on every request: X-Sign is MD5(APIKey
     * + timestamp + MD5(body)) in lowercase hex, sent together with the token, app id and
     * timestamp. Because the signature is fixed when the client is built, the returned instance
     * must only send exactly this body; any other body would carry a mismatched X-Sign.
     */
    private fun commonRetrofit(body: String, token: String, timestamp: String): Retrofit {
        //创建公共签名
        val keySignDigest = MessageDigest.getInstance("MD5").digest(body.toByteArray(Charsets.UTF_8))
        val mX_Param = keySignDigest.joinToString("") { "%02x".format(it) }
        //鉴权
        val signDigest = MessageDigest.getInstance("MD5")
            .digest("$APIKey$timestamp$mX_Param".toByteArray(Charsets.UTF_8))
        val mX_CHECK_Param = signDigest.joinToString("") { "%02x".format(it) }
        //公共Client
        val commonClient = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val repairedRequest = chain.request().newBuilder()
                    .addHeader("X-Sign", mX_CHECK_Param)
                    .addHeader("X-token", token)
                    .addHeader("X-AppId", APPID)
                    .addHeader("X-Time", timestamp)
                    .addHeader("Content-Type", "application/json")
                    .build()
                chain.proceed(repairedRequest)
            })
            .build()
        //公共Retrofit
        return retrofit2.Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(commonClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    //获取训练文本内容
    fun getTrainText(token: String) {
        // The timestamp is converted to a string once, and that same string is both signed and
        // sent as X-Time.
        val timestamps = System.currentTimeMillis()
        val mParams2 = mutableMapOf<String, Any>()
        // This is the same fixed text id that addTask sends, so the segment ids returned here are
        // the ones addTask expects.
        mParams2["textId"] = 5001
        val mParams = gson.toJson(mParams2)
        commonRetrofit(mParams, token, timestamps.toString()).create(FlyApi::class.java)
            .getTrainText(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), mParams))
            .compose(RxKtSchedulers.transform("CloneVoiceViewModel"))
            .doOnSubscribe {
                // The loading dialog shown here is dismissed in doOnTerminate, which runs on both
                // completion and error.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.code == 0) {
                    trainTextLiveData.postValue(it.data.textSegs.filter { segText ->
                        segText.segTextLan == "zh_cn"
                    })
                } else {
                    // When the code is non-zero, desc is shown as a toast and trainTextLiveData is
                    // left unchanged.
                    it.desc.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //上传音频文件
    fun uploadFile(file: File) {
        // A missing file is reported on onErrorLiveData and no request is made.
        if (!file.exists()) {
            onErrorLiveData.postValue("文件不存在！")

        } else {
            val builder = MultipartBody.Builder()
            // The form has an extension field plus a file part named "thumb", typed audio/wav and
            // named after the File.
            builder.setType(MultipartBody.FORM)
                .addFormDataPart("FileExt", "wav")
                .addFormDataPart("thumb",file.name,RequestBody.create("audio/wav".toMediaTypeOrNull(), file))
            FileUploadApiManager.getInstance().getHouseFileUploadService()
                .uploadAccessoryFile(
                    builder.build()
                )
                .compose(RxKtSchedulers.transform("CloneVoiceViewModel"))
                .doOnNext {
                    // Success requires both isOk and non-null data; if either fails, the server's
                    // msg is posted as the error.
                    if (it.isOk) {
                        val data = it.data
                        if (data == null) {
                            onErrorLiveData.postValue(it.msg)
                        } else {
                            // The returned path is prefixed with Constants.FILE_SERVER to form the
                            // URL that addTask takes as audioUrl.
                            uploadLiveData.postValue(Constants.FILE_SERVER + data.path)
                        }
                    } else {
                        onErrorLiveData.postValue(it.msg)
                    }
                }.doOnError {
                    onErrorLiveData.postValue("网络异常")
                }.subscribe(RxKtSchedulers.getObservable())
        }
    }

    //用户提交任务
    fun addTask(token: String, audioUrl: String, textSegId: Int) {
        // taskId is set by the first response and read by the second and third requests, which is
        // why the flatMap stages must run in this order.
        var taskId = ""
        // One timestamp is reused for all three signed requests in this chain.
        val timestamps = System.currentTimeMillis()
        val mParams2 = mutableMapOf<String, Any>()
        mParams2["resourceType"] = 12
        mParams2["ageGroup"] = 3
        val mParams = gson.toJson(mParams2)
        commonRetrofit(mParams, token, timestamps.toString()).create(FlyApi::class.java)
            .addTask(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), mParams))
            .flatMap {
                // A null data field becomes an empty task id, which is still sent to addAudio and
                // submitTask.
                taskId = it.data ?: ""
                val mParams4 = mutableMapOf<String, Any>()
                mParams4["taskId"] = taskId
                mParams4["audioUrl"] = audioUrl
                mParams4["textId"] = 5001
                mParams4["textSegId"] = textSegId
                val realParams = gson.toJson(mParams4)
                // A fresh Retrofit is built here because the signature is bound to realParams.
                commonRetrofit(
                    realParams,
                    token,
                    timestamps.toString()
                ).create(FlyApi::class.java)
                    .addAudio(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), realParams))
            }
            .flatMap {
                // The addAudio response content is not inspected; only the captured taskId is
                // needed for submitting.
                val mParams5 = mutableMapOf<String, Any>()
                mParams5["taskId"] = taskId
                val realParams2 = gson.toJson(mParams5)
                commonRetrofit(realParams2, token, timestamps.toString()).create(FlyApi::class.java)
                    .submitTask(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), realParams2))
            }
            .compose(RxKtSchedulers.transform("CloneVoiceViewModel"))
            .doOnNext {
                // This code comes from the submitTask response only; on success, taskId is posted
                // so the caller can pass it to taskResult.
                if (it.code == 0) {
                    submitTaskLiveData.postValue(taskId)
                } else {
                    onErrorLiveData.postValue(it.desc)
                }
            }
            .doOnError { onErrorLiveData.postValue("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //查询训练结果
    fun taskResult(token: String, taskId: String) {
        // Each call makes one query; any repeated checking of training progress is up to the
        // caller.
        val timestamps = System.currentTimeMillis()
        val mParams5 = mutableMapOf<String, Any>()
        mParams5["taskId"] = taskId
        val realParams2 = gson.toJson(mParams5)
        commonRetrofit(realParams2, token, timestamps.toString()).create(FlyApi::class.java)
            .taskResult(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), realParams2))
            .compose(RxKtSchedulers.transform("CloneVoiceViewModel"))
            .doOnNext {
                if (it.code == 0) {
                    taskResultLiveData.postValue(it.data)
                } else {
                    onErrorLiveData.postValue(it.desc)
                }
            }
            .doOnError { onErrorLiveData.postValue("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //服务器更新
    fun updateVideoCopyTone(assetId: String) {
        // This request goes through the app's ApiManager to Session.SyncServer, without the signed
        // headers used for the training service.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .updateVideoCopyTone(assetId)
            .compose(RxKtSchedulers.transform("CloneVoiceViewModel"))
            .doOnNext {
                if (it.isOk) {
                    updateVideoCopyToneLiveData.postValue(null)
                } else {
                    onErrorLiveData.postValue(it.msg)
                }
            }
            .doOnError { onErrorLiveData.postValue("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * getToken and commonRetrofit share these values; APPID is sent both in the token body and as
     * the X-AppId header.
     */
    companion object {

        private const val APIKey = "YOUR_API_KEY"
        private const val APISecret = "YOUR_API_SECRET"
        private const val APPID = "YOUR_APP_ID"
        private const val baseUrl = "https://opentrain.xfyousheng.com"
    }
}
