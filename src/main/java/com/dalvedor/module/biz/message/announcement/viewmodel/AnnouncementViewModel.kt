/*
 * Backs the announcement screen: it loads notice board types, the announcements of one board, deal
 * reports, and marks boards and items as read, and it fetches attachments to local storage. Each
 * request goes through messageApi and RxKtSchedulers.transform. List results go into a LiveData
 * that the screen observes, while the two status updates discard their results. A failed response
 * shows the server message, and a stream error shows a network-error toast. The permission scope
 * is fixed at construction and sent with every announcement list query.
 */
package com.dalvedor.module.biz.message.announcement.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntityDao
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardEntity
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardTypeEntity
import com.dalvedor.module.sdk.net.apis.MessageApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import java.io.File

class AnnouncementViewModel(application: Application) : AndroidViewModel(application) {

    private val messageApi = ApiManager.getInstance()
        .getApiMenu(Session.SyncServer, MessageApi::class.java)

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so this
     * manage scope is set before the init block below downgrades it.
     */
    private var scope: PermissionScope = ManageCompanyPermissionUtil.getManagePermissionScope()

    val boardLiveData = MutableLiveData<List<NoticeBoardTypeEntity>>()
    val announcementLiveData =
        MutableLiveData<List<NoticeBoardEntity>>()
    val localAccessoryLiveData = MutableLiveData <String>()
    val dealReportLiveData = MutableLiveData<List<DealReportEntity>>()

    init {
        scope = DalvedorPermission.checkPermissionDowngrade(scope)
    }

    fun getBoardTypeList() {
        messageApi.getNoticeBoardTypeList()
            .compose(RxKtSchedulers.transform("AnnouncementActivity"))
            .doOnNext {
                if (it.isOk) {
                    // Local database lookup of the departments stored for the current company,
                    // which decides whether type-1 boards are shown.
                    val departmentsList =
                        SQLiteManager.daoSession.companyDepartmentsEntityDao.queryBuilder()
                            .where(CompanyDepartmentsEntityDao.Properties.PkCompany.eq(
                                Session.getPKCompany())).list()

                    var list = arrayListOf<NoticeBoardTypeEntity>()
                    val data =  it.data
                    data?.let {      //单部门用户 过滤类型为1的公告板
                        // Zero or one department counts as single-department. For example, types
                        // [1, 2, 3] become [2, 3], and with two departments all three are kept.
                        if(departmentsList.size <=1){
                            list.addAll(it.filter { item -> item.noticeBoardType != 1 })
                        }else{
                            list.addAll(it);
                        }
                    }
                    // A null data payload still posts an empty list, so the observer's board list
                    // is cleared rather than left stale.
                    boardLiveData.value = list
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The current session department and the downgraded scope value are sent along with the board
     * key, so results depend on who is logged in.
     */
    fun getAnnouncementList(pkCompanyBoard: String, noticeBoardType: Int, pageIndex: Int) {
        val pkDepartment = Session.getPKDepartment()
        messageApi.getNoticeBoardList(
            pkCompanyBoard,
            pkDepartment,
            noticeBoardType,
            scope.scopeValue,
            pageIndex
        )
            .compose(RxKtSchedulers.transform("AnnouncementActivity"))
            .doOnNext {
                if (it.isOk) {
                    // Each call replaces the LiveData value with just the requested page, so an
                    // observer that shows several pages must merge them itself.
                    announcementLiveData.value = it.data
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getDealReportList(pageIndex: Int) {
        // Uses the session send scope, not the permission scope computed at construction.
        messageApi.getDealReportList(Session.getSendScope(), pageIndex)
            .compose(RxKtSchedulers.transform("AnnouncementActivity"))
            .doOnNext {
                if (it.isOk) {
                    dealReportLiveData.value = it.data
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Fire-and-forget: the response is ignored, and only a stream error gives feedback.
     */
    fun updateBoardTypeStatus(pkCompanyStartPageNoticeBoard: String) {
        messageApi.updateNoticeBoardTypeStatus(pkCompanyStartPageNoticeBoard)
            .compose(RxKtSchedulers.transform("AnnouncementActivity"))
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun updateBoardReadStatus(pkCompanyStartPageNoticeItem: String) {
        messageApi.updateNoticeBoardItemReadStatus(pkCompanyStartPageNoticeItem)
            .compose(RxKtSchedulers.transform("AnnouncementActivity"))
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 文件下载
     * @param accessoryName 原始文件全名(带后缀)
     * @param accessoryUrl 文件的网络地址
     */
    fun downLoadAccessory(
        context: Context,
        accessoryName: String,
        accessoryUrl: String,
    ) {
        // The local path depends only on accessoryName, so any attachment with the same name is
        // served from the existing file without a download.
        val localFilePath = FileUtil.getLocalFilePath(context, "announcement", accessoryName)

        val localFile = File(localFilePath)
        if (localFile.exists()) {
            localAccessoryLiveData.value = localFilePath
            return
        }
        var baseUrl = Constants.FILE_SERVER
        var fileUrl = accessoryUrl

        if (accessoryUrl.contains(".com/")) {
            val urlArray = accessoryUrl.split(".com/")
            baseUrl = "${urlArray.get(0)}.com/"
            fileUrl = urlArray.get(1)
        }
        ApiManager.getInstance()
            .getFileService(baseUrl)
            .downloadFile(fileUrl)
            .map { responseBody ->
                FileUtil.saveFileToDisk(localFilePath, responseBody)
            }
            .compose(RxKtSchedulers.transform("AnnouncementActivity"))
            .doOnNext {
                if (it) {
                    localAccessoryLiveData.value = localFilePath
                } else {
                    ToastUtils.showShortMsg(getApplication<Application>(), "附件下载失败，请重试")
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun calculateTabMargin(): Int {
        // Integer division splits the width left beyond 320dp into four. For example, a 1080px
        // screen at density 3 gives (1080 − 960) / 4 = 30px. Screens narrower than 320dp give a
        // negative margin.
        return (DisplayUtil.getScreenWidth(getApplication<Application>()) - DisplayUtil.dp2px(320f)) / 4
    }


}
