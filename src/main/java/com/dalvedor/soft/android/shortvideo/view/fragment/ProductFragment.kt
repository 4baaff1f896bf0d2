/*
 * Shows the user's saved video works, which are kept as one JSON list in shared preferences under
 * "key_result". Each resume and each pull-to-refresh reloads that list into the adapter. Every
 * removal from the adapter is followed by saveProduct, which writes the adapter's remaining data
 * back. Tapping an item opens a preview if the video file still exists, and otherwise drops the
 * entry. Tapping the "options" child opens a bottom dialog whose publish or delete choice acts on
 * that row's file.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.dialog.CommonBottomDialog
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.model.DalvedorResultBean
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.ProductAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import com.dalvedor.dynamic.R as DynamicR

/**
 *  <pre>
 *  类介绍：作品fragment
 *  </pre>
 */
class ProductFragment : BaseLoadingFragment() {

    /**
     * These labels are shown in the option dialog and are also compared against the clicked string
     * to choose the action.
     */
    companion object {
        private const val TYPE_PUBLISH = "发布"
        private const val TYPE_DELETE = "删除"
    }

    val adapter = ProductAdapter()

    /**
     * Created lazily so that requireActivity runs only on first use, when the fragment is
     * attached; its click callback is set anew before each show.
     */
    private val optionDialog: CommonBottomDialog by lazy {
        CommonBottomDialog.create(
            requireActivity() as ComponentActivity,
            mutableListOf(
                Pair(TYPE_PUBLISH, DynamicR.color.color_282b32),
                Pair(TYPE_DELETE, DynamicR.color.color_ff4634)
            )
        )
    }

    private val gson by lazy { Gson() }

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setColorSchemeColors(DynamicR.color.color_0f8cff.toColorInt())
        val emptyView = HouseListEmptyView(mActivity as Context).apply {
            setTipText("没有作品哦~")
        }
        adapter.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        getProduct()
    }

    private fun getProduct() {
        // The refresh listener calls this method, so the spinner is stopped here before the list
        // reloads.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }
        // A null value, meaning nothing has been saved yet, falls through to an empty list, so the
        // adapter shows the empty view.
        val result = SharedPrefUtils.getString(context, "key_result", null)
        val list =
            result?.let { gson.fromJson<MutableList<DalvedorResultBean>>(it, object : TypeToken<MutableList<DalvedorResultBean>>() {}.type) }
        (list ?: arrayListOf()).let {
            adapter.setNewData(it)
        }
    }

    internal fun saveProduct() {
        // Writing back the whole adapter data overwrites the stored list; callers remove the item
        // first so that entry is not saved again.
        val list = adapter.data
        SharedPrefUtils.putString(context, "key_result", gson.toJson(list))
    }

    override fun initData() {}

    override fun initEvent() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getProduct()
        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            val data = adapter.data[position] as DalvedorResultBean
            // When the file is gone, the stale entry is removed and the shorter list is persisted
            // at once.
            if (File(data.path).exists()) {
                Launcher.enterShortVideoPreviewActivity(0, "", data.path, DetailModel(), 1)
            } else {
                "作品素材不存在，视频已被删除".toast()
                adapter.remove(position)
                saveProduct()
            }
        }
        adapter.setOnItemChildClickWithTagListener { _, viewHolder, tag ->
            if (tag == "options") {
                // The callback is reassigned on every options tap, so it captures this view holder
                // and reads its position only when a dialog item is clicked.
                optionDialog.onItemClick = { str ->
                    val data = adapter.data[viewHolder.getListPosition()] as DalvedorResultBean
                    if (str == TYPE_PUBLISH) {
                        if (File(data.path).exists()) {
                            Launcher.enterShortVideoPublishActivity(DetailModel(), data.path)
                        }
                    } else if (str == TYPE_DELETE) {
                        val file = File(data.path)
                        // The entry is removed and saved only when the file existed and delete was
                        // attempted; for a missing file the row stays.
                        if (file.exists()) {
                            file.delete()
                            adapter.remove(viewHolder.getListPosition())
                            saveProduct()
                        }
                    }
                }
                optionDialog.show()
            }
        }
    }

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.fragment_product

    //本页不使用懒加载
    override fun isLazyLoad(): Boolean {
        // Returning false makes the base class load this page without waiting for it to become
        // visible.
        return false
    }

}
