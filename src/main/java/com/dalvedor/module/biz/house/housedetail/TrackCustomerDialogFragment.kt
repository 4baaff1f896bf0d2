/*
 * Shows a full-width, non-cancellable bottom dialog for one customer of a house deal, where the
 * user can call the customer, pick a follow-up type and save a follow-up record. All inputs come
 * from the argument bundle written by newInstance and are read lazily. A call either dials
 * directly through PhoneClickHandler or, when the number is hidden, goes through goVirtualPhone:
 * it stores the chosen number and name, asks HouseCustomerViewModel for the user's status, and the
 * observer set up in initViewModel picks a calling mode from the reply. The type is picked in
 * ChooseListItemActivity and returned through onActivityResult. Saving checks the text length,
 * posts a JSON body, and on success runs callBack and dismisses.
 */
package com.dalvedor.module.biz.house.housedetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.customer.viewmodel.HouseCustomerViewModel
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.dto.businessTracking.BusinessTrackingAddDTO
import com.dalvedor.module.sdk.net.manager.BusinessTrackingApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.TrackingPatternView
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.UUID

/**
 * 跟进客户的dialog
 */
class TrackCustomerDialogFragment : DialogFragment() {

    /**
     * Falls back to 1 only when arguments are null; a bundle without the key gives 0 from getInt.
     * Elsewhere, 0 and 1 select the rent or sale tag in addBusinessTracking.
     */
    private val houseType by lazy { arguments?.getInt("houseType") ?: 1 }
    private val isRentAndSale by lazy { arguments?.getBoolean("isRentAndSale") ?: false }
    /**
     * An empty model is used when no deal was passed. Its state, creation time, owner and modifier
     * feed the hidden-number check, and its keys go into the saved record.
     */
    private val houseDeal: HouseDealModel by lazy { arguments?.getParcelable("houseDeal") ?: HouseDealModel() }

    // 客户的姓名和电话
    internal val name by lazy { arguments?.getString("name") ?: "" }
    /**
     * May hold several comma-separated numbers; the call button formats and splits it before
     * dialing.
     */
    private val phone by lazy { arguments?.getString("phone") ?: "" }

    // 添加跟进时使用的主键，未传入时随机生成
    private val pkBusinessTracking by lazy {
        // newInstance always writes this key, so the random UUID is used only when arguments or
        // the key are missing. Being lazy, the same key is sent on every save attempt from this
        // instance.
        arguments?.getString("pkBusinessTracking") ?: UUID.randomUUID().toString()
    }

    // 默认是日常维护
    private var trackingType = 101

    // 如果电话拨打的是虚号，那记录当时拨打的号码是哪个
    private var selectCustomerName = ""
    /**
     * Written by goVirtualPhone before the status request and read later by the callMode methods
     * when the reply arrives, so they must be set before getUserAvailStatus is called.
     */
    private var selectPhone = ""

    /**
     * Decided once in onViewCreated from the phone, permission and hidden-number checks, then read
     * by each tap on the call button.
     */
    private var virtualCall = false

    // 添加跟进成功后的回调
    var callBack: (() -> Unit)? = null

