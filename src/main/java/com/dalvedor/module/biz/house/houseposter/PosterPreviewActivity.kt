/*
 * Shows a pager of poster templates for a set of house listings, and turns the visible poster into
 * an image to save to the gallery or share. Templates arrive from the view model. In normal mode
 * each one becomes a fragment and the house list comes from the intent. In scan mode a single
 * fragment is built once the scanned poster's info loads. Save and share both go through
 * initQRCode, which builds one row per house from the chosen column headers and asks the view
 * model to create the poster; the save and share observers then store the returned code, refresh
 * the visible fragment, and wait for RefreshCompleteEvent before capturing the card. posterType
 * and clickWhich are the shared state that carries these asynchronous steps from one to the next.
 */
package com.dalvedor.module.biz.house.houseposter

import android.Manifest
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.adapter.PosterPagerAdapter
import com.dalvedor.module.biz.house.houseposter.entity.PosterRefreshEvent
import com.dalvedor.module.biz.house.houseposter.entity.PreviewRefreshEvent
import com.dalvedor.module.biz.house.houseposter.entity.RefreshCompleteEvent
import com.dalvedor.module.biz.house.houseposter.fragment.BasePosterFragment
import com.dalvedor.module.biz.house.houseposter.fragment.PosterFragment0
import com.dalvedor.module.biz.house.houseposter.fragment.PosterFragment1
import com.dalvedor.module.biz.house.houseposter.fragment.PosterFragment2
import com.dalvedor.module.biz.house.houseposter.fragment.PosterFragment3
import com.dalvedor.module.biz.house.houseposter.viewmodel.PosterPreviewViewModel
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView
import com.dalvedor.module.biz.house.houseposter.widget.PosterColumnTable
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HouseListTemplateEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.domain.model.HousePosterDealModels
import com.dalvedor.module.sdk.domain.model.HousePosterInfoModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.track.module.HousePoster
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.IntentUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.zyq.easypermission.EasyPermissionHelper
import kotlinx.android.synthetic.main.module_house_activity_house_poster_preview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("ALL")
class PosterPreviewActivity : BaseVMActivity<PosterPreviewViewModel>() {

    /**
     * Despite its name, this holds a 150x150 Bitmap encoded from the returned string, and it is
     * only set while posterType is 1.
     */
    var weizhanCodePath: Bitmap? = null
    /**
     * Holds the returned string unchanged, and is only set while posterType is 2.
     */
    var miniCodePath: String? = null//小程序
    var houseList = arrayListOf<HouseListEntity>()//房源集合
    lateinit var title: String//标题头
    lateinit var description: String //宣传语
    val maxListSize = 5//分享时的图片最大限制的个数
    /**
     * 0 means the template needs no QR code, 1 the weizhan code bitmap and 2 the mini-program code
     * path. initData sets it from the VIP flags, an empty result can lower it, and scan info or a
     * refresh event can replace it.
     */
    var posterType = 0
    /**
     * Stays -1 until a PreviewRefreshEvent supplies a value; it is passed unchanged to every
     * toShare call.
     */
    var qrType = -1

    /**
     * Defaults to -1 when absent; it is only forwarded to the table-edit screen.
     */
    val entrance: Int by lazy { intent.getIntExtra("entrance", -1) }
    /**
     * Falls back to the second-hand value; it picks the rent or default column order and is sent
     * with the created poster.
     */
    val houseType: Int by lazy { intent.getIntExtra("houseType", HouseType.Second.value) }
    private lateinit var mAdapter: PosterPagerAdapter
    private lateinit var showFragment: BasePosterFragment
    private val fragmentList: MutableList<Fragment> = arrayListOf()//fragment集合
    /**
     * Only setCurrentItem writes this; getCurrentTemplateId reads the pager's current item
     * directly instead.
     */
    private var mCurrentFragIndex = 1

    val isScan: Boolean by lazy { intent.getBooleanExtra("isScan", false) }//是否是扫码
    private val scanId: Int by lazy { intent.getIntExtra("scanId", 0) };

