/*
 * Classifies a friend id as a Dalvedor user, an SNS user or unknown by checking an in-memory set
 * first, then a join query on the local database, then the server. Each positive database hit is
 * added to the matching set, so later lookups for that id skip the query. The companion holds the
 * single instance and runs the network calls that write friend rows and last-sync times into
 * SQLite. It also stores the ids currently receiving messages for each kind of user.
 */
package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorUsersEntity
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.domain.model.ChatFriendInfo
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

/**
 * Singleton that records friend ids already confirmed as Dalvedor or SNS users. The caches only grow,
 * and reset() replaces the whole instance.
 */
class ChatUserPool private constructor() {
    /**
     * Filled only by isDalvedorUserInDB when its count is positive.
     */
    private val dalvedorUsersCache = HashSet<String>()
    /**
     * Seeded in init with the fixed ids, then filled by isSNSUserInDB when its count is positive.
     */
    private val snsUsersCache = HashSet<String>()
    //正在接收消息的SNS 以及 Dalvedor 用户
    private var activePKUser = ""
    /**
     * An empty string means no active user; the reset functions write it back.
     */
    private var activeDalvedorUser = ""

    /**
     * With these ids seeded, isSNSUser answers true for them from the set alone, while
     * getUserTypeById still runs the Dalvedor set and query first.
     */
    init {
        //不需要向服务器确认
        snsUsersCache.add(UUIDDefaultValue)
        snsUsersCache.add(UUIDForCustomer)
        snsUsersCache.add(UUIDForRemind)
        snsUsersCache.add(UUIDForMyColleague)
        snsUsersCache.add(UUIDForEmail)
        snsUsersCache.add(UUIDForAssistant)
    }

    companion object {
        private var pool: ChatUserPool? = null

        @JvmStatic
        fun instance(): ChatUserPool {
            // Creates the instance on first use; after reset() swaps in a new one, later calls
            // return that one.
            if (pool == null) {
                pool = ChatUserPool()
            }
            return pool!!
        }

        @JvmStatic
        fun updateFriendsSync() {
            val snsLastSyncTime = SQLiteManager.getTableLastSyncTime("SNSUsers")
            val dalvedorLastSyncTime = SQLiteManager.getTableLastSyncTime("DalvedorUsers")
            // A stored time of "0" is replaced by an empty string before it is sent; any other
            // value is passed through unchanged.
            val _snsLastSyncTime = if (("0" == snsLastSyncTime)) "" else snsLastSyncTime
            val _dalvedorLastSyncTime = if (("0" == dalvedorLastSyncTime)) "" else dalvedorLastSyncTime

            chatMessageApi.getFriendInfo(Session.getPKUser(), _snsLastSyncTime, _dalvedorLastSyncTime)
                    .doOnNext {
                        // Null data returns early, so neither the four friend tables nor the two
                        // stored sync times change.
                        val chatFriendInfo: ChatFriendInfo = it.data ?: return@doOnNext
                        SQLiteManager.insertOrReplaceInTx(DalvedorUsersEntity::class.java, chatFriendInfo.DalvedorUserModels)
                        SQLiteManager.insertOrReplaceInTx(DalvedorUserFriendsEntity::class.java, chatFriendInfo.DalvedorUserFriendModels)
                        SQLiteManager.insertOrReplaceInTx(SNSUsers::class.java, chatFriendInfo.SNSUserModels)
                        SQLiteManager.insertOrReplaceInTx(SNSUserFriends::class.java, chatFriendInfo.SNSUserFriendModels)
                        // The maxima are saved after the inserts, so the next call sends these
                        // values in place of the old times.
                        SQLiteManager.saveTableLastSyncTime("SNSUsers", chatFriendInfo.MaxSNSUserTime)
                        SQLiteManager.saveTableLastSyncTime("DalvedorUsers", chatFriendInfo.MaxDalvedorUserTime)
                    }.subscribe(RxKtSchedulers.getObservable())
        }

        fun addDalvedorUserFriendSync(pkDalvedorUser: String) {
            ApiManager.getInstance()
                    .wzVisitors
                    .addDalvedorUserFriend(Session.getPKUser(), pkDalvedorUser)
                    .doOnNext {
                        // A response that is not ok is ignored; an ok response with missing data
                        // or models throws at the !! below.
                        if (!it.isOk) return@doOnNext
                        val dalvedorUserModel = it.data!!.DalvedorUserModel!!
                        val dalvedorUserFriendModel = it.data!!.DalvedorUserFriendModel!!
                        SQLiteManager.insertOrReplace(dalvedorUserModel)
                        SQLiteManager.insertOrReplace(dalvedorUserFriendModel)
                    }.subscribe(RxKtSchedulers.getObservable())
        }

        @JvmStatic
        @Synchronized
        fun resetActiveSNSUser() {
            instance().activePKUser = ""
        }

        @JvmStatic
        @Synchronized
        fun setActivePKUser(user: String) {
            instance().activePKUser = user
        }

        @JvmStatic
        @Synchronized
        fun resetActiveDalvedorUser() {
            instance().activeDalvedorUser = ""
        }

        @JvmStatic
        @Synchronized
        fun setActiveDalvedorUser(dalvedorUser: String) {
            instance().activeDalvedorUser = dalvedorUser
        }

        @JvmStatic
        @Synchronized
        fun getActivePKUser() = instance().activePKUser

        @JvmStatic
        @Synchronized
        fun getActiveDalvedorUser() = instance().activeDalvedorUser

    }

