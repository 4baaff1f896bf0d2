/*
 * Seeds, reads and maps the poster column catalogue and each user's chosen column order in the
 * local SQLite store. initPosterColumnTable writes 21 column rows numbered "1" to "21", each with
 * a width and a line setting. getPosterColumnTable and searchPosterColumnFromHeaderSign read those
 * rows back. getPosterColumnUserTable loads the session user's order strings, creating and storing
 * a default row the first time, and setPosterColumnUserTable saves edits.
 * searchHousePosterHeadName turns such a comma-separated number string into column rows, so the
 * catalogue must be seeded before it runs.
 */
package com.dalvedor.module.biz.house.houseposter.widget

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingUserEntity
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session

class PosterColumnTable {
    companion object{
        /**
         * 初始化表格
         */
        fun initPosterColumnTable() {
            val housePosterSettingEntities =  arrayListOf<HousePosterSettingEntity>()
            // Width, IsTwoLine and IsDefaultSelect are running values: each add below takes
            // whatever they hold at that moment. So entry 3 gets width 15 and IsTwoLine 1, entry 4
            // gets width 15 and IsTwoLine 0, and every entry has IsDefaultSelect false.
            var Width = 15f
            var IsTwoLine = 2
            var IsDefaultSelect = false
            housePosterSettingEntities.add(HousePosterSettingEntity("1","community","Community","小区",Width,IsTwoLine,IsDefaultSelect))
            housePosterSettingEntities.add(HousePosterSettingEntity("2","block","Block","板块", Width,IsTwoLine,IsDefaultSelect))
            IsTwoLine = 1
            housePosterSettingEntities.add(HousePosterSettingEntity("3","unitprice","PricePerSquareMeter","单价",Width,IsTwoLine,IsDefaultSelect))
            IsTwoLine = 0
            housePosterSettingEntities.add(HousePosterSettingEntity("4","rentprice","RentPrice","租金", Width,IsTwoLine,IsDefaultSelect))

            Width = 6f
            IsTwoLine = 2
            housePosterSettingEntities.add(HousePosterSettingEntity("5","room","Room","户型",Width,IsTwoLine,IsDefaultSelect))
            Width = 7f
            housePosterSettingEntities.add(HousePosterSettingEntity("6","housenumber","HouseNumber","编号",Width,IsTwoLine,IsDefaultSelect))
            Width = 6f
            housePosterSettingEntities.add(HousePosterSettingEntity("7","decoration","Decoration","装修",Width,IsTwoLine,IsDefaultSelect))
            Width = 7f
            housePosterSettingEntities.add(HousePosterSettingEntity("8","housetype","PKBuildingType","房源类型",Width,IsTwoLine,IsDefaultSelect))
            Width = 7f
            housePosterSettingEntities.add(HousePosterSettingEntity("9","district","District","区县",Width,IsTwoLine,IsDefaultSelect))
            IsTwoLine = 1
            housePosterSettingEntities.add(HousePosterSettingEntity("10","ownership","Ownership","产权",Width,IsTwoLine,IsDefaultSelect))
            // 直接从自定义字段获取名称
            val trafficstate = CompanySettings.getInstance().houseCustomFields.CustomField1?.Name?:""
            IsTwoLine = 2
            // The label falls back to an empty string when the first custom field or its name is
            // null, and this entry keeps width 7 from above.
            housePosterSettingEntities.add(HousePosterSettingEntity("11","trafficstate","TrafficState",trafficstate,Width,IsTwoLine,IsDefaultSelect))
            housePosterSettingEntities.add(HousePosterSettingEntity("12","description","Description","备注",Width,IsTwoLine,IsDefaultSelect))
            Width = 7f
            IsTwoLine = 0
            housePosterSettingEntities.add(HousePosterSettingEntity("13","minrenttime","MinRentTime","最短租期",Width,IsTwoLine,IsDefaultSelect))
            housePosterSettingEntities.add(HousePosterSettingEntity("14","foregift","Foregift","押金",Width,IsTwoLine,IsDefaultSelect))
            IsTwoLine = 1
            housePosterSettingEntities.add(HousePosterSettingEntity("15","totalprice","PriceTotal","总价",Width,IsTwoLine,IsDefaultSelect))
            housePosterSettingEntities.add(HousePosterSettingEntity("16","builtyear","BuiltYear","年代",Width,IsTwoLine,IsDefaultSelect))
            Width = 9f
            IsTwoLine = 2
            housePosterSettingEntities.add(HousePosterSettingEntity("17","area","AreaTotal","建筑面积",Width,IsTwoLine,IsDefaultSelect))
            Width = 4f
            housePosterSettingEntities.add(HousePosterSettingEntity("18","id","Id","序号",Width,IsTwoLine,IsDefaultSelect))
            Width = 6f
            housePosterSettingEntities.add(HousePosterSettingEntity("19","direction","Direction","朝向",Width,IsTwoLine,IsDefaultSelect))
            Width = 7f
            housePosterSettingEntities.add(HousePosterSettingEntity("20","floor","Floor","楼层",Width,IsTwoLine,IsDefaultSelect))
            Width = 6f
            IsTwoLine = 1
            housePosterSettingEntities.add(HousePosterSettingEntity("21","certificatenumber","CertificateNumber","产证",Width,IsTwoLine,IsDefaultSelect))
            // insertOrReplaceInTx writes all 21 rows in one transaction and replaces rows with
            // matching keys, so calling this again refreshes the catalogue, including the custom
            // field label, instead of failing on duplicates.
            SQLiteManager.daoSession.housePosterSettingEntityDao.insertOrReplaceInTx(housePosterSettingEntities)
        }

        /**
         * 获取全部海报列设置
         */
        fun getPosterColumnTable(): List<HousePosterSettingEntity> {
            // Rows come back in DAO load order; searchHousePosterHeadName indexes this list by
            // position.
            val housePosterSettingEntities = SQLiteManager.daoSession.housePosterSettingEntityDao.loadAll()
            return housePosterSettingEntities
        }

        /**
         * 根据表头标识查询海报列设置
         */
        fun searchPosterColumnFromHeaderSign(HeaderSign: String): HousePosterSettingEntity {
            // 转义单引号，避免拼接 SQL 被注入
            val escapedSign = HeaderSign.replace("'", "''")
            val sql = "select * from housePosterSetting where HEADER_SIGN= '$escapedSign'"
            val cursor = SQLiteManager.rawQuery(sql)
            // When no row matches, an empty entity is returned rather than null; when several
            // match, only the first is read, starting at cursor column 0.
            var housePosterSettingEntity =  HousePosterSettingEntity()
            if (cursor.moveToNext()){
                housePosterSettingEntity = SQLiteManager.daoSession.housePosterSettingEntityDao.readEntity(cursor,0)
            }
            cursor.close()
            return housePosterSettingEntity
        }

        fun getPosterColumnUserTable(): HousePosterSettingUserEntity {
            // 转义单引号，避免拼接 SQL 被注入
            val escapedUser = Session.getPKUser()?.replace("'", "''")
            val sql = "select * from housePosterSettingUser where PKUser= '$escapedUser'"
            val cursor = SQLiteManager.rawQuery(sql)
            var housePosterSettingUserEntity =  HousePosterSettingUserEntity()
            // A user with no saved row gets defaults that are also stored, so the next call finds
            // them. With the numbering from initPosterColumnTable, 18,1,15,17,5,19,7 means id,
            // community, total price, area, room, direction, decoration; the rent order swaps 15
            // (total price) for 4 (rent price).
            if (cursor.count == 0){
                housePosterSettingUserEntity.PKUser = Session.getPKUser()
                housePosterSettingUserEntity.SortValueForDefault = "18,1,15,17,5,19,7"
                housePosterSettingUserEntity.SortValueForRent = "18,1,4,17,5,19,7"
                SQLiteManager.daoSession.housePosterSettingUserEntityDao.insertOrReplace(housePosterSettingUserEntity)
            }else if (cursor.moveToNext()){
                housePosterSettingUserEntity = SQLiteManager.daoSession.housePosterSettingUserEntityDao.readEntity(cursor,0)
            }
            cursor.close()
            return housePosterSettingUserEntity
        }

        fun setPosterColumnUserTable(entity: HousePosterSettingUserEntity) {
            // Writes the entity, overwriting a stored row with the same key.
            SQLiteManager.daoSession.housePosterSettingUserEntityDao.insertOrReplace(entity)
        }

        fun searchHousePosterHeadName(sortValue: String): List<HousePosterSettingEntity> {
            val housePosterSettingEntities = PosterColumnTable.getPosterColumnTable()
            val split = sortValue.split(",")
            val arrayListOf = arrayListOf<HousePosterSettingEntity>()
            // Each token n picks position n-1 of the loaded list, so "18,1" yields the 18th row,
            // then the 1st. A duplicate repeats a row, a non-numeric or empty token throws
            // NumberFormatException, and a number outside 1..size throws
            // IndexOutOfBoundsException.
            split.forEach {
                arrayListOf.add(housePosterSettingEntities[it.toInt() - 1])
            }
            return arrayListOf
        }
    }
}
