/*
 * Shows one alliance passed in as a parcelable extra: its name, manager, manifesto and notice, a
 * tap-to-call manager phone, and three counts loaded from publishStatistics. The companion
 * startActivity puts the extra under the key that initView reads, so the two must keep the same
 * key. The counts are written into the views only when the response reports success; otherwise the
 * response message and code go to showMsg.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.Presentation.R

class AllianceDetailActivity:BaseLoadingActivity(){
    companion object {
        fun startActivity(context: Context, alliance: AllianceUser){
            Intent(context,AllianceDetailActivity::class.java).also {
                it.putExtra("alliance",alliance)
                context.startActivity(it)
            }
        }
    }
    private lateinit var alliance: AllianceUser
    override fun getLayoutId(): Int =R.layout.activity_alliance_detail

    override fun initView() {
        // The !! fails fast when the activity is started without the extra, for example directly
        // rather than through startActivity.
        alliance = intent.getParcelableExtra("alliance")!!
        // The title bar menu opens a fixed document address in the web activity, independent of
        // the alliance shown.
        findViewById<TitleBar>(R.id.iv_question).setOnMenuClickListener {
            Launcher.enterX5WebActivity("https://files.example/pdfjs/web/viewer.html?file=https://files.example/groupb/M00/75/99/document.pdf")
        }
        findViewById<TextView>(R.id.mediatorLeagueName).text = alliance.leagueDetail.mediatorLeagueName
        findViewById<TextView>(R.id.manager_name).text = alliance.leagueDetail.managerName
        findViewById<TextView>(R.id.leagueManifesto).text = alliance.leagueDetail.leagueManifesto
        findViewById<TextView>(R.id.leagueNotice).text = alliance.leagueDetail.leagueNotice
        findViewById<TextView>(R.id.cellphone).setOnClickListener {
            PhoneUtil.callPhone(this,alliance.leagueDetail.managerCellphone)
        }
        val allianceSecond = findViewById<TextView>(R.id.alliance_second)
        val allianceRent = findViewById<TextView>(R.id.alliance_rent)
        val allianceTopic = findViewById<TextView>(R.id.alliance_topic)

        // AllianceApi requests go to the host in Constants.WEB_API_SERVER.
        val apiMenu = ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, AllianceApi::class.java)
        apiMenu.publishStatistics(alliance.leagueDetail.pkMediatorLeague)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { bean->
                    if (bean.isOk){
                        // A successful response with null data leaves the three counts at whatever
                        // the layout shows by default.
                        bean.data?.let {
                            allianceSecond.text = it.secondTotalCount.toString()
                            allianceRent.text = it.rentTotalCount.toString()
                            allianceTopic.text = it.topicTotalCount.toString()
                        }
                    }else{
                        // On failure the server message and code are passed to showMsg, and the
                        // counts are left untouched.
                        showMsg(bean.msg,bean.code)
                    }
                }.subscribe(RxKtSchedulers.getObservable())
    }
}
