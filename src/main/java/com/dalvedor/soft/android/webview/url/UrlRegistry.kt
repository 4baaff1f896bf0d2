/*
 * Holds a mutable list of URL strategies and does no matching itself.
 */
package com.dalvedor.soft.android.webview.url

/**
 * 注册器
 */
class UrlRegistry{
    val strategies=ArrayList<UrlStrategy>()
}
