/*
 * Holds a favourited house's key together with its count status.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class FavoriteHouseStatusBean(val CountStatus:Int,val PKFavoriteHouse:String):BaseEntity(){
}
