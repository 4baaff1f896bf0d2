/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.dalvedor.soft.android.webview

class WebEvent
