/*
 * Identity values that a host app supplies to the module.
 */
package com.dalvedor.module.sdk.app

interface ModuleConfig {
    val appId: String
    val appName: String
    val applicationId: String
}
