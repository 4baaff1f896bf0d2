/*
 * Runs a poster editor: it sizes the preview once after first layout, then fills it either with
 * the current user's defaults or with a stored design found by timestamp. The word and image
 * buttons copy the preview's editable items into the horizontal adapter, and the complete button
 * writes them back. Text, background, QR and staff results arrive through onActivityResult or an
 * EventBus event and patch adapter items. Saving renders the preview to a PNG, keeps its path in
 * lastPosterPath, and for "design" saves also stores the configuration in the database so the
 * poster can be reopened with ENTER_TYPE_DESIGN.
 */
package com.dalvedor.module.biz.mine.poster.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.list.PosterCenterModifyStaff
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.adapter.PosterModifyAdapter
import com.dalvedor.module.biz.mine.poster.entity.PosterModifyEntity
import com.dalvedor.module.biz.mine.poster.entity.PosterStaffEntity
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntityDao
import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.template.ShareTemplate
import com.dalvedor.module_common.dialog.CommonBottomDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.zyq.easypermission.EasyPermissionHelper

import java.io.File

import kotlinx.android.synthetic.main.module_mine_activity_poster_edit_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PosterEditActivity : BaseLoadingActivity() {

    companion object {

        /**
         * Labels for the two headDialog rows; onPosterCenterAddStaff compares the clicked label
         * against these to pick the photo source.
         */
        private const val TYPE_HEAD = "经纪人头像"
        private const val TYPE_ALBUM = "系统相册"

        /**
         * Read from the "enterType" extra: DEFAULT builds a fresh poster from the user's data,
         * DESIGN reloads a saved one from the database.
         */
        const val ENTER_TYPE_DEFAULT = 0
        const val ENTER_TYPE_DESIGN = 1


        /**
         * requestCode defaults to 0; onBackPressed always returns RESULT_OK, whether or not the
         * poster was saved.
         */
        fun enterActivity(activity: Activity, entity: PosterCenterEntity, enterType: Int, requestCode: Int = 0) {
            val intent = Intent(activity, PosterEditActivity::class.java)
            intent.putExtra("entity", entity)
            intent.putExtra("enterType", enterType)
            activity.startActivityForResult(intent, requestCode)
        }

        private const val REQUEST_CODE_LOCAL_PHOTO = 100

        private const val REQUEST_CODE_EDIT = 1
        private const val REQUEST_CODE_PERMISSION = 2
        private const val REQUEST_CODE_CHOOSE_POSTER = 3
        private const val REQUEST_CODE_CHANGE_QR_CODE = 4
    }

    /**
     * Time of the last accepted save-menu click, used to drop clicks that come within 500 ms of
     * it.
     */
    private var lastTime: Long = 0

    private lateinit var mAdapter: PosterModifyAdapter

    private val posterEntity: PosterCenterEntity by lazy {
        intent.getParcelableExtra<PosterCenterEntity>("entity")!!
    }

    private val enterType: Int by lazy {
        intent.getIntExtra("enterType", 0)
    }

    /**
     * Path of the last non-share PNG; it stays empty until the first save, and savePoster uses it
     * to decide whether to render again and what to copy to the gallery.
     */
    private var lastPosterPath = ""

    /**
     * QR source chosen in formatPosterInfo (0, 1 or 2), or the "selectPosition" result of the QR
     * screen; -1 until one of them sets it.
     */
    private var selectQRPosition = -1
    /**
     * Adapter index of the staff card being replaced; -1 means selectStaff appends a new card
     * instead.
     */
    private var selectStaffPosition = -1
    /**
     * 添加素材分类，是文字还是图片
     */
    private var showEditType = -1

    override fun getLayoutId() = R.layout.module_mine_activity_poster_edit_info

    override fun initView() {
        // The preview's height is only known after layout, so sizing and data display wait for the
        // first global layout.
        mPosterPreviewView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the listener runs once; changing layoutParams below would
                    // trigger another layout pass.
                    mPosterPreviewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val height = mPosterPreviewView.height - DisplayUtil.dp2px(10f)
                    val layoutParams = mPosterPreviewView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    // Width follows the height at a fixed ratio: a 1000 px height gives 1000*9/16
                    // = 562 px for category 2, and a 779 px height gives 375 px for the others.
                    layoutParams.width = if (posterEntity.posterCategory == 2) {
                        height * 9 / 16
                    } else {
                        //默认
                        height * 375 / 779
                    }
                    mPosterPreviewView.layoutParams = layoutParams

                    //数据回显
                    formatPosterInfo(layoutParams.width)
                    // Must follow formatPosterInfo, because the word list it checks comes from the
                    // entity just shown.
                    formatBottomTool()
                }
            })

        (mRvModify as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@PosterEditActivity, LinearLayoutManager.HORIZONTAL, false)
            mAdapter = PosterModifyAdapter()
            adapter = mAdapter
        }
    }

    override fun initEvent() {
        mTitleBar.setOnMenuClickListener {
            val time = System.currentTimeMillis()
            // Debounce: a second tap within 500 ms of the last accepted one is ignored, so the
            // poster is not rendered twice.
            if (time - lastTime < 500) {
                return@setOnMenuClickListener
            }
            lastTime = time
            // While the choose bar is open, adapter edits are not yet written back to the preview,
            // so saving now would capture the older poster.
            if (mClChooseBar.visibility == View.VISIBLE) {
                ToastUtils.showShortMsg(this, "请先点击完成")
                return@setOnMenuClickListener
            }
            val hasPermission = EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (hasPermission) {
                // 保存到系统相册
                savePoster()
            } else {
                IntentUtils.jumpPermissionSetting(this@PosterEditActivity, "存储权限")
            }
        }
        mTitleBar.setOnBackClickListener { onBackPressed() }

        // Opens the edit bar for text items (type 0); the add-staff button is hidden because staff
        // cards are image items.
        mTvPosterWord.setOnClickListener {
            showEditType = 0
            mClToolBar.visibility = View.GONE
            mClChooseBar.visibility = View.VISIBLE
            mIvAddStaff.visibility = View.GONE
            mAdapter.setData(0, mPosterPreviewView.getModifyList(0))
            mTvModify.text = getString(R.string.module_mine_poster_click_modify_text)
        }
        // Opens the edit bar for image items (type 1); formatAddStaffVisible then decides whether
        // the add-staff button may show.
        mTvPosterImage.setOnClickListener {
            showEditType = 1
            mClToolBar.visibility = View.GONE
            mClChooseBar.visibility = View.VISIBLE
            mAdapter.setData(1, mPosterPreviewView.getModifyList(1))
            formatAddStaffVisible()
            mTvModify.text = getString(R.string.module_mine_poster_click_modify_image)
        }

        mAdapter.setOnItemClickListener { type, position ->
            val posterCategory = posterEntity.posterCategory
            // from marks the kind of image item: FROM_BACKGROUND, FROM_QR_CODE or a FROM_STAFF
            // card.
            val from = mAdapter.list[position].from
            if (type == 0) {
                // The position travels to the word editor and comes back in the result, so
                // REQUEST_CODE_EDIT can refresh the same item.
                PosterEditWordActivity.enterActivity(this, mAdapter.list[position].content, position, REQUEST_CODE_EDIT)
            } else {
                when (from) {
                    PosterModifyEntity.FROM_BACKGROUND -> {
                        //相册
                        Launcher.enterChooseMinePosterPhoneActivity(this, REQUEST_CODE_CHOOSE_POSTER, posterCategory)
                    }

                    PosterModifyEntity.FROM_QR_CODE -> {
                        //二维码
                        PosterQRCodeActivity.enterActivity(this, selectQRPosition, REQUEST_CODE_CHANGE_QR_CODE)
                    }

                    PosterModifyEntity.FROM_STAFF -> {
                        //切换图片
                        selectStaffPosition = position
                        // Remembering the position here makes the later selectStaff call replace
                        // this card rather than add one.
                        Launcher.enterSelectStaffActivity(
                            mAdapter.list[position].staffInfo?.staffName ?: "",
                            mAdapter.list[position].staffInfo?.staffPkUser ?: "",
                            6)
                    }
                }
            }
        }

        // After a removal the staff count may drop below its limit, so the add button is checked
        // again.
        mAdapter.onDeleteClickListener = { position ->
            mAdapter.list.removeAt(position)
            mAdapter.notifyDataSetChanged()
            formatAddStaffVisible()
        }

        // A "share" render keeps neither lastPosterPath nor a database record; it only produces a
        // file to hand to the share template.
        mTvPosterShare.setOnClickListener {
            val savePosterToLocal = savePosterToLocal("share")
            ShareTemplate.sharePicture(this, savePosterToLocal)
        }

        // Writes the edited adapter list back into the preview for the open type, then marks that
        // no panel is open.
        mBtComplete.setOnClickListener {
            mClToolBar.visibility = View.VISIBLE
            mClChooseBar.visibility = View.GONE
            mPosterPreviewView.setModifyList(mAdapter.list, showEditType)
            showEditType = -1
        }

        mIvAddStaff.setOnClickListener {
            // Resets the target position so the chosen staff is appended as a new card.
            selectStaffPosition = -1
            Launcher.enterSelectStaffActivity("", "", 6)
        }
    }


    /**
     * maxWidth is the preview width computed in initView.
     */
    private fun formatPosterInfo(maxWidth: Int) {
        if (enterType == ENTER_TYPE_DEFAULT) {
            //修改用户信息，使用自己最新的信息
            val entity = PosterEditSaveEntity()
            entity.posterCategory = posterEntity.posterCategory

            entity.sortValue = posterEntity.sortValue
            entity.PkUser = Session.getPKUser()
            entity.bgPath = posterEntity.imgPath
            entity.layoutType = posterEntity.layoutType

            // Category 2 with sortValue above 199 gets the first title and description pair;
            // everything else gets the second.
            entity.title = if (posterEntity.posterCategory == 2 && posterEntity.sortValue > 199) {
                "荣获本周销冠、业绩突破"
            } else {
                "昨日分别成交一套房源"
            }
            entity.description = if (posterEntity.posterCategory == 2 && posterEntity.sortValue > 199) {
                "1000万"
            } else {
                "置业顾问 门店经理 区域经理"
            }
            entity.bottomDescription = "1、20-45岁男女不限，经验不限\n2、有经验者待遇从优，详情面谈\n3、有其他技能、或销售经验者优先录取"

            var QRCodePath = SharePrefManager.selfMiniProgramQRCodePath
            var weizhanQRCodePath = SharePrefManager.selfWeizhanQRCodePath

            // QR choice falls through three cases: the mini-program code when isXcxOpen() returns
            // 2 and its path is set (position 2, no generated code), else the weizhan code when
            // weizhan is open, its path is set and common mode is off (position 1), else the agent
            // card URL (position 0).
            if (VipAccountHelper.isXcxOpen() == 2
                && !TextUtils.isEmpty(QRCodePath)
            ) {
                entity.isCreateCode = false
                selectQRPosition = 2
            } else if (VipAccountHelper.isWzOpen()
                && !TextUtils.isEmpty(weizhanQRCodePath)
                && !VipAccountHelper.isWzXcxCommonMode()
            ) {
                entity.isCreateCode = true
                selectQRPosition = 1
                QRCodePath = weizhanQRCodePath
            } else {
                entity.isCreateCode = true
                selectQRPosition = 0
                QRCodePath = WeizhanInfo.agentCardUrl()
            }

            entity.QRCode = QRCodePath
            mPosterPreviewView.show(entity, maxWidth)

        } else if (enterType == ENTER_TYPE_DESIGN) {
            //已设计好后的海报
            val timestamp = posterEntity.timestamp

            // Matches on both the timestamp and the current user, so another user's design with
            // the same timestamp is not loaded.
            val list = SQLiteManager.getDaoSession().posterEditSaveEntityDao
                .queryBuilder()
                .where(PosterEditSaveEntityDao.Properties.Timestamp.eq(timestamp),
                    PosterEditSaveEntityDao.Properties.PkUser.eq(Session.getPKUser()))
                .list()
            if (list.size > 0) {
                val entity = list[0]
                // Only the first matching row is shown.
                mPosterPreviewView.show(entity, maxWidth,true)
            } else {
                ToastUtils.showShortMsg(this, "未匹配到本地海报数据")
                // Without a stored design there is nothing to show, so the screen closes.
                finish()

            }
        }

    }

    /**
     * 判断是否配置“文字”item
     */
    private fun formatBottomTool() {
        // With no text items, the word button is dimmed and disabled rather than opening an empty
        // edit bar.
        if (mPosterPreviewView.getModifyList(0).size == 0) {
            mTvPosterWord.alpha = 0.5f
            mTvPosterWord.isEnabled = false
        }
    }

    /**
     * 保存到系统相册
     */
    private fun savePoster() {
        when (enterType) {
            ENTER_TYPE_DEFAULT -> {
                // For categories 2 and 5 an unchanged poster is rendered once as "default" and
                // then reused from lastPosterPath; any change renders a new "design" file.
                if (posterEntity.posterCategory == 2 || posterEntity.posterCategory == 5) {
                    //判断是否需要重新生成
                    if (mPosterPreviewView.isSame()) {
                        if (TextUtils.isEmpty(lastPosterPath)) {
                            savePosterToLocal("default")
                        }
                    } else {
                        savePosterToLocal("design")
                    }
                } else {
                    //默认
                    savePosterToLocal("design")
                }
            }
            ENTER_TYPE_DESIGN -> {
                //成为已设计的海报
                //将图片路径path、配置参数，都保定保存到本地，供下次编辑时 回显
                val file = File(if (TextUtils.isEmpty(lastPosterPath)) posterEntity.imgPath else lastPosterPath)
                ImageUtil.deleteImage(this@PosterEditActivity, file.absolutePath)
                //清空上次的数据
                GlobalScope.launch(Dispatchers.Main) {
                    // The stored row is found by the leading part of the file name:
                    // "123_u1_2_design.png" gives "123", the timestamp savePosterToLocal used.
                    val timestamp = file.name.split("_")[0]
                    // Both coroutines are posted to the main thread in launch order, so this
                    // delete is queued ahead of the insert started by savePosterToLocal below.
                    SQLiteManager.getDaoSession().posterEditSaveEntityDao
                        .queryBuilder()
                        .where(PosterEditSaveEntityDao.Properties.Timestamp.eq(timestamp),
                            PosterEditSaveEntityDao.Properties.PkUser.eq(Session.getPKUser()))
                        .buildDelete().executeDeleteWithoutDetachingEntities()
                }
                savePosterToLocal("design")
            }
            else -> {
                savePosterToLocal("design")
            }
        }
        //存入至系统相册
        FileUtils.saveImageOrVideoToGallery(this, lastPosterPath, true)
        mPosterPreviewView.refreshLastEntity()
        // Clears the adapter's changed flag, which onBackPressed reads when deciding whether to
        // ask before leaving.
        mAdapter.isModifyItem = false
    }


    /**
     * 保存到本地包目录下
     */
    private fun savePosterToLocal(tag: String): String {
        val timestamp = System.currentTimeMillis().toString()
        // Name layout is timestamp_user_category_tag.png, for example "123_u1_2_design.png";
        // savePoster later splits the timestamp back out on "_".
        val posterName = "${timestamp}_${Session.getPKUser()}_${posterEntity.posterCategory}_$tag.png"
        val localFilePath = FileUtil.getLocalFilePath(this, "poster", posterName)

        // The file is a snapshot of the preview view as currently laid out, so the image shows
        // exactly what is on screen.
        val bitmap = ImageUtil.viewToBitmap(mPosterPreviewView)
        ImageUtil.saveBitmapToLocal(bitmap, localFilePath)

        if (tag != "share") {
            lastPosterPath = localFilePath
        }
        if (tag == "design") {
            //需要缓存配置数据
            GlobalScope.launch(Dispatchers.Main) {
                val entity = mPosterPreviewView.entity.clone()
                entity.timestamp = timestamp
                entity.PkUser = Session.getPKUser()
                entity.localPath = localFilePath
                SQLiteManager.getDaoSession().posterEditSaveEntityDao.insertOrReplace(entity)
            }
        }
        return localFilePath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent is returned when a picker is cancelled, and every branch below reads
        // extras from it.
        if (data == null) return
        when (requestCode) {
            REQUEST_CODE_LOCAL_PHOTO -> {
                //经纪人头像
                val realPathFromAlbum = ImageUtil.getRealPathFromAlbum(data)
                if (realPathFromAlbum.isNotEmpty()) {
                    // Reuses the name and user stored by onPosterCenterAddStaff; only the first
                    // picked path is used.
                    selectStaff(realPathFromAlbum[0] ?: "", selectName, selectPkUser)
                }
            }
            REQUEST_CODE_EDIT -> {
                //单文字内容编辑
                val text = data.getStringExtra("text") ?: ""
                val position = data.getIntExtra("position", 0)
                mAdapter.refreshItem(text, position)
            }
            REQUEST_CODE_CHOOSE_POSTER -> {
                //更换背景图
                val stringExtra = data.getStringExtra("PosterPath") ?: ""
                // Background results always refresh adapter index 0.
                mAdapter.refreshItem(stringExtra, 0)
            }
            REQUEST_CODE_CHANGE_QR_CODE -> {
                //更换二维码
                val selectCodePath = data.getStringExtra("selectCodePath") ?: ""
                val isOriginal = data.getBooleanExtra("isOriginal", false)
                selectQRPosition = data.getIntExtra("selectPosition", -1)
                // QR results always refresh adapter index 1, with isOriginal passed along.
                mAdapter.refreshItem(selectCodePath, 1, isOriginal)
            }
        }
    }

    override fun onBackPressed() {
        var flag = true
        //参数一致 或者 已有内容改动
        if (mPosterPreviewView.isSame()) {
            if (!mAdapter.isModifyItem) {
                flag = false
            }
        }

        if (flag) {
            AlertDialogFragment.newInstance(null, "是否退出编辑界面（信息不保存）", object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(fragment: AlertDialogFragment) {
                    fragment.dismiss()
                    setResult(RESULT_OK, Intent())
                    finish()
                }

                override fun onNegativeClick(fragment: AlertDialogFragment) {
                    fragment.dismiss()
                }
            }).show(supportFragmentManager, "simple_alert_dialog")
        } else {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * 加号控制添加名片，超过数量后，不能再添加
     */
    private fun formatAddStaffVisible() {
        //只有 posterCategory 为 2 的海报才有
        if (posterEntity.posterCategory != 2) return
        // Counts only FROM_STAFF items, so background and QR entries do not use up the staff
        // limit.
        var count = 0
        mAdapter.list.forEach {
            if (it.from == PosterModifyEntity.FROM_STAFF) {
                count++
            }
        }
        // Limit is one card when sortValue is above 10, otherwise three: with sortValue 5, two
        // cards keep the button visible and a third hides it.
        if (posterEntity.sortValue > 10) {
            mIvAddStaff.visibility = if (count >= 1) View.GONE else View.VISIBLE
        } else {
            mIvAddStaff.visibility = if (count >= 3) View.GONE else View.VISIBLE
        }
    }

    /**
     * Created on first use and reused; only its click handler is replaced on each event.
     */
    private val headDialog: CommonBottomDialog by lazy {
        CommonBottomDialog.create(this, mutableListOf(
            TYPE_HEAD to R.color.color_0f8cff,
            TYPE_ALBUM to R.color.color_0f8cff
        ))
    }

    /**
     * Kept in fields because an album pick finishes later in onActivityResult, which needs the
     * staff chosen here.
     */
    private var selectName = ""
    private var selectPkUser = ""

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPosterCenterAddStaff(event: PosterCenterModifyStaff) {
        selectName = event.staffBean.userName
        val selectHeadPic = AvatarUtils.headImageUrl(event.staffBean.pkUser)
        selectPkUser = event.staffBean.pkUser
        // Replaced on every event so the handler uses this staff's avatar URL, not one from an
        // earlier event.
        headDialog.onItemClick = {
            if (it == TYPE_HEAD) {
                selectStaff(selectHeadPic, selectName, selectPkUser)
            } else if (it == TYPE_ALBUM) {
                PictureSelectorHelper.openGallery(this, 1, REQUEST_CODE_LOCAL_PHOTO)
            }
        }
        headDialog.show()
    }

    private fun selectStaff(selectHeadPic: String, selectName: String, selectPkUser: String) {
        val staff = PosterStaffEntity(selectHeadPic, selectName, selectPkUser)
        // -1 comes from the add button or the delete path; any other value is the card chosen
        // through the item click.
        if (selectStaffPosition == -1) {
            val element = PosterModifyEntity(from = PosterModifyEntity.FROM_STAFF, staffInfo = staff)
            mAdapter.addData(element)
            formatAddStaffVisible()
        } else {
            val list = mAdapter.list[selectStaffPosition]
            // Edits the existing card's staff info in place and then redraws the whole list.
            list.staffInfo?.staffName = selectName
            list.staffInfo?.staffPic = selectHeadPic
            list.staffInfo?.staffPkUser = selectPkUser
            mAdapter.notifyDataSetChanged()
        }
    }
}
