package com.dalvedor.soft.android.shortvideo.model

/**
 * Posted after a marketing-VIP account publishes, so the short-video home reloads its quota.
 */
class MarketingVipRefreshEvent
