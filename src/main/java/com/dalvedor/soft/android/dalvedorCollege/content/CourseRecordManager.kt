/*
 * Reports course viewing to the college server: a load event is posted when viewing starts and the
 * returned record id is kept per id, then updateEvent posts watched seconds against that record,
 * and shareEvent posts a share. Requests subscribe on the io scheduler and return nothing to
 * callers.
 */
package com.dalvedor.soft.android.dalvedorCollege.content

import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseLoadBody
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseShareBody
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseUnloadBody

import io.reactivex.schedulers.Schedulers

object CourseRecordManager {
    const val ALBUM = 0
    const val COURSE = 1

    /**
     * Maps an album or course id to the server's courseEventRecordID. Keys are the id alone, so an
     * album and a course with the same id share one entry; access is synchronized because the io
     * thread writes it.
     */
    val map = HashMap<Int, Int>()

    private fun checkContainsLoadEvent(type: Int, id: Int, totalTime: Int, isTrialWatch: Int) {
        // The type is passed as both object type and event type.
        val body = CourseLoadBody(id, type, type, totalTime, isTrialWatch)
        RxHttp.getInstance().collegeServer.loadEvent(body).doOnNext {
            synchronized(map) { map[id] = it.data.courseEventRecordID }
        }.subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getObservable())
    }

    fun checkContainsLoadEvent(type: Int, id: String, totalTime: Int, isTrialWatch: Boolean) {
        try {
            // A non-numeric id throws during parsing, is printed, and no request is sent.
            checkContainsLoadEvent(type, id.toInt(), totalTime, if (isTrialWatch) 1 else 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateEvent(type: Int, id: Int, durationSecond: Int) {
        if (durationSecond < 0) {
            return
        }
        // No entry means no prior load reply for this id, so nothing is sent.
        val recordID = synchronized(map) { map[id] }
        if (recordID != null) {
            val body = CourseUnloadBody(recordID, type, 1, durationSecond)
            RxHttp.getInstance().collegeServer.unloadEvent(body).subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getObservable())
        }
    }

    fun shareEvent(courseId: Int) {
        val body = CourseShareBody(courseId)
        RxHttp.getInstance().collegeServer.shareEvent(body).subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getObservable())
    }
}
