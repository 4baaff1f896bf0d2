/*
 * Row model for a poster edit list that data binding can observe. Most constructor values are
 * fixed row settings, while content and isCheck are bindable properties whose setters store the
 * value and then tell bound views it changed.
 */
package com.dalvedor.soft.android.poster.houseposter.edit

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dalvedor.module.sdk.setting.Session

class PosterItemModel(
    val PKHouse: String,
    val title: String = "",
    val type: Int = 0,
    var sort: Int = 0,
    val maxLength: Int = 8,
    val itemType: Int = GROUP_CONTENT,
    content: String = "",
    val desc1: String = "",
    val isShowCheck: Boolean = true,
    isCheck: Boolean = false,
    var isCanDrag: Boolean = false,
    val isShowSwitch: Boolean = false,
    var isShowDivider: Boolean = true,
    val isShowDesc2: Boolean = false,
    val isEditable: Boolean = true,
    val PKUser: String = Session.getPKUser(),
    var desc2: String = "",
    var switchState: Boolean = true
) : BaseObservable() {
    companion object {
        const val UNLIMITED = 100
        /**
         * Values for itemType; rows default to GROUP_CONTENT.
         */
        const val GROUP_TITLE = 0
        const val GROUP_CONTENT = 1
        const val GROUP_CHECKBOX = 2
        const val GROUP_DESC = 3
    }

    /**
     * The constructor argument only sets the starting value without a notification, and later
     * assignments go through the setter.
     */
    @get:Bindable
    var content: String = content
        set(value) {
            // The value is stored before the notification so bound views read the new value.
            field = value
            // data-binding property id of "content"
            notifyPropertyChanged(6)
        }

    @get:Bindable
    @set:JvmName("setIsCheck")
    var isCheck: Boolean = isCheck
        set(value) {
            field = value
            // data-binding property id of "check"
            notifyPropertyChanged(3)
        }
}
