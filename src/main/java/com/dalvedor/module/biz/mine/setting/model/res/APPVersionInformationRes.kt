/*
 * Version response; AboutViewModel reads only url, ignoring pic and title.
 */
package com.dalvedor.module.biz.mine.setting.model.res

data class APPVersionInformationRes(val pic: String, val title: String, val url: String)
