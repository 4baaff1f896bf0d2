/*
 * Records the outcome of a house-viewing appointment. The user picks one of three mutually
 * exclusive status labels and may edit a comment, and the title-bar menu action submits them.
 * Choosing visited or rejected first asks for confirmation, because the change is final. Each
 * submission sends the appointment ID, status code and comment to the visit-house API, then leaves
 * the screen. If the server reports success, a status-changed event is posted on EventBus.
 */
package com.dalvedor.module.biz.mine.seehouse.seehouseDetail

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.seehouse.SeeHouseStatusChangedEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.module_mine_activity_order_house_detail_visit.*

import org.greenrobot.eventbus.EventBus

/**
 * 到访状态
 *
 */
class VisitHouseDetailVisitActivity : BaseLoadingActivity() {
    private lateinit var titleBar: TitleBar
    private lateinit var visitHouseModel: VisitHouseModel
    /**
     * Status code sent to the server: 1 means visited, -1 rejected and 0 unvisited; it is only
     * assigned inside the confirmation dialog.
     */
    var status: Int = 0
    lateinit var description: String

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_order_house_detail_visit
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {

        var intent = intent
        // Requires the launching intent to carry a parcelable under "VisitHouseModel"; without it
        // the non-null assertion throws.
        visitHouseModel = intent.getParcelableExtra("VisitHouseModel")!!
        titleBar = findViewById<TitleBar>(R.id.order_detail_visit_title_bar)
        // Unvisited is the preselected state, so submitting untouched sends status 0.
        tvSeeHouseUnVisited.isSelected = true
        // Reads the field before it is prefilled below; each submit path re-reads the text before
        // sending.
        description = etSeeHouseDetailComment.text.toString()

        // The three click handlers form a radio group: each selects its own label and clears the
        // other two.
        tvSeeHouseVisited.setOnClickListener {
            tvSeeHouseVisited.isSelected = true
            tvSeeHouseRejected.isSelected = false
            tvSeeHouseUnVisited.isSelected = false
        }

        tvSeeHouseRejected.setOnClickListener {
            tvSeeHouseVisited.isSelected = false
            tvSeeHouseRejected.isSelected = true
            tvSeeHouseUnVisited.isSelected = false
        }

        tvSeeHouseUnVisited.setOnClickListener {
            tvSeeHouseVisited.isSelected = false
            tvSeeHouseRejected.isSelected = false
            tvSeeHouseUnVisited.isSelected = true
        }

        titleBar.setMenuTextColor(ContextCompat.getColor(this, R.color.theme_color))
        titleBar.setOnBackClickListener {
            onBackPressed()
        }
        titleBar.setOnMenuClickListener {
            // Visited and rejected are irreversible, so they need confirmation; unvisited is sent
            // directly with the current status value.
            if (tvSeeHouseVisited.isSelected || tvSeeHouseRejected.isSelected) {
                DalvedorMaterialDialog.Builder(this)
                    .content("修改状态后不可更改，确定修改状态吗？")
                    .negativeText("取消")
                    .onNegative { dialog -> dialog.dismiss() }
                    .onPositive { dialog ->
                        if (tvSeeHouseVisited.isSelected) {
                            status = 1
                        } else if (tvSeeHouseUnVisited.isSelected) {
                            status = 0
                        } else if (tvSeeHouseRejected.isSelected) {
                            status = -1
                        }
                        description = etSeeHouseDetailComment.text.toString()
                        // The request is asynchronous, so the screen is left before the response
                        // arrives; listeners learn the result through the posted event.
                        refreshStatus()
                        dialog.dismiss()
                        onBackPressed()
                    }
                    .build().show()
            } else if (tvSeeHouseUnVisited.isSelected) {
                description = etSeeHouseDetailComment.text.toString()
                refreshStatus()
                onBackPressed()
            }
        }
        // Prefills the comment box with the appointment's existing description.
        etSeeHouseDetailComment.setText(visitHouseModel.description)
    }

    override fun initEvent() {

    }

    // 更新状态 （已到访，已拒绝等等）
    fun refreshStatus() {
        ApiManager.getInstance().visitHouse.getAppointmentVisitStatus(visitHouseModel.appointmentVisitID, status, description)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    // Carries the submitted status and comment, so subscribers can update without
                    // reloading.
                    EventBus.getDefault().post(SeeHouseStatusChangedEvent(status, description))
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
