/*
 * A Chip whose type is preset to SourceType.AUDIO, with other fields at defaults.
 */
package com.dalvedor.soft.android.shortvideo.customview

class AudioChip : Chip(type = SourceType.AUDIO)
