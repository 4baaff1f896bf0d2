/*
 * Lets a user create a new community record by picking a district and a block from list screens,
 * typing a name and an address, and optionally placing a pin on a map picker. At start the session
 * city name is geocoded to center a read-only map, and later picks from the map picker replace
 * that point. Saving runs hasReqFields, then isValidNameAddress, then isLegalCommunityName, then
 * saveCommunity; the first step snapshots the typed text into fields that the later steps read, so
 * it must run first. On a new record the server's community and block are cached locally and
 * returned to the caller as a PublicAddressModel with result code 1.
 */
package com.dalvedor.soft.android.housedetail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TableRow

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.district.BlockHelper
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.CommunitiesEntity
import com.dalvedor.module.sdk.domain.model.IBlock
import com.dalvedor.module.sdk.domain.model.PublicAddressModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.Application.BaseActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.userdefinedControls.EditTextWithFrame
import com.google.gson.annotations.SerializedName
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

import io.reactivex.Observable

import java.io.Serializable
import java.util.UUID
import java.util.regex.Pattern

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 添加小区页面
 */
open class CommunityAddActivity : BaseActivity() {

    /**
     * Display names and ids of the chosen district and block, filled only by onActivityResult
     * requests 1 and 2; a null id means nothing is chosen yet and makes hasReqFields fail.
     */
    private var District: String? = null
    private var pkDistrict: UUID? = null
    private var Block: String? = null
    private var pkBlock: UUID? = null
    private var etDistrict: EditText? = null
    private var etBlock: EditText? = null
    private var etCommunity: EditTextWithFrame? = null
    private var etCommunityAddress: EditTextWithFrame? = null
    private var selectMap: EditText? = null
    private var trBlock: TableRow? = null
    private var trDistrict: TableRow? = null
    private var geoCoder: GeoCoder? = null

    /**
     * Snapshots of the name and address text taken by hasReqFields; validation and saveCommunity
     * read these, not the live views, so edits made after the snapshot are not sent.
     */
    private var community: String = ""
    private var communityAddress: String = ""
    /**
     * Door-number detector: letters or digits followed by a building, unit or room suffix, or a
     * separator such as "-", "/", "#" followed by digits, or digits followed by a letter; for
     * example "3幢", "A-101" and "12B" each match somewhere.
     */
    private val regex_0 = Pattern.compile("([\\da-zA-Z]+([幢栋室楼房座]|(单元)|(号楼)))|([-/#楼号]\\d+)|(\\d+[a-zA-Z])")

    /**
     * Matches only when the whole string is digits; the length check in isLegalCommunityName
     * rejects empty names before this runs.
     */
    private val regex_1 = Pattern.compile("(^[0-9]*$)")

    /**
     * Finds at least one character in the basic CJK ideograph range; used to decide whether a name
     * is treated as Chinese.
     */
    private val regex_2 = Pattern.compile("([\u4e00-\u9fa5])")

    /**
     * True when the first or the last character is an ASCII letter.
     */
    private val regex_3 = Pattern.compile("(^[a-zA-Z]|[a-zA-Z]$)")

    /**
     * Finds any Unicode punctuation character.
     */
    private val regex_4 = Pattern.compile("\\p{P}")

