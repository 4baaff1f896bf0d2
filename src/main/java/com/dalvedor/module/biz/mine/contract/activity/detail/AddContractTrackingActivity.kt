/*
 * Collects a follow-up note for a contract and can attach a reminder edited in an embedded
 * RemindAddEditFragment. The fragment is added hidden in initData, and the reminder switch then
 * shows or hides it. Tapping the title bar menu checks the note and, if the switch is on, the
 * reminder. It then posts the tracking record. When that request completes, a RefreshContractEvent
 * is broadcast, the reminder is saved if the switch is on, and the screen finishes.
 */
package com.dalvedor.module.biz.mine.contract.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentTransaction
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.ui.activity.reminder.RemindAddEditFragment
import com.dalvedor.module.sdk.ui.activity.reminder.RemindRelatedPKModel
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import io.reactivex.Observable
import java.util.UUID
import org.greenrobot.eventbus.EventBus

class AddContractTrackingActivity : BaseLoadingActivity() {
    /**
     * A missing extra becomes an empty string rather than null, so the request and reminder JSON
     * always get a string.
     */
    private val pkContract: String by lazy {
        intent.getStringExtra("pkContract") ?: ""
    }
    val pkHouse: String by lazy {
        intent.getStringExtra("pkHouse") ?: ""
    }
    val pkCompanyDemand: String by lazy {
        intent.getStringExtra("pkCompanyDemand") ?: ""
    }
    private val remindType: Int by lazy {
        // Falls back to 11 when the caller passed no remindType.
        intent.getIntExtra("remindType", 11)
    }

    companion object {
        fun start(
            context: Context,
            pkDealContract: String,
            pkHouse: String,
            pkCompanyDemand: String,
            remindType: Int
        ) {
            val intent = Intent(context, AddContractTrackingActivity::class.java)
            intent.putExtra("pkContract", pkDealContract)
            intent.putExtra("pkHouse", pkHouse)
            intent.putExtra("pkCompanyDemand", pkCompanyDemand)
            intent.putExtra("remindType", remindType)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the add in initData and the show/hide in the switch listener all act on this one
     * instance.
     */
    private val remindAddEditFragment: RemindAddEditFragment by lazy {
        RemindAddEditFragment.getInstance(
            1, remindType,
            null, pkContract
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_add_tracking
    }

    override fun initView() {
        findViewById<SwitchOvalButton>(R.id.sobReminder).setOnClickListener {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The switch does not flip itself; this listener reads its state and sets the opposite
            // with toOnState.
            if (findViewById<SwitchOvalButton>(R.id.sobReminder).isOn()) {
                findViewById<SwitchOvalButton>(R.id.sobReminder).toOnState(false)
                // The isAdded guard prevents hiding or showing a fragment that has not been
                // attached yet; the transaction is committed only when it is.
                if (remindAddEditFragment.isAdded) {
                    transaction.hide(remindAddEditFragment).commit()
                }
            } else {
                // The reminder text is copied from the note only while it is empty, so text the
                // user already typed in the reminder is kept.
                if (remindAddEditFragment.remindContent.isEmpty()) {
                    remindAddEditFragment.remindContent = findViewById<EditText>(R.id.etDescription).text.toString()
                }
                findViewById<SwitchOvalButton>(R.id.sobReminder).toOnState(true)
                if (remindAddEditFragment.isAdded) {
                    transaction.show(remindAddEditFragment).commit()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The fragment is added hidden up front so the switch only has to show or hide it.
        supportFragmentManager.beginTransaction()
            .add(R.id.flReminder, remindAddEditFragment, "remindAddEditFragment")
            .hide(remindAddEditFragment)
            .commit()
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener(
            object : TitleBar.OnMenuClickListener {
                override fun onClick() {
                    val desc = findViewById<EditText>(R.id.etDescription).text.toString()
                    // Notes shorter than five characters are rejected; for example, "ok" (2
                    // characters) only shows a warning.
                    if (desc.length < 5) {
                        ToastUtils.showWarnMsg(this@AddContractTrackingActivity, "请输入有意义的跟进")
                        return
                    }
                    if (!checkRemindValidate()) return
                    showLoading()
                    // A new random UUID is used as the key of the tracking event being created.
                    val pkDealContractEvent = UUID.randomUUID().toString()
                    addContractBusinessTracking(pkDealContractEvent, desc)
                }
            }
        )

    }

    private fun checkRemindValidate(): Boolean {
        // The reminder is validated only when the switch is on; on failure the loading state is
        // cleared and the menu re-enabled so the user can retry.
        if (findViewById<SwitchOvalButton>(R.id.sobReminder).isOn() && !remindAddEditFragment.checkReminderValidate()) {
            hideLoading()
            findViewById<TitleBar>(R.id.title_bar).setMenuEnabled(true)
            return false
        }
        return true
    }

    private fun addContractBusinessTracking(pkDealContractEvent: String, content: String) {
        ApiManager.getInstance()
            .getContractService()
            .addContractBusinessTracking(pkDealContractEvent, pkContract, Session.getPKUser(), content)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                ToastUtils.showShortMsg(this, "保存成功")
            }
            .doOnError {
                // On failure the menu is re-enabled so the save can be tried again.
                ToastUtils.showShortMsg(this, "保存失败")
                hideLoading()
                findViewById<TitleBar>(R.id.title_bar).setMenuEnabled(true)
            }
            .doOnComplete {
                // The refresh event is posted before the reminder is saved, so listeners reload
                // even while the reminder save is still pending.
                EventBus.getDefault().post(RefreshContractEvent())
                if (findViewById<SwitchOvalButton>(R.id.sobReminder).isOn()) {
                    saveReminder()
                } else {
                    hideLoading()
                    finish()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun saveReminder() {
        // The reminder is linked to the contract, house and demand keys, serialized to JSON with
        // the app's Gson instance.
        val bizModel = BaseSdkApplication.gson.toJson(RemindRelatedPKModel(pkContract, pkHouse, pkCompanyDemand))
        // 保存提醒
        Observable.fromCallable {
            // The synchronous save is wrapped in fromCallable so it runs through the same
            // RxKtSchedulers transform; the screen closes only when it emits.
            remindAddEditFragment.saveReminderSync(bizModel)
        }.compose(RxKtSchedulers.transform(this))
            .doOnNext {
                hideLoading()
                finish()
            }.subscribe(RxKtSchedulers.getObservable())
    }
}
