/*
 * Shows a centered, full-width dialog listing seven pre-publish checklist prompts the user can
 * toggle, along with a check-all action, a saved "remind again" checkbox and a publish button.
 * onViewCreated fills checkOptions and hands that same list to the nested Adapter. Toggles change
 * the shared CheckOption objects in place, and a full notifyDataSetChanged redraws the rows. The
 * adapter only renders each row's selected state, while the fragment handles all clicks. Publish
 * calls onCheckListener and then dismisses, whatever is selected.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.soft.android.Presentation.R

class ShortVideoPublishCheckDialogFragment : DialogFragment() {

    /**
     * One checklist row: checkItem is the text shown, and isSelected chooses which of the two
     * check views the adapter displays.
     */
    class CheckOption(var checkItem: String = "", var isSelected: Boolean = false)

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: Adapter

    /**
     * Invoked with no arguments when publish is tapped, just before dismiss; if it is left null,
     * the tap only closes the dialog.
     */
    var onCheckListener: (() -> Unit)? = null

    /**
     * Shared with the adapter through setNewData, so an adapter position in a child-click callback
     * indexes straight into this list.
     */
    var checkOptions: ArrayList<CheckOption> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_find_shortvideo_publish_check, container, false)
    }

    /**
     * Resizes the window each time the dialog starts: full width, height fitted to the content,
     * centered, and with a transparent window background instead of the default dialog background.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val window: Window? = dialog.window
            val layoutParams: WindowManager.LayoutParams = window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rv_check_options = requireView().findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.rv_check_options)
        val cb_remind_gain = requireView().findViewById<CheckBox>(com.dalvedor.soft.android.presentation.R.id.cb_remind_gain)
        val tv_check_all = requireView().findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.tv_check_all)
        val tv_publish = requireView().findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.tv_publish)

        // Seven fixed prompts, each starting unselected.
        checkOptions.add(CheckOption("1. 内容是否符合平台规范？违规词汇可能会导致视频审核不通过。"))
        checkOptions.add(CheckOption("2. 拍摄画质是否清晰？多余镜头是否已删减？"))
        checkOptions.add(CheckOption("3. 语言讲解是否流畅？卡壳部分是否已剪掉？"))
        checkOptions.add(CheckOption("4. 是否加上了本人独特的口头禅？"))
        checkOptions.add(CheckOption("5. 结尾是否引导粉丝关注、点赞、评论、收藏？"))
        checkOptions.add(CheckOption("6. 是否已添加当下热门话题标签？"))
        checkOptions.add(CheckOption("7. 为了提升完播率，视频时长是否在1-2分钟内？"))

        adapter = Adapter()
        rv_check_options.setHasFixedSize(true)
        rv_check_options.setLayoutManager(LinearLayoutManager(activity))
        rv_check_options.setAdapter(adapter)
        adapter.setNewData(checkOptions)

        // The remind-again flag is stored per user under the current Session.getPKUser() value
        // followed by a fixed suffix, and every toggle writes it back at once.
        cb_remind_gain.isChecked = SharedPrefUtils.getBoolean(activity, Session.getPKUser() + "setRemaindAgain")
        cb_remind_gain.setOnCheckedChangeListener { p0, p1 ->
            SharedPrefUtils.putBoolean(activity, Session.getPKUser() + "setRemaindAgain", p1)
        }
        // Check-all only sets items to selected and never clears them, so tapping it again changes
        // nothing.
        tv_check_all.setOnClickListener {
            checkOptions.forEach {
                it.isSelected = true
            }
            adapter.notifyDataSetChanged()
        }
        tv_publish.setOnClickListener {
            onCheckListener?.invoke()
            dismiss()
        }

        // Taps on either registered child view (iv_check or tv_check) flip that row's flag; for
        // example, tapping the third row turns checkOptions[2].isSelected from false to true.
        adapter.setOnItemChildClickListener { _, _, position ->
            checkOptions[position].isSelected = !checkOptions[position].isSelected
            adapter.notifyDataSetChanged()
        }

    }


    /**
     * Binds CheckOption rows into the item layout: selected rows show iv_check and hide tv_check,
     * unselected rows do the reverse, so exactly one of the two is visible.
     */
    class Adapter : BaseQuickAdapter<CheckOption, BaseViewHolder>(com.dalvedor.module.biz.find.R.layout.module_find_item_short_video_check_option) {

        override fun convert(helper: BaseViewHolder?, item: CheckOption?) {
            // Registering both check views as child click targets lets the fragment's
            // setOnItemChildClickListener receive taps on whichever one is visible.
            helper?.addOnClickListener(com.dalvedor.module.biz.find.R.id.iv_check)
            helper?.addOnClickListener(com.dalvedor.module.biz.find.R.id.tv_check)
            helper?.getView<TextView>(com.dalvedor.module.biz.find.R.id.tv_check_title)?.text = item?.checkItem

            val iv_check = helper?.getView<ImageView>(com.dalvedor.module.biz.find.R.id.iv_check)
            val tv_check = helper?.getView<TextView>(com.dalvedor.module.biz.find.R.id.tv_check)
            if (item?.isSelected == true) {
                iv_check?.visibility = View.VISIBLE
                tv_check?.visibility = View.GONE
            } else {
                iv_check?.visibility = View.GONE
                tv_check?.visibility = View.VISIBLE
            }
        }
    }
}
