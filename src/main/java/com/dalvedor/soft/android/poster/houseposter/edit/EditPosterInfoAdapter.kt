/*
 * Renders a poster-editing form as a RecyclerView list of four row kinds, chosen by each item's
 * itemType: group titles, editable text rows, checkbox rows and description rows. setNewData
 * supplies the backing list. The activity must call setItemTouchHelper before any drag handle is
 * pressed, because the handle listeners call startDrag on that lateinit helper. Drags reach swap,
 * which exchanges items and their sort values only between positions 2 and 10. Checkbox rows with
 * three QR-code titles behave as a single-choice group through CheckBox references captured while
 * binding, and permission checks can block a selection with a toast or dialog.
 */
package com.dalvedor.soft.android.poster.houseposter.edit

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.android.databinding.ItemPosterCheckboxBinding
import com.dalvedor.android.databinding.ItemPosterDescBinding
import com.dalvedor.android.databinding.ItemPosterEditBinding
import com.dalvedor.android.databinding.ItemPosterTitleBinding
import com.dalvedor.module.biz.house.houseposter.fragment.TipDialogFragment
import com.dalvedor.module.sdk.extensions.getMPStatus
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.soft.android.Presentation.R

import java.util.ArrayList
import java.util.Collections

/**
 * activity supplies the context, the fragment manager for dialogs, and the house online-state
 * check.
 */
