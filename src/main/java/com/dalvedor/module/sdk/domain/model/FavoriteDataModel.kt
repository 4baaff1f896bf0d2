/*
 * Holds a favourited demand's key together with its count status.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class FavoriteDataModel(val CountStatus:Int,val PKFavoriteDemand:String):BaseEntity(){
}
