/*
 * Shows the VIP membership screen: a header card styled from the stored VIP account, and a list of
 * card tickets with fixed service entries placed in front of them. initView sets up the layout and
 * the permission-gated entries, then asks the view model for ticket status. The
 * getCardTicketLiveData observer in createObserver sorts that result and hands it to the adapter.
 * A successful claim through receiveTicketLiveData starts the same fetch again, so the list
 * refreshes. initEvent sends item and button clicks to other screens, a ticket claim or a
 * no-permission dialog.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityVipCenterBinding
import com.dalvedor.module.biz.mine.vip.adapter.VipTicketAdapter
import com.dalvedor.module.biz.mine.vip.model.TicketComparator
import com.dalvedor.module.biz.mine.vip.vm.VipCenterViewModel
import com.dalvedor.module.sdk.domain.model.VipCenterTicketModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams
import java.util.Collections

class VipCenterActivity : BaseVmVbActivity<VipCenterViewModel, ActivityVipCenterBinding>() {

    /**
     * Level, value and certify status are passed on to the growth screen and the experience bar;
     * vipLevel also decides which fixed entries are put in front of the ticket list.
     */
    @BundleParams(value ="certifyStatus")
    private var certifyStatus:Int = 0
    @BundleParams(value ="vipLevel")
    private var vipLevel:Int = 0
    @BundleParams(value ="vipValue")
    private var vipValue:Int = 0
    /**
     * Shown only by vipExpValueBar, together with vipValue and vipLevel.
     */
    @BundleParams(value ="vipName")
    private val vipName:String = ""

    /**
     * One adapter instance is shared: initView attaches it, the ticket observer replaces its data,
     * and the click listener reads items from it by position.
     */
    private val adapter = VipTicketAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.apply {
            // Lets content draw under a transparent status bar; the top padding on rlBar below
            // pushes the bar down by the status bar height so its buttons are not covered.
            window.decorView.systemUiVisibility=View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = 0
            rlBar.setPadding(0, com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil.getStatusBarHeight(this@VipCenterActivity), 0,0)

            //卡片高度为宽度的一半
            cardView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Removes itself first so the height is set only once; otherwise each layoutParams
                // change would cause another layout pass and call this again. Example: a width of
                // 1000px gives a height of 500px. The cast assumes cardView sits in a
                // LinearLayout.
                override fun onGlobalLayout() {
                    cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val lp = cardView.layoutParams as LinearLayout.LayoutParams
                    lp.height = cardView.width / 2
                    cardView.layoutParams = lp
                }
            })

            //vip基础信息
            SharePrefManager.getVipAccount()?.apply {
                //vip类型
                when (vipStatus) {
                    -1 -> {
                        // A vipStatus of -1 gets the standard style 1 and 0 gets the trial style
                        // 0. A status of 1 gets style 2 only when vipType is 2, otherwise style 1.
                        // Any other status leaves the card as laid out.
                        setVipType(1)
                    }
                    0 -> {
                        setVipType(0)
                    }
                    1 -> {
                        if (vipType == 2) setVipType(2) else setVipType(1)
                    }
                    else -> {}
                }

                //到期时间
                tvVipEndTime.text = "到期时间：${vipEndTime.substring(0, 10)}"

                //等级图标
                ivVipLevel.setImageResource(resources.getIdentifier("icon_vip_level_$vipRank", "drawable", packageName))
            }

            // Attached while still empty; items arrive later through the getCardTicketLiveData
            // observer.
            rvTicket.adapter = adapter

            // The upgrade button needs ManageCompanyArchitect permission, and the contract entry
            // is shown only to a system admin.
            var hasticketPermission = DalvedorPermission.hasPermission(PermissionType.ManageCompanyArchitect, Session.getPKUser())
            if (hasticketPermission) tvVipAscend.visibility = View.VISIBLE else tvVipAscend.visibility = View.GONE
            if (Session.getIsLoggedAsSysAdmin()) llContract.visibility = View.VISIBLE else llContract.visibility = View.GONE

            vipExpValueBar.initVipStatus(vipValue, vipLevel, vipName)

            // The result comes back through getCardTicketLiveData, which is observed in
            // createObserver.
            mViewModel.getCardTicketGetStatus()
        }
    }

    override fun createObserver() {
        mViewModel.getCardTicketLiveData.observe(this) { it ->
            it.apply {
                val list: MutableList<VipCenterTicketModel> = mutableListOf()
                // Sorts the received list itself in place, then copies it, so the inserts below
                // change only the new list.
                Collections.sort(this, TicketComparator())
                list.addAll(this)

                // Each add at index 0 puts the entry at the head, so an entry added later ends up
                // in front of one added earlier.
                if (vipLevel < 4) list.add(0, VipCenterTicketModel(-1, "梵讯课堂", "", 0))

                // Example: level 1 gives [梵讯课堂, tickets…]; level 2 or 3 gives [专属顾问, 梵讯课堂,
                // tickets…]; level 4 or higher gives [高级顾问, tickets…].
                if (vipLevel > 1) {
                    val title = if (vipLevel > 3) "高级顾问" else "专属顾问"
                    list.add(0, VipCenterTicketModel(-1, title, "", 0))
                }

                adapter.setNewData(list)
            }
        }


        // Fetches ticket status again whatever the claim result was, so the item statuses shown on
        // screen are refreshed.
        mViewModel.receiveTicketLiveData.observe(this) { success ->
            mViewModel.getCardTicketGetStatus()
        }
    }

    override fun initEvent() {


        // Items are matched by title before status, so the fixed entries never reach the claim
        // branch. A real ticket with one of those titles would be routed the same way as a fixed
        // entry.
        adapter.setOnItemShakeLessClickListener { _, position ->
            val ticketModel = adapter.data[position] as VipCenterTicketModel
            when(ticketModel.title){
                "专属顾问","高级顾问"-> LauncherNew.enterVipService()
                "梵讯课堂"-> LauncherNew.enterVipWeb("梵讯课堂介绍", Session.SyncServer  +"/page/DalvedorUniversityIntroduction.html")
                else ->{
                    //前往领取
                    if (ticketModel.status == 0) {
                        //领券
                        if (DalvedorPermission.hasPermission(PermissionType.AllotTicket, Session.getPKUser())) {
                            mViewModel.receiveTicket(ticketModel.companyCardTicketID)
                        } else {
                            // A dialog with only a positive button: the negative one is hidden
                            // below, and the positive one just dismisses the dialog.
                            AlertDialogFragment.newInstance(null, "对不起，您无权限领取，请联系系统管理员领取!", object : AlertDialogFragment.OnButtonClickListener {
                                override fun onNegativeClick(dialog: AlertDialogFragment) {}
                                override fun onPositiveClick(dialog: AlertDialogFragment) {
                                    dialog.dismiss()
                                }
                            }).apply {
                                setNegativeVisibility(false)
                            }.show(supportFragmentManager, "simple_alert_dialog")
                        }

                    } else {
                        if (DalvedorPermission.hasPermission(PermissionType.AllotTicket, Session.getPKUser())) {
                            LauncherNew.enterVipCoupon(ticketModel.companyCardTicketID)
                        } else {
                            AlertDialogFragment.newInstance(null, "对不起，您无权限查看!", object : AlertDialogFragment.OnButtonClickListener {
                                override fun onNegativeClick(dialog: AlertDialogFragment) {}
                                override fun onPositiveClick(dialog: AlertDialogFragment) {
                                    dialog.dismiss()
                                }
                            }).apply {
                                setNegativeVisibility(false)
                            }.show(supportFragmentManager, "simple_alert_dialog")
                        }
                    }
                }

            }
        }


        mViewBind.apply {
            //关闭
            ivBarBack.setOnShakeLessClickListener {
                // Closes the screen as if the system back key had been pressed.
                this@VipCenterActivity.onBackPressed()
            }

            //等级规则
            tvBarRule.setOnShakeLessClickListener {
                // Opens the same growth screen, with the same arguments, that the llVipLevel click
                // also opens.
                LauncherNew.enterVipGrowth(vipLevel,vipValue,certifyStatus)
            }
            tvVipAscend.setOnShakeLessClickListener {
                Launcher.enterPrepayActivity()
            }
            // Shared by the card and contract web pages; the member-rights page passes false
            // instead.
            val isHideMenu = true
            //我的卡券
            llMyCard.setOnShakeLessClickListener {
                // Permission is read on each click and put into the page URL as hasPermission,
                // together with the company, user and city code from Session.
                var hasVoucherPermiss = DalvedorPermission.hasPermission(PermissionType.AllotTicket, Session.getPKUser())
                val bundle = Bundle().apply {
                    putString("msg", Session.SyncServer + "/mobileweb/#/Coupons?pkCompany=${Session.getPKCompany()}&pkUser=${Session.getPKUser()}&hasPermission=${hasVoucherPermiss}&cityCode=${Session.getCityCode()}")
                    putBoolean("isHideMenu", isHideMenu)
                }
                Launcher.enterX5WebActivityWithBundle(bundle)
            }
            //我的合同
            llContract.setOnShakeLessClickListener {
                val bundle = Bundle().apply {
                    // Only the company key goes into the contract page URL. This entry can be
                    // clicked only when initView made it visible for a system admin.
                    putString("msg", Session.SyncServer + "/mobileweb/#/ElectronicContract?pkCompany=${Session.getPKCompany()}")
                    putBoolean("isHideMenu", isHideMenu)
                }
                Launcher.enterX5WebActivityWithBundle(bundle)
            }
            llVipLevel.setOnShakeLessClickListener {
                LauncherNew.enterVipGrowth(vipLevel,vipValue,certifyStatus)
            }
            tvVipRight.setOnShakeLessClickListener {
                val bundle = Bundle().apply {
                    putString("msg", Session.SyncServer + "/mobileweb/#/memberRight")
                    putInt("memberRight", 10)
                    putBoolean("isHideMenu", false)
                }
                Launcher.enterX5WebActivityWithBundle(bundle)
            }


        }
    }

    /**
     * Styles the header for type 0 (trial), 1 (standard) or 2 (popularize). Each type sets the
     * background, the medal, the name text, and one color used for the name, the end time, the
     * upgrade text and its border. Any other value changes nothing.
     */
    private fun setVipType(type: Int) {
        when (type) {
            0 -> {
                mViewBind.ivVipBg.setImageResource(R.drawable.icon_vip_try_bg)
                mViewBind.ivVipMedal.setImageResource(R.drawable.icon_vip_try_medal)

                mViewBind.tvVipName.text = "试用版会员"
                mViewBind.tvVipName.setTextColor(ContextCompat.getColor(this, R.color.color_5e676e))
                mViewBind.tvVipEndTime.setTextColor(ContextCompat.getColor(this, R.color.color_5e676e))

                mViewBind.tvVipAscend.setTextColor(ContextCompat.getColor(this, R.color.color_5e676e))
                mViewBind.tvVipAscend.buildShape().setStroke(ContextCompat.getColor(this, R.color.color_5e676e))
            }
            1 -> {
                mViewBind.ivVipBg.setImageResource(R.drawable.icon_vip_standard_bg)
                mViewBind.ivVipMedal.setImageResource(R.drawable.icon_vip_standard_medal)

                mViewBind.tvVipName.text = "标准版会员"
                mViewBind.tvVipName.setTextColor(ContextCompat.getColor(this, R.color.color_a1611f))
                mViewBind.tvVipEndTime.setTextColor(ContextCompat.getColor(this, R.color.color_a1611f))

                mViewBind.tvVipAscend.setTextColor(ContextCompat.getColor(this, R.color.color_a1611f))
                mViewBind.tvVipAscend.buildShape().setStroke(ContextCompat.getColor(this, R.color.color_a1611f))
            }
            2 -> {
                mViewBind.ivVipBg.setImageResource(R.drawable.icon_vip_popularize_bg)
                mViewBind.ivVipMedal.setImageResource(R.drawable.icon_vip_popularize_medal)

                mViewBind.tvVipName.text = "普及版会员"
                mViewBind.tvVipName.setTextColor(ContextCompat.getColor(this, R.color.color_ba7c3b))
                mViewBind.tvVipEndTime.setTextColor(ContextCompat.getColor(this, R.color.color_ba7c3b))

                mViewBind.tvVipAscend.setTextColor(ContextCompat.getColor(this, R.color.color_ba7c3b))
                mViewBind.tvVipAscend.buildShape().setStroke(ContextCompat.getColor(this, R.color.color_ba7c3b))
            }
        }
    }

}
