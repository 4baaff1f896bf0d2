/*
 * Backs a photo grid where header rows for each day are mixed with image rows in one flat list,
 * and image rows can be ticked for selection or opened for preview. Each image row is matched to a
 * local folder named IMG_date_time under the connect manager's cache directory, and whether
 * mosaic_8k.jpg exists there decides the thumbnail, the tip text and what a tap does.
 * setCheckBoxVisible switches between browse mode and selection mode, and state 1 marks stitch
 * mode. In stitch mode only rows without a local file can be ticked, and at most stitchMax rows.
 * Selections are read back as folder names through getCheckList, and delete takes the same names.
 */
package com.dalvedor.soft.android.vr.view.xhw.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.sdk.domain.entity.XHWPhotoEntity
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.R as ViewR
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager

import java.io.File

/**
 * 描述: 相册适配器
 * [state] 1：vr拼接页面
 **/
class XHWPhotoAdapter(private val pictureHeight: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ordinals are the view-type ints, so DATE is 0 and IMAGE is 1.
     */
    enum class ItemType {
        DATE, IMAGE
    }

    /**
     * Header and image entries in display order; positions index straight into it.
     */
    var list: MutableList<XHWPhotoEntity> = mutableListOf()
    /**
     * Cap on ticked rows, enforced only in stitch mode (state 1).
     */
    private val stitchMax = 20

    // 勾选数量变化回调
    var onItemCheckListener: ((Int) -> Unit)? = null

    // 点击本地不存在的图片
    var onItemClickListener: ((Int) -> Unit)? = null

    // vr预览
    var onItemPreviewListener: ((String) -> Unit)? = null

    // checkbox是否显示
    private var isCheckBoxVisible = false

    // 1：vr拼接页面
    private var state = 0

    /**
     * Copies the entries into the adapter's own list and rebinds every row.
     */
    fun setData(list: List<XHWPhotoEntity>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class DVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    class IVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.DATE.ordinal) {
            return DVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vr_xhw_photo_date, parent, false)
            )
        } else {
            // Image rows take the fixed pictureHeight passed to the constructor.
            return IVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vr_xhw_photo_img, parent, false).apply {
                        layoutParams = layoutParams.apply {
                            height = pictureHeight
                        }
                    }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        val viewType = getItemViewType(position)
        if (viewType == ItemType.DATE.ordinal) {
            // 日期 and 全选
            val size = getSameDateList(item.time)
            holder.itemView.findViewById<TextView>(ViewR.id.mTvDate).text =
                "" + item.date + size + "张"
            holder.itemView.visibility =
                if (size == 0) View.GONE else View.VISIBLE

            // Returns 0 for select, 1 for deselect and 2 for nothing selectable; the link shows
            // only in 0 or 1 while checkboxes are visible.
            val selectAllState = formatSelectAllText(context, item.time)
            holder.itemView.findViewById<TextView>(ViewR.id.mTvSelectAll).text =
                if (selectAllState == 1) "取消选择" else "选择"
            holder.itemView.findViewById<TextView>(ViewR.id.mTvSelectAll).visibility =
                if (selectAllState != 2 && isCheckBoxVisible) View.VISIBLE else View.GONE
            holder.itemView.findViewById<TextView>(ViewR.id.mTvSelectAll)
                .setOnClickListener {
                    // The current label picks the action: "选择" ticks the day's rows and the other
                    // label unticks them.
                    refreshDateUI(
                        context, item.time, holder.itemView
                            .findViewById<TextView>(ViewR.id.mTvSelectAll)
                            .text == "选择"
                    )
                    notifyItemChanged(position)
                    onItemCheckListener?.invoke(getCheckNum())
                }
        } else if (getItemViewType(position) == ItemType.IMAGE.ordinal) {
            // 图片和勾选框
            // 格式化时间
            var date =
                "${item.time.substring(0, 2)}:${item.time.substring(2, 4)}"
            holder.itemView.findViewById<TextView>(ViewR.id.mTvTime).text = date
            holder.itemView.findViewById<CheckBox>(ViewR.id.mCbVR).isChecked = item.isCheckState

            val vrImgPath = formatVrPath(context, item)
            val isLocalExist = File(vrImgPath).exists()
            if (isLocalExist) {
                // The file is read straight from local storage each bind, so the disk cache is
                // skipped while memory caching stays on.
                val options =
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //禁止磁盘缓存
                        .skipMemoryCache(false) //允许内存缓存
                Glide.with(context)
                    .load(vrImgPath)
                    .apply(options)
                    .into(holder.itemView.findViewById<ImageView>(ViewR.id.mIvPhoto))
                holder.itemView.findViewById<ImageView>(ViewR.id.mIvPhoto).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(ViewR.id.mTvTip).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(ViewR.id.mIvPhoto).visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewR.id.mTvTip).visibility = View.VISIBLE
            }
            // The checkbox is hidden in browse mode, and also in stitch mode for rows whose file
            // is already local.
            holder.itemView.findViewById<CheckBox>(ViewR.id.mCbVR).visibility =
                if (state == 1 && isLocalExist || !isCheckBoxVisible) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                if (isCheckBoxVisible) {
                    // The cap check runs before the local-file check and ignores rows already
                    // ticked, so unticking always gets through.
                    if (state == 1 && getCheckNum() >= stitchMax && !item.isCheckState) {
                        ToastUtils.showShortMsg(context, "最多选择${stitchMax}张进行拼接")
                        return@setOnClickListener
                    }
                    if (state == 1 && isLocalExist) {
                        return@setOnClickListener
                    }
                    item.isCheckState = !item.isCheckState
                    holder.itemView.findViewById<CheckBox>(ViewR.id.mCbVR).isChecked =
                        item.isCheckState
                    onItemCheckListener?.invoke(getCheckNum())
                    // Rebinds the day's header so its select or deselect label follows the new
                    // ticks.
                    refreshDateTitleUI(item.date)
                } else {
                    // Outside selection mode, a local file opens the preview and a missing one
                    // passes its position to the click listener.
                    if (isLocalExist) {
                        onItemPreviewListener?.invoke(vrImgPath)
                    } else {
                        onItemClickListener?.invoke(position)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val xhwPhotoEntity: XHWPhotoEntity = list[position]
        // Type 0 is a header; every other value renders as an image.
        return if (xhwPhotoEntity.type == 0) {
            ItemType.DATE.ordinal
        } else {
            ItemType.IMAGE.ordinal
        }
    }


    // 本地路径: 缓存目录/IMG_日期_时间/mosaic_8k.jpg
    private fun formatVrPath(context: Context, item: XHWPhotoEntity): String {
        // Example: date 20240101 and time 143005 give cacheDir/IMG_20240101_143005/mosaic_8k.jpg.
        return "${XHWConnectManager.getCacheDir(context)}/IMG_${item.date}_${item.time}/mosaic_8k.jpg"
    }


    // 获取勾选的数量
    fun getCheckNum(): Int {
        // Walks every entry on each call, so the count always matches the current flags.
        var num = 0
        list.forEach {
            if (it.isCheckState) {
                num++
            }
        }
        return num
    }

    // 清除选择
    fun cleanCheck() {
        // Only resets the flags; no notify call is made here.
        list.forEach {
            it.checkState = false
        }
    }

    // 显示checkbox
    fun setCheckBoxVisible(isVisible: Boolean, state: Int) {
        // Rebinds all rows because checkbox, header link and tap behaviour all depend on these two
        // values.
        isCheckBoxVisible = isVisible
        this.state = state
        notifyDataSetChanged()
    }

    // 获取勾选之后的文件名列表
    fun getCheckList(): ArrayList<String> {
        // Names use the same IMG_date_time form as the cache folders and as the keys delete
        // expects.
        val list = ArrayList<String>()
        this.list.forEach {
            if (it.isCheckState) {
                list.add("IMG_${it.date}_${it.time}")
            }
        }
        return list
    }

    // 全选文案状态 0：选择，1：取消选择，2：不可选
    private fun formatSelectAllText(context: Context, date: String): Int {
        // Stitch mode: only rows without a local file count as selectable. With one local row and
        // two non-local rows both ticked the result is 1, and with one of them unticked it is 0.
        // It is 2 when every row of that day is local, and also when the day has no rows.
        if (state == 1) {
            val sameDateList: MutableList<XHWPhotoEntity> = ArrayList()
            for (xhwPhotoEntity in list) {
                if (xhwPhotoEntity.date == date) {
                    sameDateList.add(xhwPhotoEntity)
                }
            }
            var canNotCheck = true
            var allSelected = true
            for (xhwPhotoEntity in sameDateList) {
                val exists = checkLocalFileExists(context, xhwPhotoEntity)
                if (!exists) {
                    canNotCheck = false
                }
                if (!xhwPhotoEntity.isCheckState && !exists) {
                    allSelected = false
                }
            }
            return if (canNotCheck) 2 else if (allSelected) 1 else 0
        } else {
            val sameDateList: MutableList<XHWPhotoEntity> = ArrayList()
            for (xhwPhotoEntity in list) {
                if (xhwPhotoEntity.date == date) {
                    sameDateList.add(xhwPhotoEntity)
                }
            }
            // Outside stitch mode the result is 1 only when every entry of that day is ticked.
            var allSelected = true
            for (xhwPhotoEntity in sameDateList) {
                if (!xhwPhotoEntity.isCheckState) {
                    allSelected = false
                }
            }
            return if (allSelected) 1 else 0
        }
    }

    /**
     * Sets the tick state of one day's rows to select and rebinds the whole list.
     */
    private fun refreshDateUI(context: Context, date: String, select: Boolean) {
        if (state == 1) { // 拼接页特殊处理
            val noExistList = mutableListOf<XHWPhotoEntity>()
            for (xhwPhotoEntity in list) {
                if (xhwPhotoEntity.date == date) {
                    val exists = checkLocalFileExists(context, xhwPhotoEntity)
                    if (!exists) {
                        noExistList.add(xhwPhotoEntity)
                    }
                }
            }

            // Select-all in stitch mode is refused when current checks plus this day's unchecked
            // non-local rows exceed the cap, e.g. 15 checked + 6 unchecked non-local = 21 > 20, so
            // nothing changes and only the toast shows.
            if (select && noExistList.count { !it.isCheckState } + getCheckNum() > stitchMax) {
                ToastUtils.showShortMsg(context, "最多选择${stitchMax}张进行拼接")
                return
            }

            // Deselecting skips the cap check; local rows keep their flags unchanged.
            for (xhwPhotoEntity in noExistList) {
                xhwPhotoEntity.checkState = select
            }
            notifyDataSetChanged()
        } else {
            // Outside stitch mode every entry with that date is set, with no cap.
            for (xhwPhotoEntity in list) {
                if (xhwPhotoEntity.date == date) {
                    xhwPhotoEntity.checkState = select
                }
            }
            notifyDataSetChanged()
        }
    }

    // 日期标题项的time保存日期，据此刷新标题
    private fun refreshDateTitleUI(date: String) {
        // Needs at least one entry whose time equals the given date; with none, taking the first
        // element of the empty list throws.
        val sameDateList: MutableList<XHWPhotoEntity> = ArrayList()
        for (xhwPhotoEntity in list) {
            if (xhwPhotoEntity.time == date) {
                sameDateList.add(xhwPhotoEntity)
            }
        }
        notifyItemChanged(list.indexOf(sameDateList[0]))
    }

    /**
     * Checks the disk on every call, so a file that appears later is picked up on the next bind.
     */
    private fun checkLocalFileExists(context: Context, item: XHWPhotoEntity): Boolean {
        val vrImgPath = formatVrPath(context, item)
        return File(vrImgPath).exists()
    }


    fun delete(deleteList: ArrayList<String>) {
        // Removing through the iterator lets entries be dropped during the walk without a
        // concurrent modification error.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (deleteList.contains("IMG_${it.date}_${it.time}")) {
                iterator.remove()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the number of entries whose date equals the argument, not the list itself.
     */
    private fun getSameDateList(date: String): Int {
        val sameDateList: MutableList<XHWPhotoEntity> = ArrayList()
        for (xhwPhotoEntity in list) {
            if (xhwPhotoEntity.date == date) {
                sameDateList.add(xhwPhotoEntity)
            }
        }
        return sameDateList.size
    }

    // 判断是否空相册
    fun getIsValidEmpty(): Boolean {
        // Returns false as soon as any entry of type 1 is found, so a list holding only headers
        // counts as empty.
        list.forEach {
            if (it.type == 1) {
                return false
            }
        }
        return true
    }
}
