/*
 * Holds build flags and the base addresses of the app's servers. Most address fields start empty
 * and are filled by initEnv, so initEnv must run after envSwitch is set and before any of them is
 * read. The sync and client addresses are written into Session rather than kept here. The flavor
 * and Douyin/Kwai checks read BuildConfig, so they are fixed for a build.
 */
package com.dalvedor.module.sdk.app

import com.dalvedor.module.sdk.BuildConfig
import com.dalvedor.module.sdk.setting.Session

object Constants {
    /**
     * true: the live servers, false: the test servers. initEnv reads it.
     */
    var envSwitch = true

    /**
     * Test builds may log in to the test servers.
     */
    @JvmStatic
    val isTestApk = BuildConfig.DEBUG

    lateinit var moduleConfig: ModuleConfig

    const val APP_ID = BuildConfig.APP_ID
    const val WX_APP_ID = BuildConfig.WX_APP_ID
    const val DOUYIN_CLIENT_KEY = BuildConfig.DOUYIN_CLIENT_KEY
    const val KWAI_APP_ID = BuildConfig.KWAI_APP_ID
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

    /**
     * Captured from Session when this object is first used. This lets initEnv put the live value
     * back after a test address has overwritten Session.
     */
    private val SYNC_SERVER = Session.SyncServer
    private val CLIENT_SERVER = Session.ClientServer

    @JvmField var FILE_SERVER = ""
    @JvmField var VIDEO_API_SEVER = ""
    @JvmField var CMS_SERVER = ""
    @JvmField var WEB_API_SERVER = ""
    @JvmField var VSHOW_SERVER = ""
    @JvmField var CURRENCY_SERVER = ""
    @JvmField var TOOLS_SERVER = ""
    @JvmField var STA_SERVICE_SERVER = ""
    @JvmField var STA_SERVER = ""
    @JvmField var STA_API = ""
    @JvmField var OPEN_API_SERVER = ""
    @JvmField var ACTIVITY_SERVER = ""
    @JvmField var IM_SERVER = ""
    @JvmField var CHAT_HISTORY_SERVER = ""
    @JvmField var WZ_SERVER = ""
    @JvmField var WEIZHAN_SERVER = ""
    @JvmField var SCM_API_SERVER = ""
    @JvmField var LIVE_SERVER = ""
    @JvmField var ABOUT_VERSION = ""
    @JvmField var TRACK_SERVER = "https://event.tracker.example"
    @JvmField var ANALYTICS_SERVER = "https://event.analytics.example"
    @JvmField var UPGRADE_SERVER = "https://upgrade.appvendor.example"
    @JvmField var WEB_SERVER = "http://www.appvendor.example"

    /**
     * Follows the runtime switch, not the build type; isTestApk reports the build type.
     */
    @JvmStatic
    fun isTestEnv() = !envSwitch

    @JvmStatic
    fun isShareSameWithDalvedor() = BuildConfig.FLAVOR == "dalvedor"

    @JvmStatic
    fun isBeijingRunfeng() = BuildConfig.FLAVOR == "beijingrunfeng"

    /**
     * Douyin is offered only in builds whose client key is not empty, and the Kwai check below
     * works the same way.
     */
    @JvmStatic
    fun isSupportDouyin() = BuildConfig.DOUYIN_CLIENT_KEY.isNotEmpty()

    @JvmStatic
    fun isSupportKwai() = BuildConfig.KWAI_APP_ID.isNotEmpty()

    /**
     * Sets every server address for the environment that envSwitch picks. The system property
     * dalvedor.server (live) or dalvedor.test.server (test), e.g. "http://localhost:8080", puts
     * all servers on that one address; without it each server has its own host.
     */
    @JvmStatic
    fun initEnv() {
        // Trailing slashes are trimmed so the slash appended below is not doubled. A property
        // value ending in one slash yields a FILE_SERVER ending in exactly one.
        val root = System.getProperty(if (envSwitch) "dalvedor.server" else "dalvedor.test.server")?.trimEnd('/')
        val prefix = if (envSwitch) "" else "test-"
        // With a root set, every name maps to that same root. Otherwise the name, after the test-
        // prefix in the test environment, forms the first label of a fixed host.
        fun host(name: String) = root ?: "https://$prefix$name.service.example"
        // In the live environment the address captured at start-up is restored rather than built
        // from a name.
        Session.SyncServer = root ?: if (envSwitch) SYNC_SERVER else host("apimo")
        Session.ClientServer = root ?: if (envSwitch) CLIENT_SERVER else host("clientapi")
        FILE_SERVER = host("file") + "/"
        VIDEO_API_SEVER = host("video") + "/"
        // CMS_SERVER, CURRENCY_SERVER, IM_SERVER and CHAT_HISTORY_SERVER carry no trailing slash,
        // unlike the others.
        CMS_SERVER = host("cms")
        WEB_API_SERVER = host("webapi") + "/"
        VSHOW_SERVER = host("vshow") + "/"
        CURRENCY_SERVER = host("currency")
        TOOLS_SERVER = host("tools") + "/"
        STA_SERVICE_SERVER = host("staservice") + "/"
        STA_SERVER = host("sta") + "/"
        STA_API = host("staapi") + "/"
        OPEN_API_SERVER = host("openapi") + "/"
        ACTIVITY_SERVER = host("activity") + "/"
        IM_SERVER = host("im")
        CHAT_HISTORY_SERVER = host("chat")
        WZ_SERVER = host("wz") + "/"
        WEIZHAN_SERVER = host("weizhan") + "/"
        SCM_API_SERVER = host("scmapi") + "/"
        LIVE_SERVER = host("live") + "/"
        ABOUT_VERSION = host("about") + "/"
        // With no root set, these four ignore envSwitch and get the same fixed host in both
        // environments.
        TRACK_SERVER = root ?: "https://event.tracker.example"
        ANALYTICS_SERVER = root ?: "https://event.analytics.example"
        UPGRADE_SERVER = root ?: "https://upgrade.appvendor.example"
        WEB_SERVER = root ?: "http://www.appvendor.example"
    }
}
