/*
 * Shows one visitor's browsing analytics in two parts: visit and community counts plus a
 * house-type pie, loaded once by initData, and three intention pies (price, room layout, area) for
 * the selected tab, loaded by getIntentionData. setAnalyzePosition highlights one of three tabs,
 * maps its position to a demand type through position2Intent and requests that type's intention
 * data; tab clicks call it again. Both requests send the company key from Session and
 * pkDalvedorUser, are bound to the fragment lifecycle, and write straight into views looked up
 * with requireView() in doOnNext. Build the fragment with newInstance so the argument read in
 * onViewCreated is present.
 */
package com.dalvedor.module.biz.message.microChat.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.IntentionDataModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.VisitCountModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chart.VisitorBarChartView
import com.dalvedor.module.sdk.ui.chart.VisitorHorizontalBarChartView
import com.dalvedor.module.sdk.ui.chart.VisitorPieChartView
import com.dalvedor.module_common.utils.showMsg
import com.trello.rxlifecycle3.LifecycleProvider

class VisitorAnalyzeFragment : BaseFragment() {
    /**
     * Assigned only in onViewCreated; setAnalyzePosition and both response handlers read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    // 浏览人
    private var pkDalvedorUser = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.module_message_micro_client_visitor_analyze, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setAnalyzePosition below, which resolves tab colours and drawables
        // through mContext.
        mContext = requireContext()
        // A missing "pkDalvedorUser" argument does not fail here: Kotlin turns a null String? into
        // the text "null", and that text is what the requests send. requireArguments() still
        // throws if no Bundle was set at all.
        pkDalvedorUser =  requireArguments().getString("pkDalvedorUser").toString()
        // Starts on position 0 (the tvSecond tab, demand type 1), so the intention request is sent
        // before the visit-data request in initData; the two requests fill separate views.
        setAnalyzePosition()
        val remark = getString(R.string.visitor_analyze_remark)
        val span = SpannableString(remark)
        // Both spans cover only the first character (start 0, end 1 exclusive), so the remark text
        // needs at least one character. The size 13 is in dp because the second argument is true.
        span.setSpan(
            AbsoluteSizeSpan(13, true),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_FF4634
                )
            ),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tvRemark).text = span
        initData()
        // Each click restyles all three tabs and sends a fresh intention request, even when the
        // tab is already selected.
        requireView().findViewById<TextView>(R.id.tvSecond).setOnClickListener { setAnalyzePosition() }
        requireView().findViewById<TextView>(R.id.tvRent).setOnClickListener { setAnalyzePosition(1) }
        requireView().findViewById<TextView>(R.id.tvNew).setOnClickListener { setAnalyzePosition(2) }
    }

    /**
     * 获取浏览人浏览数据
     */
    private fun initData() {
        // The API proxy is fetched on every call rather than kept in a field.
        val apiMenu = ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, WZVisitors::class.java)
        val pkCompany = Session.getPKCompany()
        apiMenu.
            getVisitData(pkCompany,pkDalvedorUser)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<*>))
            .doOnNext { bean: NetBean<VisitCountModel> ->
                if (bean.isOk) {
                    // A successful response with no data returns without touching any view, so the
                    // charts keep whatever state they already had.
                    val data = bean.data ?: return@doOnNext
                    // The heading and its chart are hidden or shown together, so a section never
                    // shows a title without a chart.
                    if (data.houseVisitCount.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvVisitCount).visibility = (View.GONE)
                        requireView().findViewById<VisitorBarChartView>(R.id.bcVisitCount).visibility =
                            (View.GONE)
                    } else {
                        requireView().findViewById<TextView>(R.id.tvVisitCount)
                            .visibility = (View.VISIBLE)
                        requireView().findViewById<VisitorBarChartView>(R.id.bcVisitCount)
                            .visibility = (View.VISIBLE)
                        requireView().findViewById<VisitorBarChartView>(R.id.bcVisitCount)
                            .setData(data.houseVisitCount)
                    }
                    if (data.communityVisitCount.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvCommunityCount).visibility =
                            (View.GONE)
                        requireView().findViewById<VisitorHorizontalBarChartView>(R.id.bcCommunityCount).visibility =
                            (View.GONE)
                    } else {
                        requireView().findViewById<TextView>(R.id.tvCommunityCount)
                            .visibility = (View.VISIBLE)
                        requireView().findViewById<VisitorHorizontalBarChartView>(R.id.bcCommunityCount).visibility =
                            (View.VISIBLE)
                        // The chart height grows with the number of rows: 28 dp per community plus
                        // 31 dp, so 3 communities give 28*3+31 = 115 dp, converted to pixels by
                        // dp2px.
                        val layoutParams =
                            requireView().findViewById<VisitorHorizontalBarChartView>(R.id.bcCommunityCount)
                                .layoutParams
                        layoutParams.height =
                            DimenUtils.dp2px(mContext, 28f * data.communityVisitCount.size + 31)
                        // Assigning the layout params back makes the view request a new layout,
                        // which applies the new height.
                        requireView().findViewById<VisitorHorizontalBarChartView>(R.id.bcCommunityCount).layoutParams =
                            layoutParams
                        requireView().findViewById<VisitorHorizontalBarChartView>(R.id.bcCommunityCount)
                            .setData(data.communityVisitCount.sortedBy { it.visitCount })
                    }
                    // The pie is hidden when the counts add up to zero. This covers an empty list
                    // as well as a list such as [0, 0], which would otherwise draw a pie with
                    // nothing in it.
                    var total = 0
                    for (model in data.houseTypeVisitCount) {
                        total += model.visitCount
                    }
                    if (total == 0) {
                        requireView().findViewById<TextView>(R.id.tvType).visibility = (View.GONE)
                        requireView().findViewById<VisitorPieChartView>(R.id.pcType).visibility = (View.GONE)
                    } else {
                        requireView().findViewById<TextView>(R.id.tvType).visibility = (View.VISIBLE)
                        requireView().findViewById<VisitorPieChartView>(R.id.pcType).visibility = (View.VISIBLE)
                        // Slices are passed in descending order of visit count, unlike the
                        // ascending order used for the community bars.
                        requireView().findViewById<VisitorPieChartView>(R.id.pcType).setData(
                            "类型",
                            data.houseTypeVisitCount.sortedByDescending { it.visitCount }
                        )
                    }
                } else {
                    // On a failed response the message is shown and every view keeps its previous
                    // state.
                    bean.msg.showMsg(bean.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取浏览人意向数据
     */
    private fun getIntentionData(demandType: Int) {

        val apiMenu = ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, WZVisitors::class.java)
        val pkCompany = Session.getPKCompany()
        apiMenu.
        getIntentionData(pkCompany,pkDalvedorUser,demandType)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<*>))
            .doOnNext { bean: NetBean<IntentionDataModel> ->
                if (bean.isOk) {
                    val data = bean.data ?: return@doOnNext
                    // 为空的图表数量
                    var count = 0
                    if (data.priceIntention.isEmpty()) {
                        count += 1
                        requireView().findViewById<VisitorPieChartView>(R.id.pcPrice).visibility = (View.GONE)
                    } else {
                        requireView().findViewById<VisitorPieChartView>(R.id.pcPrice).visibility = (View.VISIBLE)
                        // Demand type 0 is labelled as rent and every other type as sale price.
                        requireView().findViewById<VisitorPieChartView>(R.id.pcPrice).setData(
                            if (demandType == 0) "租金" else "售价",
                            data.priceIntention.sortedByDescending { it.visitCount }
                        )
                    }
                    if (data.roomHallIntention.isEmpty()) {
                        count += 1
                        requireView().findViewById<VisitorPieChartView>(R.id.pcRoom).visibility = (View.GONE)
                    } else {
                        requireView().findViewById<VisitorPieChartView>(R.id.pcRoom).visibility = (View.VISIBLE)
                        requireView().findViewById<VisitorPieChartView>(R.id.pcRoom).setData(
                            "户型",
                            data.roomHallIntention.sortedByDescending { it.visitCount }
                        )
                    }
                    if (data.areaIntention.isEmpty()) {
                        count += 1
                        requireView().findViewById<VisitorPieChartView>(R.id.pcArea).visibility = (View.GONE)
                    } else {
                        requireView().findViewById<VisitorPieChartView>(R.id.pcArea).visibility = (View.VISIBLE)
                        requireView().findViewById<VisitorPieChartView>(R.id.pcArea).setData(
                            "面积",
                            data.areaIntention.sortedByDescending { it.visitCount }
                        )
                    }
                    // The empty-state image and text appear only when all three lists are empty;
                    // if even one pie is shown, both are hidden.
                    if (count == 3) {
                        // The label follows the demand type, not the tab position: position 2
                        // gives demand type 2, which reads as 新房.
                        val type = when (demandType) {
                            0 -> "租房"
                            1 -> "二手房"
                            2 -> "新房"
                            else -> "该类型"
                        }
                        val hint = getString(R.string.visitor_analyze_empty)
                        // The string resource must contain one format placeholder for the type
                        // label.
                        requireView().findViewById<TextView>(R.id.tvEmpty).text = String.format(hint, type)
                        requireView().findViewById<TextView>(R.id.tvEmpty).visibility = (View.VISIBLE)
                        requireView().findViewById<ImageView>(R.id.ivEmpty).visibility = (View.VISIBLE)
                    } else {
                        requireView().findViewById<TextView>(R.id.tvEmpty).visibility = (View.GONE)
                        requireView().findViewById<ImageView>(R.id.ivEmpty).visibility = (View.GONE)
                    }
                } else {
                    bean.msg.showMsg(bean.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 设置切换
     */
    private fun setAnalyzePosition(position: Int = 0) {
        // The array order must match the tab positions used by the click listeners and
        // position2Intent: index 0 is tvSecond, 1 is tvRent and 2 is tvNew.
        val tabs = arrayOf<TextView>(
            requireView().findViewById(R.id.tvSecond),
            requireView().findViewById(R.id.tvRent),
            requireView().findViewById(R.id.tvNew)
        )
        // i tracks the array index, so exactly one tab gets the highlight colour and stroke
        // background. Every other tab gets the grey colour and no background.
        var i = 0
        for (tab in tabs) {
            if (position == i) {
                tab.setTextColor(ContextCompat.getColor(mContext, R.color.color_0F8CFF_blue))
                tab.background = ContextCompat.getDrawable(mContext, R.drawable.module_message_bg_stroke_visitor_anlyze)
            } else {
                tab.setTextColor(ContextCompat.getColor(mContext, R.color.color_7D8082))
                tab.background = null
            }
            i += 1
        }
        // Reached on every tab switch, so the intention pies always reflect the tab that was just
        // highlighted.
        getIntentionData(position2Intent(position))
    }

    // 标签位置转需求类型：二手房 1，租房 0，新房 2
    private fun position2Intent(position: Int): Int {
        // Starts at 2, so any position outside 0 to 2, such as 5, falls back to demand type 2.
        var demandType = 2
        when (position) {
            0 -> demandType = 1
            1 -> demandType = 0
            2 -> demandType = 2
        }
        return demandType
    }

    companion object {
        /**
         * Stores the key under "pkDalvedorUser", the same key onViewCreated reads with
         * requireArguments().
         */
        fun newInstance(pkDalvedorUser: String): VisitorAnalyzeFragment {
            val fragment = VisitorAnalyzeFragment()
            val args = Bundle()
            args.putString("pkDalvedorUser", pkDalvedorUser)
            fragment.arguments = args
            return fragment
        }
    }
}
