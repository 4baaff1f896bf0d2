/*
 * Edits the extra fields of a demand: customer sex, age, domicile, family structure and income,
 * business source, pay type, ownership, built year and check-in time. initView fills the views
 * from the entity passed in the intent and keeps a deep copy of it. Each pick-list field opens
 * ChooseListItemActivity with its own request code, and onActivityResult writes the chosen name to
 * the view and the chosen value into the entity. Typed fields are copied into the entity only when
 * leaving the screen. In add mode, going back returns the entity to the caller; in edit mode, the
 * title bar save posts it to the server.
 */
package com.dalvedor.module.biz.demand.edit

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.module_demand_activity_edit_more.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 *  加入需求更多界面
 */
class MoreDemandEditActivity : BaseLoadingActivity() {

    companion object {

        /**
         * In add mode the edited entity is handed back through setResult on back; in edit mode the
         * title bar menu becomes a save button that sends the entity to the server.
         */
        const val ENTER_TYPE_MORE_ADD = 0 //加入或编辑需求的更多界面
        const val ENTER_TYPE_MORE_EDIT = 1 //需求详情的更多

        /**
         * 性别
         */
        const val REQUEST_CUSTOMER_SEX = 1
        /**
         * 家庭结构
         */
        const val REQUEST_CUSTOMER_FAMILY_STRUCTURE = 2
        /**
         * 来源
         */
        const val REQUEST_CUSTOMER_BUSINESS = 3
        /**
         * 付款
         */
        const val REQUEST_DETAIL_PAY_TYPE = 4
        /**
         * 产权
         */
        const val REQUEST_DETAIL_OWNER_SHIP = 5
        /**
         * 年代
         */
        const val REQUEST_DETAIL_YEAR = 6

        /**
         * The extras are stored under "entity" and "enterType", the keys the lazy properties read
         * back. The activity is started for a result so that, in add mode, the caller receives the
         * edited entity under "demandEntity".
         */
        fun enterActivity(
            activity: Activity,
            demandEditEntity: DemandEditEntity,
            requestCode: Int,
            enterType: Int = ENTER_TYPE_MORE_ADD
        ) {
            Intent(activity, MoreDemandEditActivity::class.java).apply {
                putExtra("entity", demandEditEntity)
                putExtra("enterType", enterType)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    /**
     * The extra is read once on first access and the same instance is then changed in place. The
     * !! makes a missing extra throw as soon as initView touches it.
     */
    private val entity: DemandEditEntity by lazy {
        intent.getParcelableExtra<DemandEditEntity>("entity")!!
    }

    /**
     * Assigned in initView and compared field group by field group in saveDemand to set the
     * changed flags, so it must be set before any save.
     */
    private lateinit var originalEntity: DemandEditEntity

    private val enterType: Int by lazy {
        intent.getIntExtra("enterType", ENTER_TYPE_MORE_ADD)
    }

    /**
     * Built in initView and passed as the source lists for the source and year pickers.
     */
    private val businessList = ArrayList<SourceItem>()
    private val yearList = ArrayList<SourceItem>()

    override fun getLayoutId() = R.layout.module_demand_activity_edit_more

    override fun initView() {

        // Runs before the snapshot is taken, so a "0" or "1" rewritten to "男" or "女" is present in
        // both copies and is not counted as a change.
        var sex = formatSex(entity.demandCustomerData.sex)

        // Serialising to JSON and parsing it back gives an independent object, so later edits to
        // entity do not reach this copy.
        originalEntity = Gson().fromJson(Gson().toJson(entity), DemandEditEntity::class.java)

        // Keys 9, 11, 12 and 40 are removed so they are not offered in the source picker.
        val list = DataCache.getInstance().businessSourceArray
        list.remove(9)
        list.remove(11)
        list.remove(12)
        list.remove(40)

        // Iterates by index and uses keyAt to read each key, then uses the key both to look up the
        // name and, as a string, as the item value. onActivityResult parses that value back with
        // toInt.
        for (i in 0 until list.size()) {
            val key = list.keyAt(i)
            businessList.add(SourceItem(list[key], key.toString()))
        }

        val currentYear = DateUtils.getCalendar().get(Calendar.YEAR)

        // "不限" carries value "0", the value mDvYear's picker preselects when no year of 1900 or
        // later is set.
        yearList.add(SourceItem("不限", "0"))
        // Lists years newest first, from five years ahead down to 1900. For example, if the
        // current year is Y, the list holds Y+5 through 1900, which is Y−1894 items after "不限".
        for (i in currentYear + 5 downTo 1900) {
            yearList.add(SourceItem(i.toString(), i.toString()))
        }

        mDvSex.content = sex
        mDvAge.editView.inputType = InputType.TYPE_CLASS_NUMBER
        mDvAge.content = entity.demandCustomerData.age
        mDvAddress.content = entity.demandCustomerData.domicile
        mDvFamily.content = entity.demandCustomerData.familyStructure
        mDvIncome.content = entity.demandCustomerData.incomeDescription
        mDvOriginal.content = DataCache.getInstance()
            .getBusinessSourceByKey(entity.companyDemandData.businessSource)

        //客源来源是否必填
        if (mustDemandSource()) {
            mDvOriginal.setMust(true)
        }

        // Payment and check-in time are hidden when houseType is 0. saveDemand and onBackPressed
        // skip the hidden check-in field.
        mDvPayment.isVisible = entity.houseType != 0
        mDvPayment.content = DataCache.getDemandPayType(entity.companyDemandData.payType)

        mDvProperty.content = DataCache.getOwnership(entity.houseDemandData.ownership)

        val builtYear = entity.houseDemandData.builtYear
        // Any year below 1900, such as 0, is shown as "不限", matching the "0" entry in yearList.
        mDvYear.content = if (builtYear >= 1900) "$builtYear" else "不限"

        mDvCheckInTime.isVisible = entity.houseType != 0
        mDvCheckInTime.content = entity.houseDemandData.availableTime

        // Only edit mode gets the save menu. In add mode the menu click does nothing (see
        // initEvent).
        if (enterType == ENTER_TYPE_MORE_EDIT) {
            mTitleBar.setMenuText(R.string.save)
            mTitleBar.setMenuTextColor(ContextCompat.getColor(this, R.color.color_08f_blue))
        }
    }

    /**
     * 客源来源是否为必填字段
     * @return true: 必填；false:非必填
     */
    private fun mustDemandSource(): Boolean {
        // Asks the company settings whether the source field is required for this demand's house
        // type. The result marks the field in initView and blocks saving in saveDemand.
        return CompanySettings.getInstance()
            .isDemandFieldRequired(HouseType.valueOf(entity.houseType), 2048)
    }

    override fun initEvent() {

        mDvSex.setOnEditTextClickListener {
            ChooseListItemActivity.Builder().apply {
                setTitle("性别")
                setSource(DataCache.getSex())
                setSelectedValue(entity.demandCustomerData.sex)
                ChooseListItemActivity.startToChoose(this@MoreDemandEditActivity, this,
                    REQUEST_CUSTOMER_SEX)
            }
        }

        mDvFamily.setOnEditTextClickListener {
            ChooseListItemActivity.Builder().apply {
                setTitle("家庭结构")
                setSource(DataCache.getFamilyStructure())
                setSelectedValue(entity.demandCustomerData.familyStructure)
                ChooseListItemActivity.startToChoose(this@MoreDemandEditActivity, this,
                    REQUEST_CUSTOMER_FAMILY_STRUCTURE)
            }
        }

        mDvOriginal.setOnEditTextClickListener {
            ChooseListItemActivity.Builder().apply {
                setTitle("来源")
                setSource(businessList)
                setSelectedValue(entity.companyDemandData.businessSource.toString())
                ChooseListItemActivity.startToChoose(this@MoreDemandEditActivity, this,
                    REQUEST_CUSTOMER_BUSINESS)
            }
        }

        mDvPayment.setOnEditTextClickListener {
            ChooseListItemActivity.Builder().apply {
                setTitle("付款")
                setSource(DataCache.getDemandPayType())
                setSelectedValue(entity.companyDemandData.payType.toString())
                ChooseListItemActivity.startToChoose(this@MoreDemandEditActivity, this,
                    REQUEST_DETAIL_PAY_TYPE)
            }
        }

        mDvProperty.setOnEditTextClickListener {
            ChooseListItemActivity.Builder().apply {
                setTitle("产权")
                setSource(DataCache.getOwnerShip())
                setSelectedValue(entity.houseDemandData.ownership.toString())
                ChooseListItemActivity.startToChoose(this@MoreDemandEditActivity, this,
                    REQUEST_DETAIL_OWNER_SHIP)
            }
        }

        mDvYear.setOnEditTextClickListener {
            // A year below 1900 is mapped to 0 so that the "不限" item is preselected in the picker.
            val builtYear = if (entity.houseDemandData.builtYear >= 1900) entity.houseDemandData.builtYear else 0
            ChooseListItemActivity.Builder().apply {
                setTitle("年代")
                setSource(yearList)
                setSelectedValue(builtYear.toString())
                ChooseListItemActivity.startToChoose(this@MoreDemandEditActivity, this,
                    REQUEST_DETAIL_YEAR)
            }
        }

        mTitleBar.setOnBackClickListener {
            onBackPressed()
        }

        mTitleBar.setOnMenuClickListener {
            if (enterType == ENTER_TYPE_MORE_EDIT) {
                saveDemand()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns without changes when the picker sends no data. resultCode is not checked.
        if (data == null) return
        val name = data.getStringExtra("Name") ?: ""
        val value = data.getStringExtra("Value") ?: ""
        // Each request code updates both the visible name and the stored value. Source, pay type,
        // ownership and year values are parsed as Int, while sex and family structure stay
        // strings.
        when (requestCode) {
            REQUEST_CUSTOMER_SEX -> {
                mDvSex.content = name
                entity.demandCustomerData.sex = value
            }
            REQUEST_CUSTOMER_FAMILY_STRUCTURE -> {
                mDvFamily.content = name
                entity.demandCustomerData.familyStructure = value
            }
            REQUEST_CUSTOMER_BUSINESS -> {
                mDvOriginal.content = name
                entity.companyDemandData.businessSource = value.toInt()
            }
            REQUEST_DETAIL_PAY_TYPE -> {
                mDvPayment.content = name
                entity.companyDemandData.payType = value.toInt()
            }
            REQUEST_DETAIL_OWNER_SHIP -> {
                mDvProperty.content = name
                entity.houseDemandData.ownership = value.toInt()
            }
            REQUEST_DETAIL_YEAR -> {
                mDvYear.content = name
                entity.houseDemandData.builtYear = value.toInt()
            }
        }
    }

    /**
     * 保存需求编辑内容
     */
    private fun saveDemand() {
        // A source of -1 counts as not chosen. When the field is required, the save stops here
        // before anything is sent.
        if (mustDemandSource() && entity.companyDemandData.businessSource == -1) {
            ToastUtils.showWarnMsg(this, "来源不能为空")
            return
        }

        // The typed fields are copied into the entity only here and in onBackPressed, not while
        // typing.
        entity.demandCustomerData.age = mDvAge.content
        entity.demandCustomerData.domicile = mDvAddress.content
        entity.demandCustomerData.incomeDescription = mDvIncome.content
        if (mDvCheckInTime.isVisible) {
            entity.houseDemandData.availableTime = mDvCheckInTime.content
        }

        // Each flag compares one sub-object with the snapshot, so the server can tell which groups
        // were edited.
        entity.companyDemandChanged = originalEntity.companyDemandData != entity.companyDemandData
        entity.houseDemandChanged = originalEntity.houseDemandData != entity.houseDemandData
        entity.demandeCustomerChanged = originalEntity.demandCustomerData != entity.demandCustomerData

        // The request body is a JSON array, so the single entity is wrapped in a one-element list.
        val list = ArrayList<DemandEditEntity>()
        list.add(entity)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val gson = Gson().toJson(list)
        val body = RequestBody.create(mediaType, gson)

        // The loading dialog is dismissed in doOnTerminate, which runs after both success and
        // error.
        val dialog = DalvedorLoadingDialog.create(this).apply { show() }

        ApiManager.getInstance().getApiMenu(Session.SyncServer, DemandApi::class.java)
            .addOrUpdateHouseDemand(body)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // On success, a DEMAND_DETAIL refresh event is posted so listeners reload, and the
                // screen closes without setting a result.
                if (it.isOk) {
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.DEMAND_DETAIL))
                    ToastUtils.showShortMsg(this, "信息保存成功")
                    finish()
                } else {
                    // On failure, the server's message is shown together with its code and the
                    // screen stays open.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onBackPressed() {
        // In add mode, leaving the screen commits the typed fields and returns RESULT_OK with the
        // entity. Back therefore acts as confirm, not cancel.
        if (enterType == ENTER_TYPE_MORE_ADD) {
            entity.demandCustomerData.age = mDvAge.content
            entity.demandCustomerData.domicile = mDvAddress.content
            entity.demandCustomerData.incomeDescription = mDvIncome.content
            if (mDvCheckInTime.isVisible) {
                entity.houseDemandData.availableTime = mDvCheckInTime.content
            }
            val intent = Intent()
            intent.putExtra("demandEntity", entity)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        // In edit mode, leaving without saving closes the screen without sending or returning the
        // in-memory edits.
        finish()
    }

    /**
     * 格式化性别名字
     */
    private fun formatSex(sex: String): String {
        // Empty input yields "" and leaves the entity unchanged.
        if (TextUtils.isEmpty(sex)) return ""
        // "0" or "男" becomes "男", and "1" or "女" becomes "女", written back into the entity as
        // well. Any other value is shown as it stands.
        return when (sex) {
            "男", "0" -> {
                entity.demandCustomerData.sex = "男"
                "男"
            }
            "女", "1" -> {
                entity.demandCustomerData.sex = "女"
                "女"
            }
            else -> sex
        }
    }
}
