package com.dalvedor.module.biz.house.housedetail.views.activities

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.android.material.appbar.AppBarLayout

class HouseDetailActivity : BaseLoadingActivity() {

    private var fromType: Int = 0

    private lateinit var titleBar: TitleBar

    //是否第一次点击关闭
    private var isClosed: Boolean = false

    //全局所有控件是否可见
    private var allIsVisible: Boolean = false

    //小区名称 -- 菜单栏使用
    private var community: String? = null

    private var xflPublish: Boolean = false

    private var ajkPublish: Boolean = false

    private var relatedInfoEntity: RelatedInfoModel? = null

    var houseDealEntity: HouseDealModel? = null

    var houseEntity: HouseEntity? = null

    lateinit var houseDetailResponse: HouseDetailResponse
    //设置头部随滚动变化
    private fun getHeaderAnimation(dy: Float) {
        // dy is the header's scroll offset in px. At 0 the header is fully expanded, and larger
        // values collapse it.
        val layoutParams = findViewById<LinearLayout>(R.id.llTvAddress).layoutParams as ViewGroup.MarginLayoutParams
        val addressTopMargin = DimenUtils.dp2px(this, 4.5f).toFloat()
        val maxAddressTopMargin = DimenUtils.dp2px(this, 49f).toFloat()

        // minTextWidth is the wider bound (screen minus 30dp) and maxTextWidth the narrower one
        // (screen minus 35dp), so the address only narrows by 5dp in total.
        val minTextWidth = (DisplayUtil.getScreenWidth(this) - DimenUtils.dp2px(this, 30f)).toFloat()
        val maxTextWidth = (DisplayUtil.getScreenWidth(this) - DimenUtils.dp2px(this, 35f)).toFloat()

        // This is the distance left before the collapsed margin is reached. It is clamped below at
        // addressTopMargin, so it runs from 4.5dp to 49dp (or more if dy is negative).
        var nowTextSize = (maxAddressTopMargin - dy)
        // The width shrinks 1.3px per px of dy. For example, on a 1080px screen at 3x density, dy
        // = 0 gives 990px, and from about dy = 11.5 it stays at 975px.
        var nowTextWidth = minTextWidth - dy * 1.3
        if (nowTextWidth < maxTextWidth.toDouble()) {
            nowTextWidth = maxTextWidth.toDouble()
        }

        if (nowTextSize < addressTopMargin) {
            nowTextSize = addressTopMargin
        }

        // percent runs from 4.5/49 ≈ 0.092 (collapsed) to 1 (dy = 0). With it the name size goes
        // from 23 down to the 18 floor, since 23 × 0.092 ≈ 2.1.
        val percent = (nowTextSize / maxAddressTopMargin)

        //小区名称调整
        val communityTextSize = Math.max(23 * percent, 18f);

        // percent.toInt() is 1 only when percent reaches 1, that is dy <= 0. Any positive dy gives
        // 0, so the icons are 30dp when expanded and 25dp otherwise.
        val operImageSize = Math.max(percent.toInt() * DimenUtils.dp2px(this, 30f), DimenUtils.dp2px(this, 25f));

        findViewById<TextView>(R.id.tvCommunityName).textSize = communityTextSize
        for (index in 0 until findViewById<LinearLayout>(R.id.llAllOper).childCount) {
            val image = findViewById<LinearLayout>(R.id.llAllOper).getChildAt(index)
            val params = image.layoutParams as LinearLayout.LayoutParams
            params.width = operImageSize
            params.height = operImageSize
            image.layoutParams = params
        }
        //以上处理小区名称，菜单栏大小变化

        isClosed = dy != 0f
        //处理头部组件变化
        if (!isClosed) {
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
            // houseEntity must be set before an expanded update, or this throws.
            if (houseEntity!!.isSaleAndRental)
                findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.VISIBLE
            findViewById<View>(R.id.headerDivider).visibility = View.GONE
            findViewById<TextView>(R.id.tvCommunityName).isClickable = true
        } else {
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llAllOper).scaleX = 1f
            findViewById<LinearLayout>(R.id.llAllOper).visibility = View.VISIBLE
            findViewById<View>(R.id.headerDivider).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCommunityName).isClickable = false
            allIsVisible = true
        }
        // For non-Dalvedor sessions this block overrides the visibility above: ivBack stays visible
        // in both states, and the header background switches between theme_color and white. The
        // icons are only re-tinted on this path.
        if (!Session.isDalvedor) {
            if (isClosed) {
                findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.llHeaderContainer).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_color
                    )
                )
                findViewById<AppBarLayout>(R.id.alHeaderRoot).setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))
                findViewById<TextView>(R.id.tvCommunityName).setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                //白色样式
                if (houseEntity!!.isSaleAndRental)
                    findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.llHeaderContainer).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                findViewById<AppBarLayout>(R.id.alHeaderRoot).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.tvCommunityName).setTextColor(ContextCompat.getColor(this, R.color.color_282B32))
            }

            changeAllOperStatus()
        }

        //以上处理图标是否显示，头部背景颜色
        val valueItem = (255 * nowTextSize / maxAddressTopMargin)
        //透明度过低时地址文字直接隐藏
        val vaiurealAlpa = if (valueItem < 43.5f) 0f else valueItem
        findViewById<TextView>(R.id.tvAddress).setTextColor(
            findViewById<TextView>(R.id.tvAddress).textColors.withAlpha(vaiurealAlpa.toInt())
        )
        // The top margin is fixed at 4.5dp plus 20px whatever dy is. Only the width follows the
        // scroll.
        layoutParams.topMargin = addressTopMargin.toInt() + 20
        layoutParams.width = nowTextWidth.toInt()
        findViewById<LinearLayout>(R.id.llTvAddress).layoutParams = layoutParams
    }

    /**
     * An unmatched fromType, including the default 0, shows "修改".
     */
    fun setHeaderRightText() {
        //设置title右边文字
        val title =
            when (fromType) {
                10 -> "取消意向"
                14, 3 -> "确定"
                2 -> "添加意向"
                4 -> "发送"
                else -> "修改"
            }

        titleBar.apply {
            setMenuText(title)
        }
    }

    /**
     * Active items use the plain icon on the closed header and the _white variant on the open one.
     * Inactive items always use _unselected. Only a status of exactly 1 counts as active, and a
     * null model counts as inactive.
     */
    private fun changeAllOperStatus() {
        val icXfl = if (xflPublish) {
            if (isClosed)
                R.drawable.ic_house_housedetail_title_xfl
            else
                R.drawable.ic_house_housedetail_title_xfl_white
        } else {
            R.drawable.ic_house_housedetail_title_xfl_unselected
        }
        findViewById<ImageView>(R.id.ivOperXfl).setImageResource(icXfl)

        //安居客
        val icAjk = if (ajkPublish) {
            if (isClosed)
                R.drawable.ic_house_housedetail_title_ajk
            else
                R.drawable.ic_house_housedetail_title_ajk_white
        } else {
            R.drawable.ic_house_housedetail_title_ajk_unselected
        }
        findViewById<ImageView>(R.id.ivOperAjk).setImageResource(icAjk)

        val icTopping =
            if (houseDealEntity != null && houseDealEntity!!.topStatus == 1)
                if (isClosed)
                    R.drawable.ic_house_housedetail_title_topping
                else
                    R.drawable.ic_house_housedetail_title_topping_white
            else
                R.drawable.ic_house_housedetail_title_topping_unselected
        findViewById<ImageView>(R.id.ivOperTopping).setImageResource(icTopping)

        val icOn =
            if (relatedInfoEntity != null && relatedInfoEntity!!.onlineStatus == 1)
                if (isClosed)
                    R.drawable.ic_house_housedetail_title_online
                else
                    R.drawable.ic_house_housedetail_title_online_white
            else
                R.drawable.ic_house_housedetail_title_online_unselected
        findViewById<ImageView>(R.id.ivOperWeizhan).setImageResource(icOn)

        val icCollect =
            if (relatedInfoEntity != null && relatedInfoEntity!!.favoriteStatus == 1)
                if (isClosed)
                    R.drawable.ic_house_housedetail_title_collect
                else
                    R.drawable.ic_house_housedetail_title_collect_white
            else
                R.drawable.ic_house_housedetail_title_collect_unselected
        findViewById<ImageView>(R.id.ivOperCollect).setImageResource(icCollect)
    }

    /**
     * A latitude or longitude of exactly 0.0 is treated the same as a missing coordinate. The ?:
     * 0.0 fallbacks below are therefore never reached.
     */
    private fun initMap() {
        //百度地图API
        if (relatedInfoEntity?.latitude != null && relatedInfoEntity?.longitude != null &&
            relatedInfoEntity?.latitude != 0.0 && relatedInfoEntity?.longitude != 0.0
        ) {
            val latLng = LatLng(
                relatedInfoEntity?.latitude ?: 0.0,
                relatedInfoEntity?.longitude ?: 0.0
            )
            //地图缩放到16级
            val msu = MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(latLng)
                    .zoom(16f)
                    .build()
            )
            findViewById<TextureMapView>(R.id.tmvMap).map.setMapStatus(msu)
            // The old overlays are cleared before the marker is added, so repeated calls leave a
            // single marker.
            findViewById<TextureMapView>(R.id.tmvMap).map.clear()
            //隐藏缩放控件
            findViewById<TextureMapView>(R.id.tmvMap).showZoomControls(false)
            //设置比例尺是否显示
            findViewById<TextureMapView>(R.id.tmvMap).showScaleControl(false)
            //设置地图view是否可以使用
            findViewById<TextureMapView>(R.id.tmvMap).isEnabled = false
            // Gestures are off so the map acts as a static preview. Taps reach enterMapActivity
            // through the click listener below.
            findViewById<TextureMapView>(R.id.tmvMap).map.uiSettings.setAllGesturesEnabled(false)
            //定位图标
            val options = MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_house_housedetail_located
                    )
                )

            findViewById<TextureMapView>(R.id.tmvMap).map.addOverlay(options)

            // The listener is registered before locationHandler is called, so it is already in
            // place when the address result for latLng is delivered to tvMapPlace.
            InfoHandler.setOnGeoCoderListener { value ->
                findViewById<TextView>(R.id.tvMapPlace).text = value
            }
            InfoHandler.locationHandler(latLng) //百度API反地理编码 传入经纬度
            findViewById<LinearLayout>(R.id.llMapNone).visibility = View.GONE
            findViewById<TextView>(R.id.tvMapPlace).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMapTitle).visibility = View.VISIBLE
            findViewById<TextureMapView>(R.id.tmvMap).visibility = View.VISIBLE

            findViewById<TextureMapView>(R.id.tmvMap).map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapClick(p0: LatLng?) {
                    enterMapActivity()
                }

                override fun onMapPoiClick(p0: MapPoi?) {
                }
            })

            findViewById<TextView>(R.id.tvMapPlace).setOnShakeLessClickListener {
                enterMapActivity()
            }
        } else {
            findViewById<LinearLayout>(R.id.llMapNone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMapPlace).visibility = View.GONE
            findViewById<TextView>(R.id.tvMapTitle).visibility = View.GONE
            //设置地图状态以显示指定的中心点和缩放级别
            val newLatLng = LatLng(0.0, 0.0)
            //然后构造个地图状态对象mapStatus
            val mapStatus = MapStatus.Builder().target(newLatLng).zoom(16f).build()
            //把地图状态对象设给地图view。
            findViewById<TextureMapView>(R.id.tmvMap).map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
            findViewById<TextureMapView>(R.id.tmvMap).map.clear()

            findViewById<TextureMapView>(R.id.tmvMap).visibility = View.GONE
        }

        //小区信息
        findViewById<LinearLayout>(R.id.llCommunityInfo).setOnShakeLessClickListener {
            // The key comes from companyCommunity when private communities are enabled, otherwise
            // from community. Either may be null.
            val pkCommunity = if (Session.getEnabledPriCommunity()) {
                houseDetailResponse.companyCommunity?.getPKCompanyCommunity()
            } else {
                houseDetailResponse.community?.getPKCommunity()
            }

            // A null or empty key shows a toast and stops, and no detail page opens.
            if (pkCommunity.isNullOrEmpty()) {
                "小区详情获取出错".toast()
                return@setOnShakeLessClickListener
            }

            CommunityDetailActivity.enterActivity(
                this@HouseDetailActivity,
                pkCommunity.toString()
            )
        }
    }
}
