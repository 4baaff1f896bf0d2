package com.dalvedor.module.sdk.event

/**
 *  sell       跟踪模式 refresh eventbus
 */
class RefreshTrackPattern
