/*
 * Builds the single-choice agent picker and opens it. enterChooseActivity runs createBuilder on a
 * background coroutine, because createBuilder may read the local greenDAO database, then switches
 * to the main dispatcher to start ChooseListItemActivity with the caller's request code. Agents
 * are loaded into lstAgents once per instance and reused on later calls. When the query matches
 * nobody, the list stays empty and the query runs again on the next call.
 */
package com.dalvedor.module.biz.mine.vip.utils

import android.app.Activity
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.greendao.query.WhereCondition
import java.util.UUID

/**
 * 选择经纪人工具
 */
class ChooseAgentUtils {

    /**
     * Cached picker entries, each a user name paired with the user key as a string. Only
     * createBuilder fills it, and every builder this instance returns shares the same list.
     */
    private val lstAgents = arrayListOf<SourceItem>()

    fun enterChooseActivity(activity: Activity, requestCode: Int) {
        // With no dispatcher given, GlobalScope.launch uses Dispatchers.Default, so the database
        // read stays off the main thread. The inner launch on Dispatchers.Main is there to start
        // the activity on the UI thread.
        GlobalScope.launch {
            val builder = createBuilder()
            GlobalScope.launch(Dispatchers.Main) {
                ChooseListItemActivity.startToChoose(
                    activity,
                    builder,
                    requestCode
                )
            }
        }
    }

    /**
     * Synchronized so two concurrent calls cannot both find the cache empty and both fill it,
     * which would list every agent twice.
     */
    @Synchronized
    private fun createBuilder(): ChooseListItemActivity.Builder {
        val builder = ChooseListItemActivity.Builder()

        if (lstAgents.isNullOrEmpty()) {  // 获取经纪人列表
            // Clears the DAO identity scope so the query builds entities from the table rather
            // than returning previously cached instances.
            SQLiteManager.getDaoSession().userModelEntityDao.detachAll()

            val pkDalvedorRole: String = UUIDs.convertUUIDToHexString(
                UUID.fromString("de835976-e226-434e-91d8-1c19481c5abc")
            )

            // Keeps users of the current company who are not deleted (DeleteStatus 0) and are
            // enabled (1). It drops the user with the fixed name literal, users of the role
            // computed above, and names ending in the literal suffix ('%%' matches like a single
            // '%').
            val lstUserModelEntity = SQLiteManager.getDaoSession().userModelEntityDao.queryBuilder()
                .where(
                    WhereCondition.StringCondition("T.PKCompany='" + Session.getPKCompany().toString() + "'"),
                    UserModelEntityDao.Properties.UserName.notEq("网站委托"),
                    UserModelEntityDao.Properties.DeleteStatus.eq(0),
                    UserModelEntityDao.Properties.Enabled.eq(1),
                    WhereCondition.StringCondition("T.PKDalvedorRole<>$pkDalvedorRole"),
                    WhereCondition.StringCondition("T.UserName NOT LIKE '%%(删)'")
                )
                .distinct()
                .list()

            if (null != lstUserModelEntity && lstUserModelEntity.isNotEmpty()) {
                for (i in lstUserModelEntity.indices) {
                    val userModelEntity = lstUserModelEntity[i]
                    lstAgents?.add(SourceItem(userModelEntity.userName, userModelEntity.pkUser.toString()))
                }
            }
        }

        // A new builder is made on each call: single selection, confirm button shown, the cached
        // list as source, fixed title.
        builder.setMultiCheck(false)
        builder.setShowSure(true)
        builder.setSource(lstAgents)
        builder.setTitle("经纪人")

        return builder
    }

}
