/*
 * Queues toasts and shows them one at a time. show and showView build a configuration from a
 * default or supplied style, addMessageList places it in toastList, and showToast shows the head
 * of the queue when isCanShow allows. The private show builds a CurrToast, removes the entry from
 * the queue and posts a delayed SHOW_NEXT message, so mHandler calls showToast again for the next
 * entry. init must run first, because these paths read the lateinit fields application, bean and
 * register.
 */
package com.dalvedor.module_common.utils.toast

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import java.util.LinkedList

object ToastUtils {

    /**
     * Minimum gap between the start times of two toasts when the one on screen is not an emphasis
     * toast; init overwrites it.
     */
    private var showInterval = 500L//进行新的吐司显示,距离上次的间隔,可灵活配置时间

    private lateinit var application: Application
    private lateinit var bean: ToastBean
    private lateinit var register: AppManager
    private var currToast: CurrToast? = null//当前显示的吐司
    private lateinit var toastStyleConfigurationBean: ToastStyleConfigurationBean//应用内切换的Toast
    /**
     * Entries leave from the head; emphasis entries are placed ahead of every non-emphasis entry.
     */
    private val toastList = LinkedList<ToastStyleConfigurationBean>()//吐司队列,执行先进先出
    private const val SHOW_NEXT = 2
    /**
     * Each delayed SHOW_NEXT message re-enters showToast on the main looper, which keeps the queue
     * draining after the first call.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SHOW_NEXT -> showToast()
            }
        }
    }

    /**
     * 初始化工具类
     *
     * @param application
     * @param bean            default style 参数设置
     * @param showInterval    两个吐司开始显示之间的最小间隔
     */
    @JvmOverloads
    @JvmStatic
    fun init(
        application: Application,
        bean: ToastBean? = ToastBean(),
        showInterval: Long = 500,
    ) {
        this.application = application
        // A null bean falls back to a fresh ToastBean, which also becomes the default style for
        // showView.
        this.bean = bean ?: ToastBean()
        this.toastStyleConfigurationBean = this.bean
        this.showInterval = showInterval
        //为了避免出现应用在后台显示的时候崩溃,添加前后台状态监听,后台时toast提示不显示
        this.register = AppManager.register(application)
    }


    /**
     * 使用默认的配置显示
     *
     * @param msg
     */
    @JvmOverloads
    @JvmStatic
    fun show(
        msg: String?,
        isLong: Boolean = bean.isShowLong,
        isEmphasis: Boolean = false,
        toastBean: ToastBean? = null
    ) {
        // Null or empty messages are ignored and never queued.
        if (!msg.isNullOrEmpty()) {
            //为了避免出现应用在后台显示的时候崩溃
            if (register.isBackground) return
            (toastBean ?: bean).toClone().apply {
                this.isShowLong = isLong
                this.msg = msg
                this.isEmphasis = isEmphasis
                //添加到集合,如果是紧急消息,添加到队列的第一个
                this@ToastUtils.addMessageList(this)
                //开始显示
                showToast()
            }
        }
    }

    private fun addMessageList(it: ToastStyleConfigurationBean) {
        //添加到集合,如果是紧急消息,需要添加到队列的最前面的紧急消息的队列的的后面,否则,直接添加到队列的尾部
        if (it.isEmphasis) {
            //紧急消息
            var currIndex = toastList.indexOfFirst { item -> !item.isEmphasis }
            // Example: with queue [E1, N1, N2], a new E2 gets index 1, giving [E1, E2, N1, N2].
            // Emphasis entries keep their own order, and they go in front of non-emphasis entries.
            if (currIndex >= 0) {
                //存在非紧急消息,将当前消息插入
                toastList.add(currIndex, it) //添加位置
            } else {
                //不存在非紧急消息,全是新紧急消息,那就放到队列的最后
                toastList.add(it)
            }
        } else {
            //非紧急消息,添加到队列的最后即可,
            toastList.add(it)
        }
    }

