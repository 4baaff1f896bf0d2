/*
 * Binds each QRCodeModel into a list item, showing either a placeholder, a QR bitmap generated
 * from the path (types 4 and 7) or an image loaded from the path. One selected type, held in
 * selectType, decides which items show the selection overlay and check mark. The delete icon
 * appears only for type 6 items that have a path.
 */
package com.dalvedor.module.biz.mine.setting.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutItemQrcodeBinding
import com.dalvedor.module.biz.mine.setting.model.QRCodeModel
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.uuzuche.lib_zxing.activity.CodeUtils

class QRCodeAdapter : ViewBindingQuickAdapter<LayoutItemQrcodeBinding, QRCodeModel>() {

    companion object {
        /**
         * Tag attached to the delete icon's child click, so listeners can compare against it.
         */
        const val TAG_DELETE = "delete"
    }

    /**
     * Starts at 0, so only items of type 0 are highlighted until setSelectType is called.
     */
    private var selectType: Int = 0

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemQrcodeBinding>,
        item: QRCodeModel
    ) {
        val binding = holder.viewBinding

        // With no path, type 6 gets an add-photo placeholder and other types get an unopened icon
        // chosen by isMiniProgram. There is nothing to delete, so the delete icon is hidden.
        if (TextUtils.isEmpty(item.path)) {
            if (item.type == 6) {
                binding.ivWechat.setImageResource(R.drawable.icon_add_photo)
            } else {
                binding.ivWechat.setImageResource(if (item.isMiniProgram) R.drawable.icon_unopen_mini_program else R.drawable.icon_unopen_weizhan)
            }
            binding.ivDelete.visibility = View.GONE
        } else {
            if (item.type == 4 || item.type == 7) {
                // 60dp converted to pixels
                val size = (Resources.getSystem().displayMetrics.density * 60f + 0.5f).toInt()
                // With density 3.0 the size is 180.5, truncated to 180 px; the added 0.5 makes the
                // conversion round instead of floor. The path text itself is encoded into the
                // square image.
                val bitmap = CodeUtils.createImage(
                    item.path,
                    size,
                    size,
                    null
                )
                binding.ivWechat.setImageBitmap(bitmap)
            } else {
                binding.ivWechat.loadUrl(item.path)
            }
            binding.ivDelete.visibility = if (item.type == 6) View.VISIBLE else View.GONE
        }

        // Both branches set both views because holders are recycled and could otherwise keep a
        // previous item's selection.
        if (item.type == selectType) {
            binding.viewWechat.visibility = View.VISIBLE
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.viewWechat.visibility = View.GONE
            binding.ivSelected.visibility = View.GONE
        }

        binding.tvName.text = item.name
        setItemChildTagClick(binding.ivDelete, holder, TAG_DELETE)
    }

    /**
     * Only an actual change rebinds every item, which updates both the old and the new selection.
     */
    fun setSelectType(type: Int) {
        if (selectType != type) {
            selectType = type
            notifyDataSetChanged()
        }
    }

}
