/*
 * Builds SMS drafts and masked phone strings for house listings. messageHouse joins the optional
 * listing, deal and label values into one summary and opens the SMS composer with no recipient.
 * sendMssage opens the composer for a given number with a fixed greeting, and call hands dialing
 * to PhoneUtils.call. Any null input, or any number outside its accepted range, simply leaves its
 * part out of the text.
 */
package com.dalvedor.module.sdk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType

object PhoneClickHandler {

    fun messageHouse(
        context: Context,
        entity: HouseEntity?,
        houseType: Int,
        community: String?,
        decoration: String?,
        houseDealEntity: HouseDealModel?,
    ) {
        val uri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        val builder = java.lang.StringBuilder()
        community?.also { builder.append(it) }
        val rang = IntRange(1, 9)
        // The room layout is added only for 1 to 9 rooms, and hall and toilet counts follow only
        // then; for example, 3 rooms, 2 halls and 1 toilet give ",3室2厅1卫".
        if (null != entity?.roomCount && rang.contains(entity.roomCount!!)) {
            builder.append(",").append(entity.roomCount).append("室")
            val hallCount = entity.hallCount
            if (hallCount != null && hallCount > 0) {
                builder.append(hallCount).append("厅")
            }
            val toiletCount = entity.toiletCount
            if (toiletCount != null && toiletCount > 0) {
                builder.append(toiletCount).append("卫")
            }
        }
        // Rent listings show the monthly rent and every other type shows the total price; in both
        // cases values of 10 or below are skipped.
        if (houseType == HouseType.Rent.value) {
            houseDealEntity?.monthlyRentPrice?.also {
                if (it > 10) {
                    builder.append(",月租" + it.toInt() + "元")
                }
            }
        } else {
            houseDealEntity?.priceTotal?.also {
                if (it > 10) {
                    // Integer division turns the total into units of ten thousand, so 1259999.0
                    // becomes 125.
                    builder.append(",总价" + it.toInt() / 10000 + "万")
                }
            }
        }
        entity?.areaTotal?.also {
            if (it > 5) {
                // The area is added only above 5 and is joined with no leading comma.
                builder.append("${it}㎡")
            }
        }
        entity?.floor?.also {
            if (it > 0) {
                builder.append(",${it}层")
            }
        }
        entity?.floorTotal?.also {
            if (it > 0) {
                builder.append(",共${it}层")
            }
        }
        decoration?.also { builder.append(",").append(it) }
        builder.append("。")
        intent.putExtra("sms_body", builder.toString())
        context.startActivity(intent)
    }

    fun sendMssage(context: Context, phone: String?) {
        val uri = Uri.parse("smsto:${phone}")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", "您好!")
        context.startActivity(intent)
    }

    fun call(context: Context, phone: String?) {
        PhoneUtils.call(context, phone)
    }

    /**
     * Middle characters are masked according to length: "13812345678" becomes "138****5678",
     * "1234567" becomes "1****67", "1234" becomes "1**4", and strings shorter than 3 come back
     * unchanged.
     */
    fun encrypt(phone: String): String {
        val length = phone.length
        val builder = StringBuilder(phone)
        if (length >= 9) {
            builder.replace(3, 7, "****")
        } else if (length >= 6) {
            builder.replace(1, 5, "****")
        } else if (length >= 3) {
            builder.replace(1, 3, "**")
        }
        return builder.toString()
    }

}
