/*
 * Mutable holder of an image path, a pkHouseImagesVR string and a tag.
 */
package com.dalvedor.soft.android.alliance

class Vr {
    var indexImgPath:String = ""
    var pkHouseImagesVR:String = ""
    var tag:String = ""
}
