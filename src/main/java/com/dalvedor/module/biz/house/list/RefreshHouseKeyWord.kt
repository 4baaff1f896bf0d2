package com.dalvedor.module.biz.house.list

/**
 * Carries no data; any two instances are unequal under equals.
 */
class RefreshHouseKeyWord
