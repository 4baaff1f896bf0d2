package com.dalvedor.module.biz.house.houseposter.entity

/*
 * 刷新或者生成海报图片的事件
 * */
class PosterRefreshEvent(val isForce: Boolean = false) {
}
