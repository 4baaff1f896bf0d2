/*
 * Tracks live activities in registration order in a shared CopyOnWriteArrayList, where the last
 * entry counts as the top screen and the one before it as the previous screen. BaseVMActivity
 * registers in onCreate and removes in onDestroy, so entries leave the list only through remove
 * and not through the finish loops.
 */
package com.dalvedor.base.app

import android.app.Activity

import java.util.concurrent.CopyOnWriteArrayList

class ActivityCollector {
    companion object {
        /**
         * Copy-on-write iteration works on a snapshot, so removals during finishAll do not disturb
         * the loop.
         */
        private val activityList: CopyOnWriteArrayList<Activity> = CopyOnWriteArrayList()

        fun getTopActivity(): Activity? {
            return if (activityList.size > 0) activityList[activityList.size - 1] else null
        }

        fun getPreActivity(): Activity? {
            return if (activityList.size > 1) activityList[activityList.size - 2] else null
        }

        fun register(activity: Activity) {
            activityList.add(activity)
        }

        fun remove(activity: Activity) {
            activityList.remove(activity)
        }

        fun removeAll() {
            for (i in activityList.size - 1 downTo 0) {
                activityList[i].finish()
            }
        }

        /**
         * 判断该Activity是否是当前唯一的Activity
         */
        fun isTopActivity(activity: Activity): Boolean {
            return activityList.size == 1 && activityList.contains(activity)
        }

        fun finishAll() {
            for (activity in activityList) {
                try {
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
