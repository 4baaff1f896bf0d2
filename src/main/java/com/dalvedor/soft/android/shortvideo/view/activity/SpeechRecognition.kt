package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.shortvideo.util.VideoMaker

/**
 * Coroutine body of speech recognition: extracts PCM from the audios and passes it on,
 * or closes the speech dialog when there is nothing to recognize.
 */
internal suspend fun ShortVideoEditActivity.recogniteAudios() {
    val audios = getAudios()
    // With no audios, no callback would close the dialog, so it is dismissed directly here.
    if (audios.isNotEmpty()) {
        VideoMaker.videoPcm(
            this,
            audios,
            { data -> getSpeechData(data) },
            { error ->
                error.toast()
                // The error path closes the speech dialog too, so it is not left open.
                speechDialog.dismiss()
            }
        )
    } else {
        speechDialog.dismiss()
    }
}
