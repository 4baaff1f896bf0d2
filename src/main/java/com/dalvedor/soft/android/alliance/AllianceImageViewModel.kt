/*
 * Keeps a user, a house and image, VR and video lists as separate observable values.
 */
package com.dalvedor.soft.android.alliance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AllianceImageViewModel : ViewModel() {
    /**
     * Built without initial values, so each reads null until set.
     */
    val user: MutableLiveData<AllianceUser> =  MutableLiveData()
    val house: MutableLiveData<AllianceHouse> = MutableLiveData()
    val images: MutableLiveData<List<Image>> = MutableLiveData()
    val vrs: MutableLiveData<List<Vr>> = MutableLiveData()
    val videos: MutableLiveData<List<Video>> = MutableLiveData()
}
