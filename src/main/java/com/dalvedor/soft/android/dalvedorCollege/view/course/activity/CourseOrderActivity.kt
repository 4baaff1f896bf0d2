/*
 * Lets the user buy either a single course or a whole album and pay online in a browser, with
 * coins, or with an experience coupon. initView reads the extras and asks CollegeOrderViewModel
 * for prices. Its observer fills the screen, preselects the album, and switches to the single
 * course when orderType is 1. The click handlers in initData update the shared selectedIndex,
 * payMethod, selectStatus and couponsSelectStatus, which submitOrder reads to pick the coin API,
 * the view model order call or exchangeCourse. After the browser is opened, onResume polls the pay
 * status until it is paid or 30000 ms pass, and dealOrder shows the outcome.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.apis.collegehome.AlbumAmountModel
import com.dalvedor.module.sdk.net.apis.collegehome.CollegeOrderInfo
import com.dalvedor.module.sdk.net.apis.collegehome.OrderAmountModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.PhoneUtils
import com.dalvedor.module.sdk.utils.PriceUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.dalvedorCollege.view.course.viewmodel.CollegeOrderViewModel
import com.dalvedor.soft.android.dalvedorCollege.view.course.viewmodel.CourseVideoRefreshEvent
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.android.synthetic.main.activity_course_order.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 *@Description:课程订单(专辑or单课)
 */

class CourseOrderActivity : BaseLoadingActivity() {
    companion object {
        /**
         * Only orderType and objectId are passed, so initView falls back to mode 0 and a user list
         * holding just the session user.
         */
        fun startActivity(context: Context, orderType: Int, objectId: Int) {
            Intent(context, CourseOrderActivity::class.java).apply {
                putExtra("orderType", orderType)
                putExtra("objectId", objectId)
                context.startActivity(this)
            }
        }
    }

    lateinit var collegeOrderViewModel: CollegeOrderViewModel
    lateinit var orderAmountModel: OrderAmountModel
    var disposable: Disposable? = null
    /**
     * Coin balance from the amount response; setCoins compares it with the price times 10.
     */
    var currency: Int = 0//房屋币
    var mode: Int = 0//大模式
    var orderType: Int = 0//1 单课  2 专辑
    var objectId: Int = -1//单课id or 专辑id
    private var pkUsers: ArrayList<String> = arrayListOf()
    var courseAmount: AlbumAmountModel = AlbumAmountModel()//单课信息

    var albumAmount: AlbumAmountModel = AlbumAmountModel()//专辑信息
    var paySuccess: Boolean = false
    /**
     * Read by submitOrder to choose among the coin API, the online order and the coupon exchange;
     * setCoins resets it to 1 on every reprice.
     */
    private var payMethod = 1//1 在线支付 2 房屋币 -1 体验劵
    /**
     * Describes only the coin row; 2 means the balance cannot cover the price.
     */
    private var selectStatus = 0//0 未选中 1 选中 2 不可选
    /**
     * Poll timeout in milliseconds, compared with the elapsed Date().time difference in onResume.
     */
    val internal: Int = 30000
    /**
     * Also sent as the order type in CollegeOrderInfo and posted in CourseVideoRefreshEvent.
     */
    var selectedIndex: Int = -1//-1 未选择 1 单课 2 专辑
    /**
     * Order id taken from orderLiveData and passed to getPayStatusSync while polling.
     */
    var pkDalvedorOrderTask: String = ""
    private var payUrl: String = ""
    /**
     * Gates the polling loop in onResume; it is set true when polling starts and false when it
     * ends.
     */
    private val continueRequest = AtomicBoolean(false)
    /**
     * Set when the pay browser is opened so the next onResume starts polling; it goes back to
     * false only when the user declines a retry in dealOrder.
     */
    var backFromPayBrowser: Boolean = false

    private lateinit var loadingDialog: DalvedorLoadingDialog

