/*
 * Shows a read-only list of follow-up records that arrive through the launching intent, with a
 * title chosen by the entry type. initView reads both extras and sets the title. If there are
 * records, it binds them to the adapter and opens a record's approval detail on tap. Otherwise it
 * hides the list and shows the empty view.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalFollowAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

class ApprovalFollowUpActivity : BaseLoadingActivity(){
    override fun getLayoutId(): Int {
        return R.layout.module_mine_approval_follow_up_layout
    }
    var enterType:Int = 0
    private var followDatas:ArrayList<ApprovalDetailEntry> = arrayListOf<ApprovalDetailEntry>()
    private val approvalFollowAdapter = ApprovalFollowAdapter()
    override fun initView() {
        enterType = intent.getIntExtra("type",0)
        // The !! throws when the "follow" extra is absent, so opening the screen without it
        // crashes here.
        followDatas = intent.getParcelableArrayListExtra<ApprovalDetailEntry>("follow")!!
        findViewById<RecyclerView>(R.id.follow_up_recycle).layoutManager = LinearLayoutManager(this)
        // Type 8 selects the first title. Every other value selects the second, including the
        // default 0 when the extra is missing.
        if (enterType == 8) {
            findViewById<TitleBar>(R.id.follow_up_title).setTitleText("抢盘记录")
        }else{
            findViewById<TitleBar>(R.id.follow_up_title).setTitleText("抢客记录")
        }
        if (followDatas.size >0){
            findViewById<RecyclerView>(R.id.follow_up_recycle).visibility = View.VISIBLE
            findViewById<View>(R.id.no_follow).visibility = View.GONE
            approvalFollowAdapter.setNewData(followDatas);
            findViewById<RecyclerView>(R.id.follow_up_recycle).adapter = approvalFollowAdapter
            approvalFollowAdapter.notifyDataSetChanged()
            // The tapped record is read from the adapter's own data, and an empty string is passed
            // as the second argument.
            approvalFollowAdapter.setOnItemClickListener { _, _, position ->
                Launcher.enterApprovalDetail(approvalFollowAdapter.data[position].approvalID,"")
            }
        }else{
            findViewById<RecyclerView>(R.id.follow_up_recycle).visibility = View.GONE
            findViewById<View>(R.id.no_follow).visibility = View.VISIBLE
        }

    }
}
