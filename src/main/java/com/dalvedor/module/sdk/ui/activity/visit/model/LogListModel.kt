/*
 * Wraps one application log with isFirst and isLast flags that mark its position in a list.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntity

class LogListModel (
    val applicationLog: ApplicationLogsEntity,
    var isFirst: Boolean = false,
    var isLast: Boolean = false
)
