/*
 * Builds the attendance rules screen for the logged-in user from the locally stored rules entity.
 * initView either shows an empty placeholder or fills the card: work days, name, avatar, group
 * name, sign times and a list of location and WiFi sign points. setOutSignText and
 * setOtherSignText then show or hide the extra-rule sections from the entity's 0/1 flags.
 * getSignTime and getDateText turn minute-of-day values and a weekday bitmask into display text.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.AttendanceAdapter
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.AttendanceRulesModel
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler
import com.dalvedor.soft.android.presentation.R

class AttendanceRulesActivity: BaseLoadingActivity() {

    /**
     * Filled once in initView, with all location items (type 0) first and then all WiFi items
     * (type 1); the adapter shows this order.
     */
    private val attendanceRulesList = ArrayList<AttendanceRulesModel>()
    /**
     * Created lazily on first access, which is when initView attaches it to the RecyclerView.
     */
    private val adapter: AttendanceAdapter by lazy {
        AttendanceAdapter()
    }

    override fun initView() {
        val entityFromSql = AttendanceRulesEntity.getEntityFromSql()
        // Because && binds tighter than ||, the empty state shows when there is no stored entity
        // or when both WiFi and location signing are 0.
        if (entityFromSql == null || entityFromSql.wiFiSignEnabled == 0 && entityFromSql.locationSignEnabled == 0) {
            findViewById<LinearLayout>(R.id.llRulesContainer).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlEmpty).visibility = View.VISIBLE
            return
        }
        entityFromSql.run {
            findViewById<LinearLayout>(R.id.llRulesContainer).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlEmpty).visibility = View.GONE

            // Carries the work-day bitmask and the sign times in minutes since midnight that are
            // used below.
            val attendanceTimesEntity = PunchHandler.getAttendanceTimesEntity(Session.getPKUser())

            findViewById<RecyclerView>(R.id.rlAttendance).layoutManager = LinearLayoutManager(this@AttendanceRulesActivity, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rlAttendance).adapter = adapter

            findViewById<TextView>(R.id.tvDate).text = getDateText(attendanceTimesEntity.workDays)
            findViewById<TextView>(R.id.tvName).text = Session.getUserName()
            ImageUtil.loadHeadImageWithPkUser(findViewById<ImageView>(R.id.ivHead), Session.getPKUser())

            findViewById<TextView>(R.id.tvGroup).text = "考勤组：${ruleName}"

            val locationSettings = AttendanceRulesEntity.getLocationSettings()
            val wifiSettings = AttendanceRulesEntity.getWifiSettings()
            locationSettings.forEach {
                attendanceRulesList.add(AttendanceRulesModel(0,it.getAddressCompat(),it.Longitude,it.Latitude))
            }
            wifiSettings.forEach {
                // WiFi rows have no coordinates, so the longitude slot holds 1.0 for the item at
                // index 0 and 0.0 for the rest, and latitude is always 0.0.
                attendanceRulesList.add(AttendanceRulesModel(1,it.wiFiName,(if(wifiSettings.indexOf(it)==0)1.0 else 0.0),0.0))
            }
            adapter.setNewData(attendanceRulesList)
            // Only location rows (type 0) react to a tap, passing latitude, longitude and address
            // in that order.
            adapter.setOnItemClickListener {
                    _adapter, view, position ->
                val item = (_adapter as AttendanceAdapter).getItem(position)
                if (item != null && item.type == 0){
                    Launcher.enterHouseLocationActivity(item.latitude,item.longitude,item.address)
                }
            }
            
            // -1 in both second-shift fields means one shift, e.g. signInTime1 = 540 and
            // signOffTime1 = 1080 give "09:00-18:00"; otherwise both ranges are shown, separated
            // by two spaces.
            if (attendanceTimesEntity.signInTime2 == -1 && attendanceTimesEntity.signOffTime2 == -1) {
                val signOnHours = getSignTime(attendanceTimesEntity.signInTime1, true)
                val signOnMinutes = getSignTime(attendanceTimesEntity.signInTime1, false)
                val signOFFHours = getSignTime(attendanceTimesEntity.signOffTime1, true)
                val signOFFMinutes = getSignTime(attendanceTimesEntity.signOffTime1, false)
                findViewById<TextView>(R.id.tvSignTime).text = "${signOnHours}:${signOnMinutes}-${signOFFHours}:${signOFFMinutes}"
            } else {
                val signOnHours = getSignTime(attendanceTimesEntity.signInTime1, true)
                val signOnMinutes = getSignTime(attendanceTimesEntity.signInTime1, false)
                val signOFFHours = getSignTime(attendanceTimesEntity.signOffTime1, true)
                val signOFFMinutes = getSignTime(attendanceTimesEntity.signOffTime1, false)
                val signOnHours2 = getSignTime(attendanceTimesEntity.signInTime2, true)
                val signOnMinutes2 = getSignTime(attendanceTimesEntity.signInTime2, false)
                val signOFFHours2 = getSignTime(attendanceTimesEntity.signOffTime2, true)
                val signOFFMinutes2 = getSignTime(attendanceTimesEntity.signOffTime2, false)
                findViewById<TextView>(R.id.tvSignTime).text = "${signOnHours}:${signOnMinutes}-${signOFFHours}:${signOFFMinutes}  ${signOnHours2}:${signOnMinutes2}-${signOFFHours2}:${signOFFMinutes2}"
            }

            // Inside run, this is the rules entity, not the activity.
            setOutSignText(this)
            setOtherSignText(this)
        }
    }

    private fun setOutSignText(rulesEntity: AttendanceRulesEntity) {
        // With all four flags off, the whole extra-rules area and its title tvContainer are
        // hidden; the checks below then leave llOutSign and llOtherSign hidden as well.
        if (rulesEntity.staffOutMustTakePhotos == 0 && rulesEntity.signWithHouseSurvey == 0 && rulesEntity.signWithHouseVisit == 0 && rulesEntity.signOffFree == 0) {
            findViewById<LinearLayout>(R.id.llOtherSign).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llOutSign).visibility = View.GONE
            findViewById<TextView>(R.id.tvContainer).visibility = View.GONE
        }
        if (rulesEntity.staffOutMustTakePhotos == 0 && rulesEntity.signWithHouseSurvey == 0 && rulesEntity.signWithHouseVisit == 0) {
            findViewById<LinearLayout>(R.id.llOutSign).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llOutSign).visibility = View.VISIBLE
            // Numbers follow the enabled rules only, e.g. survey and visit on with photos off give
            // "1、…" and then "2、…".
            var text = ""
            rulesEntity.run {
                if (staffOutMustTakePhotos == 1) {
                    text += "1、外勤打卡需要拍照。\n"
                }
                if (signWithHouseSurvey == 1) {
                    text += if(text.isNotEmpty()) "2、实堪拍摄同时外勤打卡。\n" else "1、实堪拍摄同时外勤打卡。\n"
                }
                if (signWithHouseVisit == 1) {
                    text += if(text.isNotEmpty()) {
                        // The "3" case relies on a "2" in text, which only the survey line's "2、"
                        // prefix can supply, since the rule texts contain no digits.
                        if(text.contains("2")) "3、添加带看同时外勤打卡。\n" else "2、添加带看同时外勤打卡。\n"
                    }else {
                        "1、添加带看同时外勤打卡。\n"
                    }
                }
            }
            findViewById<TextView>(R.id.tvOutSign).text = text
        }
    }

    private fun setOtherSignText(rulesEntity: AttendanceRulesEntity) {
        // Independent of the out-sign rules: only signOffFree decides whether the "no need to sign
        // off" note shows.
        if (rulesEntity.signOffFree == 0) {
            findViewById<LinearLayout>(R.id.llOtherSign).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llOtherSign).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvOtherSign).text = "下班无需打卡。"
        }
    }

    /**
     * time is minutes since midnight, so 545 gives "09" for the hour and "05" for the minute, each
     * padded to two digits when below 10.
     */
    private fun getSignTime(time: Int, isHour: Boolean): String {
        return if (isHour) {
            val hours = time / 60
            if (hours < 10) {
                "0${hours}"
            } else {
                hours.toString()
            }
        } else {
            val minutes = time % 60
            if (minutes < 10) {
                "0${minutes}"
            } else {
                minutes.toString()
            }
        }
    }

    /**
     * Bit 0 (value 1) is Monday up to bit 6 (value 64) for Sunday, e.g. 31 gives Monday to Friday
     * joined by "、".
     */
    private fun getDateText(workDays: Int): String {
        var text = ""
        if (workDays and 1 == 1) {
            text += "周一、"
        }
        if (workDays and 2 == 2) {
            text += "周二、"
        }
        if (workDays and 4 == 4) {
            text += "周三、"
        }
        if (workDays and 8 == 8) {
            text += "周四、"
        }
        if (workDays and 16 == 16) {
            text += "周五、"
        }
        if (workDays and 32 == 32) {
            text += "周六、"
        }
        if (workDays and 64 == 64) {
            text += "周日、"
        }
        // Removes the trailing "、"; a bitmask with none of the seven bits set returns an empty
        // string.
        if (text.isNotEmpty()) {
            text = text.substring(0, text.length - 1)
        }
        return text
    }

    /**
     * This layout must contain every view id that initView and the two set methods look up.
     */
    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_attendance_rules
    }

}
