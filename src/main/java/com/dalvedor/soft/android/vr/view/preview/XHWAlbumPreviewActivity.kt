/*
 * Shows a VR image whose file path arrives as an intent extra and is handed to the base class's
 * loadVrImage. The info icon opens a popup with the image resolution and a capture time parsed
 * from the file name. The save area opens a bottom dialog with a grid of house image tags. Tapping
 * a tag, once the Wi-Fi camera check passes, writes a square thumbnail under filesDir and posts an
 * AddVRImageEvent with the image path, thumbnail path and tag name. The popup and the dialog are
 * each built on first use and then reused.
 */
package com.dalvedor.soft.android.vr.view.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.list.AddVRImageEvent
import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.house.adapter.VrSpaceGridAdapter
import com.dalvedor.soft.android.userdefinedControls.BottomDialog
import com.dalvedor.soft.android.vr.util.VrBitmapUtils
import com.dalvedor.soft.android.vr.util.WifiCameraUtil
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * @description: 相册VR图片预览
 */
class XHWAlbumPreviewActivity : BaseVrPreviewActivity() {

    companion object {

        /**
         * The path goes under the "vrPath" key, which is the key the lazy vrPath field reads back.
         */
        fun enterActivity(activity: Activity, vrPath: String) {
            val intent = Intent(activity, XHWAlbumPreviewActivity::class.java)
            intent.putExtra("vrPath", vrPath)
            activity.startActivity(intent)
        }
    }

    /**
     * This is resolved once, on first access. A missing extra becomes an empty string, which then
     * reaches both loadVrImage and the file-name parsing in showPopup.
     */
    private val vrPath: String by lazy { intent.getStringExtra("vrPath") ?: "" }
    private var popupWindow: PopupWindow? = null
    private var bottomDialog: BottomDialog? = null
    /**
     * These are the tags shown in the dialog grid. The click handler looks up the tapped tag by
     * adapter position, so this list and the adapter's data must stay in the same order.
     */
    private val mSpaceList = ArrayList<HouseImageTags>()

    override fun initVRView() {
        this.loadVrImage(vrPath)

        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvInfo).setOnClickListener {
            showPopup()
        }
        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvBack).setOnClickListener {
            finish()
        }
        // The dialog is built only on the first tap, and later taps show the same instance again.
        findViewById<RelativeLayout>(com.dalvedor.soft.android.presentation.R.id.mRlSave).setOnClickListener {
            if (null == bottomDialog) {
                initDialog()
            }
            bottomDialog?.show()
        }
    }

    /**
     * Copies every tag from HouseImageTagHelper and removes its "all" and "none" entries. The rest
     * are bound to a four-column grid.
     */
    private fun initDialog() {
        val context = this@XHWAlbumPreviewActivity
        bottomDialog = BottomDialog(context, R.layout.dialog_choose_vr_space)
        val mRvGridSpace = bottomDialog!!.contentView.findViewById<RecyclerView>(R.id.rv_grid_space)
        mSpaceList.addAll(HouseImageTagHelper.getInstance().houseImageTags)
        mSpaceList.remove(HouseImageTagHelper.getInstance().houseImageTagAll)
        mSpaceList.remove(HouseImageTagHelper.getInstance().houseImageTagNone)
        mRvGridSpace.layoutManager = GridLayoutManager(context, 4)
        val gridAdapter = VrSpaceGridAdapter(context, mSpaceList, R.layout.item_grid_house_image_tag)
        mRvGridSpace.adapter = gridAdapter

        // Nothing happens unless checkWifiCamera returns true; in that case the dialog stays open.
        gridAdapter.setOnItemClickListener { _, position ->
            if (WifiCameraUtil.checkWifiCamera(this)) {
                bottomDialog?.dismiss()
                val name = mSpaceList[position].name
                val thumbPath = String.format(Locale.CHINA, "%s/House/tempVr", filesDir.absolutePath)
                // The file name ends in the current time in milliseconds, e.g.
                // <filesDir>/House/tempVr/thumb_1700000000000.jpg, so each save gets a distinct
                // name.
                val saveThumbFile = String.format("%s/%s_%s.jpg", thumbPath, "thumb", System.currentTimeMillis())
                VrBitmapUtils.saveAsSquarePicture(getVRBitmap(vrPath), 400, saveThumbFile)
                // This is posted after saveAsSquarePicture returns, so subscribers receive the
                // path of the thumbnail that was just written.
                EventBus.getDefault().post(AddVRImageEvent(vrPath, saveThumbFile, name))
                ToastUtils.showShortMsg(this, "保存成功")
            }
        }
    }

    /**
     * The popup window is created once, while its text is rewritten on every call so it reflects
     * the current resolution and path.
     */
    private fun showPopup() {
        if (null == popupWindow) {
            popupWindow = PopupWindow(this@XHWAlbumPreviewActivity).apply {
                contentView = LayoutInflater.from(this@XHWAlbumPreviewActivity)
                    .inflate(R.layout.popup_xhw_vr_photo_info, null)
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isFocusable = true
                isOutsideTouchable = true
            }
        }
        popupWindow?.contentView?.apply {
            findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvResolution).text =
                "分辨率：${resolutionWidth}*${resolutionHeight}"

            // 从文件名 IMG_yyyyMMdd_HHmmss 中解析拍摄时间
            val startIndex = vrPath.indexOf("IMG_")
            // If the path has no "IMG_", the date text is left as it was.
            if (startIndex != -1) {
                // Takes the 19 characters starting at "IMG_". Offsets 4–8 hold the year digits,
                // 8–10 the month and 10–12 the day. Index 12 (the underscore) is skipped, then
                // 13–15 hold the hour, 15–17 the minute and 17 onward the second.
                val substring = vrPath.substring(startIndex, startIndex + "IMG_yyyyMMdd_HHmmss".length)
                val sn = substring.substring(4, 8)
                val month = substring.substring(8, 10)
                val day = substring.substring(10, 12)
                val hour = substring.substring(13, 15)
                val min = substring.substring(15, 17)
                val sec = substring.substring(17)
                val date = "${sn}年${month}月${day}日 $hour:$min:$sec"
                findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvDate).text = "拍摄时间：$date"
            }
        }
        // Anchored with START|BOTTOM gravity at an x offset of 15 dp and a y offset of 66 + 28 =
        // 94 dp.
        popupWindow?.showAtLocation(
            findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvInfo),
            Gravity.START or Gravity.BOTTOM, DisplayUtil.dp2px(15f), DisplayUtil.dp2px(66f + 28f)
        )
    }

    /**
     * Dismissing before dropping the reference keeps the dialog from staying attached to a
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        bottomDialog?.dismiss()
        bottomDialog = null
    }

    /**
     * The base class inflates this layout, which must contain every view id looked up in this
     * class.
     */
    override fun getVRLayoutId(): Int {
        return R.layout.activity_vr_xhw_album_preview
    }
}
