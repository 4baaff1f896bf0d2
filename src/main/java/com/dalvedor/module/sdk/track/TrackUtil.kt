/*
 * Records analytics events in the local TrackEvent table and posts them in batches to the tracking
 * server. Each add variant builds a TrackEventEntity from the current and previous page IDs and a
 * JSON data string, then inserts it on an IO thread. After each insert the row count for the
 * current user is checked, and reaching the threshold uploads the user's rows. checkInterval adds
 * time-based uploads and deletes old rows. In release the batch is serialized, gzipped and
 * Base64-encoded before the POST, while the debug path posts plain text; the AtomicBoolean flag
 * stops concurrent inserts from running the count check together.
 */
package com.dalvedor.module.sdk.track

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import com.dalvedor.base.app.PageIDUtil
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.TrackEventEntity
import com.dalvedor.module.sdk.domain.entity.TrackEventEntityDao
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.IntervalUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileReader
import java.io.IOException
import java.net.Inet6Address
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream
import kotlin.math.pow
import kotlin.math.sqrt

object TrackUtil {

    const val TAG = "APP_TRACK"
    private const val CLEAR_TRACK_KEY = "clear_track"
    private const val TRACK_KEY = "track"

    /**
     * Read once when the object is first initialized, so it chooses the thresholds, intervals and
     * upload path for the rest of the process.
     */
    internal val IS_DEBUG = Session.isDebug
    /**
     * Only the thread that switches this from false to true runs the count check in add(event);
     * other threads still insert their event but skip the check.
     */
    var isCheckingEventCount = AtomicBoolean(false)

    /**
     * Both branches are queued on the IO scheduler. The clear key drives deletion of old rows and
     * the track key drives uploads, each through its own IntervalUtil entry.
     */
    fun checkInterval() {
        doInBackground {
            if (IS_DEBUG) {
                IntervalUtil(CLEAR_TRACK_KEY, 5, "minute").doOnExpired({
                    // 600000 ms is 10 minutes, so debug cleanup drops rows whose event_time is
                    // more than 10 minutes old.
                    val expirationTime = System.currentTimeMillis() - 600000
                    SQLiteManager.execSQL("delete from TrackEvent where event_time < $expirationTime")
                })
                IntervalUtil(TRACK_KEY, 5, "minute").doOnExpired({
                    Log.i(TAG, "满足埋点时间间隔要求，准备上传")
                    if (IS_DEBUG) {
                        uploadTestUnCompressed(getEventList())
                    } else {
                        upload(getEventList())
                    }
                })
            } else {
                IntervalUtil(CLEAR_TRACK_KEY, 1, "day").doOnExpired({
                    // 7 * 24 * 60 * 60 * 1000 = 604800000 ms (7 days), which still fits in Int
                    // before it is subtracted from the Long timestamp.
                    val expirationTime = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
                    SQLiteManager.execSQL("delete from TrackEvent where event_time < $expirationTime")
                })
                IntervalUtil(TRACK_KEY, 30, "minute").doOnExpired({
                    Log.i(TAG, "满足埋点时间间隔要求，准备上传")
                    if (IS_DEBUG) {
                        uploadTestUnCompressed(getEventList())
                    } else {
                        upload(getEventList())
                    }
                })
            }
        }
    }

    /**
     * The callable runs on Schedulers.io(), so callers return at once. A thrown exception is
     * printed by doOnError and does not reach the caller.
     */
    private fun doInBackground(ioJob: () -> Unit) {
        Observable.fromCallable { ioJob() }.subscribeOn(Schedulers.io())
            .doOnError { it.printStackTrace() }.subscribe(RxKtSchedulers.observable)
    }

    // 带上 eventId 埋点
    fun add(
        eventId: Int,
        eventData: String = "",
        params: Map<String, Any?>? = null
    ) {
        doInBackground {
            // A non-empty eventData wins over params. With neither given, the event is stored
            // with empty data.
            val data = when {
                // A non-empty eventData is used as is and params is ignored, so passing both
                // stores only eventData.
                eventData.isNotEmpty() -> {
                    eventData
                }

                params != null -> {
                    BaseSdkApplication.gson.toJson(params)
                }

                else -> {
                    ""
                }
            }

            // Page IDs are read on the background thread when the job runs, not when add was
            // called, so a page change in between is reflected.
            val prePageID = PageIDUtil.prePageID
            val currPageID = PageIDUtil.currPageID

            val event = TrackEventEntity(eventId, prePageID, currPageID, data)
            add(event)
        }
    }

