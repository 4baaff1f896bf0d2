package com.dalvedor.module_common.utils.recorderlib

import android.media.AudioFormat

/**
 * 录音参数：采样率、声道、16 位 PCM；录音保存为 WAV
 */
class RecordConfig {
    var sampleRate = 16000
        private set
    var channelConfig = AudioFormat.CHANNEL_IN_MONO
        private set

    val channelCount: Int get() = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1

    fun setSampleRate(sampleRate: Int) = apply { this.sampleRate = sampleRate }

    fun setChannelConfig(channelConfig: Int) = apply { this.channelConfig = channelConfig }
}
