/*
 * Shows one paid plan card, chosen by the integer passed to newInstance, and turns the user's
 * choice into a sales lead. initView fills the plan name, description, background, feature rows
 * and button style from enterType, and scales the card to fit its parent once layout is done.
 * initObserve fills the price when the shared PrepayViewModel publishes it. Tapping the open
 * button either builds a text message in formatClue and passes it to addClue, or, for the
 * single-purchase type, opens order confirmation.
 */
package com.dalvedor.module.biz.mine.prepay.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.prepay.PrePayItemView
import com.dalvedor.module.biz.mine.prepay.viewmodel.PrepayViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.ToastUtils

class PaySchemeFragment : BaseVMFragment<PrepayViewModel>() {

    /**
     * Gives the base class the hosting activity, not this fragment, as the ViewModelStoreOwner, so
     * the view model is scoped to the activity.
     */
    override fun getOwner(owner: ViewModelStoreOwner) = requireActivity() as ViewModelStoreOwner

    companion object {

        /**
         * 付费方案类型标识
         */

        const val PAY_ENTER_TYPE_BASE = 0   // 基础版

        const val PAY_ENTER_TYPE_PRO = 1   //专业版

        const val PAY_ENTER_TYPE_FLAGSHIP = 2   //企业旗舰版

        const val PAY_ENTER_TYPE_CUSTOM = 3   //定制服务

        /**
         * Has no label of its own: every when in this class sends it to the else branch, which
         * gives the "only" background, an empty plan name, a fixed price of "200", and a button
         * that opens order confirmation instead of sending a lead.
         */
        const val PAY_ENTER_TYPE_ONLY = 4

        /**
         * Stores the type under the "enterType" key, which the lazy enterType property reads back;
         * any integer is accepted, and values outside 0..4 fall through to the else branches.
         */
        fun newInstance(enterType: Int): PaySchemeFragment {
            val args = Bundle()
            args.putInt("enterType", enterType)
            val fragment = PaySchemeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once on first access; with no arguments bundle it falls back to 0, the base plan.
     */
    val enterType: Int by lazy {
        arguments?.getInt("enterType") ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_pay_scheme
    }

    /**
     * Every view change here depends only on enterType. It is set up before initObserve fills the
     * price.
     */
    override fun initView() {
        requireView().findViewById<CardView>(R.id.mCardView).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first, so the scaling runs once after the first layout pass and
                // is not applied again when the new scale causes another layout.
                requireView().findViewById<CardView>(R.id.mCardView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                //父view高和宽
                val parent =
                    (requireView().findViewById<CardView>(R.id.mCardView).getParent() as FrameLayout)
                val parentH = parent.height.toFloat()
                val parentW = parent.width.toFloat()
                //view宽和高
                val viewW: Float =
                    requireView().findViewById<CardView>(R.id.mCardView).width.toFloat()
                val viewH: Float =
                    requireView().findViewById<CardView>(R.id.mCardView).height.toFloat()
                //按父布局宽高比换算出的view高度
                val currentH: Float = viewW * parentH / parentW
                //按宽或按高等比缩放以适应父布局
                if (currentH > viewH) {
                    requireView().findViewById<CardView>(R.id.mCardView).scaleX = parentW / viewW
                    requireView().findViewById<CardView>(R.id.mCardView).scaleY = parentW / viewW
                } else {
                    try {
                        requireView().findViewById<CardView>(R.id.mCardView).scaleX = parentH / viewH
                        requireView().findViewById<CardView>(R.id.mCardView).scaleY = parentH / viewH
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })

        requireView().findViewById<ImageView>(R.id.mIvPlanBg)
            .setImageResource(
                when (enterType) {
                    PAY_ENTER_TYPE_BASE -> {
                        R.drawable.module_mine_prepay_base_bg
                    }

                    PAY_ENTER_TYPE_PRO -> {
                        R.drawable.module_mine_prepay_pro_bg
                    }

                    PAY_ENTER_TYPE_FLAGSHIP -> {
                        R.drawable.module_mine_prepay_flagship_bg
                    }

                    PAY_ENTER_TYPE_CUSTOM -> {
                        R.drawable.module_mine_prepay_custom_bg
                    }

                    else -> R.drawable.module_mine_prepay_only_bg
                }
            )

        requireView().findViewById<TextView>(R.id.mTvPlan).text = when (enterType) {
            PAY_ENTER_TYPE_BASE -> {
                "基础版"
            }

            PAY_ENTER_TYPE_PRO -> {
                "专业版"
            }

            PAY_ENTER_TYPE_FLAGSHIP -> {
                "企业旗舰版"
            }

            PAY_ENTER_TYPE_CUSTOM -> {
                "定制服务"
            }

            else -> ""
        }

        requireView().findViewById<TextView>(R.id.mTvPlanDescription).text = when (enterType) {
            PAY_ENTER_TYPE_BASE -> {
                "中介开店必备"
            }

            PAY_ENTER_TYPE_PRO -> {
                "适合VR全景看房的需求"
            }

            PAY_ENTER_TYPE_FLAGSHIP -> {
                "适合中大型房产中介公司"
            }

            PAY_ENTER_TYPE_CUSTOM -> {
                "根据贵公司的情况，定制你的服务"
            }

            else -> ""
        }

        // The standard feature block shows for types 0, 1 and 2, and the custom form shows only
        // for type 3, so the single-purchase type shows neither block.
        requireView().findViewById<View>(R.id.mIncludeBase).visibility =
            if (enterType in PAY_ENTER_TYPE_BASE until PAY_ENTER_TYPE_CUSTOM) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.mIncludeCustom).visibility =
            if (enterType == PAY_ENTER_TYPE_CUSTOM) View.VISIBLE else View.GONE

        // The VR rows are hidden only for the base plan. The naming and website rows below show
        // for the flagship, custom and single-purchase types.
        val typeVisible = if (enterType == PAY_ENTER_TYPE_BASE) View.GONE else View.VISIBLE
        requireView().findViewById<PrePayItemView>(R.id.mPvVRCamera).visibility = typeVisible
        requireView().findViewById<PrePayItemView>(R.id.mPvVRServe).visibility = typeVisible
        requireView().findViewById<PrePayItemView>(R.id.mPvGm).visibility =
            if (enterType <= PAY_ENTER_TYPE_PRO) View.GONE else View.VISIBLE
        requireView().findViewById<PrePayItemView>(R.id.mPvWeb).visibility =
            if (enterType <= PAY_ENTER_TYPE_PRO) View.GONE else View.VISIBLE

        requireView().findViewById<ImageView>(R.id.mIvRecommend).visibility =
            if (enterType == PAY_ENTER_TYPE_PRO) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.mTvUnit).visibility =
            if (enterType == PAY_ENTER_TYPE_CUSTOM) View.GONE else View.VISIBLE

        // The custom plan gets a different button background and a quote label in place of the
        // "open now" text.
        val openResId = if (enterType == PAY_ENTER_TYPE_CUSTOM) R.drawable.shape_solid_359_blue_corners_4 else R.drawable.shape_solid_08f_blue_corners_4
        requireView().findViewById<Button>(R.id.mBtOpen).background = ContextCompat.getDrawable(
            requireActivity(),
            openResId
        )
        requireView().findViewById<Button>(R.id.mBtOpen).text = if (enterType == PAY_ENTER_TYPE_CUSTOM) "获取优惠报价" else "立即开通"

    }

    /**
     * Each question icon opens an explanation page in the in-app web view; the VR camera and VR
     * service rows open the same page.
     */
    override fun initEvent() {
        requireView().findViewById<PrePayItemView>(R.id.mPvWz).setOnQuestionClickListener {
            Launcher.enterX5WebActivity("https://soft.vendor.example/product/weizhan")
        }

        requireView().findViewById<PrePayItemView>(R.id.mPvVRCamera).setOnQuestionClickListener {
            Launcher.enterX5WebActivity("https://soft.vendor.example/product/vrcam")
        }

        requireView().findViewById<PrePayItemView>(R.id.mPvVRServe).setOnQuestionClickListener {
            Launcher.enterX5WebActivity("https://soft.vendor.example/product/vrcam")
        }

        requireView().findViewById<PrePayItemView>(R.id.mPvGm).setOnQuestionClickListener {
            Launcher.enterX5WebActivity("https://soft.vendor.example/product/customized")
        }

        requireView().findViewById<PrePayItemView>(R.id.mPvWeb).setOnQuestionClickListener {
            Launcher.enterX5WebActivity("https://soft.vendor.example/product/esu")
        }

        requireView().findViewById<Button>(R.id.mBtOpen).setOnClickListener {
            // Types 0 to 3 send a lead, type 4 goes to order confirmation, and any other value
            // does nothing.
            if (enterType in PAY_ENTER_TYPE_BASE until PAY_ENTER_TYPE_ONLY) {
                formatClue()
            } else if (enterType == PAY_ENTER_TYPE_ONLY) {
                Launcher.enterConfirmOrderActivity()
            }
        }
    }

    override fun initObserve() {

        // Fills mTvMoney from the published price bean. formatClue later reads this text back, so
        // a tap before the bean arrives sends whatever text the layout started with.
        mViewModel.rankLiveData.observe(this, { bean ->
            requireView().findViewById<TextView>(R.id.mTvMoney).text = when (enterType) {
                PAY_ENTER_TYPE_BASE -> {
                    "${bean.basePrice}"
                }

                PAY_ENTER_TYPE_PRO -> {
                    "${bean.proPrice}"
                }

                PAY_ENTER_TYPE_FLAGSHIP -> {
                    "${bean.flagshipPrice}"
                }

                PAY_ENTER_TYPE_CUSTOM -> {
                    "?"
                }

                else -> {
                    "200"
                }
            }
        })
    }

    /**
     * Builds the lead text from on-screen values, not from the view model. For the pro plan the
     * result is "专业版\nVIP会员\nVR相机\nVR服务\n价格：¥<price>/年". The tip line is added for every type that
     * reaches it.
     */
    private fun formatClue() {
        val msg = StringBuilder()
        if (enterType in PAY_ENTER_TYPE_BASE until PAY_ENTER_TYPE_CUSTOM) {
            msg.append(requireView().findViewById<TextView>(R.id.mTvPlan).text.toString() + "\n")
            msg.append("VIP会员" + "\n")
            // Each tier adds to the one below: pro adds the VR lines, and flagship also adds the
            // naming and website lines, matching the rows initView shows.
            if (enterType > PAY_ENTER_TYPE_BASE) {
                msg.append("VR相机" + "\n")
                msg.append("VR服务" + "\n")
            }

            if (enterType > PAY_ENTER_TYPE_PRO) {
                msg.append("软件冠名" + "\n")
                msg.append("企业网站" + "\n")
            }

            msg.append("价格：¥" + requireView().findViewById<TextView>(R.id.mTvMoney).text.toString() + "/年")
        } else if (enterType == PAY_ENTER_TYPE_CUSTOM) {
            // Both fields are required: the first empty one shows a toast and returns before
            // anything is sent.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.mEtCompany).text)) {
                ToastUtils.showShortMsg(getActivity(), "请输入门店数")
                return
            } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.mEtPeople).text)) {
                ToastUtils.showShortMsg(getActivity(), "请输入人数")
                return
            }

            val enterpriseName =
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.mEtCompany).text)) requireView().findViewById<EditText>(R.id.mEtCompany).text.toString() else "空"
            val linkName =
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.mEtPeople).text))
                requireView().findViewById<EditText>(R.id.mEtPeople).text.toString() else "空"
            msg.append(requireView().findViewById<TextView>(R.id.mTvPlan).text.toString() + "\n")
            msg.append("门店数:$enterpriseName 人数:$linkName" + "\n")
            // Collects the checked service labels, each followed by "、". The VIP entry is added
            // even when nothing is checked.
            val str = StringBuilder()
            if (requireView().findViewById<CheckBox>(R.id.mCbHouseCollect).isChecked) {
                str.append(requireView().findViewById<CheckBox>(R.id.mCbHouseCollect).text.toString() + "、")
            }
            str.append("会员VIP、")
            if (requireView().findViewById<CheckBox>(R.id.mCbVRCamera).isChecked) {
                str.append(requireView().findViewById<CheckBox>(R.id.mCbVRCamera).text.toString() + "、")
            }
            if (requireView().findViewById<CheckBox>(R.id.mCbVRServe).isChecked) {
                str.append(requireView().findViewById<CheckBox>(R.id.mCbVRServe).text.toString() + "、")
            }
            if (requireView().findViewById<CheckBox>(R.id.mCbWeb).isChecked) {
                str.append(requireView().findViewById<CheckBox>(R.id.mCbWeb).text.toString() + "、")
            }
            if (requireView().findViewById<CheckBox>(R.id.mCbGm).isChecked) {
                str.append(requireView().findViewById<CheckBox>(R.id.mCbGm).text.toString() + "、")
            }
            if (requireView().findViewById<CheckBox>(R.id.mCbCustom).isChecked) {
                str.append(requireView().findViewById<CheckBox>(R.id.mCbCustom).text.toString() + "、")
            }

            var serves: String
            if (!TextUtils.isEmpty(str)) {
                // Cuts off the last "、", so "A、会员VIP、" becomes "A、会员VIP".
                serves = str.substring(0, str.length - 1)
            } else {
                serves = "空"
            }
            msg.append("服务：$serves")
        }

        // Uses the plan name shown on screen as the lead's subject; for the four lead-sending
        // types this is never empty.
        val tip =
            "客户从手机示例App提交了一个套餐线索【" + requireView().findViewById<TextView>(R.id.mTvPlan).text.toString() + "】"
        // Sends the body and the subject line to the view model.
        mViewModel.addClue(msg.toString(), tip)
    }

    /**
     * Tells the base class which view model class to create; it is looked up through the owner
     * that getOwner returns.
     */
    override fun getViewModel(): Class<PrepayViewModel> {
        return PrepayViewModel::class.java
    }
}
