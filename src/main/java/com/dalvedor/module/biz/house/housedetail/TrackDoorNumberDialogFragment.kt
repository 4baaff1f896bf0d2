/*
 * A bottom-anchored dialog that collects a follow-up note for one house, with a chosen follow-up
 * type, and saves it. The caller's values come through `newInstance` in the arguments Bundle and
 * are read lazily. The type is picked in `ChooseListItemActivity`, and the result comes back
 * through `onActivityResult`. On save, the content length is checked first. The note is then
 * either merged into a stored `AddSecretInfoOperateLogResponse` record for the same house or
 * posted as a new business-tracking record. Only a successful response runs `callBack` and closes
 * the dialog.
 */
package com.dalvedor.module.biz.house.housedetail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.AddSecretInfoOperateLogResponse
import com.dalvedor.module.sdk.domain.model.UpdateSecretInfoOperateLogBody
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.dto.businessTracking.BusinessTrackingAddDTO
import com.dalvedor.module.sdk.net.manager.BusinessTrackingApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.TrackingPatternView
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.UUID

class TrackDoorNumberDialogFragment : DialogFragment() {
    companion object{
        private const val REQUEST_TRACKING_TYPE = 1
        const val TAG = "track_door_dialog"

        /**
         * Each value goes into the Bundle under a key that the lazy properties below read back, so
         * the keys on both sides must match.
         */
        fun newInstance(houseType: Int, pkHouse: String, pkBusinessTracking: String, isRentAndSale: Boolean, doorNumber: String): TrackDoorNumberDialogFragment {
            val fragment = TrackDoorNumberDialogFragment()
            val bundle = Bundle()
            bundle.putInt("houseType", houseType)
            bundle.putString("pkHouse", pkHouse)
            bundle.putString("pkBusinessTracking", pkBusinessTracking)
            bundle.putBoolean("isRentAndSale", isRentAndSale)
            bundle.putString("doorNumber", doorNumber)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * The fallback of 1 applies only when arguments are null; with a Bundle present, `getInt`
     * gives 0 for a missing key. `addBusinessTracking` treats 0 as rent and 1 as sale.
     */
    private val  houseType by lazy {
        arguments?.getInt("houseType") ?: 1
    }
    private val doorNumber by lazy {
        arguments?.getString("doorNumber") ?: ""
    }
    private val  pkHouse by lazy {
        arguments?.getString("pkHouse") ?: ""
    }
    private val  pkBusinessTracking by lazy {
        // A random id is used when the key is absent. Because the value is lazy, it is fixed per
        // instance, so a retry after a failed save sends the same id.
        arguments?.getString("pkBusinessTracking") ?: UUID.randomUUID().toString()
    }
    private val isRentAndSale by lazy {
        arguments?.getBoolean("isRentAndSale") ?: false
    }
    /**
     * This is not kept in the arguments, so the caller sets it after `newInstance`. It runs only
     * after a successful save.
     */
    var callBack: (() -> Unit)? = null

    /**
     * The default 101 matches the first chooser entry and is what `tvType` shows before any choice
     * is made.
     */
    private var trackingType: Int = 101

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_must_track_door_number, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null || dialog!!.window == null) {
            return
        }
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        //参数设置给Window,设置生效----位置、大小
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with `setCanceledOnTouchOutside(false)`, this stops back presses and outside
        // taps from closing the dialog. Only a successful save dismisses it.
        dialog!!.setCancelable(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        requireView().findViewById<TextView>(R.id.tvDoorNumber).text = doorNumber
        requireView().findViewById<TextView>(R.id.tvType).text = DataCache.getInstance().getTrackingType(trackingType)
        requireView().findViewById<LinearLayout>(R.id.llType).setOnShakeLessClickListener {
            // The chooser is started from this fragment with `REQUEST_TRACKING_TYPE`, so its
            // result returns to `onActivityResult` below, with the current type preselected.
            ChooseListItemActivity.startToChoose(
                this,
                ChooseListItemActivity.Builder().apply {
                    setTitle("跟进类型")
                    setSource(getSourceItem())
                    setSelectedValue(trackingType.toString())
                },
                REQUEST_TRACKING_TYPE
            )
        }
        requireView().findViewById<ShapeTextView>(R.id.tvSave).setOnShakeLessClickListener {
            // The trimmed text is used only for the length checks. Both save paths send the
            // untrimmed `EditText` text.
            val trackContent = requireView().findViewById<EditText>(R.id.etTrackContent).text.trim()
            // For example, with a limit of 10, nine characters are rejected; 1000 is the fixed
            // upper bound checked next.
            if (trackContent.length < CompanySettings.getInstance().TrackingCharLengthLimit) {
                ToastUtils.showShortMsg(
                    activity,
                    "跟进至少输入${CompanySettings.getInstance().TrackingCharLengthLimit}个字"
                )
                return@setOnShakeLessClickListener
            }
            if (trackContent.length > 1000) {
                ToastUtils.showShortMsg(activity, "跟进内容不能大于1000字")
                return@setOnShakeLessClickListener
            }
            // This reads the stored JSON of a previous `AddSecretInfoOperateLogResponse`. Gson
            // gives null for empty input, so the empty check below must come before
            // `secretBean.PKObject` is read.
            val secretValue =
                SharedPrefUtils.getString(requireContext(), "AddSecretInfoOperateLogResponse")
            val secretBean =
                Gson().fromJson<AddSecretInfoOperateLogResponse>(
                    secretValue,
                    object : TypeToken<AddSecretInfoOperateLogResponse>() {}.type
                )
            // A merge happens only when `shouldCombineTrack` allows it and the stored record
            // belongs to this house; otherwise a new record is created.
            if (shouldCombineTrack() && !TextUtils.isEmpty(secretValue) && secretBean.PKObject == pkHouse) { //判断当前房源是否有暗访记录，如果有则合并进去
                combineTrackToLog(secretBean)
            } else {// 正常添加跟进
                addBusinessTracking()
            }
        }

        val trackingPatternView =
            requireView().findViewById<TrackingPatternView>(R.id.trackingPatternView)
        // The template view appears only when `CommonTrackTemplateEnabled` is 1, and it is bound
        // to the same `EditText` the save reads.
        trackingPatternView.visibility =
            if (CompanySettings.getInstance().commonSetting.CommonTrackTemplateEnabled == 1) View.VISIBLE else View.GONE
        trackingPatternView.setBusinessType(0)
        trackingPatternView.bindWithEditText(requireView().findViewById<EditText>(R.id.etTrackContent))
    }

    /**
     * The codes are strings, parsed back to Int in `onActivityResult`. "101" is flagged selected,
     * matching the default `trackingType`.
     */
    private fun getSourceItem(): java.util.ArrayList<SourceItem> {
        val source = ArrayList<SourceItem>()
        source.add(SourceItem("日常维护", "101", true))
        source.add(SourceItem("约实勘", "102", false))
        source.add(SourceItem("收钥匙", "103", false))
        source.add(SourceItem("约带看", "104", false))
        source.add(SourceItem("议价", "105", false))
        source.add(SourceItem("签约", "106", false))
        source.add(SourceItem("其他", "100", false))
        return source
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TRACKING_TYPE) {
            // A result without data, such as a cancelled chooser, keeps the earlier choice.
            // resultCode is not checked.
            trackingType = data?.getStringExtra("Value")?.toInt() ?: trackingType
            requireView().findViewById<TextView>(R.id.tvType).text = DataCache.getInstance().getTrackingType(trackingType)
        }
    }

