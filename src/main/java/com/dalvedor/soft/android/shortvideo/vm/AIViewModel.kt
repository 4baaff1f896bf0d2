/*
 * Talks to ShortVideoApi for AI account info, AI chat records, saving playscripts, trial requests
 * and music collection, and joins clip content into one display string. Each call gets its service
 * from ApiManager for a given server and does all its handling in doOn callbacks. Results that
 * callers need go to the three LiveData fields through postValue, so no thread switch is needed. A
 * reply whose isOk is false is dropped without a message, and most calls toast a network-error
 * text on a transport error.
 */
package com.dalvedor.soft.android.shortvideo.vm

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.AIClipContentInfoModel
import com.dalvedor.module.sdk.domain.model.video.req.AddChatAIRecordReq
import com.dalvedor.module.sdk.domain.model.video.req.AddChatAITrialReq
import com.dalvedor.module.sdk.domain.model.video.req.CollectMusicReq
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptReq
import com.dalvedor.module.sdk.domain.model.video.res.AIAccountInfoRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.toast

class AIViewModel : ViewModel() {

    companion object {
        private const val TAG = "AIViewModel"
    }

    /**
     * Set only when the reply is ok and its data is non-null, so this path never posts null.
     */
    val aiAccountInfoLiveData = MutableLiveData<AIAccountInfoRes>()
    /**
     * Carries just the playscript_id from the saved playscript's content, not the whole response.
     */
    val savePlayscriptLiveData = MutableLiveData<Int>()
    /**
     * Echoes back the collectStatus that was passed to collectMusic once the server accepts it, so
     * observers see the status that was sent, not a value read from the reply.
     */
    val collectLiveData = MutableLiveData<Int>()

    @SuppressLint("CheckResult")
    fun getChatAIAccountInfo() {
        // The chain is subscribed with the shared observer from RxKtSchedulers.getObservable, so
        // the doOn callbacks below are the only place results are handled.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getChatAIAccountInfo()
            .compose(RxKtSchedulers.transform(TAG))
            .doOnNext {
                if (!it.isOk) return@doOnNext
                it.data?.let { accountInfo ->
                    aiAccountInfoLiveData.postValue(accountInfo)
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun addChatAIRecord(req:AddChatAIRecordReq) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .addChatAIRecord(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnNext {
                if (!it.isOk) return@doOnNext
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @SuppressLint("CheckResult")
    fun savePlayscript(req:SavePlayscriptReq) {
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .savePlayscript(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnNext {
                if (!it.isOk) return@doOnNext
                // A null data on an ok reply leaves savePlayscriptLiveData unchanged.
                it.data?.let { savePlayscriptRes ->
                    savePlayscriptLiveData.postValue(savePlayscriptRes.playscript_content.playscript_id)
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @SuppressLint("CheckResult")
    fun addChatAITrialRequest() {
        // The request is built wholly from Session (company, user, cellphone), so callers pass
        // nothing.
        val req = AddChatAITrialReq(Session.getPKCompany(),Session.getPKUser(),Session.getCellphone())
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, ShortVideoApi::class.java)
            .addChatAITrialRequest(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnNext {
                // The success toast appears only for an ok reply; a not-ok reply shows nothing.
                if (!it.isOk) return@doOnNext
                "提交成功，等候工作人员处理".toast()
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }



    @SuppressLint("CheckResult")
    fun collectMusic(playscriptId:Int,collectStatus:Int) {
        // A collectStatus of 0 sends action 7; any other value, such as 1, sends -3.
        val action = if(collectStatus == 0) 7 else -3
        val req = CollectMusicReq(Session.getPKCompany(),playscriptId,action)
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .collectMusic(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnNext {
                if (!it.isOk) return@doOnNext
                collectLiveData.postValue(collectStatus)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Builds text only when the first entry with non-empty content is titled 关键信息; otherwise, or
     * when no entry has content, it returns "". For example, [(关键信息, "A"), ("B", "x"), ("C", "")]
     * filters to two entries and yields "A  B：x".
     */
    fun getContentInfo(contentInfo:List<AIClipContentInfoModel>):String{
        val validContentInfoList = contentInfo.filter { it.content.isNotEmpty() }
        if(validContentInfoList.isEmpty()){
            return ""
        }
        validContentInfoList[0].let { single ->
            if(single.title == "关键信息"){
                // A lone key-info entry is returned as is, with no title prefix.
                if(validContentInfoList.size == 1){
                    return single.content
                }else{
                    val sb = StringBuilder()
                    validContentInfoList.forEachIndexed { index, model ->
                        if(model.title != "关键信息"){
                            sb.append("${model.title}：")
                        }
                        sb.append(model.content)
                        // Two spaces go between entries but not after the last one.
                        if(index != validContentInfoList.size - 1){
                            sb.append("  ")
                        }
                    }
                    return sb.toString()
                }
            }
        }
        return ""
    }
}
