/*
 * Pages through the house images passed in the intent and keeps the title-bar counter and the
 * title-image button in step with the current page. Setting the title image or changing an image's
 * tag first checks the image-management permission for the house owner. When isCreate is set, both
 * changes only update titleImagePath or the entity in memory. Otherwise they go to the view model,
 * and its LiveData results relabel the page and show a toast.
 */
package com.dalvedor.soft.android.imagebrowse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.house.viewmodel.HouseImageViewModel
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.userdefinedControls.HackyViewPager

/**
 * 房源图片浏览：左右翻看房源图片，可改图片标签、设为标题图（需管理图片权限；录入房源时只在本页生效）。
 * 树中没有图片编辑页，编辑入口不显示。
 */
class HouseImageBrowseActivity : BaseLazyActivity() {

    /**
     * The entities shown by the pager; a tag change in create mode is written straight into these
     * objects.
     */
    private lateinit var images: ArrayList<HouseImagesEntity>
    private lateinit var viewPager: HackyViewPager
    private lateinit var pagerAdapter: HouseImagePagerAdapter
    /**
     * Compared with the current image's path to choose the button's label.
     */
    private var titleImagePath: String? = null
    private var ownerPK: String? = null
    /**
     * True while the house is being entered; changes then stay in this screen instead of going to
     * the view model.
     */
    private var isCreate = false
    private var tagPopup: PopupWindow? = null

    private val viewModel by lazy { ViewModelProvider(this)[HouseImageViewModel::class.java] }

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_image_browse

    override fun initView() {
        viewPager = findViewById(R.id.vp_image)
        findViewById<TextView>(R.id.tvEditImg).visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        images = intent.getParcelableArrayListExtra<HouseImagesEntity>("SOURCE_IMAGES") ?: arrayListOf()
        titleImagePath = intent.getStringExtra("SOURCE_HOUSE_TITLE_IMAGE_PATH")
        ownerPK = intent.getStringExtra("SOURCE_HOUSE_OWNER")
        isCreate = intent.getBooleanExtra("isCreate", false)
        pagerAdapter = HouseImagePagerAdapter(viewPager, images)
        viewPager.adapter = pagerAdapter
        // Opens on the image whose path matches SOURCE_DATA; no match gives -1, which is raised to
        // 0 so the first image shows.
        val start = images.indexOfFirst { it.ImgPath == intent.getStringExtra("SOURCE_DATA") }.coerceAtLeast(0)
        viewPager.currentItem = start
        // Labels the opening page without waiting for a page-change event.
        showPage(start)

        viewModel.updateIndexImageLiveData.observe(this) { path ->
            if (path != null) {
                // Only a non-null path counts as success; the new path relabels the button on the
                // current page.
                titleImagePath = path
                "设置标题图成功".toast()
                showPage(viewPager.currentItem)
            }
        }
        viewModel.updateTagLiveData.observe(this) { tag ->
            if (tag != null) "修改标签成功".toast()
        }
    }

    override fun initEvent() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        findViewById<TextView>(R.id.tvSetTitleImg).setOnClickListener {
            if (!hasManagePermission()) return@setOnClickListener
            val entity = currentImage() ?: return@setOnClickListener
            // A tap on the image that is already the title image does nothing.
            if (entity.ImgPath == titleImagePath) return@setOnClickListener
            if (isCreate) {
                titleImagePath = entity.ImgPath
                "设置标题图成功".toast()
                showPage(viewPager.currentItem)
            } else {
                // A missing PKHouse extra is sent as an empty string.
                viewModel.updateIndexImagePath(intent.getStringExtra("PKHouse") ?: "", entity.ImgPath)
            }
        }
        findViewById<TextView>(R.id.tvAddTag).setOnClickListener {
            if (hasManagePermission()) showTagPopup(it)
        }
    }

    private fun currentImage(): HouseImagesEntity? = images.getOrNull(viewPager.currentItem)

    private fun hasManagePermission(): Boolean {
        if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, ownerPK)) {
            "暂无管理图片权限，请联系管理员".toast()
            return false
        }
        return true
    }

    private fun showPage(position: Int) {
        // Positions start at 0, so the first of five images reads "1/5".
        findViewById<TitleBar>(R.id.title_bar).setTitleText("${position + 1}/${images.size}")
        val isTitle = currentImage()?.ImgPath == titleImagePath
        findViewById<TextView>(R.id.tvSetTitleImg).text = if (isTitle) "标题图" else "设为标题图"
    }

    private fun showTagPopup(anchor: View) {
        val entity = currentImage() ?: return
        val tags = HouseImageTagHelper.getInstance().houseImageTagsForSet
        // The adapter gets the tag currently on this image, so it can mark it, together with every
        // settable tag.
        val adapter = HouseImageTagAdapter(this, HouseImageTagHelper.getInstance().getHouseImageTagByID(entity.PKHouseImageTag), tags)
        val content = LayoutInflater.from(this).inflate(com.dalvedor.soft.android.Presentation.R.layout.popup_add_house_image_tag, null)
        val gridView = content.findViewById<GridView>(R.id.gvHouseImageTag)
        gridView.adapter = adapter
        gridView.setOnItemClickListener { _, _, position, _ ->
            val tag = adapter.getItem(position)
            adapter.setSelectTag(tag)
            // The popup closes as soon as a tag is picked; in create mode the entity's tag id
            // changes in place, and otherwise the view model saves it.
            tagPopup?.dismiss()
            if (isCreate) {
                entity.PKHouseImageTag = tag.pkHouseImageTag
            } else {
                viewModel.updateHouseImageTag(entity, tag.pkHouseImageTag)
            }
        }
        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // open.
        tagPopup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAsDropDown(anchor)
        }
    }
}