    /**
     * Whole-string check allowing only ASCII letters, digits and CJK ideographs, so a space
     * anywhere also fails it.
     */
    private val regex_6 = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5]+\$")
    /**
     * Sale, rental and property-type words that describe a listing rather than naming a community;
     * any occurrence rejects the name.
     */
    private val regex_5 = Pattern.compile("(已卖|已租|已售|租房|二手房|售房|商铺|底商|营业房|门面|电梯|小高层|厂房|出租|出售|学区房|急售)")


    /**
     * Single-button dialog built once in onCreate and reused by every validation failure; each
     * caller overwrites its content before showing it.
     */
    private var alertDialog: DalvedorMaterialDialog? = null

    /**
     * Stays at (0,0) until the city geocode or the map picker sets it; it is both the picker's
     * starting point and the coordinates sent on save.
     */
    private var mLocationLatLng = LatLng(0.0, 0.0)

    /**
     * Filled from the map picker's "districtName" extra; when not empty, initMap copies it into
     * the address field, and it is sent as DistrictName.
     */
    private var mDistrictName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.communityadd)

        // Menu click runs the save chain and stops at the first step that fails;
        // isValidNameAddress also returns false when it opens the door-number dialog, whose own
        // button then continues the save.
        var titleBar = findViewById<TitleBar>(com.dalvedor.optimize.R.id.title_bar)
        titleBar.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                if (hasReqFields()) return

                if (isValidNameAddress(community, communityAddress)) {
                    if (isLegalCommunityName(community)) {
                        saveCommunity()
                        etCommunity!!.setBackgroundResource(com.dalvedor.dynamic.R.drawable.et_bg_frame_gray)
                    } else {
                        etCommunity!!.setBackgroundResource(R.drawable.et_bg_frame_red)
                    }
                }
            }
        })

        trDistrict = findViewById(R.id.trDistrict)
        trBlock = findViewById(R.id.trBlock)
        etCommunity = findViewById(R.id.etCommunity)
        etBlock = findViewById(R.id.etBlock)
        selectMap = findViewById(R.id.select_map)
        etCommunityAddress = findViewById(R.id.etCommunityAddress)
        // This local shadows the community field, so the field stays empty until hasReqFields
        // reads the view.
        var community = intent.getStringExtra("Community")
        if (community != null) {
            etCommunity?.setText(community)
        }
        etDistrict = findViewById(R.id.etDistrict)

        // Restores the gray frame once the address has visible text; it never sets the red frame,
        // which only hasReqFields does.
        etCommunityAddress?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = etCommunityAddress?.text.toString()
                val spc = ' '
                var st = 0
                var en = str.length - 1
                var meetSpaceText = false

                // Trims characters at or below the space character from both ends: st moves past
                // the leading ones, then en moves back over the trailing ones; for "  ab " st ends
                // at 2, en at 3, leaving "ab".
                while (st <= en) {
                    val strForCheck = if (meetSpaceText) str[en] else str[st]
                    val isSpaceChar = strForCheck <= spc
                    if (!meetSpaceText) {
                        if (!isSpaceChar) {
                            meetSpaceText = true
                        } else {
                            st++
                        }
                    } else {
                        if (!isSpaceChar) {
                            break
                        }
                        en--
                    }
                }
                if (!TextUtils.isEmpty(str.subSequence(st, en + 1).toString())) {
                    etCommunityAddress?.setBackgroundResource(com.dalvedor.dynamic.R.drawable.et_bg_frame_gray)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The district row and its text field both open the chooser with request code 1, passing
        // the cached district list and the current selection so it can be preselected.
        etDistrict?.setOnClickListener {
            val intent = Intent(this, ChooseListItemActivity::class.java)
            intent.putExtra("Type", "选择所属区县")
            SourceItem.putIntentExtra(intent, "Source", DataCache.getInstance().cacheItemDistrict)
            pkDistrict?.let { it1 -> intent.putExtra("Select", it1.toString()) }
            startActivityForResult(intent, 1)
        }
        trDistrict?.setOnClickListener {
            val intent = Intent(this, ChooseListItemActivity::class.java)
            intent.putExtra("Type", "选择所属区县")
            SourceItem.putIntentExtra(intent, "Source", DataCache.getInstance().cacheItemDistrict)
            pkDistrict?.let { it1 -> intent.putExtra("Select", it1.toString()) }
            startActivityForResult(intent, 1)
        }
        // Blocks depend on the district, so selectBlock refuses until one is chosen.
        etBlock?.setOnClickListener { selectBlock() }
        trBlock?.setOnClickListener { selectBlock() }

        Utility.setHint(etDistrict)
        Utility.setHint(etBlock)
        Utility.setHint(etCommunityAddress)

        // Built once here and reused by every validation message.
        alertDialog = DalvedorMaterialDialog.Builder(this).positiveText("返回修改").build()
        etCommunity?.setNeedFrame(true)
        etCommunity?.onFocusChangeListener = null
        // On losing focus, runs of whitespace become one space, and if the name holds any Chinese
        // character all spaces are removed: "阳光  花园" becomes "阳光花园", while "Sun   Park" becomes
        // "Sun Park".
        etCommunity?.setOnFocusExtra {
            if (!it) {
                //将连续空白替换成一个空格，含中文时去掉全部空格
                var addrStr = etCommunity?.text.toString().replace("([\\s]{1,})".toRegex(), " ")

                val isCN = regex_2.matcher(addrStr).find()
                if (isCN) {
                    addrStr = addrStr.replace(" ", "")
                }
                etCommunity?.setText(addrStr)
            }
        }

        // Opens the location picker with request code 3, starting from the current point; its
        // result comes back through onActivityResult.
        selectMap?.setOnClickListener {
            Launcher.enterPickUpLocationMapActivity(
                    this,
                    3,
                    mLocationLatLng.latitude,
                    mLocationLatLng.longitude,
                    "",
                    "小区位置",
                    2
            )
        }

        // Starts the asynchronous city geocode that centers the map when it succeeds.
        initCityCore()
    }

    override fun onResume() {
        super.onResume()
        // The map view is resumed in onResume, paired with the pause in onPause.
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).onPause()
    }

    /**
     * Releases the map view and the geocoder together when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).onDestroy()
        geoCoder?.destroy()
    }

    /**
     * Overwrites the typed address with the picked district name when there is one, so a later
     * pick replaces manual edits.
     */
    private fun initMap() {
        if (mDistrictName != "") {
            etCommunityAddress?.setText(mDistrictName)
        }
        val lng = LatLng(mLocationLatLng.latitude, mLocationLatLng.longitude)
        val mMapStatus = MapStatus.Builder()
                .target(lng)
                .zoom(16F)
                .build()
        val mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus)
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).map.setMapStatus(mMapStatusUpdate)
        // Clearing the overlays first keeps exactly one marker, at the latest point.
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).map.clear()
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).showZoomControls(false)
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).showScaleControl(false)
        // Controls and gestures are all disabled, so the embedded map only displays the point;
        // moving it goes through the picker.
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).isEnabled = false
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).map.uiSettings.setAllGesturesEnabled(false)
        val overlayOptions = MarkerOptions()
                .position(lng)
                .icon(BitmapDescriptorFactory.fromResource(com.dalvedor.module.sdk.R.drawable.ic_house_housedetail_located))
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).map.addOverlay(overlayOptions)
        InfoHandler.locationHandler(lng)
        findViewById<TextureMapView>(com.dalvedor.soft.android.presentation.R.id.addTextureMap).visibility = View.VISIBLE
    }

    /**
     * 初始化城市中心点
     */
    private fun initCityCore() {
        // Both the city and the address of the query are the session city name, which gives that
        // city's center; a null result or any error leaves the location and the map unchanged.
        val listener = object : OnGetGeoCoderResultListener {

            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
                if (geoCodeResult == null) {
                    return
                }
                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    mLocationLatLng = geoCodeResult.location
                    initMap()
                }
            }

            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
                //无需实现
            }
        }
        geoCoder = GeoCoder.newInstance()
        geoCoder?.setOnGetGeoCodeResultListener(listener)
        // The request is asynchronous; its result arrives in the listener above.
        geoCoder?.geocode(GeoCodeOption()
                .city(Session.getCityName())
                .address(Session.getCityName()))
    }

    /**
     * Fetches the blocks of the chosen district, maps each one to a name and id item, and opens
     * the chooser with request code 2, preselecting the current block when there is one.
     */
    private fun selectBlock() {

        if (pkDistrict == null) {
            ToastUtils.showWarnMsg(this, "请先选择区县!")
            return
        }

        BlockHelper.instance.getBlockList(this, pkDistrict.toString(), object : OnFetchBlockListener {
            override fun onSuccess(list: List<IBlock>) {
                val sources = ArrayList<SourceItem>()
                list.forEach {
                    sources.add(SourceItem(it.blockName, it.getPKBlock()))
                }
                val builder = ChooseListItemActivity.Builder()
                builder.setTitle("选择所属板块")
                builder.setSource(sources)
                builder.setSelectedValue(if (pkBlock != null) pkBlock.toString() else "")
                ChooseListItemActivity.startToChoose(this@CommunityAddActivity, builder, 2)
            }

            override fun onFailure() {
                ToastUtils.showWarnMsg(this@CommunityAddActivity, "网络服务存在问题，请稍后重试!")
            }

            override fun onStart() {

            }
        })
    }

    /**
     * An existing community only shows a warning and returns nothing; otherwise the success
     * dialog's confirm button does the caching and returning.
     */
    private fun dealSaveResult(response: CommunityResponse) {
        if (response.exist) {
            ToastUtils.showWarnMsg(this, "该小区已存在，无需添加！")
        } else {
            DalvedorMaterialDialog
                    .Builder(this)
                    .title("小区创建成功！")
                    .content("我们会尽快审核并完善小区信息，审核通过后小区信息将无法修改，感谢您的反馈。")
                    .positiveText("确定")
                    .onPositive { dialog ->
                        dialog.dismiss()
                        // Uses the first entry of each server list, so it relies on the server
                        // sending at least one community and one block.
                        val communityModel = PublicAddressModel()
                        val newCommunity = response.commuityModels[0]
                        val newBlock = response.blockModels[0]

                        SQLiteManager.insertOrReplace(newCommunity)
                        SQLiteManager.insertOrReplace(newBlock)

                        // The result mixes the district picked on this screen with the block and
                        // community ids the server sent back.
                        communityModel.PKDistrict = pkDistrict.toString()
                        communityModel.District = District
                        communityModel.PKBlock = newCommunity.PKBlock
                        communityModel.PKCommunity = newCommunity.PKCommunity
                        communityModel.Block = newBlock.Block
                        communityModel.Community = newCommunity.Community
                        val intent = Intent()
                        intent.putExtra("Community", communityModel as Serializable)
                        // Result code 1 matches the code this screen itself accepts from its
                        // choosers.
                        setResult(1, intent)
                        finish()
                    }.show()
        }
    }


    /**
     * Every call generates a fresh random PKCommunity, and the district and block ids are sent
     * upper-cased; both ids are set because hasReqFields passed on every path that reaches here.
     */
    protected fun saveCommunity() {
        val dialog = DalvedorLoadingDialog.create(this, "正在添加小区")
        dialog.show()
        ApiManager.getInstance().getApiMenu(Session.SyncServer, Api::class.java).addOrGetCommunityMobile(
                AddCommunityBody(
                        UUID.randomUUID().toString(),
                        community,
                        communityAddress,
                        pkDistrict.toString().toUpperCase(),
                        pkBlock.toString().toUpperCase(),
                        Session.getCommunityMode(),
                        mDistrictName,
                        mLocationLatLng.latitude,
                        mLocationLatLng.longitude
                )
        )
                .compose(RxKtSchedulers.transform(this as LifecycleProvider<ActivityEvent>))
                .doOnNext {
                    // Only an ok response that carries data reaches dealSaveResult; an ok response
                    // without data and a not-ok response both show the server message.
                    if (it.isOk) {
                        val data = it.data
                        if (data == null) {
                            ToastUtils.showWarnMsg(this, "小区添加失败，请重试或者联系客服！" + it.msg)
                        } else {
                            dealSaveResult(data)
                        }
                    } else {
                        ToastUtils.showWarnMsg(this, "小区添加失败，请重试或者联系客服！" + it.msg)
                    }
                }
                .doOnError { ToastUtils.showWarnMsg(this, "城市不存在或者小区已存在！") }
                .doOnTerminate { dialog.dismiss() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Any result code other than 1 is dropped here, including for request codes that would
     * otherwise reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != 1) return
        when (requestCode) {
            1 -> {
                val newDistrict = UUIDs.convertStringToUUID(data!!.getStringExtra("Value"))
                // Picking the same district again keeps the current block; a different district
                // clears the block, because blocks belong to one district.
                if (newDistrict == pkDistrict) return
                //区县变化后清空板块
                etBlock!!.setText(null)
                pkBlock = null
                Block = null
                pkDistrict = newDistrict

                District = data.getStringExtra("Name")
                etDistrict!!.setText(District)
            }
            2 -> {
                pkBlock = UUIDs.convertStringToUUID(data!!.getStringExtra("Value"))
                Block = data.getStringExtra("Name")
                etBlock!!.setText(Block)
            }
            3 -> {
                // A cancelled or empty pick gives (0,0) and an empty district name, which still
                // redraw the map at that point.
                var latitude = if (data == null) 0.00 else data.getDoubleExtra("latitude", 0.00)
                var longitude = if (data == null) 0.00 else data.getDoubleExtra("longitude", 0.00)
                val latLng = LatLng(latitude, longitude)

                mDistrictName = data?.getStringExtra("districtName") ?: ""
                mLocationLatLng = latLng
                initMap()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Checks run in order and the first failure shows alertDialog and returns false. Length is
     * counted in UTF-16 units, at most 32 and at least 2. For names with Chinese characters, a
     * leading or trailing ASCII letter also fails: "A栋花园" is rejected, while "Park1" has no
     * Chinese and passes that rule. "123456" passes every check until the digits-only one.
     */
    private fun isLegalCommunityName(communityName: String): Boolean {
        val isCN = regex_2.matcher(communityName).find()
        if (isCN) {
            val startWith = regex_3.matcher(communityName).find()
            if (startWith) {
                alertDialog!!.setContent("小区名字不允许以字母开始或结尾，请修改。")
                alertDialog!!.show()
                return false
            } else if (communityName.length > 32) {
                alertDialog!!.setContent("小区名字过长，请修改。")
                alertDialog!!.show()
                return false
            }
            //cn normal
        } else {
            if (communityName.length > 32) {
                alertDialog!!.setContent("小区名字过长，请修改。")
                alertDialog!!.show()
                return false
            }
            //ENG normal
        }
        if (communityName.length < 2) {
            alertDialog!!.setContent("小区名字过短，请修改。")
            alertDialog!!.show()
            return false
        }
        if (regex_4.matcher(communityName).find()) {
            alertDialog!!.setContent("小区名字不能包含标点符号等字符，请去除。")
            alertDialog!!.show()
            return false
        }
        // Because this pattern covers the whole string, an English name with a space such as "Sun
        // Park" fails here even after the focus cleanup.
        if (!regex_6.matcher(communityName).find()) {
            alertDialog!!.setContent("小区名字只能包含英文数字中文，请修改。")
            alertDialog!!.show()
            return false
        }
        val contains_3 = regex_5.matcher(communityName).find()
        if (contains_3) {
            alertDialog!!.setContent("小区名字请只输入小区物业本身的名字，不允许包含描述性的信息，此类信息可以添加在房源备注里。")
            alertDialog!!.show()
            return false
        }
        val onlyNumber = regex_1.matcher(communityName).find()
        if (onlyNumber) {
            alertDialog!!.setContent("小区名字不允许为纯数字，请修改")
            alertDialog!!.show()
            return false
        }

        return true
    }

    /**
     * If the name or address looks like it holds a door number, a confirmation dialog opens and
     * this returns false at once; its continue button repeats the address length check and the
     * name check before saving. Otherwise only the 255-character address limit is checked.
     */
    private fun isValidNameAddress(communityName: String, communityAddress: String): Boolean {

        //contain door number
        if (regex_0.matcher(communityName).find() || regex_0.matcher(communityAddress).find()) {
            DalvedorMaterialDialog
                    .Builder(this)
                    .positiveText("继续保存")
                    .negativeText("返回修改")
                    .content("您输入的小区名称或地址中可能含有门牌号信息，现在返回检查吗？注意：把门牌号写入小区中会很容易泄露房源的信息！")
                    .onPositive { _ ->
                        if (communityAddress.length > 255) {
                            alertDialog!!.setContent("小区地址过长，请修改。")
                            alertDialog!!.show()
                        } else if (isLegalCommunityName(communityName)) {
                            saveCommunity()
                        }
                    }
                    .build().show()

            return false
        }

        if (communityAddress.length > 255) {
            alertDialog!!.setContent("小区地址过长，请修改。")
            alertDialog!!.show()
            return false
        }

        return true
    }

    /**
     * 检查必填项
     * @return Boolean   是否存在为空的必填项
     */
    private fun hasReqFields(): Boolean {
        var empty = false
        if (pkDistrict == null) {
            Utility.setHint(etDistrict)
            // ARGB value for opaque red, marking the empty choice.
            etDistrict!!.setHintTextColor(0xFFFF0000.toInt())
            ToastUtils.showWarnMsg(this, "请选择新小区的区县!")
            empty = true
        }
        if (pkBlock == null) {
            Utility.setHint(etBlock)
            etBlock!!.setHintTextColor(0xFFFF0000.toInt())
            ToastUtils.showWarnMsg(this, "请选择新小区的板块!")
            empty = true
        }
        community = etCommunity!!.text.toString()

        if (TextUtils.isEmpty(community)) {
            etCommunity?.let {
                it.setBackgroundResource(R.drawable.et_bg_frame_red)
                it.setNeedFrame(true)
                // Replaces the field's focus listener so that losing focus with text that is not
                // blank after trimming turns the red frame back to gray.
                it.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val str = etCommunity!!.text.toString()
                        val spc = ' '
                        var st = 0
                        var en = str.length - 1
                        var meetSpaceText = false

                        while (st <= en) {
                            val strForCheck = if (meetSpaceText) str[en] else str[st]
                            val isSpaceChar = strForCheck <= spc
                            if (!meetSpaceText) {
                                if (!isSpaceChar) {
                                    meetSpaceText = true
                                } else {
                                    st++
                                }
                            } else {
                                if (!isSpaceChar) {
                                    break
                                }
                                en--
                            }
                        }
                        if (!TextUtils.isEmpty(str.subSequence(st, en + 1).toString())) {
                            etCommunity!!.setBackgroundResource(com.dalvedor.dynamic.R.drawable.et_bg_frame_gray)
                        }
                    }
                }
            }
            ToastUtils.showWarnMsg(this, "请填写新小区的名字!")
            empty = true
        }
        communityAddress = etCommunityAddress!!.text.toString()

        if (TextUtils.isEmpty(communityAddress)) {
            etCommunityAddress?.let {
                it.setBackgroundResource(R.drawable.et_bg_frame_red)
                it.setNeedFrame(true)
                // Same restore-on-blur behavior as for the name field, applied to the address
                // field.
                it.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val str = etCommunityAddress!!.text.toString()
                        val spc = ' '
                        var st = 0
                        var en = str.length - 1
                        var meetSpaceText = false

                        while (st <= en) {
                            val strForCheck = if (meetSpaceText) str[en] else str[st]
                            val isSpaceChar = strForCheck <= spc
                            if (!meetSpaceText) {
                                if (!isSpaceChar) {
                                    meetSpaceText = true
                                } else {
                                    st++
                                }
                            } else {
                                if (!isSpaceChar) {
                                    break
                                }
                                en--
                            }
                        }
                        if (!TextUtils.isEmpty(str.subSequence(st, en + 1).toString())) {
                            etCommunityAddress!!.setBackgroundResource(com.dalvedor.dynamic.R.drawable.et_bg_frame_gray)
                        }
                    }
                }
            }
            ToastUtils.showWarnMsg(this, "请填写新小区的地址!")
            empty = true
        }
        return empty
    }

    /**
     * Retrofit endpoint used by saveCommunity, built against the session sync server; one call
     * either adds the community or reports that it exists.
     */
    interface Api {
        @POST("/Community/AddOrGetCommunityMobile")
        fun addOrGetCommunityMobile(@Body body: AddCommunityBody): Observable<NetBean<CommunityResponse>>
    }

    /**
     * The exist flag chooses between the warning and the success path in dealSaveResult; both
     * lists default to empty.
     */
    class CommunityResponse : BaseEntity() {
        var exist = false
        var commuityModels: List<CommunitiesEntity> = ArrayList()
        var blockModels: List<BlocksEntity> = ArrayList()
    }

    /**
     * Request body sent by saveCommunity; the Gson names give the server's capitalized JSON keys,
     * and the coordinates are the current map point.
     */
    data class AddCommunityBody(
            @SerializedName("PKCommunity") val pkCommunity: String,
            @SerializedName("Community") val communityName: String,
            @SerializedName("Address") val address: String,
            @SerializedName("PKDistrict") val pkDistrict: String,
            @SerializedName("PKBlock") val pkBlock: String,
            @SerializedName("CommunityMode") val communityMode: Int,
            @SerializedName("DistrictName") val districtName: String,
            @SerializedName("Latitude") val latitude: Double,
            @SerializedName("Longitude") val longitude: Double
    ) : BaseEntity()
}
