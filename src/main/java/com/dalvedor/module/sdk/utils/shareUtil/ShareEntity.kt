/*
 * Holds what a share needs: a context, the share target, an optional thumbnail and title and
 * description text, with shorter constructors for an activity.
 */
package com.dalvedor.module.sdk.utils.shareUtil

import android.app.Activity
import android.content.Context
import com.dalvedor.module.sdk.domain.entity.BaseEntity

class ShareEntity : BaseEntity {
    var context: Context
    var target: Any
    var thumb: Any?
    var title: String
    var description: String


    constructor(context: Context, target: Any, thumb: Any? = null, title: String = "", description: String = "") {
        this.context = context
        this.target = target
        this.thumb = thumb
        this.title = title
        this.description = description
    }

    /**
     * Activity forms pass empty strings for thumb, title and description, and the one-argument
     * form also uses an empty string as target.
     */
    constructor(activity: Activity, target: Any) : this(activity, target, "", "", "")

    constructor(activity: Activity) : this(activity, "", "", "", "")
}
