/*
 * Sorts web URLs into a default or live-detail type and opens CollegeMainActivity for a live item.
 * getUrlType only checks for a substring. Each jumpDalvedorDetail overload builds an Intent with
 * "dalvedorLiveId" and "sourceID" extras. One overload takes the id from the URL's query and uses
 * the caller's source. The other takes a ready id, uses source 2 and adds the new-task flag.
 * Neither overload throws: failures show a warning toast instead.
 */
package com.dalvedor.soft.android.webview

import android.content.Context
import android.content.Intent
import com.dalvedor.module.sdk.extensions.urlParse
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.dalvedorCollege.view.home.activity.CollegeMainActivity

/**
 * Description: <X5WebHelper> 处理X5跳转等逻辑
 */
object X5WebHelper {

    enum class UrlType {
        DEFAULT, // 跟平时的Web一样，跳转X5
        LIVE_DETAIL // 直播详情页
    }

    fun getUrlType(url: String): UrlType {
        // The fragment may appear anywhere in the string, including inside a query value.
        val urlType = if (url.contains("trainingh5/#/live")) {
            UrlType.LIVE_DETAIL
        } else UrlType.DEFAULT

        return urlType
    }

    fun jumpDalvedorDetail(context: Context?, url: String, sourceID: Int) {
        if (context == null) {
            ToastUtils.showWarnMsg(context, "跳转直播详情失败，Context为null")
            return
        }
        val intent = Intent(context, CollegeMainActivity::class.java)
        val map = url.urlParse()
        try {
            // A null parse result throws here and falls into the catch below, which shows the same
            // parse-failure toast.
            val liveId = map!!["dalvedorLiveID"]
            if (liveId == null || liveId.isEmpty()) {
                ToastUtils.showWarnMsg(context, "直播id解析失败")
            } else {
                // A non-numeric id such as "12a" makes toInt throw, which is caught below.
                intent.putExtra("dalvedorLiveId", liveId.toInt())
                intent.putExtra("sourceID", sourceID) // 来源
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showWarnMsg(context, "直播id解析失败")
        }
    }

    fun jumpDalvedorDetail(context: Context?, dalvedorLiveId: Int) {
        if (context == null) {
            ToastUtils.showWarnMsg(context, "跳转直播详情失败，Context为null")
            return
        }
        val intent = Intent(context, CollegeMainActivity::class.java)
        try {
            intent.putExtra("dalvedorLiveId", dalvedorLiveId)
            intent.putExtra("sourceID", 2) // 来源
            // The assignment replaces any earlier flags, so the Intent carries only
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showWarnMsg(context, "直播id解析失败")
        }
    }
}
