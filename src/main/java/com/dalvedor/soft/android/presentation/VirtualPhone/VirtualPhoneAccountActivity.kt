/*
 * Shows a user's virtual-phone account: balance, bound number, current and next package, seats,
 * and the rvDouble list. On start, getUserVPhoneInfo loads the account once. It copies the server
 * values into the fields below and redraws the views and both adapters. The click handlers then
 * read those fields to decide whether an action is allowed and what to pass to the next screen.
 * Each action (unbind, stop package, change call mode, release seat) sends one request with the
 * loading view shown. Every success except a call-mode change reloads the account, and a
 * VirtualPhoneAccountRefresh event also triggers a reload.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.ui.TextEmptyView
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.adapter.VirtualPhoneInfoItemAdapter
import com.dalvedor.soft.android.presentation.VirtualPhone.adapter.VirtualPhoneSeatItemAdapter
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAccountRefresh
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneInfoRes
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.virtualPhone.activity.VirtualPhoneBindActivity
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fields below start at zero or empty and hold values from the most recent successful load, so
 * any handler run before that load sees these defaults.
 */
class VirtualPhoneAccountActivity : BaseLoadingActivity() {

    /**
     * Receives Mode1.Seats on each load, and its child-click tags drive release, bind and change
     * actions.
     */
    private val seatAdapter = VirtualPhoneSeatItemAdapter()
    /**
     * Receives a list of at most one Mode0 entry on each load.
     */
    private val infoAdapter = VirtualPhoneInfoItemAdapter()
    /**
     * Balance shown in tvAccount and passed to the package screen.
     */
    private var amount = 0.0
    /**
     * The current package comes from Mode1.PackageCurrent, and these three fields fall back to 0
     * and "" when that object is missing. An empty packageName is what the load treats as "no
     * package".
     */
    private var packageId = 0
    private var packageName = ""
    private var packageDesc = ""
    /**
     * The next package comes from Mode1's own fields and is compared with packageId to decide
     * whether the next-package row is shown.
     */
    private var nextPackageId = 0
    private var nextPackageName = ""
    private var nextPackageDesc = ""

    /**
     * Passed to the package screen together with the user balance.
     */
    private var companyAmount = 0.0
    /**
     * Only the value 1 lets the add-seat, buy-package and charge buttons proceed. The default 0
     * blocks them until a load supplies Mode0.
     */
    private var companyStatus = 0

    /**
     * True when Mode2 is non-empty. It decides whether the bind button opens the unbind
     * confirmation or the bind screen.
     */
    private var isBind = false

    override fun getLayoutId(): Int = R.layout.activity_virtual_phone_account

    override fun useEventBus(): Boolean = true

    override fun initView() {
        // Adapters are attached here, before initData triggers the first load that fills them.
        findViewById<RecyclerView>(R.id.rvSeat).adapter = seatAdapter
        findViewById<RecyclerView>(R.id.rvDouble).adapter = infoAdapter
        // The empty views stay visible until setNewData supplies at least one item.
        seatAdapter.setEmptyView(TextEmptyView(this, "暂无坐席"))
        infoAdapter.setEmptyView(TextEmptyView(this, "暂无双隐"))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This is the only automatic load on start. Later loads come from action results or the
        // refresh event.
        getUserVPhoneInfo()
    }

