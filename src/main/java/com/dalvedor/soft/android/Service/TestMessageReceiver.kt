/*
 * Handles test push broadcasts in two steps. A push broadcast posts a notification whose tap sends
 * the same payload back to this receiver under the click action, and that click broadcast hands
 * the payload to PushRouter.
 */
package com.dalvedor.soft.android.Service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.dalvedor.dynamic.R
import com.dalvedor.soft.android.PushRouter

class TestMessageReceiver : BroadcastReceiver() {

    private val key = "Dalvedor:TestMessageReceiver"
    private val actionIntent = "com.dalvedor.PUSH_TEST"
    private val clickAction = "com.dalvedor.PUSH_TEST.click"
    private val notificationStringId = "push_channel"

    override fun onReceive(context: Context, intent: Intent) {
        var ctx = context.applicationContext
        val action = intent.action

        val extra = if (action == clickAction) {
            // A click broadcast without the payload extra is ignored.
            intent.getStringExtra(key) ?: return
        } else {
            val extra = intent.getStringExtra(key) ?: ""
            // Explicit component so the tap reaches this receiver class in the given package.
            val it = Intent(clickAction)
            it.putExtra(key, extra)
            it.component = ComponentName("com.dalvedor.soft.android.Presentation", "com.dalvedor.soft.android.Service.TestMessageReceiver")
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every
            // notification and replaces its extras with the newest payload.
            val pintent = PendingIntent.getBroadcast(ctx, 0, it, PendingIntent.FLAG_UPDATE_CURRENT)
            val builder = NotificationCompat.Builder(ctx, notificationStringId)
                .setSmallIcon(R.drawable.icon_laucher)
                .setContentTitle("Dalvedor")
                .setContentText("新的推送")
                .setAutoCancel(true)
                .setContentIntent(pintent)
            val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = builder.build()
            // The millisecond clock truncated to Int gives notifications posted in different
            // milliseconds distinct ids, so new pushes add notifications instead of replacing one.
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
            return
        }

        PushRouter.init(extra, "",ctx)
    }
}