    override fun initView() {
        orderType = intent.getIntExtra("orderType", 0)
        objectId = intent.getIntExtra("objectId", -1)
        mode = intent.getIntExtra("mode", 0)
        // With no pkUsers extra the order covers only the current session user; the list size
        // scales the struck-through total and the ×n title in mode 1.
        val users = intent.getStringArrayListExtra("pkUsers")
        if (users.isNullOrEmpty()) {
            pkUsers.add(Session.getPKUser())
        } else {
            pkUsers = users
        }
        loadingDialog = DalvedorLoadingDialog.create(this, "正在确认订单，请稍后...")
        collegeOrderViewModel = ViewModelProviders.of(this).get(CollegeOrderViewModel::class.java)
        // The request is fired before the observers are attached; LiveData still hands an active
        // observer the latest value, so a fast reply is not lost.
        collegeOrderViewModel.getCourseOrderAmount(orderType, objectId, pkUsers)
        collegeOrderViewModel.courseOrderLiveData.observe(this, Observer {
            orderAmountModel = it
            courseAmount = orderAmountModel.courseOrderAmountModel.courseAmount//单课
            albumAmount = orderAmountModel.courseOrderAmountModel.albumAmount//专辑
            currency = orderAmountModel.courseOrderAmountModel.currency//房屋币
            // Album orders hide the single-course row, leaving the album as the only choice.
            if (orderType == 2) {//专辑
                llOrderSingle.visibility = View.GONE
            }
            // The album is preselected here after the orderType branch above, and the album price
            // and coin check are applied to match; a single-course order then switches to the
            // single course below.
            selectedIndex = 2
            setCoverImage(
                albumAmount.coverPath,
                albumAmount.title
            )
            setSelectedStatus(ivSelectedSingle, 0)
            setSelectedStatus(ivSelectedAlbum, 1)
            // setCoins also forces payMethod back to 1 and enables or disables the coin row for
            // the album price.
            tvOrderPrice.text = PriceUtil.formatPrice(albumAmount.amount)
            setCoins(albumAmount.amount)
            tvOrderType.text = "实付金额"
            tvSingleAmount.text = "¥${courseAmount.amount}"
            tvAlbumAmount.text = "¥${albumAmount.amount}"
            // Full price for every listed user, e.g. allCourseAmount 100 with 3 users shows ¥300.
            tvAllAmount.text = "¥${albumAmount.allCourseAmount * pkUsers.size}"
            tvAllAmount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//中划线
            tvAlbumTag.text = "（共${albumAmount.courseCount}课时)"
            tvMyCoins.text = "（剩余房屋币：${orderAmountModel.courseOrderAmountModel.currency}）"
            // Runs the single-row click listener, which moves the selection, cover, price and coin
            // state to the single course.
            if (orderType == 1) {//单课
                llOrderSingle.callOnClick()
            }
            // Fetched after selectedIndex is final, so changeCouponsView can decide whether the
            // coupon row is visible.
            getCouponsCount()
        })
        collegeOrderViewModel.orderLiveData.observe(this, Observer {
            loadingDialog.dismiss()
            // Tells onResume to poll the pay status once the user returns from the browser.
            backFromPayBrowser = true
            pkDalvedorOrderTask = it.dalvedorOrderID.toString()
            payUrl = it.payUrl.toString()
            PhoneUtils.callBrowser(this, it.payUrl)
        })
        // On failure only the loading dialog is closed; the selection stays, so the user can
        // submit again.
        collegeOrderViewModel.orderFailedLiveData.observe(this, Observer { loadingDialog.dismiss() })
    }

    private fun setCoverImage(path: String, title: String) {
        Glide.with(ivCourseCover.context).load(path)
            .apply(
                RequestOptions()
                    .placeholder(com.dalvedor.dynamic.R.drawable.ic_course_placeholder)
                    .error(com.dalvedor.dynamic.R.drawable.ic_course_placeholder)
            )
            .into(ivCourseCover)
        tvCourseTitle.text = title
        // In mode 1 the title shows the buyer count, e.g. "Title ×3" for three users.
        if (mode == 1) {
            tvCourseTitle.text = "$title ×${pkUsers.size}"
        }
    }

