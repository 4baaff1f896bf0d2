package com.dalvedor.soft.android.webview

/**
 * Share payload sent from the page; the inline comments list the type and platform codes.
 */
data class JsBridgeShareModel(
    val shareType: Int,//分享内容的类型：1：文字2：图片3：网页
    val title: String,
    val content: String,
    val imgUrl: String,
    val platform: Int   //分享平台: 0:全部
//                      1:微信好友 2:朋友圈
//                      3:新浪 4:qq  5:qq空间 6:手机qq
//                      25:钉钉 26:脸书
)
