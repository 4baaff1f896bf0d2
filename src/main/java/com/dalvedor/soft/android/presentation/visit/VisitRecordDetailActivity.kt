/*
 * Shows one customer visit record. initView asks VisitRecordDetailViewModel for the record by its
 * key and demand house type. The getDetailLiveData observer then either shows a dialog that
 * finishes the screen when the result is null, or stores the record in visitRecordModel and fills
 * every view through initVisitRecord. Most click handlers set in initEvent read visitRecordModel
 * through a null check, so they do nothing until a record has arrived. Deleting goes from the
 * title-bar menu through the view model to the deleteVisitRecordSuccess observer, which posts a
 * refresh event chosen by businessType and closes the screen.
 */
package com.dalvedor.soft.android.presentation.visit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.PhotoListAdapter
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.adapter.DemandItemAdapter
import com.dalvedor.module.sdk.ui.activity.visit.adapter.HouseItemAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.PKEntourages
import com.dalvedor.module.sdk.ui.attachment.RefreshVisitCount
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.soft.android.Record.MapHouse.HouseLocationMapActivity
import com.dalvedor.soft.android.housedetail.ImageViewerActivity
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.ActivityVisitRecordDetailBinding
import com.dalvedor.soft.android.presentation.visit.vm.VisitRecordDetailViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class VisitRecordDetailActivity :
    BaseVmVbActivity<VisitRecordDetailViewModel, ActivityVisitRecordDetailBinding>() {

    /**
     * Key of the visit record, used both to load the detail and as the target of
     * deleteVisitRecord.
     */
    @BundleParams("pkCustomerVisitRecord")
    val pkCustomerVisitRecord: String = ""

    /**
     * Passed together with the record key to getVisitDetail and not read anywhere else in this
     * class.
     */
    @BundleParams("demandHouseType")
    private var demandHouseType = 0

    /**
     * Null until getDetailLiveData delivers a record, so taps before loading find nothing to act
     * on.
     */
    private var visitRecordModel: CustomerVisitListModel? = null //当前带看记录

    /**
     * Chooses the event posted after a successful delete: 1 posts RefreshEvent.VISIT_RECORDS, and
     * any other value posts RefreshVisitCount.
     */
    @BundleParams("businessType")
    private var businessType: Int = 0

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the load; the result comes back through getDetailLiveData, which is handled in
        // createObserver.
        mViewModel.getVisitDetail(pkCustomerVisitRecord, demandHouseType)
    }

    override fun createObserver() {
        mViewModel.getDetailLiveData.observe(this) {
            // A null result leads to a dialog whose positive button both dismisses it and finishes
            // the activity.
            if (it == null) {
                DalvedorMaterialDialog.Builder(this).title("提示")
                    .content("该条带看记录不存在或已删除")
                    .positiveText("知道了")
                    .onPositive { dialog ->
                        dialog.dismiss()
                        finish()
                    }.build().show()
            } else {
                // Stored before initVisitRecord runs, because that method reads this field rather
                // than the emitted value.
                visitRecordModel = it
                initVisitRecord()
            }
        }

        // Runs when deleteVisitRecord reports success, posts the refresh event chosen by
        // businessType, then closes the screen.
        mViewModel.deleteVisitRecordSuccess.observe(this) {
            if (businessType == 1) {
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.VISIT_RECORDS, null))
            } else
                EventBus.getDefault()
                    .post(RefreshVisitCount())
            finish()
        }
    }

    override fun initEvent() {
        // Opens house detail for the tapped house unless its pkCompanyDemand is the all-zero key.
        // initVisitRecord copies the record's demand key into every house, so this check follows
        // the record. A missing houseType falls back to 1.
        houseAdapter.setOnItemClickListener { adapter, _, position ->
            val model = (adapter as HouseItemAdapter).getItem(position)
            if (model?.pkCompanyDemand == "00000000-0000-0000-0000-000000000000") {
                return@setOnItemClickListener
            }
            Launcher.enterHouseDetail(
                HouseType.valueOf(model?.houseType ?: 1),
                model?.pkHouse,
                "",
                3
            );

        }
        // Hands the image viewer the adapter's full path list and the tapped index; the cast
        // requires the adapter data to be an ArrayList.
        photoAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, ImageViewerActivity::class.java)
            intent.putExtra("Enter", 9)
            intent.putExtra("CurrentIndex", position)
            intent.putExtra("ImagePathList", (adapter as PhotoListAdapter).data as ArrayList<String>)
            startActivity(intent)
        }

        // Only the dialog's positive button calls deleteVisitRecord, and its outcome is handled by
        // the deleteVisitRecordSuccess observer.
        mViewBind.titleBar.setOnMenuClickListener {
            DalvedorMaterialDialog.Builder(this).title("注意")
                .content("确定要删除本条带看记录吗？")
                .negativeText("取消")
                .onPositive { _ ->
                    mViewModel.deleteVisitRecord(pkCustomerVisitRecord)
                }
                .positiveText("删除").build().show()
        }

        // Opens the linked demand, but does nothing before the record loads or when the record's
        // demand key is the all-zero key.
        mViewBind.tvAddCustomer.setOnShakeLessClickListener {
            visitRecordModel?.let { model ->
                if (model.pkCompanyDemand != "00000000-0000-0000-0000-000000000000") {
                    Launcher.enterDemandDetailActivity(
                        model.demandHouseType,
                        model.pkCompanyDemand
                    )
                }
            }
        }

        // The coordinate extras are null if this is tapped before the record has loaded.
        mViewBind.ivMapAddress.setOnShakeLessClickListener {
            val intent = Intent(this, HouseLocationMapActivity::class.java)
            intent.putExtra("Latitude", visitRecordModel?.latitude)
            intent.putExtra("Longitude", visitRecordModel?.longitude)
            intent.putExtra("title", "考勤位置")
            startActivity(intent)
        }

        // Opens approval detail only when approvalID is not -1 and the user holds CheckApproval
        // over the record's creator; otherwise it shows a toast. initVisitRecord also disables
        // this view when approvalID is -1.
        mViewBind.tvApproveStatus.setOnShakeLessClickListener {
            visitRecordModel?.let {
                if (it.approvalID != -1) {
                    if (DalvedorPermission.hasPermission(
                            PermissionType.CheckApproval,
                            it.pkUserCreator
                        )
                    ) {
                        Launcher.enterApprovalDetail(it.approvalID, "")
                    } else {
                        "没有查看权限".toast()
                    }
                }

            }
        }
    }

    /**
     * Click listeners are set on these adapters in initEvent, while their RecyclerViews and data
     * are assigned in initVisitRecord.
     */
    private val photoAdapter = PhotoListAdapter()

    private val houseAdapter = HouseItemAdapter()

    /**
     * Fills every view from visitRecordModel and runs each time a non-null record arrives. Adapter
     * data is replaced through setNewData rather than appended.
     */
    @SuppressLint("SetTextI18n")
    private fun initVisitRecord() {

        visitRecordModel?.let { visitRecord ->

            if (DalvedorPermission.hasPermission(
                    PermissionType.DeleteHouseVisitRecord,
                    visitRecord.pkUserExecutant
                )
            ) {
                // The delete menu appears only with DeleteHouseVisitRecord permission over the
                // executant. Its color depends on Session.isDalvedor.
                mViewBind.titleBar.setMenuText("删除")
                mViewBind.titleBar.setMenuTextColor(
                    ContextCompat.getColor(
                        this,
                        if (Session.isDalvedor) R.color.theme_color
                        else R.color.white
                    )
                )
            }

            // True for the record's executant or for holders of ViewIntention, and passed to the
            // house adapter.
            val showAndPermission = visitRecord.pkUserExecutant == Session.getPKUser() ||
                    DalvedorPermission.hasPermission(PermissionType.ViewIntention)

            houseAdapter.showAndPermission(true, showAndPermission)

            mViewBind.rvHouseList.adapter = houseAdapter
            mViewBind.rvPhotoList.adapter = photoAdapter

            photoAdapter.isFromDetail = true
            // Paths that start with http are kept as they are; any other path is prefixed with
            // Constants.FILE_SERVER, so "a/b.jpg" becomes FILE_SERVER + "a/b.jpg". With no images,
            // the photo block is hidden.
            if (visitRecord.imageUrls.size != 0) {
                mViewBind.llSignPhoto.visibility = View.VISIBLE
                val paths = ArrayList<String>()

                for (item in visitRecord.imageUrls) {
                    val path = if (item.startsWith("http")) {
                        item
                    } else {
                        Constants.FILE_SERVER + item
                    }
                    paths.add(path)
                }
                photoAdapter.setNewData(paths)
            } else {
                mViewBind.llSignPhoto.visibility = View.GONE
            }


            // Copies the record's demand key onto each house so that the house click handler can
            // test it per item.
            visitRecord.houses.forEach {
                it.pkCompanyDemand = visitRecord.pkCompanyDemand
            }
            houseAdapter.setNewData(visitRecord.houses)

            // With the all-zero demand key, the customer name and phone are read from
            // argumentsJson, and getString throws JSONException if either key is absent. The phone
            // is shown only to the executant or to holders of TakeLookApproval over the executant;
            // everyone else sees a mask.
            if (visitRecord.pkCompanyDemand == "00000000-0000-0000-0000-000000000000") {
                val jsonObject = JSONObject(visitRecord.argumentsJson)
                val customerName = jsonObject.getString("CustomerName")
                val customerCellphone = jsonObject.getString("CustomerCellphone")
                val customerInfo = if (Session.getPKUser() == visitRecord.pkUserExecutant ||
                    DalvedorPermission.hasPermission(
                        PermissionType.TakeLookApproval,
                        visitRecord.pkUserExecutant
                    )
                ) customerCellphone else {
                    "********"
                }
                mViewBind.tvAddCustomer.text = "$customerName $customerInfo"
            } else {
                //需求编号显示规则
                if (
                    DemandItemAdapter.getPermissionScope(
                        HouseType.valueOf(visitRecord.demandHouseType),
                        visitRecord.demandModifier,
                        visitRecord.demandIsOverdue,
                        visitRecord.demandLastTrackingTime,
                        visitRecord.demandPKUserOwner,
                        visitRecord.demandState,
                        visitRecord.demandLastTrackingTimeOwner
                    )
                ) {
                    // A blank name falls back to a default label, and an empty demand number drops
                    // the bracket part but keeps the leading space.
                    val name =
                        if (TextUtils.isEmpty(visitRecord.customerName)) "客户" else visitRecord.customerName
                    val pre =
                        if (TextUtils.isEmpty(visitRecord.demandNumber)) "" else "[${visitRecord.demandNumber}]"
                    mViewBind.tvAddCustomer.text = "$pre $name"
                } else {
                    mViewBind.tvAddCustomer.text = "********"
                }
            }
            val houseType = HouseType.valueOf(visitRecord.houseType)
            mViewBind.tvCustomerHouseType.text = houseType.typeName;

            mViewBind.tvCustomers.text = "${visitRecord.houses.size}套"
            mViewBind.tvDescription.text = visitRecord.description
            // Entourage keys from argumentsJson are lowercased before lookup. All-zero keys and
            // users not found are skipped, and each name found is followed by 、.
            var customers = ""
            val pkEntourages = Gson().fromJson<PKEntourages>(
                visitRecord.argumentsJson,
                object : TypeToken<PKEntourages?>() {}.type
            )
            pkEntourages?.PKEntourages?.let {
                for (item in it) {
                    if (item != "00000000-0000-0000-0000-000000000000") {
                        val customer =
                            UserModel.queryUserModelByPkUser(item.lowercase())
                        customer?.let {
                            customers = customers + customer.userName + "、"
                        }
                    }
                }
            }

            // Drops the trailing separator, so "A、B、" becomes "A、B"; with no names found, the view
            // keeps its earlier text.
            if (customers.isNotEmpty()) {
                mViewBind.tvWithCustomer.text = customers.substring(0, customers.length - 1)
            }

            mViewBind.tvAddStaff.text = visitRecord.userName

            // Progress codes 1, 2 and 3 map to labels, and any other value leaves the text
            // unchanged.
            when (visitRecord.progress) {
                1 -> {
                    mViewBind.tvVisitProgress.text = "一看"
                }
                2 -> {
                    mViewBind.tvVisitProgress.text = "二看"
                }
                3 -> {
                    mViewBind.tvVisitProgress.text = "复看"
                }
            }

            // Expects timestamps laid out as yyyy-MM-dd HH:mm…, where characters 0–9 give the date
            // and 11–15 give the hour and minute; a shorter string throws
            // StringIndexOutOfBoundsException.
            mViewBind.tvVisitDate.text = visitRecord.executionTimeStart.substring(0, 10)
            mViewBind.tvVisitTime.text =
                "${visitRecord.executionTimeStart.substring(11, 16)}-${
                    visitRecord.executionTimeEnd.substring(
                        11,
                        16
                    )
                }"


            // Statuses 1, 0 and -1 map to labels, and any other value leaves the previous text in
            // place.
            when (visitRecord.approveStatus) {
                1 -> {
                    mViewBind.tvApproveStatus.text = "有效"
                }
                0 -> {
                    mViewBind.tvApproveStatus.text = "待审"
                }
                -1 -> {
                    mViewBind.tvApproveStatus.text = "无效"
                }
            }

            // An approvalID of -1 hides the approve icon and disables the status view, matching
            // the click handler's own -1 check.
            if (visitRecord.approvalID == -1) {
                mViewBind.ivApprove.visibility = View.GONE
                mViewBind.tvApproveStatus.isEnabled = false
            } else {
                mViewBind.ivApprove.visibility = View.VISIBLE
                mViewBind.tvApproveStatus.isEnabled = true
            }


            // A non-empty address shows the address row and the static map; otherwise only
            // viewAttendance is shown.
            if (!TextUtils.isEmpty((visitRecord.address))) {
                indicateLocation(visitRecord.address, visitRecord.latitude, visitRecord.longitude)
                mViewBind.rlAddress.visibility = View.VISIBLE
                mViewBind.tvAttendanceDec.visibility = View.VISIBLE
                mViewBind.viewAttendance.visibility = View.GONE
            } else {
                mViewBind.tvAttendanceDec.visibility = View.GONE
                mViewBind.rlAddress.visibility = View.GONE
                mViewBind.viewAttendance.visibility = View.VISIBLE

            }
        }
    }

    private fun indicateLocation(address: String, latitude: Double, longitude: Double) {
        // The literal "nullnull" is shown as empty text, and any other address is shown as given.
        if (address == "nullnull") mViewBind.tvAddress.text = ""
        else
            mViewBind.tvAddress.text = address

        // Loads a static map image for these coordinates into ivMapAddress, the same view that
        // opens the full map when tapped.
        BitmapUtils.loadStaticImageFromMap(
            this,
            mViewBind.ivMapAddress, latitude, longitude, 17
        )
    }


    /**
     * Runs on the main thread so it can touch views. Status 1 and -1 update the text, and other
     * values leave it alone. visitRecordModel is not changed, and HouseDetailApprovalRefresh is
     * posted in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: ApprovalRefresh) {
        if (event.approvalStatus == 1) {
            mViewBind.tvApproveStatus.text = "有效"
        } else if (event.approvalStatus == -1) mViewBind.tvApproveStatus.text = "无效"
        EventBus.getDefault().post(HouseDetailApprovalRefresh())
    }
}
