/*
 * One adapter item; an empty path makes QRCodeAdapter show a placeholder.
 */
package com.dalvedor.module.biz.mine.setting.model

data class QRCodeModel(val type: Int, val isMiniProgram: Boolean, var path: String, val name: String)