    /**
     * 埋点 eventId - 持续时长(start_time, end_time, duration 毫秒)
     * @param startTime 毫秒时间戳
     * @param endTime 毫秒时间戳
     */
    fun addDuration(eventId: Int, startTime: Long, endTime: Long) {
        // The duration is plain millisecond subtraction, e.g. startTime 1000 and endTime 4500 give
        // 3500; both ends are also stored as formatted strings.
        val jsonMap = HashMap<String, Any?>().apply {
            put("start_time", DateUtils.dateFormat.format(startTime))
            put("end_time", DateUtils.dateFormat.format(endTime))
            put("duration", endTime - startTime)
        }
        add(
            eventId = eventId,
            eventData = "", // 此字符串值不为空时会覆盖 params
            params = jsonMap
        )
    }

    /**
     * Device details are gathered on the caller's thread; only the insert is moved to the
     * background by add(65, ...).
     */
    fun addLogin65(loginType: Int) {
        val dm: DisplayMetrics = BaseSdkApplication.getApp().resources.displayMetrics
        // Pixels divided by dpi give inches per side, e.g. 1080/400 = 2.7 and 2340/400 = 5.85;
        // sqrt(7.29 + 34.2225) ≈ 6.44, which round later turns into "6.4英寸".
        val x: Double = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
        val y: Double = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
        val inchSize = sqrt(x + y)

        val app = BaseSdkApplication.getApp()

        val (networkType, ipAddress) = getConnectionType(app)
        val memInfo = getMemInfo(app)
        val memory: String
        val memory_free: String

        if (memInfo != null) {
            // Bytes divided by 1073741824 and rounded to one decimal, e.g. 4294967296 bytes gives
            // "4.0G". If memory info cannot be read, both fields are empty strings.
            memory = round(memInfo.totalMem / 1073741824f).toString() + "G"
            memory_free = round(memInfo.availMem / 1073741824f).toString() + "G"
        } else {
            memory = ""
            memory_free = ""
        }

        // latitude and longitude start at 0.0 and are overwritten in the stored row by
        // updateLocation.
        val map = mapOf(
            Pair("login_type", loginType),
            Pair("cpu", cpuName() ?: ""),
            Pair("device_token", Session.getMacAddress()),
            Pair("dns", ""),
            Pair("ip", ipAddress),
            Pair("isp", ""),
            Pair("latitude", 0.0),
            Pair("longitude", 0.0),
            Pair("manufacturer", Build.MANUFACTURER),
            Pair("memory", memory),
            Pair("memory_free", memory_free),
            Pair("mobile_model", Build.MODEL),
            Pair("network_type", networkType),
            Pair("other_soft", ""),
            Pair("os", Build.VERSION.RELEASE),
            Pair("screen_size", round(inchSize.toFloat()).toFloat().toString() + "英寸"),
            Pair("version", "7.1.3"),
        )
        add(65, params = map)
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        doInBackground {
            // The query has no pk_user filter, so the first event 65 row of any user is updated.
            // If the row has not yet been inserted, or has already been uploaded and deleted,
            // nothing happens.
            val queryRaw =
                SQLiteManager.queryRaw(TrackEventEntity::class.java, "where event_id=65 limit 1")
            if (queryRaw.isNullOrEmpty()) {
                return@doInBackground
            }
            val location65 = queryRaw[0]
            // Gson parses JSON numbers into this untyped map as Double, so login_type comes back
            // as a Double when the map is re-serialized.
            val typeToken = object : TypeToken<Map<String, Any?>>() {}.type
            val jsonMap = BaseSdkApplication.gson.fromJson(
                location65.event_data, typeToken
            ) as MutableMap<String, Any>
            jsonMap["latitude"] = latitude
            jsonMap["longitude"] = longitude

            location65.event_data = BaseSdkApplication.gson.toJson(jsonMap)
            SQLiteManager.update(location65)
        }
    }

