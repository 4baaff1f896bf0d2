/*
 * Holds observable LiveData for the current AllianceUser and a PriceModel, both null until they
 * are set.
 */
package com.dalvedor.soft.android.alliance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 *功能说明：我的联盟视图模型
 */
class AllianceViewModel : ViewModel() {
    val user = MutableLiveData<AllianceUser?>()
    var priceModel = MutableLiveData<PriceModel?>()
}
