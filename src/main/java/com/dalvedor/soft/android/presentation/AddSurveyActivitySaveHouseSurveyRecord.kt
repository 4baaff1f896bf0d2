/*
 * Uploads the survey images, posts the house survey record to the survey API, and then either
 * starts out-sign or goes straight to approval. The upload and the request run on Dispatchers.IO
 * inside withContext, so the function suspends until the reply arrives and then resumes on the
 * caller's context before it calls hideLoading. Results are written back into activity fields
 * (pkOutSignRecord, objectType, approveOpen, needApproval, approveUsers) for the sign and approval
 * steps that follow. A failed reply only shows the server message, and only when one is present.
 */
package com.dalvedor.soft.android.presentation

import com.dalvedor.module.biz.house.list.RefreshHouseImageEvent
import com.dalvedor.module.biz.house.survey.SurveyApi
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.approval.ObjectImageModel
import com.dalvedor.module.sdk.net.dto.house.survey.AddSurveyRecordDTO
import com.dalvedor.module.sdk.net.dto.house.survey.HouseSurveyData
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.showMsg

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

suspend fun AddSurveyActivity.saveHouseSurveyRecord() {
    // 签出时使用的影像
    val outSignImages = ArrayList<String>()
        if (mode != 3 && !staffOutMustTakePhotos) {
            outSignImages.addAll(surveyImages.map { it.ImgPath })
        } else {
            outSignImages.addAll(signImages)
        }
    // Only one of these two lists is filled, depending on isAddNonSurvey. The other goes into the
    // DTO empty.
    val groupImagesRightNow = ArrayList<HouseImagesEntity>()
    val emptySurveyImages = ArrayList<ObjectImageModel>()
    //6上传调查结果
    val addResultResponse: NetBean<AddSurveyRecordDTO>? = withContext(Dispatchers.IO) {
        if (!isAddNonSurvey()){
            val surveyImagesRightNow = uploadSurveyImages()
            groupImagesRightNow.addAll(surveyImagesRightNow)
        }else{
            val emptySurveyImagesRightNow = uploadEmptySurveyImages()
            emptySurveyImages.addAll(emptySurveyImagesRightNow)
        }
        val houseSurveyData = HouseSurveyData(
                houseSurveyRecord.PKHouseSurveyRecord,
                houseSurveyRecord.HouseType,
                houseSurveyRecord.PKHouse,
                houseSurveyRecord.PKUser,
                houseSurveyRecord.Description,
                houseSurveyRecord.Longitude,
                houseSurveyRecord.Latitude,
                houseSurveyRecord.Address,
                "00000000-0000-0000-0000-000000000000",
                DateUtils.getTimeNow(),
                houseSurveyRecord.Approvestatus,
                null,
                houseSurveyRecord.SurveyType,
                5,
                houseSurveyRecord.IsAddSurveyAgain,
                Session.getPKCompany()
        )
        val surveyRecord = AddSurveyRecordDTO(houseSurveyData, groupImagesRightNow,emptySurveyImages)
        // execute() blocks the IO thread, and any exception it throws leaves this function. body()
        // is null for a non-2xx reply, which matches neither branch below, so no message is shown.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, SurveyApi::class.java).addHouseSurveyRecord(surveyRecord).execute().body()
    }
    // Hides the loader whatever the outcome, before the result is checked.
    hideLoading()
            if (addResultResponse != null && addResultResponse.code == 200) {
                //7更新影像列表
                EventBus.getDefault().post(RefreshHouseImageEvent())
                //8如有需要签出
                if (canOutSign()) {
                    showLoading()
                    // A new record key is made on each out-sign attempt and passed to both the
                    // approval lookup and sign.
                    pkOutSignRecord = UUID.randomUUID().toString()
                    objectType = if (!isAddNonSurvey()) {
                        2
                    } else {
                        8
                    }
                    // The callback's triple holds an approval-open flag, an int where 0 means
                    // approval is needed, and an optional user list that defaults to empty. The
                    // same int is passed on as sign's last argument.
                    SendSystemMessageToUser.getApprovalUsers(25, 1, pkOutSignRecord, houseType) {
                        approveOpen = it.first
                        needApproval = it.second == 0
                        approveUsers = it.third ?: ArrayList()
                        signViewModel?.sign(
                                this,
                                outSignImages,
                                pkOutSignRecord,
                                objectType.toString(),
                                Session.MineLongitude.toString(),
                                Session.MineLatitude.toString(),
                                houseSurveyRecord.Description,
                                address,
                                houseSurveyRecord.PKHouseSurveyRecord,
                                it.second
                        )
                    }
                } else {
                    // When out-sign is not possible, the survey goes directly to approval.
                    approveAddSurvey()
                }
            } else if (addResultResponse != null && addResultResponse.msg != null) {
                addResultResponse.msg?.showMsg(addResultResponse.code);
            }

}
