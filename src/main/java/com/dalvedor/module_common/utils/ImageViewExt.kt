/*
 * Lets any ImageView load a URL through GlideUtils, passing ic_empty_default unless another
 * drawable is given.
 */
package com.dalvedor.module_common.utils

import android.widget.ImageView
import com.dalvedor.module_common.R

fun ImageView.loadUrl(
    url: String?,
    defaultImage: Int = R.drawable.ic_empty_default,
) {
    GlideUtils.loadUrl(this, url, defaultImage)
}