    companion object {
        const val TAG = "track_customer_dialog"
        /**
         * Matched in onActivityResult to recognise the reply from the follow-up type chooser.
         */
        private const val REQUEST_TRACKING_TYPE = 1

        /**
         * Packs all six values into the fragment arguments, which the platform keeps when it
         * recreates the fragment, unlike constructor parameters.
         */
        fun newInstance(
            houseType: Int,
            isRentAndSale: Boolean,
            houseDeal: HouseDealModel,
            pkBusinessTracking: String,
            name: String,
            phone: String
        ): TrackCustomerDialogFragment {
            val fragment = TrackCustomerDialogFragment()
            val args = Bundle()
            args.putInt("houseType", houseType)
            args.putBoolean("isRentAndSale", isRentAndSale)
            args.putParcelable("houseDeal", houseDeal)
            args.putString("pkBusinessTracking", pkBusinessTracking)
            args.putString("name", name)
            args.putString("phone", phone)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_must_track_customer, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog window exists by now. BOTTOM gravity
        // with MATCH_PARENT width makes a full-width bottom sheet, and the transparent background
        // lets the layout's own shape show. setCancelable(false) also blocks the back key.
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window!!
            val windowParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = windowParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 禁止取消
            dialog!!.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 点击外部无法取消
        dialog?.setCanceledOnTouchOutside(false)

        // 客户姓名
        requireView().findViewById<TextView>(R.id.tvName).text = name

        // 虚号判断
        val isVirtualPhone = EditPermissionHelper.isVirtualPhone(
            HouseType.valueOf(houseType),
            houseDeal.businessState,
            houseDeal.createTime,
            houseDeal.PKUserOwner,
            houseDeal.modifier
        )

        // 能否编辑客户的判断
        val canEditCustomerInfo = DalvedorPermissionHelper.canEditCustomerInfo(
            houseDeal.modifier,
            houseDeal.PKUserOwner
        )

        // 是否存在电话号码
        if (TextUtils.isEmpty(phone)) {
            // 隐藏拨打图标
            requireView().findViewById<ShapeTextView>(R.id.tvCall).visibility = View.GONE
            // 不存在电话则永远不可能是虚拟通话
            virtualCall = false
            // 电话显示为空
            requireView().findViewById<TextView>(R.id.tvPhone).text = phone
        } else {
            // 显示拨打图标
            requireView().findViewById<ShapeTextView>(R.id.tvCall).visibility = View.VISIBLE
            // 如果没有编辑客户的权限并且勾选了隐号设置那就是虚拟通话
            if (!canEditCustomerInfo && isVirtualPhone) {
                // Hidden mode applies only when the user cannot edit the customer and the
                // house-level check reports a hidden number; the real number is then never put on
                // screen.
                virtualCall = true
                // 隐藏号码
                requireView().findViewById<TextView>(R.id.tvPhone).text = "已开启隐号通话"
                // 设置拨打图标为隐号
                requireView().findViewById<ShapeTextView>(R.id.tvCall).text = "隐号拨打"
            } else {
                virtualCall = false
                // 显示真实号码
                requireView().findViewById<TextView>(R.id.tvPhone).text = phone
                // 设置拨打图标为普通电话
                requireView().findViewById<ShapeTextView>(R.id.tvCall).text = "拨打电话"
            }
        }

        // 初始化viewModel
        initViewModel()

        // 拨打电话
        requireView().findViewById<ShapeTextView>(R.id.tvCall).setOnShakeLessClickListener {
            // Numbers are normalised, then split on commas. With one number it is used as is. With
            // several, a chooser lists them: in hidden mode as the strings from
            // PhoneClickHandler.encrypt, otherwise as plain numbers.
            val formatPhone = FormatUtils.formatPhones(phone)
            if (virtualCall) {
                val phoneList = formatPhone.split(",")
                if (phoneList.size > 1) {
                    val phones = phoneList.map {
                        PhoneClickHandler.encrypt(it)
                    }
                    // The chosen display string is mapped back by its position to the real number
                    // and to the name at the same position in the comma-separated name. Example:
                    // phone "a,b", name "X,Y", choosing the second entry gives b and Y; with name
                    // "X" the name becomes empty.
                    CommonListDialog.create(requireActivity(), phones.toMutableList()).apply {
                        onSureClick = { phone ->
                            val index = phones.indexOf(phone)
                            val encryptPhone = phoneList[index]
                            val name = name.split(",").getOrNull(index) ?: ""
                            goVirtualPhone(encryptPhone,name)
                        }
                    }.show()
                } else {
                    // With a single number, the whole name string is passed unchanged.
                    goVirtualPhone(phoneList[0],name)
                }
            } else {
                val phones = formatPhone.split(",")
                if (phones.size > 1) {
                    CommonListDialog.create(requireActivity(), phones.toMutableList()).apply {
                        onSureClick = { phone ->
                            PhoneClickHandler.call(requireContext(), phone)
                        }
                    }.show()
                } else {
                    // Plain numbers are dialed directly, without the status request.
                    PhoneClickHandler.call(requireContext(), phones[0])
                }
            }
        }

        // 设置默认跟进类型
        requireView().findViewById<TextView>(R.id.tvType).text =
            DataCache.getInstance().getTrackingType(trackingType)
        // 跟进类型的点击
        requireView().findViewById<LinearLayout>(R.id.llType).setOnShakeLessClickListener {
            // The chooser opens with the current code preselected. Starting it from this fragment
            // sends the result to this fragment's onActivityResult under REQUEST_TRACKING_TYPE.
            val sourceItem = getSourceItem()
            val builder = ChooseListItemActivity.Builder().apply {
                setTitle("跟进类型")
                setSource(sourceItem)
                setSelectedValue("$trackingType")
            }
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_TRACKING_TYPE)
        }

        // 保存
        requireView().findViewById<ShapeTextView>(R.id.tvSave).setOnShakeLessClickListener {
            // Only the trimmed length is checked, against the company minimum and a fixed cap of
            // 1000. Example: with a minimum of 10, "  hello  " trims to 5 characters, shows the
            // toast and stops. addBusinessTracking reads the field again itself.
            val trackingString = requireView().findViewById<EditText>(R.id.etTrackContent).text
                .trim()
            val minimumLength = CompanySettings.getInstance().TrackingCharLengthLimit
            if (trackingString.length < minimumLength) {
                ToastUtils.showShortMsg(
                    getActivity() as Context?,
                    "跟进至少输入" + minimumLength + "个字"
                )
                return@setOnShakeLessClickListener
            }
            if (trackingString.length > 1000) {
                ToastUtils.showShortMsg(getActivity() as Context?, "跟进内容不能大于1000字")
                return@setOnShakeLessClickListener
            }
            addBusinessTracking()
        }

        // 绑定跟进模板
        val trackingPatternView: TrackingPatternView = view.findViewById(R.id.trackingPatternView)
        // The template view is shown only when the company setting equals 1. Either way it is
        // attached to the same content field the save button reads.
        trackingPatternView.visibility =
            if (CompanySettings.getInstance().commonSetting.CommonTrackTemplateEnabled == 1) View.VISIBLE else View.GONE
        trackingPatternView.setBusinessType(0)
        trackingPatternView.bindWithEditText(requireView().findViewById<EditText>(R.id.etTrackContent))
    }

