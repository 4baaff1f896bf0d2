/*
 * Collects the inputs for a new "other" contract and submits them through ContractViewModel. The
 * chooser screens return contract type, template, house and demand picks through onActivityResult.
 * The signing user arrives as a ContractStaff event in getStaff. Picks build up in the
 * type/template fields and in createOtherContractRes until the create button checks the required
 * values and sends the request. Once createStatusLiveData reports true, the screen opens the
 * contract web page with the same pkOtherContract and closes. Templates are fetched lazily for the
 * chosen type, cached in templates, and reset whenever the type changes.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.biz.house.list.ContractStaff
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.vm.ContractViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityContractOtherBinding
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.contracts.req.CreateOtherContractReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractOtherActivity : BaseVmVbActivity<ContractViewModel, ActivityContractOtherBinding>() {

    /**
     * Set to true only when contractSettingLiveData reports auto numbering. The create step then
     * sends an empty ContractNumber instead of the field text.
     */
    private var isAuto = false
    /**
     * Generated once per screen instance and used both in the create request and in the web page
     * call. Repeated create taps on the same screen therefore reuse one id.
     */
    private val pkOtherContract = UUID.randomUUID().toString()
    /**
     * -1 means no type has been picked. The template click and create validation both check this
     * value.
     */
    private var contractType = -1
    private var templateId = -1
    /**
     * Starts as the session user and is replaced only when getStaff receives a ContractStaff
     * event.
     */
    private var pkSignUser = Session.getPKUser() //默认为创建用户
    private var signUserName = Session.getUserName()
    /**
     * A single request object is filled over time. House and demand fields are set when picked,
     * and the rest are overwritten on each create tap, so earlier picks persist between attempts.
     */
    private val createOtherContractRes = CreateOtherContractReq()
    /**
     * Cache of templates for the current contractType. An empty list makes the next template click
     * fetch from the view model.
     */
    private val templates = arrayListOf<SourceItem>()
    /**
     * Written on each create tap so the success observer can pass the submitted name to the web
     * page.
     */
    private var name=""

    companion object {
        private const val CHOOSE_CONTRACT_TYPE_REQUEST = 100 //合同类型
        private const val CHOOSE_CONTRACT_TEMPLATE_REQUEST = 101 //合同模版
        private const val CHOOSE_CONTRACT_HOUSE = 102 //选择房源
        private const val CHOOSE_CONTRACT_DEMAND = 103 //选择客源
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvSignUser.text = signUserName
        // The result comes back through contractSettingLiveData in createObserver.
        mViewModel.getContractNoSetting()
    }

    override fun createObserver() {
        // Only a true value acts. Anything else leaves the screen open.
        mViewModel.createStatusLiveData.observe(this) {
            if (it) {
                //跳转
                WebHelper.goContractWeb(name, "", templateId,2,pkOtherContract)
                finish()
            }
        }
        // Every response replaces the cache: each template becomes a SourceItem with its name and
        // its id as a string value. The chooser then opens at once, so a click that triggers a
        // fetch leads straight to the picker.
        mViewModel.contractTemplateLiveData.observe(this) {
            dismissLoading()
            templates.clear()
            it.forEach { res ->
                templates.add(SourceItem(res.Name, res.DealContractTemplateID.toString()))
            }
            showTemplates()
        }
        // In auto mode the field shows placeholder text and is disabled. That text is non-empty,
        // so it still passes the number check on create.
        mViewModel.contractSettingLiveData.observe(this){
            if (it){
                isAuto=true
                mViewBind.etContractNumber.setText("[保存时自动编号]")
                mViewBind.etContractNumber.isEnabled=false
            }
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnBackClickListener { onBackPressed() }
        mViewBind.llContractType.setOnShakeLessClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("合同类型");
            builder.setSource(DataCache.getContractType())
            // The current type is passed as a string, which is "-1" when none is chosen yet.
            builder.setSelectedValue(contractType.toString())
            ChooseListItemActivity.startToChoose(this, builder, CHOOSE_CONTRACT_TYPE_REQUEST)
        }
        mViewBind.llTemplate.setOnShakeLessClickListener {
            if (contractType == -1) {
                "请先选择合同类型".toast()
                return@setOnShakeLessClickListener
            }
            // Fetches only while the cache is empty; later clicks reopen the chooser from the
            // cache. If a fetch returns no templates, the chooser opens empty and the next click
            // fetches again.
            if (templates.isEmpty()) {
                showLoading()
                mViewModel.getTypeContractTemplates(Session.getPKCompany(), contractType, -1)
            } else {
                showTemplates()
            }
        }
        mViewBind.llHouse.setOnShakeLessClickListener {
            Launcher.enterHousePickActivity(this, 9, CHOOSE_CONTRACT_HOUSE)
        }
        mViewBind.llDemand.setOnShakeLessClickListener {
            Launcher.enterMultiDemandActivity(this, 2, HouseType.Second.value, CHOOSE_CONTRACT_DEMAND)
        }
        //签订人
        mViewBind.llSignUser.setOnShakeLessClickListener {
            // The choice comes back through the getStaff event handler, not through
            // onActivityResult.
            Launcher.enterSelectStaffActivity(signUserName,pkSignUser,13)
        }
        mViewBind.tvCreate.setOnShakeLessClickListener {
            //合同编号
            val contractNo = mViewBind.etContractNumber.text.toString().trim()
            if (TextUtils.isEmpty(contractNo)) {
                "请输入合同编号".toast()
                return@setOnShakeLessClickListener
            }
            name = mViewBind.etContractName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                "请输入合同名称".toast()
                return@setOnShakeLessClickListener
            }
            if (contractType == -1) {
                "请选择合同类型".toast()
                return@setOnShakeLessClickListener
            }
            if (templateId == -1) {
                "请选择合同模版".toast()
                return@setOnShakeLessClickListener
            }
            createOtherContractRes.PKOtherContract = pkOtherContract
            // In auto mode the field holds placeholder text, so an empty number is sent instead.
            createOtherContractRes.ContractNumber=if (isAuto) "" else contractNo
            createOtherContractRes.ContractName = name
            createOtherContractRes.ContractType = contractType
            createOtherContractRes.TemplateID = templateId
            createOtherContractRes.PKSignUser = pkSignUser
            mViewModel.createOtherContract(createOtherContractRes)
        }
    }

    /**
     * Runs after a type change. It empties the cache and resets templateId so a template picked
     * for the previous type cannot be submitted.
     */
    private fun initTemplates() {
        templates.clear()
        mViewBind.tvTemplate.text = "请选择"
        mViewBind.tvTemplate.setTextColor(ContextCompat.getColor(this, R.color.color_b7bbc0))
        templateId = -1
    }

    private fun showTemplates() {
        val builder = ChooseListItemActivity.Builder()
        builder.setTitle("合同模版")
        builder.setSource(templates)
        builder.setSelectedValue(templateId.toString())
        ChooseListItemActivity.startToChoose(this, builder, CHOOSE_CONTRACT_TEMPLATE_REQUEST)
    }

    /**
     * All results with a non-null intent are handled; resultCode is not checked. A null intent
     * skips every branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                CHOOSE_CONTRACT_TYPE_REQUEST -> {
                    val name = data.getStringExtra("Name")
                    val value = data.getStringExtra("Value")
                    // A missing Value maps to -1, the same as "no type chosen".
                    val type = value?.toInt() ?: -1
                    // Picking the same type again changes nothing, so the chosen template is kept.
                    if (contractType != type) {
                        mViewBind.tvContractType.text = name
                        mViewBind.tvContractType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_282b32
                            )
                        )
                        contractType = type
                        initTemplates()
                    }
                }
                CHOOSE_CONTRACT_TEMPLATE_REQUEST -> {
                    val name = data.getStringExtra("Name")
                    val value = data.getStringExtra("Value")
                    mViewBind.tvTemplate.text = name
                    mViewBind.tvTemplate.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_282b32
                        )
                    )
                    // The template id is taken from the returned Value string parsed to Int.
                    templateId = value!!.toInt()
                }
                CHOOSE_CONTRACT_HOUSE -> {
                    // For example, houseNumber "A12", Community "Park", and counts 3, 2 and 1 give
                    // "【A12】Park，3室2厅1卫". The prefix is dropped when houseNumber is empty.
                    val houseModel = data.getSerializableExtra("houseModel") as HouseListEntity
                    val builder = StringBuilder()
                    if (!TextUtils.isEmpty(houseModel.houseNumber)) {
                        builder.append("【${houseModel.houseNumber}】")
                    }
                    builder.append("${houseModel.Community}，${houseModel.roomCount}室${houseModel.hallCount}厅${houseModel.toiletCount}卫")
                    mViewBind.tvHouse.text = builder.toString()
                    mViewBind.tvHouse.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_282b32
                        )
                    )
                    // The same summary text is both shown on screen and stored as HouseInfo, along
                    // with the house key and type.
                    createOtherContractRes.HouseInfo = builder.toString()
                    createOtherContractRes.PKHouse = houseModel.pkHouse
                    createOtherContractRes.DealHouseType = houseModel.houseType
                }
                CHOOSE_CONTRACT_DEMAND -> {
                    // The summary is the business number in 【】, when present, followed by
                    // Customer. It is shown on screen and stored as DemandInfo.
                    val demandModel = data.getSerializableExtra("DemandModel") as DemandModel
                    val builder = StringBuilder()
                    if (!TextUtils.isEmpty(demandModel.BusinessNumber)) {
                        builder.append("【${demandModel.BusinessNumber}】")
                    }
                    builder.append(demandModel.Customer)
                    mViewBind.tvDemand.text = builder.toString()
                    mViewBind.tvDemand.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_282b32
                        )
                    )
                    createOtherContractRes.DemandInfo = builder.toString()
                    createOtherContractRes.DemandHouseType = demandModel.HouseType_2.value
                    createOtherContractRes.PKCompanyDemand = demandModel.PKCompanyDemand.toString()
                }
            }
        }
    }

    /**
     * Both the system back action and the title bar back button come here. The screen closes only
     * if the user confirms in the dialog.
     */
    override fun onBackPressed() {
        DalvedorMaterialDialog.Builder(this)
            .content("是否退出编辑页面（信息不保存）")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog: MaterialDialog ->
                dialog.dismiss()
                finish()
            }.build().show()
    }

    /**
     * Delivered on the main thread, so the view can be updated directly. Each event overwrites
     * both the signing user key and the displayed name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStaff(event: ContractStaff) {
        pkSignUser=event.staffBean.pkUser
        signUserName = event.staffBean.userName
        mViewBind.tvSignUser.text = signUserName
    }

    /**
     * Returns true so that getStaff can receive ContractStaff events.
     */
    override fun useEventBus(): Boolean {
        return true
    }


}
