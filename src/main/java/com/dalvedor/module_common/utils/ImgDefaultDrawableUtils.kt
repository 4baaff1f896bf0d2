/*
 * Picks one of eight house news placeholder drawables: a non-empty key always maps to the same
 * drawable through its hash, while a null or empty key gets a random one.
 */
package com.dalvedor.module_common.utils

import android.text.TextUtils
import com.dalvedor.module_common.R
import java.util.Random
import kotlin.math.abs

object ImgDefaultDrawableUtils {
    private val random: Random by lazy { return@lazy Random() }
    private val arrays = arrayOf(
        R.drawable.icon_house_news_default1,
        R.drawable.icon_house_news_default2,
        R.drawable.icon_house_news_default3,
        R.drawable.icon_house_news_default4,
        R.drawable.icon_house_news_default5,
        R.drawable.icon_house_news_default6,
        R.drawable.icon_house_news_default7,
        R.drawable.icon_house_news_default8,
    )

    fun getHouseNewsDefault(pkHouseArticle: String? = ""): Int {
        val position = if (!TextUtils.isEmpty(pkHouseArticle)) {
            // The modulus 8 matches the eight entries in arrays; for example, a hash of -13 gives
            // abs 13 and index 5.
            abs(pkHouseArticle.hashCode()) % 8
        } else {
            random.nextInt(8)
        }
        return arrays[position]
    }
}
