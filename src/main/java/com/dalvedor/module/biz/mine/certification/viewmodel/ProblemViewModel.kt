/*
 * Submits the company's three security questions and answers. Once the server accepts them, it
 * mirrors them into the local database, posts a CERTIFICATION_INFO RefreshEvent on EventBus and
 * sets updateProblemLiveData to true. A non-ok response is shown with showMsg and a network error
 * with a toast; neither touches local data or the LiveData.
 */
package com.dalvedor.module.biz.mine.certification.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CertificationProblemEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class ProblemViewModel(application: Application) : AndroidViewModel(application) {
    private val mineApi: MineApi
    /**
     * Set to true only after the local row is saved and the refresh event is posted; this class
     * never sets it to false.
     */
    val updateProblemLiveData: MutableLiveData<Boolean>

    init {
        mineApi = ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            MineApi::class.java
        )
        updateProblemLiveData = MutableLiveData()
    }

    /**
     * 更新密保问题
     *
     * @param problems 提交问题
     */
    fun updateProblem(problems: ArrayList<SourceItem>) {
        // problems must hold at least three items. Indices 0-2 are read, with Name as the question
        // and Value as the answer, and any extra items are ignored. Fewer than three items throws
        // IndexOutOfBoundsException before any request is made.
        val model =
            CertificationProblemEntity()
        model.pkCompany = Session.getPKCompany()
        // The cellphone is sent as an empty string.
        model.certifyCellphone = ""
        model.question1 = problems[0].Name
        model.question2 = problems[1].Name
        model.question3 = problems[2].Name
        model.answer1 = problems[0].Value
        model.answer2 = problems[1].Value
        model.answer3 = problems[2].Value
        val mediaType = "application/json".toMediaTypeOrNull()
        val json = Gson().toJson(model)
        val body = RequestBody.create(mediaType, json)
        mineApi.updateProblem(body)
            .compose(RxKtSchedulers.transform("CertificationProblemActivity"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    //更新本地数据
                    var problem = CertificationManager.getCertifyProblem()
                    if (problem == null) {
                        problem = CertificationProblemEntity()
                    }
                    problem.pkCompany = Session.getPKCompany()
                    problem.question1 = model.question1
                    problem.question2 = model.question2
                    problem.question3 = model.question3
                    problem.answer1 = model.answer1
                    problem.answer2 = model.answer2
                    problem.answer3 = model.answer3

                    SQLiteManager.getDaoSession().getCertificationProblemEntityDao().insertOrReplace(problem)
                    // The event is posted after the insert, so any receiver that reloads from the
                    // database sees the new questions and answers.
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.CERTIFICATION_INFO))

                    updateProblemLiveData.value = true
                } else {
                    showMsg(bean.msg, bean.code)
                }
            }.doOnError {
                toast("网络异常")
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
