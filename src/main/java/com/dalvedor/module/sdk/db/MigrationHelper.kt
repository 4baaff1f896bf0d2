/*
 * Upgrades tables with a copy-aside method in three passes over the same Dao list. First it
 * snapshots each existing table. Then it drops and recreates every table through the Dao's static
 * dropTable and createTable. Finally it copies each snapshot back and discards it. The order of
 * the passes matters, since the drop erases what the snapshot keeps.
 */
package com.dalvedor.module.sdk.db

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Recreates the tables of the given Dao classes with their current columns and keeps their rows:
 * each table is copied aside, dropped, created again, and the columns both versions share are
 * copied back. A new NOT NULL column of a primitive type is filled with 0.
 */
object MigrationHelper {

    @Suppress("UNCHECKED_CAST")
    fun migrate(db: Database, vararg daoClasses: Class<*>) {
        val configs = daoClasses.map { DaoConfig(db, it as Class<out AbstractDao<*, *>>) }
        // Only tables already present are saved; a table new in this version is just created
        // empty. The set stops a class passed twice from being snapshotted twice.
        val saved = configs.filter { tableExists(db, it.tablename) }.map { it.tablename }.toSet()
        for (name in saved) {
            // Clears a snapshot left by an earlier run that stopped partway.
            db.execSQL("DROP TABLE IF EXISTS \"${name}_TEMP\"")
            db.execSQL("CREATE TEMPORARY TABLE \"${name}_TEMP\" AS SELECT * FROM \"$name\"")
        }
        for (daoClass in daoClasses) {
            // The methods are static, so the receiver is null; Boolean's primitive type matches
            // their boolean parameter.
            daoClass.getMethod("dropTable", Database::class.java, Boolean::class.javaPrimitiveType).invoke(null, db, true)
            daoClass.getMethod("createTable", Database::class.java, Boolean::class.javaPrimitiveType).invoke(null, db, false)
        }
        for (config in configs) {
            val name = config.tablename
            if (name !in saved) continue
            val oldColumns = columnsOf(db, "${name}_TEMP")
            val targets = ArrayList<String>()
            val sources = ArrayList<String>()
            for (property in config.properties) {
                if (oldColumns.any { it.equals(property.columnName, true) }) {
                    targets.add("\"${property.columnName}\"")
                    sources.add("\"${property.columnName}\"")
                } else if (property.type.isPrimitive) {
                    targets.add("\"${property.columnName}\"")
                    sources.add("0")
                }
            }
            if (targets.isNotEmpty()) {
                db.execSQL("INSERT INTO \"$name\" (${targets.joinToString(",")}) SELECT ${sources.joinToString(",")} FROM \"${name}_TEMP\"")
            }
            db.execSQL("DROP TABLE \"${name}_TEMP\"")
        }
    }

    private fun tableExists(db: Database, table: String): Boolean {
        return db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", arrayOf(table)).use {
            it.moveToFirst() && it.getInt(0) > 0
        }
    }

    private fun columnsOf(db: Database, table: String): List<String> {
        // LIMIT 0 returns no rows, only the column names.
        return db.rawQuery("SELECT * FROM \"$table\" LIMIT 0", null).use { it.columnNames.toList() }
    }
}
