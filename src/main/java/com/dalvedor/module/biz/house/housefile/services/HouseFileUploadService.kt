/*
 * Runs file uploads for one house as a started Android service, passing each request to a shared
 * presenter. Callers use startService or stopService, which pack the house key, deal key, house
 * type and action code into an intent. onStartCommand reads those same extra keys back and picks a
 * branch by the action code. Image and video uploads run in coroutines off the calling thread. The
 * stop action asks the presenter to stop and ends the service once the presenter reports
 * completion.
 */
package com.dalvedor.module.biz.house.housefile.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.dalvedor.module.biz.house.housefile.presenter.HouseFilePresenter
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HouseFileUploadService : Service() {

    /**
     * Created on first use and then reused by every later command sent to this service instance.
     */
    private val houseFilePresenter by lazy { HouseFilePresenter(this) }

    /**
     * The returned Binder has no methods, so binding gives clients nothing; work starts only
     * through started intents.
     */
    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val pkHouse = intent?.getStringExtra("pkHouse")
        val pkDeal = intent?.getStringExtra("pkDeal")
        val isHouseDetail = intent?.getBooleanExtra("isHouseDetail", false)
        val houseType = intent?.getIntExtra("houseType", HouseType.Second.value)
        // Defaults to 0, which matches no branch, so an intent with no action does nothing.
        val action = intent?.getIntExtra("action", 0)
        var images: List<HouseImagesEntity>? = null
        // stopService never adds images; startService always adds the key, but its value may be
        // null, which leads to the fallback below.
        if (intent!!.hasExtra("images")) {
            images = intent.getParcelableArrayListExtra<HouseImagesEntity>("images")
        }
        when (action) {
            // GlobalScope ties the upload to no lifecycle, so stopSelf does not cancel it.
            ACTION_UPLOAD_IMAGE ->
                GlobalScope.launch {
                    // No images passed in: fall back to the ones stored for this house
                    if (images == null) {
                        images = houseFilePresenter.getImages(pkHouse ?: "")
                    }
                    houseFilePresenter.upLoadImages(baseContext, images!!.toMutableList(), houseType, pkHouse ?: "", pkDeal, isHouseDetail)
                }
            // Re-reads the pending videos on every command instead of taking a list from the
            // intent.
            ACTION_UPLOAD_VIDEO -> GlobalScope.launch {
                val videosWithoutUp = houseFilePresenter.getVideosWithoutUp(pkHouse ?: "")
                houseFilePresenter.upLoadVideos(videosWithoutUp.toMutableList(), houseType, pkDeal, pkHouse ?: "",
                    Session.getPKCompany(), isHouseDetail)
            }
            // Runs directly on the thread that calls onStartCommand, without a coroutine; the
            // service stops only when the listener fires.
            ACTION_UPLOAD_STOP ->
                houseFilePresenter.setNowUp(houseType, pkDeal, pkHouse ?: "", Session.getPKCompany(),
                    object : HouseFilePresenter.OnUpLoadFinishListener {
                        override fun onUpLoadFinish() {
                            stopSelf()
                        }
                    })
        }
        // After the process is killed, the service is not recreated unless intents are still
        // pending.
        return Service.START_NOT_STICKY
    }

    companion object {
        const val ACTION_UPLOAD_IMAGE = 21
        const val ACTION_UPLOAD_VIDEO = 23
        const val ACTION_UPLOAD_STOP = 30

        /**
         * The extra keys written here must match the keys that onStartCommand reads.
         */
        fun startService(context: Context, isHouseDetail: Boolean, pkDeal: String, houseType: Int, pkHouse: String, action: Int, images: ArrayList<HouseImagesEntity>? = null) {
            val intent = Intent(context, HouseFileUploadService::class.java)
            intent.putExtra("pkHouse", pkHouse)
            intent.putExtra("action", action)
            intent.putExtra("pkDeal", pkDeal)
            intent.putExtra("isHouseDetail", isHouseDetail)
            intent.putExtra("houseType", houseType)
            intent.putParcelableArrayListExtra("images", images)
            context.startService(intent)
        }

        /**
         * isHouseDetail is not added, so onStartCommand reads it as false for stop requests.
         */
        fun stopService(context: Context, pkDeal: String, pkHouse: String, houseType: Int) {
            val intent = Intent(context, HouseFileUploadService::class.java)
            intent.putExtra("action", ACTION_UPLOAD_STOP)
            intent.putExtra("pkDeal", pkDeal)
            intent.putExtra("pkHouse", pkHouse)
            intent.putExtra("houseType", houseType)
            context.startService(intent)
        }
    }
}
