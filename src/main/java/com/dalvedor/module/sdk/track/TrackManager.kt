/*
 * Keeps an in-memory trail of screen or view labels, stamps that trail onto each tracked event,
 * stores the events per user in SQLite, and uploads them in batches. addPath, addPathByView and
 * resetTo edit the queue. createEvent takes a path snapshot, serializes it, and inserts the row on
 * a new thread. That thread then counts the current pk_user's rows and calls fetchFromDBThenUpload
 * at 20 or more. initUploadLoop also calls it every five minutes. upload adds the latitude and
 * longitude set by updateLocation and a server-reported IP, then gzips and Base64-encodes the
 * batch before sending it.
 */
package com.dalvedor.module.sdk.track

import android.view.View
import android.widget.TextView

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.TrackEventEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * 埋点采集器：
 * 在需要记录的地方调用 [TrackManager.addPathByView] 记录路径，
 * 本地缓存的事件定时压缩后上传
 */
object TrackManager {

    const val TAG = "TrackManager"

    /**
     * Both stay 0.0 until updateLocation is called, and upload copies them into every batch.
     */
    var latitude = 0.0
    var longitude = 0.0

    val gson: Gson = Gson()
    /**
     * Oldest entry first and newest last; addPath, resetTo and createPath all read from the end.
     */
    private val queue = PathQueue<String>(100)

    //每5分钟上传一次
    fun initUploadLoop() {
        // The first run has delay 0, so it runs at once. Then it repeats every 300000 ms (5
        // minutes). Each call makes its own Timer thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                fetchFromDBThenUpload()
            }
        }, 0, 300000)

    }

    fun updateLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    fun addPath(path: String) {
        // Only a repeat of the newest entry is skipped: "A","A" keeps one "A", but "A","B","A"
        // keeps all three.
        if(queue.size>0&&queue.last==path)return
        queue.add(path)
    }

    fun resetTo(path: String) {
        // Drops the newest entry until path is newest. [首页,A,B,C] with resetTo("A") removes C,
        // then B, and leaves [首页,A]. If path is absent, the queue is emptied.
        for(i in queue.size-1 downTo 0) {
            if(queue[i]==path)return
            queue.removeLastOccurrence(queue[i])
        }
    }

    fun addPathByView(view: View?) {
        // Only TextView instances and subclasses add their displayed text; null or other views add
        // nothing.
        if(view is TextView)addPath(view.text.toString())
    }


    private fun createPath(): String {
        val builder = StringBuilder()
        var startloc=0
        // Looks for the most recent "首页" entry. If there is none, startloc stays 0 and the whole
        // queue is used.
        for(i in queue.size-1 downTo 0) {
            if(queue[i]=="首页") {
                startloc = i
                break
            }
        }
        // Each entry is followed by "/": [X,首页,A] gives "首页/A/", and an empty queue gives "".
        queue.subList(startloc,queue.size).forEach{
            builder.append(it).append("/")
        }
        return builder.toString()
    }

    @JvmOverloads
    fun createEvent(id: Int, eventData: EventData?=null) {
        // The path is captured on the caller's thread, so later queue changes do not alter this
        // event.
        val event = TrackEventEntity(id, "", "", gson.toJson(Event(id, createPath(), eventData)))
        Thread {
            SQLiteManager.insert(event)
            // Runs after the insert, so the new row counts toward the threshold.
            checkNeedUpload()
        }.start()
    }

    private fun checkNeedUpload() {
            SQLiteManager.rawQuery("select count(*) from TrackEvent where pk_user='${Session.getPKUser()}'").use {
                it.moveToFirst()
                // At 20 or more rows an upload batch starts; fewer rows wait for the timer.
                if (it.getInt(0) >= 20) {
                    fetchFromDBThenUpload()
                }
            }
    }

    @Synchronized
    internal fun fetchFromDBThenUpload() {
            val pkUser = Session.getPKUser()
            val toMutableList = SQLiteManager.queryRaw(TrackEventEntity::class.java,
                    "where pk_user='$pkUser' limit 100") as MutableList<TrackEventEntity>
            ArrayList<Event<JsonObject>>().apply {
                toMutableList.forEach {
                    add(gson.fromJson(it.event_data, object : TypeToken<Event<JsonObject>>() {}.type))
                }
            }.apply {
                if (size > 0)upload(TrackLog(this))
            }
    }


    fun addPathThenCreateEvent(view: View?, id: Int, eventData: EventData?) {
        addPathByView(view); createEvent(id, eventData)
    }

    fun addPathThenCreateEvent(text: String, id: Int, eventData: EventData?) {
        addPath(text); createEvent(id, eventData)
    }

    fun upload(trackLog: TrackLog) {
        trackLog.properties.latitude = latitude
        trackLog.properties.longitude = longitude
        trackLog.properties.ip= try {
            // This is a blocking call. An IOException or a null body leaves ip as "".
            ApiManager.getInstance().getApiMenu(Session.SyncServer,Api::class.java).getIP().execute().body()?.data?:""
        } catch (e: IOException) {
            ""
        }
        try {
            (compress(gson.toJson(trackLog))?:return).apply {
                ApiManager.getInstance().getApiMenu(Constants.ANALYTICS_SERVER,Api::class.java).uploadEvent(listOf(TrackBody(this))).execute()
            }
        }catch (e: EOFException){
            // Rows are deleted only when EOFException is thrown. This uses the same pk_user filter
            // and limit of 100 as the fetch. Any other exception keeps the rows for the next
            // cycle.
            SQLiteManager.execSQL("delete from TrackEvent where _id in (select _id from TrackEvent where pk_user='${Session.getPKUser()}' limit 100)")
        }catch (e:Exception){

        }
    }

    /**
     * The result is UTF-8 text, gzipped, then Base64 DEFAULT encoded, which inserts line breaks.
     * Null or empty input returns null.
     */
    fun compress(str: String?): String? {
        if (str.isNullOrEmpty()) {
            return null
        }
        val out = ByteArrayOutputStream()
        try {
            GZIPOutputStream(out).apply {
                write(str.toByteArray(Charset.forName("UTF-8")))
                // close must run before toByteArray, because close writes the gzip trailer.
                close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT)
    }

    /**
     * Reverses compress: Base64 decode, then gunzip in 256-byte reads, then a UTF-8 string. It
     * returns null for null or empty input and on an IOException.
     */
    fun uncompress(bytes: String?): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        val decode = android.util.Base64.decode(bytes, android.util.Base64.DEFAULT)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(256)
        val bufferArrayInputStream = ByteArrayInputStream(decode)
        try {
            val gzipInputStream = GZIPInputStream(bufferArrayInputStream)
            while (true) {
                val t = gzipInputStream.read(buffer)
                // read returns -1 at the end of the stream, which ends the loop.
                if (t < 0)
                    break
                out.write(buffer, 0, t)
            }
            return out.toString("UTF-8")
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }
}