    /**
     * Only the current user's rows are returned, capped at 5000 per batch, even though a count of
     * 1000 already triggers an upload.
     */
    fun getEventList(): List<TrackEventEntity> {
        val pkUser = Session.getPKUser()
        return SQLiteManager.queryRaw(
            TrackEventEntity::class.java,
            "where pk_user='$pkUser' limit 5000"
        )
    }

    /**
     * use closes the cursor after the single COUNT(*) value is read.
     */
    private fun getEventCount(): Int {
        return SQLiteManager.rawQuery(
            "SELECT COUNT(*) FROM TrackEvent WHERE pk_user='${Session.getPKUser()}'"
        ).use {
            it.moveToFirst()
            it.getInt(0)
        }
    }

    private fun save2DB(event: TrackEventEntity) {
        Log.i("APP_TRACK", "save2DB \n$event")
        SQLiteManager.insert(event)
    }

    internal fun add(event: TrackEventEntity) {
        save2DB(event)
        // The flag is reset only after the count and the upload call finish. Concurrent inserts
        // during that time are stored but not counted until a later insert.
        if (isCheckingEventCount.compareAndSet(false, true)) {
            val count = getEventCount()
            Log.i(TAG, "eventList: $count")
            // Upload threshold: 5 rows in debug, 1000 otherwise.
            val size = if (IS_DEBUG) 5 else 1000
            if (count >= size) {
                if (IS_DEBUG) {
                    uploadTestUnCompressed(getEventList())
                } else {
                    upload(getEventList())
                }
            }
            isCheckingEventCount.set(false)
        }
    }

    internal fun upload(eventList: List<TrackEventEntity>) {
        if (eventList.isEmpty()) {
            Log.i(TAG, "无埋点事件，取消上传")
            return
        }
        Log.i(TAG, "upload ${eventList.size} events: $eventList")

        val events = eventList.map {
            val eventId = it.event_id
            val pre_page_id = it.pre_page_id
            val curr_page_id = it.curr_page_id
            val event_data = it.event_data
            val pk_user = it.pk_user
            // event_time is widened to Long for TrackLog2.Event.
            val event_time = it.event_time.toLong()
            TrackLog2.Event(eventId, pre_page_id, curr_page_id, event_data, pk_user, event_time)
        }
        // compress returns null only for an empty string, in which case the second let is skipped
        // and nothing is posted.
        TrackLog2(events).toString().let {
            compress(it)
        }?.let {
            val body = TrackBody(it)
            ApiManager.getInstance().getApiMenu(Constants.TRACK_SERVER, Api::class.java)
                .uploadCompressedEvent(body).doOnError {
                    if (it is EOFException) {
                        SQLiteManager.daoSession.trackEventEntityDao.queryBuilder()
                            .where(TrackEventEntityDao.Properties.Pk_user.eq(Session.getPKUser()))
                            .limit(eventList.size).buildDelete().executeDeleteWithoutDetachingEntities()
                    } else {
                        it.printStackTrace()
                    }
                }
                .subscribe(RxKtSchedulers.observable)
        }
    }

    /**
     * Same mapping as upload but sends the TrackLog2 text without compression. The user's rows are
     * deleted only after the server emits a response.
     */
    internal fun uploadTestUnCompressed(eventList: List<TrackEventEntity>) {
        if (eventList.isEmpty()) {
            Log.i(TAG, "无埋点事件，取消上传")
            return
        }
        Log.i(TAG, "upload ${eventList.size} events: $eventList")

        val events = eventList.map {
            val eventId = it.event_id
            val pre_page_id = it.pre_page_id
            val curr_page_id = it.curr_page_id
            val event_data = it.event_data
            val pk_user = it.pk_user
            val event_time = it.event_time.toLong()
            TrackLog2.Event(eventId, pre_page_id, curr_page_id, event_data, pk_user, event_time)
        }
        TrackLog2(events).toString().let {
            val body = TrackBody(it)
            ApiManager.getInstance().getApiMenu(Constants.TRACK_SERVER, Api::class.java)
                .testUploadUnCompressedEvent(body).doOnNext {
                    SQLiteManager.daoSession.trackEventEntityDao.queryBuilder()
                        .where(TrackEventEntityDao.Properties.Pk_user.eq(Session.getPKUser()))
                        .limit(eventList.size).buildDelete().executeDeleteWithoutDetachingEntities()
                }
                .doOnError {
                    it.printStackTrace()
                }
                .subscribe(RxKtSchedulers.observable)
        }
    }

