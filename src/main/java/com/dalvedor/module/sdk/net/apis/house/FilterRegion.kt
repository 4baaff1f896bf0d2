/*
 * Serializable container for a mutable list of District entries, starting empty.
 */
package com.dalvedor.module.sdk.net.apis.house

import java.io.Serializable
import java.util.ArrayList

class FilterRegion : Serializable {
    var districts: ArrayList<District> = arrayListOf()
}
