/*
 * Plain holder for an image's tag, path and group type, with empty or zero defaults.
 */
package com.dalvedor.soft.android.alliance

class Image {
    var tag: String = ""
    var imgPath: String = ""
    var groupType: Int = 0
}
