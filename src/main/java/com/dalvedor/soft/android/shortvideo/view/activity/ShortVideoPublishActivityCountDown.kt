/*
 * Steps the dialog's progress once per second for time seconds, then cancels the activity's job.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import kotlinx.coroutines.delay

suspend fun ShortVideoPublishActivity.countDownProgress(time: Int) {
    // The range is inclusive, so time = 4 shows 0, 25, 50, 75 and then 99 only when
    // wechatVideoPublish is set. The i == time check also stops time = 0 from dividing by zero.
    for (i in 0..time) {
        if (i == time) {
            job?.cancel()
            if (wechatVideoPublish) {
                commonUploadDialog?.setProgress(99)
            }
        } else {
            commonUploadDialog?.setProgress(i * 100 / time)
        }
        delay(1000)
    }

}
