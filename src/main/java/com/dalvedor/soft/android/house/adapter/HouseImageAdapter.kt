/*
 * Binds house image rows: each row loads its image from an absolute path with a default drawable
 * as fallback, marks the title image, shows survey and website-display badges, and may add an
 * uploader line. The title mark and the uploader line depend on two adapter fields, titlePath and
 * showDesc, which refresh sets before redrawing every row.
 */
package com.dalvedor.soft.android.house.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.Utility.HouseImageUtil
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder
import com.tortalor.android.imageloadercore.ImageLoader
import com.tortalor.android.imageloadercore.LoaderBuilder

class HouseImageAdapter(context: Context, data: List<HouseImagesEntity>, itemLayoutId: Int) : CommonRecyclerViewAdapter<HouseImagesEntity>(context, data, itemLayoutId) {

    /**
     * Compared as exact text with each item's image path; while it stays empty, only rows whose
     * path is also empty get the title mark.
     */
    internal var titlePath = ""
    /**
     * Copied from Session.showDesc once, when the adapter is built; later changes reach the rows
     * only through refresh.
     */
    private var showDesc =  Session.showDesc

    override fun convert(holder: RecyclerViewHolder, item: HouseImagesEntity, position: Int) {

        val imgUrl = HouseImageUtil.getHouseImageAbsolutePath(item.PKHouseImage, item.ImgPath, false)

        ImageLoader.getInstance()
                .with<LoaderBuilder<*>>(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.icon_house_default)
                .error(R.drawable.icon_house_default)
                .into(holder.getView<ImageView>(com.dalvedor.module.biz.mine.R.id.imageView))

        // The title mark is set on every bind, so a recycled row loses it when its image is no
        // longer the title image.
        holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.img_title, if (TextUtils.equals(item.getImgPath(), titlePath)) View.VISIBLE else View.GONE)


        /*------------------  显示是否已勘测 ---------------------*/
        /*------------------  显示是否已勘测 ---------------------*/
        if (item.ImageStatus == 1) {
            // ImageStatus 1 and 2 pick different survey icons; any other value hides the icon.
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_survey, View.VISIBLE)
            holder.setImageResource(com.dalvedor.soft.android.Presentation.R.id.iv_survey, com.dalvedor.soft.android.Presentation.R.drawable.ic_survey)
        } else if (item.ImageStatus == 2) {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_survey, View.VISIBLE)
            holder.setImageResource(com.dalvedor.soft.android.Presentation.R.id.iv_survey, com.dalvedor.soft.android.Presentation.R.drawable.ic_survey_green)
        } else {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.iv_survey, View.GONE)
        }
        /*------------------  显示是否已勘测 ---------------------*/
        /*------------------  显示是否已勘测 ---------------------*/


        /*------------------  显示是否已隐藏 ---------------------*/
        /*------------------  显示是否已隐藏 ---------------------*/
        if (item.DisplayModelInWebsite == 0) {
            // The website badge shows only when DisplayModelInWebsite is 0.
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.ivDisplayInWebsite, View.VISIBLE)
        } else {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.ivDisplayInWebsite, View.GONE)
        }
        /*------------------  显示是否已隐藏 ---------------------*/
        /*------------------  显示是否已隐藏 ---------------------*/

        /* 上传者 */
        /* 上传者 */
        val showDesc = this.showDesc
        // The uploader line needs a non-empty CreateTime and showDesc, which starts from
        // Session.showDesc and is set by refresh.
        if (!TextUtils.isEmpty(item.CreateTime) && showDesc) {
            // The query includes deleted users, so a deleted uploader still yields an entity; only
            // a missing record hides the line.
            val entity: UserModelEntity? = UserModel.queryUserByPkUserContainsDelete(item.PKUser)
            if (entity != null) {
                holder.setVisible(R.id.tvDesc, View.VISIBLE)
                if (entity.deleteStatus == 1 || entity.status == -1) {
                    // For a deleted user or one with status -1 the name is left out; the date is
                    // the first ten characters of CreateTime, so a non-empty CreateTime shorter
                    // than ten characters throws here.
                    val date: String = item.CreateTime.substring(0, 10)
                    holder.setText(R.id.tvDesc, date + "上传")
                } else {
                    val userName: String ="${entity.userName}"
                    val date: String = item.CreateTime.substring(0, 10)
                    // With a known user the line joins the name and the ten-character date as 由
                    // name 于 date 上传.
                    holder.setText(R.id.tvDesc, "由"+userName+"于"+date+"上传")
                }
            } else {
                holder.setVisible(R.id.tvDesc, View.GONE)
            }

        } else {
            holder.setVisible(R.id.tvDesc, View.GONE)
        }

    }

    /**
     * An empty titlePath keeps the current one, so refresh(showDesc) alone only switches the
     * uploader line; every row is redrawn either way.
     */
    fun refresh(showDesc: Boolean, titlePath: String="") {
        this.showDesc = showDesc
        if (!TextUtils.isEmpty(titlePath))
            this.titlePath = titlePath
        notifyDataSetChanged()
    }

    fun getTitlePath() = titlePath

}
