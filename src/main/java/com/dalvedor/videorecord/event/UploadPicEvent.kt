package com.dalvedor.videorecord.event

/**
 * A photo taken on the recording screen, to be added to the house's pictures.
 */
class UploadPicEvent(val file: String)
