/*
 * Mutable holder of a video path, an image path and a tag.
 */
package com.dalvedor.soft.android.alliance

class Video {
    var videoPath:String =""
    var indexImgPath:String = ""
    var tag:String = ""
}
