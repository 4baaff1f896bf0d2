/*
 * Fills each row of a visit list from a HouseVisitListModel: visit time, executing user, customer
 * name with a masked or hidden phone, approval tag, intention label, companions and footer
 * styling. Click handlers open the demand detail screen or a call/SMS picker. For each row,
 * convert checks the current Session user against DalvedorPermission rules to decide which
 * customer details to show, and looks up display names through UserModel. The companion
 * getPermissionScope passes demand fields to DemandManager, so code outside the adapter can run
 * the same check.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.PKEntourages
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.Calendar
import java.util.Locale

class DemandItemAdapter :
    BaseQuickAdapter<HouseVisitListModel, BaseViewHolder>(R.layout.item_demand_visit) {

    /**
     * Created on the first tap of a phone icon and reused for every row afterwards; the cast
     * requires the adapter's context to be an Activity, or it throws ClassCastException.
     */
    private val agentPhoneCallDialog by lazy {
        ListBottomDialog(mContext as Activity)
    }
    private val bottomDialog: ListBottomDialog by lazy {
        ListBottomDialog(mContext as Activity)
    }

    override fun convert(holder: BaseViewHolder, item: HouseVisitListModel) {
        item.run {
            // Drops the last three characters of the start time before parsing with
            // dateBaseLiteFormat; a string shorter than three characters throws here, and one that
            // no longer matches the format makes parse throw.
            var executionTimeStart = this.executionTimeStart.substring(
                0,
                this.executionTimeStart.length - 3
            )

            val date = DateUtils.dateBaseLiteFormat.parse(executionTimeStart)
            val thisYear = Calendar.getInstance().get(Calendar.YEAR)
            val cal = Calendar.getInstance()
            cal.time = date
            // For a visit in the current calendar year the first five characters are cut off, so a
            // shorter form is shown; visits in other years keep the full trimmed string.
            if (thisYear == cal.get(Calendar.YEAR)) {
                executionTimeStart = executionTimeStart.substring(5)
                holder.getView<TextView>(R.id.tvVisitTime).text = executionTimeStart
            } else {
                holder.getView<TextView>(R.id.tvVisitTime).text = executionTimeStart
            }
            // A user that is not found leaves the name text null, which displays as empty.
            val user = UserModel.queryUserModelByPkUser(pkUserExecutant)
            holder.getView<TextView>(R.id.tvVisitUser).text = user?.userName
            // HouseType.valueOf throws IllegalArgumentException when demandHouseType is not
            // exactly a constant name; the result only affects the branch for rows with a linked
            // demand.
            val viewPermissionScope = getPermissionScope(
                HouseType.valueOf(this.demandHouseType),
                this.demandModifier,
                this.demandIsOverdue,
                this.demandLastTrackingTime,
                this.demandPKUserOwner,
                this.demandState,
                this.demandLastTrackingTimeOwner
            )
            holder.getView<TextView>(R.id.tvVisitName).run {
                // Visits without a linked demand carry the customer data in argumentsJson
                if (pkCompanyDemand == "00000000-0000-0000-0000-000000000000") {
                    // Both keys are read with getString, so a missing key or invalid argumentsJson
                    // throws JSONException while binding.
                    val jsonObject = JSONObject(item.argumentsJson)
                    val customerName = jsonObject.getString("CustomerName")
                    val cellphone = jsonObject.getString("CustomerCellphone")
                    visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tvVisitCus).visibility = View.VISIBLE
                    // The phone is shown only to the executing user or to holders of
                    // TakeLookApproval for that user; everyone else sees eight asterisks.
                    text = "$customerName ${if (Session.getPKUser() == pkUserExecutant || DalvedorPermission.hasPermission(
                            PermissionType.TakeLookApproval,
                            pkUserExecutant
                        )
                    ) cellphone else "********"}"
                } else {
                    // The demand number is bracketed before the name, and a blank name falls back
                    // to a generic label, e.g. number "A12" with an empty name gives "[A12]客户";
                    // the name and tvVisitCus are hidden entirely when viewPermissionScope is
                    // false.
                    text = "${if (demandNumber.isEmpty()) "" else "[${demandNumber}]"}${
                        if (customerName.isEmpty()) {
                            "客户"
                        } else {
                            customerName
                        }
                    }"
                    visibility = if (viewPermissionScope) View.VISIBLE else View.GONE
                    holder.getView<TextView>(R.id.tvVisitCus).visibility =
                        if (viewPermissionScope) View.VISIBLE else View.GONE
                }
            }
            // View holders are recycled, so every branch sets the tag's visibility explicitly: -1
            // gives a gray invalid tag, 0 a yellow pending tag, and any other status hides it.
            when (this.approveStatus) {
                -1 -> {
                    holder.getView<TextView>(R.id.tvStatus1).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tvStatus1).text = "无效"
                    holder.getView<TextView>(R.id.tvStatus1)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
                    holder.getView<TextView>(R.id.tvStatus1).background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_gray_radius_1)
                }
                0 -> {
                    holder.getView<TextView>(R.id.tvStatus1).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tvStatus1).text = "待审批"
                    holder.getView<TextView>(R.id.tvStatus1)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.color_yellow_FFBF29))
                    holder.getView<TextView>(R.id.tvStatus1).background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_brown_radius_1)
                }
                else -> {
                    holder.getView<TextView>(R.id.tvStatus1).visibility = View.GONE
                }
            }
            // Only progress 3 shows tvVisit2; the else branch clears it for recycled rows.
            if (this.progress == 3) {
                holder.getView<TextView>(R.id.tvVisit2).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tvVisit2).visibility = View.GONE
            }
            // Levels 1 to 3 map to labels and any other value gives an empty string; users who are
            // neither the executant nor holders of ViewIntention see a no-permission text instead.
            holder.getView<TextView>(R.id.tvIntentionText).text =
                if (Session.getPKUser() == pkUserExecutant || DalvedorPermission.hasPermission(
                        PermissionType.ViewIntention
                    )
                ) {
                    when (this.intentionLevel) {
                        1 -> "不满意"
                        2 -> "再考虑"
                        3 -> "有意向"
                        else -> ""
                    }
                } else {
                    "无权限查看"
                }
            // The footer needs both the isLast flag and the row being last in data; indexOf
            // compares with equals and returns the first match, and costs a scan of the list per
            // bind.
            if (this.isLast && data.indexOf(item) == data.size - 1) {
                holder.getView<View>(R.id.bottom).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.bottom).visibility = View.GONE
            }
            // isFirst picks a white background, every other row gets menu_checked.
            if (this.isFirst) {
                holder.getView<View>(R.id.bottomPadding).background =
                    ContextCompat.getDrawable(mContext, R.color.white)
            } else {
                holder.getView<View>(R.id.bottomPadding).background =
                    ContextCompat.getDrawable(mContext, R.color.menu_checked)
            }
            // Names of companions collect here, each followed by "、".
            var name = ""
            val s = "00000000-0000-0000-0000-000000000000"
            // argumentsJson is parsed again, this time with Gson into PKEntourages; a null result
            // skips the loop, while malformed JSON makes Gson throw.
            Gson().fromJson<PKEntourages>(
                this.argumentsJson,
                object : TypeToken<PKEntourages?>() {}.type
            )?.run {
                this.PKEntourages?.forEach {
                    // Ids equal to s are skipped, and the rest are lowercased before lookup; ids
                    // with no matching user add nothing.
                    if (it != s) {
                        val user =
                            UserModel.queryUserModelByPkUser(it.lowercase(Locale.getDefault()))
                        if (user != null) {
                            name += user.userName + "、"
                        }
                    }
                }
            }

            if (name.isNotEmpty()) {
                holder.getView<TextView>(R.id.tvWithName).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvWith).visibility = View.VISIBLE
                // Removes the trailing separator, e.g. "A、B、" becomes "A、B".
                holder.getView<TextView>(R.id.tvWithName).text =
                    name.substring(0, name.length - 1)
            } else {
                holder.getView<TextView>(R.id.tvWithName).visibility = View.GONE
                holder.getView<TextView>(R.id.tvWith).visibility = View.GONE
            }
            // Tapping the name navigates only when pkCompanyDemand differs from s; otherwise the
            // click does nothing.
            holder.getView<TextView>(R.id.tvVisitName).setOnClickListener {
                if (this.pkCompanyDemand != s) {
                    Launcher.enterDemandDetailActivity(
                        this.demandHouseType,
                        this.pkCompanyDemand
                    )
                }
            }
            // An empty or null cellphone only shows a toast; otherwise the shared dialog is
            // rebuilt with call and SMS options and shown.
            holder.getView<ImageView>(R.id.ivVisitIcon).setOnClickListener {
                if (TextUtils.isEmpty(this.cellphone)) {
                    ToastUtils.showShortMsg(
                        mContext,
                        "电话为空"
                    )
                } else {
                    agentPhoneCallDialog.createDialog(
                        mutableListOf(
                            DataBean("call", "电话呼叫"),
                            DataBean("text", "短信发送")
                        )
                    ).setOnItemSelectListener {
                        // The dialog is dismissed and the choice handled on the main dispatcher;
                        // item.cellphone is the one captured when this row was bound.
                        GlobalScope.launch(Dispatchers.Main) {
                            this@DemandItemAdapter.agentPhoneCallDialog.dismiss()
                            when (it.key) {
                                "call" -> PhoneClickHandler.call(
                                    mContext,
                                    item.cellphone
                                )
                                "text" -> PhoneClickHandler.sendMssage(
                                    mContext,
                                    item.cellphone
                                )
                            }
                        }
                    }.show()
                }
            }
        }
    }

    companion object {

        /**
         * Converts demandIsOverdue to a boolean by comparing with 1 and passes pkUserCreator on as
         * the demand owner.
         */
        fun getPermissionScope(
            houseType: HouseType,
            demandModifier: Int,
            demandIsOverdue: Int,
            demandLastTrackingTime: String,
            pkUserCreator: String,
            demandState: Int,
            lastTrackingTimeOwner: String,
        ): Boolean {
            return DemandManager.checkCanViewDemandCustomerInfo(
                houseType = houseType,
                isOverdue = demandIsOverdue == 1,
                demandState = demandState,
                modifier = demandModifier,
                lastTrackingTime = demandLastTrackingTime,
                lastTrackingTimeOwner = lastTrackingTimeOwner,
                pkUserOwner = pkUserCreator,
            )
        }
    }

}
