/*
 * Holds the module-name keys, a fallback Module, and queryFunctionItems, which loads the current
 * user's function rows from SQLite. The query selects rows with DisplayStatus 1 or 0 by the flag
 * and orders them by SortValue. It then removes rows whose ModuleName is missing from
 * getModuleDefault or disabled for the current Session.isDalvedor mode.
 * FunctionManagerAdapter.refreshData calls it with true.
 */
@file:JvmName("FunctionManagerAdapterKt")

package com.dalvedor.module.biz.mine.functionmanage

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity
import com.dalvedor.module.sdk.setting.Session

/**
 * Each value must equal a stored ModuleName, since getModuleDefault keys its map by these strings.
 * A stored name with no matching key is dropped by queryFunctionItems. Note that ModuleCollege is
 * "University".
 */
const val ModuleFavorite = "Favorite"
const val ModuleFootprints = "Footprints"
const val ModuleVideo = "Video"
const val ModuleVR = "VR"
const val ModuleVitualPhone = "VitualPhone"
const val ModuleAppointmentVisit = "AppointmentVisit"
const val ModuleCurrency = "Currency"
const val ModuleCollege = "University"
const val ModuleFeedback = "Feedback"
const val ModuleCustom = "CustomerService"

const val ModuleVrTask = "VRTask"

const val ModuleSmartLock = "SmartLock"

const val ModuleHouseCorrection = "HouseCorrection"


/**
 * One shared instance with both flags false. Its var fields are mutable, so a change made through
 * any caller shows in every later fallback.
 */
private val defaultModule = FunctionManagerAdapter.Module(
    "",
    R.drawable.icon_mine_feedback,
    R.drawable.icon_mine_feedback_gm,
    R.drawable.icon_manage_feedback,
    false,
    false
)

fun getDefaultModule(): FunctionManagerAdapter.Module {
    return defaultModule
}


/**
 * true selects rows with DisplayStatus 1, and false selects rows with DisplayStatus 0. With no
 * stored rows the result is an empty list.
 */
fun queryFunctionItems(onlyDisplay: Boolean): MutableList<MobileSettingsUserEntity> {
    // The clause starts with WHERE and restricts rows to the session's PKUser value.
    val sb = StringBuilder("WHERE PKUser='${Session.getPKUser()}'")
    when (onlyDisplay) {
        true -> {
            sb.append(" AND DisplayStatus=1 ")
        }
        else -> {
            sb.append(" AND DisplayStatus=0 ")
        }
    }

    // No leading space is needed because the DisplayStatus condition ends with one, giving for
    // example "... AND DisplayStatus=1 ORDER BY SortValue ASC".
    sb.append("ORDER BY SortValue ASC")

    val functions = SQLiteManager.queryRaw(MobileSettingsUserEntity::class.java, sb.toString())
    // Copied into a mutable list so the iterator below can remove entries while keeping the
    // SortValue order.
    val sdkItems = mutableListOf<MobileSettingsUserEntity>()
    functions.forEach {
        sdkItems.add(it)
    }
    val iterator = sdkItems.iterator()
    // Built once for the whole loop rather than per row.
    val moduleDefault = FunctionManagerAdapter.getModuleDefault()

    while (iterator.hasNext()) {
        val item = iterator.next()
        // Unknown names are removed first, so the !! lookups below always find an entry.
        if (!moduleDefault.containsKey(item.ModuleName)) {
            iterator.remove()
            continue
        }
        // Dalvedor app checks isEnable, other apps check isEnableInTitle
        when (Session.isDalvedor) {
            true -> {
                if (!moduleDefault[item.ModuleName]!!.isEnable) {
                    iterator.remove()
                }
            }
            else -> {
                if (!moduleDefault[item.ModuleName]!!.isEnableInTitle) {
                    iterator.remove()
                }
            }
        }
    }

    return sdkItems
}
