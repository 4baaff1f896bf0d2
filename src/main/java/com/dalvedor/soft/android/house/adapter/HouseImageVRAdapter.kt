/*
 * Binds house VR rows of two kinds: VRType 1 rows load from a computed absolute image path and
 * show a tag, an intro mark, an upload mark and, in check mode, a check box, while other rows load
 * IndexImgPath as given and show a callback status instead. setChecked switches check mode for all
 * rows and clears the ticked positions kept in checkedPositions. Each check box click updates that
 * set and reports the position and new state to the listener registered through
 * setCheckedListener.
 */
package com.dalvedor.soft.android.house.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.Utility.HouseImageUtil
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder
import com.tortalor.android.imageloadercore.ImageLoader
import com.tortalor.android.imageloadercore.LoaderBuilder

class HouseImageVRAdapter(
    context: Context,
    data: List<HouseImagesVREntity>,
    itemLayoutId: Int
) : CommonRecyclerViewAdapter<HouseImagesVREntity>(context, data, itemLayoutId) {

    /**
     * Called on every check box click with the row position and its new state; null until
     * setCheckedListener is called.
     */
    private var checkedListener: ((position: Int, isChecked: Boolean) -> Unit)? = null
    /**
     * Check mode flag; it makes check boxes visible only on VRType 1 rows.
     */
    private var isChecked = false
    /**
     * Holds adapter positions rather than items, so ticked states are restored by position when a
     * row is rebound.
     */
    private val checkedPositions = mutableSetOf<Int>()

    override fun convert(holder: RecyclerViewHolder, item: HouseImagesVREntity, position: Int) {

        // The same drawable serves as both placeholder and error image: the house default for
        // VRType 1, the VR default otherwise.
        val errImage = if (item.VRType == 1) R.drawable.icon_house_default else R.drawable.icon_vr_default
        val imagePath = if (item.VRType == 1) HouseImageUtil.getHouseImageAbsolutePath(item.PKHouseImagesVR, item.IndexImgPath, true) else item.IndexImgPath
        ImageLoader.getInstance().with<LoaderBuilder<*>>(mContext).load(imagePath)
            .placeholder(errImage).error(errImage).into(holder.getView<ImageView>(com.dalvedor.module.biz.mine.R.id.imageView))

        val checkBox = holder.getView<CheckBox>(com.dalvedor.module.biz.mine.R.id.checkBox)

        if (item.VRType == 1) {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.tv_tag, View.VISIBLE)
            holder.setText(com.dalvedor.soft.android.Presentation.R.id.tv_tag, item.VRImageTag)
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_vr_introduce, if (item.hasVrIntroduce()) View.VISIBLE else View.GONE)
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_vr_introduce, if (item.hasVrIntroduce()) View.VISIBLE else View.GONE)
            // The not-uploaded mark shows while isUpLoad is false.
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_unUpload, if (item.isUpLoad) View.GONE else View.VISIBLE)
            holder.setVisible(com.dalvedor.module.biz.mine.R.id.checkBox, if (isChecked)  View.VISIBLE else View.GONE)
        } else {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.tv_tag, View.GONE)
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_vr_introduce, View.GONE)
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_unUpload, View.GONE)
            holder.setVisible(com.dalvedor.module.biz.mine.R.id.checkBox, View.GONE)
        }

        if (item.VRType == 1) {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.llStatus, View.GONE)
        } else {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.llStatus, View.VISIBLE)
            // CallbackStatus 6 gives the finish icon and hides the status text; 1, 2 and 3 give
            // the shoot, make and edit prompts, and any other value leaves the text empty but
            // visible.
            holder.setImageResource(com.dalvedor.soft.android.Presentation.R.id.ivStatus, if (item.CallbackStatus == 6) com.dalvedor.soft.android.Presentation.R.drawable.icon_vr3d_finish else com.dalvedor.soft.android.Presentation.R.drawable.icon_vr3d_ing)
            holder.setText(com.dalvedor.soft.android.Presentation.R.id.tvStatus, when (item.CallbackStatus) { 1 -> "去拍摄"; 2 -> "去制作"; 3 -> "去编辑"; else -> "" })
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.tvStatus, if (item.CallbackStatus == 6) View.GONE else View.VISIBLE)
        }

        if (item.DisplayModelInWebsite == 0) {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.ivDisplayInWebsite, View.VISIBLE)
        } else {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.ivDisplayInWebsite, View.GONE)
        }

        val showDesc = Session.showDesc
        //如果在配置显示描述中开启了显示上传者信息的
        if (!TextUtils.isEmpty(item.CreateTime) && showDesc) {
            // The query includes deleted users; only a missing record hides the uploader line.
            val entity: UserModelEntity? = UserModel.queryUserByPkUserContainsDelete(item.PKUser)
            if (entity != null) {
                holder.setVisible(R.id.tvDesc, View.VISIBLE)
                if (entity.deleteStatus == 1 || entity.status == -1) {
                    // The date is the first ten characters of CreateTime, so a non-empty
                    // CreateTime shorter than ten characters throws.
                    val date: String = item.CreateTime.substring(0, 10)
                    holder.setText(R.id.tvDesc, date + "上传")
                } else {
                    val userName: String = "${entity.userName}"
                    val date: String = item.CreateTime.substring(0, 10)
                    holder.setText(R.id.tvDesc, "由$userName" + "于$date" + "上传")
                }
            } else {
                holder.setVisible(R.id.tvDesc, View.GONE)
            }

        } else {
            holder.setVisible(R.id.tvDesc, View.GONE)
        }

        // Setting isChecked here does not fire the click listener, so rebinding a row never
        // changes checkedPositions or calls checkedListener.
        checkBox.tag = position
        checkBox.isChecked = position in checkedPositions
        checkBox.setOnClickListener {
            // The position comes from the tag set at bind time, so the listener reports the row
            // this view was last bound to.
            val position = (it.tag as Int)
            // The click has already toggled the box, so isChecked is its new state.
            if (checkBox.isChecked) checkedPositions.add(position) else checkedPositions.remove(position)
            checkedListener?.invoke(position, checkBox.isChecked)
        }
    }

    /**
     * Switches check-box mode for every VRType 1 row at once and redraws all rows, with every box
     * unticked.
     */
    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        checkedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setCheckedListener(listener: (position: Int, isChecked: Boolean)->Unit) {
        this.checkedListener = listener
    }
}
