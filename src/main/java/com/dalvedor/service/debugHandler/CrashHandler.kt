/*
 * Acts as the default uncaught-exception handler. On a crash it builds a report of the version,
 * build time and stack trace, and launches DebugExceptionActivity with it from a new thread. It
 * then waits, delegates to the previous handler and exits.
 */
package com.dalvedor.service.debugHandler

import android.app.Application
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.system.exitProcess

class CrashHandler(
    private val buildTime: Long,
    private val application : Application,
) : Thread.UncaughtExceptionHandler {
    /**
     * Read once at construction, so it holds whatever default handler was installed before this
     * instance is registered.
     */
    val oldHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(
        t: Thread, e: Throwable,
    ) {
        thread {
            val buildDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(buildTime)

            val exceptionString = buildString {
                append("版本：${DebugExceptionHandler.getHostVersionName(application)}，打包时间：$buildDate")
                append("\n")
                append("异常数据：${DebugExceptionHandler.exToString(e)}")
            }

            application.startActivity(
                Intent(application, DebugExceptionActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("exceptionSt", exceptionString)
            )
        }

        // Gives the report thread two seconds to start the activity before the previous handler
        // runs and the process is torn down.
        Thread.sleep(2000)

        try {
            if (null != oldHandler) {
                oldHandler.uncaughtException(t, e)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        exitProcess(status = 0)
    }

}
