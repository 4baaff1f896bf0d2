/*
 * Builds the label text shown on each filter tab header from the current filter values. The region
 * label reads district and block names from the local database. The special, type and "more"
 * labels map numeric codes, or check fields against their defaults. Every function keeps no state
 * and returns "不限" or a default heading when nothing is chosen.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

import android.text.TextUtils
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.setting.Session

object FilterTitleHelper {
    fun getRegionTitle(district: String, plate: String) : String{
        if (TextUtils.isEmpty(district)){
            return "不限"
        }

        // The district id is converted to hex and matched together with the session's current city
        // hex; the first matching row supplies the name, and no match yields "不限".
        var districts = SQLiteManager.queryRaw(DistrictsEntity::class.java, String.format("WHERE PKCity=%s AND PKDistrict=%s", Session.getPkCityHex(), UUIDs.convertUUIDStringToHexString(district)))
        if (!districts.isEmpty()){
            var title = districts[0].District
            // A selected block replaces the district name, but if the block lookup finds no row
            // the district name stays as the title.
            if (!TextUtils.isEmpty(plate)){
                // Quotes are doubled so the value stays inside the SQL string literal
                var blocks = SQLiteManager.queryRaw(CompanyBlocksEntity::class.java, String.format("WHERE PKCompanyBlock='%s'", plate.replace("'", "''")))
                if (!blocks.isEmpty()){
                    title = blocks[0].Name
                }
            }
            return title
        }
        return "不限"
    }

    fun getSpecialTitle(modifier: Int, overdueDays: Int) : String{
        if (modifier == -1 && overdueDays == 0){
            return "不限"
        }
        // The overdue flag is checked before modifier, so modifier 1 with overdueDays 1 gives
        // "抢客池", not "私客"; any other pair falls back to "不限".
        return if (overdueDays==1)"抢客池" else if (modifier==0)"公客" else if (modifier==1)"私客" else "不限"
    }

    fun getTypeTitle(customerType: Int): String{
        return when(customerType){
            -1 -> "全部客户"
            0 -> "A类客户"
            1 -> "B类客户"
            2 -> "C类客户"
            else -> "类型"
        }
    }

    /**
     * Returns "多选" as soon as any field leaves its default (demandState -2, visitProgress -1,
     * trackingTimeType 0, empty times, zero prices); only type 0 also counts rentType != -1.
     */
    fun getMoreTitle(params: HouseDemandListQueryMap): String{
        if (params.type == 0) {
            return if (!TextUtils.isEmpty(params.pKUser) || params.demandState != -2 || params.rentType != -1 || params.visitProgress != -1 || params.trackingTimeType != 0 || params.startTrackingTime != "" || params.endTrackingTime != "" || params.minPrice != 0.0 || params.maxPrice != 0.0) {
                 "多选"
            } else "更多"
        } else {
            return if (!TextUtils.isEmpty(params.pKUser) || params.demandState != -2 || params.visitProgress != -1 || params.trackingTimeType != 0 || params.startTrackingTime != "" || params.endTrackingTime != "" || params.minPrice != 0.0 || params.maxPrice != 0.0) {
                "多选"
            } else "更多"
        }
    }
}
