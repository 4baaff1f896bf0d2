/*
 * Runs a foreground service that shows one persistent, low-importance notification so the process
 * keeps running in the background. Callers start and stop it through the companion helpers. On API
 * 26 and later the start goes through startForegroundService, which obliges the service to call
 * startForeground soon after; onCreate does this at once. The service cannot be bound, and it asks
 * the system to restart it after it is killed.
 */
package com.dalvedor.module.sdk.alive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.dalvedor.module.sdk.R

class AliveService : Service() {
    companion object {
        fun startService(context: Context) {
            val intent = Intent(context, AliveService::class.java)
            // From API 26 a background start must use startForegroundService; the system then
            // expects startForeground within a short time, which onCreate provides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, AliveService::class.java))
        }
    }

    /**
     * The same id names the channel created in getNotification and is passed to the builder; on
     * API 26 and later these must match for the notification to show.
     */
    private val channelId: String = "dalvedor:alive"
    private val channelName: String = "后台进入通知(alive)"
    override fun onCreate() {
        super.onCreate()
        // startForeground needs a non-zero notification id; this service uses 1.
        startForeground(1, getNotification())
    }

    private fun getNotification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so repeated onCreate calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.icon_laucher)
            .setContentText("已进入后台运行")
            .setWhen(System.currentTimeMillis())
            .build()
            .also {
                // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all
                // action.
                it.flags = Notification.FLAG_NO_CLEAR
            }
        return notification
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification when the service leaves foreground state.
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The service is only started, never bound, so no binder is returned.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after the process is killed; the
        // restart delivers a null intent.
        return START_STICKY
    }
}
