/*
 * Stores the created Application in a static field, and reading app before onCreate throws.
 */
package com.dalvedor.base.app

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: Application
    }
}
