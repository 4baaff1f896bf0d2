/*
 * Shows a full-screen dialog for choosing a split type from two linked lists: three fixed
 * categories on the left, and on the right the split settings read from the database for the
 * chosen category. The two adapters and their click listeners share the selected indices, and a
 * left click also reloads the right list. Confirm turns the right-hand choice into a
 * CommissionConditionBean for the listener and closes the dialog. The adapters must exist before
 * the lists and the confirm button are set up.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.detail.model.CommissionConditionBean
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.utils.RemarkMoreUtils

class SplitTypeBottomFragment(
    val houseType:Int = 0,
    private val confirmListener: ((commissionConditionBean: CommissionConditionBean) -> Unit)? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Recreated by the system (a rotation, a restored process) through the no-argument
        // constructor, the dialog has neither the house type nor the listener for its choice, so
        // it closes.
        if (confirmListener == null) dismissAllowingStateLoss()
    }

    private val dataLeft = listOf("房源", "客源", "其他")

    /**
     * Read once, when the instance is built; each change of category filters this same list again
     * and never reads it anew.
     */
    private val splitSettingList = RemarkMoreUtils.selectAchievementTypeFromDB()

    /**
     * The right index is a position in the current filtered right list, not in splitSettingList.
     */
    private var mSelectedIndexLeft: Int = 0
    private var mSelectedIndexRight: Int = 0
    private lateinit var mAdapterLeft: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var mAdapterRight: BaseQuickAdapter<SplitSettingModelEntity, BaseViewHolder>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.module_mine_dialog_contract_add_achievement_choose_split_type,
            container
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the background closes the dialog without calling the listener.
        requireView().findViewById<FrameLayout>(R.id.flBg).setOnClickListener {
            dismiss()
        }

        // Both adapters are lateinit and read by the list setup in showDialog, so they are built
        // first; reversing the order would throw UninitializedPropertyAccessException.
        initAdapterLeft()
        initAdapterRight()
        showDialog()
    }


    private fun showDialog() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = "分成类型"

        initRecycleViewLeft()
        initRecycleViewRight()
        initConfirmClick()
    }

    private fun initConfirmClick() {
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // getItem gives null when the right list is empty, for example when a category has no
            // setting with status 1, so confirm then does nothing and the dialog stays open.
            mAdapterRight.getItem(mSelectedIndexRight)?.let {
                val commissionConditionBean = CommissionConditionBean(
                    id = "$mSelectedIndexRight",
                    name = it.typeName,
                    select = false,
                    precent = "${it.getSharePercent(houseType)}",
                    type = mAdapterLeft.data.get(mSelectedIndexLeft)
                )
                confirmListener?.invoke(commissionConditionBean)
                dismiss()
            }
        }
    }

    private fun initRecycleViewRight() {
        requireView().findViewById<RecyclerView>(R.id.rvRight).let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapterRight

            mAdapterRight.setOnItemClickListener { adapter, view, position ->
                mSelectedIndexRight = position
                // Rebinding every row lets convert recolour both the previous and the new
                // selection.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initRecycleViewLeft() {
        requireView().findViewById<RecyclerView>(R.id.rvLeft).let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapterLeft

            mAdapterLeft.setOnItemClickListener { adapter, view, position ->
                mSelectedIndexLeft = position
                // The new category's list may be shorter, so the right choice goes back to its
                // first row rather than keeping a position that may not exist.
                mSelectedIndexRight = 0
                adapter.notifyDataSetChanged()

                //刷新右侧
                mAdapterRight.setNewData(getDataRight(position))
            }
        }
    }

    private fun initAdapterRight() {
        mAdapterRight = object : BaseQuickAdapter<SplitSettingModelEntity, BaseViewHolder>(
            R.layout.module_mine_contract_add_achievement_split_type_item_right,
            getDataRight()
        ) {
            override fun convert(helper: BaseViewHolder, item: SplitSettingModelEntity) {
                helper.setText(R.id.tvRight, item.typeName)
                // The selected row is blue and the others use the normal text colour, compared by
                // position on each bind.
                helper.setTextColor(
                    R.id.tvRight,
                    ContextCompat.getColor(
                        context!!,
                        if (helper.layoutPosition == mSelectedIndexRight) R.color.color_0F8CFF_blue else R.color.color_282B32
                    )
                )
            }
        }
    }

    private fun initAdapterLeft() {
        mAdapterLeft = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.module_mine_contract_add_achievement_split_type_item_left,
            dataLeft
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvLeft, item)
                holder.setTextColor(
                    R.id.tvLeft,
                    ContextCompat.getColor(
                        context!!,
                        if (holder.layoutPosition == mSelectedIndexLeft) R.color.color_0F8CFF_blue else R.color.color_282B32
                    )
                )

            }

        }
    }

    private fun getDataRight(leftPosition: Int = 0): List<SplitSettingModelEntity> {
        // Keeps the settings whose businessType matches the category, then those with status 1, in
        // ascending sortValue. Position 2 maps to businessType -1, so it lists only settings with
        // that type. The default of 0 fills the first list for the first category.
        return splitSettingList.filter {
            it.businessType == (getBusinessType(leftPosition))
        }.filter {
            it.status == 1
        }.sortedBy {
            it.sortValue
        }
    }

    //左侧位置对应的业务所属类型：0 房源、1 客源、其他 -1
    private fun getBusinessType(leftPosition: Int = 0) = when (leftPosition) {
        // Any position past 1 also falls to -1, so only the first two rows get their own business
        // type.
        0 -> {
            0
        }
        1 -> {
            1
        }
        else -> {
            -1
        }
    }
}
