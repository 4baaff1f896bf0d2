/*
 * Shows a one-time intro for the house poster feature. On open it records the "firstInHousePoster"
 * flag as false for the current user. It then shows one of two intro images, chosen by
 * Session.isDalvedor, and closes when the intro text is tapped.
 */
package com.dalvedor.module.biz.house.houseposter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import kotlinx.android.synthetic.main.module_house_activity_poster_intro.*

/*
海报简介页面
 */
class HousePosterIntroActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int = R.layout.module_house_activity_poster_intro
    override fun initView() {
        // Writes false under the current user's key from Session.getPKUser() every time the page
        // opens, before the image is set.
        SharedPrefUtils.putBoolean(this, "firstInHousePoster", false, Session.getPKUser())
        // The intro image depends on Session.isDalvedor.
        if (Session.isDalvedor) {
            mIvIntro.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.module_house_ic_poster_intro_normal))
        } else {
            mIvIntro.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.module_house_ic_poster_intro_other))
        }
        // Tapping the intro text only finishes the activity, without setting any result.
        findViewById<TextView>(R.id.mTvIntro).setOnClickListener { finish() }
    }
}
