/*
 * Shows one community's detail screen, using the key passed in the launching intent. initView
 * reads that key and calls getCommunityInfo. On success, setCommunityInfo stores the coordinates
 * and calls initMap, which draws a static map with a marker and an address line. It then fills the
 * text fields and builds a looping image pager through loadImage, addImages and setViewPager. The
 * pager listener and the image click handler share mposition, which also gives the picture viewer
 * its zero-based index. The map view follows the activity lifecycle, and the InfoHandler listener
 * is reset on destroy.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.CompanyCommunityDetailModel
import com.dalvedor.module.sdk.extensions.loadImg
import com.dalvedor.module.sdk.net.apis.CompanyCommunityBuildingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.module_house_community_detail_info.*

class CommunityDetailActivity: BaseLoadingActivity() {

    // Community key, empty until initView reads the intent extra; every request and launched
    // screen uses it.
    var pkCompanyCommunity = ""
    // Latitude and longitude are copied from the model; initMap treats 0.0 in either one as having
    // no location.
    var latitude = 0.0
    var longitude = 0.0
    // One-based index of the real image on screen, which is also its pager position, because slot
    // 0 holds a padding copy; it starts at 1 so the first real image shows.
    private var mposition = 1
    // Must be assigned in setCommunityInfo before loadImage, setViewPager or setImage read it, or
    // the lateinit access throws.
    lateinit var imgPathList: java.util.ArrayList<String>
    // Pager pages: one slot per image plus two padding copies.
    lateinit var imageViews: Array<ImageView?>
    // Set on every page selection and cleared when scrolling goes idle, so the jump back to a real
    // page only follows a selection.
    private var isChange = false
    // Stays null until a request succeeds, so a menu click before then passes empty strings.
    private var communityModel : CompanyCommunityDetailModel? = null
    var currentImagePath = ""

    companion object{
        /**
         * The extra name must match the one initView reads back.
         */
        fun enterActivity(context: Context, pkCompanyCommunity: String) {
            context.startActivity(Intent(context, CommunityDetailActivity::class.java).apply {
                putExtra("pkCompanyCommunity", pkCompanyCommunity)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.module_house_community_detail_info

    override fun initView() {
        // The menu is only added when private community mode is off.
        if (!Session.getEnabledPriCommunity()) {
            mTitleBar.setMenuEnabled(true)
            mTitleBar.setMenuText("纠错")
            // The model is read at click time, not at setup time, so the menu picks up data that
            // arrives later.
            mTitleBar.setOnMenuClickListener {
                (communityModel?.name ?: "").let { name->
                    (communityModel?.blockName ?: "").let { blockName ->
                        (communityModel?.district ?: "").let { district ->
                            CommunityErrorActivity.enterActivity(this,
                                pkCompanyCommunity, name, blockName, district)
                        }
                    }
                }
            }
        }
        // A missing extra becomes an empty key and the request is still sent.
        pkCompanyCommunity = intent.getStringExtra("pkCompanyCommunity") ?: ""
        getCommunityInfo()
    }

    private fun getCommunityInfo(){
        // The second argument is 1 in private community mode and 0 otherwise, the same flag that
        // hides the menu.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, CompanyCommunityBuildingApi::class.java)
            .getCommunityDetail(pkCompanyCommunity, if (Session.getEnabledPriCommunity()) 1 else 0)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // On a failed response the server message and code are shown, and communityModel
                // keeps its previous value.
                if (it.isOk) {
                    setCommunityInfo(it.data)
                    communityModel = it.data
                }else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                // Network errors only toast, so the views stay unfilled.
                toast("网络异常")
            }.subscribe(RxKtSchedulers.getObservable())
    }

    // A null model leaves the screen unchanged.
    private fun setCommunityInfo(communityModel: CompanyCommunityDetailModel?){
        if (communityModel != null) {
            latitude = communityModel.latitude
            longitude = communityModel.longitude
            // initMap reads the fields assigned just above, so it must run after them.
            initMap()
            imgPathList = communityModel.images.map { it.path } as java.util.ArrayList<String>
            // Must follow the imgPathList assignment, because loadImage and everything it calls
            // read that list.
            loadImage()
            tvCommunityName.text = communityModel.name   //小区名称
            tvCommunityAlias.text = communityModel.alias   //别名
            tvCommunityPinyin.text = communityModel.pinyin   //拼音
            tvBlock.text = "${communityModel.district} | ${communityModel.blockName}" //所在地区
            tvType.text = communityModel.buildingTypes //楼盘类型
            tvBuildingType.text = setBuildingText(communityModel.constructType) //建筑类型
            tvLandNumber.text = communityModel.landNumber //地块编码
            tvHouseHolds.text ="${communityModel.households}"  //户数
            tvStructure.text = communityModel.structure   //建筑结构
            tvOwnerShip.text = communityModel.ownershipYear   //产权年限
            // A count of 0 is shown only in private community mode and is blank otherwise.
            tvCarCount.text =  if (communityModel.parkingUnits> 0 || Session.getEnabledPriCommunity()) "${communityModel.parkingUnits}" else ""
            // This sentinel value is shown as it is; any other non-empty value, such as "2005",
            // gets the year suffix, and an empty value stays blank.
            if (communityModel.builtTime == "未知") {
                tvBuildingYear.text ="${communityModel.builtTime}"
            }  else {
                if (communityModel.builtTime.isNotEmpty()) {
                    tvBuildingYear.text ="${communityModel.builtTime}年"
                }else {
                    tvBuildingYear.text =""
                }
            }   //建筑年代
            // Units are appended only to non-empty values, so "35" greening shows "35%" while an
            // empty value stays blank instead of a bare unit.
            tvFloorAreaRatio.text = if (communityModel.floorAreaRatio.isNotEmpty()) "${communityModel.floorAreaRatio}" else ""  //容积率
            tvBuildingArea.text = if (communityModel.area.isNotEmpty()) "${communityModel.area}m²" else ""   //占地面积
            tvGreenRate.text = if (communityModel.greeningRate.isNotEmpty()) "${communityModel.greeningRate}%" else ""    //绿化率
            tvNaturalType.text = communityModel.gasWay  //燃气种类
            tvPropertyMoney.text = if (communityModel.condoFee.isNotEmpty()) "${communityModel.condoFee}元/月/平米" else ""  //物业费
            tvHeating.text = communityModel.heatingWay   //供暖方式
            tvWaterSupplyWay.text = communityModel.waterSupplyWay   //供水方式
            tvPowerSupplyWay.text = communityModel.powerSupplyWay   //供电方式
            tvPropertyCall.text = communityModel.estateCompanyTelephone   //物业电话
            tvPropertyCompany.text = communityModel.estateCompany  //物业公司
            tvDeveloper.text = communityModel.developer    //开发商
            tvDescription.text = communityModel.description  //小区描述
        }
    }

    private fun loadImage(){
        imgPathList.apply {
            // With no images the picture block is hidden, and llCommunity gets fresh match-parent,
            // wrap-content, zero-margin params.
            if (isEmpty()){
                clPicture.visibility = View.GONE
                llCommunity.layoutParams= ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0,0,0,0)
                }
            }else{
                clPicture.visibility = View.VISIBLE
                // first and last slots hold copies of the last and first image for looping
                imageViews = arrayOfNulls(imgPathList.size + 2)
                addImages(this)
                setViewPager()
                tvPicturesCount.text = "1/${imgPathList.size}"
                // Every slot, the padding copies included, opens the viewer at mposition-1, the
                // zero-based index of the real image.
                imageViews.forEach {
                    it?.setOnClickListener { _->
                        PictureViewerActivity.startActivity(this@CommunityDetailActivity,imgPathList, mposition - 1)
                    }
                }
            }
        }
    }


    private fun setViewPager(){
        imgPathList.run {
            // listEnd is both the image count and the pager position of the last real image.
            val listEnd=size
            currentImagePath = imgPathList[0]
            vpPictureList.adapter=object: PagerAdapter(){

                override fun isViewFromObject(view: View, `object`: Any): Boolean= view==`object`

                // The count includes the two padding slots.
                override fun getCount()= imageViews.size

                // The same prebuilt view is returned for a slot each time, so it must have been
                // removed by destroyItem before it is added again.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    imageViews[position].apply {
                        container.addView(this)
                        return imageViews[position]!!
                    }
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(imageViews[position])
                }

                override fun getItemPosition(`object`: Any): Int {
                    // POSITION_NONE makes the pager rebuild every page when the data set changes.
                    return POSITION_NONE
                }
            }
            vpPictureList.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                    // once scrolling settles on a boundary copy, jump to the real page
                    if(state==0&&isChange){
                        isChange=false
                        vpPictureList.setCurrentItem(mposition,false)
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    isChange=true
                    var newPos=position
                    // Maps padding slots to real pages: with 3 images, position 4 (copy of A)
                    // gives 1 and position 0 (copy of C) gives 3. The counter updates at once, and
                    // the pager jumps once it is idle.
                    if(position>listEnd) newPos=1 else if(position<1)
                        newPos=listEnd
                    mposition=newPos
                    // this@run is imgPathList.
                    currentImagePath=this@run[mposition-1]
                    tvPicturesCount.text ="$mposition/${imgPathList.size}"
                }

            })
            // Starts on position 1, the first real image, not the padding copy at 0.
            vpPictureList.setCurrentItem(mposition, false)
        }
    }

    // Slot 0 gets the last image, slots 1..n the images in order, and slot n+1 the first image;
    // picture is imgPathList, so the two sizes match.
    private fun addImages(picture:List<String>) {
        imageViews[0]= setImage(picture.size-1)
        for(i in picture.indices) {
            imageViews[i + 1]= setImage(i)
        }
        imageViews[imgPathList.size+1]= setImage(0)
    }

    private fun setImage(pos:Int): ImageView {
        // A new ImageView is made per slot, so each padding copy is a separate view from the one
        // it repeats, since a view can have only one parent.
        val imageView = ImageView(this)
        imageView.loadImg(imgPathList[pos],R.drawable.icon_house_default)
        return  imageView
    }

    private fun setBuildingText(constructType: Int):String
    {
        // Values 1 to 3 get their own labels; 0 and any other value share the same label.
        return when (constructType) {
            0 ->
                "其他"
            1 ->
                "板楼"
            2 ->
            "塔楼"
            3 ->
            "板塔结合"
            else ->
                "其他"
        }
    }

    private fun initMap() {
        // Both coordinates must be non-zero, so a point exactly on the equator or prime meridian
        // counts as missing.
        if (latitude != 0.0 && longitude != 0.0) {
            val latLng = LatLng(latitude, longitude)
            val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latLng).zoom(16f).build())
            tmvMap.map.setMapStatus(mapStatusUpdate)
            // Clears overlays from any earlier call before the marker is added.
            tmvMap.map.clear()
            // 设置是否显示缩放控件
            tmvMap.showZoomControls(false)
            // 设置是否显示比例尺控件
            tmvMap.showScaleControl(false)
            // The map is made non-interactive; the map click listener and the address text both
            // lead to enterMapActivity.
            tmvMap.setEnabled(false)
            // 禁用所有手势
            tmvMap.map.uiSettings.setAllGesturesEnabled(false)
            val marker = MarkerOptions().position(latLng).icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_house_housedetail_located)))
            tmvMap.map.addOverlay(marker)
            // InfoHandler holds a single listener. It is set before locationHandler so the result
            // for latLng lands in tvMapPlace, and onDestroy replaces it.
            InfoHandler.onGeoCoderListener = {
                tvMapPlace.text = it
            }
            InfoHandler.locationHandler(latLng)
            llMapNone.visibility = View.GONE
            tvMapPlace.visibility = View.VISIBLE
            tvMapTitle.visibility = View.VISIBLE
            tmvMap.visibility = View.VISIBLE
            tmvMap.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapClick(latLng: LatLng?) {
                    enterMapActivity()
                }

                override fun onMapPoiClick(mapPoi: MapPoi?) {
                }

            })
            tvMapPlace.setOnShakeLessClickListener {
                enterMapActivity()
            }

        } else {
            llMapNone.visibility = View.VISIBLE
            tvMapPlace.visibility = View.GONE
            tvMapTitle.visibility = View.GONE
            // Without a location the map is reset to (0,0), its overlays are cleared, and it is
            // hidden behind the llMapNone placeholder.
            val latLng  = LatLng(0.0, 0.0)
            val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latLng).zoom(16f).build())
            tmvMap.map.setMapStatus(mapStatusUpdate)
            // 清除其他覆盖物
            tmvMap.map.clear()
            tmvMap.visibility = View.GONE
        }
    }

    fun enterMapActivity() {
        // Passes the stored coordinates and community key.
        Launcher.enterHouseLocationMapActivity(latitude, longitude, pkCompanyCommunity)
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle calls are forwarded to the TextureMapView, as Baidu map views require.
        tmvMap?.onResume()
    }

    override fun onPause() {
        super.onPause()
        tmvMap?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replacing the listener with a no-op keeps a late result from writing into this destroyed
        // activity's views.
        InfoHandler.onGeoCoderListener = {}
        tmvMap?.onDestroy()
    }


}