    /**
     * Scoped to this fragment and created on first use, which is the observer registration in
     * initViewModel.
     */
    private val houseCustomerViewModel: HouseCustomerViewModel by lazy {
        ViewModelProvider(this).get(HouseCustomerViewModel::class.java)
    }

    private fun initViewModel() {
        // Each status reply is handled by its InfoStatus. For 0, one label is added for each
        // non-empty mode: none does nothing, one calls that mode directly, and several open a
        // bottom sheet. For 1 and 4 the matching Launcher screen opens. For 2, 3 and 5 a toast is
        // shown. Any other value is ignored.
        houseCustomerViewModel.getUserAvailStatusLiveData.observe(this) { info ->
            when (info.InfoStatus) {
                0 -> {
                    val modes: MutableList<String> = ArrayList()

                    if (!info.Mode0.isNullOrEmpty()) {
                        modes.add("商务模式拨打")
                    }
                    if (!info.Mode1.isNullOrEmpty()) {
                        modes.add("回拨模式拨打")
                    }

                    if (!TextUtils.isEmpty(info.Mode2)) {
                        modes.add("单隐模式拨打")
                    }

                    if (modes.isEmpty()) {
                        return@observe
                    }
                    // The tapped label, not its position, selects the mode, so skipped modes
                    // cannot shift the mapping. Example: Mode0 and Mode2 set gives two labels, and
                    // tapping the second calls callMode2(info.Mode2).
                    if (modes.size > 1) {
                        BottomDialogFragment.newInstance(modes, object : BottomDialogFragment.OnBottomItemClickListener {
                            override fun onBottomItemClick(itemPosition: Int) {
                                when (modes[itemPosition]) {
                                    "商务模式拨打" -> callMode0()
                                    "回拨模式拨打" -> callMode1(info.Mode1)
                                    "单隐模式拨打" -> callMode2(info.Mode2)
                                }
                            }
                        }).show(requireActivity().supportFragmentManager, "simple_bottom_dialog")
                    } else {
                        when (modes[0]) {
                            "商务模式拨打" -> {
                                callMode0()
                            }
                            "回拨模式拨打" -> {
                                callMode1(info.Mode1)
                            }
                            "单隐模式拨打" -> {
                                callMode2(info.Mode2)
                            }
                        }
                    }
                }
                3 -> {
                    "没有有效的个人账号、坐席号".toast()
                }
                1 -> {
                    Launcher.enterVirtualPhoneApply()
                }
                4 -> {
                    Launcher.enterVirtualPhoneAccount()
                }
                5 -> {
                    info.Message?.toast()
                }
                2 -> {
                    "公司账户被禁用".toast()
                }
            }
        }
    }

    /**
     * The parameters shadow the fields, so they are copied first for the callMode methods to read
     * later. A system admin chooses between dialing the real number and the hidden path; all other
     * users always take the hidden path through the status request.
     */
    internal fun goVirtualPhone(selectPhone: String, selectCustomerName: String) {
        this.selectPhone = selectPhone
        this.selectCustomerName = selectCustomerName
        if (Session.getIsLoggedAsSysAdmin()) {
            val list = mutableListOf("直接拨打", "隐号拨打")
            BottomDialogFragment.newInstance(list, object : BottomDialogFragment.OnBottomItemClickListener {
                override fun onBottomItemClick(itemPosition: Int) {
                    when (list[itemPosition]) {
                        "直接拨打" -> {
                            PhoneClickHandler.call(requireContext(), selectPhone)
                        }
                        "隐号拨打" -> {
                            houseCustomerViewModel.getUserAvailStatus()
                        }
                    }
                }
            }).show(requireActivity().supportFragmentManager, "simple_bottom_dialog")
        } else {
            houseCustomerViewModel.getUserAvailStatus()
        }
    }