    /**
     * Gzips the UTF-8 bytes, then Base64-encodes them with DEFAULT flags, which inserts line
     * breaks into long output. gzip.close() must come before out.toByteArray() so the gzip trailer
     * is written.
     */
    private fun compress(str: String?): String? {
        if (str == null || str.isEmpty()) {
            return null
        }
        val out = ByteArrayOutputStream()
        try {
            val gzip = GZIPOutputStream(out)
            val bytes = str.toByteArray(Charset.forName("UTF-8"))
            gzip.write(bytes)
            gzip.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    // 返回 一种网络 和 IP 地址
    private fun getConnectionType(context: Context): Pair<String, String> {
        var networkType = "unknown"
        var ipAddress = ""

        // From API 23 (M) the active network's capabilities are used; on older versions the type
        // is "" and the IP comes only from the stored preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager? ?: return Pair("", "")

            try {
                val activeNetwork = connectivityManager.activeNetwork
                // A null capabilities value throws here and is caught below, leaving "unknown" and
                // an empty IP.
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)!!

                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    ipAddress = intToIp(wm.connectionInfo.ipAddress)
                    networkType = "WiFi"
                } else {
                    try {
                        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                        // Takes the first non-loopback IPv4 address across all interfaces. Any
                        // transport other than WiFi is reported as "4G".
                        outer@ while (networkInterfaces.hasMoreElements()) {
                            val networkInterface = networkInterfaces.nextElement()
                            val inetAddresses = networkInterface.inetAddresses
                            while (inetAddresses.hasMoreElements()) {
                                val inetAddress = inetAddresses.nextElement()
                                if (inetAddress !is Inet6Address && !inetAddress.isLoopbackAddress) {
                                    ipAddress = inetAddress.hostAddress
                                    break@outer
                                }
                            }
                        }

                        networkType = "4G"
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            networkType = ""
        }

        // A non-empty stored pppoeIp overrides any address found above, on every API level.
        val pppoeIp = SharePrefManager.ip
        if (!TextUtils.isEmpty(pppoeIp)) {
            ipAddress = pppoeIp
        }

        return Pair(networkType, ipAddress)
    }

    private fun intToIp(ip: Int): String {
        return (ip.and(0xFF)).toString() + "." +
                (ip.shr(8).and(0xFF)) + "." +
                (ip.shr(16).and(0xFF)) + "." +
                (ip.shr(24).and(0xFF))
    }

    /*获得处理器型号*/
    private fun cpuName(): String? {
        return try {
            val path = "/proc/cpuinfo"
            val fr =
                FileReader(path)
            val localBufferedReader = BufferedReader(fr)
            // 读取第一行
            val str = localBufferedReader.use { it.readLine() }
            val arrayOfString =
                str.split(":\\s+".toRegex(), limit = 2).toTypedArray()
            // A line with no colon makes index 1 throw, which is caught and returns null;
            // addLogin65 then stores "".
            arrayOfString[1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun round(num: Float): String {
        // Locale.US keeps the decimal separator as '.', e.g. 6.44f gives "6.4" on any device
        // locale.
        return DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format(num)
    }

    private fun getMemInfo(context: Context): ActivityManager.MemoryInfo? {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager?
            val memoryInfo = ActivityManager.MemoryInfo()
            // Returns null when the service is missing or any call throws; the caller then stores
            // empty memory fields.
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo)
                memoryInfo
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrofit endpoints on Constants.TRACK_SERVER. Each call takes the serialized events in
     * TrackBody and emits the untyped response.
     */
    interface Api {
        @POST("/log/test/uncompressed")
        fun testUploadUnCompressedEvent(@Body body: TrackBody): Observable<Any>

        @POST("/nrt/test/compressed")
        fun testUploadCompressedEvent(@Body body: TrackBody): Observable<Any>

        @POST("/nrt/compressed")
        fun uploadCompressedEvent(@Body body: TrackBody): Observable<Any>
    }
}
