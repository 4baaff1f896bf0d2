package com.dalvedor.module.biz.house.houseposter.entity

/*
* 刷新文字 图片的事件
* */
class TextPosterRefreshEvent(val isForce: Boolean = false) {
}
