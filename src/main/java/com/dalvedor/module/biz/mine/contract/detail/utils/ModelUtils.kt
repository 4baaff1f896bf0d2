/*
 * Looks up display names in the local SQLite tables by primary key, doubling single quotes so the
 * key stays inside its SQL string literal, e.g. a'b becomes a''b.
 */
package com.dalvedor.module.biz.mine.contract.detail.utils

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity

/**
 *Description : Entity 获取工具
 */
class ModelUtils {
    companion object {

        fun seletDepartmentName(sql: String): String {
            val model = SQLiteManager.queryRawOne(CompanyDepartmentsEntity::class.java,
                    "WHERE PKCompanyDepartment = '${sql.replace("'", "''")}'")
            // A null result makes !! throw here, whereas the person lookup returns an empty string
            // instead.
            return model!!.departmentName
        }

        fun seletSignPersonName(sql: String): String {
            val model = SQLiteManager.queryRawOne(UserModelEntity::class.java,
                    "WHERE PKUser = '${sql.replace("'", "''")}'")
            return if (model == null) "" else model.userName
        }

    }
}
