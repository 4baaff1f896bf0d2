/*
 * Shows an approval's survey photos in up to three image grids, plus an optional map of where the
 * survey was taken. After construction, a caller passes an approval entry to setParam. setParam
 * reads the house key from the entry's JSON, maps the entry type to a survey type and requests the
 * survey images from the network. When the reply arrives, initData chooses which sections are
 * visible and binds each image list through setFilesAdapter. Tapping any image opens a viewer over
 * every path in that grid.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.survey.SurveyApi
import com.dalvedor.module.biz.house.survey.SurveyImageResponse
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.ApprovalDetailActivity
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalAttachmentAdapter
import com.dalvedor.module.biz.mine.approval.approvalDetail.model.AttachmentModel
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.BitmapUtils

import org.json.JSONException
import org.json.JSONObject

class SurveyFilesLayout(context: Context, attrs: AttributeSet?=null):FrameLayout(context, attrs) {

    /**
     * Section containers; initData hides or shows them according to the survey type.
     */
    var container1: View
    var container2: View
    var container3: View

    /**
     * One grid per section; rvEntrustFile1 is filled only when the survey type is 2.
     */
    var rvEntrustFile1: RecyclerView
    var rvEntrustFile2: RecyclerView
    var rvEntrustFile3: RecyclerView
    var houseDetail: View

    /**
     * The layout is inflated and attached to this view before any findViewById, so every lookup
     * below depends on this order.
     */
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.module_mine_layout_survey_files, this, true)
       container1 = findViewById(R.id.container_survey_1)
       container2 = findViewById(R.id.container_survey_2)
       container3 = findViewById(R.id.container_survey_3)

        rvEntrustFile1 = findViewById(R.id.entrust_files_1)
        rvEntrustFile2 = findViewById(R.id.entrust_files_2)
        rvEntrustFile3 = findViewById(R.id.entrust_files_3)

        houseDetail = findViewById(R.id.see_house_detail)
    }

    /**
     * Throws if argumentsJson is not valid JSON or has no "PKHouse" key, because getString throws
     * on a missing key.
     */
    @Throws(JSONException::class)
    fun setParam(detailEntry: ApprovalDetailEntry) {

        val json = JSONObject(detailEntry.argumentsJson)
        val pkObject = detailEntry.pkObject

        // Type 20 maps to 3, type 22 maps to 2, and any other type (for example 21) keeps 1.
        var surveyType = 1
        when(detailEntry.type){
            20 -> surveyType = 3
            22 -> surveyType = 2
        }

        // Read once here, then captured by the click listener that opens the house detail.
        val pkHouse = json.getString("PKHouse")
        houseDetail.setOnClickListener {
            Launcher.enterHouseDetail(HouseType.valueOf(detailEntry.houseType), pkHouse, null, 1)
        }



        // The request result drives initData with the same surveyType. A failure only shows a
        // warning toast, and the sections stay as they were inflated.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, SurveyApi::class.java)
            .getHouseSurveyInfo(pkObject, surveyType)
            .compose(RxKtSchedulers.transform("getHouseSurveyInfo"))
            .doOnNext { bean: NetBean<SurveyImageResponse> ->
                val data = bean.data
                initData(surveyType, data!!)
            }
            .doOnError {
                ToastUtils.showWarnMsg(context,"网络异常")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun initData(surveyType:Int, survey: SurveyImageResponse) {
        // Applies only when the limit flag is set and the host is ApprovalDetailActivity. The
        // activity's contract_opera_two button is then given a listener that only shows a tip
        // dialog.
        if (survey.isImageCountLimit) {
            if (context is ApprovalDetailActivity) {
                (context as ApprovalDetailActivity).findViewById<TextView>(R.id.contract_opera_two).setOnClickListener {
                    DalvedorMaterialDialog.showTipDialog(
                        context,
                        "审核失败，超出房源照片上限！"
                    )
                }
            }
        }
        // Initial visibility of the third section; case 3 below forces it visible regardless of
        // this value.
        container3.visibility = if (survey.attendanceImages.isEmpty()) View.GONE else View.VISIBLE
        when(surveyType){
            // Survey images go to the second grid and attendance images to the third, with the
            // second header relabelled.
            1 ->{
                container1.visibility = View.GONE
                findViewById<TextView>(R.id.tv_new_survey).text = "实勘照片："
                setFilesAdapter(survey.surveyImages, rvEntrustFile2)
                setFilesAdapter(survey.attendanceImages, rvEntrustFile3)
            }
            // All three sections are filled: original survey images, current survey images and
            // attendance images.
            2 ->{
                setFilesAdapter(survey.originalSurveyImages, rvEntrustFile1)
                setFilesAdapter(survey.surveyImages, rvEntrustFile2)
                setFilesAdapter(survey.attendanceImages, rvEntrustFile3)
            }
            // Only the third grid is used, and it shows the survey images; attendance images are
            // not bound in this case.
            3 ->{
                container1.visibility = View.GONE
                container2.visibility = View.GONE
                container3.visibility = View.VISIBLE
                setFilesAdapter(survey.surveyImages, rvEntrustFile3)
                findViewById<TextView>(R.id.tv_survey).text = "照    片："

            }
        }


        // Both coordinates must be nonzero, so a latitude of 0.0 with any longitude counts as
        // having no location. Zoom level 17 is passed to the static map.
        if (survey.latitude != 0.0 && survey.longitude != 0.0){
                val view = findViewById<ImageView>(R.id.iv_map_address)

            BitmapUtils.loadStaticImageFromMap(context,view,survey.latitude,survey.longitude,17)

            findViewById<ImageView>(R.id.iv_map_address).setOnClickListener {
                Launcher.enterHouseLocationMapActivity(survey.latitude,survey.longitude,"","考勤位置")
            }
            findViewById<TextView>(R.id.tv_address).text = survey.address
        } else findViewById<LinearLayout>(R.id.map_container).visibility = View.GONE

        //判断是否需要显示地图
        val entityFromSql = AttendanceRulesEntity.getEntityFromSql()
        // This block sets the final visibility of map_container, after the branch above. The map
        // is visible only when attendance is enabled, a rules entity exists, signWithHouseSurvey
        // is 1 and both coordinates are nonzero.
        if (CompanySettings.getInstance().UseAttendance && entityFromSql != null) {
            val isAttendance = entityFromSql.signWithHouseSurvey == 1
            findViewById<LinearLayout>(R.id.map_container).visibility =
                if (isAttendance && survey.latitude != 0.0 && survey.longitude != 0.0) View.VISIBLE else View.GONE
        } else {
            findViewById<LinearLayout>(R.id.map_container).visibility = View.GONE
        }
    }

    private fun setFilesAdapter(images: Array<String>, recyclerView: RecyclerView) {
        // Each call installs a fresh 3-column grid and adapter, so calling it again replaces the
        // grid's previous contents.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val adapter = ApprovalAttachmentAdapter()
        recyclerView.adapter = adapter
        val source = ArrayList<AttachmentModel>(images.size)
        for (image in images) {
            source.add(AttachmentModel(0, image))
        }
        adapter.setNewData(source)
        // The listener reads adapter.data at click time rather than capturing the images array.
        adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.data
                val map: List<String> = data.mapTo(ArrayList(data.size)){
                    // Paths starting with "group" get the file-server prefix; for example,
                    // "group1/a.jpg" becomes FILE_SERVER + "group1/a.jpg". Other paths pass
                    // through unchanged.
                    if (it.path.startsWith("group")) "${Constants.FILE_SERVER}${it.path}" else it.path
                }
            // The context must be an Activity for this cast. The clicked position selects the
            // first image the viewer shows.
            Launcher.enterImageViewActivity(context as Activity, 6, position, ArrayList(map), false)
        }
    }


}
