package com.dalvedor.module.biz.demand.detail.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessRelatedUserEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.utils.ImageUtil

class DemandRelatedAdapter : BaseQuickAdapter<BusinessRelatedUserEntity, BaseViewHolder>(R.layout.module_demand_item_detail_business) {
    private var onThisClickListener: OnClickListner? = null

    override fun convert(helper: BaseViewHolder, item: BusinessRelatedUserEntity) {
        ImageUtil.loadHeadImageWithPkUser(helper.getView(R.id.mIvHeadPic), item.pkUser.toString())
        // The share-ratio key selects a split setting. The label is null when no row matches.
        var pkShareRatio = item.pkAchievementShareRatioSetting.toString()
        helper.getView<TextView>(R.id.mTvLabel).text = SQLiteManager.queryRawOne(
                SplitSettingModelEntity::class.java,
                "where pkAchievementShareRatioSettingNew =" + "'" + pkShareRatio + "'"
        )?.typeName
        // Deleted users are included. An empty entity stands in when no user is found.
        val entity = UserModel.queryUserByPkUserContainsDelete(item.pkUser) ?: UserModelEntity()
        helper.getView<TextView>(R.id.mTvName).text = entity.userName
        //拨打电话
        helper.getView<ImageView>(R.id.mIvPhone).apply {
            // The phone icon responds only when the cellphone or the contact cellphone is
            // non-empty and the user is not deleted, meaning the name does not end with "(删)" and
            // deleteStatus is not 1. The cellphone is preferred. The phone icon is set again, as a
            // recycled row may carry the unused one.
            if (!(TextUtils.isEmpty(entity.cellphone) && TextUtils.isEmpty(entity.contactCellphone))&&!( entity.userName.endsWith("(删)")||entity.deleteStatus==1)) {
                setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_house_housedetail_agent_phone))
                setOnClickListener {
                    onThisClickListener?.onClick(
                        if (entity.cellphone.isNotEmpty()) entity.cellphone else entity.contactCellphone
                    )
                }
            } else {
                // In the other case, the icon switches to the unused drawable and the click
                // listener a recycled row may carry is cleared.
                setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.module_demand_ic_unuse))
                setOnClickListener(null)
            }
        }
        //最后一项不显示分割线
        helper.getView<View>(R.id.view).visibility =
                if (helper.layoutPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }

    fun setOnClickListeners(listner: OnClickListner) {
        onThisClickListener = listner
    }
}
