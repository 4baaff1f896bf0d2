package com.dalvedor.soft.android.vr.view.xhw

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.XHWPhotoEntity
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.presentation.databinding.ActivityVrXhwAlbumBinding
import com.dalvedor.soft.android.vr.util.WifiCameraUtil
import com.dalvedor.soft.android.vr.view.preview.XHWAlbumPreviewActivity
import com.dalvedor.soft.android.vr.view.xhw.adapter.XHWPhotoAdapter
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager

/**
 * 相机相册：相机里的照片按拍摄日期分组，已拼接的点开预览，未拼接的点开去下载拼接；可选择删除或拼接
 */
class XHWAlbumActivity : BaseLoadingActivity() {
    companion object {
        private const val REQUEST_STITCH = 100

        fun enterActivity(activity: Activity) {
            activity.startActivity(Intent(activity, XHWAlbumActivity::class.java))
        }
    }

    private lateinit var binding: ActivityVrXhwAlbumBinding
    private val adapter by lazy { XHWPhotoAdapter(DisplayUtil.getScreenWidth(this) / 3) }

    // 相机里的照片数，相机只能删除全部照片
    private var photoNum = 0

    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_vr_xhw_album

    override fun initView() {
        binding = ActivityVrXhwAlbumBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.mRvPhoto.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 日期标题占一整行
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == XHWPhotoAdapter.ItemType.DATE.ordinal) 3 else 1
            }
        }
        binding.mRvPhoto.adapter = adapter
    }

    override fun initEvent() {
        XHWConnectManager.onCameraConnectStateListener = {
            runOnUiThread {
                if (it == 0) {
                    XHWConnectManager.getPhotoResNameList()
                } else {
                    hideLoading()
                    ToastUtils.showShortMsg(this, "客户端连接失败")
                }
            }
        }
        XHWConnectManager.onPhotoResNameListListener = {
            runOnUiThread {
                hideLoading()
                setPhotos(it)
            }
        }
        XHWConnectManager.onDeleteAllPhotoListener = { result, errorCode ->
            runOnUiThread {
                if (result) {
                    adapter.delete(adapter.getCheckList())
                    photoNum = 0
                    setCheckMode(false, 0)
                    binding.mClEmpty.visibility = View.VISIBLE
                    ToastUtils.showShortMsg(this, "删除成功")
                } else {
                    ToastUtils.showShortMsg(this, "删除失败（$errorCode）")
                }
            }
        }
        adapter.onItemPreviewListener = { XHWAlbumPreviewActivity.enterActivity(this, it) }
        adapter.onItemClickListener = {
            val item = adapter.list[it]
            XHWStitchActivity.enterActivity(this, arrayListOf("IMG_${item.date}_${item.time}"), REQUEST_STITCH)
        }
        adapter.onItemCheckListener = {
            binding.mTvChecked.text = "已选择${it}张"
            binding.mTvCheckedTip.text = "已选择${it}张，最多选择20张进行拼接"
        }
        binding.mTitleBar.setOnMenuClickListener {
            val dialog = ListBottomDialog(this)
            dialog.createDialog(mutableListOf(DataBean("0", "删除照片"), DataBean("1", "拼接照片")), true)
                .setOnItemSelectListener { bean ->
                    dialog.dismiss()
                    setCheckMode(true, bean.key.toInt())
                }
                .show()
        }
        binding.mBtDeleteCancel.setOnClickListener { setCheckMode(false, 0) }
        binding.mBtStitchCancel.setOnClickListener { setCheckMode(false, 0) }
        binding.mBtDelete.setOnClickListener {
            if (adapter.getCheckNum() < photoNum) {
                ToastUtils.showShortMsg(this, "相机只能删除全部照片，请全部选择后删除")
                return@setOnClickListener
            }
            XHWConnectManager.deleteAllPhoto()
        }
        binding.mBtStitchStart.setOnClickListener {
            val checkList = adapter.getCheckList()
            if (checkList.isEmpty()) {
                ToastUtils.showShortMsg(this, "请选择要拼接的照片")
                return@setOnClickListener
            }
            XHWStitchActivity.enterActivity(this, checkList, REQUEST_STITCH)
        }
        // 连接相机后读取照片列表，连接结果由上面的监听接收
        if (!WifiCameraUtil.isConnectXHWCamera(this)) {
            binding.mClNoWifi.visibility = View.VISIBLE
            binding.mTitleBar.setMenuVisibility(View.GONE)
            return
        }
        showLoading()
        XHWConnectManager.checkConnectCamera(this)
    }

    // 照片名 IMG_日期_时间，新的在前，每天的照片前是当天的日期标题（其time保存日期）
    private fun setPhotos(names: List<String>) {
        val photos = names.filter { it.matches(Regex("IMG_\\d{8}_\\d{6}")) }.sortedDescending()
        val list = ArrayList<XHWPhotoEntity>()
        photos.groupBy { it.substring(4, 12) }.forEach { (date, dayPhotos) ->
            list.add(XHWPhotoEntity("${date.substring(0, 4)}-${date.substring(4, 6)}-${date.substring(6)}  ", date, 0))
            dayPhotos.forEach { list.add(XHWPhotoEntity(date, it.substring(13), 1)) }
        }
        photoNum = photos.size
        adapter.setData(list)
        binding.mClEmpty.visibility = if (adapter.getIsValidEmpty()) View.VISIBLE else View.GONE
    }

    // 选择模式 state 0：删除，1：拼接
    private fun setCheckMode(isCheck: Boolean, state: Int) {
        adapter.cleanCheck()
        adapter.setCheckBoxVisible(isCheck, state)
        adapter.onItemCheckListener?.invoke(0)
        binding.mClBottom.visibility = if (isCheck && state == 0) View.VISIBLE else View.GONE
        binding.mRlStitch.visibility = if (isCheck && state == 1) View.VISIBLE else View.GONE
        binding.mTitleBar.setMenuVisibility(if (isCheck) View.GONE else View.VISIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 拼接完成的照片已在本地，可预览
        if (requestCode == REQUEST_STITCH && resultCode == Activity.RESULT_OK) {
            setCheckMode(false, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        XHWConnectManager.onCameraConnectStateListener = null
        XHWConnectManager.onPhotoResNameListListener = null
        XHWConnectManager.onDeleteAllPhotoListener = null
    }
}
