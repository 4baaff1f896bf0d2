package com.dalvedor.module.biz.house.list

/**
 * 删除视频
 */
class DeleteVideoEvent()
