/*
 * Presents a chat user by pairing a stored user row with the session user's friend row for that
 * person, either loaded from SQLite by id or passed in directly. A non-empty friend alias
 * overrides the user's own name, and renaming changes only that alias.
 */
package com.dalvedor.module.sdk.domain.model

import android.text.TextUtils

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.setting.Session

class SNSUserModel : IChatUser {

    var snsUsers: SNSUsers

    var snsUserFriends: SNSUserFriends

    constructor(pkUserFriend: String) : super() {
        // Single quotes are doubled so the ids stay inside the SQL string literals
        snsUsers = SQLiteManager.queryRawOne(
            SNSUsers::class.java,
            "where PKUser='${pkUserFriend.replace("'", "''")}'"
        ) ?: SNSUsers()
        // When no row matches, an empty SNSUserFriends is used, so the property is never null; if
        // the session has no user, the query compares PKUser with the text null.
        snsUserFriends = SQLiteManager.queryRawOne(
            SNSUserFriends::class.java,
            "where PKUserFriend='${pkUserFriend.replace("'", "''")}' and PKUser='${Session.getPKUser()?.replace("'", "''")}'"
        ) ?: SNSUserFriends()
    }

    constructor(snsUsers: SNSUsers, snsUserFriends: SNSUserFriends) : super() {
        this.snsUsers = snsUsers
        this.snsUserFriends = snsUserFriends
    }

    override fun getPKUser(): String = snsUsers.pkUser

    /**
     * A null or empty alias falls back to the stored user name.
     */
    override fun getUserName(): String = if (TextUtils.isEmpty(snsUserFriends.userNameAlias)) snsUsers.userName else snsUserFriends.userNameAlias

    /**
     * Only the in-memory alias changes; nothing here saves it to the database.
     */
    override fun setUserName(name: String) {
        snsUserFriends.userNameAlias = name
    }

    override fun getCellphone(): String = snsUsers.cellphone
}
