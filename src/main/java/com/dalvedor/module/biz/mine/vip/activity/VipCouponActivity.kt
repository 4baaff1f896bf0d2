/*
 * Shows one company coupon fetched by id, with its status badge, a QR code, detail rows and an
 * assign button. initView starts the load. The observers render the loaded model through initData
 * and close the page once an assignment succeeds. The send button opens an agent picker under
 * REQUEST_AGENT, and onActivityResult passes the picked value with the same cardTicketId to the
 * view model. A coupon counts as usable when its status is 2, or when it is 1 and not expired;
 * otherwise the code is greyed out.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityVipCouponBinding
import com.dalvedor.module.biz.mine.vip.utils.ChooseAgentUtils
import com.dalvedor.module.biz.mine.vip.vm.VipCouponViewModel
import com.dalvedor.module.sdk.domain.model.CouponsModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.util.UUID

class VipCouponActivity : BaseVmVbActivity<VipCouponViewModel, ActivityVipCouponBinding>() {

    /**
     * Used both to load the coupon and to assign it, so the assignment always targets the coupon
     * that was loaded.
     */
    @BundleParams("cardTicketId")
    private var cardTicketId: Int = 0
    private val chooseAgentUtils = ChooseAgentUtils()

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getCompanyCardTicketsByID(cardTicketId)
    }

    override fun createObserver() {
        // Each emission rebuilds every field of the view from the model.
        mViewModel.getCompanyCardTicketLiveData.observe(this) {
            initData(it)
        }
        mViewModel.assignTicketLiveData.observe(this) {
            "操作成功".toast()
            finish()
        }
    }

    private fun initData(model: CouponsModel) {
        mViewBind.run {
            tvCouponName.text = model.cardTicketName
            tvCouponDate.text = "有效期:" + model.startTime + "至" + model.endTime

            // Statuses not listed here leave the badge as the layout set it, and the overlay
            // visibility chosen here is set again by the usability check below.
            when (model.status) {
                -1 -> {
                    ivCouponStatus.setImageResource(R.drawable.module_mine_coupon_over_time)
                    ivCouponStatus.visibility = View.VISIBLE
                    ivQRCodeForground.visibility = View.VISIBLE
                }
                -2 -> {
                    ivCouponStatus.setImageResource(R.drawable.module_mine_coupon_abondoned)
                    ivCouponStatus.visibility = View.VISIBLE
                    ivQRCodeForground.visibility = View.VISIBLE
                }
                1 -> {
                    // Expiry means endTime parsed with the short point format is strictly before
                    // DateUtils.getDate(); an endTime equal to now still counts as valid.
                    val date = DateUtils.getDateShortPointFormat().parse(model.endTime)
                    val isOver = date.before(DateUtils.getDate())
                    if (isOver) {
                        ivCouponStatus.setImageResource(R.drawable.module_mine_coupon_over_time)
                        ivCouponStatus.visibility = View.VISIBLE
                        ivQRCodeForground.visibility = View.VISIBLE
                    } else {
                        ivCouponStatus.visibility = View.GONE
                    }
                }
                2 -> {
                    ivCouponStatus.visibility = View.GONE
                }
                3 -> {
                    ivCouponStatus.setImageResource(R.drawable.module_mine_coupon_signed)
                    ivCouponStatus.visibility = View.VISIBLE
                    ivQRCodeForground.visibility = View.VISIBLE
                }


            }

            // The QR content embeds companyCardTicketID in a JSON parameter and is sized from the
            // view's current width and height.
            ivQRCode.setImageBitmap(
                CodeUtils.createImage(
                    "fanxunren://{\"QRCodeType\":1,\"Parameter\":{\"CompanyCardTicketID\":${model.companyCardTicketID}}}",
                    ivQRCode.width,
                    ivQRCode.height,
                    null
                )
            )

            // The overlay and grey id colour apply unless the coupon is usable. Example: status 3
            // shows the overlay; status 1 ending tomorrow hides it; status 2 always hides it.
            if (model.status != 2 && (model.status != 1 || DateUtils.getDateShortPointFormat()
                    .parse(model.endTime).before(DateUtils.getDate()))
            ) {
                ivQRCodeForground.visibility = View.VISIBLE
                tvCouponId.setTextColor(
                    ContextCompat.getColor(this@VipCouponActivity, R.color.color_b7bbc0)
                )
            } else {
                ivQRCodeForground.visibility = View.GONE
                tvCouponId.setTextColor(
                    ContextCompat.getColor(this@VipCouponActivity, R.color.color_7d8082)
                )
            }


            tvCouponId.text = "ID: ${model.CardTicketNo}"

            tvCouponPrice.text = contractText("价\t\t格", "${model.price}元")
            tvCouponSrc.text = contractText("来源", if (model.src == 1) "赠送" else "购买")
            // The user row shows the unused placeholder for status 1 or -1, or when pkUserUsed is
            // empty; otherwise it shows pkUserUsed.
            tvCouponUser.text = contractText(
                "使用人",
                if (model.status == 1 || model.status == -1 || TextUtils.isEmpty(model.pkUserUsed)) "未使用" else model.pkUserUsed
            )

            // Sending is enabled only for status 1 that has not expired, which is narrower than
            // the rule above, since that rule also treats status 2 as usable.
            if (model.status == 1 &&
                !DateUtils.getDateShortPointFormat().parse(model.endTime)
                    .before(DateUtils.getDate())
            ) {
                btnCouponSend.isEnabled = true
                btnCouponSend.buildShape().setSolidColorRes(R.color.theme_color)
            } else {
                btnCouponSend.isEnabled = false
                btnCouponSend.buildShape().setSolidColorRes(R.color.color_c2c2c2)
            }

            // Without the AllotTicket permission for the session user, the button offers transfer
            // to a colleague; with it, isAssigned 1 reads as reassign and anything else as assign.
            // The session user id must parse as a UUID.
            btnCouponSend.text = if (!DalvedorPermission.hasPermission(
                    PermissionType.AllotTicket,
                    UUID.fromString(Session.getPKUser())
                )
            ) "转赠给同事"
            else if (model.isAssigned == 1) "重新分配"
            else "分配"

        }
    }

    override fun initEvent() {
        mViewBind.run {
            titleBar.setOnMenuClickListener {
                LauncherNew.enterVipWeb(
                    "使用说明",
                    Session.SyncServer + "/page/TicketInstructions.html?PKCompany=${Session.getPKCompany()}"
                )
            }

            // The click only launches the picker; the assignment happens when the result arrives
            // in onActivityResult under REQUEST_AGENT.
            btnCouponSend.setOnShakeLessClickListener {
                chooseAgentUtils.enterChooseActivity(this@VipCouponActivity, REQUEST_AGENT)
            }
        }

    }

    /**
     * Builds "label:\t data" and colours only the data part, found with indexOf at its first
     * occurrence in the combined text. Example: label "来源" and data "购买" give "来源:\t 购买", and the
     * span covers the last two characters.
     */
    private fun contractText(label: String, data: String): SpannableStringBuilder {
        val src = "$label:\t $data"
        val indexPos = src.indexOf(data)

        val span =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_282b32))
        val builder = SpannableStringBuilder(src)
        builder.setSpan(span, indexPos, (indexPos + data.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    companion object {
        private const val REQUEST_AGENT = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code with a non-null intent leads to an assignment call; a missing "Value"
        // extra is sent as an empty string.
        if (requestCode == REQUEST_AGENT && data != null) {
            val result = data.getStringExtra("Value") ?: ""
            mViewModel.assignCardTicket(cardTicketId, result)
        }
    }

}