    /**
     *  设置选中状态
     *  @param status 0 unchecked 1 checked 2 unable
     */
    private fun setSelectedStatus(imageView: ImageView, status: Int) {
        when (status) {
            0 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        com.dalvedor.module.biz.mine.R.drawable.icon_college_unselected
                    )
                )
            }
            1 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        com.dalvedor.dynamic.R.drawable.icon_check_state_on
                    )
                )
            }
            2 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        com.dalvedor.module.biz.mine.R.drawable.icon_cannot_selected
                    )
                )
            }
        }
    }

    //0 未选中；1 选中；2不可选中
    private fun setCoins(amount: Double) {
        // The price in coins is amount × 10. For example, amount 12.5 needs 125 coins, so a
        // balance of 100 disables the row. A zero balance always disables it.
        if (amount * 10 > currency || currency == 0) {
            selectStatus = 2
            llHouseCoins.isClickable = false
        } else {
            selectStatus = 0
            llHouseCoins.isClickable = true
        }
        // Every price change drops any coin choice and returns to online payment.
        payMethod = 1
        setSelectedStatus(ivSelectedCoins, selectStatus)
    }

    override fun initData(savedInstanceState: Bundle?) {
        ivBack.setOnClickListener { finish() }
        tvClose.setOnClickListener { finish() }
        tvSubmitOrder.setOnClickListener {
            // selectedIndex stays -1 only until the amount observer runs, because it always sets
            // it to 2.
            if (selectedIndex == -1) {
                DalvedorMaterialDialog.Builder(this)
                    .content("请先选择购买单课或专辑")
                    .negativeText("取消")
                    .positiveText("确认")
                    .onNegative { dialog ->
                        dialog.dismiss()
                    }
                    .onPositive { dialog ->
                        dialog.dismiss()
                    }.build().show()
                return@setOnClickListener
            }
            submitOrder()
        }
        llOrderSingle.setOnClickListener {
            selectedIndex = 1
            setSelectedStatus(ivSelectedSingle, 1)
            setSelectedStatus(ivSelectedAlbum, 0)
            setCoverImage(
                courseAmount.coverPath,
                courseAmount.title
            )
            setCoins(courseAmount.amount)
            tvOrderPrice.text = PriceUtil.formatPrice(courseAmount.amount)
            tvOrderType.text = "实付金额"
            tvSubmitOrder.text = "去付款"
            changeCouponsView()
        }
        llOrderAlbum.setOnClickListener {
            selectedIndex = 2
            setSelectedStatus(ivSelectedSingle, 0)
            setSelectedStatus(ivSelectedAlbum, 1)
            setCoverImage(
                albumAmount.coverPath,
                albumAmount.title
            )
            setCoins(albumAmount.amount)
            tvOrderPrice.text = PriceUtil.formatPrice(albumAmount.amount)
            tvOrderType.text = "实付金额"
            tvSubmitOrder.text = "去付款"
            changeCouponsView()
        }
        llHouseCoins.setOnClickListener {
            // A nonzero status reverts to the online price and payMethod 1. Zero selects coins and
            // shows the price times 10 as the coin cost, e.g. 12.5 shows 125.
            selectStatus = if (selectStatus != 0) {
                tvOrderPrice.text =
                    if (selectedIndex == 1) PriceUtil.formatPrice(courseAmount.amount) else PriceUtil.formatPrice(
                        albumAmount.amount
                    )
                tvOrderType.text = "实付金额"
                tvSubmitOrder.text = "去付款"
                payMethod = 1
                0
            } else {
                tvOrderPrice.text =
                    PriceUtil.formatPrice(if (selectedIndex == 1) courseAmount.amount * 10 else albumAmount.amount * 10)
                tvOrderType.text = "房屋币"
                tvSubmitOrder.text = "确认兑换"
                payMethod = 2
                1
            }
            setSelectedStatus(ivSelectedCoins, selectStatus)

            // Coins and coupon are mutually exclusive, so picking either path clears the coupon.
            couponsSelectStatus = false
            setSelectedStatus(mIvSelectCoupons, 0)
        }
        mLlCoupons.setOnClickListener {
            // Toggles the coupon and always clears the coin selection; a selected coupon shows a
            // cost of "1" and sets payMethod -1.
            couponsSelectStatus = !couponsSelectStatus
            setSelectedStatus(mIvSelectCoupons, if (couponsSelectStatus) 1 else 0)

            selectStatus = 0
            setSelectedStatus(ivSelectedCoins, selectStatus)

            if (couponsSelectStatus) {
                tvOrderPrice.text = "1"
                tvOrderType.text = "课程体验劵"
                tvSubmitOrder.text = "确认兑换"
                payMethod = -1
            } else {
                tvOrderPrice.text =
                    if (selectedIndex == 1) PriceUtil.formatPrice(courseAmount.amount) else PriceUtil.formatPrice(
                        albumAmount.amount
                    )
                tvOrderType.text = "实付金额"
                tvSubmitOrder.text = "去付款"
                payMethod = 1
            }
        }
    }

    private fun submitOrder() {
        loadingDialog.show()
        // Any selection other than 1 orders the album.
        val courseId = if (selectedIndex == 1) courseAmount.id else albumAmount.id
        val orderInfo = CollegeOrderInfo(
            Session.getPKUser(),
            Session.getPKCompany(),
            selectedIndex,
            courseId,
            payMethod,
            "",
            2,
            pkUsers
        )
        // Coin payment calls the API here; online payment goes through the view model, whose
        // orderLiveData opens the browser; the coupon path calls exchangeCourse.
        if (payMethod == 2) {
            val body =
                RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(orderInfo))
            ApiManager.getInstance()
                .getApiMenu(Constants.CURRENCY_SERVER, MineApi::class.java)
                .addUniversityOrderTask(body)
                .compose(RxKtSchedulers.transform("submitOrder"))
                .doOnNext {
                    // On success, CourseVideoRefreshEvent lets subscribers reload the bought
                    // course or album before this screen closes.
                    if (it.isOk) {
                        ToastUtils.showShortMsg(this, "兑换成功")
                        EventBus.getDefault()
                            .post(CourseVideoRefreshEvent(selectedIndex, courseId))
                        finish()
                    } else {
                        ToastUtils.showShortMsg(this, "兑换失败（${it.msg}）")
                    }
                }
                .doOnTerminate {
                    // Runs after either completion or error, so the dialog never stays open.
                    loadingDialog.dismiss()
                }
                .subscribe(RxKtSchedulers.getObservable())
        } else if (payMethod == 1) {
            collegeOrderViewModel.submitOrder(orderInfo)
        } else if (payMethod == -1) {
            exchangeCourse(courseId)
        }
    }

    override fun onResume() {
        super.onResume()
        // compareAndSet lets only one polling loop start even when onResume fires again while a
        // poll is running.
        if (backFromPayBrowser && continueRequest.compareAndSet(false, true)) {
            loadingDialog.show()
            Observable.fromCallable {
                val begin = Date().time
                // poll the pay status once a second until paid or timed out
                while (!paySuccess && continueRequest.get()) {
                    // A payStatus greater than zero counts as paid. A missing body or data throws
                    // from !!, which ends the stream through its terminate path.
                    paySuccess =
                        ApiManager.getInstance().vipService.getPayStatusSync(pkDalvedorOrderTask)
                            .execute().body()?.data!!.payStatus > 0;
                    // Elapsed time is checked once per pass and each pass sleeps 1000 ms, so about
                    // 30 status requests are made before false is returned.
                    if (Date().time - begin > internal) {
                        ToastUtils.showShortMsg(this, "请求接口超时");
                        return@fromCallable false;
                    }
                    Thread.sleep(1000);
                }
                // Reached once paySuccess is set or continueRequest is cleared.
                return@fromCallable true;
            }.doOnSubscribe {
                // Kept so onDestroy can dispose of the poll.
                disposable = it
            }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    dealOrder(it)
                }
                .doOnTerminate {
                    // Clearing the flag lets a later onResume start a fresh poll.
                    continueRequest.set(false)
                    loadingDialog.dismiss()
                }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    override fun onDestroy() {
        // Clearing the flag ends the while loop at its next check; disposing drops the pending
        // result.
        continueRequest.set(false)
        disposable?.dispose()
        super.onDestroy()
    }

    private fun dealOrder(it: Boolean) {
        // On false, a retry reopens the saved payUrl. backFromPayBrowser stays true, so the next
        // onResume polls again, while cancelling stops further polling.
        if (!it) {
            DalvedorMaterialDialog.Builder(this)
                .content("您的订单支付失败，是否重新支付？")
                .negativeText("取消")
                .positiveText("重新支付")
                .onPositive {
                    PhoneUtils.callBrowser(this, payUrl)
                }
                .onNegative {
                    backFromPayBrowser = false
                    it.dismiss()
                }.build().show()
        } else {
            ToastUtils.showShortMsg(this, "支付成功")
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_course_order
    }

    private fun getCouponsCount() {
        val apiMenu = ApiManager.getInstance().getApiMenu(
            Constants.CURRENCY_SERVER,
            MineApi::class.java
        )
        apiMenu.getExperienceCouponCount(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    // Reads the "count" field of the response data and treats a missing value as
                    // 0.
                    couponsCount = it.data?.get("count")?.asInt ?: 0
                    mTvCouponsCount.text = "(剩余体验劵：$couponsCount)"
                    changeCouponsView()
                } else {
                    showMsg(it.msg, it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private var couponsCount = 0

    private fun changeCouponsView() {
        // Any change of selection or of the coupon count clears the coupon choice.
        couponsSelectStatus = false
        setSelectedStatus(mIvSelectCoupons, 0)
        // The coupon row shows only for a single-course selection when at least one coupon
        // remains.
        mLlCoupons.visibility = if (couponsCount > 0 && selectedIndex == 1) View.VISIBLE else View.GONE
    }

    private var couponsSelectStatus = false

    /**
     * 兑换单课
     */
    private fun exchangeCourse(courseId: Int) {
        // The exchange request is a JSON map of strings, with the course id and user sent as text.
        val params = hashMapOf<String, String>()
        params["courseID"] = courseId.toString()
        params["pkUser"] = Session.getPKUser()
        params["ticketID"] = "0"
        val body =
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(params))
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, MineApi::class.java)
            .exchangeCourse(body)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    DalvedorMaterialDialog.Builder(this)
                        .content("兑换成功")
                        .negativeText("取消")
                        .positiveText("去观看")
                        .onNegative { dialog ->
                            dialog.dismiss()
                            finish()
                        }
                        .onPositive { dialog ->
                            EventBus.getDefault()
                                .post(CourseVideoRefreshEvent(selectedIndex, courseId))
                            finish()
                        }.build().show()
                } else {
                    ToastUtils.showShortMsg(this, "兑换失败（${it.msg}）")
                }
            }
            .doOnError {
                // Errors show a toast; doFinally below still closes the loading dialog.
                it.printStackTrace()
                ToastUtils.showShortMsg(this, "兑换出错")
            }
            .doFinally {
                // Runs on success, failure and error alike, closing the dialog opened by
                // submitOrder.
                loadingDialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
