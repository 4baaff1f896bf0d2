/*
 * A FrameLayout lets the user gather up to maxImages picture paths from the gallery or the camera
 * and shows them in a list with delete buttons. The add button lives in the adapter footer, and
 * its dialog either opens the gallery for the free slots or asks for camera and storage
 * permissions, whose grant opens the camera. onActivityResult handles both request codes. Each
 * path appends to the adapter and then calls updateFootView, which keeps the footer only while
 * fewer than maxImages are held. The context is cast to an Activity, so the view must sit in one.
 */
package com.dalvedor.module.sdk.ui.selectorpictureview

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.databinding.ItemSelectorPictureFooterViewBinding
import com.dalvedor.module.sdk.databinding.UiSelectorPictureViewBinding
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.R
import com.dalvedor.module_common.dialog.BottomTitleDialog
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class SelectorPictureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 100 tags the permission request, 101 the gallery pick and 102 the capture;
         * onActivityResult tells the last two apart.
         */
        private const val REQUEST_CAMERA_PERMISSION = 100
        private const val LOCAL_PHOTO = 101
        private const val TAKE_PHOTO = 102
    }

    /**
     * Read from the maxImages attribute, with a default of 3; it bounds both the gallery count and
     * the footer.
     */
    private var maxImages = 0
    private lateinit var mBinding: UiSelectorPictureViewBinding
    private lateinit var mFootView: ItemSelectorPictureFooterViewBinding
    private val adapter = SelectorPictureViewAdapter()

    //照片的Uri
    private var mPicUri: Uri? = null


    /**
     * Built in init before any click can happen; the camera option calls requestPermission on it.
     */
    internal var easyPermission: EasyPermission? = null

    init {
         val array=context.obtainStyledAttributes(attrs,R.styleable.SelectorPictureView)
        maxImages = array.getInt(R.styleable.SelectorPictureView_maxImages, 3)
        array.recycle()

        initPermission()
        mBinding = UiSelectorPictureViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            rvList.adapter = adapter
        }

        // Not attached here, because the adapter becomes the footer's parent.
        mFootView = ItemSelectorPictureFooterViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
            ivAdd.setOnShakeLessClickListener {
                // Items are matched by their text, so the strings in this list and in the when
                // branches must stay identical.
                val dialog = BottomTitleDialog.create(context as ComponentActivity, mutableListOf("本地照片", "立即拍照"), "")
                dialog.setOnItemClick {
                    when (it) {
                        "本地照片" -> {
                            openLocalImages()
                        }
                        "立即拍照" -> {
                            easyPermission?.requestPermission()
                        }
                    }
                }
                dialog.show()
            }
        }
        // Added at start, so an empty list shows only the add button.
        adapter.addFooterView(mFootView.root)
        // Opens the viewer with a copy of the current paths and the tapped position.
        adapter.setOnItemShakeLessClickListener { _, position ->
            LauncherNew.enterImageViewer(ArrayList(adapter.data), position)
        }
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            if (tag == SelectorPictureViewAdapter.TAG_DELETE) {
                // The position is read at click time, so it matches the list after earlier
                // removals; removing frees a slot, so updateFootView may restore the footer.
                val i = holder.getListPosition()
                adapter.remove(i)
                updateFootView()
            }
        }
    }

    private fun initPermission() {
        // Once the permissions are granted, onPermissionsAccess opens the camera; the other
        // callbacks only defer to the base class.
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(PermissionAlertInfo("手机安居需要拍照、存储权限", "手机安居需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                .setAutoOpenAppDetails(true)
                .mPerms(*arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)).mResult(object : EasyPermissionResult() {

                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        openCamera()
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }

                    override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                        return super.onDismissAsk(requestCode, permissions)
                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })
    }

    private fun openCamera() {
        val i = Intent()
        i.action = MediaStore.ACTION_IMAGE_CAPTURE
        val values = ContentValues()
        // Inserting empty values creates a new image row, and its Uri is handed to the camera app
        // as EXTRA_OUTPUT.
        mPicUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        i.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri)
        (context as Activity).startActivityForResult(i, TAKE_PHOTO)
    }

    internal fun openLocalImages() {
        // Asks only for the free slots: with maxImages 3 and one image held, the gallery allows 2.
        PictureSelectorHelper.openGallery(context as Activity, maxImages - adapter.data.size, LOCAL_PHOTO)
    }

    fun getImages(): MutableList<String> {
        return adapter.data
    }

    /**
     * When isShow is true the list is read-only, so delete buttons hide and the footer is dropped;
     * when false, the footer follows the count rule in updateFootView.
     */
    fun setImages(images: MutableList<String>, isShow: Boolean) {
        adapter.isShow(isShow)
        adapter.setNewData(images)
        if (isShow) {
            if (adapter.footerLayoutCount == 1) {
                adapter.removeFooterView(mFootView.root)
            }
        } else {
            updateFootView()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOCAL_PHOTO -> {
                // Null entries among the album paths are skipped before adding.
                val paths = ImageUtil.getRealPathFromAlbum(data)
                val selectedImages = mutableListOf<String>()
                paths.forEach {
                    it?.let {
                        selectedImages.add(it)
                    }
                }
                adapter.addData(selectedImages)
                updateFootView()
            }
            TAKE_PHOTO -> {
                // A cancelled or failed capture deletes the pre-made row, so no empty entry is
                // left behind.
                if (resultCode != Activity.RESULT_OK || mPicUri == null) {
                    mPicUri?.let { context.contentResolver.delete(it, null, null) }
                    return
                }
                val column = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = context.contentResolver.query(mPicUri as Uri, column, null, null, null)
                // A null cursor or one with no rows ends the handling without adding anything.
                if (cursor == null || !cursor.moveToFirst()) {
                    cursor?.close()
                    return
                }
                // The DATA column holds the file path of the captured image; an empty path shows a
                // failure toast.
                val imgPath = cursor.getString(cursor.getColumnIndex(column[0]))
                if (TextUtils.isEmpty(imgPath)) {
                    "获取图片失败".toast()
                    cursor.close()
                    return
                }
                adapter.addData(imgPath)
                updateFootView()
                cursor.close()
            }
        }
    }

    private fun updateFootView() {
        // Checking the footer count keeps this repeatable: with maxImages 3, holding 3 removes the
        // footer once, and dropping to 2 adds it back exactly once.
        if (adapter.data.size >= maxImages) {
            if (adapter.footerLayoutCount == 1) {
                adapter.removeFooterView(mFootView.root)
            }
        } else {
            if (adapter.footerLayoutCount == 0) {
                adapter.addFooterView(mFootView.root)
            }
        }
    }

}
