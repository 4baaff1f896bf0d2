/*
 * Represents one chat contact as an IChatUser, built from two local database rows: the contact's
 * own user record and the signed-in user's friend record for that contact. The display name
 * prefers the friend alias and falls back to the contact's own user name.
 */
package com.dalvedor.module.sdk.domain.model

import android.database.DatabaseUtils
import android.text.TextUtils
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorUsersEntity
import com.dalvedor.module.sdk.setting.Session

class DalvedorUserModel : IChatUser {
    var dalvedorUser: DalvedorUsersEntity
    var dalvedorUserFriend: DalvedorUserFriendsEntity

    /**
     * Both keys pass through sqlEscapeString before going into the where clauses. A missing row
     * yields a default-constructed entity, so each property always holds an entity.
     */
    constructor(pkUserFriend: String) {
        this.dalvedorUser = SQLiteManager.queryRawOne(
            DalvedorUsersEntity::class.java,
            "where PKDalvedorUser=${DatabaseUtils.sqlEscapeString(pkUserFriend)}"
        ) ?: DalvedorUsersEntity()
        // The session key is turned into a string so it can be escaped and quoted like the contact
        // key.
        val localUserKey = Session.getPKUser()
        this.dalvedorUserFriend = SQLiteManager.queryRawOne(
            DalvedorUserFriendsEntity::class.java,
            "where PKUserFriend=${DatabaseUtils.sqlEscapeString(pkUserFriend)} and PKUser=${DatabaseUtils.sqlEscapeString(localUserKey.toString())}"
        ) ?: DalvedorUserFriendsEntity()
    }

    override fun getPKUser(): String {
        return this.dalvedorUser.pkDalvedorUser
    }

    override fun getUserName(): String {
        // An alias that is null or empty counts as unset, so the stored user name is returned.
        return if (TextUtils.isEmpty(dalvedorUserFriend.userNameAlias)) {
            dalvedorUser.userName

        } else {
            dalvedorUserFriend.userNameAlias
        }
    }

    override fun setUserName(name: String) {
        // Only the in-memory alias changes; this method writes nothing to the database.
        dalvedorUserFriend.userNameAlias = name
    }

    override fun getCellphone(): String {
        return this.dalvedorUser.cellphone
    }
}
