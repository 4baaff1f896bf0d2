/*
 * Binds each MobileSettingsUserEntity in the bottom grid of not-shown modules to a cell with the
 * module's name, its icon and an add badge on the corner button. Display data is looked up by
 * ModuleName in FunctionManagerAdapter.getModuleDefault(), falling back to getDefaultModule() when
 * the name has no entry. Taps on the corner button go to the item-child click listener that
 * FunctionManagerActivity sets.
 */
package com.dalvedor.module.biz.mine.functionmanage

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity
import com.dalvedor.module.sdk.setting.Session

class AllFunctionAdapter : BaseQuickAdapter<MobileSettingsUserEntity, BaseViewHolder>(R.layout.module_mine_item_always_function) {
    override fun convert(helper: BaseViewHolder, item: MobileSettingsUserEntity) {
        // Registers the corner button so its taps reach setOnItemChildClickListener with this
        // row's position.
        helper.addOnClickListener(R.id.iv_remove_function)

        val module = FunctionManagerAdapter.getModuleDefault()[item.ModuleName] ?: getDefaultModule()
        helper.getView<ImageView>(R.id.iv_remove_function).setImageResource(R.drawable.module_mine_add_function)
        helper.getView<TextView>(R.id.tv_function_image).text = module.name
        // The Session flag chooses manageIcon when true, otherwise titleIcon.
        helper.getView<ImageView>(R.id.iv_function_image).setImageDrawable(ContextCompat.getDrawable(mContext, if (Session.isDalvedor) module.manageIcon else module.titleIcon))
        // Both branches are needed because holders are recycled: a holder that hid the button for
        // an isAlwaysShow module must show it again when rebound to a movable one.
        if (module.isAlwaysShow){ //不可移除
            helper.getView<ImageView>(R.id.iv_remove_function).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.iv_remove_function).visibility = View.VISIBLE
        }
    }
}
