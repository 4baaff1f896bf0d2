package com.dalvedor.module.biz.house.list

/**
 * Carries no data; instances compare by identity, never by content.
 */
class RefreshHouseImageEvent
