/*
 * Loads the current user's saved poster designs from the local database and reshapes them for the
 * UI through two LiveData fields. initMyDesignList queries the records for Session's user off the
 * main thread and drops those whose local file is missing. It splits the rest into five lists by
 * posterCategory 1 to 5 and posts them to myDesignList, with a loading dialog shown meanwhile.
 * formatListData takes such a grouped list and a tab position and publishes a flat, newest-first
 * PosterCenterEntity list to formatList.
 */
package com.dalvedor.module.biz.mine.poster.viewmodel

import android.app.Application

import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntityDao
import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class PosterDesignViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 我的设计列表，按海报类别 1~5 分组
     */
    val myDesignList = MutableLiveData<List<List<PosterEditSaveEntity>>>()

    /**
     * 本地数据加载
     */
    fun initMyDesignList(activity: ComponentActivity) {
        // The dialog is shown before subscribing and dismissed in doOnTerminate, which fires on
        // both completion and error.
        val loadRxDialog = DalvedorLoadingDialog.create(activity)
        loadRxDialog.show()
        // Observable.fromCallable defers the query to subscription, so both the query and the
        // grouping in map run on the io scheduler.
        Observable.fromCallable { SQLiteManager.daoSession.posterEditSaveEntityDao.queryBuilder().where(PosterEditSaveEntityDao.Properties.PkUser.eq(Session.getPKUser())).list() }
                .map {
                    // The outer list always gets exactly five entries, index 0 for category 1
                    // through index 4 for category 5, even when some are empty; formatListData
                    // relies on this index order.
                    val formatList: MutableList<List<PosterEditSaveEntity>> = ArrayList()
                    val list1 = ArrayList<PosterEditSaveEntity>()
                    val list2 = ArrayList<PosterEditSaveEntity>()
                    val list3 = ArrayList<PosterEditSaveEntity>()
                    val list4 = ArrayList<PosterEditSaveEntity>()
                    val list5 = ArrayList<PosterEditSaveEntity>()
                    for (posterEditSaveEntity in it) {
                        val posterCategory = posterEditSaveEntity.posterCategory
                        // Records whose image file no longer exists on disk are skipped here, so
                        // they never reach the UI, but nothing removes them from the database.
                        if (!File(posterEditSaveEntity.localPath).exists()) {
                            continue
                        }
                        when {
                            posterCategory == 1 -> list1.add(posterEditSaveEntity)
                            posterCategory == 2 -> list2.add(posterEditSaveEntity)
                            posterCategory == 3 -> list3.add(posterEditSaveEntity)
                            posterCategory == 4 -> list4.add(posterEditSaveEntity)
                            posterCategory == 5 -> list5.add(posterEditSaveEntity)
                        }
                    }
                    formatList.add(list1)
                    formatList.add(list2)
                    formatList.add(list3)
                    formatList.add(list4)
                    formatList.add(list5)
                    formatList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { myDesignList.value = it }
                .doOnError { it.printStackTrace() }
                .doOnTerminate { loadRxDialog.dismiss() }
                .subscribe(RxKtSchedulers.observable)
    }

    val formatList = MutableLiveData<List<PosterCenterEntity>>()

    /**
     * 格式化数据
     */
    fun formatListData(designList: List<List<PosterEditSaveEntity>>, position: Int) {
        val formatList: MutableList<PosterEditSaveEntity> = ArrayList()
        val designEntityList: MutableList<PosterCenterEntity> = ArrayList()
        // Position 0 means all designs, with the five groups concatenated. Any other position p
        // selects designList[p - 1]; for example, position 3 gives the category 3 group, so
        // position must stay between 0 and designList.size.
        if (position == 0) {
            for (posterEditSaveEntities in designList) {
                formatList.addAll(posterEditSaveEntities)
            }
        } else {
            formatList.addAll(designList[position - 1])
        }
        for (posterEditSaveEntity in formatList) {
            val posterCenterEntity = PosterCenterEntity()
            posterCenterEntity.posterCategory = posterEditSaveEntity.posterCategory
            posterCenterEntity.sortValue = posterEditSaveEntity.sortValue
            posterCenterEntity.imgPath = posterEditSaveEntity.localPath
            // A null timestamp becomes 0, so such designs end up last in the descending sort.
            posterCenterEntity.timestamp = posterEditSaveEntity.timestamp?.toLong() ?: 0L
            posterCenterEntity.layoutType = posterEditSaveEntity.layoutType
            designEntityList.add(posterCenterEntity)
        }
        //时间降序排列
        if (designEntityList.size > 1) designEntityList.sortByDescending { it.timestamp }
        this.formatList.value = designEntityList
    }
}
