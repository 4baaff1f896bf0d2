/*
 * Shows one tracking record passed as a serialized TrackModel extra: it logs a tracking event,
 * fills the date, type, operator and description views, and lists attached photos horizontally.
 * entryActivity is the way in, because initView reads the same "entity" key; a missing or
 * differently typed extra fails at the cast when the lazy entity is first read. Tapping a photo
 * opens the image viewer at that position.
 */
package com.dalvedor.soft.android.presentation.visit

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.utils.ChatLinkMovementMethod
import com.dalvedor.module.sdk.utils.HyperlinkUtil
import com.dalvedor.soft.android.presentation.R

/**
 * 跟踪详情页面
 *
 * 显示跟踪记录详细信息
 *
 * @constructor 创建跟踪详情页面
 */
class TrackingDetailActivity : BaseLoadingActivity() {
    /** 跟踪实体数据 */
    private val entity by lazy { intent.getSerializableExtra("entity") as TrackModel }
    /** 照片适配器 */
    private val photoAdapter by lazy { TrackingPhotoAdapter() }

    companion object {
        /**
         * 进入跟踪详情页面
         *
         * @param activity 来源Activity
         * @param entity 跟踪实体数据
         */
        fun entryActivity(
            activity: Activity,
            entity: TrackModel
        ) {
            val intent = Intent(activity, TrackingDetailActivity::class.java)
            intent.putExtra("entity", entity)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.module_app_activity_tracking_detail

    override fun initView() {
        // 埋点统计
        TrackUtil.add(451, params = mapOf("type" to entity.trackEntity.BusinessType + 1))

        findViewById<RecyclerView>(R.id.rvPhoto).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvPhoto).adapter = photoAdapter
        // With no attachments the whole photo section is hidden and the adapter is given no data.
        if (entity.trackFile.isEmpty()) {
            findViewById<LinearLayout>(R.id.llPhoto).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llPhoto).visibility = View.VISIBLE
            val list = ArrayList<String>()
            for (s in entity.trackFile) {
                // Paths already starting with http are kept as they are; others get the file
                // server base in front, so "a/b.jpg" becomes FILE_SERVER + "a/b.jpg".
                if (s.startsWith("http")) {
                    list.add(s)
                } else {
                    list.add(Constants.FILE_SERVER + s)
                }
            }
            photoAdapter.setNewData(list)
        }

        // Drops the last three characters of OperateTime, so a time ending "10:30:00" shows as
        // "10:30"; a string shorter than three characters throws.
        findViewById<TextView>(R.id.mTvDate).text =
            entity.trackEntity.OperateTime.substring(0, entity.trackEntity.OperateTime.length - 3)
        findViewById<TextView>(R.id.mTvType).text =
            DataCache.getInstance().getTrackingType(entity.trackEntity.getTrackingType())

        val user: UserModelEntity? = UserModel.queryUserModelByPkUser(entity.trackEntity.PKOperator)
        // An operator not found locally shows as an empty name.
        findViewById<TextView>(R.id.mTvPeople).text = user?.userName ?: ""
        val spannableString: SpannableString = SpannableString(entity.trackEntity.Description)
        // Highlight color 0 is transparent, so tapping a link leaves no colored background.
        findViewById<TextView>(R.id.mTvDetail).highlightColor = 0
        findViewById<TextView>(R.id.mTvDetail).text =
            HyperlinkUtil.showHyperlinkPopWin(this, spannableString)
        findViewById<TextView>(R.id.mTvDetail).movementMethod = ChatLinkMovementMethod.getInstance()

        // The viewer gets the adapter's whole list, which already holds the prefixed URLs, with
        // the tapped position as its start index.
        photoAdapter.setOnItemClickListener { _, _, position ->
            Launcher.enterImageViewActivity(
                this@TrackingDetailActivity,
                0,
                position,
                photoAdapter.data as java.util.ArrayList<String>,
                false
            )
        }

    }
}
