/*
 * Wraps one greenDAO session over the app's SQLite database behind static helpers for raw queries,
 * inserts, deletes, updates, batch SQL and per-table sync timestamps. Init opens the database
 * through the helper, builds the master and session, and then purges cached tables. Every other
 * member reads the shared daoSession, so init must run first; until then the lateinit property
 * throws when accessed. The SQL batch methods catch exceptions and return false rather than
 * propagating them.
 */
package com.dalvedor.module.sdk.db

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.dalvedor.module.sdk.domain.entity.DaoMaster
import com.dalvedor.module.sdk.domain.entity.DaoSession
import com.dalvedor.module.sdk.domain.entity.TableLastSyncTimeEntity
import com.dalvedor.module.sdk.setting.Session
import org.greenrobot.greendao.AbstractDao

@Suppress("unused")
class SQLiteManager {
    companion object {
        /**
         * Kept only while init builds the session; the other members use daoSession.
         */
        private var daoMaster: DaoMaster? = null
        @JvmStatic
        @get:JvmName("daoSession")
        lateinit var daoSession: DaoSession

        @JvmStatic
        fun getDaoSession(): DaoSession = daoSession

        val instance: SQLiteManager by lazy { SQLiteManager() }

        const val DB_NAME = "dalvedor.db"

        fun init(context: Context) {
            // Delegates with schema version 87, which is passed to the open helper.
            init(context, 87)
        }

        fun init(context: Context, version: Int) {
            val devOpenHelper = DalvedorDBHelper(context, DB_NAME, version)
            daoMaster = DaoMaster(devOpenHelper.writableDatabase)
            daoSession = daoMaster!!.newSession()
            // Runs on every init, so cached house data never survives a restart.
            clearLegacyData()
        }

        /**
         * 清除旧有数据(指定的表)
         */
        private fun clearLegacyData() {
            // Keeps only HouseListEntity rows whose PKHouseDeal matches a FavoriteHouses row with
            // DeleteStatus=0; all other listing rows are removed.
            daoSession.database.execSQL("delete from HouseListEntity where PKHouseDeal not in (select PKHouseDeal from FavoriteHouses where DeleteStatus=0)")
            daoSession.database.execSQL("delete from HouseDetail")
            daoSession.database.execSQL("delete from HouseDemandListModel")
        }

        @JvmStatic
        fun <T> queryRaw(entityClass: Class<T>, conditions: String): List<T> {
            return daoSession.queryRaw<T, Any>(entityClass, conditions)
        }

        @JvmStatic
        fun <T> queryRawOne(entityClass: Class<T>, conditions: String): T? {
            // Returns the first matching row, or null when the query finds nothing.
            return daoSession.queryRaw<T, Any>(entityClass, conditions).takeIf { it.isNotEmpty() }?.get(0)
        }

        @JvmStatic
        inline fun <reified T> queryRaw(conditions: String): List<T> {
            return daoSession.queryRaw<T, Any>(T::class.java, conditions)
        }

        @JvmStatic
        fun <T> insert(t: T) {
            daoSession.insert(t)
        }

        @JvmStatic
        fun <T> insertOrReplace(t: T) {
            daoSession.insertOrReplace(t)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> insertInTx(entityClass: Class<T>, data: List<T>) {
            // getDao returns an untyped DAO, so it is cast to call the typed batch insert.
            val dao = daoSession.getDao(entityClass) as AbstractDao<T, *>
            dao.insertInTx(data)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> insertOrReplaceInTx(entityClass: Class<T>, data: List<T>) {
            val dao = daoSession.getDao(entityClass) as AbstractDao<T, *>
            dao.insertOrReplaceInTx(data)
        }

        @JvmStatic
        fun rawQuery(sql: String): Cursor {
            // The caller owns the returned Cursor and must close it.
            return daoSession.database.rawQuery(sql, arrayOf())
        }

        @JvmStatic
        fun <T> deleteAll(entityClass: Class<T>) {
            daoSession.deleteAll(entityClass)
        }

        @JvmStatic
        fun <T> delete(entity: T) {
            daoSession.delete(entity)
        }

        @JvmStatic
        fun <T> update(entity: T) {
            daoSession.update(entity)
        }

        @JvmStatic
        fun execSQL(sql: String): Boolean {

            return try {
                daoSession.database.execSQL(sql)
                true
            } catch (e: Exception) {
                // Failures are printed and reported as false, never rethrown.
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun execSQL(sqls: Array<String>): Boolean {
            return try {
                // Runs the statements in order on the calling thread; returns true only when all of
                // them succeeded.
                for (sql in sqls) {
                    // Matching is a case-insensitive substring test, so any statement containing
                    // "select", including INSERT ... SELECT, goes through rawQuery. use then steps
                    // the cursor once and closes it.
                    if(sql.contains("select", true)){
                        daoSession.database.rawQuery(sql, null).use { it.moveToFirst() }
                    }else{
                        daoSession.database.execSQL(sql)
                    }
                }
                true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun execSQL(sqls: List<Array<String>>): Boolean {
            // An empty list leaves this true.
            var rst = true
            // Only the last array's result is kept. Arrays run one after another in list order.
            for (sql in sqls) {
                rst = execSQL(sql)
            }
            return rst
        }

        @JvmStatic
        fun execSQLList(sqls: List<String>): Boolean {
            return try {
                // Like the array overload, this runs the statements in order and reports whether
                // they all succeeded.
                for (sql in sqls) {
                    daoSession.database.execSQL(sql)
                }
                true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun getTableLastSyncTime(tableName: String, pkObject: String): String {
            val pkUser = Session.getPKUser()
            // Sorting by LastSyncTime descending picks the newest row for this table, user and
            // object. The user key is bound as its string form.
            var lastSyncTime = daoSession.queryRaw<TableLastSyncTimeEntity, Any>(TableLastSyncTimeEntity::class.java,
                "WHERE TableName=? AND PKUser=? AND PKObject=? ORDER BY LastSyncTime DESC", tableName, "$pkUser", pkObject)
                .takeIf { it.isNotEmpty() }?.let { it[0].LastSyncTime }
            // No row, a null value or an empty string all produce "0".
            if (TextUtils.isEmpty(lastSyncTime)) {
                lastSyncTime = "0";
            }

            return lastSyncTime!!
        }

        @JvmStatic
        fun getTableLastSyncTime(tableName: String): String {
            return getTableLastSyncTime(tableName, "")
        }

        @JvmStatic
        fun saveTableLastSyncTime(tableName: String, syncTime: String?, pkObject: String) {
            // A null syncTime is stored as "0", which matches the default that the getter returns.
            val entity = TableLastSyncTimeEntity(pkObject, tableName, syncTime ?: "0", Session.getPKUser())
            insertOrReplace(entity)
        }

        @JvmStatic
        fun saveTableLastSyncTime(tableName: String, syncTime: String) {
            // An empty pkObject is the key used by the table-only getter, so these two overloads
            // read and write the same rows.
            saveTableLastSyncTime(tableName, syncTime, "")
        }

        @JvmStatic
        fun turnKeyword(keyWord: String): String {
            // Escapes the text for a LIKE pattern that uses / as its escape character, and doubles
            // single quotes for SQL literals. The slash is replaced first so that later escapes
            // are not doubled. For example, a'50%] becomes a''50/%/].
            return keyWord.replace("/", "//").replace("'", "''").replace("[", "/[").replace("]", "/]").replace("%", "/%")
        }
    }
}
