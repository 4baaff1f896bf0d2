/*
 * Lets a user report an error in a community's data by picking an error category from a chooser
 * screen, typing a suggestion, and submitting both with the community's keys and names.
 * enterActivity packs the community key and the community, block and district names as extras. The
 * clicks in initEvent validate the input, resolve the district and block keys from the local
 * database and hand a CommunityErrorReq to the view model. The chosen category comes back through
 * onActivityResult into selectName, and the view model's suggestLiveData decides whether the
 * screen closes or stays open for a retry.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ActivityCommunityErrorBinding
import com.dalvedor.module.biz.house.housedetail.viewmodel.CommunityErrorViewModel
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BlocksEntityDao
import com.dalvedor.module.sdk.domain.entity.DistrictsEntityDao
import com.dalvedor.module.sdk.domain.model.house.req.CommunityErrorReq
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class CommunityErrorActivity : BaseVmVbActivity<CommunityErrorViewModel, ActivityCommunityErrorBinding>() {


    /**
     * The annotation key matches the extra name written in enterActivity; the same pairing holds
     * for the three fields below.
     */
    @BundleParams("pkCommunity")
    private val pkCommunity: String = ""

    @BundleParams("community")
    private val community: String = ""

    @BundleParams("block")
    private val block: String = ""

    @BundleParams("district")
    private val district: String = ""

    /**
     * Empty means no category has been picked yet; the confirm click refuses to submit until
     * onActivityResult fills it.
     */
    private var selectName = ""


    companion object {
        fun enterActivity(
            activity: Activity,
            pkCommunity: String,
            community: String,
            block: String,
            district: String
        ) {
            val intent = Intent(activity, CommunityErrorActivity::class.java)
            intent.putExtra("pkCommunity", pkCommunity)
            intent.putExtra("community", community)
            intent.putExtra("block", block)
            intent.putExtra("district", district)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createObserver() {
        // A true result closes the screen after a toast; false keeps it open with the typed text
        // so the user can submit again.
        mViewModel.suggestLiveData.observe(this) { isSuccess ->
            if (isSuccess) {
                "提交成功，我们会尽快确认，谢谢".toast()
                finish()
            } else {
                "提交失败，请重试".toast()
            }
        }
    }

    override fun initEvent() {
        mViewBind.llError.setOnShakeLessClickListener {
            //列表赋值显示
            val list = DataCache.getInstance().getHouseDetailCol()
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("错误信息")
            builder.setShowSure(true)
            builder.setInitSelect(true)
            builder.setSource(list)
            builder.setSelectedValue(selectName)
            // Request code 1 is not checked in onActivityResult, which reads any returned data.
            ChooseListItemActivity.startToChoose(this@CommunityErrorActivity, builder, 1)
        }

        mViewBind.tvConfirm.setOnShakeLessClickListener {
            //内容
            val content: String = findViewById<EditText>(R.id.etInfo).text.toString().trim()
            // The check runs on the trimmed text, so "ab c " counts as 4 characters and passes,
            // while "   abc" counts as 3 and is rejected.
            if (content.length < 4) {
                "请输入至少4个字符的修改建议".toast()
                return@setOnShakeLessClickListener
            }
            // Inputs are checked before the database lookups below, so nothing is queried until
            // both the text and the category are valid.
            if (selectName.isEmpty()) {
                "请选择错误信息".toast()
                return@setOnShakeLessClickListener
            }

            // This takes the first district row with a matching name. If there is no match,
            // a message is shown and nothing is sent.
            val pkDistrict =
                SQLiteManager.daoSession
                    .districtsEntityDao.queryBuilder()
                    .where(DistrictsEntityDao.Properties.District.eq(district))
                    .list().firstOrNull()?.let { it.PKDistrict.toString() }
            // Same lookup by block name. An unknown block stops the submit before the request is sent.
            val pkBlock =
                SQLiteManager.daoSession
                    .blocksEntityDao.queryBuilder()
                    .where(BlocksEntityDao.Properties.Block.eq(block))
                    .list().firstOrNull()?.let { it.PKBlock.toString() }
            if (pkDistrict == null || pkBlock == null) {
                "区域信息暂不可用，请稍后重试".toast()
                return@setOnShakeLessClickListener
            }
            val req = CommunityErrorReq(
                pkCommunity,
                Session.getPKUser(),
                DateUtils.getTimeNow(),
                Session.getPKCity(),
                pkDistrict,
                pkBlock,
                community,
                block,
                district,
                1,
                selectName,
                content
            )
            mViewModel.submitCommunitySuggestion(req)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // Any non-null result data overwrites the choice regardless of the request or result
            // code; data without a Name extra clears it back to empty, which blocks the next
            // submit.
            selectName = it.getStringExtra("Name") ?: ""
            mViewBind.tvError.text = selectName
        }
    }
}