    // 商务模式拨打
    internal fun callMode0() {
        // Passes the stored number and name, the house type, and the deal key chosen for that
        // house type.
        houseCustomerViewModel.callMode0(
            requireContext(),
            selectPhone,
            selectCustomerName,
            houseType,
            houseDeal.getPKHouseDeal(houseType)
        )
    }

    // 回拨模式拨打
    internal fun callMode1(originList: List<String>?) {
        // Same as callMode0, plus the Mode1 list from the status reply.
        houseCustomerViewModel.callMode1(
            requireContext(),
            originList,
            selectPhone,
            selectCustomerName,
            houseType,
            houseDeal.getPKHouseDeal(houseType)
        )
    }

    // 单隐模式拨打
    internal fun callMode2(origin: String?) {
        // Same as callMode0, plus the Mode2 string from the status reply.
        houseCustomerViewModel.callMode2(
            requireContext(),
            origin,
            selectPhone,
            selectCustomerName,
            houseType,
            houseDeal.getPKHouseDeal(houseType)
        )
    }

    /**
     * The second value of each item is the numeric code as a string. It is compared with
     * setSelectedValue("$trackingType") and parsed back to Int in onActivityResult, so every entry
     * here must stay numeric.
     */
    private fun getSourceItem(): ArrayList<SourceItem> {
        val list = ArrayList<SourceItem>()
        list.add(SourceItem("日常维护", "101", true))
        list.add(SourceItem("约实勘", "102", false))
        list.add(SourceItem("收钥匙", "103", false))
        list.add(SourceItem("约带看", "104", false))
        list.add(SourceItem("议价", "105", false))
        list.add(SourceItem("签约", "106", false))
        list.add(SourceItem("其他", "100", false))
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TRACKING_TYPE) {
            // resultCode is not checked. When no data comes back, the current type is kept.
            // toInt throws if Value is not numeric.
            trackingType =
                data?.getStringExtra("Value")?.toInt() ?: trackingType
            // Refreshes the label from DataCache with the kept or new code.
            requireView().findViewById<TextView>(R.id.tvType).text =
                DataCache.getInstance().getTrackingType(trackingType)
        }
    }

    /**
     * For combined rent-and-sale listings the content gets a tag chosen by houseType 0 or 1;
     * otherwise the raw field text is sent. The text is read untrimmed.
     */
    private fun addBusinessTracking() {
        // 如果是租售，需要把"租"和"售"加到开头
        val trackingContent = if (isRentAndSale) {
            if (houseType == 0) {
                "【租】${requireView().findViewById<EditText>(R.id.etTrackContent).text}"
            } else if (houseType == 1) {
                "【售】${requireView().findViewById<EditText>(R.id.etTrackContent).text}"
            } else {
                ""
            }
        } else {
            requireView().findViewById<EditText>(R.id.etTrackContent).text.toString()
        }
        // The fields are positional: key, follow-up code, content, house type and the house key,
        // with the company key from Session. The attachment list is sent empty.
        val businessTrackingAddDTO = BusinessTrackingAddDTO().apply {
            businessTrackingData = BusinessTrackingAddDTO.BusinessTrackingData(
                pkBusinessTracking,
                trackingType,
                trackingContent,
                // 传递的是租售类型
                houseType,
                0,
                houseDeal.PKHouse,
                Session.getPKCompany(),
                0,
                null,
                5
            )
            // 附件列表置空
            businessTrackingFileDatas = arrayListOf()
        }

        // Serialized with Gson into an application/json body for businessTrackingAdd.
        val json = Gson().toJson(businessTrackingAddDTO)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), json)
        BusinessTrackingApiManager.businessTrackingApi.businessTrackingAdd(body)
            .compose(RxKtSchedulers.transform("businessTrackingAdd"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    "添加跟进成功".toast()
                    // The reply may arrive after the fragment has left its manager, and dismissing
                    // then could fail, so callBack and dismiss run only while it is added. On
                    // failure only a toast appears and the dialog stays open, so a retry reuses
                    // the same pkBusinessTracking.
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
}
