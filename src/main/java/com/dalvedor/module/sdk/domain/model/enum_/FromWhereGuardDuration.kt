/*
 * Each type is a distinct power of two, so several fit in one bit mask.
 */
package com.dalvedor.module.sdk.domain.model.enum_

enum class FromWhereGuardDuration(val type: Int) {
    NONE(0),
    SURVEY(1),
    VR(2),
    KEY(4),
    ENTRUST(8),
    SHOW_DOOR(16),
    SHOW_PHONE(32),
    SHOW_SECRECY_TEXT(64),
    IMAGE(128),
    VIDEO(256),

}
