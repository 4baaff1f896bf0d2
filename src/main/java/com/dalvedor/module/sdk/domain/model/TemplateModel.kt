/*
 * Holds one template's display fields and turns them into a HouseListTemplateEntity for the
 * session user. A passed entity is reused only when its isEdited flag is 1.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseListTemplateEntity
import com.dalvedor.module.sdk.setting.Session

data class TemplateModel (
    val templateID:Long,
    val name:String,

    val type:Int,

    val title:String,

    val description:String,

    val imageUrlAndroid:String,

    val sortValue:Int
): BaseEntity() {

        /**
         * Keeps an entity the user has edited; otherwise builds a fresh one from this template.
         */
        fun toTemplateEntity(entity: HouseListTemplateEntity?=null):HouseListTemplateEntity{
                // Any isEdited value other than 1, such as 0, counts as unedited, so the passed
                // entity is dropped and a fresh one is built. The fresh entity is stamped with the
                // current time in milliseconds.
                return if (entity==null||entity.isEdited!=1) {
                        HouseListTemplateEntity(templateID, Session.getPKUser(), name, type,
                                title, description, imageUrlAndroid, sortValue, 0, System.currentTimeMillis(), "")
                }else{
                        entity
                }
        }
}
