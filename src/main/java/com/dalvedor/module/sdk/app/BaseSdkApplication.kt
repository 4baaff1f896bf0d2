/*
 * Stores the application instance in a companion field during onCreate, so code without a Context
 * can reach it through app or getApp. The companion also holds a shared Gson and mutable global
 * values.
 */
package com.dalvedor.module.sdk.app

import android.app.Application

import com.dalvedor.base.app.BaseApplication
import com.google.gson.Gson

abstract class BaseSdkApplication : BaseApplication() {
    companion object {
        var pkTrack: String = ""
        @get:JvmName("app")
        lateinit var app: Application

        @JvmStatic
        fun getApp() = app
        val gson =
            Gson()

        var startTime = 0L
    }
    override fun onCreate() {
        super.onCreate()
        // app is lateinit, so reading it before this line runs throws
        // UninitializedPropertyAccessException.
        app = this
    }
}