    /**
     * Takes the text between "/#/" and "?" in the url extra. For example "abc/#/42?k=v" splits
     * into "42?k=v", then "42", then 42L. A missing extra, a missing "/#/" or a non-numeric id all
     * end in the catch and give -1.
     */
    private val scanTemplateId: Long by lazy {
        val stringExtra = intent.getStringExtra("url")
        return@lazy try {
            stringExtra!!.split("/#/")[1].split("?")[0].toLong()
        } catch (e: Exception) {
            -1
        }
    }//二维码模板ID

    //微站专属的固定二维码
    val personalPath: String = WeizhanInfo.agentCardUrl()
    /**
     * Set from posterType in initData and replaced by a refresh event's qrCodePic.
     */
    var defaultPic = R.drawable.module_house_ic_edit_wz_checked

    companion object {
        const val INTO_SAVE = 0
        const val INTO_SHARE = 1
    }

    /**
     * -1 means no save or share is waiting for a refreshed poster. The QR observers set it, and
     * the end of onRefreshCompleteEvent clears it; the early returns there for timeout or missing
     * permission leave it as it is.
     */
    private var clickWhich = -1;
    /**
     * These four start from the session and are only changed by initPosterInfo, when a scanned
     * poster belongs to another user or company.
     */
    var imagePkUser: String = Session.getPKUser()//房源对应的用户ID
    var userName: String = Session.getUserName()//房源对应的用户姓名
    var cellPhone: String = Session.getCellphone()//用户电话
    var companyName: String = Session.getCompanyName()//门店名称
    /**
     * The chosen columns in display order. initHeadTable replaces it in normal mode, while scan
     * mode appends the poster's own headers to it.
     */
    var headTableList: MutableList<HousePosterSettingEntity> = arrayListOf()//用户选择的列头数据集合

    /**
     * Every delivered template list is appended here; scan mode looks up the scanned template in
     * it, and updateEntity matches refreshed templates against it.
     */
    private val mShowList = mutableListOf<HouseListTemplateEntity>()

    override fun getLayoutId(): Int = R.layout.module_house_activity_house_poster_preview

