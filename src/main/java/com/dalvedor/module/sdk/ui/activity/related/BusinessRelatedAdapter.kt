/*
 * Binds each related user of a business to a list row, picking the layout from the row's name. The
 * maintainer row shows a phone number with a call or SMS menu, or a snatch button. The entry-clerk
 * row shows the last creator change time and opens an update screen. Every other row shows only a
 * title and user name. User details are looked up by pkUser through OrganizationUtil, and the
 * mutable constructor fields are read during each bind, so new values appear only on rows bound
 * afterwards.
 */
package com.dalvedor.module.sdk.ui.activity.related

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * pkBusiness, inputName and createTime are passed to the entry-clerk update screen, unit is
 * appended to the snatch button text, and snatchListener runs when the snatch button is tapped.
 */
class BusinessRelatedAdapter(
    val activity: BusinessRelatedActivity,
    val pkBusiness: String,
    private val inputName: String?,
    var createTime: String,
    var lastCreatorChangeTime: String,
    val unit: String,
    var snatchStatus: Int, //抢单状态 CAN_NOT_SNATCH 未被抢  SNATCH_NOW调出抢单按钮 SNATCHED 已抢
    private val snatchListener: () -> Unit
) : BaseQuickAdapter<BusinessRelatedUserModel, BaseViewHolder>(R.layout.item_business_related) {

    /**
     * Created on first use and then reused for the call popup of every row; each popup rebuilds
     * its items through createDialog.
     */
    private val agentPhoneCallDialog by lazy {
        ListBottomDialog(activity)
    }

    override fun convert(helper: BaseViewHolder, item: BusinessRelatedUserModel) {
        // Dispatch relies on exact title strings: "维护人" gets the phone/snatch layout and "录入人" the
        // entry-clerk layout, and any other name falls through to the plain layout.
        when (item.name) {
            "维护人" -> showAgent(helper, item)
            "录入人" -> showEntryClerk(helper, item)
            else -> showOther(helper, item)
        }
    }

    private fun showOther(helper: BaseViewHolder, item: BusinessRelatedUserModel) {
        helper.setText(R.id.tvRelatedTitle, "${item.name}：")
        val userModel = OrganizationUtil.getUserModelByPKUserContainsDelete(item.pkUser)
        helper.setText(R.id.tvRelatedName, userModel?.userName)
        // Rows are recycled, so the phone and snatch controls a previous binding may have shown
        // are hidden here.
        helper.getView<TextView>(R.id.tvRelatedPhone).visibility = View.GONE
        helper.getView<ImageView>(R.id.ivRelatedPhone).visibility = View.GONE
        helper.getView<TextView>(R.id.tvSnatchNow).visibility = View.GONE
        helper.itemView.isClickable = false
    }

    private fun showEntryClerk(helper: BaseViewHolder, item: BusinessRelatedUserModel) {
        val userModel = OrganizationUtil.getUserModelByPKUserContainsDelete(item.pkUser)

        helper.setText(R.id.tvRelatedTitle, "${item.name}：")
        helper.setText(R.id.tvRelatedName, userModel?.userName)
        helper.getView<TextView>(R.id.tvRelatedPhone).visibility = View.GONE
        helper.getView<ImageView>(R.id.ivRelatedPhone).visibility = View.GONE
        helper.getView<TextView>(R.id.tvSnatchNow).visibility = View.GONE
        // Clears any listener left by a previous binding. Setting a listener below makes the row
        // clickable again, so only rows whose user was found respond to taps.
        helper.itemView.setOnClickListener(null)
        helper.itemView.isClickable = false
        // If no user matches pkUser, the name stays empty and no click listener is attached.
        userModel?.let { model ->
            helper.setText(R.id.tvRelatedName, model.userName)
            // The phone field is reused to show the last creator change time, and the arrow icon
            // marks the row as opening the update screen.
            helper.setVisible(R.id.tvRelatedPhone, true)
            helper.setTextColor(R.id.tvRelatedPhone, ContextCompat.getColor(mContext, R.color.color_282B32))
            helper.setText(R.id.tvRelatedPhone, lastCreatorChangeTime)
            helper.setVisible(R.id.ivRelatedPhone, true)
            helper.setImageResource(R.id.ivRelatedPhone, R.drawable.icon_row_arrow_right)
            helper.itemView.setOnClickListener {
                // A null inputName is passed on as an empty string.
                EntryClerkUpdateFragment.show(activity.supportFragmentManager, pkBusiness, inputName ?: "", createTime)
            }
        }
    }

    private fun showAgent(helper: BaseViewHolder, item: BusinessRelatedUserModel) {
        val userModel = OrganizationUtil.getUserModelByPKUserContainsDelete(item.pkUser)

        helper.setText(R.id.tvRelatedTitle, "${item.name}：")
        helper.itemView.setOnClickListener(null)
        helper.itemView.isClickable = false
        userModel?.let { model ->
            helper.setText(R.id.tvRelatedName, model.userName)

            // Prefers cellphone, then contactCellphone. For example, an empty cellphone with a
            // non-empty contactCellphone shows the contact number, and when both are empty the
            // result is an empty string.
            val cellphone = if (model.cellphone.isNotEmpty()) {
                model.cellphone
            } else if (model.contactCellphone.isNotEmpty()) {
                model.contactCellphone
            } else {
                ""
            }

            helper.setVisible(R.id.tvRelatedPhone, true)
            helper.setText(R.id.tvRelatedPhone, cellphone)
            helper.setImageResource(R.id.ivRelatedPhone, R.drawable.sel_agent_phone)

            val snatchNow = helper.getView<TextView>(R.id.tvSnatchNow)
            val ivAgentPhone = helper.getView<ImageView>(R.id.ivRelatedPhone)
            val tvAgentPhone = helper.getView<TextView>(R.id.tvRelatedPhone)

            // Values other than the three constants leave the controls as they were set above.
            when (snatchStatus) {
                BusinessRelatedActivity.CAN_NOT_SNATCH -> {
                    ivAgentPhone.visibility = View.VISIBLE
                    // With no number the icon is disabled, so the call popup cannot open for an
                    // empty phone.
                    ivAgentPhone.isEnabled = cellphone.isNotEmpty()
                    ivAgentPhone.setOnClickListener {
                        showCallPopup(cellphone)
                    }
                }

                BusinessRelatedActivity.SNATCH_NOW -> {
                    ivAgentPhone.visibility = View.GONE
                    tvAgentPhone.visibility = View.GONE
                    snatchNow.visibility = View.VISIBLE
                    snatchNow.isEnabled = true
                    snatchNow.text = "立即抢" + unit
                    // The adapter only forwards the tap; the owner decides what a snatch does, and
                    // a changed snatchStatus shows only once the row is rebound.
                    snatchNow.setOnClickListener { snatchListener() }
                }

                BusinessRelatedActivity.SNATCHED -> {
                    ivAgentPhone.visibility = View.GONE
                    tvAgentPhone.visibility = View.GONE
                    snatchNow.visibility = View.VISIBLE
                    // A finished snatch shows a disabled button reading "已抢" plus unit, and no
                    // listener is set.
                    snatchNow.isEnabled = false
                    snatchNow.text = "已抢" + unit
                }
            }
        }
    }

    private fun showCallPopup(phone: String) {
        val list = mutableListOf(
            DataBean("call", "电话呼叫"),
            DataBean("text", "短信发送")
        )
        // The selected item's key picks the action: "call" dials and "text" opens messaging for
        // the same number, and the handler runs on the main dispatcher.
        agentPhoneCallDialog.createDialog(list).setOnItemSelectListener { data ->
            GlobalScope.launch(Dispatchers.Main) {
                when (data.key) {
                    "call" -> PhoneClickHandler.call(activity, phone)
                    "text" -> PhoneClickHandler.sendMssage(activity, phone)
                }
            }
        }.show()
    }
}
