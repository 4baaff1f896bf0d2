/*
 * Shows whether the user's Douyin account is bound and, once it is, loads and shows its promotion
 * counts. When the view is set up, it asks DouyinTokenManager to refresh the stored token. Status
 * 0 leads to authSuccess, and any other status shows the unbound text. The rebind button starts
 * authorization with type 0, and the AuthEvent that comes back on the main thread trades the code
 * for a token and then also calls authSuccess. authSuccess reads openId, accessToken and nickname
 * from DouyinTokenManager, so it is only reached after one of those callbacks has filled them.
 */
package com.dalvedor.module.biz.house.douyin

import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.oauth.DouYinEntryActivity
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.trello.rxlifecycle3.LifecycleProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:    抖音推广
 */
class DouyinPopularizeFragment : BaseLoadingFragment() {
    private lateinit var tvDouyinNickname: TextView
    private lateinit var tvWatched: TextView
    private lateinit var tvComment: TextView
    private lateinit var tvShare: TextView
    private lateinit var tvDownload: TextView
    private lateinit var tvDig: TextView
    private lateinit var tvForward: TextView
    private lateinit var tvRebind: TextView

    override fun getLayoutId(): Int = R.layout.module_house_activity_douyin_popularize

    override fun initView() {
        // Each lookup needs the fragment's root view to exist when initView runs, because view!!
        // throws otherwise.
        tvDouyinNickname = view!!.findViewById(R.id.tv_douyin_bind)
        tvWatched = view!!.findViewById(R.id.tv_douyin_watched)
        tvComment = view!!.findViewById(R.id.tv_douyin_comment)
        tvShare = view!!.findViewById(R.id.tv_douyin_share)
        tvDownload = view!!.findViewById(R.id.tv_douyin_download)
        tvDig = view!!.findViewById(R.id.tv_douyin_dig)
        tvForward = view!!.findViewById(R.id.tv_douyin_forward)
        tvRebind = view!!.findViewById(R.id.tv_douyin_rebind)
        //  1:没有绑定 2:token无效
        DouyinTokenManager.refreshDouyinToken(Session.getPKUser()) {
            // Status 0 means openId and accessToken both came back non-empty; statuses 1 and 2
            // both lead to the unbound state.
            if (it == 0) {
                authSuccess()
            } else {
                tvDouyinNickname.setText("抖音未绑定")
                tvRebind.setText("绑定")
            }
        }

        tvRebind.setOnClickListener {
            TrackUtil.add(23)
            // The 0 is the auth type that onEvent checks for, so AuthEvents carrying any other
            // type are ignored by this screen.
            DouYinEntryActivity.auth(requireActivity(), 0)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(authEvent: AuthEvent) {
        if (authEvent.authType == 0 && !TextUtils.isEmpty(authEvent.authCode)) {
            // On false, from an empty token or a failed request, nothing on screen changes and the
            // unbound text stays.
            DouyinTokenManager.getDouyinAccessToken(Session.getPKUser(), authEvent.authCode) {
                if (it) {
                    Toast.makeText(requireActivity(), "绑定成功", Toast.LENGTH_SHORT).show()
                    authSuccess()
                }
            }
        }
    }

    private fun authSuccess() {
        tvDouyinNickname.setText("抖音已绑定：${DouyinTokenManager.nickname}")
        tvRebind.setText("重新绑定")
        // The dialog stays visible until the request finishes or fails, because doOnTerminate
        // dismisses it in both cases.
        val dialog = DalvedorLoadingDialog.create(mActivity as ComponentActivity)
        dialog.show()
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, DalvedorDouyinApi::class.java)
            .popularizeData(Session.getPKUser(), DouyinTokenManager.openId, DouyinTokenManager.accessToken)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<*>))
            .doOnNext {
                // A response with null data leaves the six counters showing whatever they showed
                // before.
                it.data?.let {
                    tvWatched.setText(it.watched.toString())
                    tvComment.setText(it.comment.toString())
                    tvShare.setText(it.share.toString())
                    tvDownload.setText(it.download.toString())
                    tvDig.setText(it.dig.toString())
                    tvForward.setText(it.forward.toString())
                }
            }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable<NetBean<PopularizeDataResponse>>())
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

}
