/*
 * Wraps one notification that puts the given service in the foreground and later removes it. On
 * API 26 and above, init stores the arguments, registers a silent channel and prepares a builder.
 * showNotification then posts the notification and calls startForeground with the same id, and
 * closeNotification cancels it and leaves the foreground. Below API 26, init sets nothing and both
 * methods return at once.
 */
package com.dalvedor.module.sdk.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.Constants

class ForegroundNotificationCompat(
    service: Service,
        stringId: String,
        notificationChannel: String,
        notificationContent: String,
        pendingIntent: PendingIntent?
) {

    /**
     * Passes a null PendingIntent, so no content intent is set on the notification.
     */
    constructor(
            service: Service, stringId: String,
            notificationChannel: String,
            notificationContent: String) : this(service, stringId, notificationChannel, notificationContent, null)

    //Data
    private var notificationStringId = "dalvedor:channel"
    private var notificationChannel = "同步房源通知"
    private var notificationContent = "后台运行中..."
    /**
     * One id is shared by notify, startForeground and cancel, so all three act on the same
     * notification.
     */
    private var notificationId: Int = 0

    //Service
    private lateinit var service: Service
    /**
     * Nullable because it is assigned only on API 26 and above. closeNotification fetches it again
     * if it is missing.
     */
    private var notificationManager: NotificationManager? = null
    private lateinit var notificationBuilder: NotificationCompat.Builder

    init {
        if (Build.VERSION.SDK_INT >= 26) {
            this.service = service
            notificationStringId = stringId
            this.notificationChannel = notificationChannel
            this.notificationContent = notificationContent
            // Keeps the low 32 bits of the epoch millis, so the id can be negative or differ
            // between instances.
            notificationId = System.currentTimeMillis().toInt()

            notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

            // The channel is registered here, after notificationManager is set; otherwise the safe
            // call would skip registration and the builder would point at an unregistered channel
            // id.
            notificationBuilder = NotificationCompat.Builder(
                service.applicationContext,
                createNotificationChannel()
            )
            // The title comes from the module config and the text from the constructor argument.
            notificationBuilder.setContentTitle(Constants.moduleConfig.appName)
                .setSmallIcon(R.drawable.icon_laucher)
                .setContentText(this.notificationContent)
                .setAutoCancel(true).setOngoing(false)
                .setWhen(System.currentTimeMillis())
                .apply {
                    // Tapping the notification does nothing unless a PendingIntent was supplied.
                    if (null != pendingIntent)
                        setContentIntent(pendingIntent)
                }

        }
    }

    /**
     * Returns the channel id in all cases; on API 26 and above it also creates the channel with
     * the stored id and name.
     */
    fun createNotificationChannel(): String {
        if (Build.VERSION.SDK_INT >= 26) {
            // IMPORTANCE_NONE together with no sound, lights or vibration keeps the channel
            // silent.
            val notificationChannel = NotificationChannel(
                notificationStringId,
                this.notificationChannel, NotificationManager.IMPORTANCE_NONE
            )
            // lightColor is set even though lights are disabled two lines below.
            notificationChannel.lightColor = service.getColor(R.color.theme_color)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        return notificationStringId
    }

    /**
     * Needs init to have run on API 26 and above, because notificationBuilder and service are
     * lateinit.
     */
    fun showNotification() {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        //获取Notification实例
        val notification: Notification = notificationBuilder.build()
        //推送通知
        notificationManager!!.notify(notificationId, notification)

        //默认需要 加startForeground  显示通知图标
        service.startForeground(notificationId, notification)
    }


    /**
     * Can be called after showNotification; stopForeground(true) also removes the foreground
     * notification.
     */
    fun closeNotification() {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        if (null == notificationManager) {
            notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        }
        //删除通知
        notificationManager?.cancel(notificationId)

        //退出前台服务
        service.stopForeground(true)
    }
}
