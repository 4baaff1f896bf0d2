/*
 * Loads the blocks of one district, reading the local SQLite cache first and falling back to the
 * sync server. Results arrive only through OnFetchBlockListener. A cache hit calls onSuccess at
 * once without onStart. The network path calls onStart on subscribe, stores the rows, then calls
 * onSuccess, or calls onFailure on a bad response or an error.
 */
package com.dalvedor.module.sdk.app.district

import android.content.Context
import com.dalvedor.module.sdk.app.district.api.DistrictApi
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import io.reactivex.ObservableTransformer

class BlockHelper {

    /**
     * 获取板块列表
     */
    fun getBlockList(context: Context, pkDistrict: String, listener: OnFetchBlockListener) {
        // 转义单引号，防止拼接 SQL 时被注入
        val districts = SQLiteManager.queryRaw(BlocksEntity::class.java, "WHERE PKDistrict='${pkDistrict.replace("'", "''")}'")
        // The network fetch runs only when no cached row exists; an id such as a'b is queried as
        // a''b, which keeps the quote inside the literal.
        if (districts.isEmpty()) {
            ApiManager.getInstance()
                    .getApiMenu(Session.SyncServer, DistrictApi::class.java)
                    .getBlock(pkDistrict)
                    .compose(getTransform(context))
                    .doOnSubscribe { _ ->
                        listener.onStart()
                    }
                    .doOnNext { dataBean ->
                        if (dataBean.isOk && dataBean.data != null) {
                            // Rows are saved in one insert-or-replace transaction before the
                            // listener runs, so the next call for this district is served from the
                            // cache.
                            SQLiteManager.daoSession.blocksEntityDao.insertOrReplaceInTx(dataBean.data!!)

                            listener.onSuccess(dataBean.data!!)
                        } else {
                            listener.onFailure()
                        }
                    }
                    .doOnError {
                        listener.onFailure()
                    }
                    .subscribe(RxKtSchedulers.getObservable())

        } else {
            listener.onSuccess(districts)
        }
    }

    /**
     * An RxFragmentActivity is passed itself to RxKtSchedulers.transform; any other context uses a
     * fixed tag string.
     */
    private fun <T> getTransform(context: Context): ObservableTransformer<T, T> {
        return if (context is RxFragmentActivity) {
            RxKtSchedulers.transform(context)
        } else {
            RxKtSchedulers.transform("BlockHelper")
        }
    }

    companion object {
        /**
         * Each access builds a new BlockHelper; the class holds no state.
         */
        val instance: BlockHelper
            get() = BlockHelper()
    }
}