    override fun initView() {
        // Opens the table editor with the current houses, the visible fragment's title and
        // description, its template id, and the header names joined with "、".
        mTitleBar.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                val templateId = getCurrentTemplateId()
                val title = showFragment.mTitle
                val description = showFragment.mDesc
                HouseTableEditActivity.entryActivity(
                    this@PosterPreviewActivity,
                    houseList, houseType, entrance, posterType, title, description,
                    templateId,
                    headTableList.map { it.HeaderName }.flattenWith("、")
                )
            }
        })
        // Saving needs both storage permissions before a poster is requested; without them the
        // user is sent to the settings page. Share skips this check.
        mRlPosterSave.setOnClickListener {
            val has = EasyPermissionHelper.getInstance()
                .hasPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            if (!has) {
                IntentUtils.jumpPermissionSetting(this, "读取存储权限")
                return@setOnClickListener
            }
            initQRCode(INTO_SAVE)
        }
        mRlPosterShare.setOnClickListener {
            initQRCode(INTO_SHARE)
        }
    }


    override fun initData() {
        // The full column table must be filled before initHeadTable or
        // searchPosterColumnFromHeaderSign look up columns.
        if (PosterColumnTable.getPosterColumnTable().size <= 0) { // 要先初始化表头 的 完整备选集合
            PosterColumnTable.initPosterColumnTable()
        }

        // Both lateinit fields are loaded here, keyed by the current user and defaulting to empty,
        // so getTitle and getDescription can be called later.
        title = SharedPrefUtils.getString(
            this,
            "edit_title",
            "",
            Session.getPKUser()
        )

        description = SharedPrefUtils.getString(
            this,
            "edit_intro",
            "",
            Session.getPKUser()
        )

        // The mini-program flag wins when it equals 2; otherwise weizhan gives 1; otherwise the
        // type is 0 and defaultPic keeps its initial drawable.
        if (VipAccountHelper.isXcxOpen() == 2) {
            posterType = 2
            defaultPic = R.drawable.module_house_ic_edit_xc_checked
        } else {
            if (VipAccountHelper.isWzOpen()) {
                posterType = 1
                defaultPic = R.drawable.module_house_ic_edit_wz_checked
            } else {
                posterType = 0
            }
        }

        //获取保存二维码结果
        val saveData = mViewModel.saveLiveDate
        // Records that a save is pending, stores the returned code in the field that matches
        // posterType, and refreshes the visible fragment. The refresh later triggers
        // onRefreshCompleteEvent.
        saveData.observe(this) {
            clickWhich = INTO_SAVE
            // Type 0 ignores the returned value and refreshes straight away.
            if (posterType == 0) {
                showFragment.refresh()//posterType为0时模板不需要二维码
                return@observe
            }
            if (!TextUtils.isEmpty(it)) {
                //微站生成页面专属二维码
                if (posterType == 1) {
                    weizhanCodePath = CodeUtils.createImage(it.toString(), 150, 150, null)
                } else {
                    miniCodePath = it.toString()
                }
                showFragment.refresh()
            } else {
                // An empty code in mini-program mode falls back to weizhan when it is open,
                // otherwise to mode 0, and requests again. The retry's result returns through
                // this same observer.
                if (posterType == 2) {
                    posterType = if (VipAccountHelper.isWzOpen()) 1 else 0//切换到微站
                    initQRCode(clickWhich)
                }
            }
        }

        //获取分享二维码结果
        val shareData = mViewModel.shareLiveDate
        // Same flow as the save observer, but it marks a pending share.
        shareData.observe(this) {
            clickWhich = INTO_SHARE
            if (posterType == 0) {
                showFragment.refresh()//posterType为0时模板不需要二维码
                return@observe
            }

            if (!TextUtils.isEmpty(it)) {
                //微站生成页面专属二维码
                if (posterType == 1) {
                    weizhanCodePath = CodeUtils.createImage(it.toString(), 150, 150, null)
                } else {
                    miniCodePath = it.toString()
                }
                showFragment.refresh()
            } else {
                // Same fallback as for save: an empty mini-program result retries as weizhan when
                // it is open, and as type 0 otherwise.
                if (posterType == 2) {
                    posterType = if (VipAccountHelper.isWzOpen()) 1 else 0
                    initQRCode(clickWhich)
                }
            }
        }

        //获取扫码海报信息
        mViewModel.singleLiveData.observe(this) { model ->
            model?.let {
                initPosterInfo(model)
            }
        }

        // A null or empty list returns before initViewPager, so the pager is never set up.
        mViewModel.templateListLiveData.observe(this) { list: List<HouseListTemplateEntity>? ->
            if (list.isNullOrEmpty()) {
                return@observe
            }
            this.mShowList.addAll(list)
            val posterList = mutableListOf<BasePosterFragment?>()
            this.mShowList.forEach {
                posterList.add(
                    when (it.type) {
                        0 -> PosterFragment0.newInstance(it)
                        1 -> PosterFragment1.newInstance(it)
                        2 -> PosterFragment2.newInstance(it)
                        3 -> PosterFragment3.newInstance(it)
                        else -> null
                    }
                )
            }

            if (!isScan) {
                initHeadTable()
                houseList =
                    intent.getSerializableExtra("list") as ArrayList<HouseListEntity>//房源列表信息
                fragmentList.addAll(posterList.filterNotNull())
                mTVIndex.text = "1 / ${fragmentList.size}"//页面index
                // Needs at least one template of type 0 to 3, otherwise index 0 does not exist.
                showFragment = fragmentList[0] as BasePosterFragment
            } else {
                // In scan mode the built fragments are discarded and the pager starts empty.
                // initPosterInfo adds the only fragment once the poster info arrives, and the
                // save, share and menu controls stay hidden.
                mViewModel.getHousePosterInfo(scanId);
                mRlPosterSave.visibility = View.INVISIBLE
                mRlPosterShare.visibility = View.INVISIBLE
                mTvTips.visibility = View.VISIBLE
                mTitleBar.setMenuVisibility(View.GONE)
                mTitleBar.setTitleVisibility(View.INVISIBLE)
            }
            initViewPager()
        }

        mViewModel.getTemplates(this)
    }

    private fun initViewPager() {
        mAdapter = PosterPagerAdapter(supportFragmentManager, fragmentList)
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1)
        mViewPager.adapter = mAdapter
        setCurrentItem(0)
        //设置页卡切换效果
        mViewPager.setPageTransformer(
            true
        ) { page, position ->
            page.scaleX =
                1.toFloat() - Math.abs(position!!) * 0.1.toFloat()
            page.scaleY =
                1.toFloat() - Math.abs(position) * 0.1.toFloat()
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The counter only updates outside scan mode and while the current item is above
                // 0; on page 0 the "1 / n" set in initData stays.
                if (!isScan && mViewPager.getCurrentItem() <= fragmentList.size && mViewPager.getCurrentItem() > 0) {
                    mTVIndex.text = "${position + 1} / ${fragmentList.size}"
                }
            }

            // showFragment decides which template initQRCode creates and which completion event is
            // accepted, so it must follow the selected page. The activity texts are copied from
            // that fragment at the same time.
            override fun onPageSelected(position: Int) {
                showFragment = fragmentList[position] as BasePosterFragment
                title = showFragment.mTitle
                description = showFragment.mDesc
            }
        })
    }

    /**
     * Smooth scrolling is on by default.
     */
    fun setCurrentItem(index: Int, smoothScroll: Boolean = true) {
        mCurrentFragIndex = index
        mViewPager.setCurrentItem(index, smoothScroll)
    }

    /**
     * Returns the activity-wide title; templateId is not read.
     */
    private fun getTitle(templateId: Int): String {
        return title
    }

    private fun getDescription(templateId: Int): String {
        return description
    }

    /**
     * Needs the pager's current item to exist in fragmentList.
     */
    private fun getCurrentTemplateId(): Int {
        return (fragmentList[mViewPager.currentItem] as BasePosterFragment).templateId
    }

    private fun initQRCode(into: Int) {
        val templateId = getCurrentTemplateId()
        val title = getTitle(templateId)
        val description = getDescription(templateId)
        val props = mutableMapOf(
            "mode" to templateId,//海报模板种类
            "is_weizhan" to (posterType == 1),
            "is_miniprogram" to (posterType == 2),
            "name" to title,
            "intro" to description
        )

        // Both trackers use event code 2 for save and 5 for share, with the same template and type
        // fields.
        TrackUtil.add(
            if (into == INTO_SAVE) 2 else 5,
            params = props
        )

        TrackManager.createEvent(
            if (into == INTO_SAVE) 2 else 5,
            HousePoster.HousePostData(
                mode = templateId,
                isWeiZhan = (posterType == 1),
                isMiniProgram = posterType == 2,
                name = getTitle(templateId),
                intro = getDescription(templateId)
            )
        )

        val shareTime: String? = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null)//分享时间
        val list = arrayListOf<HousePosterDealModels>()
        var index = 0
        // Each house goes through a Gson round trip into a JsonObject, so a column can read its
        // field by the jsonName stored on that column.
        houseList.forEach { entity ->
            //取出列头对应的房源字段
            val json = Gson().fromJson(
                Gson().toJson(entity),
                JsonObject::class.java
            )

            val jsonObject = JsonObject()
            headTableList.forEach { item ->
                when {
                    // A 1-based row number, so the third house gets 3.
                    item.HeaderSign == "id" ->
                        jsonObject.addProperty(item.HeaderSign, index + 1)
                    // Combines the room and hall counts into one text, so 3 and 2 give 3室2厅.
                    item.HeaderSign == "room" ->
                        jsonObject.addProperty(
                            item.HeaderSign,
                            String.format(
                                "%s室%s厅",
                                json["RoomCount"],
                                json["HallCount"]
                            )
                        )
                    // A missing or JSON-null value becomes empty, and longer text keeps its first
                    // four characters: "abcdefg" becomes "abcd".
                    item.HeaderSign == "description" -> {
                        var description = json[item.jsonName]?.takeUnless { it.isJsonNull }?.asString ?: ""
                        if (!TextUtils.isEmpty(description) && description.length > 4) {
                            description = description.substring(0, 4)
                        }
                        jsonObject.addProperty(item.HeaderSign, description)
                    }
                    item.HeaderSign == "housetype" ->
                        jsonObject.addProperty(
                            item.HeaderSign,
                            HousePosterItemView.formatHouseType(json["PKBuildingType"]?.takeUnless { it.isJsonNull }?.asString ?: "")
                        )
                    // The traffic column formats CustomField1 with the same formatHouseType used
                    // for the building type.
                    item.HeaderSign == "trafficstate" ->
                        jsonObject.addProperty(
                            item.HeaderSign,
                            HousePosterItemView.formatHouseType(json["CustomField1"]?.takeUnless { it.isJsonNull }?.asString ?: "")
                        )
                    else ->
                        jsonObject.addProperty(item.HeaderSign, json[item.jsonName]?.takeUnless { it.isJsonNull }?.asString ?: "")
                }
            }

            // SortValue is 0-based, while the "id" column above is 1-based.
            list.add(
                HousePosterDealModels(
                    PKHouseDeal = entity.pkHouseDeal,
                    SortValue = index,
                    JsonObject = jsonObject
                )
            )
            index++;
        }
        // The name and template come from showFragment, which onPageSelected keeps in step with
        // the pager.
        val posterTitle = getTitle(showFragment.templateId)
        val posterDesc = getDescription(showFragment.templateId)
        val pkCompany = Session.getPKCompany()
        val pkUser = Session.getPKUser()
        // The save and share observers in initData continue the flow, and clickWhich records which
        // one answered.
        mViewModel.createHousePoster(
            activity = this,
            into = into,
            name = posterTitle,
            description = posterDesc,
            pkCompany = pkCompany,
            pkUser = pkUser,
            templateID = showFragment.templateId,//海报id
            posterType = posterType,//来源种类 0:卡片 1:微站生成 2：小程序生成
            houseType = houseType,//楼盘种类：二手房、租房等
            createTime = shareTime ?: "",//分享时间
            housePosterDeals = list,
            headers = headTableList
        )
    }

    /**
     * Runs in scan mode once the saved poster loads, and rebuilds the title, QR code, columns and
     * houses from it.
     */
    private fun initPosterInfo(t: HousePosterInfoModel) {
        title = t.Name
        description = t.Description
        // Both QR modes read MiniprogramQRCodePath; type 1 encodes it as a bitmap, while type 2
        // keeps it as a string.
        posterType = t.getPosterType()
        if (posterType == 1) {
            weizhanCodePath =
                CodeUtils.createImage(t.MiniprogramQRCodePath, 150, 150, null)
        } else if (posterType == 2) {
            miniCodePath = t.MiniprogramQRCodePath
        }

        val newPKCompany = t.PKCompany;
        val newPKUser = t.PKUser
        // Another company's poster shows no contact details. For a colleague's poster the details
        // come from the local user table, and show no name or phone if that user is absent. For
        // one's own poster the session values stay.
        if (newPKCompany != Session.getPKCompany()) {
            imagePkUser = "";
            userName = ""
            cellPhone = "暂无信息"
            companyName = ""
        } else if (newPKUser != Session.getPKUser()) {
            imagePkUser = newPKUser
            // Loads all local user models with an empty condition and keeps the ones whose pkUser
            // text equals the poster's user.
            val models = UserModel.queryUserModelWhere("").filter {
                it.pkUser.toString() == newPKUser
            }
            userName = models.firstOrNull()?.userName ?: ""
            cellPhone = models.firstOrNull()?.cellphone ?: "暂无信息"
            companyName = Session.getCompanyName()
        }

        val housePosterDealList = t.HousePosterDeals
        // Headers is a comma-separated list of header signs, each looked up in the column table
        // and appended in order.
        val splitStr = t.Headers.split(",")
        splitStr.forEach { headName ->
            headTableList.add(PosterColumnTable.searchPosterColumnFromHeaderSign(headName))
        }

        // Each deal's JSON text is placed on an otherwise blank HouseListEntity.
        housePosterDealList!!.forEach { entity ->
            val houseListEntity = HouseListEntity()
            houseListEntity.jsonObject = entity.getJsonObject().toString()
            houseList.add(houseListEntity)
        }

        /**
         * 自行判断是否需要切换fragment
         */
        var template = mShowList.firstOrNull { it.templateID == scanTemplateId }
        // An unmatched scanned id, including -1, falls back to the first template. mShowList is
        // never empty here, because the template observer returns early on an empty list.
        if (template == null) {
            template = mShowList[0]
        }
        // Inside apply, the plain names refer to the template's own fields, so the scanned title
        // and description are written onto the template before the fragment is built.
        template!!.apply {
            title = this@PosterPreviewActivity.title
            description = this@PosterPreviewActivity.description
        }
        // Unlike normal mode, unknown types fall back to PosterFragment0 instead of being dropped.
        val fragment: BasePosterFragment = when (template.type) {
            1 -> PosterFragment1.newInstance(template)
            2 -> PosterFragment2.newInstance(template)
            3 -> PosterFragment3.newInstance(template)
            else -> PosterFragment0.newInstance(template)
        }
        fragmentList.add(fragment)
        // The adapter was created over fragmentList in initViewPager, so notifying it shows the
        // newly added fragment.
        mAdapter.notifyDataSetChanged()
        //  生成长图和二维码发送
        viewLong.visibility = View.VISIBLE
        // A long press renders the view with id cardView to a bitmap and shares it with share_type
        // 微信. Returning true consumes the press.
        viewLong.setOnLongClickListener({
            val card = fragmentList[mViewPager.currentItem].requireView()
                .findViewById<View>(R.id.cardView)
            val bitmap: Bitmap? = ImageUtil.viewToBitmap(card)
            val templateId = getCurrentTemplateId()
            val props = mutableMapOf<String, Any?>(
                "mode" to templateId,//海报模板种类
                "is_weizhan" to (posterType == 1),
                "is_miniprogram" to (posterType == 2),
                "name" to getTitle(templateId),
                "intro" to getDescription(templateId),
                "share_type" to "微信"
            )
            bitmap?.let { mViewModel.toShare(this@PosterPreviewActivity, it, props, qrType = qrType) }
            true
        })
    }

    /**
     * Rent listings use the rent column order and all others the default order. The sign string is
     * resolved to column entities and replaces headTableList.
     */
    private fun initHeadTable() {
        val headTableList = PosterColumnTable.getPosterColumnUserTable()
        val headerSort: String = if (houseType == HouseType.Rent.value) {//租房案源
            headTableList.SortValueForRent
        } else {
            headTableList.SortValueForDefault
        }
        this.headTableList = PosterColumnTable.searchHousePosterHeadName(headerSort).toMutableList()
    }

    /**
     * Replaces the houses, texts, QR type and picture. posterType only changes when checkIndex is
     * not -1. Both codes are cleared before PosterRefreshEvent(true) is posted, and the new texts
     * are then saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewRefreshEvent(event: PreviewRefreshEvent) {
        initHeadTable()
        houseList = event.houseList
        qrType = event.qrType
        title = event.title
        description = event.description
        defaultPic = event.qrCodePic
        if (event.checkIndex != -1) posterType = event.checkIndex
        weizhanCodePath = null
        miniCodePath = null
        EventBus.getDefault().post(PosterRefreshEvent(true))
        updateEntity(event);
    }

    /**
     * Runs on GlobalScope's default dispatcher. It finds the template whose id equals the event's,
     * updates it in memory, then writes the title and description with the quotes doubled.
     */
    private fun updateEntity(event: PreviewRefreshEvent) {
        GlobalScope.launch {
            val template =
                mShowList.firstOrNull { it.templateID.toInt() == event.templateId }
            template?.run {
                title = event.title
                description = event.description
                // 单引号转义，避免拼接的SQL被内容破坏
                SQLiteManager.execSQL(
                    "UPDATE HouseListTemplate SET Title = '${this.title?.replace("'", "''")}', Description = '${this.description?.replace("'", "''")}' WHERE PKUser = '${this.pkUser?.replace("'", "''")}'"
                )
            }
        }

    }

    /**
     * 点击“保存/分享”按钮后，海报刷新完成的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCompleteEvent(event: RefreshCompleteEvent) {
        // The event's position is compared with the visible fragment's template id; events for
        // other templates, or those arriving with no pending click, are ignored.
        val templateId = event.position
        if (templateId != showFragment.templateId) return
        if (clickWhich == -1) return
        // On timeout the user sees a retry message and miniCodePath is cleared.
        if (event.isTimeout) {
            ToastUtils.showShortMsg(this, "二维码图片加载超时，请重试")
            miniCodePath = null
            return
        } else {
            when (clickWhich) {
                INTO_SAVE -> {
                    // The save permission is checked again here, because it can change between the
                    // click and the refreshed poster.
                    val has = EasyPermissionHelper.getInstance()
                        .hasPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    if (!has) {
                        ToastUtils.showShortMsg(this, "手机示例需要读取存储权限")
                        return;
                    }

                    // The capture touches fragment views, so it runs on the main dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {

                        val fragment =
                            fragmentList[mViewPager.currentItem] as BasePosterFragment
                        val view = fragmentList[mViewPager.currentItem].requireView()
                            .findViewById<View>(R.id.mCardView)
                        // Type 3 templates are captured through their NestedScrollView so the
                        // scrolled content is included; all others are rendered at 1080x1700.
                        val bitmap: Bitmap? = when (fragment.templateType) {
                            3 ->
                                ImageUtil.getBitmapByScrollView(view.findViewById<View>(R.id.mScrollView) as NestedScrollView)
                            else -> ImageUtil.viewToBitmap(view, 1080, 1700)
                        }

                        // Saved into "AndroidSoft" under a millisecond-timestamp PNG name.
                        ImageUtil.saveImageToGallery(
                            this@PosterPreviewActivity,
                            bitmap,
                            "AndroidSoft",
                            "${System.currentTimeMillis()}.png",
                            true
                        )
                    }
                }
                INTO_SHARE -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        val templateId = getCurrentTemplateId()

                        val fragment =
                            fragmentList[mViewPager.currentItem] as BasePosterFragment
                        val view = fragmentList[mViewPager.currentItem].requireView()
                            .findViewById<View>(R.id.mCardView)
                        // Same capture rule as saving: type 3 uses the scroll view, and others are
                        // rendered at 1080x1700.
                        val bitmap: Bitmap? = when (fragment.templateType) {
                            3 ->
                                ImageUtil.getBitmapByScrollView(view.findViewById<View>(R.id.mScrollView) as NestedScrollView)
                            else -> ImageUtil.viewToBitmap(view, 1080, 1700)
                        }
                        val props = mutableMapOf<String, Any?>(
                            "mode" to templateId,//海报模板种类
                            "is_weizhan" to (posterType == 1),
                            "is_miniprogram" to (posterType == 2),
                            "name" to getTitle(templateId),
                            "intro" to getDescription(templateId),
                            "share_type" to "微信"
                        )
                        // A null bitmap skips the share.
                        bitmap?.run {
                            mViewModel.toShare(
                                this@PosterPreviewActivity,
                                this,
                                props,
                                qrType = qrType
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a save or share has been started, so a later stray refresh cannot
        // repeat it.
        clickWhich = -1;
    }

    override fun getViewModel(): Class<PosterPreviewViewModel> = PosterPreviewViewModel::class.java

    override fun useEventBus(): Boolean {
        return true
    }
}
