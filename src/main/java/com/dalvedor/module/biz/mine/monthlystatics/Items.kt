/*
 * Pairs a Calendar title with a mutable selection flag, initially false.
 */
package com.dalvedor.module.biz.mine.monthlystatics

import java.util.Calendar

class Items(var title : Calendar) {
    var isSelect = false
}
