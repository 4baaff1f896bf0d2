/*
 * Lets the user pick one door number from a list copied from
 * DoorNumberDetailActivity.doorNumberJsonList, with a search box that narrows the list by
 * substring. Tapping a row marks only that entry as selected, writes the list back to the static
 * field and finishes with result code 1. The "position" extra is the index in the full list. The
 * nested adapter draws each entry and shows a check mark and theme color for the selected one.
 */
package com.dalvedor.soft.android.housedetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.DoorNumberJson
import com.dalvedor.module.sdk.ui.chooselist.NestedSearchView
import com.dalvedor.soft.android.presentation.R

//房间号选择器
class ChooseDoorNumberActivity:BaseLoadingActivity() {


    /**
     * Full, unfiltered list that this screen owns. The adapter may show a filtered subset of it,
     * but selection and the returned index always use this list.
     */
    private val doorNumberJsonList = ArrayList<DoorNumberJson>()
    private lateinit var adapter: DoorNumberAdapter
    /**
     * Set only inside the item click handler, so it is read only after a tap.
     */
    private lateinit var doorNumberJson:DoorNumberJson


    companion object{

        /**
         * Callers must read the result in onActivityResult with the same requestCode and check for
         * result code 1.
         */
        fun enterActivity(activity: Activity,requestCode:Int){
            val intent = Intent(activity,ChooseDoorNumberActivity::class.java)
            activity.startActivityForResult(intent,requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_layout_door_number
    }

    override fun initView() {
        // addAll copies the element references into this activity's own list. The DoorNumberJson
        // objects stay shared, so their isSelect flags change for both lists.
        doorNumberJsonList.addAll(DoorNumberDetailActivity.doorNumberJsonList)
        findViewById<RecyclerView>(R.id.rvDoorNumber).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        adapter = DoorNumberAdapter()
        findViewById<RecyclerView>(R.id.rvDoorNumber).adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this,DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(this, com.dalvedor.dynamic.R.drawable.bg_horizontal_divider_padding_start_with_white_padding)!!)
        findViewById<RecyclerView>(R.id.rvDoorNumber).addItemDecoration(dividerItemDecoration)
        adapter.setNewData(doorNumberJsonList)
        // Position refers to the adapter's current data, which may be filtered, so the item is
        // looked up through the adapter rather than in doorNumberJsonList.
        adapter.setOnItemClickListener { adapter, view, position ->
            val myAdapter = adapter as DoorNumberAdapter
            doorNumberJson = myAdapter.getItem(position)!!
            // Clears every flag first so that exactly one entry ends up selected, even if an
            // earlier pick had set another one.
            doorNumberJsonList.forEach {
                it.isSelect = false
            }
            doorNumberJson.isSelect = true
            DoorNumberDetailActivity.doorNumberJsonList = doorNumberJsonList
            val intent = Intent()
            // The index is taken in the full list, so a pick from a filtered view still maps back
            // correctly. For example, if the filter shows only "1203", which is fourth in the full
            // list, the result is 3.
            val index = doorNumberJsonList.indexOf(doorNumberJson)
            intent.putExtra("position",index)
            setResult(1,intent)
            finish()
        }
        findViewById<NestedSearchView>(R.id.searchView).let {
            it.setHint("搜索房号")
            // Each search result re-filters the list through filterByLabel.
            it.onResult = Consumer { label-> filterByLabel(label) }
        }

    }

    //按房号筛选
    private fun filterByLabel(label: String) {
        // An empty label restores the whole list.
        if (TextUtils.isEmpty(label)) {
            adapter.setNewData(doorNumberJsonList)
        } else {
            val list = ArrayList<DoorNumberJson>()
            doorNumberJsonList.forEach {
                // Case-sensitive substring match. For example, label "3" keeps "301" and "1203".
                if (it.doorName.contains(label))
                    list.add(it)
            }
            adapter.setNewData(list)

        }
    }


    class DoorNumberAdapter :
        BaseQuickAdapter<DoorNumberJson, BaseViewHolder>(com.dalvedor.dynamic.R.layout.genericlistitem) {
        override fun convert(helper: BaseViewHolder, item: DoorNumberJson) {
            val tvName = helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvName)
            val tvAddress = helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvDesc)
            val ivSelect = helper.getView<ImageView>(com.dalvedor.dynamic.R.id.iv_generic_select)
            tvName.text = item.doorName
            // The description line is always hidden because a door number has only a name.
            tvAddress.visibility = View.GONE
            // The drawable is set to null, not left unchanged, so a recycled view holder does not
            // keep a stale check mark.
            ivSelect.setImageDrawable(if (item.isSelect) ContextCompat.getDrawable(
                mContext,
                com.dalvedor.dynamic.R.drawable.ic_choose_item_check_mark
            ) else null)
            if (item.isSelect)
                tvName.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.optimize.R.color.theme_color))
            else
                tvName.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.text_black))
        }

    }


}
