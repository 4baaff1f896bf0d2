/*
 * Holds lists of Image, Vr and Video entries; each defaults to an empty list rather than null, so
 * callers can iterate without checks.
 */
package com.dalvedor.soft.android.alliance

/**
 * 图片信息列表
 */
class ImageDetailResponse {
    var images: List<Image> = listOf()
    var vrs: List<Vr> = listOf()
    var videos: List<Video> = listOf()
}
