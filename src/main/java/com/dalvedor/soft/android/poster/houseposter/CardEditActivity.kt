/*
 * Edits the user's card: it fills the fields from intent extras and the session, offers six
 * backgrounds in a horizontal list, and sends each text field or the QR choice to a separate
 * editor screen. Those editors answer through EventBus, with RefreshCardMsgEvent for text and
 * RefreshCardCodeEvent for the code, and the handlers only change what is shown and held here.
 * Nothing is stored until the title-bar menu runs save, which uploads the whole setting and, on
 * success, writes it to the local database, broadcasts it and closes.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserCardSettingEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.presentation.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 编辑名片：背景、展示姓名、联系电话、对外职称和展示的二维码。保存后写到服务器和本地库，并以
 * RefreshCardBgEvent 通知名片页和“我的”页。
 */
class CardEditActivity : BaseLoadingActivity() {

    /**
     * Path of the chosen background; each background entry is compared with it to mark the
     * selected one.
     */
    private var bgPath = ""
    /**
     * Only passed on to the code picker and into the saved setting; this screen never shows the
     * picture.
     */
    private var wechatQRCodePath = ""
    /**
     * 0 shows no code; 1–8 pick a code source as in MyCardActivity.showTextVisible.
     */
    private var showQRCodeType = 0
    private val bgAdapter = CardBgSelectorAdapter()

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_edit_card_mine

    override fun initView() {
        // An empty or absent extra falls back to the first background, so the first tile starts
        // selected. A non-empty path that matches none of the six leaves no tile selected but is
        // still saved unchanged.
        bgPath = intent.getStringExtra("bgPath") ?: ""
        if (TextUtils.isEmpty(bgPath)) bgPath = MyCardActivity.MyBgCard1
        wechatQRCodePath = intent.getStringExtra("wechatQRCodePath") ?: ""
        showQRCodeType = intent.getIntExtra("showQRCodeType", 0)
        findViewById<TextView>(R.id.tvShowName).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tvContactPhone).text = intent.getStringExtra("cellphone")
        findViewById<TextView>(R.id.tvOuterName).text = intent.getStringExtra("outerName")
        findViewById<TextView>(R.id.tvDepartmentAddress).text = intent.getStringExtra("address")
        findViewById<TextView>(R.id.tvCompanyName).text = Session.getCompanyName()
        findViewById<TextView>(R.id.tvDepartmentName).text = Session.getDepartmentName()
        ImageUtil.loadHeadImageWithPkUser(findViewById<ImageView>(R.id.iv_head), Session.getPKUser())
        showCodeName()

        val bgList = listOf(MyCardActivity.MyBgCard1, MyCardActivity.MyBgCard2, MyCardActivity.MyBgCard3,
            MyCardActivity.MyBgCard4, MyCardActivity.MyBgCard5, MyCardActivity.MyBgCard6)
        bgAdapter.setNewData(bgList.mapIndexed { index, path -> Item(path == bgPath, index, path) })
        findViewById<RecyclerView>(R.id.list_module).apply {
            layoutManager = LinearLayoutManager(this@CardEditActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = bgAdapter
        }
    }

    override fun initEvent() {
        // Clearing every other flag keeps at most one tile selected; the whole list is redrawn
        // because two rows change at once.
        bgAdapter.setOnItemClickListener { _, _, position ->
            bgAdapter.data.forEachIndexed { index, item -> item.isSelected = index == position }
            bgPath = bgAdapter.data[position].drawableRes
            bgAdapter.notifyDataSetChanged()
        }
        // The second argument, 0, 1 or 2, comes back as RefreshCardMsgEvent.type and decides which
        // of the three fields refresh writes.
        findViewById<LinearLayout>(R.id.llShowName).setOnClickListener {
            Launcher.enterMsgEditActivity(findViewById<TextView>(R.id.tvShowName).text.toString(), 0)
        }
        findViewById<LinearLayout>(R.id.llContactPhone).setOnClickListener {
            Launcher.enterMsgEditActivity(findViewById<TextView>(R.id.tvContactPhone).text.toString(), 1)
        }
        findViewById<LinearLayout>(R.id.llOuterName).setOnClickListener {
            Launcher.enterMsgEditActivity(findViewById<TextView>(R.id.tvOuterName).text.toString(), 2)
        }
        // The editor gets the current code path and type; a choice made there lands in the
        // RefreshCardCodeEvent overload of refresh.
        findViewById<LinearLayout>(R.id.llShowCode).setOnClickListener {
            Launcher.enterCardCodeActivity(wechatQRCodePath, showQRCodeType)
        }
        findViewById<TitleBar>(R.id.titlebar_save).setOnMenuClickListener { save() }
    }

    private fun showCodeName() {
        // A type outside 0–8 has no entry and shows the index 0 name; for example type 6 shows
        // "个人微信".
        findViewById<TextView>(R.id.tvShowCode).text = CODE_NAMES.getOrElse(showQRCodeType) { CODE_NAMES[0] }
    }

    private fun save() {
        // The text fields are read from the views, so edits returned by the editors are included
        // even though no field holds them.
        val entity = UserCardSettingEntity().apply {
            pkUser = Session.getPKUser()
            showName = findViewById<TextView>(R.id.tvShowName).text.toString()
            showTel = findViewById<TextView>(R.id.tvContactPhone).text.toString()
            outTitle = findViewById<TextView>(R.id.tvOuterName).text.toString()
            wechatQRCodePath = this@CardEditActivity.wechatQRCodePath
            showQRCodeType = this@CardEditActivity.showQRCodeType
            cardBackgroundImagePath = bgPath
        }
        ApiManager.getInstance().getUserSetting()
            .UpdateUserCardSetting(entity)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                // Only a success is written locally and broadcast; a refused save keeps the screen
                // open so the user can try again.
                if (it.isOk) {
                    SQLiteManager.daoSession.userCardSettingEntityDao.insertOrReplace(entity)
                    EventBus.getDefault().post(RefreshCardBgEvent(entity.showQRCodeType, entity.outTitle, entity.showName,
                        entity.showTel, entity.cardBackgroundImagePath, entity.wechatQRCodePath))
                    finish()
                } else {
                    ToastUtils.showShortMsg(this, it.msg)
                }
            }
            .doOnError { ToastUtils.showShortMsg(this, "网络异常，请重试") }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshCardMsgEvent) {
        // Types other than 0, 1 and 2 are ignored.
        when (event.type) {
            0 -> findViewById<TextView>(R.id.tvShowName).text = event.Msg
            1 -> findViewById<TextView>(R.id.tvContactPhone).text = event.Msg
            2 -> findViewById<TextView>(R.id.tvOuterName).text = event.Msg
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshCardCodeEvent) {
        // Only the shown name changes now; the new type and path reach the server when save runs.
        showQRCodeType = event.showCodeType
        wechatQRCodePath = event.selfCodePath
        showCodeName()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Indexed by showQRCodeType.
         */
        val CODE_NAMES = arrayOf("不展示", "公司微信", "公司小程序", "公司微站", "个人微站", "个人小程序", "个人微信", "经纪人名片", "抖音")
    }
}
