package com.dalvedor.module.biz.mine.monthlystatics

/**
 * 跳至报表页事件
 */
class JumpTuReportFragmentEvent {}