    /**
     * Null counts as SNS. Dalvedor is checked before SNS, so an id found in both is reported as
     * Dalvedor. After a sync, only the database is checked again.
     */
    fun getUserTypeById(pkUserFriend: String?): Int {
        // Example: for UUIDForEmail, the Dalvedor set and query run first; if both miss, the
        // seeded SNS set returns USER_TYPE_SNS without an SNS query.
        if (pkUserFriend == null) return USER_TYPE_SNS
        when {
            isDalvedorUserInCache(pkUserFriend) -> return USER_TYPE_DALVEDOR
            isDalvedorUserInDB(pkUserFriend) -> return USER_TYPE_DALVEDOR
            isSNSUserInCache(pkUserFriend) -> return USER_TYPE_SNS
            isSNSUserInDB(pkUserFriend) -> return USER_TYPE_SNS
            //到这里说明不在数据库和缓存中找到这个用户
            //尝试从网络上更新缓存
            else -> {
                updateFriendsSync()
                // USER_NO_RECORD is returned only when both database checks still miss after the
                // sync call.
                when {
                    isDalvedorUserInDB(pkUserFriend) -> return USER_TYPE_DALVEDOR
                    isSNSUserInDB(pkUserFriend) -> return USER_TYPE_SNS
                    else -> return USER_NO_RECORD
                }
            }
        }
    }

    /**
     * Unlike isSNSUser, a miss here asks the server to add the friend instead of running the full
     * friend sync, then rereads the database.
     */
    fun isDalvedorUser(pkUserFriend: String?): Boolean {
        //最快的返回方法
        if (pkUserFriend == null) return false
        if (isDalvedorUserInCache(pkUserFriend)) return true
        //从数据库中更新
        if (isDalvedorUserInDB(pkUserFriend)) return true
        //向服务器请求添加好友
        addDalvedorUserFriendSync(pkUserFriend)
        // Only this last database read decides the result, and a positive count also adds the id
        // to the set.
        return isDalvedorUserInDB(pkUserFriend)
    }

    /**
     * Null returns false here, while getUserTypeById treats null as SNS.
     */
    fun isSNSUser(pkUserFriend: String?): Boolean {
        if (pkUserFriend == null) return false
        if (isSNSUserInCache(pkUserFriend)) return true
        if (isSNSUserInDB(pkUserFriend)) return true
        updateFriendsSync()
        return isSNSUserInDB(pkUserFriend)
    }

    private fun isDalvedorUserInCache(pkUserFriend: String) =
            dalvedorUsersCache.contains(pkUserFriend)

    private fun isSNSUserInCache(pkUserFriend: String) =
            snsUsersCache.contains(pkUserFriend)

    /**
     * Counts the session user's friend rows for this id that also have a matching row in
     * DalvedorUsers, so a friend link with no user row counts as not found.
     */
    fun isDalvedorUserInDB(pkUserFriend: String): Boolean {
        // single quotes are doubled so the id cannot break out of the SQL literal
        SQLiteManager.rawQuery(
                "select count(*) from DalvedorUserFriends fu inner join DalvedorUsers f" +
                        " on fu.PKUserFriend=f.PKDalvedorUser" +
                        " where fu.PKUserFriend=\'${pkUserFriend.replace("'", "''")}\' and fu.PKUser=\'${Session.getPKUser()}\'"
        ).use {
            //存在用户
            if (it.moveToFirst()) {
                // Only positive results are cached; a zero count is queried again on the next
                // call.
                val isDalvedorUser = it.getInt(0) > 0
                if (isDalvedorUser) dalvedorUsersCache.add(pkUserFriend)
                return isDalvedorUser
            }
        }
        // Reached when the cursor has no first row.
        return false
    }

    /**
     * Same shape as the Dalvedor query, joining SNSUserFriends to SNSUsers on PKUser.
     */
    private fun isSNSUserInDB(pkUserFriend: String): Boolean {
        // single quotes are doubled so the id cannot break out of the SQL literal
        SQLiteManager.rawQuery(
                "select count(*) as count from SNSUserFriends su inner join SNSUsers s " +
                        "on su.PKUserFriend=s.PKUser " +
                        "where su.PKUserFriend=\'${pkUserFriend.replace("'", "''")}\' and su.PKUser=\'${Session.getPKUser()}\'"
        ).use {
            if (it.moveToFirst()) {
                // A zero count is not cached, so the next call for this id runs the query again.
                val isSNSUser = it.getInt(0) > 0
                if (isSNSUser) snsUsersCache.add(pkUserFriend)
                return isSNSUser
            }
        }
        return false
    }

    fun reset() {

        // Callers still holding the old instance keep its sets and active users; only later
        // instance() calls see the fresh one.
        pool=ChatUserPool()
    }
}
