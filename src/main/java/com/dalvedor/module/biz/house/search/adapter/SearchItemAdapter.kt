/*
 * Renders each keyword suggestion as a single text line and tags the delete icon with TAG_DELETE
 * so its clicks can be told apart from other child clicks. getContent builds the text from an
 * optional type label, the keyword and a door-plate suffix made from the building, unit and door
 * numbers.
 */
package com.dalvedor.module.biz.house.search.adapter

import android.text.TextUtils
import com.dalvedor.module.biz.house.databinding.ItemSearchBinding
import com.dalvedor.module.sdk.domain.model.KeywordModel
import com.dalvedor.module.sdk.domain.model.KeywordType
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SearchItemAdapter :
    ViewBindingQuickAdapter<ItemSearchBinding, KeywordModel>() {

    companion object {
         const val TAG_DELETE = "delete"
    }
    override fun convert(holder: ViewBindingViewHolder<ItemSearchBinding>, item: KeywordModel) {
        val binding = holder.viewBinding
        binding.tvContent.text = getContent(item)
        setItemChildTagClick(binding.ivDelete, holder, TAG_DELETE)
    }


    /**
     * Example: label "T", keyword "Garden", building "3", unit "2", door "501" gives "T:Garden
     * 门牌:3栋2单元501". An empty label drops the prefix and colon, and when all three numbers are
     * empty only the keyword part is returned.
     */
    private fun getContent(item: KeywordModel): String {
        val keywordTypeStr = KeywordType.getSearchKeywordType(item.keywordType)
        val typeLength = keywordTypeStr.length
        val keyword = if (typeLength == 0) {
            item.keyword
        } else {
            "$keywordTypeStr:${item.keyword}"
        }

        val sb = StringBuilder()


        // Building and unit each get their own suffix and only when present; the door number is
        // appended bare.
        if (item.buildingNumber.isNotEmpty()) {
            sb.append(item.buildingNumber).append("栋")
        }

        if (item.unitNumber.isNotEmpty()) {
            sb.append(item.unitNumber).append("单元")
        }

        if (item.doorNumber.isNotEmpty()) {
            sb.append(item.doorNumber)
        }

        // For type 6 no door-plate label is inserted, so the numbers follow the keyword directly
        // with no space.
        val doorTypeText = if (item.keywordType != 6) {
            " 门牌:"
        } else {
            ""
        }

        return if (!TextUtils.isEmpty(sb)) {
            "$keyword" + doorTypeText + sb
        } else {
            "$keyword"
        }
    }
}
