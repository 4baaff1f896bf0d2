/*
 * A bottom-anchored follow-up dialog that makes the user record a follow-up note for a house. It
 * reads its settings from the arguments Bundle written by newInstance. The type row opens a list
 * picker activity, and the chosen code comes back through onActivityResult into trackingType. Save
 * checks the note's length and then calls addBusinessTracking, which posts the note as JSON. On a
 * successful response, callBack runs and the dialog dismisses itself, provided the fragment is
 * still added.
 */
package com.dalvedor.module.biz.house.housedetail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.net.dto.businessTracking.BusinessTrackingAddDTO
import com.dalvedor.module.sdk.net.manager.BusinessTrackingApiManager
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.TrackingPatternView
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.UUID

/**
 * @desc: 强制跟进底部弹框
 */
class TrackCommentDialogFragment : DialogFragment() {

    // 回调
    var callBack: (() -> Unit)? = null

    // 房源类型 1 出售房源 0 出租房源
    private val houseType by lazy { arguments?.getInt("houseType") ?: 1 }

    // 弹框文字描述
    private val comment by lazy { arguments?.getString("comment") ?: "" }

    // 房源id
    private val pkHouse by lazy { arguments?.getString("pkHouse") ?: "" }

    // 跟进主键
    private val pkBusinessTracking by lazy {
        // When the argument is absent, a random UUID is generated instead. Because the property is
        // lazy, the value is fixed for this instance, so repeated save attempts send the same key.
        arguments?.getString("pkBusinessTracking") ?: UUID.randomUUID().toString()
    }

    // 是否出租出售房源
    private val isRentAndSale by lazy { arguments?.getBoolean("isRentAndSale") ?: false }

