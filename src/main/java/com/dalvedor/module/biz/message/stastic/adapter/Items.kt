/*
 * Pairs a month's Calendar with a mutable flag that marks whether its button is selected.
 */
package com.dalvedor.module.biz.message.stastic.adapter

import java.util.Calendar

class Items(var title :Calendar){
    var isSelect =false
}
