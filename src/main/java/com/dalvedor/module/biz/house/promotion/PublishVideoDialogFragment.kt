/*
 * A non-cancelable dialog that shows video publishing progress for Douyin and Kwai, plus a manual
 * WeChat share. The host supplies the callbacks, then pushes each platform's status and progress
 * through updateDYProgress and updateKSProgress. Those calls restyle the buttons and record the
 * status in douyinType and kwaiType, and the click handlers read those fields to decide between
 * starting, viewing or blocking. Kwai authorization results and the Douyin completion event arrive
 * through EventBus AuthEvent. The dialog is subscribed from onViewCreated until onDestroy.
 */
package com.dalvedor.module.biz.house.promotion

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.biz.house.promotion.widget.PublishProgressBar
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.oauth.KwaiEntryHelper
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublishVideoDialogFragment(val title: String = "") : DialogFragment() {

    /**
     * Last status given to the matching update method: 0 idle, 1 publishing, 2 finished, -1
     * failed. The close button and the other platform's view action both read it.
     */
    private var kwaiType: Int = 0
    private var douyinType: Int = 0

    /**
     * Set by the host after construction. Neither these callbacks nor title are saved, so a
     * recreated instance has them null.
     */
    var onPublishDYClick: (() -> Unit)? = null
    var onPublishKClick: (() -> Unit)? = null
    var onPublishFinishClick: (() -> Unit)? = null  //发布成功后继续操作


    companion object {
        const val TAG = "publish_video_dialog"
        fun newInstance(title: String): PublishVideoDialogFragment {
            return PublishVideoDialogFragment(title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.module_house_fragment_video_publish, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) through the no-argument
        // constructor, the dialog has neither its title nor its publish callbacks, so it closes.
        if (onPublishDYClick == null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The transparent window background lets the layout's own shape show. Disabling cancel
            // means back presses and outside taps do nothing, so the close icon or the host must
            // dismiss the dialog.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here so the dialog can receive AuthEvent. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)

        requireView().apply {

            findViewById<ImageView>(R.id.mIvClose).setOnShakeLessClickListener {
                // Closing is refused while either platform is at status 1.
                if(douyinType ==1 || kwaiType ==1){
                    ToastUtils.showShortMsg(requireActivity(),"发布视频中，无法关闭")
                }else{
                    dismiss()
                }
            }

            // 抖音发布
            findViewById<TextView>(R.id.mTvPublishDouyin).setOnShakeLessClickListener {
                // Status 2 turns the button into a view action, which still waits while Kwai is at
                // 1. Statuses 0 and -1 both start or retry through onPublishDYClick.
                if(douyinType == 2){
                    if(kwaiType == 1){
                        ToastUtils.showShortMsg(requireActivity(),"有视频发布中，请稍后")
                    }else{
                        onPublishFinishClick?.invoke()
                    }
                }else{
                    onPublishDYClick?.invoke()
                }
            }

            // 快手发布
            findViewById<TextView>(R.id.mTvPublishKwai).setOnShakeLessClickListener {
                if(kwaiType == 2){
                    if(douyinType == 1){
                        ToastUtils.showShortMsg(requireActivity(),"有视频发布中，请稍后")
                    }else{
                        onPublishFinishClick?.invoke()
                    }
                }else{
                    // On the isDalvedor session path, a Kwai token is ensured before publishing.
                    // Otherwise the host callback runs at once.
                    if (Session.isDalvedor){
                        checkKwaiAuth()
                    }else{
                        onPublishKClick?.invoke()
                    }
                }
            }

            findViewById<TextView>(R.id.mTvPublishWX).setOnShakeLessClickListener {
                // A non-empty title is copied to the clipboard first. WeChat is opened either way.
                if(TextUtils.isEmpty(title)){
                    ToastUtils.showShortMsg(requireActivity(),"需要您手动发布")
                }else{
                    title.copy(requireActivity(),"标题已复制，需要您手动发布")
                }
                ToShare.systemIntoWX(requireActivity())
            }
        }
    }

    /**
     * 更新
     * status 0:发布 1 : 发布中  2 : 发布完成   -1:发布失败
     */
    fun updateDYProgress(status: Int, progress: Int) {
        // The status is stored before the views change, so the click handlers see the new state.
        // Passing variant 1 gives the progress bar its failure background only for -1.
        douyinType = status
        requireView().findViewById<PublishProgressBar>(R.id.mPbDouyin)?.setProgress(progress)
        requireView().findViewById<PublishProgressBar>(R.id.mPbDouyin)?.changeProgressBarBg(if (status == -1) 1 else 0)
        changeDYPublishText(status, progress)
    }

    /**
     * Maps a status to the button's look. Status 1 gives a transparent background and
     * theme-colored text, and 2 gives a stroked outline. Statuses 0, -1 and any other value keep
     * the solid blue background with white text. For example, status 1 with progress 42 shows
     * "42%" with the button disabled.
     */
    private fun changeDYPublishText(status: Int, progress: Int) {
        val blueCorners3 = R.drawable.shape_solid_08f_blue_corners_3
        val strokeBlueCorners2 = R.drawable.shape_solid_transparent_stroke_blue_corners_2
        val transparent = R.color.transparent
        val themeColor = R.color.theme_color
        val white = R.color.white
        var bgR = blueCorners3
        var txtR = white

        when (status) {
            1 -> {
                bgR = transparent
                txtR = themeColor
            }
            2 -> {
                bgR = strokeBlueCorners2
                txtR = themeColor
            }
        }
        requireView().findViewById<TextView>(R.id.mTvPublishDouyin)?.setBackgroundResource(bgR)
        requireView().findViewById<TextView>(R.id.mTvPublishDouyin)?.setTextColor(
            ContextCompat.getColor(
                requireActivity(), txtR
            )
        )

        requireView().findViewById<TextView>(R.id.mTvPublishDouyin)?.text = when (status) {
            1 -> "${progress}%"
            2 -> "查看"
            -1 -> "重试"
            else -> "发布"
        }

        // The button is disabled while publishing, so repeated taps cannot start a second upload.
        requireView().findViewById<TextView>(R.id.mTvPublishDouyin)?.isEnabled = status != 1
    }

    /**
     * 更新
     * status 0:发布 1 : 发布中  2 : 发布完成   -1:发布失败
     */
    fun updateKSProgress(status: Int, progress: Int) {
        // Same flow as updateDYProgress, applied to the Kwai bar and button.
        kwaiType = status
        requireView().findViewById<PublishProgressBar>(R.id.mPbKwai)?.setProgress(progress)
        requireView().findViewById<PublishProgressBar>(R.id.mPbKwai)?.changeProgressBarBg(if (status == -1) 1 else 0)
        changeKSPublishText(status, progress)
    }

    /**
     * Mirror of changeDYPublishText for the Kwai button, with the same status-to-style and
     * status-to-text mapping.
     */
    private fun changeKSPublishText(status: Int, progress: Int) {
        val blueCorners3 = R.drawable.shape_solid_08f_blue_corners_3
        val strokeBlueCorners2 = R.drawable.shape_solid_transparent_stroke_blue_corners_2
        val transparent = R.color.transparent
        val themeColor = R.color.theme_color
        val white = R.color.white
        var bgR = blueCorners3
        var txtR = white
        when (status) {
            1 -> {
                bgR = transparent
                txtR = themeColor
            }
            2 -> {
                bgR = strokeBlueCorners2
                txtR = themeColor
            }
        }
        requireView().findViewById<TextView>(R.id.mTvPublishKwai)?.setBackgroundResource(bgR)
        requireView().findViewById<TextView>(R.id.mTvPublishKwai)?.setTextColor(
            ContextCompat.getColor(
                requireActivity(), txtR
            )
        )

        requireView().findViewById<TextView>(R.id.mTvPublishKwai)?.text = when (status) {
            1 -> "${progress}%"
            2 -> "查看"
            -1 -> "重试"
            else -> "发布"
        }

        requireView().findViewById<TextView>(R.id.mTvPublishKwai)?.isEnabled = (status != 1)

    }

    /**
     * 无Token获取Token
     */
    private fun checkKwaiAuth() {
        // With no initialized token, a refresh is tried for the current user. Result 0 publishes.
        // Result 1 starts Kwai authorization with type 3, whose code comes back later as an
        // AuthEvent with authType 3. Any other result shows a network warning.
        if (!KwaiTokenManager.isInitToken()) {
            KwaiTokenManager.refreshKwaiToken(Session.getPKUser()) {
                when (it) {
                    0 -> onPublishKClick?.invoke()
                    1 -> KwaiEntryHelper.auth(requireActivity(), 3)
                    else -> ToastUtils.showWarnMsg(requireActivity(), "网络异常")
                }
            }
        } else {
            onPublishKClick?.invoke()
        }
    }

    /**
     * Delivered on the main thread, so the view updates inside the handler run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(authEvent: AuthEvent) {
        when (authEvent.authType) {
            1 -> { //抖音
                // A type-1 event marks Douyin as finished at 100, with no other check.
                updateDYProgress(2, 100)
            }
            3 -> { //快手
                // An empty code is ignored. A non-empty code is exchanged for an access token. On
                // failure the callback returns silently, and on success a toast is shown and
                // publishing continues.
                if (!TextUtils.isEmpty(authEvent.authCode)) {
                    KwaiTokenManager.getKwaiAccessToken(Session.getPKUser(), authEvent.authCode) {
                        if (!it) return@getKwaiAccessToken
                        ToastUtils.showShortMsg(requireActivity(), "绑定成功")
                        onPublishKClick?.invoke()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@PublishVideoDialogFragment, tag)
            // Committing with state loss allowed keeps a show call made after the host saved its
            // state from throwing. The dialog may then not be restored.
            commitAllowingStateLoss()
        }
    }
}
