/*
 * Lets the user buy or change a virtual-phone package, choose this month or the next period as the
 * start, and pay online or from a personal or company balance. enterActivity passes the current
 * and next package through Intent extras. initView builds the labels and the account spinner from
 * them, initData loads the package options, and initEvent wires the option, period, payment and
 * submit controls. The listeners update shared fields (packageID, amount, accountType, payType,
 * effectiveTime), which the submit click then reads. initSelected and setBalanceStatus run again
 * whenever the period, option or account changes, so the price, the balance checkbox and the
 * recharge row stay consistent.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.ui.decoration.GridItemDecoration
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.adapter.VirtualPhoneMealItemAdapter
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.BuyVirtualPhonePackageReq
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.CreateOrderReq
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAccountRefresh
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAmountRes

import org.greenrobot.eventbus.EventBus

/**
 * 虚拟号码套餐页面
 */
class VirtualPhoneMealActivity : BaseLoadingActivity() {
    /**
     * Id of the package in force now; it becomes excludedPackageId when the current-month period
     * is chosen.
     */
    private var packageId: Int = 0
    /**
     * Id of the package booked for the next period; it becomes excludedPackageId when the next
     * period is chosen.
     */
    private var nextPackageId: Int = 0
    /**
     * Empty means the user has no current package. This switches the titles, the default period,
     * the recharge row and the submit path between buy mode and change mode.
     */
    private var packageName = ""
    private val adapter = VirtualPhoneMealItemAdapter()
    /**
     * Set to 1 when the user holds the CanUseCompanyBalanceBuy permission, else 0. It decides
     * whether the company entry is added to the spinner and is sent as CanUseCompanyAccount.
     */
    private var canUse: Int = 0
    private var personalAmount: Double = 0.0
    private var companyAmount: Double = 0.0
    /**
     * 0 for the current month and 1 for the next period, as set by the rgTime listener; it is sent
     * with both request types.
     */
    private var effectiveTime: Int = 0

