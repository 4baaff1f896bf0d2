/*
 * Drives a collapsible remark text paired with a "more" toggle, and reads user and split-setting
 * records. showOrHide decides from the laid-out text whether the toggle is needed. changeShowMore
 * switches between 3 and 100 lines and swaps the arrow icon, using the toggle's own label as the
 * expanded or collapsed state. The database helpers look users up by PKUser or copy the current
 * company's split settings.
 */
package com.dalvedor.module.sdk.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.setting.Session

object RemarkMoreUtils {

    /**
     * This is the application context; drawables and resources are loaded through it rather than
     * through a view.
     */
    val context: Application = BaseSdkApplication.app

    /**
     * Each call draws the arrow drawable into a new bitmap at its intrinsic size, ready for
     * rotateDrawable.
     */
    private fun getBitmap(): Bitmap {
        val drawable1: Drawable = ContextCompat.getDrawable(
            context, R.drawable.ic_house_house_detail_info_remark_more
        )!!
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable1.intrinsicWidth,
            drawable1.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable1.setBounds(0, 0, canvas.width, canvas.height)
        drawable1.draw(canvas)
        return bitmap
    }

    fun showOrHide(
        remark: TextView,
        moreRemark: TextView
    ) {
        // Layout is null until the TextView has been laid out, so calling this earlier does
        // nothing.
        if (remark.layout == null) {
            return
        }
        // The last line has an ellipsis count above 0 only when the text was cut off at maxLines,
        // and only then is the toggle shown.
        val lines: Int = remark.layout.getEllipsisCount(remark.lineCount - 1)
        if (lines > 0) {
            moreRemark.visibility = View.VISIBLE
        } else {
            moreRemark.visibility = View.GONE
        }
    }

    fun changeShowMore(
        remark: TextView,
        moreRemark: TextView
    ) {
        // The current label decides the direction: "更多" expands to 100 lines with the arrow turned
        // 180 degrees, and any other label collapses to 3 lines with the arrow unturned.
        if (moreRemark.text == "更多") {
            moreRemark.text = "收起"
            remark.maxLines = 100
            moreRemark.setCompoundDrawablesWithIntrinsicBounds(
                null, null, BitmapDrawable(
                    context.resources,
                    rotateDrawable(getBitmap(), 180f)
                ),
                null
            )
        } else {
            moreRemark.text = "更多"
            remark.maxLines = 3
            moreRemark.setCompoundDrawablesWithIntrinsicBounds(
                null, null, BitmapDrawable(
                    context.resources,
                    rotateDrawable(getBitmap(), 0f)
                ),
                null
            )
        }
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap  原位图
     * @param rotate  旋转角度
     * @return  新的位图
     */
    private fun rotateDrawable(bitmap: Bitmap, rotate: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        matrix.setRotate(rotate)
        // Passing true enables filtering, which smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    fun selectNameFromDB(pkUser: String): String {
        // Single quotes in pkUser are doubled so the value stays inside the SQL string literal. No
        // matching row, or a null userName, gives "".
        return SQLiteManager.queryRawOne(
            UserModelEntity::class.java,
            "WHERE PKUser = '${pkUser.replace("'", "''")}'"
        )?.userName ?: ""
    }

    fun selectUserFromDB(pkUser: String): UserModelEntity? {
        return SQLiteManager.queryRawOne(
            UserModelEntity::class.java,
            "WHERE PKUser = '${pkUser.replace("'", "''")}'",
        )
    }

    fun selectAchievementTypeFromDB(): ArrayList<SplitSettingModelEntity> {
        val splitSettings: List<SplitSettingModelEntity> =
            BusinessRelatedUserModel.queryCompanyContractSplitSettingByPKSetting(
                Session.getPKCompany(),
            )
        val list: ArrayList<SplitSettingModelEntity> = ArrayList()
        // The settings are copied into a new ArrayList, so callers get a mutable list of their
        // own.
        for (i in splitSettings.indices) {
            list.add(splitSettings[i])
        }
        return list
    }
}
