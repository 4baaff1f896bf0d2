/*
 * Syncs short-video material lists (templates, titles, covers, music) from the CMS server into
 * local database tables at most once per day, and downloads the music and cover files into folders
 * under FileLoader.rootPath(). initTemplateInfo returns early if the stored init date is today.
 * Otherwise it shows a progress dialog, replaces each table with the server lists, downloads
 * missing files on an IO thread, then records today's date on the main thread only if every
 * download succeeded. The companion lookups read those tables and map a web URL to a local file by
 * its last path segment, which matches the naming used when downloading.
 */
package com.dalvedor.module.biz.house.douyin.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.douyin.DouyinVideoModel
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DKCoverEntityDao
import com.dalvedor.module.sdk.domain.entity.DKMusicEntity
import com.dalvedor.module.sdk.net.apis.house.HouseFileApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.optimize.FileLoader
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class DouKwaiViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 初始化获取模板
     */
    fun initTemplateInfo(activity: RxAppCompatActivity) {
        val dateFormat = DateUtils.dateShortFormat.toPattern()
        val nowDate = DateUtils.getTimeByFormat(dateFormat)
        // Cleared by either download step when a file fails, and read by the later main-thread
        // step to decide whether today's date may be saved.
        var allDownloaded = true
        // The date is stored only after a fully successful run, so a failed download is retried on
        // the next call the same day; a completed day returns here without showing the dialog.
        if (SharePrefManager.douKwaiTemplateInitDate == nowDate) {
            return
        }
        val dialog = FileUploadDialog.newInstance()
        dialog.setDescription("首次校验所需素材")
        dialog.show(activity.supportFragmentManager, "video_preview_dialog")
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, HouseFileApi::class.java)
            .getSpreadTemplateLists()
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext { netBean ->
                if (!netBean.isOk) {
                    // Throwing skips the remaining doOnNext steps and goes to doOnError, which
                    // shows this message as a toast, so no tables are replaced and the date is not
                    // saved.
                    throw Exception("素材校验失败")
                }
                val templateModel = netBean.data
                val lstTemplate = templateModel?.templateLst
                // Each table is emptied before the server list is written, so rows the server no
                // longer sends are removed rather than kept.
                SQLiteManager.daoSession.dkTemplateEntityDao.deleteAll()
                SQLiteManager.daoSession.dkTemplateEntityDao.insertOrReplaceInTx(lstTemplate)

                val titleList = netBean.data?.titleList
                SQLiteManager.daoSession.dkTitleEntityDao.deleteAll()
                SQLiteManager.daoSession.dkTitleEntityDao.insertOrReplaceInTx(titleList)

                val coverList = netBean.data?.coverList
                SQLiteManager.daoSession.dkCoverEntityDao.deleteAll()
                SQLiteManager.daoSession.dkCoverEntityDao.insertOrReplaceInTx(coverList)

                val musicList = netBean.data?.musicList
                SQLiteManager.daoSession.dkMusicEntityDao.deleteAll()
                val noMusic = DKMusicEntity(-1L, "", "无音乐", "", -1, 1)
                // The placeholder is inserted after the table is cleared and before the server
                // list, so a server entry with the same key would replace it through
                // insertOrReplaceInTx.
                SQLiteManager.daoSession.dkMusicEntityDao.insert(noMusic)
                SQLiteManager.daoSession.dkMusicEntityDao.insertOrReplaceInTx(musicList)
            }
            .observeOn(Schedulers.io())
            .doOnNext { netBean ->
                // 下载音乐素材
                dialog?.updateDescription("音乐素材初始化")
                val parentFile = File(FileLoader.rootPath(), MUSIC_FOLDER_NAME)
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                val netTemplateModel = netBean.data
                val netMusicList = netTemplateModel?.musicList
                var index = 0
                netMusicList?.forEach {
                    ++index
                    val dkMusicEntity = it
                    // The local file name is the URL's last path segment, so a URL ending in
                    // /a/song.mp3 is saved as song.mp3; a URL with no slash gives lastIndexOf -1
                    // and the whole URL becomes the name.
                    val name = dkMusicEntity.musicUrl.substring(dkMusicEntity.musicUrl.lastIndexOf("/") + 1, dkMusicEntity.musicUrl.length)
                    val localMusic = File(parentFile, name)
                    // Data is written to a timestamp-named .tmp file and renamed only on success,
                    // so a partial file never takes the final name that the exists() check treats
                    // as already done.
                    val tempMusic = File(parentFile, "${System.currentTimeMillis()}.tmp")
                    // Files already present are not fetched again, even if the server content
                    // behind the same name has changed.
                    if (!localMusic.exists()) {
                        println("===开始下载音乐($name)====")
                        // Progress counts every list entry, including skipped ones: the 3rd of 4
                        // entries shows 75%.
                        dialog?.updateDescription("音乐素材初始化\n${(index * 1f / netMusicList.size * 100).toInt()}%")
                        if (FileUtil.downloadFile(dkMusicEntity.musicUrl, tempMusic)) {
                            println("===下载成功====")
                            tempMusic.renameTo(localMusic)
                        } else {
                            allDownloaded = false
                        }
                    } else {
                        println("===已存在该音频=== ${localMusic.absolutePath}")
                    }
                }
            }
            .doOnNext { netBean ->
                // 下载图片封面素材
                dialog?.updateDescription("封面素材初始化")
                // Same download scheme as the music step, using the cover folder and each cover
                // URL's last path segment.
                val parentFile = File(FileLoader.rootPath(), COVER_FOLDER_NAME)
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                val netTemplateModel = netBean.data
                val coverList = netTemplateModel?.coverList
                var index = 0
                coverList?.forEach {
                    ++index
                    val coverEntity = it
                    val name = coverEntity.coverUrl.substring(coverEntity.coverUrl.lastIndexOf("/") + 1, coverEntity.coverUrl.length)
                    val localCover = File(parentFile, name)
                    val tempCover = File(parentFile, "${System.currentTimeMillis()}.tmp")
                    if (!localCover.exists()) {
                        println("===开始下载封面($name)====")
                        dialog?.updateDescription("封面素材初始化\n${(index * 1f / coverList.size * 100).toInt()}%")
                        if (FileUtil.downloadFile(coverEntity.coverUrl, tempCover)) {
                            println("===下载成功====")
                            tempCover.renameTo(localCover)
                        } else {
                            allDownloaded = false
                        }
                    } else {
                        println("===已存在该封面=== ${localCover.absolutePath}")
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // 保存素材更新时间
                if (allDownloaded) {
                    SharePrefManager.douKwaiTemplateInitDate = nowDate
                }
            }
            .doOnError {
                it.printStackTrace()
                ToastUtils.showShortMsg(activity, it.message)
            }
            .doFinally {
                // doFinally runs on completion, error or disposal, so the dialog is closed in
                // every case.
                dialog?.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        const val COVER_FOLDER_NAME = "doukwai_cover_android"
        const val MUSIC_FOLDER_NAME = "doukwai_music_android"
        const val TEMPLATE_FOLDER_NAME = "doukwai_template_android"

        fun getDKMusic(): MutableList<DKMusicEntity> {
            // Includes the placeholder entry inserted during initialization as well as the server
            // entries.
            return SQLiteManager.daoSession.dkMusicEntityDao.loadAll()
        }

        /**
         * 根据网络音频地址获取对应的本地音频地址
         */
        fun getLocalMusicPathFromWeb(webPath: String): String {
            // Uses the same last-segment naming as the download step, so the path points to the
            // file initTemplateInfo wrote; a URL ending in a slash yields an empty name and
            // returns an empty string.
            val musicFileName = webPath.substring(webPath.lastIndexOf("/") + 1, webPath.length)
            if (TextUtils.isEmpty(musicFileName)) {
                return ""
            }
            val musicLocalPath = FileLoader.rootPath() + File.separator + MUSIC_FOLDER_NAME + File.separator + musicFileName
            if (File(musicLocalPath).exists()) {
                return musicLocalPath
            }
            // An empty string means the file has not been downloaded, unlike the cover lookup,
            // which falls back to the web URL.
            return ""
        }

        /**
         * 根据所选择的顺序号获取对应的音频地址
         */
        fun getLocalMusicPathFromIndex(index: Int): String {
            val dkMusicEntityList = getDKMusic()
            // The index counts positions in loadAll's order, placeholder included; an index past
            // the end returns an empty string.
            return if (index < dkMusicEntityList.size) {
                val dkMusicEntity = dkMusicEntityList[index]
                getLocalMusicPathFromWeb(dkMusicEntity.musicUrl)
            } else {
                ""
            }
        }

        fun getDKTemplateList(): MutableList<DouyinVideoModel.VideoSample> {
            val dkTemplateList = SQLiteManager.daoSession.dkTemplateEntityDao.loadAll()
            val videoSampleList = mutableListOf<DouyinVideoModel.VideoSample>()
            dkTemplateList.forEach {
                // Fields are passed through unchanged in table order, so the cover and music URLs
                // remain web addresses.
                videoSampleList.add(DouyinVideoModel.VideoSample(it.coverUrl, it.title, it.spreadVideoUrl, it.musicUrl))
            }
            return videoSampleList
        }

        fun getDKCoverList(): MutableList<String> {
            val coverList = SQLiteManager.daoSession.dkCoverEntityDao
                .queryBuilder()
                .orderDesc(DKCoverEntityDao.Properties.SortValue)
                .list()
            val localCoverList = mutableListOf<String>()
            // Position 0 holds an empty entry, so user-facing indexes are offset by one: index 1
            // is the cover with the highest SortValue.
            localCoverList.add(0, "")
            coverList.forEach {
                localCoverList.add(it.coverUrl)
            }
            return localCoverList
        }

        /**
         * 根据网络封面地址获取对应的本地封面地址,本地不存在时返回网络地址
         */
        fun getLocalCoverPathFromWeb(webPath: String): String {
            val coverFileName = webPath.substring(webPath.lastIndexOf("/") + 1, webPath.length)
            if (TextUtils.isEmpty(coverFileName)) {
                // Falls back to the web URL so a cover not yet downloaded can still be loaded
                // remotely.
                return webPath
            }
            val coverLocalPath = FileLoader.rootPath() + File.separator + COVER_FOLDER_NAME + File.separator + coverFileName
            if (File(coverLocalPath).exists()) {
                return coverLocalPath
            }
            return webPath
        }

        fun getLocalCoverPathFromIndex(index: Int): String {
            val coverList = getDKCoverList()
            return if (index < coverList.size) {
                // Index 0 returns the empty entry: its empty file name makes
                // getLocalCoverPathFromWeb return the empty input.
                getLocalCoverPathFromWeb(coverList[index])
            } else {
                ""
            }
        }

        fun getDkTitleList(): MutableList<String> {
            // Titles are returned as plain strings in loadAll's order.
            val localTitleList = SQLiteManager.daoSession.dkTitleEntityDao.loadAll()
            val titleList = mutableListOf<String>()
            localTitleList.forEach {
                titleList.add(it.title)
            }
            return titleList
        }

    }


}
