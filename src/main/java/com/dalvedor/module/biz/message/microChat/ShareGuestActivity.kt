/*
 * Shows a grid of share tools and, above it, the title, image, description and button text of the
 * selected tool; pressing the button opens the screen for that tool. The item list is built in
 * initView, with an eighth short-video entry added only when Douyin or Kwai is supported.
 * selectItemIndex is shared by the grid's click listener and the submit handler, and each value
 * stands for a fixed list position, so the order in which items are added must match the branches
 * in submitEnterApiece.
 */
package com.dalvedor.module.biz.message.microChat

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.SpaceItemDecoration
import com.dalvedor.module.sdk.utils.ToastUtils

/**
 *description：分享获客
 */
class ShareGuestActivity :BaseLoadingActivity() {
    /**
     * Position in items of the selected tool; submitEnterApiece reads it to choose the
     * destination.
     */
    private var selectItemIndex=0
    private lateinit var items: MutableList<ShareModel>
    override fun getLayoutId(): Int {
        return R.layout.module_message_share_guest_layout
    }

    override fun initView() {
        // The "selectIndex" extra must be a valid position in items, because setDefaultData
        // indexes the adapter data directly.
        selectItemIndex = intent.getIntExtra("selectIndex",0)
        // The title is turned white only when Session.isDalvedor is false; otherwise it keeps the
        // layout's color.
        if (!Session.isDalvedor)findViewById<TextView>(R.id.share_guest_title).setTextColor(ContextCompat.getColor(this, R.color.white))
        // This text is replaced below by setDefaultData with the selected model's title.
        findViewById<TextView>(R.id.share_guest_title).text ="房源单制作"
        findViewById<TextView>(R.id.sg_submit).setOnClickListener {
            submitEnterApiece()
        }
        // Seven fixed entries at positions 0 to 6, each matching the branch with the same number
        // in submitEnterApiece.
        items = mutableListOf(ShareModel(
            "房源单",
            "房源单制作",
            R.drawable.module_mess_micro_house_mark_icon,
            "一次可以分享20套房源给客户",
            "立即制作"
        ),
            ShareModel(
                "房源海报",
                "房源海报制作",
                R.drawable.module_mess_micro_house_poster_icon,
                "制作一张房源海报分享给你的客户",
                "立即制作"
            ),
            ShareModel(
                "多图分享",
                "房源多图分享",
                R.drawable.module_mess_micro_more_pic_icon,
                "一次分享多张房源图片分享给客户",
                "立即分享"
            ),
            ShareModel(
                "社交分享",
                "房源社交分享",
                R.drawable.module_mess_micro_house_share_icon,
                "选择一套房源轻松分享给客户",
                "立即分享"
            ),
            ShareModel(
                "营销海报",
                "营销海报分享",
                R.drawable.module_mess_micro_sale_share_icon,
                "分享拓客/励志类海报到朋友圈",
                "立即分享"
            ),
            ShareModel(
                "小程序海报",
                "小程序海报分享",
                R.drawable.module_mess_micro_xcx_icon,
                "制作小程序海报分享到朋友圈",
                "立即分享"
            ),
            ShareModel(
                "营销段子",
                "营销段子",
                R.drawable.module_mess_joke,
                "1000+营销段子任你选",
                "立即分享"
            )
        )
        // The short-video entry always goes last, at position 7, so the list holds either 7 or 8
        // items.
        if (Constants.isSupportDouyin() || Constants.isSupportKwai()) {
            items.add(ShareModel(
                "短视频获客",
                "短视频获客",
                R.drawable.icon_share_shortvideo,
                "分享房源视频到抖音、快手，获取更多客户",
                "立即分享"
            ))
        }
        val rvShareGuest = findViewById<RecyclerView>(R.id.rv_share_guest)
        val adapter = Adapter()
        adapter.setNewData(items)
        rvShareGuest.adapter = adapter
        // Four columns, so eight items fill two rows.
        rvShareGuest.layoutManager = GridLayoutManager(this, 4)
        rvShareGuest.addItemDecoration(
            SpaceItemDecoration(
                4,
                DisplayUtil.dp2px(10f),
                DisplayUtil.dp2px(16f)
            )
        )
        // Applied after setNewData because setDefaultData reads a.data; with the default extra,
        // position 0 is selected.
        setDefaultData(adapter, selectItemIndex)
        // The shared index is updated before the refresh, so a later submit acts on the tapped
        // tool.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            selectItemIndex = position
            setDefaultData(adapter as Adapter, position)
        })
    }

    /**
     * Stores the selection in the adapter, then calls notifyDataSetChanged so every row redraws
     * and the old highlight clears. It then fills the header views from the chosen model.
     */
    private fun setDefaultData(a:Adapter,selectItemIndex:Int){
        val model = a.data[selectItemIndex]
        a.selectIndex = selectItemIndex
        a.notifyDataSetChanged()
        findViewById<TextView>(R.id.sg_submit).text = model.buttonText
        findViewById<ImageView>(R.id.share_guest_fun_img).setImageResource(model.bg)
        findViewById<TextView>(R.id.share_guest_fun_remark).text = model.description
        findViewById<TextView>(R.id.share_guest_title).text = model.title

    }
    /**
     * Indices outside 0 to 7 do nothing. Only the house-list branch finishes this screen; the
     * other branches leave it on the back stack.
     */
    private fun submitEnterApiece(){
       when(selectItemIndex){
           0->{//房源单制作
               Launcher.enterMainFrameActivity(0)
               finish()
           }
           1->Launcher.enterHousePickActivity(this@ShareGuestActivity,4,0)//房源海报制作
           2->Launcher.enterHousePickActivity(this@ShareGuestActivity,5,0)//多图分享制作
           3->Launcher.enterHousePickActivity(this@ShareGuestActivity,6,0)//社交分享制作
           4->{//营销海报制作
               TrackUtil.add(34)
               TrackManager.createEvent(34)
               Launcher.enterMinePosterActivity()
           }
           5->{//小程序海报分享
               // When this returns 1, a warning is shown and nothing is launched.
               if (VipAccountHelper.isXcxOpen() == 1) {//小程序授权状态; 1：未授权
                   ToastUtils.showWarnMsg(this, "小程序未授权")
                   return
               }
               Launcher.enterMiniProgram()
           }
           6->{//营销段子
               TrackUtil.add(36)
               TrackManager.createEvent(36)
               Launcher.enterMarketSource()
           }
           7-> {//短视频获客
               // Logs event 903 with type 3 before choosing a destination.
               TrackUtil.add(903, "", HashMap<String, Any>().apply {
                   put("type", 3)
               })
               // Dalvedor sessions open the short-video main screen with argument 1; other
               // sessions open the Douyin promotion screen.
               if (Session.isDalvedor) {
                   Launcher.enterShortvideoMainActivity(1)
               } else {
                   Launcher.enterDouyinPopularize()
               }
           }
       }
    }
    /**
     * 适配器
     */
    class Adapter : BaseQuickAdapter<ShareModel, BaseViewHolder>(R.layout.module_message_item_share_guest) {
        /**
         * Position drawn as selected by convert; set from setDefaultData.
         */
        var selectIndex = 0

        override fun convert(helper: BaseViewHolder, item: ShareModel) {
            val tv = helper.getView<TextView>(R.id.tv_share_guest_item)
            tv.text = item.lable
            // indexOf relies on data-class equality, so two entries with identical fields would
            // both resolve to the first one's position. The matching row gets the theme color and
            // isSelected true; every other row is grey and unselected.
            if (data.indexOf(item) == selectIndex){
                //选中状态
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
                tv.isSelected = true
            }else{
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.module_message_item_grey))
                tv.isSelected = false
            }
        }

    }
    /**
     * lable is shown in the grid cell; the other fields fill the header, and bg is a drawable
     * resource id.
     */
    data class ShareModel(
        var lable:String,
        var title:String,
        var bg:Int,
        var description:String,
        var buttonText:String
    )

    override fun onResume() {
        super.onResume()
        /**
         * Adds this screen's name to the tracking path on every resume, not just on the first
         * open.
         */
        TrackManager.addPath("分享获客")
    }
}
