package com.dalvedor.module.biz.message.emaildetail.entity

/**
 * Description : 选中的联系人事件
 *
 */
class ContactCheckEvent
