/*
 * Bundles a poster preview's template id, title, description, house list, checked index, QR code
 * picture and edited flag into one event; every field except templateId can be reassigned after
 * construction.
 */
package com.dalvedor.module.biz.house.houseposter.entity

import com.dalvedor.module.sdk.domain.entity.HouseListEntity

import java.util.ArrayList

/**
 * qrType falls back to -1 when the caller omits it.
 */
class PreviewRefreshEvent(val templateId: Int,
                          var title: String,
                          var description: String,
                          var houseList: ArrayList<HouseListEntity>,
                          var checkIndex: Int,
                          var qrCodePic: Int,
                          var isEdited: Boolean,
                          var qrType: Int = -1)
