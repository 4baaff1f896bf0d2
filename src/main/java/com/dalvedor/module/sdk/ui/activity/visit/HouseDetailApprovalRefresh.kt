package com.dalvedor.module.sdk.ui.activity.visit

/**
 * 刷新审核状态
 */
class HouseDetailApprovalRefresh
