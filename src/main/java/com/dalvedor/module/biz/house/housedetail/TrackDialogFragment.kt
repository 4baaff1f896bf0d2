/*
 * Shows a bottom-anchored dialog for one house deal that cannot be closed by the back key or an
 * outside tap. It displays the door number, the seller names and phones, and the confidential
 * description, lets the agent call the sellers, and closes itself only after a follow-up record is
 * saved. All inputs come through the Bundle built in newInstance and are read lazily. Plain calls
 * go straight to PhoneClickHandler. A hidden-number call first stores the chosen number and name
 * in goVirtualPhone, then asks the view model for the account status; the observer set in
 * initViewModel reacts to the answer and calls a callMode method, which reads the stored fields.
 * Saving checks the text length, posts a JSON body, and on success runs callBack and dismisses.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.customer.viewmodel.HouseCustomerViewModel
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.net.dto.businessTracking.BusinessTrackingAddDTO
import com.dalvedor.module.sdk.net.manager.BusinessTrackingApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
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
import com.dalvedor.module_common.dialog.CommonListTagDialog
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class TrackDialogFragment : DialogFragment() {

    /**
     * Follow-up type code sent with the record. It starts at 101, the item marked selected in
     * getSourceItem, and is changed only in onActivityResult.
     */
    private var trackingType = 101
    /**
     * Set in onViewCreated from the phone permissions; the call button's click handler reads it to
     * choose between the hidden-number path and a plain dial.
     */
    private var virtualCall = false
    /**
     * Written by goVirtualPhone before the asynchronous status request. The callMode methods read
     * it once the answer arrives, so it must be set before any of them runs.
     */
    private var selectPhone = ""
    private var selectCustomerName = ""

    companion object {
        const val TAG = "track_dialog"

        private const val REQUEST_TRACKING_TYPE = 1

        /**
         * Each key written here must match the key read by the matching lazy property below.
         * Keeping the values in arguments lets a recreated fragment read them again.
         */
        fun newInstance(
            houseType: Int,
            isRentAndSale: Boolean,
            houseDeal: HouseDealModel,
            doorNumber: String,
            doorNumberStatus: Int,
            customers: ArrayList<HouseCustomer>,
            commentStatus: Int,
            pkBusinessTracking: String
        ): TrackDialogFragment {
            val fragment = TrackDialogFragment()
            val args = Bundle()
            args.putInt("houseType", houseType)
            args.putBoolean("isRentAndSale", isRentAndSale)
            args.putParcelable("houseDeal", houseDeal)
            args.putString("doorNumber", doorNumber)
            args.putInt("doorNumberStatus", doorNumberStatus)
            args.putParcelableArrayList("customers", customers)
            args.putInt("commentStatus", commentStatus)
            args.putString("pkBusinessTracking", pkBusinessTracking)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Invoked after a successful save, just before dismiss, and only while the fragment is still
     * added.
     */
    var callBack: (() -> Unit)? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when arguments
     * itself is null. The Int and Boolean fallbacks below work the same way.
     */
    private val houseType: Int by lazy {
        arguments?.getInt("houseType") ?: 1
    }
    private val isRentAndSale: Boolean by lazy {
        arguments?.getBoolean("isRentAndSale") ?: false
    }
    private val houseDeal: HouseDealModel by lazy {
        arguments?.getParcelable<HouseDealModel>("houseDeal") ?: HouseDealModel()
    }
    private val doorNumber: String by lazy {
        arguments?.getString("doorNumber") ?: ""
    }

    private val doorNumberStatus: Int by lazy {
        arguments?.getInt("doorNumberStatus") ?: 0
    }

    private val customers: ArrayList<HouseCustomer> by lazy {
        arguments?.getParcelableArrayList("customers") ?: arrayListOf()
    }

    private val commentStatus: Int by lazy {
        arguments?.getInt("commentStatus") ?: 0
    }

    //请求添加跟进用
    private val pkBusinessTracking: String by lazy {
        // With no argument, a random id is made on first access. lazy keeps it, so a second save
        // attempt from the same instance sends the same id.
        arguments?.getString("pkBusinessTracking") ?: UUID.randomUUID().toString()
    }

    /**
     * Scoped to this fragment, so the observer in initViewModel and the requests from
     * goVirtualPhone and the callMode methods all share one instance.
     */
    private val houseCustomerViewModel: HouseCustomerViewModel by lazy {
        ViewModelProvider(this)[HouseCustomerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_must_track, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. It is pinned to the bottom at full width, and the
        // transparent background lets the layout's own shape show.
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Combined with setCanceledOnTouchOutside(false) in onViewCreated, neither the back
            // key nor an outside tap closes the dialog, so the save button is the way out.
            dialog?.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Status 0, 1 and 4 replace the number with a notice; any other status shows doorNumber as
        // passed in.
        view.findViewById<TextView>(R.id.tvDoorNumber).text =
            when (doorNumberStatus) {
                0 -> "处于房源保护期"
                1 -> "暂无查看门牌权限"
                4 -> "今日查看次数已用完"
                else -> doorNumber
            }
        val virtualPhone = EditPermissionHelper.isVirtualPhone(HouseType.valueOf(houseType), houseDeal.businessState,
            houseDeal.createTime, houseDeal.PKUserOwner, houseDeal.modifier)
        val canEditCustomerInfo = DalvedorPermissionHelper.canEditCustomerInfo(houseDeal.modifier,
            houseDeal.PKUserOwner)
        // Decodes each customer's cellphone and joins them with commas. For example, customers
        // with "111" and "222,333" give "111,222,333", which is split again before dialing.
        val sellerPhone =
            customers.joinToString(",") { EncodeUtils.decodeString(it.cellphone) }
        // With no number there is nothing to call, so the call button is hidden and the phone text
        // is left empty.
        if (TextUtils.isEmpty(sellerPhone)) {
            view.findViewById<ShapeTextView>(R.id.tvCall).visibility = View.GONE
            virtualCall = false
            view.findViewById<TextView>(R.id.tvPhone).text = sellerPhone
        } else {
            view.findViewById<ShapeTextView>(R.id.tvCall).visibility = View.VISIBLE
            // The real numbers are shown when the user may edit customer info or the house does
            // not require a virtual phone. Otherwise they are masked and virtualCall switches the
            // button to the hidden-number path.
            if (canEditCustomerInfo || !virtualPhone) {
                virtualCall = false
                view.findViewById<TextView>(R.id.tvPhone).text = sellerPhone
                view.findViewById<ShapeTextView>(R.id.tvCall).text = "拨打电话"
            } else {
                virtualCall = true
                view.findViewById<TextView>(R.id.tvPhone).text = "已开启隐号通话"
                view.findViewById<ShapeTextView>(R.id.tvCall).text = "隐号拨打"
            }
        }
        view.findViewById<TextView>(R.id.tvName).text =
            customers.joinToString(",") { it.customerName }
        initViewModel()
        view.findViewById<ShapeTextView>(R.id.tvCall).setOnShakeLessClickListener {
            if (virtualCall) {
                // One (name, number) pair per number. A customer "A" with "111,222" and a customer
                // "B" with "333" give three pairs: (A,111), (A,222), (B,333).
                val virtualList = arrayListOf<Pair<String, String>>().apply {
                    customers.forEach { customer ->
                        val tmpPhone = FormatUtils.formatPhones(EncodeUtils.decodeString(customer.cellphone))
                        val needEncrypt = tmpPhone.split(",")
                        needEncrypt.forEach {
                            add(Pair(customer.customerName, it))
                        }
                    }
                }
                // With several numbers the picker shows encrypted numbers. With exactly one, that
                // pair is dialed directly.
                if (virtualList.size > 1) {
                    val data = virtualList.map {
                        Pair(it.first, PhoneClickHandler.encrypt(it.second))
                    }
                    val dialog = CommonListTagDialog.create(requireActivity(), data.toMutableList())
                    // The picked item is an element of data. map keeps the order, so its index in
                    // data also points to the matching unencrypted pair in virtualList.
                    dialog.onSureClick = {
                        val findIndex = data.indexOf(it)
                        val findData = virtualList[findIndex]
                        goVirtualPhone(findData.second, findData.first)
                    }
                    dialog.show()
                } else {
                    goVirtualPhone(virtualList[0].second, virtualList[0].first)
                }
            } else {
                // Non-masked path: numbers are shown in plain text, so the list dialog lists them
                // as they are and the chosen one is dialed.
                val phones = FormatUtils.formatPhones(sellerPhone).split(",")
                if (phones.size > 1) {
                    val show = CommonListDialog.create(requireActivity(), phones.toMutableList())
                    show.onSureClick = {
                        PhoneClickHandler.call(requireContext(), it)
                    }
                    show.show()
                } else {
                    PhoneClickHandler.call(requireContext(), phones[0])
                }
            }
        }
        // Status 0 and 1 show a notice instead of the text; only 2 or 3 open the full-text page on
        // tap.
        view.findViewById<TextView>(R.id.tvDescription).text = when (commentStatus) {
            0 -> "处于房源保护期"
            1 -> "暂无查看保密备注权限"
            else -> houseDeal.internalDescription
        }
        view.findViewById<View>(R.id.llDescription).setOnShakeLessClickListener {
            if (commentStatus == 2 || commentStatus == 3) {
                LauncherNew.enterCommentDetail("查看保密信息", houseDeal.internalDescription)
            }
        }
        // Shows the label for the current type code; onActivityResult repeats this lookup after a
        // new choice.
        view.findViewById<TextView>(R.id.tvType).text =
            DataCache.getInstance().getTrackingType(trackingType)

        view.findViewById<View>(R.id.llType).setOnShakeLessClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("跟进类型")
            builder.setSource(getSourceItem())
            builder.setSelectedValue(trackingType.toString())
            // Passing this fragment routes the result back to this fragment's onActivityResult
            // under REQUEST_TRACKING_TYPE.
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_TRACKING_TYPE)
        }

        view.findViewById<ShapeTextView>(R.id.tvSave).setOnShakeLessClickListener {
            // Length is checked on the trimmed text. addBusinessTracking reads the field again
            // itself.
            val trackContent = view.findViewById<EditText>(R.id.etTrackContent).text.toString().trim()
            val minLength = CompanySettings.getInstance().TrackingCharLengthLimit
            // With a limit of 10, a 9-character entry gets a toast and 1001 characters are
            // refused; 10 to 1000 characters are posted.
            if (trackContent.length < minLength) {
                ToastUtils.showShortMsg(getActivity(), "跟进至少输入" + minLength + "个字")
                return@setOnShakeLessClickListener
            } else if (trackContent.length > 1000) {
                ToastUtils.showShortMsg(getActivity(), "跟进内容不能大于1000字")
                return@setOnShakeLessClickListener
            } else {
                addBusinessTracking()
            }
        }

        val trackingPatternView = view.findViewById<TrackingPatternView>(R.id.trackingPatternView)
        // The template view is shown only when the company setting equals 1, but it is bound to
        // the content field either way.
        trackingPatternView.visibility =
            if (CompanySettings.getInstance().commonSetting.CommonTrackTemplateEnabled == 1) View.VISIBLE else View.GONE
        trackingPatternView.setBusinessType(0)
        val et = view.findViewById<EditText>(R.id.etTrackContent)
        trackingPatternView.bindWithEditText(et)

    }

    private fun initViewModel() {
        // Reacts to the account status requested from goVirtualPhone. Codes 2, 3 and 5 only show a
        // toast, 1 opens the apply page, 4 opens the account page, and 0 offers the call modes.
        houseCustomerViewModel.getUserAvailStatusLiveData.observe(this) { info ->
            when (info.InfoStatus) {
                5 ->
                    info.Message?.toast()
                2 ->
                    "公司账户被禁用".toast()
                3 ->
                    "没有有效的个人账号、坐席号".toast()
                1 -> {
                    Launcher.enterVirtualPhoneApply()
                }

                4 -> {
                    Launcher.enterVirtualPhoneAccount()
                }

                // Adds one label per mode the server returned. No labels means nothing happens,
                // one label calls that mode at once, and several labels open a bottom sheet.
                0 -> {
                    val list = arrayListOf<String>()
                    if (!info.Mode0.isNullOrEmpty()) {
                        list.add("商务模式拨打")
                    }
                    if (!info.Mode1.isNullOrEmpty()) {
                        list.add("回拨模式拨打")
                    }
                    if (!TextUtils.isEmpty(info.Mode2)) {
                        list.add("单隐模式拨打")
                    }

                    if (list.isNotEmpty()) {
                        if (list.size > 1) {
                            BottomDialogFragment.newInstance(list,
                                object : BottomDialogFragment.OnBottomItemClickListener {
                                    override fun onBottomItemClick(itemPosition: Int) {
                                        // Dispatch uses the label text, so these strings must
                                        // match the ones added above exactly.
                                        when (list[itemPosition]) {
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
                                }).show(requireActivity().supportFragmentManager,
                                "simple_bottom_dialog")
                        } else {
                            when (list[0]) {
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
                }
            }
        }
    }

    /**
     * Stores the selection first because the status request is asynchronous and callMode0,
     * callMode1 and callMode2 read these fields later.
     */
    internal fun goVirtualPhone(phone: String, customerName: String) {
        selectPhone = phone
        selectCustomerName = customerName
        // A system admin chooses between a plain dial and the hidden-number path; other users go
        // straight to the status check.
        if (Session.getIsLoggedAsSysAdmin()) {
            val list = mutableListOf("直接拨打", "隐号拨打")
            BottomDialogFragment.newInstance(list,
                object : BottomDialogFragment.OnBottomItemClickListener {

                    override fun onBottomItemClick(itemPosition: Int) {
                        when (list[itemPosition]) {
                            "直接拨打" -> {
                                PhoneClickHandler.call(requireContext(), phone)
                            }

                            "隐号拨打" -> {
                                houseCustomerViewModel.getUserAvailStatus()
                            }
                        }
                    }
                }).show(requireActivity().supportFragmentManager,
                "simple_bottom_dialog")
        } else {
            houseCustomerViewModel.getUserAvailStatus()
        }
    }

    /**
     * 多模式拨打
     */
    internal fun callMode0() {
        // Sends the number and name stored by goVirtualPhone, plus the house type and the deal key
        // derived from it.
        houseCustomerViewModel.callMode0(requireContext(), selectPhone,
            selectCustomerName, houseType,
            houseDeal.getPKHouseDeal(houseType))
    }

    internal fun callMode1(numbers: List<String>?) {
        houseCustomerViewModel.callMode1(requireContext(), numbers, selectPhone, selectCustomerName,
            houseType, houseDeal.getPKHouseDeal(houseType))
    }

    internal fun callMode2(number: String?) {
        houseCustomerViewModel.callMode2(requireContext(), number,
            selectPhone, selectCustomerName,
            houseType,
            houseDeal.getPKHouseDeal(houseType))
    }

    /**
     * Each item holds a label and a numeric code string. The code comes back as "Value" and is
     * parsed with toInt, so every code must stay numeric.
     */
    private fun getSourceItem(): ArrayList<SourceItem> {
        val list: ArrayList<SourceItem> = ArrayList()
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
            // Every result for this request sets the type. A null intent or missing "Value" keeps
            // the current type, and a non-numeric value would throw NumberFormatException.
            trackingType =
                data?.getStringExtra("Value")?.toInt()
                    ?: trackingType
            // Refreshes the label with the same lookup onViewCreated used.
            requireView().findViewById<TextView>(R.id.tvType).text =
                DataCache.getInstance().getTrackingType(trackingType)
        }
    }


    /**
     * 添加跟进
     */
    private fun addBusinessTracking() {
        // For rent-and-sale deals, the text gets a rent prefix when houseType is 0 and a sale
        // prefix when it is 1. The untrimmed field text is sent in both branches.
        val contentStr: String = if (isRentAndSale) {
            // trackContent 添加前缀
            when (houseType) {
                0 -> {
                    "【租】" + requireView().findViewById<EditText>(R.id.etTrackContent).text
                }

                1 -> {
                    "【售】" + requireView().findViewById<EditText>(R.id.etTrackContent).text
                }

                else -> {
                    ""
                }
            }
        } else {
            (requireView().findViewById<EditText>(R.id.etTrackContent).text.toString())
        }
        val businessTrackingAddDTO = BusinessTrackingAddDTO()
        // Arguments are positional: the id, type, text, house type and house key in that order,
        // the company from Session, appId 5, and two zero fields.
        businessTrackingAddDTO.businessTrackingData = BusinessTrackingAddDTO.BusinessTrackingData(
            pkBusinessTracking,
            trackingType,
            contentStr,
            houseType,
            0,
            houseDeal.PKHouse,
            Session.getPKCompany(),
            0,
            appId = 5,
        )
        // No attachments are sent; the list is set empty so Gson writes an empty array for it.
        businessTrackingAddDTO.businessTrackingFileDatas = arrayListOf()
        // The whole DTO is serialized with Gson into one JSON request body.
        val body: RequestBody =
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                Gson().toJson(businessTrackingAddDTO)
            )
        // The response is handled in doOnNext; a failed result shows a toast and leaves the dialog
        // open so the agent can retry.
        BusinessTrackingApiManager.businessTrackingApi.businessTrackingAdd(body)
            .compose(RxKtSchedulers.transform("businessTrackingAdd"))
            .doOnNext {
                if (it.isOk) {
                    "添加跟进成功".toast()
                    // The response may come back after the fragment is removed. The toast still
                    // shows, but callBack and dismiss run only while it is added.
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
