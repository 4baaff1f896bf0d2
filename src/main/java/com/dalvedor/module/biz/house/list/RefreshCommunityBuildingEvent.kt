/*
 * Carries one community key string, compared by value as data.
 */
package com.dalvedor.module.biz.house.list

data class RefreshCommunityBuildingEvent(val pkCompanyCommunity: String)
