/*
 * Pairs a list of house entities with a next date-time string.
 */
package com.dalvedor.soft.android.DataModel.Entity

import com.dalvedor.module.sdk.domain.model.IndiHouseEntity

class IndiHouseListModel {
    var nextDateTime: String = ""
    var listModel: ArrayList<IndiHouseEntity> = ArrayList()
}
