/*
 * Builds pick lists of departments, regions, large areas, groups and users from the local
 * UserModel table, joining CompanyDepartments for department names. Every list is derived from
 * user rows, so an item appears only if at least one user row carries its id. Each function builds
 * one SQL string, runs it through SQLiteManager.rawQuery, walks the cursor row by row, maps
 * columns by position into a new entity and returns a fresh list. Most queries are scoped to the
 * id from Session.getPKCompany(), read at call time, so Session must hold the current company
 * before any call. No state is kept between calls.
 */
package com.dalvedor.module.sdk.setting

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyLargeAreaEntity
import com.dalvedor.module.sdk.domain.entity.CompanyRegionsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity

/**
 * Holds only companion functions, so callers use CompanyScope.getX() directly without creating an
 * instance.
 */
class CompanyScope {
    companion object {
        /**
         * Doubles each single quote so a caller-supplied id stays inside the quoted SQL literal it
         * is pasted into, e.g. "a'b" becomes "a''b". Every function applies it to its parameter.
         */
        private fun escapeLiteral(value: String): String = value.replace("'", "''")

        //获取区域下面有用户的部门
        fun getRegionDepartment(
            PKCompanyRegion: String
        ): MutableList<CompanyDepartmentsEntity> {
            val arrayList = mutableListOf<CompanyDepartmentsEntity>()
            // The left join keeps every user row even when its department id has no
            // CompanyDepartments row; those rows yield null cd columns. Grouping on the user's
            // department id leaves one row per distinct department, and SQLite fills the other
            // selected columns from one row of each group.
            val companySql = """
                select cd.PKCompanyDepartment,cd.PKCompany, cd.DepartmentName from UserModel u
                left join CompanyDepartments cd on u.PKCompanyDepartment=cd.PKCompanyDepartment
                where u.PKCompany='${Session.getPKCompany()}' and u.PKCompanyRegion='${escapeLiteral(PKCompanyRegion)}'
                group by u.PKCompanyDepartment
            """.trimIndent()
            // use closes the cursor after the loop, including when mapping throws, so no cursor is
            // left open.
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyDepartmentsEntity()
                    // Column indexes 0 to 2 follow the select list order; reordering the select
                    // requires changing these indexes.
                    entity.pkCompanyDepartment = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.departmentName = it.getString(2)
                    // Drops the group whose department is null, which comes from users with no
                    // department id or with no matching CompanyDepartments row.
                    if (entity.pkCompanyDepartment != null) {
                        arrayList.add(entity)
                    }
                }
            }
            // A new list is built on every call, so callers can modify it without affecting later
            // results.
            return arrayList
        }

        //获取大区下面有用户的部门
        fun getLargeAreaDepartment(
            pkCompanyLargeArea: String
        ): MutableList<CompanyDepartmentsEntity> {
            val arrayList = mutableListOf<CompanyDepartmentsEntity>()
            // Same query and mapping as the region variant, but filtered on the user's large-area
            // id instead of the region id.
            val companySql = """
                select cd.PKCompanyDepartment,cd.PKCompany, cd.DepartmentName from UserModel u
                left join CompanyDepartments cd on u.PKCompanyDepartment=cd.PKCompanyDepartment
                where u.PKCompany='${Session.getPKCompany()}' and u.PKCompanyLargeArea='${escapeLiteral(pkCompanyLargeArea)}'
                group by u.PKCompanyDepartment
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyDepartmentsEntity()
                    entity.pkCompanyDepartment = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.departmentName = it.getString(2)
                    if (entity.pkCompanyDepartment != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getCompanyDepartment(): MutableList<CompanyDepartmentsEntity> {
            val arrayList = mutableListOf<CompanyDepartmentsEntity>()
            // No area filter here, so every department used by the company's users is returned.
            // Putting cd.DeleteStatus=0 in the where clause also removes unmatched rows, because a
            // null DeleteStatus never equals 0, and it removes departments whose DeleteStatus is
            // non-zero.
            val companySql = """
                 select cd.PKCompanyDepartment,cd.PKCompany, cd.DepartmentName from UserModel u
                left join CompanyDepartments cd on u.PKCompanyDepartment=cd.PKCompanyDepartment
                where u.PKCompany='${Session.getPKCompany()}' and cd.DeleteStatus=0
                group by u.PKCompanyDepartment
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyDepartmentsEntity()
                    entity.pkCompanyDepartment = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.departmentName = it.getString(2)
                    if (entity.pkCompanyDepartment != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getRegion(): MutableList<CompanyRegionsEntity> {
            val arrayList = mutableListOf<CompanyRegionsEntity>()
            // Region ids and names come from UserModel itself, not from a region table, one row
            // per distinct region id among the company's users.
            val companySql = """
                select PKCompanyRegion,PKCompany, RegionName from UserModel
                where PKCompany='${Session.getPKCompany()}'
                group by PKCompanyRegion
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyRegionsEntity()
                    entity.pkCompanyRegion = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    // The match is an exact string comparison with this constant id. A matching
                    // row gets a fixed label instead of the stored RegionName; any other id keeps
                    // the name from column 2.
                    if (entity.pkCompanyRegion == "00000000-0000-0000-0000-000000000000") {
                        entity.name = "无区域"
                    } else {
                        entity.name = it.getString(2)
                    }
                    // Users with a null region id form a single group under group by; it is
                    // discarded here rather than shown with a null id.
                    if (entity.pkCompanyRegion != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getCompanyLargeArea(): MutableList<CompanyLargeAreaEntity> {
            val arrayList = mutableListOf<CompanyLargeAreaEntity>()
            // DeleteStatus here is the user row's flag, so a large area appears only if at least
            // one of the company's users with DeleteStatus 0 points to it.
            val companySql = """
                select PKCompanyLargeArea,PKCompany, LargeAreaName from UserModel
                where PKCompany='${Session.getPKCompany()}' and DeleteStatus=0
                group by PKCompanyLargeArea
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyLargeAreaEntity()
                    entity.pkCompanyLargeArea = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    // Same exact-match rule as for regions: this constant id gets a fixed label
                    // instead of LargeAreaName.
                    if (entity.pkCompanyLargeArea == "00000000-0000-0000-0000-000000000000") {
                        entity.largeAreaName = "无大区"
                    } else {
                        entity.largeAreaName = it.getString(2)
                    }
                    if (entity.pkCompanyLargeArea != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getLargeAreaRegion(pkCompanyLargeArea: String): MutableList<CompanyRegionsEntity> {
            val arrayList = mutableListOf<CompanyRegionsEntity>()
            // Filters on the large-area id alone, with no company condition, and returns one row
            // per distinct region id among matching users.
            val companySql = """
                select PKCompanyRegion,PKCompanyLargeArea, RegionName from UserModel
                where  PKCompanyLargeArea='${escapeLiteral(pkCompanyLargeArea)}'
                group by PKCompanyRegion
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyRegionsEntity()
                    entity.pkCompanyRegion = it.getString(0)
                    // Only the id and name are set on this entity; pkCompany is not assigned in
                    // this function.
                    if (entity.pkCompanyRegion == "00000000-0000-0000-0000-000000000000") {
                        entity.name = "无区域"
                    } else {
                        entity.name = it.getString(2)
                    }
                    if (entity.pkCompanyRegion != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        //获取区域下面有用户的小组
        fun getRegionGroup(pkCompanyRegion: String): MutableList<CompanyGroupsEntity> {
            val arrayList = mutableListOf<CompanyGroupsEntity>()
            // Lists the distinct group ids among the company's users in the given region, taking
            // GroupName from one user row per group.
            val companySql = """
                select PKCompanyGroup,PKCompany, GroupName from UserModel
                where PKCompany='${Session.getPKCompany()}' and PKCompanyRegion='${escapeLiteral(pkCompanyRegion)}'
                group by PKCompanyGroup
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyGroupsEntity()
                    entity.pkCompanyGroup = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    // A group id equal to this constant gets a fixed label rather than GroupName;
                    // the same rule is repeated in every group query below.
                    if (entity.pkCompanyGroup == "00000000-0000-0000-0000-000000000000") {
                        entity.Name = "无小组"
                    } else {
                        entity.Name = it.getString(2)
                    }
                    // Discards the single group formed by users whose group id is null.
                    if (entity.pkCompanyGroup != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getLargeAreaGroup(pkCompanyLargeArea: String): MutableList<CompanyGroupsEntity> {
            val arrayList = mutableListOf<CompanyGroupsEntity>()
            // Same as the region group query, but filtered on the user's large-area id.
            val companySql = """
                select PKCompanyGroup,PKCompany, GroupName from UserModel
                where PKCompany='${Session.getPKCompany()}' and PKCompanyLargeArea='${escapeLiteral(pkCompanyLargeArea)}'
                group by PKCompanyGroup
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyGroupsEntity()
                    entity.pkCompanyGroup = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    if (entity.pkCompanyGroup == "00000000-0000-0000-0000-000000000000") {
                        entity.Name = "无小组"
                    } else {
                        entity.Name = it.getString(2)
                    }
                    if (entity.pkCompanyGroup != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        //获取某个部门下面的小组
        fun getDepartmentGroup(
            pkDepartment: String
        ): MutableList<CompanyGroupsEntity> {
            val arrayList = mutableListOf<CompanyGroupsEntity>()
            // Groups are found through the users' department id, so a group appears under each
            // department whose users reference it.
            val companySql = """
                select PKCompanyGroup,PKCompany, GroupName from UserModel
                where PKCompany='${Session.getPKCompany()}' and PKCompanyDepartment='${escapeLiteral(pkDepartment)}'
                group by PKCompanyGroup
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyGroupsEntity()
                    entity.pkCompanyGroup = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    if (entity.pkCompanyGroup == "00000000-0000-0000-0000-000000000000") {
                        entity.Name = "无小组"
                    } else {
                        entity.Name = it.getString(2)
                    }
                    if (entity.pkCompanyGroup != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getCompanyGroup(): MutableList<CompanyGroupsEntity> {
            val arrayList = mutableListOf<CompanyGroupsEntity>()
            // Unfiltered by area or department: every distinct group id among the company's user
            // rows.
            val companySql = """
                select PKCompanyGroup,PKCompany, GroupName from UserModel
                where PKCompany='${Session.getPKCompany()}'
                group by PKCompanyGroup
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = CompanyGroupsEntity()
                    entity.pkCompanyGroup = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    if (entity.pkCompanyGroup == "00000000-0000-0000-0000-000000000000") {
                        entity.Name = "无小组"
                    } else {
                        entity.Name = it.getString(2)
                    }
                    if (entity.pkCompanyGroup != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }


        fun getGroupUser(pkCompanyGroup: String): MutableList<UserModelEntity> {
            val arrayList = mutableListOf<UserModelEntity>()
            // The lowercase pkCompanyGroup still matches the PKCompanyGroup column because SQLite
            // column names are case-insensitive. DeleteStatus=0 keeps only active user rows, and
            // grouping on PKUser returns each user once even when the table has several rows for
            // them.
            val companySql = """
                select PKUser,PKCompany, UserName from UserModel
                where PKCompany='${Session.getPKCompany()}' and pkCompanyGroup='${escapeLiteral(pkCompanyGroup)}' and DeleteStatus=0
                group by PKUser
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = UserModelEntity()
                    entity.pkUser = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.userName = it.getString(2)
                    // Skips the group formed by rows with a null user id.
                    if (entity.pkUser != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getDepartmentUser(pkCompanyDepartment: String): MutableList<UserModelEntity> {
            val arrayList = mutableListOf<UserModelEntity>()
            // Same user query as the group version, but filtered on the user's department id.
            val companySql = """
                select PKUser,PKCompany, UserName from UserModel
                where PKCompany='${Session.getPKCompany()}' and PKCompanyDepartment='${escapeLiteral(pkCompanyDepartment)}' and DeleteStatus=0
                group by PKUser
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = UserModelEntity()
                    entity.pkUser = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.userName = it.getString(2)
                    if (entity.pkUser != null) {
                        arrayList.add(entity)
                    }
                }
            }
            return arrayList
        }

        fun getRegionUser(pkCompanyRegion: String): MutableList<UserModelEntity> {
            val arrayList = mutableListOf<UserModelEntity>()
            // Same user query filtered on region; each row read is appended as is.
            val companySql = """
                select PKUser,PKCompany, UserName from UserModel
                where PKCompany='${Session.getPKCompany()}' and PKCompanyRegion='${escapeLiteral(pkCompanyRegion)}' and DeleteStatus=0
                group by PKUser
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = UserModelEntity()
                    entity.pkUser = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.userName = it.getString(2)
                    arrayList.add(entity)
                }
            }
            return arrayList
        }

        fun getLargeAreaUser(pkCompanyLargeArea: String): MutableList<UserModelEntity> {
            val arrayList = mutableListOf<UserModelEntity>()
            // The UserName condition drops users with that exact name and also drops rows whose
            // UserName is null, because a comparison with null is never true in SQL.
            val companySql = """
                select PKUser,PKCompany, UserName from UserModel
                where PKCompany='${Session.getPKCompany()}' and UserName !='网站委托' and PKCompanyLargeArea='${escapeLiteral(pkCompanyLargeArea)}' and DeleteStatus=0 
                group by PKUser
            """.trimIndent()
            SQLiteManager.rawQuery(companySql).use {
                while (it.moveToNext()) {
                    val entity = UserModelEntity()
                    entity.pkUser = it.getString(0)
                    entity.pkCompany = it.getString(1)
                    entity.userName = it.getString(2)
                    // Each row read is appended as is.
                    arrayList.add(entity)
                }
            }
            return arrayList
        }
    }
}
