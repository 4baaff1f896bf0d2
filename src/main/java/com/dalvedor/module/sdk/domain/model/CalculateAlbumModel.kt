/*
 * Parcelable record of one user key, a list of user keys, and an object id and type.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalculateAlbumModel(
    var pkUser : String,
    var pkUsers : ArrayList<String>,
    var objectID : Int = 0,
    var objectType : Int = 0
) : Parcelable
