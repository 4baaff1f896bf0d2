/*
 * Backs the detail screen of one electronic contract by calling the contract API and handing each
 * result to the screen through LiveData. Each action method builds a request with ApiManager
 * against Session.SyncServer, or the file server for downloads, and applies the shared
 * RxKtSchedulers transform. Most of them show the base class's loading dialog on subscribe and
 * dismiss it on terminate. A failed server response goes to showMsg with its message and code, and
 * a stream error shows a fixed toast. The methods share no state beyond loadingChange, so they can
 * be called in any order, and addContractBusinessTracking runs with no dialog and publishes no
 * result.
 */
package com.dalvedor.module.biz.mine.contract.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignDetailRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import java.util.UUID

class ContractSignDetailViewModel : BaseViewModel() {
    /**
     * The getters return the MutableLiveData itself, so callers can observe it and could also post
     * into it.
     */
    private val contractSignDetailLiveData = MutableLiveData<ContractSignDetailRes>()
    fun getContractSignDetailLiveData() = contractSignDetailLiveData

    /**
     * Holds the Boolean returned by FileUtil.saveFileToDisk during downloadFile.
     */
    private val statusLiveData = MutableLiveData<Boolean>()
    fun getStatusLiveData() = statusLiveData

    private val invalidStatusLiveData = MutableLiveData<Boolean>()
    fun getInvalidStatusLiveData() = invalidStatusLiveData

    private val deleteStatusLiveData = MutableLiveData<Boolean>()
    fun getDeleteStatusLiveData() = deleteStatusLiveData

    private val resignContractLiveData = MutableLiveData<String>()
    fun getResignContractLiveData() = resignContractLiveData

    fun getContractSignDetail(pkElectronicContract: String) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .getElecContractDetail(pkElectronicContract)
            .compose(RxKtSchedulers.transform("ContractSignDetailViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean: NetBean<ContractSignDetailRes> ->
                if (bean.isOk){
                    // If the response is ok but data is null, nothing is posted and no message is
                    // shown, so observers hear nothing for that call.
                    bean.data?.let {
                        // postValue may be called from any thread, and only the latest of several
                        // quick posts reaches observers.
                        contractSignDetailLiveData.postValue(it)
                    }
                }else{
                    // Shows the server's message and code when the response is not ok. Nothing is
                    // posted in that case.
                    showMsg(bean.msg, bean.code)
                }
            }
            .doOnError { e ->
                toast("网络异常")
            }
            .doOnTerminate {
                // doOnTerminate runs after both completion and error, so the dialog closes either
                // way. It does not run if the subscription is disposed first.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 下载合同到本地
     * @param url 合同文件地址
     * @param outputPath 文件保存路径
     */
     fun downloadFile(url: String, outputPath: String) {
        // Downloads from Constants.FILE_SERVER rather than the sync server. The map writes the
        // body to disk inside the stream, so the dialog stays up until the write has returned.
        ApiManager.getInstance()
            .getFileService(Constants.FILE_SERVER)
            .downloadFile(url)
             .map { responseBody ->
                 FileUtil.saveFileToDisk(outputPath, responseBody)
             }
            .compose(RxKtSchedulers.transform("ContractSignDetailViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                // An exception from the download or the disk write skips this step and reaches
                // doOnError, so a value here always comes from a completed write call.
                statusLiveData.postValue(it)
            }
            .doOnError { e ->
                toast("网络异常")
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }


    /**
     * Posts the server's Boolean into invalidStatusLiveData, following the same ok, null-data and
     * error handling as getContractSignDetail.
     */
    fun setElecContractToInvalid(pkElectronicContract: String) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .setElecContractToInvalid(pkElectronicContract)
            .compose(RxKtSchedulers.transform("ContractSignDetailViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean: NetBean<Boolean> ->
                if (bean.isOk){
                    bean.data?.let {
                        invalidStatusLiveData.postValue(it)
                    }
                }else{
                    showMsg(bean.msg, bean.code)
                }
            }
            .doOnError { e ->
                toast("网络异常")
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * Same flow as setElecContractToInvalid, except the Boolean result goes to
     * deleteStatusLiveData.
     */
    fun deleteContract(pkElectronicContract: String) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .deleteContract(pkElectronicContract)
            .compose(RxKtSchedulers.transform("ContractSignDetailViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean: NetBean<Boolean> ->
                if (bean.isOk){
                    bean.data?.let {
                        deleteStatusLiveData.postValue(it)
                    }
                }else{
                    showMsg(bean.msg, bean.code)
                }
            }
            .doOnError { e ->
                toast("网络异常")
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }


    /**
     * 重新拟稿
     */
    fun resignContract(pkElectronicContract: String) {
        // The String data of an ok response is posted to resignContractLiveData. A null payload
        // posts nothing.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .resignContract(pkElectronicContract)
            .compose(RxKtSchedulers.transform("ContractSignDetailViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean: NetBean<String> ->
                if (bean.isOk){
                    bean.data?.let {
                        resignContractLiveData.postValue(it)
                    }
                }else{
                    showMsg(bean.msg, bean.code)
                }
            }
            .doOnError { e ->
                toast("网络异常")
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    fun addContractBusinessTracking(pkDealContract: String) {
        // A new random UUID is made on each call and sent as the first argument, so repeated calls
        // never reuse an id.
        val randomUUID = UUID.randomUUID().toString()
        // The trace text is a fixed label followed by the current Session user name.
        val traceContent = "【系统跟进】打印纸质合同。【操作人】" + Session.getUserName()
        // The request has no dialog, no response handling and no toast, so its result and any
        // error reach only RxKtSchedulers.observable.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .addContractBusinessTracking(randomUUID, pkDealContract, Session.getPKUser(), traceContent)
            .compose(RxKtSchedulers.transform("ContractSignDetailViewModel"))
            .subscribe(RxKtSchedulers.observable)
    }

}
