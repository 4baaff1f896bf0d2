/*
 * Shows the user's saved poster designs, filtered by category, with a delete mode. initData asks
 * the view model to load the designs; the myDesignList observer copies them into mPosterList and
 * requests filter index 0, whose result arrives through formatList and fills the adapter. The
 * category popup picks another index over the same mPosterList. Deleting selected image files and
 * returning from the editor with RESULT_OK both reload through the view model instead of editing
 * the adapter's list.
 */
package com.dalvedor.module.biz.mine.poster.activity

import android.app.Activity
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.adapter.PosterItemAdapter
import com.dalvedor.module.biz.mine.poster.popup.PosterDesignPopupWindow
import com.dalvedor.module.biz.mine.poster.viewmodel.PosterDesignViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlinx.android.synthetic.main.module_mine_activity_poster_design.*

/**
 * @describe 我的设计
 */
class PosterDesignActivity : BaseVMActivity<PosterDesignViewModel>() {

    companion object {
        /**
         * Request code passed to the editor; onActivityResult reloads designs only when this code
         * comes back with RESULT_OK.
         */
        const val REQUEST_CODE_DESIGN = 1 //标记请求值
        fun enterActivity(activity: Activity) {
            val intent = Intent(activity, PosterDesignActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Cleared and refilled on every myDesignList update; this same list object is handed to the
    // category popup and to formatListData together with a selected index.
    val mPosterList:MutableList<List<PosterEditSaveEntity>> = arrayListOf()
    // initEvent calls setOnItemClickListener on this adapter, so initView must have assigned it
    // first.
    lateinit var mAdapter: PosterItemAdapter
    override fun getLayoutId(): Int = R.layout.module_mine_activity_poster_design

    override fun initData() {
        mViewModel.initMyDesignList(this)
    }

    override fun initView() {
        mAdapter = PosterItemAdapter()
        mRvTypePoster.adapter = mAdapter
    }

    override fun initEvent() {
        mTitleBar.setOnMenuClickListener { changeDeleteView() }

        mTvType.setOnClickListener {

            val posterPop = PosterDesignPopupWindow(this,mParent,mPosterList)

            // Choosing index it refilters mPosterList, closes the popup and updates the title; the
            // dismiss listener then turns the arrow back down.
            posterPop.mAdapter.setOnItemClickListener {
                mViewModel.formatListData(mPosterList,it)
                posterPop.dismiss()
                changeTitleText(it)
            }
            posterPop.setOnDismissListener {
                changeTitleArrow(true)
            }

            // The arrow turns up as the popup opens and back down in the dismiss listener, however
            // the popup closes.
            posterPop.showAsDropDown(mTitleBar)
            changeTitleArrow(false)
        }

        mTvDesignDelete.setOnClickListener {
            // With no checked item there is nothing to delete, so only a toast is shown.
            if(mAdapter.isNotSelect()){
                ToastUtils.showShortMsg(this,"请先选择1张海报")
            }else{
                AlertDialogFragment.newInstance(null, "是否删除所选海报", object :
                    AlertDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(dialog: AlertDialogFragment) {
                        // Only image files of checked items are deleted; the adapter's list is not
                        // edited here, and the reload below rebuilds it through the view model.
                        mAdapter.list.forEach {
                            if (it.check){
                                //删除图片
                                FileUtil.deleteSingFile(it.imgPath)
                            }
                        }
                        mViewModel.initMyDesignList(this@PosterDesignActivity)
                        dialog.dismiss()
                        // The delete panel is visible at this point, so this call hides it, hides
                        // the checkboxes and restores the menu text.
                        changeDeleteView()
                    }

                    override fun onNegativeClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                    }
                })
                    .show(supportFragmentManager, "simple_alert_dialog")
            }

        }
        // The checkbox forwards to the select-all text so both share one toggle.
        mCheckBox.setOnClickListener { mTvSelectAll.callOnClick() }
        mTvSelectAll.setOnClickListener {
            // When every item is already checked, all become unchecked; otherwise all become
            // checked, and the checkbox mirrors the new state.
            val selectAll = mAdapter.isSelectAll()
            mCheckBox.isChecked = !selectAll
            mAdapter.setSelectAll(!selectAll)
        }
        mAdapter.setOnItemClickListener { isSelectStatus, item ->
            if (isSelectStatus) { //点的是编辑状态
                // In delete mode a tap changes one item's check, so the select-all box is resynced
                // to whether all are now checked.
                mCheckBox.isChecked = mAdapter.isSelectAll()
            } else { //跳转编辑
                //设计自己的模板
                if(item.layoutType< 0){
                    PosterEditActivity.enterActivity(this, item, PosterEditActivity.ENTER_TYPE_DESIGN, REQUEST_CODE_DESIGN)
                }
            }
        }
        //再次设计
        mTvPosterCreate.setOnClickListener {
            finish()
        }
        //防点击穿透
        mClDelete.setOnClickListener { }

    }

    override fun initObserve() {
        mViewModel.myDesignList.observe(this) {
            it?.let {
                mPosterList.clear()
                mPosterList.addAll(it)
                // Every new load resets the filter to index 0, which changeTitleText handles in
                // its else branch.
                mViewModel.formatListData(mPosterList,0)
                changeTitleText(0)
            }
        }

        mViewModel.formatList.observe(this) {
            it?.let {
                mAdapter.setData(it)
                // An empty filtered result shows the empty layout in place of the list.
                mClEmpty.visibility = if (0 == it.size) VISIBLE else GONE
                mRvTypePoster.visibility = if (0 == it.size) GONE else VISIBLE
            }
        }
    }

    /**删除按钮显示*/
    fun changeDeleteView() {
        // Visibility is read before it changes: GONE means delete mode is being entered, so the
        // menu shows the cancel text, checkboxes appear and earlier checks are cleared; otherwise
        // the reverse happens and checks are left as they are.
        val visibility = mClDelete.visibility
        mTitleBar.setMenuText(if (visibility == GONE) "取消" else "删除")
        mAdapter.setCheckBox(visibility == GONE)
        mClDelete.visibility = if (visibility == GONE) VISIBLE else GONE
        if (visibility == GONE) {
            mAdapter.setSelectAll(false)
        }
    }

    /**切换箭头方向*/
    private fun changeTitleArrow(isDown: Boolean) {
        mTvType.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if(isDown) R.drawable.module_mine_ic_poster_arrow_down else R.drawable.module_mine_ic_poster_arrow_up,
            0
        )
    }

    /**
     * 根据index渲染文本
     */
    fun changeTitleText(index: Int){
        // Indexes 1 to 5 map to category names; 0 and any other value fall to the else text.
        mTvType.text = when (index) {
            1 -> "励志海报"
            2 -> "喜报"
            3 -> "拓客海报"
            4 -> "节日海报"
            5 -> "招聘海报"
            else -> "全部海报"
        }
    }

    override fun getViewModel(): Class<PosterDesignViewModel> {
        return PosterDesignViewModel::class.java
    }

    /**返回*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another code or without RESULT_OK leave the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_DESIGN -> {
                    mViewModel.initMyDesignList(this)
                }
            }
        }
    }
}
