package com.dalvedor.module.sdk.router

/**
 * ARouter paths; each must match the path its page is registered under.
 */
object RouterPath {
    const val ROUTE_DEMAND_EDIT = Launcher.DEMAND_EDIT_ACTIVITY
}