    /**
     * 跟进类型
     */
    private var trackingType = 101

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the view to its dialog itself.
        return inflater.inflate(R.layout.dialog_must_track_comment, container, false)
    }

    /**
     * Window attributes are set here because the dialog's window exists by onStart. Bottom gravity
     * with MATCH_PARENT width makes the dialog span the screen bottom. The transparent background
     * lets the layout's own shape show through.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp?.let {
                with(it) {
                    lp.gravity = Gravity.BOTTOM
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                }
                window.attributes = lp
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with setCancelable(false) in onStart, this blocks dismissal by back key or
        // outside touch. The only dismiss() in this code runs after a successful save.
        dialog?.setCanceledOnTouchOutside(false)

        requireView().findViewById<TextView>(R.id.tvDescription).text = comment
        // The label shows the DataCache text for the numeric code, starting with the default type
        // 101.
        requireView().findViewById<TextView>(R.id.tvType).text =
            DataCache.getInstance().getTrackingType(trackingType)

        // 查看保密信息详情
        requireView().findViewById<LinearLayout>(R.id.llDescription)
            .setOnShakeLessClickListener {
                // The detail screen receives the same comment text that tvDescription shows.
                LauncherNew.enterCommentDetail("查看保密信息", comment)
            }

        // 选择跟进类型
        requireView().findViewById<LinearLayout>(R.id.llType).setOnShakeLessClickListener {
            // The picker is preset with the current code so that row appears selected. Starting it
            // from this fragment routes its result back to onActivityResult under
            // REQUEST_TRACKING_TYPE.
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("跟进类型")
            builder.setSource(getSourceItem())
            builder.setSelectedValue(trackingType.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_TRACKING_TYPE)
        }

        // 保存
        requireView().findViewById<ShapeTextView>(R.id.tvSave).setOnShakeLessClickListener {
            // Validation uses the trimmed text. For example, with a limit of 10, "  abc  " counts
            // as 3 characters and is rejected. addBusinessTracking reads the field again without
            // trimming.
            val trackContent = requireView().findViewById<EditText>(R.id.etTrackContent).text.trim()
            if (trackContent.length < CompanySettings.getInstance().TrackingCharLengthLimit) {
                ToastUtils.showShortMsg(
                    activity, "跟进至少输入${CompanySettings.getInstance().TrackingCharLengthLimit}个字"
                )
                return@setOnShakeLessClickListener
            }
            // The upper bound is inclusive: 1000 characters pass and 1001 are rejected.
            if (trackContent.length > 1000) {
                ToastUtils.showShortMsg(activity, "跟进内容不能大于1000字")
                return@setOnShakeLessClickListener
            }

            addBusinessTracking()
        }

        //跟进内容模板
        requireView().findViewById<TrackingPatternView>(R.id.trackingPatternView).apply {
            visibility =
                if (CompanySettings.getInstance().commonSetting.CommonTrackTemplateEnabled == 1) View.VISIBLE else View.GONE
            setBusinessType(0)
            // The template view is bound to the same EditText that save reads from.
            bindWithEditText(requireView().findViewById<EditText>(R.id.etTrackContent))
        }
    }

    /**
     * Returns the fixed list of follow-up types. Each value is a string code that onActivityResult
     * parses back into trackingType. Only the first entry, 101, is flagged true, which matches the
     * field's default.
     */
    private fun getSourceItem(): ArrayList<SourceItem> {
        val source = ArrayList<SourceItem>()
        source.add(
            SourceItem(
                "日常维护", "101",
                true
            )
        )
        source.add(
            SourceItem(
                "约实勘", "102",
                false
            )
        )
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
            // The result code is not checked, so a picker closed without a result (null data or no
            // "Value") keeps the current type. A non-numeric value would make toInt() throw.
            trackingType = data?.getStringExtra("Value")?.toInt() ?: trackingType
            requireView().findViewById<TextView>(R.id.tvType).text =
                DataCache.getInstance().getTrackingType(trackingType)
        }
    }

    /**
     * 添加跟进
     */
    private fun addBusinessTracking() {
        // A rent or sale prefix is added only for combined rent-and-sale houses: houseType 0 gives
        // 【租】 and 1 gives 【售】. With isRentAndSale true and any other houseType, content stays "".
        var content = ""
        if (isRentAndSale) {
            if (houseType == 0) { // 出租
                content = "【租】" + requireView().findViewById<EditText>(R.id.etTrackContent).text
            } else if (houseType == 1) { // 出售
                content = "【售】" + requireView().findViewById<EditText>(R.id.etTrackContent).text
            }
        } else {
            content = requireView().findViewById<EditText>(R.id.etTrackContent).text.toString()
        }

        val dto = BusinessTrackingAddDTO()
        // The arguments are positional, so their order must match the BusinessTrackingData
        // constructor.
        val trackData = BusinessTrackingAddDTO.BusinessTrackingData(
            pkBusinessTracking, trackingType, content, houseType,
            0, pkHouse, Session.getPKCompany(), 0, appId = 5
        )
        dto.businessTrackingData = trackData
        // An empty file list is sent because this dialog attaches no files.
        dto.businessTrackingFileDatas = ArrayList()

        // Gson serializes the whole DTO, nested tracking data included, into the JSON body.
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            Gson().toJson(dto)
        )
        // The request's threading comes from RxKtSchedulers.transform, tagged with the request
        // name. The response is handled in doOnNext before reaching the shared observer.
        BusinessTrackingApiManager.businessTrackingApi
            .businessTrackingAdd(requestBody)
            .compose(RxKtSchedulers.transform("businessTrackingAdd"))
            .doOnNext {
                if (it.isOk) {
                    "添加跟进成功".toast()
                    // The response can arrive after the fragment has been removed. Invoking the
                    // callback or dismissing a detached fragment is skipped in that case.
                    if (isAdded) {
                        callBack?.invoke()
                        dismiss()
                    }
                } else {
                    "添加跟进失败".toast()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        const val TAG = "track_comment_dialog"
        /**
         * Identifies the picker result in onActivityResult.
         */
        private const val REQUEST_TRACKING_TYPE = 0x01

        /**
         * @param houseType 房源类型 - 1：出售房源 - 0：出租房源
         * @param pkHouse 房源ID
         * @param comment 提示内容
         * @param pkBusinessTracking 跟进主键
         */
        fun newInstance(
            houseType: Int,
            pkHouse: String,
            pkBusinessTracking: String,
            isRentAndSale: Boolean,
            comment: String
        ): TrackCommentDialogFragment {
            // The values go into the arguments Bundle so they survive fragment recreation. Each
            // key must match the one the lazy properties read.
            return TrackCommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("houseType", houseType)
                    putString("pkHouse", pkHouse)
                    putString("pkBusinessTracking", pkBusinessTracking)
                    putBoolean("isRentAndSale", isRentAndSale)
                    putString("comment", comment)
                }
            }
        }
    }
}
