package com.dalvedor.module.sdk.domain.event

/**
 * 刷新求租求购需求列表事件
 */
class RefreshDemandList
