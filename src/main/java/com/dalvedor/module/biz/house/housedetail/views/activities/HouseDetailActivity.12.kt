package com.dalvedor.module.biz.house.housedetail.views.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.AccountInfoModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.HouseVisitorDynamicResponse
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.adapter.DemandItemAdapter
import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitListModel
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

class HouseDetailActivity : BaseLoadingActivity() {
    private var pkHouse: String? = ""
    private var houseEntity: HouseEntity? = null
    private var houseDealEntity: HouseDealModel? = null
    private val communityType = 0
    private lateinit var houseType: HouseType

    private var visitorInfo: HouseVisitorDynamicResponse? = null
    private var playHelper: RecordPlayHelper? = null
    private var restart = false
    private var currentPlayIndex = -1 //播放指针下标 -1的时候是什么都没有播  0开始==》index

    companion object

    /**
     * 带看记录点击：有权限时进入带看详情
     */
    private fun onVisitRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as DemandItemAdapter).getItem(position)
        if (item != null) {
            if (item.pkCompanyDemand != "00000000-0000-0000-0000-000000000000"
                    && !DemandManager.checkCanViewDemandBaseInfo(houseType, item.demandIsOverdue == 1,
                            item.demandState, item.demandModifier, item.demandLastTrackingTime,
                            item.demandLastTrackingTimeOwner, item.demandPKUserOwner)) {
                "暂无权限查看此次带看详情".toast()
                // Without permission the visit detail page is never opened.
                return
            }
            Launcher.enterVisitDetailActivity(0, item.demandHouseType, item.pkCustomerVisitRecord)
        }
    }

    /**
     * 跟进记录点击：进入跟进详情
     */
    private fun onTrackItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as TrackAdapter).getItem(position)
        when (item?.trackEntity?.TrackingType) {
            // Tracking types 107 and 108 have no detail page, so clicks on them are ignored.
            107,
            108 -> {
                //这两种跟进类型不跳转详情 不执行点击事件
            }
            else -> Launcher.enterTrackDetailActivity(item!!)
        }
    }

    /**
     * 跟进记录子控件点击：播放或暂停通话录音
     */
    private fun onTrackItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as TrackAdapter).getItem(position)
        when (view.id) {
            R.id.ivVirtualCall -> {
                val callVirtualRecordId = item!!.trackEntity.callId

                val isRecord = item.trackEntity.needRecord
                var trackingId = 0

                try {
                    val str = item.trackEntity.description

                    // Only the part of description before the first ";" is read; "123;x" gives
                    // 123. If parsing fails, trackingId stays 0.
                    val arrs = str.split(";".toRegex(), 0).toTypedArray()
                    trackingId = arrs[0].toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Recording disabled on the account shows a dialog; recording enabled but
                // needRecord == 0 shows a toast; only the remaining case plays audio.
                if (!AccountInfoModel.getInstance(this).IsTape) {
                    //未开通录音
                    houseClickHandler.showUnRecordDialog()
                } else if (AccountInfoModel.getInstance(this).IsTape && isRecord == 0) {
                    getString(R.string.txt_no_need_record).toast()
                } else {
                    // A new recording is fetched when a restart is flagged or a different row is
                    // clicked; clicking the row already playing only toggles play and pause.
                    if (restart || currentPlayIndex != position) {
                        if (currentPlayIndex >= 0) {
                            item.trackEntity.setStopNow(true)
                        }
                        houseClickHandler.getRecordUrl(callVirtualRecordId.toString(), trackingId, playHelper!!)
                        // The new index must be stored before the rows are redrawn, so the redraw
                        // uses the current play position.
                        currentPlayIndex = position
                        adapter.notifyDataSetChanged()
                        restart = false
                    } else {
                        //当前播放的和点击的是同一条数据
                        playHelper!!.startOrPause()
                    }
                }
            }
        }
    }

    private fun initVisitorDynamic() {
        val visitCount = visitorInfo?.statistic?.totalVisitCount
        val visitorCount = visitorInfo?.statistic?.totalVisitorCount
        val shareCount = visitorInfo?.statistic?.totalShareCount
        val collectCount = visitorInfo?.statistic?.totalCollectCount
        // When visitorInfo or its statistic is null, toString() on the null value shows the text
        // "null".
        findViewById<TextView>(R.id.tvViews).text = visitCount.toString()
        findViewById<TextView>(R.id.tvVisitors).text = visitorCount.toString()
        findViewById<TextView>(R.id.tvForWards).text = shareCount.toString()
        findViewById<TextView>(R.id.tvCollections).text = collectCount.toString()

        if (!visitorInfo?.visitors.isNullOrEmpty()) {
            findViewById<TextView>(R.id.noneVisitor).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_visitor_avatar).visibility = View.VISIBLE

            val urlList = visitorInfo?.visitors?.map {
                it.headUrl
            }
            showMultiAvatar(urlList)

            //跳转查看访客详情
            findViewById<ConstraintLayout>(R.id.house_visitor_dynamic_layout).setOnShakeLessClickListener {
                val des = findViewById<TextView>(R.id.tvCommunityName).text
                        .toString()

                // Only the first line of the price text is used. "120万" with 3 rooms, 2 halls and
                // 89.5 gives "120万/3室2厅/89.5㎡".
                val p = findViewById<TextView>(R.id.tvPrice).text.lines()[0] +
                        "/" + houseEntity?.roomCount + "室" +
                        houseEntity?.hallCount + "厅/" + houseEntity?.areaTotal + "㎡"

                val houseMsg = houseDealEntity?.createTime.toString() + " 录入"

                Launcher.enterHouseDetailVisitor(houseDealEntity!!.pkHouse, des,
                        p, houseMsg, visitorInfo!!.statistic)
            }
        } else {
            //跳转分享页面
            findViewById<ConstraintLayout>(R.id.house_visitor_dynamic_layout).setOnShakeLessClickListener {
                // Sharing needs a community name that is neither empty nor the "暂无小区" placeholder.
                if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tvCommunityName).text.toString())
                        && "暂无小区" != findViewById<TextView>(R.id.tvCommunityName).text.toString()) {
                    showShare()
                } else {
                    DalvedorToast.showTopToast(this, "小区为空时不允许分享")
                }
            }
            findViewById<TextView>(R.id.noneVisitor).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_visitor_avatar).visibility = View.GONE
        }

    }


    /**
     * 显示访客用户的头像
     * @param headUrls 头像地址
     */
    private fun showMultiAvatar(headUrls: List<String>?) {
        val bitmaps = ArrayList<Bitmap>()
        for ((index, item) in headUrls!!.withIndex()) {
            // A default avatar is added for every URL before loading, so bitmaps[index] already
            // exists when that URL's callback replaces it.
            addDefaultImg(bitmaps)
            Glide //网络加载
                    .with(this)
                    .asBitmap()
                    .load(item)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .override(70, 70)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                            bitmaps[index] = resource
                            // Callbacks can arrive in any order; each one fills its own slot and
                            // redraws the whole strip, so slots still loading keep the default
                            // avatar.
                            findViewById<ImageView>(R.id.iv_visitor_avatar).setImageBitmap(mergeAvatar(bitmaps))
                        }
                    })

        }
    }

    /**
     * 默认图片 并重新设置大小与给定尺寸一样
     */
    private fun addDefaultImg(bitmaps: ArrayList<Bitmap>) {
        val bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.icon_head_default)

        // 得到图片的宽，高
        val width = bitmap.width
        val height = bitmap.height
        val scaleWidht = 70f / width
        val scaleHeight = 70f / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidht, scaleHeight)
        // Scaled to 70x70 to match the Glide override, so default and loaded avatars line up in
        // the strip.
        val newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        bitmaps.add(newBm)
    }


    /**
     * 画布叠加图片
     */
    private fun mergeAvatar(bitmaps: ArrayList<Bitmap>): Bitmap {
        // Each avatar takes an 80 px step (70 px image plus 10 px gap), plus 10 px at the end. For
        // example, 3 avatars give 3 * 80 + 10 = 250 px, drawn at x = 0, 80 and 160.
        val newWidth = bitmaps.size * 80 + 10
        val newBitmap = Bitmap.createBitmap(newWidth, 70, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        bitmaps.forEachIndexed { index, bitmap ->
            canvas.drawBitmap(bitmap, (index * 80).toFloat(), 0f, null)
        }
        canvas.save()
        canvas.restore()
        return newBitmap
    }

    /**
     * 设置访记信息
     */
    private fun setVisitText(type: Int) {
        // Type 1 shows visit records; any other value shows tracking records.
        if (type == 1) {
            findViewById<RecyclerView>(R.id.rvTrackingList).adapter = visitRecordsAdapter
            startRefresh()
            findViewById<TextView>(R.id.tvAddVisit).text = "添加带看"
        } else {
            findViewById<RecyclerView>(R.id.rvTrackingList).adapter = trackAdapter
            startTrackRefresh()
            findViewById<TextView>(R.id.tvAddVisit).text = "添加跟进"
        }
    }


    /**
     * 刷新下部分的访记
     */
    private fun startRefresh() {
        // Old rows are dropped before the request starts, so results from the previous tab or
        // refresh are not mixed in.
        visitRecordsAdapter.data.clear()

        val apiMenu = ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
        // A mutable holder lets the background callable replace the list that the main-thread step
        // later reads.
        val listModel = Ref.ObjectRef<MutableList<HouseVisitListModel>>().apply {
            this.element = ArrayList()
        }
        val activity = this
        // The request runs synchronously on the io scheduler; only the adapter update is moved to
        // the main thread.
        Observable.fromCallable {//异步获取请求接口
            val dataInfo = apiMenu.getVisitListSync(pkHouse, houseType.value, communityType, 1, 4, -2, 0, "").execute()
                    .body() as Response<List<HouseVisitListModel>>
            // A failed response returns early but still emits, so doOnNext runs with the empty
            // list and the adapter shows no rows.
            if (!dataInfo.isok) {
                return@fromCallable
            }
            listModel.element = dataInfo.data as MutableList<HouseVisitListModel>
        }.subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    activity.visitRecordsAdapter.setNewData(listModel.element)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