    //当前生效时间下已有的套餐，不能再次选择
    private var excludedPackageId: Int = 0
    //1个人账户、2公司账户
    private var accountType = 1
    /**
     * Id of the option picked in the grid. It is not the same as packageId, which is the package
     * already held.
     */
    private var packageID = 0
    /**
     * Price of the picked option. setBalanceStatus compares it with the chosen account's balance,
     * and it is sent as the order amount.
     */
    private var amount = 0
    private var payType = 0//0在线支付 1余额
    /**
     * False when the chosen account's balance is below amount. The cbPay listener reads it to
     * decide whether cbBalance may be enabled again.
     */
    private var balanceEnable = true
    companion object{

        /**
         * Extra keys shared by enterActivity and initView; both sides must use the same constants
         * for the values to arrive.
         */
        private const val EXTRA_PACKAGE_ID = "packageId"
        private const val EXTRA_PACKAGE_NAME = "packageName"
        private const val EXTRA_PACKAGE_DESC = "packageDesc"
        private const val EXTRA_PERSONAL_AMOUNT = "personalAmount"
        private const val EXTRA_COMPANY_AMOUNT = "companyAmount"
        private const val EXTRA_NEXT_PACKAGE_ID = "nextPackageId"
        private const val EXTRA_NEXT_PACKAGE_NAME = "nextPackageName"
        private const val EXTRA_NEXT_PACKAGE_DESC = "nextPackageDesc"

        /**
         * Starts the screen with the current and next package details and both balances. Pass an
         * empty packageName to open it in first-purchase mode.
         */
        fun enterActivity(context: Context, packageId:Int, packageName: String, packageDesc:String,personalAmount:Double,companyAmount:Double,
                          nextPackageId:Int,nextPackageName:String,nextPackageDesc:String) {
            context.startActivity(
                Intent(context, VirtualPhoneMealActivity::class.java)
                    .apply {
                      putExtra(EXTRA_PACKAGE_ID,packageId)
                      putExtra(EXTRA_PACKAGE_NAME,packageName)
                      putExtra(EXTRA_PACKAGE_DESC,packageDesc)
                      putExtra(EXTRA_PERSONAL_AMOUNT,personalAmount)
                      putExtra(EXTRA_COMPANY_AMOUNT,companyAmount)
                      putExtra(EXTRA_NEXT_PACKAGE_ID,nextPackageId)
                      putExtra(EXTRA_NEXT_PACKAGE_NAME,nextPackageName)
                      putExtra(EXTRA_NEXT_PACKAGE_DESC,nextPackageDesc)
                    }
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_meal
    }

    override fun initView() {
        // Missing extras fall back to 0 or an empty name, which the screen treats as having no
        // package.
        packageId = intent.getIntExtra(EXTRA_PACKAGE_ID, 0)
        packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME) ?: ""
        val packageDesc = intent.getStringExtra(EXTRA_PACKAGE_DESC)
        nextPackageId = intent.getIntExtra(EXTRA_NEXT_PACKAGE_ID, 0)
        val nextPackageName = intent.getStringExtra(EXTRA_NEXT_PACKAGE_NAME)
        val nextPackageDesc = intent.getStringExtra(EXTRA_NEXT_PACKAGE_DESC)

        // Without a current package the screen is a purchase page and shows the gpInfo group. With
        // one, it becomes a change page that shows the package name and description.
        if (TextUtils.isEmpty(packageName)) {
            findViewById<TitleBar>(R.id.title_bar).setTitleText("购买套餐")
            findViewById<TextView>(R.id.tvMeal).text = "未购买套餐"
            findViewById<ShapeTextView>(R.id.tvCharge).text = "购买套餐"
            findViewById<Group>(R.id.gpInfo).visibility = View.VISIBLE
        } else {
            findViewById<TitleBar>(R.id.title_bar).setTitleText("更改套餐")
            findViewById<TextView>(R.id.tvMeal).text =
                "$packageName $packageDesc"
            findViewById<ShapeTextView>(R.id.tvCharge).text = "更改套餐"
            findViewById<Group>(R.id.gpInfo).visibility = View.GONE
        }
        // The next-period row is shown only when a next package name was passed.
        if (TextUtils.isEmpty(nextPackageName)) {
            findViewById<TextView>(R.id.tvNext).visibility = View.GONE
            findViewById<TextView>(R.id.tvNextMeal).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvNext).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNextMeal).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNextMeal).text = "$nextPackageName $nextPackageDesc"
        }

        findViewById<RecyclerView>(R.id.rvMeal).adapter = adapter
        // Grid spacing of 15 dp converted to pixels with rounding. For example, density 2.0 gives
        // 15 * 2.0 + 0.5 = 30.5, which truncates to 30 px.
        findViewById<RecyclerView>(R.id.rvMeal).addItemDecoration(
            GridItemDecoration(
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        personalAmount = intent.getDoubleExtra(EXTRA_PERSONAL_AMOUNT, 0.0)
        companyAmount = intent.getDoubleExtra(EXTRA_COMPANY_AMOUNT, 0.0)
        canUse = if (DalvedorPermission.hasPermission(PermissionType.CanUseCompanyBalanceBuy)) {
            1
        } else {
            0
        }
        // The personal entry is always first and the company entry, when allowed, is second,
        // because the listener maps position to accountType as position + 1.
        val items = mutableListOf<String>()
        items.add("个人(${personalAmount}元)")
        if (canUse == 1) {
            items.add("公司(${companyAmount}元)")
        }
        val adapter = ArrayAdapter(this, R.layout.item_virtual_phone_meal_pay, items)
        findViewById<Spinner>(R.id.spinner).adapter = adapter
        findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 gives 1 (personal) and position 1 gives 2 (company);
                    // setBalanceStatus then rechecks the balance against the selected price.
                    accountType = position + 1
                    setBalanceStatus()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getVirtualPhonePackageAndAmountSettings()
    }

    override fun initEvent() {
        // Picking an option updates the shown price, amount and packageID, unless it is the
        // package already held for the chosen period.
        adapter.setOnItemShakeLessClickListener { _, position ->
            val item = adapter.data[position] as VirtualPhoneAmountRes.VirtualPhonePackageOption
            val id = item.virtualPhonePackageID
            if(id == excludedPackageId){
                "不能选择同一个套餐".toast()
                return@setOnItemShakeLessClickListener
            }
            findViewById<TextView>(R.id.tvAccount).text = item.price.toString()
            amount = item.price
            packageID = id
            adapter.setSelect(position)
            setBalanceStatus()
        }
        // Opens the recharge screen for the account currently chosen in the spinner.
        findViewById<LinearLayout>(R.id.llCharge).setOnShakeLessClickListener {
            VirtualPhonePayActivity.enterActivity(this, accountType)
        }
        // Choosing the period sets which package is excluded, then initSelected moves the
        // selection off that package if needed.
        findViewById<RadioGroup>(R.id.rgTime).setOnCheckedChangeListener { _, checkedId ->
            effectiveTime = if (checkedId == findViewById<RadioButton>(R.id.rbMonth).id) {
                0
            } else {
                1
            }
            excludedPackageId = if(effectiveTime == 0){
                packageId
            }else{
                nextPackageId
            }
            initSelected()
        }
        //已有套餐时只能选择下次生效
        if(TextUtils.isEmpty(packageName)){
            // Setting isChecked here fires the rgTime listener, so effectiveTime and
            // excludedPackageId get set. If the options have not loaded yet, initSelected does
            // nothing, and the call made after loading applies the exclusion.
            findViewById<RadioButton>(R.id.rbMonth).isChecked = true
        }else{
            findViewById<RadioButton>(R.id.rbNext).isChecked = true
            findViewById<RadioButton>(R.id.rbMonth).isEnabled = false
        }
        // cbPay and cbBalance act as a radio pair. Checking one unchecks and re-enables the other,
        // and disables itself so it cannot be cleared directly.
        findViewById<CheckBox>(R.id.cbPay).setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                payType = 0
                findViewById<CheckBox>(R.id.cbBalance).isChecked = false
                findViewById<CheckBox>(R.id.cbPay).isEnabled = false
                // Balance payment is re-enabled only if setBalanceStatus last found the balance
                // sufficient.
                findViewById<CheckBox>(R.id.cbBalance).isEnabled = balanceEnable
            }
        }
        // Checking cbPay after its listener is attached runs that listener once, so payType starts
        // at 0 with the balance box unchecked.
        findViewById<CheckBox>(R.id.cbPay).isChecked = true
        findViewById<CheckBox>(R.id.cbBalance).setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                payType = 1
                findViewById<CheckBox>(R.id.cbPay).isChecked = false
                findViewById<CheckBox>(R.id.cbBalance).isEnabled = false
                findViewById<CheckBox>(R.id.cbPay).isEnabled = true
            }
        }
        findViewById<ShapeTextView>(R.id.tvCharge).setOnShakeLessClickListener {
            // Only a first purchase paid online goes through createOrder. A balance payment, or
            // any change to an existing package, uses the buy endpoint with the chosen account as
            // AmountSource.
            if(TextUtils.isEmpty(packageName) && payType == 0){
                //首次购买走在线支付
                val req = CreateOrderReq()
                req.pkUser = Session.getPKUser()
                req.pkCompany = Session.getPKCompany()
                req.packageID = packageID
                req.purchaseType = 1
                req.effectiveTime = effectiveTime
                req.amount = amount
                createOrder(req)
            }else{
                val req = BuyVirtualPhonePackageReq(
                    pkUser = Session.getPKUser(),
                    pkCompany = Session.getPKCompany(),
                    effectiveTime = effectiveTime,
                    PackageID = packageID,
                    CanUseCompanyAccount = canUse,
                    AmountSource = accountType
                )
                buyVirtualPhonePackage(req)
            }
        }
    }

    /**
     * 虚拟电话套餐及金额设置
     */
    private fun getVirtualPhonePackageAndAmountSettings() {
        // On success the options replace the adapter data and initSelected picks a valid default;
        // on failure the server message, if any, is shown as a toast. The loading view covers the
        // call from subscription until it ends.
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, VirtualPhoneApi::class.java)
            .getVirtualPhonePackageAndAmountSettings()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    it.data?.let{
                        val options = it.virtualPhonePackageOptions
                        adapter.setNewData(options)
                        initSelected()
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnSubscribe {
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Acts only when there are at least two options. If the selected option is the excluded
     * package, the selection moves to index 1 when it was at 0, and to index 0 otherwise; for
     * example, an excluded selectPos of 3 becomes 0. It then copies that option's price and id
     * into the shared fields and rechecks the balance.
     */
    private fun initSelected(){
        val list = adapter.data
        var selectPos = adapter.selectPos
        var item: VirtualPhoneAmountRes.VirtualPhonePackageOption
        if (list.isNotEmpty() && list.size > 1) {
            item = list[selectPos]
            if (item.virtualPhonePackageID == excludedPackageId) {
                if (selectPos == 0) {
                    selectPos = 1
                    item = list[selectPos]
                    adapter.setSelect(1)
                } else {
                    selectPos = 0
                    item = list[selectPos]
                    adapter.setSelect(0)
                }
            }
            findViewById<TextView>(R.id.tvAccount).text = item.price.toString()
            amount = item.price
            packageID = item.virtualPhonePackageID
            setBalanceStatus()
        }
    }

    private fun setBalanceStatus(){
        // accountType 1 reads the personal balance; any other value reads the company balance.
        val account = if(accountType == 1){
            personalAmount
        }else{
            companyAmount
        }
        // Example: a personal balance of 50.0 and a price of 80 gives 50.0 < 80, so balance
        // payment is disabled and the recharge row gets 0 (View.VISIBLE). A balance of 100.0 gives
        // 8 (View.GONE).
        val status = if(account < amount){//余额不足
            balanceEnable = false
            //如果之前选择了余额支付，则需要切换为在线支付
            if(payType == 1){
                // Checking cbPay runs its listener, which sets payType to 0 and clears cbBalance.
                findViewById<CheckBox>(R.id.cbPay).isChecked = true
            }
            0
        }else{
            balanceEnable = true
            8
        }
       findViewById<CheckBox>(R.id.cbBalance).isEnabled = balanceEnable
        // The recharge row can show only in first-purchase mode; with a current package it is
        // always hidden (8, View.GONE).
        findViewById<LinearLayout>(R.id.llCharge).visibility = if(TextUtils.isEmpty(packageName)){
            status
        }else{
            8
        }
    }

    /**
     * On success, opens the returned payUrl in the web activity and closes this screen. A success
     * response without data leaves the screen open.
     */
    private fun createOrder(req: CreateOrderReq) {
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, VirtualPhoneApi::class.java)
            .createVirtualPhoneOrder(req)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                   it.data?.let{
                       Launcher.enterX5WebActivity(it.payUrl)
                       finish() 
                   }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnSubscribe {
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //购买或更改套餐
    private fun buyVirtualPhonePackage(req: BuyVirtualPhonePackageReq) {
        // On success, posts VirtualPhoneAccountRefresh on the default EventBus so subscribed
        // screens can reload, then closes. On failure, shows the server message as a toast if one
        // is present.
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, VirtualPhoneApi::class.java)
            .buyVirtualPhonePackage(req)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    "购买成功".toast()
                    EventBus.getDefault()
                        .post(VirtualPhoneAccountRefresh())
                    finish()
                } else {
                    it.msg?.toast()
                }
            }
            .doOnSubscribe {
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
