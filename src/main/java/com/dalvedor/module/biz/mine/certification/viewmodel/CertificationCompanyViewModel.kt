/*
 * Backs the company-certification screen: it uploads ID-card and business-licence photos, submits
 * the certification form, looks up company credit info by keyword, checks ID numbers against a
 * pattern and loads images into views. Every network call goes through the same RxKtSchedulers
 * transform and reports back asynchronously. Uploads report through one of three LiveData slots
 * chosen by an index, and the credit lookup reports through onCompanyCreditInfoListener. A
 * successful submission first writes the local certification record and data rows through the DAO
 * session, then sets certificationUpdateLiveData.
 */
package com.dalvedor.module.biz.mine.certification.viewmodel

import android.app.Application
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CertificationDataEntity
import com.dalvedor.module.sdk.domain.entity.CertificationRecordEntity
import com.dalvedor.module.sdk.domain.model.mine.CompanyCertifyUpdateModel
import com.dalvedor.module.sdk.domain.model.mine.CompanyCreditInfoModel
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import java.io.File
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CertificationCompanyViewModel(application: Application) : AndroidViewModel(application) {
    private val mineApi: MineApi
    /**
     * Receives the credit-lookup result together with the caller's from value; the list is null
     * when the server answers with a non-ok response.
     */
    var onCompanyCreditInfoListener: ((List<CompanyCreditInfoModel>?, Int) -> Unit)? = null
    /**
     * Each slot holds the full URL (Constants.FILE_SERVER plus the returned path) of the last
     * successful upload for its index; see uploadPicture for the mapping.
     */
    val idCardFrontLiveData = MutableLiveData<String>()
    val idCardBackgroundLiveData = MutableLiveData<String>()
    val businessLicenseLiveData = MutableLiveData<String>()

    /**
     * 提交成功
     */
    val certificationUpdateLiveData = MutableLiveData<Boolean>()

    init {
        // The API is built against Session.SyncServer once, when the ViewModel is created.
        mineApi = ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            MineApi::class.java
        )
    }

    /**
     * 上传图片
     *
     * @param localPath 本地图片路径
     */
    fun uploadPicture(localPath: String, which: Int) {
        val file = File(localPath)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("FileExt", "jpg")
            .addFormDataPart(
                "thumb", file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            )
        val resultCall =
            FileUploadApiManager.getInstance().houseFileUploadService.uploadAccessoryFile(
                builder.build()
            )
        resultCall.compose(RxKtSchedulers.transform("CertificationCompanyActivity"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    val path = Constants.FILE_SERVER + bean.data?.path
                    // which chooses the slot: 0 goes to idCardFrontLiveData, 1 to
                    // idCardBackgroundLiveData and 2 to businessLicenseLiveData; any other value
                    // still uploads but publishes nothing.
                    when (which) {
                        0 -> idCardFrontLiveData.value = path
                        1 -> idCardBackgroundLiveData.value = path
                        2 -> businessLicenseLiveData.value = path
                    }
                } else {
                    // A non-ok response and a thrown error show different toasts, which separates
                    // a server rejection from a transport failure.
                    ToastUtils.showShortMsg(getApplication(), "图片上传失败")
                }
            }
            .doOnError { throwable ->
                throwable.printStackTrace()
                ToastUtils.showShortMsg(getApplication(), "图片上传异常")
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 企业认证
     *
     * @param model 提交数据
     */
    fun insertOrUpdateCertify(model: CompanyCertifyUpdateModel) {
        val mediaType = "application/json".toMediaTypeOrNull()
        // The whole model is serialised with Gson and posted as a JSON body.
        val json = Gson().toJson(model)
        val body = RequestBody.create(mediaType, json)
        mineApi.insertOrUpdateCertify(body)
            .compose(RxKtSchedulers.transform("CertificationCompanyActivity"))
            .doOnNext { bean ->
                if (bean.isOk) {

                    //更新认证状态
                    var record = CertificationManager.getCertifyRecord()
                    // The cached record is reused when one exists, so any of its fields not set
                    // below keep their values; a new entity is made only when none is cached.
                    if (record == null) {
                        record = CertificationRecordEntity()
                    }
                    record.pkCompany = Session.getPKCompany()
                    // Every successful submission resets the status to 0 and stores the submitted
                    // type and the submission time.
                    record.certifyStatus = 0
                    record.certifyType = model.certifyType
                    record.lastSubmitTime = DateUtils.getTimeNow()
                    SQLiteManager.getDaoSession().getCertificationRecordEntityDao().insertOrReplace(record)

                    //缓存认证数据
                    var certify = CertificationManager.getCompanyCertify()
                    if (certify == null) {
                        certify = CertificationDataEntity()
                    }
                    certify.pkCompany = Session.getPKCompany()
                    certify.legalPersonName = model.legalPersonName
                    certify.legalPersonIDNumber = model.legalPersonIDNumber
                    certify.idCardFrontImagePath = model.idCardFrontImagePath
                    certify.idCardReverseImagePath = model.idCardReverseImagePath
                    certify.registerCompanyName = model.registerCompanyName
                    certify.businessLicenseName = model.businessLicenseName
                    certify.socialCreditCode = model.socialCreditCode
                    certify.businessLicenseImagePath = model.businessLicenseImagePath
                    SQLiteManager.getDaoSession().getCertificationDataEntityDao().insertOrReplace(certify)

                    // Observers are notified only after both rows have been written.
                    certificationUpdateLiveData.value = true
                } else {
                    showMsg(bean.msg, bean.code)
                }
            }.doOnError {
                toast("网络异常")
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取企业信息
     * @param keyword 关键词
     * @param from 调用来源，为1时显示加载框
     */
    fun getCompanyCreditInfo(keyword: String, from: Int, activity: FragmentActivity?) {
        // A dialog is created whenever an activity is given, but it is shown only when from is 1.
        // doOnTerminate dismisses it on both completion and error.
        var loadingDialog: DalvedorLoadingDialog? = null
        if (activity != null)
            loadingDialog = DalvedorLoadingDialog.create(activity)
        if (from == 1) {
            loadingDialog?.show()
        }
        mineApi.getCompanyCreditInfo(keyword)
            .compose(RxKtSchedulers.transform("CertificationCompanyActivity"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    // There is no doOnError in this chain, so on a network error the listener is
                    // not called and only the dialog is dismissed.
                    onCompanyCreditInfoListener?.invoke(bean.data, from)
                } else {
                    onCompanyCreditInfoListener?.invoke(null, from)
                }
            }
            .doOnTerminate {
                loadingDialog?.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 验证是否为身份证
     */
    fun matchIDCard(idCard: String): Boolean {
        // Empty input returns false before the regex runs.
        if (TextUtils.isEmpty(idCard)) return false
        // The pattern matches 18 characters in this order: a digit 1-9 and five more digits, a
        // year 19xx or 20xx, a month 01-12, a day, three digits, and a final digit or X/x. The day
        // part allows 01-09, 11-19, 21-29, 10, 20, 30 and 31. For example, 11010519900307123X
        // passes and any 15-digit string fails. Pattern.matches requires the whole string to
        // match.
        val regex = "^[1-9]\\d{5}(19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"
        return Pattern.matches(regex, idCard)
    }

    fun loadImage(fragment: Fragment, path: Any, view: ImageView) {
        // Glide ties the request to the fragment's lifecycle. path can be any model Glide accepts,
        // such as a URL string or a File, and it passes through GlideRoundCenterCropTransform(4f)
        // before display.
        Glide.with(fragment).load(path)
            .transform(GlideRoundCenterCropTransform(4f))
            .into(view)
    }

}
