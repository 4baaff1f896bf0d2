/*
 * Binds each TrackModel into an item_tracking row: a grid of photo thumbnails, the operate time,
 * the operator's name, a pin badge, first/last row decorations and a description text. Rows of
 * TrackingType 107 or 108 use the virtual-call container, where permission checks decide if the
 * ivVirtualCall icon shows; other rows get a two-line description with links. The permission
 * checks and keyword highlighting read state from setPKUserOwner, setPKCollaborator and
 * setKeyword, so these should be called before rows are bound. Tapping the operator icon opens a
 * bottom dialog that calls or texts the operator.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.TopSetting
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.HyperlinkUtil
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TrackAdapter : BaseQuickAdapter<TrackModel, BaseViewHolder>(R.layout.item_tracking) {

    /**
     * Lateinit with no default; convert highlights only after setKeyword has run, because the
     * double negation on isInitialized means "is initialized".
     */
    private lateinit var searchKeyword: String
    /**
     * Created on the first icon tap and reused for every row of this adapter; the cast needs
     * mContext to be an Activity.
     */
    private val agentPhoneCallDialog: ListBottomDialog by lazy { ListBottomDialog(mContext as Activity) }
    val bottomDialog: ListBottomDialog by lazy { ListBottomDialog(mContext as Activity) }
    private val topSetting: TopSetting by lazy { CompanySettings.getInstance().topSetting }
    /**
     * User key checked by the record-listening permissions; it stays empty until setPKUserOwner is
     * called.
     */
    private var pkUserOwner: String = ""
    private var pkCollaborator: String = ""


    override fun convert(helper: BaseViewHolder, item: TrackModel) {
        helper.addOnClickListener(R.id.ivVirtualCall)


        val track = item.trackEntity
        val photoList = item.trackFile
        // A local lazy, first read on the next line, so each bind creates a new PhotoAdapter for
        // this row.
        val photoAdapter: PhotoAdapter by lazy { PhotoAdapter() }

        // Rebuilds the full-size paths by stripping the thumbnail suffix, e.g. "a.jpg_400x400.jpg"
        // becomes "a.jpg"; entries without that suffix are dropped from the list sent to the
        // viewer.
        photoAdapter.setOnItemClickListener { _, view, position ->
            val photoList_400 = photoAdapter.data
            val photoList_original = ArrayList<String>()
            photoList_400.forEach { pathString ->
                if (pathString.endsWith("_400x400.jpg")) {
                    photoList_original.add(pathString.removeSuffix("_400x400.jpg"))
                }
            }
            Launcher.enterImageViewActivity(mContext as Activity, 0, position, photoList_original, false)
        }

        if (photoList.isNullOrEmpty()) {
            helper.getView<RecyclerView>(R.id.rvTrackingPhoto).visibility = View.GONE
        } else {
            val rv = helper.getView<RecyclerView>(R.id.rvTrackingPhoto)
            rv.visibility = View.VISIBLE
            rv.layoutManager = GridLayoutManager(mContext, 4)
            rv.adapter = photoAdapter
            val photoList_400 = ArrayList<String>()
            photoList.forEach { pathName ->
                val photoFile = if (pathName.startsWith("http")) pathName + "_400x400.jpg" else Constants.FILE_SERVER + pathName + "_400x400.jpg"
                photoList_400.add(photoFile)
            }
            photoAdapter.setNewData(photoList_400)
        }

        // Drops the last three characters of OperateTime before parsing; the parsed date is used
        // only to compare its year with the current year.
        val date = DateUtils.getDateBaseLiteFormat().parse(track.OperateTime.substring(0, track.OperateTime.length - 3))
        val thisYear = Calendar.getInstance()[Calendar.YEAR]
        val calendar = Calendar.getInstance()
        calendar.time = date
        //同年只显示月日时间
        if (thisYear == calendar[Calendar.YEAR]) {
            // Same year: the first five characters are also cut off, so only the month, day and
            // time show, as the comment above says.
            helper.getView<TextView>(R.id.tvVisitTime).text = track.OperateTime.substring(5, track.OperateTime.length - 3)
        } else {
            helper.getView<TextView>(R.id.tvVisitTime).text = track.OperateTime.substring(0, track.OperateTime.length - 3)
        }


        // May return null; the name then shows empty, and the click handler below treats a null
        // phone as empty.
        val userModel = UserModel.queryUserModelByPkUser(track.PKOperator)
        helper.getView<TextView>(R.id.tvVisitUser).text = userModel?.userName
        //置顶图标
        val tvTop = helper.getView<ShapeTextView>(R.id.tvTop)
        if (track.TopStatus == 1) {
            tvTop.visibility = View.VISIBLE
            // A TopColor of 0 means no custom color, so the theme color is used.
            if (topSetting.TopColor == 0)
                tvTop.buildShape().setSolidColorRes(R.color.theme_color)
            else tvTop.buildShape().setSolidColorInt(topSetting.TopColor)
        } else {
            tvTop.visibility = View.GONE
        }

        // Only the first row gets a white padding background; every other row uses menu_checked.
        if (item.isFirst)
            helper.getView<View>(R.id.bottomPadding).background = ContextCompat.getDrawable(mContext, R.color.white)
        else
            helper.getView<View>(R.id.bottomPadding).background = ContextCompat.getDrawable(mContext, R.color.menu_checked)


        // Only the last row shows an end marker: virtual-call rows use viewVirtual, all others use
        // bottom, and non-last rows hide both.
        if (item.isLast) {
            if (track.TrackingType == 107 || track.TrackingType == 108) {
                helper.getView<View>(R.id.viewVirtual).visibility = View.VISIBLE
                helper.getView<View>(R.id.bottom).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.viewVirtual).visibility = View.GONE
                helper.getView<View>(R.id.bottom).visibility = View.VISIBLE
            }
        } else {
            helper.getView<View>(R.id.viewVirtual).visibility = View.GONE
            helper.getView<View>(R.id.bottom).visibility = View.GONE
        }


        if (track.TrackingType == 107 || track.TrackingType == 108) {
            //虚拟电话轨迹
            helper.getView<LinearLayout>(R.id.llContainer).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvDescription).visibility = View.GONE

            //存在权限,则允许播放录音
            //不存在权限,则拒绝播放录音

            val permissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.ListenHouseRecordTrack)
            // With argument 0 the house permission is checked against the owner key; otherwise
            // against this track's operator.
            val houseOwnerPkUser = if (permissionEntity != null && permissionEntity.argument == 0) pkUserOwner else track.PKOperator

            // Only BusinessType 0 can be house-blocked, and only when the permission check fails.
            val houseBlocked = track.BusinessType == 0 && !DalvedorPermission.hasPermission(PermissionType.ListenHouseRecordTrack,
                    HouseType.valueOf(track.houseType), houseOwnerPkUser)

            val permissionEntity2 = DalvedorPermission.getPermissionEntity(PermissionType.ListenDemandRecordTrack)

            // Only BusinessType 1 can be demand-blocked; with argument 0, passing for either the
            // owner or the collaborator is enough, otherwise the operator is checked.
            val demandBlocked: Boolean = track.BusinessType == 1 && !(if (permissionEntity2 != null && permissionEntity2.argument == 0) DalvedorPermission
                    .hasDemandPermission(PermissionType.ListenDemandRecordTrack, HouseType.valueOf(track.houseType), pkUserOwner) || DalvedorPermission
                    .hasDemandPermission(PermissionType.ListenDemandRecordTrack, HouseType.valueOf(track.houseType), pkCollaborator) else DalvedorPermission
                    .hasDemandPermission(PermissionType.ListenDemandRecordTrack, HouseType.valueOf(track.houseType), track.PKOperator))


            if ((houseBlocked || demandBlocked)) {
                helper.getView<ImageView>(R.id.ivVirtualCall).visibility = View.GONE

            } else {
                helper.getView<ImageView>(R.id.ivVirtualCall).visibility = View.VISIBLE
            }
            //虚拟轨迹的描述
            val trackingDescription = "【${DataCache.getInstance().getTrackingType(track.TrackingType)}】${track.getDescriptionFormat(track.BusinessType)}"
            val tvVirtualDesc = helper.getView<TextView>(R.id.tvVirtualDesc)
            tvVirtualDesc.text = trackingDescription
            if (!::searchKeyword.isInitialized.not()) setHighlightText(tvVirtualDesc, trackingDescription)

        } else {

            helper.getView<LinearLayout>(R.id.llContainer).visibility = View.GONE
            // The description's own clicks go to the child-click listener; taps that hit no link
            // reach it through CustomLinkMovementMethod forwarding to the parent.
            helper.addOnClickListener(R.id.tvDescription)
            val mTvDescription = helper.getView<TextView>(R.id.tvDescription)
            mTvDescription.movementMethod = CustomLinkMovementMethod.instance
            mTvDescription.visibility = View.VISIBLE
            val tvDescription = "【${DataCache.getInstance().getTrackingType(track.TrackingType)}】${track.Description}"
            mTvDescription.text = tvDescription

            //关键字高亮
            if (!::searchKeyword.isInitialized.not()) setHighlightText(mTvDescription, tvDescription)
            // SpannableString copies the spans already on the text, so the keyword highlight stays
            // after hyperlink spans are added.
            mTvDescription.text = HyperlinkUtil.showHyperlinkPopWin(mContext as Activity, SpannableString(mTvDescription.text))

            // Cuts the text to two lines: if the second line ends at index 40, the first 37
            // characters plus "..." remain.
            if (mTvDescription.lineCount > 2) {
                val lineEnd = mTvDescription.layout.getLineEnd(1)
                val visibleText = TextUtils.concat(mTvDescription.text.subSequence(0, lineEnd - 3), "...")
                mTvDescription.text = visibleText
            }
        }



        // Set again on every bind so the dialog uses this row's userModel.
        helper.getView<ImageView>(R.id.ivVisitIcon).setOnClickListener { view: View? ->
            if (TextUtils.isEmpty(userModel?.cellphone)) {
                ToastUtils.showShortMsg(mContext, "电话为空")
            } else {
                val items = mutableListOf(
                        DataBean("call", "电话呼叫"),
                        DataBean("text", "短信发送")
                )

                agentPhoneCallDialog.createDialog(items)
                        .setOnItemSelectListener {
                            // Dismissing the dialog and starting the call or message run on the
                            // main thread.
                            GlobalScope.launch(Dispatchers.Main) {
                                agentPhoneCallDialog.dismiss()
                                when (it.key) {
                                    "call" -> PhoneClickHandler.call(mContext, userModel?.cellphone)
                                    "text" -> PhoneClickHandler.sendMssage(mContext, userModel?.cellphone)

                                }
                            }
                        }.show()
            }

        }

    }

    // 关键字高亮
    private fun setHighlightText(tvScript: TextView, removeTextTag: String) {
        // Only the first occurrence is colored; an empty keyword gives nStart 0 and nEnd 0, fails
        // nEnd > 0, and the text is shown plain.
        val nStart = removeTextTag.indexOf(searchKeyword)
        val nEnd = nStart + searchKeyword.length
        if (nStart != -1 && nEnd > 0 && nEnd > nStart) {
            val spannable = SpannableString(removeTextTag)
            val span = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color))
            spannable.setSpan(span, nStart, nEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvScript.text = spannable
        } else {
            tvScript.text = removeTextTag
        }
    }

    fun setKeyword(keyword: String) {
        searchKeyword = keyword
    }

    fun setPKUserOwner(pkUserOwner: String) {
        this.pkUserOwner = pkUserOwner
    }

    fun setPKCollaborator(pkCollaborator: String) {
        this.pkCollaborator = pkCollaborator
    }

    /**
     * Link handling that passes taps outside any link on to the parent view.
     */
    class CustomLinkMovementMethod : LinkMovementMethod() {

        companion object {

            /**
             * One shared instance used by every row; it keeps no per-view state.
             */
            val instance: CustomLinkMovementMethod = CustomLinkMovementMethod()
        }

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // 链接未处理的抬起事件交给父布局的点击
            val result = super.onTouchEvent(widget, buffer, event)
            // An ACTION_UP that no link consumed becomes a performClick on the parent ViewGroup;
            // if the parent is not a ViewGroup, the original result is returned.
            if (!result && event.action == MotionEvent.ACTION_UP) {
                val parent = widget.parent
                return if (parent is ViewGroup) {
                    parent.performClick()
                } else result
            }
            return result
        }
    }

}
