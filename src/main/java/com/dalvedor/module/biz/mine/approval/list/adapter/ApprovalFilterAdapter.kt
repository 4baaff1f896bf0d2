/*
 * Shows approval types as selectable chips in single-select or multi-select mode, and reports the
 * choice as a comma-separated string of type codes. initData loads the settings from the local
 * database and keeps only known types, in a fixed order. It can also put a type -1 "all" entry
 * first, and it pre-marks the entries named in the given string. Clicks change the isSelect flags
 * on the shared list and redraw every row; getSelect then reads those flags back. Multi-select
 * mode relies on isContainsAll being set before initData, because its mutual-exclusion rules treat
 * list[0] as the -1 entry.
 */
package com.dalvedor.module.biz.mine.approval.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity
import com.dalvedor.module.sdk.utils.ToastUtils

class ApprovalFilterAdapter : RecyclerView.Adapter<ApprovalFilterAdapter.VH>() {

    var list: MutableList<ApprovalSettingEntity> = mutableListOf()
    /**
     * When true, a click selects one entry and clears the rest; when false, entries toggle and at
     * most three may stay selected.
     */
    var isSingle: Boolean = true
    /**
     * Only read inside initData, so it must be set before that call to take effect.
     */
    var isContainsAll: Boolean = false//是否包含全部

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * @param select 已选择的审批集合,多个逗号分割
     */
    fun initData(select: String) {
        list.clear()
        list.addAll(
            SQLiteManager.queryRaw(
                ApprovalSettingEntity::class.java,
                ""
            )
        )
        /**
         * Reassigned to the sorted copy, so entries whose type is absent from the order table are
         * dropped at this point.
         */
        list = sortApprovalSetting(list)
        if (isContainsAll) {
            // Sentinel entry with type -1; its label depends on isSingle, and getSelect reports
            // "-1" when it is selected.
            list.add(0, ApprovalSettingEntity().apply { type = -1 })
        }
        /**
         * Matching is by exact string, so "3,11" marks types 3 and 11; an empty string splits to
         * [""] and marks nothing.
         */
        val split = select.split(",")
        list.forEach {
            if (split.contains(it.type.toString())) {
                it.isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    fun sortApprovalSetting(approvalSettings: List<ApprovalSettingEntity>): MutableList<ApprovalSettingEntity> {
        val listSort = mutableListOf(
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            22,
            20,
            11,
            21,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            23,
            24,
            25,
            26,
            27,
            10001,
            10002,
            28
        )
        // indexOf gives each type its position in listSort, or -1 when absent. For example, type
        // 22 gets 11 and type 20 gets 12, so 22 is listed before 20.
        approvalSettings.forEach { item ->
            item.sortValue = listSort.indexOf(item.type)
        }
        val filter = approvalSettings.filter { it.sortValue >= 0 }
        val sortedBy = filter.sortedBy { it.sortValue }
        return sortedBy.toMutableList()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_mine_item_approval_filter, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val data = list[position]
        if (data.type == -1) {
            if (isSingle) {
                vh.itemView.findViewById<TextView>(R.id.mTvType).text = "类型不限"
            } else {
                vh.itemView.findViewById<TextView>(R.id.mTvType).text = "全部"
            }
        } else {
            vh.itemView.findViewById<TextView>(R.id.mTvType).text =
                DataCache.getInstance().getApprovalType(data.type)
        }
        vh.itemView.findViewById<TextView>(R.id.mTvType).setTextColor(
            ContextCompat.getColor(
                vh.itemView.context,
                if (list[position].isSelect) {
                    R.color.theme_color
                } else {
                    R.color.color_223_black
                }
            )
        )
        vh.itemView.findViewById<TextView>(R.id.mTvType).setBackgroundResource(
            if (list[position].isSelect) {
                R.drawable.shape_solid_eff_blue_corners_2
            } else {
                R.drawable.shape_solid_f7f7f7_gray_corners_2
            }
        )
        vh.itemView.setOnClickListener {
            if (isSingle) {
                list[position].isSelect = true
                // Clears every entry whose type differs from the clicked one, leaving the clicked
                // type as the only selection.
                list.filter { it.type != list[position].type }.forEach {
                    it.isSelect = false
                }
            } else {
                // The entry is toggled first and startMutexLogic then resolves conflicts; a false
                // result undoes the toggle and shows the three-item limit toast without redrawing.
                list[position].isSelect = !list[position].isSelect
                if (!startMutexLogic(position)) {
                    list[position].isSelect = false
                    ToastUtils.showCenterShortToast(vh.itemView.context, "最多选择3个")
                    return@setOnClickListener
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Joins the selected type codes with commas, so types 3 and 11 give "3,11", and deleteCharAt
     * removes the trailing comma. With nothing selected it returns "-1", the same code as the
     * "all" entry.
     */
    fun getSelect(): String {
        val builder = StringBuilder()
        list.forEach {
            if (it.isSelect) {
                builder.append("${it.type},")
            }
        }
        return if (TextUtils.isEmpty(builder)) {
            "-1"
        } else {
            builder.deleteCharAt(builder.length - 1).toString()
        }
    }

    /**
     * Runs after the clicked entry has been toggled. Choosing "all" clears every other entry, and
     * choosing any other entry clears "all". It returns false only when more than three entries
     * remain selected.
     */
    private fun startMutexLogic(position: Int): Boolean {
        //选中全部
        if (position == 0) {
            list.filter { it.type != -1 }.forEach {
                it.isSelect = false
            }
        }
        //取消全部,选中其他
        if (position != 0) {
            list[0].isSelect = false
        }
        //超过3个
        val count = list.count { it.isSelect }
        //全部0个,取消选中则默认选中全部
        if (count == 0) {
            // Deselecting the last chosen entry, including "all" itself, falls back to selecting
            // "all", so the selection is never left empty.
            list[0].isSelect = true
            return true
        }
        return count <= 3
    }
}