    /**
     * Every button uses a shake-less click listener, and each one checks its guards (company
     * status, then permission) before doing anything.
     */
    override fun initEvent() {
        //Common--绑定解绑
        findViewById<ShapeTextView>(R.id.tvBind).setOnShakeLessClickListener {
            // Binding and unbinding both need AddOrReleaseVirtualPhone for the current session
            // user.
            if (!DalvedorPermission.hasPermission(
                    PermissionType.AddOrReleaseVirtualPhone,
                    Session.getPKUser()
                )
            ) {
                toast("您无权限操作，请联系系统管理员！")
                return@setOnShakeLessClickListener
            }

            // The choice between unbind and bind follows isBind as set by the last load.
            if (isBind) {
                //Common--提示
                CommonDialog.create(
                    this,
                    "提示",
                    "确定要解绑号码吗？"
                ).apply {

                    // Unbind runs only after the user confirms, and a successful unbind reloads
                    // the account.
                    onSureClick = {
                        unbindUserMode2Seat()
                    }

                    show()
                }
            } else {
                VirtualPhoneBindActivity.enterActivity(this)
            }
        }

        //Common--停用套餐，提示
        findViewById<ShapeTextView>(R.id.tvStopMeal).setOnShakeLessClickListener {
            // Confirming the dialog sends the stop request. The package stays in use until the
            // next month, which the load shows when PackageUseStatus is -1.
            CommonDialog.create(
                this, "停用套餐",
                "申请停用套餐后，将在下月生效。" +
                        "生效后，将会回收套餐内通话分钟数，及套餐内附带的坐席。" +
                        "如您无其它坐席，请在下月及时添加坐席，避免因坐席被回收后，无法拨打隐号。"
            ).apply {

                onSureClick = {
                    deactivePackage()
                }

                show()
            }
        }

        //Common--添加坐席
        findViewById<ShapeTextView>(R.id.tvAddSeat).setOnShakeLessClickListener {
            // The company-status check runs before the permission check, so a user with an
            // inactive company gets that message even without permission.
            if (companyStatus != 1) {
                toast("未正式开通隐号，请至电脑端申请开通")
                return@setOnShakeLessClickListener
            }

            if (!DalvedorPermission.hasPermission(
                    PermissionType.AddOrReleaseSeatEmployees,
                    Session.getPKUser()
                )
            ) {
                toast("您无权限操作，请联系系统管理员！")
                return@setOnShakeLessClickListener
            }

            // Mode 0 opens the operator screen with no seat; modes 1 and 2 below pass a seat.
            VirtualPhoneOperatorActivity.enterActivity(this, 0)
        }

        //Common--套餐
        findViewById<ShapeTextView>(R.id.tvBuyMeal).setOnShakeLessClickListener {
            if (companyStatus != 1) {
                toast("未正式开通隐号，请至电脑端申请开通")
                return@setOnShakeLessClickListener
            }

            // All nine values come from the last load. Before any load succeeds, the ids are 0 and
            // the texts are empty.
            VirtualPhoneMealActivity.enterActivity(
                this, packageId,
                packageName, packageDesc, amount, companyAmount,
                nextPackageId, nextPackageName, nextPackageDesc
            )
        }

        //Common--充值
        findViewById<ShapeTextView>(R.id.tvCharge).setOnShakeLessClickListener {
            if (companyStatus != 1) {
                toast("未正式开通隐号，请至电脑端申请开通")
                return@setOnShakeLessClickListener
            }

            // The pay screen is opened with the value 1.
            VirtualPhonePayActivity.enterActivity(this, 1)
        }

        //Common--item操作
        seatAdapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            //有无操作权限
            if (!DalvedorPermission.hasPermission(
                    PermissionType.AddOrReleaseSeatEmployees,
                    Session.getPKUser()
                )
            ) {
                // Every seat item action needs AddOrReleaseSeatEmployees.
                toast("您无权限操作，请联系系统管理员！")
                return@setOnItemChildClickWithTagListener
            }

            // The seat is looked up from the adapter's current data by the holder's list position.
            val item = seatAdapter.data[holder.getListPosition()]
            val layout = holder.getView<SwipeMenuLayout>(R.id.swipeLayout)
            when (tag) {
                "free" -> {
                    // The swipe menu is closed before each action so the row is not left open
                    // behind a dialog or a new screen.
                    layout.quickClose()
                    CommonDialog.create(
                        this, "坐席释放",
                        "确认释放后，本月可正常使用，下月将自动回收，不再扣费。" +
                                "因成本问题，释放后的坐席将不支持换号，不支持撤回释放，因此请谨慎操作释放功能。"
                    ).apply {

                        // Mode 0 is the scheduled release confirmed through this dialog. The
                        // dialog is dismissed explicitly after the request starts.
                        onSureClick = {
                            releaseSeat(item.SeatId, 0)
                            dismiss()
                        }

                        show()
                    }
                }
                "freeNow" -> {
                    // "freeNow" sends forced = 1 straight away, with no confirmation dialog.
                    layout.quickClose()
                    releaseSeat(item.SeatId, 1)
                }
                "bind" -> {
                    layout.quickClose()
                    // Mode 1 passes only the seat id.
                    VirtualPhoneOperatorActivity.enterActivity(this, 1, item.SeatId)
                }
                "change" -> {
                    layout.quickClose()
                    // Mode 2 also passes the seat's current Cellphone.
                    VirtualPhoneOperatorActivity.enterActivity(
                        this,
                        2,
                        item.SeatId,
                        item.Cellphone
                    )
                }
            }

        }

    }

    //Common--用户虚拟号码信息
    private fun getUserVPhoneInfo() {
        // A non-OK response only shows its message, and a null data object leaves every view and
        // field unchanged. Mode1 and Mode0 are each applied only when present, so a missing block
        // keeps the values from the previous load.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            VirtualPhoneApi::class.java
        ).getUserVPhoneInfo(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { resp ->
                if (resp.isOk) {
                    // Amount is written to the field and the view before any other block is read.
                    resp.data?.let { bean ->
                        amount = bean.Amount
                        findViewById<TextView>(R.id.tvAccount).text = amount.toString()

                        //是否绑定
                        if (TextUtils.isEmpty(bean.Mode2)) {
                            // An empty or null Mode2 counts as not bound and shows the placeholder
                            // text.
                            findViewById<TextView>(R.id.tvBindAccount).text = "无"
                            isBind = false
                        } else {
                            findViewById<TextView>(R.id.tvBindAccount).text = bean.Mode2
                            isBind = true
                        }
                        // The button text is recomputed on every load, so it follows isBind after
                        // bind or unbind.
                        findViewById<ShapeTextView>(R.id.tvBind).text = if (isBind) "解绑" else "绑定"

                        //隐号套餐信息
                        bean.Mode1?.let { mode1 ->
                            //套餐使用状态 -1已申请停用(生效时间下月)
                            val status = mode1.PackageUseStatus

                            // Example: if PackageCurrent is null, packageId is 0 and packageName
                            // is "". The buy button then reads "buy package" and the stop button
                            // is hidden.
                            packageId = mode1.PackageCurrent?.PackageId ?: 0
                            packageName= mode1.PackageCurrent?.PackageName ?: ""
                            packageDesc = mode1.PackageCurrent?.PackageDesc ?: ""

                            // These are assigned directly from Mode1, with no null fallback.
                            nextPackageId = mode1.PackageId
                            nextPackageName = mode1.PackageName
                            nextPackageDesc = mode1.PackageDesc

                            // The next-package row is hidden when stopping has been requested (-1)
                            // or the next package equals the current one. For example, with
                            // current 5 and next 5 it is hidden; with current 5 and next 7 it
                            // shows the next package's name and description.
                            if (status == -1 || packageId == nextPackageId) {
                                findViewById<TextView>(R.id.tvNextMealTitle).visibility = View.GONE
                                findViewById<ShapeTextView>(R.id.tvNextMealDeal).visibility =
                                    View.GONE
                            } else {
                                findViewById<TextView>(R.id.tvNextMealTitle).visibility =
                                    View.VISIBLE
                                findViewById<ShapeTextView>(R.id.tvNextMealDeal).visibility =
                                    View.VISIBLE
                                findViewById<ShapeTextView>(R.id.tvNextMealDeal).text =
                                    "$nextPackageName $nextPackageDesc"
                            }

                            //是否有套餐 判断按钮文字
                            findViewById<ShapeTextView>(R.id.tvBuyMeal).text =
                                if (TextUtils.isEmpty(packageName)) "购买套餐" else "更换套餐"

                            //套餐内容
                            findViewById<ShapeTextView>(R.id.tvMealDeal).text =
                                when (status) {
                                    -1 -> "$packageName $packageDesc\n已申请停用，生效时间(下月)"
                                    // Status 0, any unlisted status, and status 1 with an empty
                                    // name all show the "no package" text. Only status 1 with a
                                    // name, or -1, shows the package.
                                    0 -> "未购买套餐"
                                    // Status 1 shows the package only when packageName is
                                    // non-empty.
                                    1 -> if (!TextUtils.isEmpty(packageName)) "$packageName $packageDesc" else "未购买套餐"
                                    else -> "未购买套餐"
                                }

                            //无套餐或已申请停用时不显示停用按钮
                            findViewById<ShapeTextView>(R.id.tvStopMeal).visibility =
                                if (TextUtils.isEmpty(packageName) || status == -1)
                                    // The stop button shows only for a named package that has no
                                    // pending stop request.
                                    View.GONE else View.VISIBLE
                            //坐席信息
                            if (mode1.Seats.isNotEmpty()) {
                                // The seat count includes both bound and unbound seats.
                                val seatNumber = mode1.Seats.size
                                findViewById<TextView>(R.id.tvSeat).text = "$seatNumber" + "个"
                                //超过3个坐席后显示为灰色  无法点击
                                if (seatNumber > 3) {
                                    // Example: four seats disables add-seat and turns its stroke
                                    // and text grey, while three seats leaves it unchanged. No
                                    // branch here sets it back to enabled.
                                    findViewById<ShapeTextView>(R.id.tvAddSeat).isEnabled = false
                                    findViewById<ShapeTextView>(R.id.tvAddSeat).buildShape().setStroke(
                                        R.color.color_979da1.toColorInt()
                                    )
                                    findViewById<ShapeTextView>(R.id.tvAddSeat).setTextColor(
                                        R.color.color_979da1.toColorInt()
                                    )
                                }
                                // Seats with an empty or null Cellphone count as unbound.
                                var seatUnbinding = 0
                                mode1.Seats.forEach { seatInfo ->
                                    //解绑隐号数量
                                    if (TextUtils.isEmpty(seatInfo.Cellphone)) {
                                        seatUnbinding++
                                    }
                                }

                                // The unbound count is written here when the seat list is
                                // non-empty. An empty list resets it to zero below.
                                findViewById<TextView>(R.id.tvSeatUnbind).text =
                                    "$seatUnbinding" + "个"

                                //如果可自由切换隐号的坐席数个数  <=1 不显示切换管理列表
                                findViewById<RadioGroup>(R.id.rgManager).visibility =
                                    if ((mode1.Seats.size - seatUnbinding) <= 1) View.GONE else View.VISIBLE
                            } else {
                                // With no seats, both counts are reset to zero and the mode
                                // selector is hidden.
                                findViewById<TextView>(R.id.tvSeat).text = "0个"
                                findViewById<TextView>(R.id.tvSeatUnbind).text = "0个"
                                findViewById<RadioGroup>(R.id.rgManager).visibility = View.GONE
                            }
                            //1手动，2自动
                            findViewById<RadioGroup>(R.id.rgManager).setOnCheckedChangeListener(null)
                            // The change listener was removed just above, so checking a button
                            // here does not send changeCallMode. Any CallMode other than 1 checks
                            // the auto option.
                            if (mode1.CallMode == 1) findViewById<RadioButton>(R.id.rbHand).isChecked =
                                true
                            else findViewById<RadioButton>(R.id.rbAuto).isChecked = true

                            // The listener is attached again after the programmatic check. From
                            // now on, only user changes send mode 1 (manual) or 2 (auto).
                            findViewById<RadioGroup>(R.id.rgManager).setOnCheckedChangeListener { group, checkedId ->
                                if (checkedId == findViewById<RadioButton>(R.id.rbHand).id)
                                    changeCallMode(1)
                                else if (checkedId == findViewById<RadioButton>(R.id.rbAuto).id)
                                    changeCallMode(2)
                            }

                            //Id/成员手机列表
                            seatAdapter.setNewData(mode1.Seats)
                        }

                        //双隐信息
                        bean.Mode0?.let { mode0 ->
                            companyAmount = mode0.CompanyAmount
                            // This value gates the add-seat, buy and charge buttons in initEvent.
                            companyStatus = mode0.CompanyStatus

                            // The list holds Mode0 itself only when BindingNumber is non-empty;
                            // otherwise it stays empty and the empty view shows.
                            val balance = ArrayList<VirtualPhoneInfoRes.Mode0InfoBean>()
                            if (!TextUtils.isEmpty(mode0.BindingNumber))
                                balance.add(mode0)
                            //双隐手机列表
                            infoAdapter.setNewData(balance)
                        }
                    }
                    //Common--提示信息
                } else resp.msg?.let { toast(it) }
            }.doOnSubscribe {
                // Loading shows on subscribe and hides in doOnTerminate, which covers both
                // completion and error.
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //Common--停用套餐
    private fun deactivePackage() {
        // When the response is OK, data true reports success and reloads the account, and data
        // false reports failure. When data is null, no toast is shown and nothing reloads.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            VirtualPhoneApi::class.java
        ).deactivePackage(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { resp ->
                if (resp.isOk) {
                    resp.data?.let {
                        if (it) {
                            toast("禁用成功")
                            getUserVPhoneInfo()
                        } else toast("禁用失败")
                    }
                } else {
                    //Common--提示信息
                    resp.msg?.let { toast(it) }
                }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //Common--切换拨号模式
    private fun changeCallMode(callMode: Int) {
        // The result is reported only by a toast. No reload happens, and the radio selection stays
        // as the user set it whatever the outcome.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            VirtualPhoneApi::class.java
        ).changeCallMode(Session.getPKUser(), callMode)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { resp ->
                if (resp.isOk) {
                    resp.data?.let {
                        if (it) toast("设置成功") else toast("设置失败")
                    }
                    //Common--提示信息
                } else resp.msg?.let { toast(it) }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //Common--释放坐席
    private fun releaseSeat(seatId: Int, forced: Int) {
        // forced comes from the caller: 0 for the confirmed scheduled release, 1 for the immediate
        // one.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            VirtualPhoneApi::class.java
        ).releaseSeat(seatId, forced)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { resp ->
                if (resp.isOk) {
                    resp.data?.let {
                        // Result 1 means released and reloads the account. Result 2 means the seat
                        // belongs to the package, so a dialog offers to stop the package. Any
                        // other value reports failure.
                        when (it) {
                            1 -> {
                                toast("释放成功")
                                getUserVPhoneInfo()
                            }
                            2 -> {
                                CommonDialog.create(
                                    this, "坐席释放",
                                    "该坐席与套餐绑定，无法手动释放，请通过停用套餐释放！"
                                ).apply {

                                    // Confirming runs the same stop request as the stop-package
                                    // button, including its reload on success.
                                    onSureClick = {
                                        deactivePackage()
                                    }

                                    show()
                                }
                            }
                            else -> toast("释放失败")
                        }
                    }
                } else {
                    //Common--提示信息
                    resp.msg?.let { toast(it) }
                }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())

    }

    //Common--解绑绑定模式2号码
    private fun unbindUserMode2Seat() {
        // This acts on the current session user rather than on a seat id.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            VirtualPhoneApi::class.java
        ).unbindUserMode2Seat(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { resp ->
                if (resp.isOk) {
                    resp.data?.let {
                        // Any positive count counts as success and reloads the account, which sets
                        // isBind back to false when Mode2 comes back empty. Zero or a negative
                        // value reports failure.
                        if (it > 0) {
                            toast("解绑成功")
                            getUserVPhoneInfo()
                        } else toast("解绑失败")
                    }
                } else {
                    //Common--提示信息
                    resp.msg?.let { toast(it) }
                }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //Common--刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: VirtualPhoneAccountRefresh) {
        // The event is delivered on the main thread, so the views can be updated directly during
        // the reload.
        getUserVPhoneInfo()
    }

}
