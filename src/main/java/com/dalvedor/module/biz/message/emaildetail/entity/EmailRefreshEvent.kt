package com.dalvedor.module.biz.message.emaildetail.entity

/**
 * Description : 刷新邮件列表
 *
 */
data class EmailRefreshEvent(val source: Int)
