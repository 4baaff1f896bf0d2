/*
 * Shows the entrust files of the property behind an approval entry, in four horizontal image
 * strips. setParam parses the entry's argumentsJson, sets up the house-detail link, then requests
 * the entrust record by its ID. On success, initEntrustFiles fills each strip with the file URLs
 * of one category. On any error, a warning toast appears. Nothing is loaded until setParam is
 * called.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.HouseEntrustApi
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalEntrustFilesAdapter
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class DelegateFilesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The four strips hold file categories 2, 1, 3 and 0 in that order, as set up in
     * initEntrustFiles.
     */
    var rvEntrustFile1: RecyclerView
    var rvEntrustFile2: RecyclerView
    var rvEntrustFile3: RecyclerView
    var rvEntrustFile4: RecyclerView
    var houseDetail:View
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.module_mine_layout_delegate_files, this, true)
        rvEntrustFile1 = findViewById(R.id.entrust_files_1)
        rvEntrustFile2 = findViewById(R.id.entrust_files_2)
        rvEntrustFile3 = findViewById(R.id.entrust_files_3)
        rvEntrustFile4 = findViewById(R.id.entrust_files_4)
        houseDetail = findViewById(R.id.see_house_detail)
    }


    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    fun setParam(detailEntry: ApprovalDetailEntry){
        // Throws JSONException when argumentsJson is not a JSON object or lacks either integer
        // field read below.
        val js = JSONObject(detailEntry.argumentsJson)
        val houseEntrustRecordID = js.getInt("HouseEntrustRecordID")
        // Read only to require the field; throws if it is missing
        js.getInt("RenewStatus")
        houseDetail.setOnClickListener {
            // HouseType.valueOf throws if houseType names no enum constant, but this only runs on
            // a tap.
            Launcher.enterHouseDetail(HouseType.valueOf(detailEntry.houseType),detailEntry.pkObject,null,1)
        }

        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseEntrustApi::class.java)
            .getHouseEntrustDetail(houseEntrustRecordID)
            .compose(RxKtSchedulers.transform<NetBean<HouseEntrust>>("DelegateFilesLayout"))
            .doOnNext {
                // If the response has no data, the !! throws here, so the error path shows the
                // toast instead of filling the strips.
                initEntrustFiles(it.data!!)

            }
            .doOnError {
                ToastUtils.showWarnMsg(context, "网络异常")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun initEntrustFiles(houseEntrust: HouseEntrust) {
        setFilesAdapter(houseEntrust, 2, rvEntrustFile1)
        setFilesAdapter(houseEntrust, 1, rvEntrustFile2)
        setFilesAdapter(houseEntrust, 3, rvEntrustFile3)
        // Each call filters the whole file list again, so one file appears only in the strip for
        // its own category.
        setFilesAdapter(houseEntrust, 0, rvEntrustFile4)
    }

    private fun setFilesAdapter(
        houseEntrust: HouseEntrust,
        CATEGORY: Int,
        rv: RecyclerView
    ) {
        // For example, files with categories [2, 1, 2] give strip 1 two URLs and strip 2 one URL.
        // Strips 3 and 4 get only the sentinel.
        val list = mutableListOf<String>()
        houseEntrust.entrustFiles.forEach {
            if (it.fileCategory == CATEGORY) {
                list.add(it.fileUrl)
            }
        }
        // An empty category still gets a single sentinel entry so its strip has an item. Taps on
        // that entry are ignored below.
        if (list.isEmpty()) list.add("placeholder")
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val approvalEntrustFilesAdapter =
            ApprovalEntrustFilesAdapter(R.drawable.no_photo_now)
        approvalEntrustFilesAdapter.setNewData(list)
        approvalEntrustFilesAdapter.setOnItemClickListener { _, _, position ->
            if (approvalEntrustFilesAdapter.data[position] == "placeholder") return@setOnItemClickListener

            // context is cast to Activity, so the layout must be inflated with an Activity context
            // or a tap throws.
            Launcher.enterImageViewActivity(
                context as Activity,
                0,
                position,
                ArrayList(approvalEntrustFilesAdapter.data),
                false
            )
        }
        rv.adapter = approvalEntrustFilesAdapter
    }
}
