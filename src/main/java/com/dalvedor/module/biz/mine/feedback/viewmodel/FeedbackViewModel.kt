/*
 * Runs the feedback and training-request screens: it supplies the quick-pick labels and edits the
 * description text as labels are toggled, uploads chosen images before a feedback is built, and
 * posts feedback or training requests as JSON. Results reach the screen through imageLiveData
 * (uploaded image URLs) and jumpLiveData (set after the user confirms the success dialog).
 * canTouchFromLength and canTouchFromTime should be called before either add method, because
 * canTouchFromTime records the nowTime that a successful submit saves as the last-submit time. The
 * fragment must be assigned before any dialog is shown or any request is sent.
 */
package com.dalvedor.module.biz.mine.feedback.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.FeedbackFileBean
import com.dalvedor.module.sdk.net.apis.FeedbackApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.toast.ToastUtils
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxFragment
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackViewModel(application: Application): AndroidViewModel(application) {

    private var feedbackApi: FeedbackApi? = null
    /**
     * Filled only by initLabel; the two format methods test text against it, so they treat no text
     * as a label until initLabel has run.
     */
    private val labelList = mutableListOf<String>()
    val imageLiveData = MutableLiveData<List<String>>()
    /**
     * Written by canTouchFromTime and read after a successful submit; if that check was skipped, 0
     * is saved as the last-submit time.
     */
    private var nowTime = 0L
    /**
     * Lifecycle-bound requests and every dialog use this, so it must be set before addFeedback,
     * addTrainingTask or any check that can show a dialog.
     */
    lateinit var fragment: RxFragment
    val jumpLiveData = MutableLiveData<Boolean>()

    init {
        feedbackApi = ApiManager.getInstance().getApiMenu(Constants.CURRENCY_SERVER,
            FeedbackApi::class.java)
    }

    /**
     * Each call appends all nine labels again, so repeated calls leave duplicates in the shared
     * list.
     */
    fun initLabel() : MutableList<String> {
        labelList.add("房源管理")
        labelList.add("打印招贴")
        labelList.add("房源单")
        labelList.add("客源管理")
        labelList.add("房源匹配")
        labelList.add("权限设置")
        labelList.add("合同管理")
        labelList.add("财务管理")
        labelList.add("移动办公")
        return labelList
    }

    fun formatAddLabel(content: String, label: String): String {
        var newText = content
        // Only the text after the last separator decides whether the content ends with a label.
        val s = content.split("、")
        val text = s[if (s.size > 1) s.size - 1 else 0]
        val newLabel: String
        // Labels are four or three characters long, so both the last four and the last three
        // characters are tested; "abc房源单" gives "c房源单" (no match) and "房源单" (match).
        if (text.length > 4) {
            newLabel = text.substring(text.length - 4, text.length)
            newText = text.substring(text.length - 3, text.length)
        } else {
            newLabel = text
            newText = text
        }
        // If the content already ends with a label, the new label is joined with the separator;
        // otherwise it is appended directly, so an empty content simply becomes the label.
        return if (labelList.contains(newLabel) || labelList.contains(newText)) {
             "$content、$label"
        }else {
            content + label
        }
    }

    fun formatDeleteLabel(content: String, label: String): String {
        // The label and its leading separator are removed first, then any bare occurrence such as
        // a label at the very start.
        var newText = content.replace("、$label", "")
            .replace(label, "")
        // 判断是否在同一个标签内，不能拦截最后一个数据为空的,
        val ss = newText.split("、")
        for (s in  ss) {
            // Only a four-character suffix is compared, so a segment ending in a three-character
            // label counts as non-label text.
            val s1 = if (s.length > 4) s.substring(s.length - 4, s.length) else s
            if (!labelList.contains(s1)) {
                // An empty segment drops the first separator; a non-empty non-label segment loses
                // the separator that follows it.
                newText = if (TextUtils.isEmpty(s1)) {
                    newText.replaceFirst("$s、", "")
                } else {
                    newText.replace("$s、", s)
                }
            }
        }
        return newText
    }

    /**
     * 上传多张图片
     */
    fun upLoadImage(context: Context, imageArray: List<String>) {

        // Throws if the context is not a ComponentActivity.
        val dialog = DalvedorLoadingDialog.create(context as ComponentActivity)
        dialog.show()

        // Written from doOnNext and compared against the input count when the stream completes.
        val fileNames: MutableList<String> = ArrayList()
        val size = imageArray.size
        Observable.fromIterable(imageArray)
            // 第一步，循环地址异步上传
            .flatMap { imgPath ->
                val scaleImgPath = ImageProcessor.processImage(context, imgPath)
                val file = File(scaleImgPath)
                val multipartBodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("FileExt", "jpg")
                    .addFormDataPart(
                        "thumb",
                        file.name,
                        file.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                val body = multipartBodyBuilder.build()
                // Each upload runs synchronously inside flatMap; an exception gives null, which
                // yields an empty filename rather than an error in the stream.
                val exeute = try {
                    FileUploadApiManager.getInstance().getHouseFileUploadService()
                        .uploadImageFileSynchronize(body)
                        .execute()
                } catch (e: Exception) {
                    null
                }
                var filename = ""

                if (exeute?.isSuccessful == true) {
                    filename = exeute?.body()?.data?.path ?: ""
                }
                Observable.just(filename)
            }
            // 第二步，前面异步任务完成后，收集上传结果
            .compose(RxKtSchedulers.transform("upLoadImage"))
            .doOnNext { filename: String ->
                if (!TextUtils.isEmpty(filename)) fileNames.add(Constants.FILE_SERVER + filename)
            }
            .doOnComplete{
                dialog.dismiss()
                // URLs are published only when every image uploaded; for three paths with one
                // failure, two names are collected and the toast is shown instead.
                if (fileNames.size == size) {
                    imageLiveData.value = fileNames
                } else {
                    ToastUtils.show("反馈图片上传失败")
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    fun addFeedback(position: Int, content: String, file: List<FeedbackFileBean>) {
        val params = HashMap<String, Any>()
        // -1 is sent as the ID for a new feedback.
        params["FeedbackID"] = -1
        params["AppID"] = 5
        params["PKUser"] = Session.getPKUser()
        params["UserName"] = Session.getUserName()
        params["CellPhone"] = Session.getCellphone()
        params["Description"] = content
        params["File"] = file
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        feedbackApi!!.addAndEditFeedback(requestBody)
            .compose(RxKtSchedulers.transform(fragment))
            .doOnNext {
                // Saving the time only on success means a failed request does not start the
                // five-minute wait.
                if (it.isOk) {
                    showDialog("感谢您的反馈，我们会在24小时之内联系您，请保持电话畅通", "反馈成功", true)
                    // 保存最后提交的时间
                    SharePrefManager.setFeedbackLastTime(position, nowTime.toString())
                } else {
                    ToastUtils.show(it.msg)
                }

            }.subscribe(RxKtSchedulers.getObservable())
    }

    fun addTrainingTask(position: Int, content: String) {
        val params = HashMap<String, Any>()
        params["PKUser"] = Session.getPKUser()
        params["UserName"] = Session.getUserName()
        params["CellPhone"] = Session.getCellphone()
        params["Description"] = content
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        feedbackApi!!.addTrainingTask(requestBody)
            .compose(RxKtSchedulers.transform(fragment))
            .doOnNext {
                if (it.isOk) {
                    showDialog("我们会在24小时之内联系您，请保持电话畅通", "提交成功", true)
                    // 保存最后提交的时间
                    SharePrefManager.setFeedbackLastTime(position, nowTime.toString())
                } else {
                    ToastUtils.show(it.msg)
                }

            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 是否可以点击提交
     */
    fun canTouchFromTime(position: Int) : Boolean {
        // The last-submit time is stored per position, so each entry has its own five-minute wait.
        val lastFeedbackTime:Long = SharePrefManager.getFeedbackLastTime(position).toLong()
        nowTime = System.currentTimeMillis()
        // 300000 ms is five minutes; a last time of 1000 and a now of 200000 differ by 199000, so
        // submission is refused.
        return if (nowTime - lastFeedbackTime >= 300000) {
            true
        } else {
            showDialog("请在5分钟后再次提交")
            false
        }
    }

    fun canTouchFromLength(content: String) : Boolean {
        return if (TextUtils.isEmpty(content)) {
            showDialog("请填写您的宝贵建议，谢谢！")
            false
        } else if (content.length < 3) {
            showDialog("请输入超过3个汉字")
            false
        } else true
    }


    /**
     * Only the positive button is visible; the dialog sets jumpLiveData when dismissed only if
     * isJump is true.
     */
    private fun showDialog(content: String, title: String = "", isJump: Boolean = false) {
        val dialog = AlertDialogFragment.newInstance(title, content, object : AlertDialogFragment.OnButtonClickListener {
            override fun onPositiveClick(dialog: AlertDialogFragment) {
                dialog.dismiss()
                if (isJump) {
                    jumpLiveData.value = true
                }
            }

            override fun onNegativeClick(dialog: AlertDialogFragment) {
                dialog.dismiss()
            }
        })
        dialog.setNegativeVisibility(false)
        dialog.setPositiveText("我知道了")
        dialog.show(fragment.childFragmentManager, "simple_alert_dialog")
    }

}