    //展示View
    @JvmOverloads
    @JvmStatic
    fun showView(
        view: View,
        layoutParams: ViewGroup.LayoutParams,
        isLong: Boolean = false,
        isEmphasis: Boolean = false,
        currentToastStyleConfigurationBean: ToastStyleConfigurationBean? = null,
    ) {
        (currentToastStyleConfigurationBean ?: this.toastStyleConfigurationBean).toClone()
            .apply {
                this.isShowLong = isLong
                view.layoutParams = layoutParams
                this.view = view
                this.isEmphasis = isEmphasis
                //添加到集合,如果是紧急消息,添加到队列的第一个
                this@ToastUtils.addMessageList(this)
                //开始显示
                showToast()
            }

    }

    //从队列中获取数据进行显示
    private fun showToast() {
        if (toastList.isNotEmpty()) {
            // When this returns false, either a SHOW_NEXT is already pending or isCanShow has just
            // scheduled one, so the head entry stays queued until then.
            if (isCanShow()) {
                //获取非空下标为0的数据
                toastList.first().apply {
                    this@ToastUtils.show(this, this.msg)
                }
            }
        } else {
            //如果显示队列已经为空,并且当前没有新的需求重新初始化,就可以清空当前的显示吐司
            if (toastList.isNullOrEmpty() && !mHandler.hasMessages(SHOW_NEXT)) {
                currToast = null
            }
        }
    }

    //显示Toast
    private fun show(bean: ToastStyleConfigurationBean, msg: String) {
        val toast = CurrToast(application, bean.view)
        // Image and text are applied only to ToastBean configurations; view-based ones keep their
        // own view.
        if (bean is ToastBean) {
            //设置img,img位置,跟文字位置
            bean.let {
                toast.setImg(it.img, it.imgWidth, it.imgHeight, it.imgDirection)
                toast.setText(msg, it.textColor, it.textSize)
            }
        }
        toast.setBackground(bean.background)
        toast.setDuration(bean.isShowLong)
        toast.setGravity(bean.gravity, bean.xOffset, bean.yOffset)
        toast.setMargin(bean.horizontalMargin, bean.verticalMargin)
        toast.isEmphasis = bean.isEmphasis
        toast.show(bean.isShowLong)
        //展示完成将数据从队列中移除
        toastList.remove(bean)
        // The delay before the next SHOW_NEXT depends on isEmphasis, not on isShowLong.
        mHandler.sendEmptyMessageDelayed(SHOW_NEXT, toast.run {
            if (isEmphasis) ShowTime.SHOW_LONG else ShowTime.SHOW_SHORT
        }.time)
        // The previous toast is cancelled only after the new one has been shown.
        this.currToast?.cancel()
        //将当前的工具展示对象赋值
        this.currToast = toast
    }

    //当前是否可以展示
    private fun isCanShow(): Boolean {
        // Example: with showInterval 500, showTime 1000 and now 1200, a non-emphasis toast blocks,
        // and SHOW_NEXT is rescheduled 1000 + 500 - 1200 = 300 ms later.
        currToast?.apply {
            val currTime = System.currentTimeMillis()
            //当前时间大于吐司的结束时间
            if (currTime >= this.cancelTime) return true
            //1.当前时间小于吐司的结束时间
            //2.当前吐司为紧急吐司,需等待其显示结束
            if (this.isEmphasis.not()) {
                //3.当前时间减去吐司展示的时间小于显示间隔的时间,重新开始排序
                if (currTime - this.showTime < showInterval) {
                    // Removing any pending SHOW_NEXT first leaves only one retry queued.
                    mHandler.removeMessages(SHOW_NEXT)
                    mHandler.sendEmptyMessageDelayed(
                        SHOW_NEXT,
                        this.showTime + showInterval - currTime
                    )
                    return false
                }
                // The interval has passed, so a non-emphasis toast may be replaced before its
                // cancelTime.
                return true
            }
            // An emphasis toast that is still on screen is never replaced early; the SHOW_NEXT
            // posted when it was shown drives the next attempt.
            return false
        }
        //当前无Toast显示
        return true
    }
}
