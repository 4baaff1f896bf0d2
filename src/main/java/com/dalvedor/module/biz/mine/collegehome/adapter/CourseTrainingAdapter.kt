/*
 * Binds course training records into list rows with load-more paging. Records with status 0 or -1
 * are hidden; the rest get a cover image, a places line, a status tag and a sign-up button, all
 * driven by status, enrollmentCount, maxEnrollment and purchaseState. The cover is loaded through
 * Glide with the nested RoundCorner transformation, which redraws the image clipped to a rounded
 * rectangle. Tapping sign-up on an unpurchased record opens an X5 web page whose query string
 * carries the user, company and training IDs.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingsModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView

import java.security.MessageDigest

class CourseTrainingAdapter(layoutResId: Int, datas: MutableList<CourseTrainingsModel>) : BaseQuickAdapter<CourseTrainingsModel, BaseViewHolder>(layoutResId, datas) {
    init {
        setLoadMoreView(CommonLoadMoreView())
        setEnableLoadMore(true)
        // The load-more request fires once scrolling comes within 10 items of the end of the list,
        // so the next page is fetched before the bottom is reached.
        setPreLoadNumber(10)
    }

    override fun convert(helper: BaseViewHolder, item: CourseTrainingsModel) {
        // Status 0 and -1 collapse the whole card; any other status shows it and rebinds its
        // parts.
        when (item.status) {
            // setGone(id, visible): true shows the view, false hides it (GONE)
            0, -1 -> helper.setGone(R.id.cl_course_all, false)
            else -> {
                helper.setGone(R.id.cl_course_all, true)
                // All four corners get 2.5 dp, which RoundCorner converts to pixels.
                Glide.with((helper.getView<ImageView>(R.id.iv_college_course_location_pic)).context)
                        .load(item.cover)
                        .apply(RequestOptions.bitmapTransform(
                                RoundCorner(mContext,
                                        2.5f,
                                        2.5f,
                                        2.5f,
                                        2.5f)))
                        .into(helper.getView<ImageView>(R.id.iv_college_course_location_pic))
                // Ongoing (2) and ended (3) trainings, and trainings with no enrollments yet, show
                // total capacity. Otherwise the remaining places are shown, clamped at 0. Example:
                // maxEnrollment 30 and enrollmentCount 12 with status 1 gives 剩18个名额;
                // enrollmentCount 31 gives 剩0个名额.
                when {
                    item.enrollmentCount == 0 || item.status == 2 || item.status == 3 -> {
                        helper.setText(R.id.tv_college_people_count, "限" + item.maxEnrollment.toString() + "个名额")
                    }
                    item.maxEnrollment - item.enrollmentCount <= 0 -> {
                        helper.setText(R.id.tv_college_people_count, "剩0个名额")
                    }
                    else -> {
                        helper.setText(R.id.tv_college_people_count, "剩" + (item.maxEnrollment - item.enrollmentCount).toString() + "个名额")
                    }
                }
                when {
                    // The tag is hidden only for an open (status 1) training that still has room;
                    // the branches below set its text and background.
                    item.status == 1 && item.enrollmentCount < item.maxEnrollment -> {
                        helper.setGone(R.id.tv_college_course_is_enough, false)
                    }
                    else -> {
                        helper.setGone(R.id.tv_college_course_is_enough, true)
                    }
                }

                val tvColleagueCourseEnou: TextView = helper.getView<TextView>(R.id.tv_college_course_is_enough)

                if (item.status == 1 && item.enrollmentCount >= item.maxEnrollment) {//已满员
                    tvColleagueCourseEnou.run {
                        text = "已满员"
                        setBackgroundResource(R.drawable.module_mine_bg_public_class_left_tag2)
                    }

                } else if (item.status == 2) {//进行中
                    tvColleagueCourseEnou.run {
                        text = "进行中"
                        setBackgroundResource(R.drawable.module_mine_bg_public_class_left_tag1)
                    }
                } else if (item.status == 3) {//已结束
                    tvColleagueCourseEnou.run {
                        text = "已结束"
                        setBackgroundResource(R.drawable.module_mine_bg_public_class_left_tag3)
                    }
                }
                helper.setText(R.id.tv_course_location_and_period, item.courseTrainingName)
                helper.setText(R.id.tv_course_time, item.startTime + " ~ " + item.endTime)

                val btnSignUpNow = helper.getView<TextView>(R.id.btn_sign_up_now)
                // Only status 1 shows the button, but purchaseState is still applied to it below.
                when (item.status) {
                    1 -> helper.setGone(R.id.btn_sign_up_now, true)
                    else -> helper.setGone(R.id.btn_sign_up_now, false)
                }

                when (item.purchaseState) {
                    1 -> {
                        btnSignUpNow.run {
                            text = "已报名"
                            setTextColor(android.graphics.Color.parseColor("#1CC397"))
                            setBackgroundResource(R.drawable.module_mine_bg_white_circle_green)
                            // The listener has to be cleared because a recycled holder may still
                            // carry the click handler of an unpurchased record it showed before.
                            setOnClickListener(null)
                        }

                    } else -> {
                        btnSignUpNow.run {
                            text = "立即报名"
                            setTextColor(android.graphics.Color.parseColor("#0F8CFF"))
                            setBackgroundResource(R.drawable.module_mine_bg_white_circle_blue)
                            setOnClickListener {
                                // The URL is built at click time from the current Session values
                                // and the captured item's courseTrainingID.
                                val bundle = Bundle()
                                bundle.putString(
                                        "msg",
                                        "${Constants.VSHOW_SERVER}foowwtrainingh5/#/signup?pkUser=${Session.getPKUser()}&pkCompany=${Session.getPKCompany()}&sceneid=${item.courseTrainingID}"
                                )
                                bundle.putBoolean("isHideMenu", true)

                                Launcher.enterX5WebActivityWithBundle(bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Glide transformation that gives each corner its own radius, taken in dp and stored in
     * pixels.
     */
    class RoundCorner : BitmapTransformation {
        private val ID: String
        private val ID_BYTES: ByteArray
        val leftTop: Float
        private val rightTop: Float
        private val leftBottom: Float
        private val rightBottom: Float

        constructor(context: Context, leftTop: Float = 0f, rightTop: Float = 0f, rightBottom: Float = 0f, leftBottom: Float = 0f) : super() {
            // The ID embeds the dp values in leftTop, rightTop, leftBottom, rightBottom order, so
            // different radius sets give different cache keys. Note that the constructor
            // parameters run clockwise instead.
            ID = "com.example.kotlindiary.RoundCorner$leftTop$rightTop$leftBottom$rightBottom"
            ID_BYTES = ID.toByteArray(Key.CHARSET)
            this.leftTop = DimenUtils.dp2px(context, leftTop).toFloat()
            this.rightTop = DimenUtils.dp2px(context, rightTop).toFloat()
            this.leftBottom = DimenUtils.dp2px(context, leftBottom).toFloat()
            this.rightBottom = DimenUtils.dp2px(context, rightBottom).toFloat()
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Because the disk cache key comes from the ID bytes, a cached result is reused only
            // for the same radii.
            messageDigest.update(ID_BYTES)
        }

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The output takes the source bitmap's size, not outWidth/outHeight, so the pixel
            // radii apply at the source's resolution.
            val width = toTransform.width
            val height = toTransform.height
            val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
            // Alpha keeps the area outside the rounded path transparent.
            bitmap.setHasAlpha(true)

            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            // The CLAMP shader samples source pixels at their own coordinates, so filling the path
            // copies the image only inside the outline.
            paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
            //3,4会的角是右上角，5,6是右下角，7,8是左下角
            val radius = floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)
            val path = Path()
            // The radius array holds an x/y pair for each corner, clockwise from top-left. Equal
            // pairs give circular corners, and 0 leaves a corner square.
            path.addRoundRect(rectF, radius, Path.Direction.CW)
            canvas.drawPath(path, paint)
            return bitmap
        }

        override fun equals(other: Any?): Boolean {
            // Instances are equal when all four pixel radii match.
            return other is RoundCorner &&
                    this.leftTop == other.leftTop &&
                    this.rightTop == other.rightTop &&
                    this.leftBottom == other.leftBottom &&
                    this.rightBottom == other.rightBottom
        }
    }
}
