/*
 * Loads the blocks of a district for one company, using the same cache-then-server flow as
 * BlockHelper. Local CompanyBlocksEntity rows that match both keys are returned directly.
 * Otherwise the sync server result is stored and then passed to the listener, with onFailure on a
 * bad response or an error.
 */
package com.dalvedor.module.sdk.app.district

import android.content.Context
import com.dalvedor.module.sdk.app.district.api.DistrictApi
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

class CompanyBlockHelper {

    /**
     * 获取公司板块列表
     * @param pkDistrict 行政区 ID
     */
    fun getCompanyBlockList(context: Context, pkDistrict: String, pkCompany: String, listener: OnFetchBlockListener) {
        // 转义单引号，防止拼接 SQL 时被注入
        val blocks = SQLiteManager.queryRaw(CompanyBlocksEntity::class.java, "WHERE PKDistrict='${pkDistrict.replace("'", "''")}' and PKCompany='${pkCompany.replace("'", "''")}'")
        // A cache hit needs both PKDistrict and PKCompany to match, so blocks cached for another
        // company still cause a fetch.
        if (blocks.isEmpty()) {
            ApiManager.getInstance()
                    .getApiMenu(Session.SyncServer, DistrictApi::class.java)
                    .getCompanyBlock(pkDistrict, pkCompany)
                    .compose(RxKtSchedulers.transform("getCompanyBlockList"))
                    .doOnSubscribe { _ ->
                        listener.onStart()
                    }
                    .doOnNext { dataBean ->
                        if (dataBean.isOk && dataBean.data != null) {
                            // All rows are written in one transaction, replacing any with the same
                            // key, before onSuccess is called.
                            SQLiteManager.daoSession.companyBlocksEntityDao.insertOrReplaceInTx(dataBean.data!!)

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
            listener.onSuccess(blocks)
        }
    }


    companion object {

        /**
         * A new instance is created on every access.
         */
        val instance: CompanyBlockHelper
            get() = CompanyBlockHelper()
    }
}
