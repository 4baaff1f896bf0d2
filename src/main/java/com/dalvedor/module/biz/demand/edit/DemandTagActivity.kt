/*
 * Shows the demand tags stored for the current company as a checkable list. Tags whose IDs arrive
 * in the launching intent start checked. Tapping a row flips its check state. The title-bar menu
 * returns the checked IDs under the same extra key, then closes the screen.
 */
package com.dalvedor.module.biz.demand.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.dalvedor.module.biz.demand.databinding.ActivityDemandTagBinding
import com.dalvedor.module.biz.demand.edit.adapter.DemandTagAdapter
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DemandTagsEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener

class DemandTagActivity : BaseVmVbActivity<BaseViewModel, ActivityDemandTagBinding>() {

    companion object {
        /**
         * Callers receive the result in onActivityResult under this requestCode, with the checked
         * IDs under the key pkDemandTags.
         */
        fun instance(context: Activity, pkDemandTags: ArrayList<String>, requestCode: Int) {
            val intent = Intent(context, DemandTagActivity::class.java)
            intent.putStringArrayListExtra("pkDemandTags", pkDemandTags);
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val adapter = DemandTagAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        val pkDemandTags = intent.getStringArrayListExtra("pkDemandTags") ?: arrayListOf()
        // Reads tags from the local database filtered by Session.getPKCompany(), ascending by
        // SortValue, so the list order comes from the database rather than the passed IDs.
        val list = SQLiteManager.daoSession
            .queryRaw<DemandTagsEntity, Any>(
                DemandTagsEntity::class.java,
                "WHERE PKCompany = ? ORDER BY SortValue ASC",
                Session.getPKCompany().toString()
            ).apply {
                forEach { data ->
                    // IDs with no matching tag are ignored; a tag not passed starts unchecked.
                    data.checked = data.pkDemandTag in pkDemandTags
                }
            }
        mViewBind.rvList.adapter = adapter
        adapter.setNewData(list)
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            // The returned IDs follow list order; for example, tags passed as [B, A] with A sorted
            // first come back as [A, B].
            val pkDemandTags = ArrayList(adapter.data.filter { it.checked }.map { it.pkDemandTag })
            val intent = Intent().also { it.putExtra("pkDemandTags", pkDemandTags) }
            // The result code is 1 rather than Activity.RESULT_OK, so callers must test for 1.
            setResult(1, intent)
            finish()
        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            adapter.data[position].apply { checked = !checked }
            // Redraws the whole list after each toggle, not just the tapped row.
            adapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {}
}
