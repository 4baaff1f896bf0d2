package com.dalvedor.module.biz.mine.correction.model

/**
 * 房源纠错刷新
 *
 */
class HouseCorrectionEvent
