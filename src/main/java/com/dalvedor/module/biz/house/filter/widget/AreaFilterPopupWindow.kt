/*
 * Implements a drop-down area filter with two inputs (minimum and maximum area), a four-column
 * grid of preset ranges and a toggle between building area and used area. Typing in either input
 * clears the grid, and picking a grid item clears the inputs. Two flags keep each of these clears
 * from running again until the other one has run. On confirm, the chosen range is passed to the
 * registered listener as min, max, title and the used-area flag. That flag and the grid position
 * are kept between showings and restored from them and from `params` in `showAsDropDown`.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.adapter.FilterSelectedAdapter
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.biz.house.filter.common.FilterTitleHelper
import com.dalvedor.module.biz.house.filter.interf.OnAreaSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

open class AreaFilterPopupWindow(val context: Context, val params: HouseListQueryMap) : AbstractFilterPopupWindow(context, R.layout.module_house_pop_area_filter){
    lateinit var mAdFilterSelected: FilterSelectedAdapter
    private var mOnAreaSelectedListener: OnAreaSelectedListener? = null
    /**
     * True once the grid has been cleared because of typing. It stops further keystrokes from
     * clearing the grid again until clearInputArea resets it.
     */
    private var isClearGridSelected = false
    /**
     * True once the inputs have been cleared because of a grid pick. clearGridSelected resets it.
     */
    private var isClearInputAreaText = false
    private var areaPositionResult = -1 //记录面积表格选择的位置，不论使用面积还是建筑面积
    /**
     * The used-area state saved at confirm. `isSelected` is the live toggle state, which
     * restoreData resets from this value on each showing.
     */
    private var isSelectedUsedArea = false
    private var isSelected = false
    /**
     * The order matters: initEvent needs the adapter that initView creates, and initData fills
     * that adapter.
     */
    init {
        initView()
        initEvent()
        initData()
    }
    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterArea).layoutManager = GridLayoutManager(context, 4)
        mAdFilterSelected = FilterSelectedAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterArea).adapter = mAdFilterSelected
    }

    private fun initEvent() {
        //点击空白区关闭弹窗
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener({ v: View? -> dismiss() })
        //监听面积输入框之中的任何一项，如果其中有文本，那么清空网格选择项
        mView.findViewById<EditText>(R.id.mEtMinArea).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text set to empty, as clearInputArea does, does not clear the grid. Any
                // non-empty text, including text set from code, does.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearGridSelected()
                }
            }
        })
        mView.findViewById<EditText>(R.id.mEtMaxArea).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    clearGridSelected()
                }
            }
        })
        //是否使用面积的点击事件
        mView.findViewById<TextView>(R.id.tvUseArea).setOnClickListener {
            // Flips the live toggle, the area label and the icon. Nothing reaches
            // `isSelectedUsedArea` until confirm, so closing without confirming loses the change.
            if(isSelected){
                isSelected = false
                //面积筛选框默认标题为建筑面积
                mView.findViewById<TextView>(R.id.tvAreaText).text= "建筑面积(m²)"
                mView.findViewById<TextView>(R.id.tvUseArea).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context,R.drawable.icon_secret_unselected),null,null,null)
            }else{
                mView.findViewById<TextView>(R.id.tvAreaText).text= "使用面积(m²)"
                isSelected = true
                mView.findViewById<TextView>(R.id.tvUseArea).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context,R.drawable.icon_secret_selected),null,null,null)
            }
        }
        //监听面积网格选择是否取消选择，外界已经处理了数据记录，但是没有取消选择的ui未处理，这里处理
        mAdFilterSelected.setOnSelectedChangeListener(object : OnSelectedChangeListener {
            override fun onChange(item: Item) {
                // If the change leaves the item unselected, the grid falls back to the "不限" item
                // so that some item is always highlighted.
                if (!item.isSelect) {
                    selectedGridDefault()
                }
                // Runs on every grid change, selected or not, but it only clears the text once per
                // switch from typing to grid picking.
                clearInputArea()
            }
        })
        //清除条件
        mView.findViewById<TextView>(R.id.mTvClearCondition).setOnClickListener({ v: View? -> clearSelected(false) })
        //确认
        mView.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener({ v: View? -> confirm() })
    }

    private fun initData() {
        mAdFilterSelected.addData(FilterData.getFloorageList())
    }

    /**
     * face:就是让面积网格选择不限的项变成默认选择
     */
    private fun selectedGridDefault() {
        for (item in mAdFilterSelected.data) {
            // Selects only the item titled "不限" and deselects the others. If no title matches,
            // nothing stays selected.
            item.isSelect = item.title == "不限"
        }
        mAdFilterSelected.notifyDataSetChanged()
    }

    /**
     * 清空面积网格的选择项，其实就是清空所有的选择项，但是这里为了兼容一些情况，将取消得单独处理
     */
    private fun clearGridSelected() {
        // Guarded so that typing several characters walks the grid and notifies the adapter only
        // once. Resetting `isClearInputAreaText` lets a later grid pick clear the inputs again.
        if (!isClearGridSelected) {
            for (item in mAdFilterSelected.data) {
                item.isSelect = false
            }
            mAdFilterSelected.notifyDataSetChanged()
            isClearGridSelected = true
            isClearInputAreaText = false
        }
    }

    /**
     * 清空面积输入框中的文本
     */
    private fun clearInputArea() {
        // setText("") fires the text watchers, but empty text leaves the grid alone. Resetting
        // `isClearGridSelected` lets later typing clear the grid again.
        if (!isClearInputAreaText) {
            mView.findViewById<EditText>(R.id.mEtMinArea).setText("")
            mView.findViewById<EditText>(R.id.mEtMaxArea).setText("")
            isClearInputAreaText = true
            isClearGridSelected = false
        }
    }

    private fun confirm() {
        // Zero means no bound. For example, max "90" with min empty gives (0, 90).
        var minArea = 0
        var maxArea = 0
        val minAreaTemp = mView.findViewById<EditText>(R.id.mEtMinArea).text
        val maxAreaTemp = mView.findViewById<EditText>(R.id.mEtMaxArea).text
        //查询最小面积和最大面积中间的任何一个表格选择项
        val selectedGridItem = isGridSelected
        // Typed text takes priority over the grid. A grid item's IntArray [min, max] is used only
        // when both inputs are empty.
        if (TextUtils.isEmpty(minAreaTemp) && !TextUtils.isEmpty(maxAreaTemp)) {
            maxArea = maxAreaTemp.toString().trim().toInt()
        } else if (!TextUtils.isEmpty(minAreaTemp) && TextUtils.isEmpty(maxAreaTemp)) {
            minArea = minAreaTemp.toString().trim().toInt()
        } else if (!TextUtils.isEmpty(minAreaTemp) && !TextUtils.isEmpty(maxAreaTemp)) {
            minArea = minAreaTemp.toString().trim().toInt()
            maxArea = maxAreaTemp.toString().trim().toInt()
        } else if (selectedGridItem != null) {
            minArea = ((selectedGridItem.value) as IntArray)[0]
            maxArea = ((selectedGridItem.value) as IntArray)[1]
        }
        //如果最大面积小于最新面积，那么将最大面积和最小面积对调
        if (minArea != 0 && maxArea != 0 && minArea > maxArea) {
            mView.findViewById<EditText>(R.id.mEtMinArea).setText(maxArea.toString()) //这里已经抽调了格式化，所以setText里面必须是String类型的
            mView.findViewById<EditText>(R.id.mEtMaxArea).setText(minArea.toString())
            // 交换位置
            val tempArea = minArea
            minArea = maxArea
            maxArea = tempArea
        }
        //如果没有选择任何一项则将选择项置为初始，表示这次并没有选择任何项，
        //因为在使用面积和建筑面积时，这一项如果初始是-1，会影响到这两项的展示
        if (selectedGridItem == null) {
            // The getter leaves the old position in place when nothing is selected, so it has to
            // be reset here, or restoreData would re-select a stale cell.
            areaPositionResult = -1
        }
        //这里需要记录是否选择了使用面积按钮
        //View.setSelected()不记录，所以当PopupWindow的依附的顶部条件切换时，该按钮的状态会发生变化
        isSelectedUsedArea = isSelected
        // The selected grid item, which may be null, is passed along with the final bounds to
        // build the title.
        val areaTitle = FilterTitleHelper.getAreaTitle(selectedGridItem, minArea, maxArea)
        mOnAreaSelectedListener?.onSelected(minArea, maxArea, areaTitle!!, isSelectedUsedArea) //将数据传回，并生成title


        //关闭Pop
        dismiss()
    }

    /**
     * 返回网格选项中最后一个选中的项目，并记录其位置
     */
    private val isGridSelected: Item?
        get() {
            // Tracks the last match rather than the first. The index ends up pointing at the same
            // item that is returned.
            var singleItem: Item? = null
            var i = 0
            for (item in mAdFilterSelected.data) {
                if (item.isSelect) {
                    singleItem = item
                    areaPositionResult = i
                }
                i++
            }
            return singleItem
        }

    /**
     * 设置监听，返回最小和最大面积
     * @param onAreaSelectedListener
     */
    fun setOnAreaSelectedListener(onAreaSelectedListener: OnAreaSelectedListener) {
        mOnAreaSelectedListener = onAreaSelectedListener
    }

    /**
     * 清除条件
     * @param isClearLastResult    true时同时清除上次记录的网格选择位置
     */
    fun clearSelected(isClearLastResult: Boolean) {
        // Pass true to also forget the grid position, so the next showing does not re-select a
        // cell.
        if (isClearLastResult) {
            areaPositionResult = -1
        }
        isSelected = false
        isSelectedUsedArea = false
        //面积筛选框默认标题为建筑面积
        mView.findViewById<TextView>(R.id.tvAreaText).text= "建筑面积(m²)"
        mView.findViewById<EditText>(R.id.mEtMinArea).setText("")
        mView.findViewById<EditText>(R.id.mEtMaxArea).setText("")
        mView.findViewById<TextView>(R.id.tvUseArea).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context,R.drawable.icon_secret_unselected),null,null,null)
        selectedGridDefault()
        // Both guards are reset so the next typing or grid pick clears the other side again.
        isClearGridSelected = false
        isClearInputAreaText = false
    }

    override fun showAsDropDown(anchor: View?) {
        // Restoring after super.showAsDropDown means the UI reflects saved state each time the
        // popup opens, whatever happened in it since the last confirm.
        super.showAsDropDown(anchor)
        restoreData()
    }

    /**
     * 初始化使用面积或者建筑面积输入框数据
     */
    private fun restoreData() {


        // Throws away any unconfirmed toggle change made during the previous showing.
        isSelected = isSelectedUsedArea
        //初始化使用面积按钮数据
        //View.setSelected()不记录，所以当PopupWindow的依附的顶部条件切换时，该按钮的状态会发生变化
       if(isSelected){
           mView.findViewById<TextView>(R.id.tvUseArea).setCompoundDrawablesWithIntrinsicBounds(
               ContextCompat.getDrawable(context,R.drawable.icon_secret_selected),null,null,null)
       }else{
           mView.findViewById<TextView>(R.id.tvUseArea).setCompoundDrawablesWithIntrinsicBounds(
               ContextCompat.getDrawable(context,R.drawable.icon_secret_unselected),null,null,null)
       }
        //通过查询面积和使用面积都是一致这里只取其中一项，初始化输入框中的数据
        if ((params.minArea > 0 || params.maxArea > 0) && areaPositionResult == -1) {
            //面积有数据，并且表格未选择
            //根据使用面积选择，更新输入框中的数据
            if (isSelectedUsedArea) {
                mView.findViewById<TextView>(R.id.tvAreaText).text= "使用面积(m²)"
                // Values of zero or below are shown as empty. Non-empty text fires the watchers,
                // which clear the grid.
                mView.findViewById<EditText>(R.id.mEtMinArea).setText( if (params.minAreaAvailable <= 0) "" else params.minAreaAvailable.toString())
                mView.findViewById<EditText>(R.id.mEtMaxArea).setText( if (params.maxAreaAvailable <= 0) "" else params.maxAreaAvailable.toString())
            } else {
                mView.findViewById<TextView>(R.id.tvAreaText).text= "建筑面积(m²)"
                mView.findViewById<EditText>(R.id.mEtMinArea).setText( if (params.minArea <= 0) "" else params.minArea.toString())
                mView.findViewById<EditText>(R.id.mEtMaxArea).setText( if (params.maxArea <= 0) "" else params.maxArea.toString())
            }
        } else {
            if (areaPositionResult != -1) {
                var i = 0
                for (item in mAdFilterSelected.data) {
                    // Selects only the remembered index and clears the inputs. The flags are set
                    // as if a grid pick had just cleared the inputs.
                    item.isSelect = i == areaPositionResult
                    i++
                }
                mAdFilterSelected.notifyDataSetChanged()
                mView.findViewById<EditText>(R.id.mEtMinArea).setText("")
                mView.findViewById<EditText>(R.id.mEtMaxArea).setText("")
                isClearInputAreaText = true
                isClearGridSelected = false
            } else {
                //如果初始没有面积数据，也没有使用面积数据，将表格面积数据设置为默认（-1）
                selectedGridDefault()
            }
        }
    }
}