class EditPosterInfoAdapter(val activity: EditHousePosterActivity, val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Touching a drag handle before setItemTouchHelper has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHelper: ItemTouchHelper

    /**
     * Starts empty, so getItemCount is 0 until setNewData; swap needs the assigned list to be
     * mutable at runtime.
     */
    private var list: List<PosterItemModel> = ArrayList()
    /**
     * Read once when the adapter is built, from the login preferences of the current user;
     * checkMPStatus uses this snapshot.
     */
    private val wzInfo: WeizhanInfo = SharePrefManager.getLoginSp().getPKBean(Session.getPKUser()).wzInfo
    /**
     * Each of these three holds the checkbox of the holder last bound to the row with the matching
     * title, or null; updateCheckStatus works only through them.
     */
    private var wzQRCode: CheckBox? = null
    private var mpQRCode: CheckBox? = null
    private var prQRCode: CheckBox? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            PosterItemModel.GROUP_TITLE -> {
                val titleBinding = DataBindingUtil.inflate<ItemPosterTitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_poster_title, parent, false)
                return GroupTitleViewHolder(titleBinding)
            }
            PosterItemModel.GROUP_CONTENT -> {
                val contentBinding = DataBindingUtil.inflate<ItemPosterEditBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_poster_edit, parent, false)
                return GroupContentViewHolder(contentBinding)
            }
            PosterItemModel.GROUP_CHECKBOX -> {
                val checkboxBinding = DataBindingUtil.inflate<ItemPosterCheckboxBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_poster_checkbox, parent, false)
                return GroupCheckboxViewHolder(checkboxBinding)
            }
            else -> {
                val descBinding = DataBindingUtil.inflate<ItemPosterDescBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_poster_desc, parent, false)
                return GroupDescViewHolder(descBinding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].itemType
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * No bounds check; a position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): PosterItemModel {
        return list[position]
    }

    /**
     * 拖拽 交换
     */
    fun swap(srcPosition: Int, targetPosition: Int) {
        // Both positions must lie in 2..10, so swap(1, 3) or swap(3, 11) does nothing and the rows
        // outside that range stay fixed.
        if (!(srcPosition < 2 || srcPosition > 10 || targetPosition < 2 || targetPosition > 10)) {
            // 更新数据
            val sort = list.get(targetPosition).sort
            list.get(targetPosition).sort = list.get(srcPosition).sort
            list.get(srcPosition).sort = sort
            // 更新标识
            list.get(srcPosition).isShowDivider = targetPosition != 10
            list.get(targetPosition).isShowDivider = srcPosition != 10
            // Any exception here is only printed, and the sort and divider changes made above stay
            // in place.
            try {
                Collections.swap(list, srcPosition, targetPosition)
                notifyItemMoved(srcPosition, targetPosition)
                // 要及时更新notify，不然显示的分隔线会错乱
                notifyItemChanged(srcPosition)
                notifyItemChanged(targetPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setItemTouchHelper(helper: ItemTouchHelper) {
        this.mHelper = helper
    }

    /**
     * Keeps the caller's list object itself, so later swaps reorder that same list, then rebinds
     * every row.
     */
    fun setNewData(list: List<PosterItemModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is GroupTitleViewHolder) {
            val binding = holder.binding
            binding.title = item.title
            binding.desc1 = item.desc1
            binding.showDesc2 = item.isShowDesc2
        } else if (holder is GroupCheckboxViewHolder) {
            val binding = holder.binding
            // Each CheckBox reference follows the holder most recently bound to a row with that
            // title, and is dropped when that holder is rebound to another row.
            if (isWZPosition(position)) {
                wzQRCode = binding.cbCheck
            } else if (wzQRCode === binding.cbCheck) wzQRCode = null
            if (isMPPosition(position)) {
                mpQRCode = binding.cbCheck
            } else if (mpQRCode === binding.cbCheck) mpQRCode = null
            if (isPRPosition(position)) {
                prQRCode = binding.cbCheck
            } else if (prQRCode === binding.cbCheck) prQRCode = null
            // The bind-time position is captured; swap rebinds both moved rows, so the captured
            // value is refreshed after a drag. A blocked check returns before the selection
            // changes.
            binding.clPosterItem.setOnClickListener {
                if (checkMPStatus(position)) return@setOnClickListener
                if (checkWZStatus(position)) return@setOnClickListener
                updateCheckStatus(position)
                // After selection moves, the activity checks the house online state only if the
                // checkbox held in mpQRCode ended up checked.
                if (mpQRCode != null && mpQRCode!!.isChecked) {
                    activity.checkHouseOnlineState()
                }
            }
            // Returning false leaves the touch to normal handling, and ACTION_DOWN on the handle
            // starts the drag at once, without a long press.
            binding.ivDrag.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mHelper.startDrag(holder)
                }
                false
            }
            binding.viewModel = item
            binding.executePendingBindings()
        } else if (holder is GroupContentViewHolder) {
            val binding = holder.binding
            // Only rows whose maxLength is not 100 show the limit counter, and only while the text
            // field has focus.
            if (item.maxLength != 100) {
                binding.etContent.setOnFocusChangeListener { _, hasFocus ->
                    binding.tvLimit.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                }
            }
            binding.ivDrag.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mHelper.startDrag(holder)
                }
                false
            }
            // For the floor row, switchState true is shown as public. A public row whose content
            // is one of the three coarse levels gets its exact text back from desc2; a private row
            // gets the coarse text.
            if (item.title == "楼层：") {
                val ss = arrayOf("低层", "中层", "高层")
                if (item.switchState) {
                    item.content = if (ss.contains(item.content)) {
                        item.desc2
                    } else {
                        item.content
                    }
                } else {
                    item.content = changeFloorText(item, false)
                }
                binding.tgSwitch.toOnState(item.switchState)
                binding.mTvSwitch.text = if (item.switchState) "公开" else "保密"
                // One tap flips the toggle, the label, the field text and switchState together, so
                // all four stay in agreement.
                binding.tgSwitch.setOnClickListener {
                    val on = binding.tgSwitch.isOn()
                    binding.tgSwitch.toOnState(!on)
                    binding.etContent.setText(changeFloorText(item, !on))
                    binding.mTvSwitch.text = if (!on) "公开" else "保密"
                    item.switchState = !on
                }
            }
            binding.viewModel = item
            binding.executePendingBindings()
        } else if (holder is GroupDescViewHolder) {
            val binding = holder.binding
            // The span covers the last four characters of the title; these match the searched
            // phrase only when the title ends with it.
            if (item.type == 0 && item.title.contains("点此查看") && Session.isDalvedor) {
                val spantext = SpannableString(item.title)
                spantext.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Launcher.enterX5WebActivity("https://cms.vendor.example/article/detail/1019")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Draws the link in the theme colour with no underline.
                        ds.color = ContextCompat.getColor(activity, com.dalvedor.optimize.R.color.theme_color)
                        ds.isUnderlineText = false
                    }
                }, item.title.length - 4, item.title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // Without LinkMovementMethod the ClickableSpan would receive no taps.
                binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
                binding.tvDesc.text = spantext
            }
            binding.viewModel = item
            binding.executePendingBindings()
        }
    }


    /**
     * Clears all three boxes, then checks only the one whose title matches position. If wz is
     * checked and the pr row is tapped, wz becomes false and pr true. Any other title leaves all
     * three clear, and a null reference is skipped.
     */
    private fun updateCheckStatus(position: Int) {
        if (mpQRCode != null) mpQRCode!!.isChecked = false
        if (wzQRCode != null) wzQRCode!!.isChecked = false
        if (prQRCode != null) prQRCode!!.isChecked = false
        if (isWZPosition(position)) {
            if (wzQRCode != null) wzQRCode!!.isChecked = true
        }
        if (isMPPosition(position)) {
            if (mpQRCode != null) mpQRCode!!.isChecked = true
        }
        if (isPRPosition(position)) {
            if (prQRCode != null) prQRCode!!.isChecked = true
        }
    }

    /**
     * Exact title matches; a title with extra spaces or a different label falls outside all three
     * groups.
     */
    private fun isWZPosition(position: Int): Boolean {
        return list[position].title == "微站二维码"
    }

    private fun isMPPosition(position: Int): Boolean {
        return list[position].title == "小程序码"
    }

    private fun isPRPosition(position: Int): Boolean {
        return list[position].title == "个人名片二维码"
    }

    /**
     * 检查微站权限是否开启
     */
    private fun checkWZStatus(position: Int): Boolean {
        if (!isWZPosition(position)) {
            return false
        }
        if (VipAccountHelper.isWzOpen()) {
            return false
        }
        ToastUtils.showCenterShortToast(activity, "微站暂未授权")
        return true
    }

    /**
     * 检查小程序权限是否开启
     */
    private fun checkMPStatus(position: Int): Boolean {
        if (!isMPPosition(position)) {
            return false
        }
        if (VipAccountHelper.isXcxOpen() == 2) return false
        if (VipAccountHelper.isXcxOpen() == 1) {
            ToastUtils.showCenterShortToast(activity, "小程序未授权")
        } else {
            if (wzInfo.getMPStatus() == 3) {
                ToastUtils.showCenterShortToast(activity, "小程序暂未通过审核")
            } else if (wzInfo.getMPStatus() == 4) {
                ToastUtils.showCenterShortToast(activity, "小程序暂未授权")
            } else {
                val dialog = TipDialogFragment.newInstance(object : TipDialogFragment.OnPositiveClickListener {
                    override fun onPositiveClick() {
                        Launcher.enterMiniProgram()
                    }
                })
                dialog.text = activity.getString(com.dalvedor.module.biz.mine.R.string.house_table_edit_tip_mini)
                dialog.show(activity.supportFragmentManager, "tip_dialog")
            }
        }
        return true
    }

    /**
     * Each holder only keeps its binding; onBindViewHolder tells the four row kinds apart by
     * holder class.
     */
    class GroupTitleViewHolder(val binding: ItemPosterTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class GroupContentViewHolder(val binding: ItemPosterEditBinding) : RecyclerView.ViewHolder(binding.root)

    class GroupCheckboxViewHolder(val binding: ItemPosterCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GroupDescViewHolder(val binding: ItemPosterDescBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * desc1 is split on "/": "30/12" gives total 30 and level 12, later parts are ignored, and
     * fewer than two parts give 0 and 0. A non-numeric part throws NumberFormatException.
     */
    private fun changeFloorText(item: PosterItemModel, state: Boolean): String {
        var total: Int
        var level: Int
        val split = item.desc1.split("/")
        if (split.size >= 2) {
            total = split[0].toInt()
            level = split[1].toInt()
        } else {
            total = 0
            level = 0
        }
        val ss = arrayOf("低层", "中层", "高层")
        /**
         * state true returns the exact floor text saved in desc2. state false returns
         * FormatUtils.formatFloorDescription(total, level).
         */
        return if (state) {
            item.desc2
        } else {
            // Saves the exact text before it is replaced, so switching back to public can restore
            // it. The check skips coarse labels, so rebinding a private row does not overwrite
            // desc2 with one.
            if (!ss.contains(item.content)) {
                item.desc2 = item.content
            }
            FormatUtils.formatFloorDescription(total, level)
        }
    }
}
