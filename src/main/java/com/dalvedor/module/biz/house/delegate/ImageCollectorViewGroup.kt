/*
 * Shows a titled photo grid where the user adds pictures from the gallery, opens them in an image
 * viewer and deletes them, with imageList serving as the adapter's data. Besides real paths, the
 * list holds the sentinel entries "add" and "placeholder", and limit checks treat list size minus
 * one as the photo count. setParams must run first, since it supplies requestId, the list and the
 * limit. Gallery results come back through onActivityResult matched by requestId, and are
 * processed asynchronously before they are inserted.
 */
package com.dalvedor.module.biz.house.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.activity.PhotoListAdapter
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.toast

class ImageCollectorViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays 0 until setParams; used as the request code for the gallery and the viewer, and to
     * filter results.
     */
    private var requestId = 0
    private var title: String = ""
    private lateinit var titleTextView: TextView
    private lateinit var viewPhoto: TextView
    private lateinit var photoRecyclerView: RecyclerView
    /**
     * Delete and gallery insertion cast this to MutableList and change it in place, so the list
     * given to setParams must be mutable.
     */
    public var imageList: List<String> = mutableListOf()
    private val photoAdapter = PhotoListAdapter()
    private var maxCount = 3

    init {
        // inflate layout
        LayoutInflater.from(context).inflate(R.layout.module_house_image_collector, this, true)
        titleTextView = findViewById(R.id.tv_title)
        viewPhoto = findViewById(R.id.viewPhoto)
        photoRecyclerView = findViewById(R.id.rvPhotoList)
        photoRecyclerView.adapter = photoAdapter

        photoAdapter.setOnItemClickListener { adapter, view, position ->
            if (imageList[position] == "add") {
                // Example: maxCount 3 and [p1, p2, p3, "add"] gives 4 - 1 = 3 ≥ 3, so a toast
                // shows and the gallery stays closed.
                if (imageList.size - 1 >= maxCount) {
                    "最多上传${maxCount}张照片".toast()
                    return@setOnItemClickListener
                }
                openAlbum()
            } else if (imageList[position] != "placeholder") {
                // Works on a copy so that stripping the sentinels leaves imageList untouched.
                val result = ArrayList(imageList)
                result.removeAll { it == "add" || it == "placeholder" }
                Launcher.enterImageViewActivity(
                    this.requireActivity(),
                    15,
                    position,
                    result,
                    false,
                    requestId
                )
            }
        }

        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.bt_del -> {
                    // Takes the value at the tapped position and removes the first equal string
                    // from imageList.
                    val targetUrl = (adapter as PhotoListAdapter).data[position]
                    (imageList as MutableList<String>).remove(targetUrl)
                    photoAdapter.setNewData(imageList)
                }

            }
        }
    }


    fun setParams(
        requestId: Int,
        title: String,
        imageList: List<String>,
        required: Boolean,
        mode: Int = 0,
        count: Int = 3,
    ) {
        this.requestId = requestId
        this.title = title
        this.imageList = imageList
        // When not required, viewPhoto is hidden but still keeps its space.
        viewPhoto.visibility = if (required) VISIBLE else INVISIBLE
        titleTextView.text = title
        this@ImageCollectorViewGroup.maxCount = count
        photoAdapter.setMaxCount(count)
        photoAdapter.setNewData(imageList)
        // Only mode 1 sets isFromDetail; every other value clears it.
        photoAdapter.isFromDetail = mode == 1
        requestLayout()
    }

    private fun openAlbum() {
        PictureSelectorHelper.openGallery(
            this.requireActivity(),
            maxCount - (imageList.size - 1),
            requestId
        )
    }

    override fun onActivityResult(requestId: Int, resultCode: Int, data: Intent) {
        // Results with any other request code are ignored.
        if (requestId == this.requestId) {
            if (resultCode == Activity.RESULT_OK) {
                //图片选择结果回调
                val result = ImageUtil.getRealPathFromAlbum(data)
                // Example: [p1, "add"] plus 3 picks gives 1 + 3 = 4 > 3, so nothing is added.
                if (imageList.size - 1 + result.size > maxCount) {
                    "最多上传${maxCount}张照片".toast()
                    return
                }
                //处理图片
                ImageProcessor.processImagesAsync(
                    this.requireActivity(),
                    result.toList()) { ossList ->
                    (imageList as MutableList<String?>).addAll(imageList.size - 1, ossList)
                    photoAdapter.setNewData(imageList)
                }
            }
        }
    }

    private fun requireActivity(): Activity {
        // The view must be inflated with an Activity as its context; any other context makes this
        // cast throw.
        return context as Activity
    }
}
