/*
 * Installs CrashHandler for debug builds only. It also provides helpers that render a throwable's
 * stack trace as text and read the host package's version name.
 */
package com.dalvedor.service.debugHandler

import android.app.Application
import android.content.pm.PackageManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

object DebugExceptionHandler {

    fun init(application: Application, isDebug: Boolean, buildTime: Long) {
        if (!isDebug) return
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(buildTime, application))
    }

    fun exToString(ex: Throwable): String {
        val out = ByteArrayOutputStream()
        val ps = PrintStream(out)
        ex.printStackTrace(ps)
        return out.toString().also {
            ps.close()
        }
    }

    fun getHostVersionName(app: Application): String {
        return try {
            // A missing package or a null versionName both give an empty string.
            app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
