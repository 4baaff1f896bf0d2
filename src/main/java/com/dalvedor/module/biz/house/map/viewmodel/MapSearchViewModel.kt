/*
 * Drives a house search map. It requests houses in the visible area and hands the results to the
 * listener. It requests the communities of a district or block and reduces their coordinates to
 * one center, which it posts on communityCenterLiveData. It reads district and block rows from the
 * local greenDAO database, on the calling thread, for borders, centers and names. It also renders
 * marker bitmaps and a count toast. checkBlock reports through onBlockExist once a block is
 * usable, and the block getters read the first matching row directly.
 */
package com.dalvedor.module.biz.house.map.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.map.bean.LatLngBean
import com.dalvedor.module.biz.house.search.api.HouseSearchApiService
import com.dalvedor.module.biz.house.search.model.MapSearchMarkerBean
import com.dalvedor.module.sdk.app.district.BlockHelper
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BlocksEntityDao
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntityDao
import com.dalvedor.module.sdk.domain.model.IBlock
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil

import org.greenrobot.greendao.query.WhereCondition

class MapSearchViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Receives map-refresh and block-ready callbacks. Every call goes through ?., so with no
     * listener set the results are dropped.
     */
    var listener: OnMapSearchListener? = null

    /**
     * Holds the densest community point from the last district or block request, or null when that
     * request returned no points.
     */
    var communityCenterLiveData = MutableLiveData<LatLng>()

    fun getViewAreaMapHouse(
        normalMap: HashMap<String, String>,
        queryMap: HashMap<String, String>,
        isFromFilter: Boolean
    ) {
        // objectType decides the house type passed to onMapRefresh. When it is absent the value
        // falls back to 2, and a non-numeric value throws here before any request is sent.
        val houseType = normalMap["objectType"]?.toInt() ?: 2
        // Clears the district and block keys in the caller's own queryMap, so later requests that
        // reuse the same map also go out without them.
        if (!isFromFilter) {
            // 筛选时，保持区域不变
            queryMap["pKBlock"] = ""
            queryMap["pKDistrict"] = ""
        }
        HouseSearchApiService.instance
            .houseSearchApi
            .getViewAreaMapHouse(normalMap, queryMap)
            .compose(RxKtSchedulers.transform("MapSearchHouseActivity"))
            .doOnNext {
                // Only successful responses reach the listener; unsuccessful ones post nothing.
                if (it.isOk) {
                    listener?.onMapRefresh(it.data, houseType)
                }
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getMapCommunityByBlock(
        pkCompany: String,
        pkBlock: String,
        houseType: Int
    ) {
        HouseSearchApiService.instance
            .houseSearchApi
            .getMapObjectsByPKBlock(pkCompany, pkBlock, houseType)
            .compose(RxKtSchedulers.transform("MapSearchHouseActivity"))
            .doOnNext {
                if (it.isOk) {
                    // A null payload becomes an empty list, so a center is still posted, as null.
                    calculateCommunityCenter(it.data ?: arrayListOf())
                }
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Mirrors getMapCommunityByBlock but is scoped by district and community type. Both requests
     * funnel into calculateCommunityCenter.
     */
    fun getMapCommunityByDistrict(
        pkCompany: String,
        pKDistrict: String,
        houseType: Int,
        communityType: Int
    ) {
        HouseSearchApiService.instance
            .houseSearchApi
            .getMapObjectByPKDistrict(pkCompany, pKDistrict, houseType, communityType)
            .compose(RxKtSchedulers.transform("MapSearchHouseActivity"))
            .doOnNext {
                if (it.isOk) {
                    calculateCommunityCenter(it.data ?: arrayListOf())
                }
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Picks the point with the most neighbours within 2000 m, counting itself since its own
     * distance is 0. It compares every pair, so cost grows with the square of the list size.
     * Example: A and B are 500 m apart and C is 5 km away, giving counts 2, 2 and 1. A wins
     * because a later tie does not replace it.
     */
    private fun calculateCommunityCenter(list: List<LatLngBean>) {
        var point: LatLng? = null
        if (list.isNotEmpty()) { // 计算中心点
            // Starts below any real count, since each point counts at least itself, so the first
            // point is always taken.
            var pointCount = -1
            list.forEach {
                val pointTemp = LatLng(it.Latitude, it.Longitude)
                var count = 0
                list.forEach {
                    val distance = DistanceUtil.getDistance(
                        pointTemp,
                        LatLng(it.Latitude, it.Longitude)
                    ) // 与周边点的距离
                    if (distance <= 2000) { // 2000米以内的点算在一起
                        count += 1
                    }
                }
                if (pointCount < count) { // 点最多的作为中心点输出
                    pointCount = count
                    point = pointTemp
                }
            }
        }
        // Runs even for an empty list, so observers see null and can tell that no center was
        // found.
        communityCenterLiveData.value = point
    }

    // 房源区域标记图标绘制
    fun getDistrictMarkerView(content: String): BitmapDescriptor {
        // Inflated with the application context and no parent, then turned into a bitmap, so each
        // call makes a fresh marker image.
        val view = View.inflate(getApplication(), R.layout.marker_map_district, null)
        view.findViewById<TextView>(R.id.mTvDistrictContent).text = content
        // Non-Dalvedor sessions get a white background and dark text; Dalvedor keeps the layout
        // defaults.
        if (!Session.isDalvedor) {
            view.findViewById<ConstraintLayout>(R.id.mClDistrictMarker)
                .setBackgroundResource(R.drawable.shape_oval_solid_white_size_70)
            view.findViewById<TextView>(R.id.mTvDistrictContent)
                .setTextColor(ContextCompat.getColor(getApplication<Application>(), R.color.color_223_black))
        }
        return BitmapDescriptorFactory.fromView(view)
    }

    // 楼盘(房源)标记图标绘制
    fun getCommunityMarkerView(
        content: String,
        isSelect: Boolean = false
    ): BitmapDescriptor {
        // Both colours are resolved up front. White is used for any selected marker's text; black
        // is used only for unselected markers when the session flag is off.
        val white = ContextCompat.getColor(getApplication<Application>(), R.color.white)
        val black = ContextCompat.getColor(getApplication<Application>(), R.color.black)
        val view = View.inflate(getApplication(), R.layout.marker_map_community, null)
        view.findViewById<TextView>(R.id.mTvCommunityContent).text = content
        // Selected markers use red for Dalvedor, the theme colour otherwise, both with white text.
        if (isSelect) {
            if (Session.isDalvedor) {
                view.findViewById<TextView>(R.id.mTvCommunityContent)
                    .setBackgroundResource(R.drawable.shape_rectangle_solid_red_corner_30)
                view.findViewById<View>(R.id.mViewTriangle)
                    .setBackgroundResource(R.drawable.rotate_rectangle_solid_red)
            } else {
                view.findViewById<TextView>(R.id.mTvCommunityContent)
                    .setBackgroundResource(R.drawable.shape_rectangle_solid_theme_corner_30)
                view.findViewById<View>(R.id.mViewTriangle)
                    .setBackgroundResource(R.drawable.rotate_rectangle_solid_theme)
            }
            view.findViewById<TextView>(R.id.mTvCommunityContent).setTextColor(white)
        } else {
            // Unselected Dalvedor markers keep the layout defaults.
            if (!Session.isDalvedor) {
                view.findViewById<TextView>(R.id.mTvCommunityContent)
                    .setBackgroundResource(R.drawable.shape_rectangle_solid_white_corner_30)
                view.findViewById<View>(R.id.mViewTriangle)
                    .setBackgroundResource(R.drawable.rotate_rectangle_solid_white)
                view.findViewById<TextView>(R.id.mTvCommunityContent).setTextColor(black)
            }
        }
        return BitmapDescriptorFactory.fromView(view)
    }

    // 根据PKDistrict获取区域信息
    private fun getDistrictEntity(pkDistrict: String): DistrictsEntity? {
        // Builds a raw condition on the T alias, matching the key against its hex form rather than
        // the UUID string. The first matching row is returned, or null if none matches.
        val conditionStr = String.format("T.PKDistrict=%s", UUIDs.convertUUIDStringToHexString(pkDistrict))
        val list = SQLiteManager.daoSession.districtsEntityDao.queryBuilder()
            .where(WhereCondition.StringCondition(conditionStr))
            .list()
        return if (list.size > 0) {
            list[0]
        } else {
            null
        }
    }

    // 根据区域名称获取PKDistrict
    fun getPkDistrict(district: String): String {
        // Matches by exact district name. With no match it returns an empty string, and if names
        // repeat the first row wins.
        val list = SQLiteManager.daoSession.districtsEntityDao.queryBuilder()
            .where(DistrictsEntityDao.Properties.District.eq(district))
            .list()
        return if (list.size > 0) {
            list[0].PKDistrict.toString()
        } else {
            ""
        }
    }

    // 获取区域标注线团
    fun getDistrictBorder(pkDistrict: String): List<LatLng> {
        // Border is a ';'-separated list of 'longitude,latitude' pairs. An unknown district or a
        // null border yields an empty list.
        val entity = getDistrictEntity(pkDistrict)
        val border = entity?.border?.split(";")
        val latLngList = arrayListOf<LatLng>()
        border?.let {
            for (string in it) {
                // Skips empty pieces, such as the one after a trailing ';'.
                if (!TextUtils.isEmpty(string)) {
                    string.split(",").let {
                        // Index 1 is latitude and index 0 is longitude, so '120.1,30.2' becomes
                        // LatLng(30.2, 120.1).
                        val latitude = it[1].toDouble()
                        val longitude = it[0].toDouble()
                        latLngList.add(LatLng(latitude, longitude))
                    }
                }
            }
        }
        return latLngList
    }

    // 获取区域经纬度
    fun getDistrictCenter(pkDistrict: String): LatLng? {
        return getDistrictEntity(pkDistrict)?.run {
            // Missing coordinates fall back to 0.0 rather than null; only an unknown district
            // returns null.
            val latitude = this.latitude ?: "0.0"
            val longitude = this.longitude ?: "0.0"
            LatLng(latitude.toDouble(), longitude.toDouble())
        }
    }

    // 获取区域名称
    fun getDistrictName(pkDistrict: String): String {
        return getDistrictEntity(pkDistrict)?.run {
            // An unknown district and a null name both give an empty string.
            District.orEmpty()
        } ?: ""
    }

    // 检查是否下载商圈
    fun checkBlock(activity: Activity, pkDistrict: String, pkBlock: String) {
        // A block counts as ready only when its row exists and has a non-empty Border, which
        // getBlockBorder parses.
        val list = SQLiteManager.daoSession.blocksEntityDao.queryBuilder()
            .where(BlocksEntityDao.Properties.PKBlock.eq(pkBlock))
            .list()
        if (list.isEmpty() || TextUtils.isEmpty(list[0].Border)) { // 该商圈未下载，调用下载
            // Fetches the whole district's block list, not just this block. onBlockExist fires
            // only on success.
            BlockHelper.instance
                .getBlockList(activity, pkDistrict, object : OnFetchBlockListener {
                    override fun onStart() {}
                    override fun onSuccess(blocksList: List<IBlock>) {
                        listener?.onBlockExist()
                    }

                    // Start and failure make no callback, so after a failed download the listener
                    // hears nothing.
                    override fun onFailure() {}
                })
        } else { // 该商圈已下载成功
            listener?.onBlockExist()
        }
    }

    // 获取商圈标注线团
    fun getBlockBorder(pkBlock: String): List<LatLng> {
        // Unlike the district lookups, this reads the first matching row directly, so the block
        // must already be stored. Parsing follows getDistrictBorder.
        val border = SQLiteManager.daoSession.blocksEntityDao.queryBuilder()
            .where(BlocksEntityDao.Properties.PKBlock.eq(pkBlock))
            .list()[0].border?.split(";")
        val latLngList = arrayListOf<LatLng>()
        border?.let {
            for (string in it) {
                if (!TextUtils.isEmpty(string)) {
                    string.split(",").let {
                        val latitude = it[1].toDouble()
                        val longitude = it[0].toDouble()
                        latLngList.add(LatLng(latitude, longitude))
                    }
                }
            }
        }
        return latLngList
    }

    // 获取商圈经纬度
    fun getBlockCenter(pkBlock: String): LatLng {
        // Needs a stored block row, as getBlockBorder does; missing coordinates become 0.0.
        return SQLiteManager.daoSession.blocksEntityDao.queryBuilder()
            .where(BlocksEntityDao.Properties.PKBlock.eq(pkBlock))
            .list()[0]
            .run {
                val latitude = this.latitude ?: "0.0"
                val longitude = this.longitude ?: "0.0"
                LatLng(latitude.toDouble(), longitude.toDouble())
            }
    }

    // 获取商圈名称
    fun getBlockName(pkBlock: String): String {
        // Returns the name from the first stored row for this block.
        return SQLiteManager.daoSession.blocksEntityDao.queryBuilder()
            .where(BlocksEntityDao.Properties.PKBlock.eq(pkBlock))
            .list()[0]
            .blockName
    }

    // Alpha为透明度，范围为0-1，颜色资源id
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Clamps alpha*255 to the range 0..255 and shifts it into the top byte. For example, alpha
        // 0.5 gives 127, which becomes 0x7F000000.
        val a = 0.coerceAtLeast(255.coerceAtMost((alpha * 255).toInt())) shl 24
        // Drops the resource colour's own alpha and keeps only its RGB bits.
        val rgb = 0x00ffffff and ContextCompat.getColor(getApplication<Application>(), baseColor)
        // Addition equals a bitwise or here, because the two values share no bits.
        return a + rgb
    }

    fun showToast(count: String) {
        // Uses a custom-view toast placed 95 dp above the bottom and centred horizontally.
        val toast = Toast(getApplication())
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dp2px(95f))
        toast.duration = Toast.LENGTH_SHORT
        val view =
            LayoutInflater.from(getApplication()).inflate(R.layout.module_house_toast_map, null)
        // The fixed prefix is 6 characters long, so the count starts at index 6.
        val str = "可视范围内共${count}套房源"
        val spannableString = SpannableStringBuilder(str)
        // Colours only the count: for count '12' the span runs from 6 to 8 and covers the digits.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getApplication<Application>(), R.color.theme_color)),
            6, count.length + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.findViewById<TextView>(R.id.mTvToast).text = spannableString
        toast.view = view
        toast.show()
    }

    interface OnMapSearchListener {
        /**
         * objectFlag carries the house type parsed in getViewAreaMapHouse.
         */
        fun onMapRefresh(
            bean: MapSearchMarkerBean?,
            objectFlag: Int
        )

        /**
         * Called once the requested block is stored, either at once or after a successful
         * download.
         */
        fun onBlockExist()
    }


}