    /**
     * This sends the content wrapped with a "跟进内容:" prefix and a trailing ";", plus
     * `pkBusinessTracking`. The chosen `trackingType` is not part of this request.
     */
    private fun combineTrackToLog(secretBean: AddSecretInfoOperateLogResponse) {
        // 合并暗访记录
        ApiManager.getInstance().houseDetailService.updateSecretInfoOperateLog(
            UpdateSecretInfoOperateLogBody(
                secretBean.PKObject,
                secretBean.PKApplicationLog,
                "跟进内容:" + requireView().findViewById<EditText>(R.id.etTrackContent).text + ";",
                pkBusinessTracking
            )
        )
            .compose(RxKtSchedulers.transform("updateSecretInfoOperateLog"))
            .doOnNext { response ->
                if (response.isok) {
                    "添加跟进成功".toast()
                    // The response can arrive after the fragment is no longer added. In that case
                    // the callback and `dismiss` are skipped, and only the toast shows.
                    if (isAdded) {
                        callBack?.invoke()
                        dismiss()
                    }
                } else {
                    "添加跟进失败".toast()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
    private fun addBusinessTracking() {
        // When `isRentAndSale` is true, the content is prefixed 【租】 for `houseType` 0 and 【售】 for
        // 1. Any other `houseType` sends an empty string.
        val content = if (isRentAndSale){
            if (houseType == 0){
                "【租】${requireView().findViewById<EditText>(R.id.etTrackContent).text}"
            }else if (houseType == 1){
                "【售】${requireView().findViewById<EditText>(R.id.etTrackContent).text}"
            }else{
                ""
            }
        }else{
            requireView().findViewById<EditText>(R.id.etTrackContent).text.toString()
        }
        // The positional arguments include the tracking id, type, content, `houseType`, `pkHouse`
        // and the session's company key. No files are attached.
        val bizTrackCreate = BusinessTrackingAddDTO().apply {
            this.businessTrackingData = BusinessTrackingAddDTO.BusinessTrackingData(
                pkBusinessTracking,
                trackingType,
                content,
                houseType,
                0,
                pkHouse,
                Session.getPKCompany(),
                0,
                null,
                5
            )
            this.businessTrackingFileDatas = arrayListOf()
        }
        // The DTO is serialized to JSON by hand and sent as the raw request body.
        val mediaBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            Gson().toJson(bizTrackCreate)
        )
        BusinessTrackingApiManager.businessTrackingApi
            .businessTrackingAdd(mediaBody)
            .compose(RxKtSchedulers.transform("businessTrackingAdd"))
            .doOnNext { response ->
                if (response.isOk) {
                    "添加跟进成功".toast()
                    if (isAdded) {
                        callBack?.invoke()
                        dismiss()
                    }
                } else {
                    "添加跟进失败".toast()
                }
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<BusinessTrackingAddDTO>>())
    }

    /**
     * This is true only when `TALSetting` equals 1 and `isPILink` is false.
     */
    private fun shouldCombineTrack(): Boolean = (CompanySettings.getInstance().TALSetting == 1) && !CompanySettings.getInstance().isPILink
}
