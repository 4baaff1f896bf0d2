@file:JvmName("StartTaskModelKt")

package com.dalvedor.dynamic.model

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.setting.Session

/**
 * Loads Session.myself from the user table only when it is unset, then reuses the cached row.
 */
internal fun getPKDalvedorRole(): String {
    if(Session.myself == null) {
        val myPKUser = Session.getPKUser()
        // quotes are doubled so the id cannot break out of the SQL literal
        Session.myself = SQLiteManager.queryRawOne(
            UserModelEntity::class.java,
            "where PKUser='${myPKUser?.replace("'", "''")}'"
        )
    }

    return Session.myself.pkDalvedorRole;
}

/**
 * Shares the cache with getPKDalvedorRole, so whichever runs first fills Session.myself for both.
 */
internal fun getUserName(): String {
    if(Session.myself == null) {
        val myPKUser = Session.getPKUser()
        // quotes are doubled so the id cannot break out of the SQL literal
        Session.myself = SQLiteManager.queryRawOne(
            UserModelEntity::class.java,
            "where PKUser='${myPKUser?.replace("'", "''")}'"
        )
    }

    return Session.myself.userName;
}
